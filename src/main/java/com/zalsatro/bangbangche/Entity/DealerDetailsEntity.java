package com.zalsatro.bangbangche.Entity;

import java.util.List;

/**
 * One dealer with its region, area, brands, services and contacts, as dealer/detail returns it.
 */
public class DealerDetailsEntity extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String dealer_name;
        /** the region's levels, each {id, name} as in assets/location_json.json */
        private AreasEntity.DataBean.CitysBean.CountysBean province;
        private AreasEntity.DataBean.CitysBean.CountysBean city;
        private AreasEntity.DataBean.CitysBean.CountysBean county;
        private String address;
        private DealerAreaListEntity.DataBean area;
        private String acreage;
        /**
         * A list here, while DealerOrderDetailsEntity.DealerBean has main_brand as one
         * comma-joined string.
         */
        private List<String> main_brand;
        private MatchedBean matched;
        /**
         * Each contact is an AddDealerSalesEntity.Contact, so it keeps its id when sent back in
         * contact_users.
         */
        private List<ContactsBean> contacts;

        public String getDealer_name() {
            return dealer_name;
        }

        public AreasEntity.DataBean.CitysBean.CountysBean getProvince() {
            return province;
        }

        public AreasEntity.DataBean.CitysBean.CountysBean getCity() {
            return city;
        }

        public AreasEntity.DataBean.CitysBean.CountysBean getCounty() {
            return county;
        }

        public String getAddress() {
            return address;
        }

        /** The sales area the dealer belongs to (one of dealer/area_list). */
        public DealerAreaListEntity.DataBean getArea() {
            return area;
        }

        public String getAcreage() {
            return acreage;
        }

        public List<String> getMain_brand() {
            return main_brand;
        }

        public MatchedBean getMatched() {
            return matched;
        }

        public List<ContactsBean> getContacts() {
            return contacts;
        }

        /** The services the dealer offers: "1" yes, "0" no. */
        public static class MatchedBean {
            /**
             * Strings, not booleans: "1".equals(garage) tests for yes and also copes with null.
             */
            private String garage;
            private String finance;
            private String decoration;

            public String getGarage() {
                return garage;
            }

            public String getFinance() {
                return finance;
            }

            public String getDecoration() {
                return decoration;
            }
        }

        /** A contact of the dealer, handed back by ChooseContactListActivity in the extra "contact". */
        public static class ContactsBean extends AddDealerSalesEntity.Contact {
        }
    }
}

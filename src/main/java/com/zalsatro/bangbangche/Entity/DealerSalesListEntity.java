package com.zalsatro.bangbangche.Entity;

import java.io.Serializable;
import java.util.List;

/**
 * A page of the seller's dealers, as dealer/list returns it.
 */
public class DealerSalesListEntity extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Only one page is held here; append later pages to build the whole list.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /** A dealer, handed back by ChooseDealerSalesListActivity in the extra "sales". */
        public static class ListBean implements Serializable {
            /**
             * Only the id and name are held; anything more about the dealer needs a request by id.
             */
            private int id;
            private String dealer_name;

            public int getId() {
                return id;
            }

            public String getDealer_name() {
                return dealer_name;
            }
        }
    }
}

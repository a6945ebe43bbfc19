package com.zalsatro.bangbangche.Entity;

/**
 * One service order of the app user with its customer, salesperson, service and log, as
 * order/service_detail returns it.
 */
public class ServiceOrderDetailsEntity extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Takes every field of NetSalersOrderDetailsEntity.DataBean and adds service_info. Gson fills
     * the inherited fields too.
     */
    public static class DataBean extends NetSalersOrderDetailsEntity.DataBean {
        /**
         * Null when the reply carries no service_info.
         */
        private ServiceInfoBean service_info;

        public ServiceInfoBean getService_info() {
            return service_info;
        }

        public static class ServiceInfoBean {
            /** decorate (fine-car shop), or the service of a car */
            private String type;
            /** the decoration services, for decorate */
            private String decorate;
            private NetSalersOrderListEntity.CarInfoBean car_info;

            public String getType() {
                return type;
            }

            public String getDecorate() {
                return decorate;
            }

            public NetSalersOrderListEntity.CarInfoBean getCar_info() {
                return car_info;
            }
        }
    }
}

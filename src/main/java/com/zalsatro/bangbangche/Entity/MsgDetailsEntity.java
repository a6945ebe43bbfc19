package com.zalsatro.bangbangche.Entity;

/**
 * The reply of notify_item: the notice's type ("1": it leads to an item) and the item it leads to.
 */
public class MsgDetailsEntity extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The type is text, so compare it with "1", not with the int 1.
         */
        private String type;
        private ItemBean item;

        public String getType() {
            return type;
        }

        public ItemBean getItem() {
            return item;
        }

        public static class ItemBean {
            /** team_invite, order, service_order or score */
            private String target;
            /**
             * This id is of the kind target names, for example an order's id when target is order.
             */
            private int id;

            public String getTarget() {
                return target;
            }

            public int getId() {
                return id;
            }
        }
    }
}

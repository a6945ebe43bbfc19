/*
 * Gson-shaped reply for one team member: DataBean holds the member's order count, finished count
 * and leader score total, plus order_list with a title, date and two scores for each order. All
 * scores are kept as the strings the server sends, so callers parse them if they need numbers.
 */
package com.zalsatro.bangbangche.Entity;

import java.util.List;

/**
 * The reply of user/team_member_detail: a member's totals and a page of the member's orders.
 */
public class TeamMemberDetailEntity extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Counts are 0 when their keys are absent; the String fields are then null.
         */
        private int order_total;
        private int finished_total;
        private String leader_score_total;
        private List<OrderListBean> order_list;

        public int getOrder_total() {
            return order_total;
        }

        public int getFinished_total() {
            return finished_total;
        }

        public String getLeader_score_total() {
            return leader_score_total;
        }

        public List<OrderListBean> getOrder_list() {
            return order_list;
        }

        public static class OrderListBean {
            private String title;
            /** the order's date, as shown */
            private String time;
            private String order_score;
            private String leader_score;

            public String getTitle() {
                return title;
            }

            public String getTime() {
                return time;
            }

            public String getOrder_score() {
                return order_score;
            }

            public String getLeader_score() {
                return leader_score;
            }
        }
    }
}

package com.zalsatro.bangbangche.Entity;

/**
 * The reply of user/invite_leader_info: the leader who invites the user into the team.
 */
public class InviteLeaderInfoEntity extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * leader_uid identifies the leader; the name and mobile are there to be shown.
         */
        private int leader_uid;
        private String true_name;
        private String mobile;

        public int getLeader_uid() {
            return leader_uid;
        }

        public String getTrue_name() {
            return true_name;
        }

        public String getMobile() {
            return mobile;
        }
    }
}

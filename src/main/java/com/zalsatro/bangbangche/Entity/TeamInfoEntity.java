package com.zalsatro.bangbangche.Entity;

import java.io.Serializable;
import java.util.List;

/**
 * The reply of user/team: whether the user has members and a leader, the leader, a page of the
 * members, and the texts of the way to join a team.
 */
public class TeamInfoEntity extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Serializable together with every nested bean, so the whole team can go into an Intent. A
     * field added anywhere here must be Serializable too.
     */
    public static class DataBean implements Serializable {
        /**
         * has_member and has_leader are filled from their own keys, apart from leader and
         * member_list. Gson does not keep the flags and the lists in step.
         */
        private boolean has_member;
        private boolean has_leader;
        /** null when the user has no leader */
        private MemberListBean leader;
        /**
         * One page of members. Null when the reply carries no member_list key.
         */
        private List<MemberListBean> member_list;
        private TxtBean txt;

        /**
         * Gson reads the field, not the getter, so the is-prefix does not change the JSON key
         * has_member.
         */
        public boolean isHas_member() {
            return has_member;
        }

        public boolean isHas_leader() {
            return has_leader;
        }

        public MemberListBean getLeader() {
            return leader;
        }

        public List<MemberListBean> getMember_list() {
            return member_list;
        }

        public TxtBean getTxt() {
            return txt;
        }

        /** How to join a team: the prompt and the contacts to ask. */
        public static class TxtBean implements Serializable {
            private String team_join_prompt;
            private String tell;
            private String weixin;

            public String getTeam_join_prompt() {
                return team_join_prompt;
            }

            public String getTell() {
                return tell;
            }

            public String getWeixin() {
                return weixin;
            }
        }

        /** A user of the team (a member, or the leader). */
        public static class MemberListBean implements Serializable {
            private int uid;
            private String true_name;
            private String mobile;
            private String avatar_url;

            public int getUid() {
                return uid;
            }

            public String getTrue_name() {
                return true_name;
            }

            public String getMobile() {
                return mobile;
            }

            public String getAvatar_url() {
                return avatar_url;
            }
        }
    }
}

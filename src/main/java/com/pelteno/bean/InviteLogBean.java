/*
 * Models a paged invite-log response: the outer code and message, a DataBean holding a total and
 * one page of members, and a DataDataBean for each member. Reading the n-th member takes
 * getData().getData().get(n).
 */
package com.pelteno.bean;

import java.util.List;

/**
 * 直推会员 /api/prv/inviteLog
 */
public class InviteLogBean {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * 一页会员
     */
    public static class DataBean {
        /**
         * total is stored apart from the list and is not derived from it; nothing here keeps it
         * equal to data.size(), so a total of 35 with a page of 10 is a valid state.
         */
        private int total;
        private List<DataDataBean> data;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<DataDataBean> getData() {
            return data;
        }

        public void setData(List<DataDataBean> data) {
            this.data = data;
        }

        /**
         * 会员
         */
        public static class DataDataBean {
            private String avatar;
            private String nickname;
            private String mobile;
            /**
             * Each member has its own teamNums, teamAmount and level ints, all defaulting to 0
             * when unset. level is a number here, while LevelConfigBean keeps level as a String,
             * so matching the two needs a conversion.
             */
            private int teamNums;
            private int teamAmount;
            private int level;

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public int getTeamNums() {
                return teamNums;
            }

            public void setTeamNums(int teamNums) {
                this.teamNums = teamNums;
            }

            public int getTeamAmount() {
                return teamAmount;
            }

            public void setTeamAmount(int teamAmount) {
                this.teamAmount = teamAmount;
            }

            public int getLevel() {
                return level;
            }

            public void setLevel(int level) {
                this.level = level;
            }
        }
    }
}

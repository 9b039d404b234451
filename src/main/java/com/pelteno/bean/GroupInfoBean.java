/*
 * Carries a team-summary response: a status code, a message and one DataBean. That DataBean holds
 * two int team totals plus nickname, mobile, vip_status and avatar, all kept through plain
 * accessors with no logic.
 */
package com.pelteno.bean;

/**
 * 我的团队 /api/prv/groupInfo
 */
public class GroupInfoBean {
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
     * 团队概况
     */
    public static class DataBean {
        /**
         * teamNums and teamAmount are ints, so they default to 0 when unset, cannot hold
         * fractional amounts, and cannot store a value past Integer.MAX_VALUE.
         */
        private int teamNums;
        private int teamAmount;
        private String nickname;
        private String mobile;
        /**
         * vip_status is a plain int code; this class defines no meaning for its values, so callers
         * decide what 0 or 1 means.
         */
        private int vip_status;
        private String avatar;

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

        public int getVip_status() {
            return vip_status;
        }

        public void setVip_status(int vip_status) {
            this.vip_status = vip_status;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}

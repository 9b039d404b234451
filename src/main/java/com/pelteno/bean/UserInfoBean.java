/*
 * Holds the signed-in user's profile. The reply wraps one data object with identity, a token,
 * several balances kept as text, numeric flags and one boolean. There is no logic: each getter
 * returns exactly what was set, and int fields read 0 and reference fields read null until they
 * are filled.
 */
package com.pelteno.bean;

/**
 * 用户信息 /api/prv/userInfo
 */
public class UserInfoBean {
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
     * 用户
     */
    public static class DataBean {
        /**
         * The id is a primitive int, so a reply without an id leaves it at 0 rather than null, and
         * that cannot be told apart from a real id of 0.
         */
        private int id;
        private String nickname;
        private String avatar;
        private String mobile;
        /**
         * The token is kept only as a plain String field here; any storing or sending of it
         * happens outside this class.
         */
        private String token;
        private String invite;
        /**
         * app_auth and level are ints, so absent values become 0; this class defines no mapping
         * for what their numbers mean.
         */
        private int app_auth;
        private int level;
        /**
         * coin, coin_money, tixian_max, money, give_money and to_amount are all text. Compare or
         * add them only after parsing, because string order differs from numeric order: for
         * example, "9" sorts after "10".
         */
        private String coin;
        private String coin_money;
        private String tixian_max;
        private String money;
        private String give_money;
        private String to_amount;
        private String share_ewm_url;
        /**
         * gender is an int code that reads 0 when unset, and there is no mapping of numbers to
         * labels here.
         */
        private int gender;
        /**
         * The birthday is stored as the text received; no date format is enforced or parsed.
         */
        private String birthday;
        /**
         * shop_id reads 0 when it is absent, which is indistinguishable from an explicit 0.
         */
        private int shop_id;
        /**
         * This is an int flag rather than a boolean, so it is checked by comparing it to a number;
         * it reads 0 when unset.
         */
        private int mobile_is_bind;
        /**
         * This is the only boolean field, and its getter follows the isX naming used for booleans,
         * so it is isDiffStatus, not getDiffStatus.
         */
        private boolean diffStatus;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getInvite() {
            return invite;
        }

        public void setInvite(String invite) {
            this.invite = invite;
        }

        public int getApp_auth() {
            return app_auth;
        }

        public void setApp_auth(int app_auth) {
            this.app_auth = app_auth;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getCoin() {
            return coin;
        }

        public void setCoin(String coin) {
            this.coin = coin;
        }

        public String getCoin_money() {
            return coin_money;
        }

        public void setCoin_money(String coin_money) {
            this.coin_money = coin_money;
        }

        public String getTixian_max() {
            return tixian_max;
        }

        public void setTixian_max(String tixian_max) {
            this.tixian_max = tixian_max;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getGive_money() {
            return give_money;
        }

        public void setGive_money(String give_money) {
            this.give_money = give_money;
        }

        public String getTo_amount() {
            return to_amount;
        }

        public void setTo_amount(String to_amount) {
            this.to_amount = to_amount;
        }

        public String getShare_ewm_url() {
            return share_ewm_url;
        }

        public void setShare_ewm_url(String share_ewm_url) {
            this.share_ewm_url = share_ewm_url;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public int getShop_id() {
            return shop_id;
        }

        public void setShop_id(int shop_id) {
            this.shop_id = shop_id;
        }

        public int getMobile_is_bind() {
            return mobile_is_bind;
        }

        public void setMobile_is_bind(int mobile_is_bind) {
            this.mobile_is_bind = mobile_is_bind;
        }

        public boolean isDiffStatus() {
            return diffStatus;
        }

        public void setDiffStatus(boolean diffStatus) {
            this.diffStatus = diffStatus;
        }
    }
}

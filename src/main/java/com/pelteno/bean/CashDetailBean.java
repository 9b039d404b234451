/*
 * Response model shared by two list responses, paged as data.data. Each record has money, memo, a
 * numeric create_time, an int status and the mch_id, appid and package_info Strings. A key missing
 * from the response leaves its field null, or 0 for numbers.
 */
package com.pelteno.bean;

import java.util.List;

/**
 * 提现记录 /api/prv/tixianList，资金流水 /api/prv/userMoneyLogList
 */
public class CashDetailBean {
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
     * 一页记录
     */
    public static class DataBean {
        private List<DataDataBean> data;

        public List<DataDataBean> getData() {
            return data;
        }

        public void setData(List<DataDataBean> data) {
            this.data = data;
        }

        /**
         * 记录
         */
        public static class DataDataBean {
            /**
             * A String, so callers parse it before doing arithmetic.
             */
            private String money;
            private String memo;
            /**
             * A long, unlike BalanceBean's text time; its unit is not fixed here, so formatting
             * code must decide it.
             */
            private long create_time;
            /**
             * An int, so reads as 0 both when sent as 0 and when the key is absent.
             */
            private int status;
            private String mch_id;
            private String appid;
            private String package_info;

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getMemo() {
                return memo;
            }

            public void setMemo(String memo) {
                this.memo = memo;
            }

            public long getCreate_time() {
                return create_time;
            }

            public void setCreate_time(long create_time) {
                this.create_time = create_time;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getMch_id() {
                return mch_id;
            }

            public void setMch_id(String mch_id) {
                this.mch_id = mch_id;
            }

            public String getAppid() {
                return appid;
            }

            public void setAppid(String appid) {
                this.appid = appid;
            }

            public String getPackage_info() {
                return package_info;
            }

            public void setPackage_info(String package_info) {
                this.package_info = package_info;
            }
        }
    }
}

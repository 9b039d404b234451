/*
 * Holds one page of settlement records: the outer reply wraps a data object whose own data field
 * is the list of withdrawal requests. Each record keeps its amounts as strings, an int status and
 * a long creation time. There is no logic beyond getters and setters.
 */
package com.pelteno.bean;

import java.util.List;

/**
 * 结算记录（商家提现申请）/api/prv/jSList
 */
public class SettleListBean {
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
     * 分页
     */
    public static class DataBean {
        /**
         * The records are reached through getData().getData(), and either level can be null when
         * the reply omits it, so check both before iterating.
         */
        private List<DataDataBean> data;

        public List<DataDataBean> getData() {
            return data;
        }

        public void setData(List<DataDataBean> data) {
            this.data = data;
        }

        /**
         * 一条提现申请：status 1 待审核 2 审核通过 3 审核失败 4 已到账 5 到账异常
         */
        public static class DataDataBean {
            private String money;
            /**
             * money and fact_money are separate amounts stored as text; nothing here computes one
             * from the other.
             */
            private String fact_money;
            private String lv;
            /**
             * The status stays 0 if it is unset, and 0 matches none of the states listed above.
             */
            private int status;
            /**
             * Held as a long so that values beyond the int range fit without overflow.
             */
            private long create_time;

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getFact_money() {
                return fact_money;
            }

            public void setFact_money(String fact_money) {
                this.fact_money = fact_money;
            }

            public String getLv() {
                return lv;
            }

            public void setLv(String lv) {
                this.lv = lv;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public long getCreate_time() {
                return create_time;
            }

            public void setCreate_time(long create_time) {
                this.create_time = create_time;
            }
        }
    }
}

/*
 * Response model for a page of balance log entries, nested as data.data like the other paged
 * beans. Each entry has abs, coin, desc and create_time_text.
 */
package com.pelteno.bean;

import java.util.List;

/**
 * 提现明细 /api/prv/moneyToLog
 */
public class BalanceBean {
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
     * 一页明细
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
         * 明细
         */
        public static class DataDataBean {
            private int abs;
            /**
             * A String, so callers parse it before comparing or summing.
             */
            private String coin;
            private String desc;
            /**
             * The time already arrives as text, unlike CoinListBean, whose create_time is a long.
             */
            private String create_time_text;

            public int getAbs() {
                return abs;
            }

            public void setAbs(int abs) {
                this.abs = abs;
            }

            public String getCoin() {
                return coin;
            }

            public void setCoin(String coin) {
                this.coin = coin;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public String getCreate_time_text() {
                return create_time_text;
            }

            public void setCreate_time_text(String create_time_text) {
                this.create_time_text = create_time_text;
            }
        }
    }
}

/*
 * Response model for withdrawal amount options, paged as data.data. Each option has an int id plus
 * name, money and mark as Strings.
 */
package com.pelteno.bean;

import java.util.List;

/**
 * 提现金额选项 /api/pno/tixianConfigList
 */
public class CashConfigBean {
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
     * 一页选项
     */
    public static class DataBean {
        /**
         * Null when the key is absent, so check it before iterating.
         */
        private List<DataDataBean> data;

        public List<DataDataBean> getData() {
            return data;
        }

        public void setData(List<DataDataBean> data) {
            this.data = data;
        }

        /**
         * 选项
         */
        public static class DataDataBean {
            private int id;
            private String name;
            /**
             * A String, so comparing it against a balance requires parsing first.
             */
            private String money;
            private String mark;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getMark() {
                return mark;
            }

            public void setMark(String mark) {
                this.mark = mark;
            }
        }
    }
}

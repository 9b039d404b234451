/*
 * Models a goods-list response in three levels: the outer object with code and message, a DataBean
 * wrapper, and a list of DataDataBean items. Reaching an item means getData().getData().get(i),
 * and any level can be null if it was never set.
 */
package com.pelteno.bean;

import java.util.List;

/**
 * 商品列表 /api/pno/goods
 */
public class GoodsBean {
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
         * Only the item list is kept here; no total or page number is stored, so this class gives
         * no way to know whether more pages exist.
         */
        private List<DataDataBean> data;

        public List<DataDataBean> getData() {
            return data;
        }

        public void setData(List<DataDataBean> data) {
            this.data = data;
        }

        /**
         * 商品：水票价 coin，现金价 money
         */
        public static class DataDataBean {
            private int id;
            private String image;
            private String name;
            /**
             * coin and money are Strings, so a price such as "9.90" keeps its text form and must
             * be parsed by any code that compares or adds prices.
             */
            private String coin;
            private String money;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getCoin() {
                return coin;
            }

            public void setCoin(String coin) {
                this.coin = coin;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }
        }
    }
}

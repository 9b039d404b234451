/*
 * Holds the order found for a verification code. The outer code and msg report the call, and data
 * carries the order number, the code itself, two money amounts and a nested goods object that
 * holds only a name. There are only getters and setters; nothing is validated or converted.
 */
package com.pelteno.bean;

/**
 * 核销码对应的订单 /api/prv/orderSureCode
 */
public class OrderSureCodeBean {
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
     * 待核销的订单
     */
    public static class DataBean {
        private String order_sn;
        /**
         * This is a String, unlike the outer int code of the same name: this one is the order's
         * verification code, while the outer one is the call's result.
         */
        private String code;
        /**
         * Both amounts are kept as text, so any arithmetic or comparison must parse them first and
         * handle a null or non-numeric value there.
         */
        private String shop_money;
        private String pay_money;
        /**
         * The nested object stays null when absent, so calling getGoods_info().getName() needs a
         * null check first.
         */
        private GoodsInfoBean goods_info;

        public String getOrder_sn() {
            return order_sn;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getShop_money() {
            return shop_money;
        }

        public void setShop_money(String shop_money) {
            this.shop_money = shop_money;
        }

        public String getPay_money() {
            return pay_money;
        }

        public void setPay_money(String pay_money) {
            this.pay_money = pay_money;
        }

        public GoodsInfoBean getGoods_info() {
            return goods_info;
        }

        public void setGoods_info(GoodsInfoBean goods_info) {
            this.goods_info = goods_info;
        }

        /**
         * 商品
         */
        public static class GoodsInfoBean {
            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}

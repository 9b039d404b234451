/*
 * Models one order-detail response: the outer code and message, a DataBean for the order, and a
 * nested GoodsInfoBean for the item stored with that order. Prices are Strings at both levels
 * while order_status and is_self are ints, so callers parse text amounts and switch on int codes.
 * Nothing here checks that a status value is in range.
 */
package com.pelteno.bean;

/**
 * 订单详情 /api/prv/orderInfo
 */
public class OrderInfoBean {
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
     * 订单：状态 1 待支付 2 待核销 3 已完成 4 已删除；code 券号，code_erm 券码图
     */
    public static class DataBean {
        private int id;
        private String order_sn;
        private String pay_money;
        /**
         * order_status is an int defaulting to 0, which is none of the listed states 1 to 4, so a
         * branch on it needs a default case for 0 or any other value.
         */
        private int order_status;
        private String address;
        private String realname;
        private String mobile;
        /**
         * is_self is an int, not a boolean; this class gives no meaning to its values, so the
         * caller decides what 0 and other values select.
         */
        private int is_self;
        private String create_time_text;
        /**
         * This code is a String on the order and is separate from the outer int response code.
         * DataBean.getCode() and OrderInfoBean.getCode() return different things.
         */
        private String code;
        private String code_erm;
        /**
         * goods_info stays null if never set, so order views must check it before reading name or
         * price.
         */
        private GoodsInfoBean goods_info;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public String getPay_money() {
            return pay_money;
        }

        public void setPay_money(String pay_money) {
            this.pay_money = pay_money;
        }

        public int getOrder_status() {
            return order_status;
        }

        public void setOrder_status(int order_status) {
            this.order_status = order_status;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public int getIs_self() {
            return is_self;
        }

        public void setIs_self(int is_self) {
            this.is_self = is_self;
        }

        public String getCreate_time_text() {
            return create_time_text;
        }

        public void setCreate_time_text(String create_time_text) {
            this.create_time_text = create_time_text;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getCode_erm() {
            return code_erm;
        }

        public void setCode_erm(String code_erm) {
            this.code_erm = code_erm;
        }

        public GoodsInfoBean getGoods_info() {
            return goods_info;
        }

        public void setGoods_info(GoodsInfoBean goods_info) {
            this.goods_info = goods_info;
        }

        /**
         * 下单时的商品
         */
        public static class GoodsInfoBean {
            private String name;
            /**
             * money and coin are both Strings here, as in the goods list, so a price like "12.50"
             * is kept as text and must be parsed before any arithmetic.
             */
            private String money;
            private String coin;
            private String image;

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

            public String getCoin() {
                return coin;
            }

            public void setCoin(String coin) {
                this.coin = coin;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }
        }
    }
}

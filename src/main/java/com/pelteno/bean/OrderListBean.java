/*
 * Models a paged order-list response: the outer code and message, a DataBean wrapper, DataDataBean
 * orders, and a smaller GoodsInfoBean per order with only name and image. Each order keeps two
 * time texts and two String amounts, shop_money and pay_money, beside an int status.
 */
package com.pelteno.bean;

import java.util.List;

/**
 * 订单列表 /api/prv/orderList
 */
public class OrderListBean {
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
         * Only the orders of this page are stored; there is no total, so whether more pages exist
         * cannot be read from this class.
         */
        private List<DataDataBean> data;

        public List<DataDataBean> getData() {
            return data;
        }

        public void setData(List<DataDataBean> data) {
            this.data = data;
        }

        /**
         * 订单：状态 1 待支付 2 待核销 3 已完成 4 已删除
         */
        public static class DataDataBean {
            private int id;
            private String order_sn;
            /**
             * order_status defaults to 0, outside the listed 1 to 4, so code that switches on it
             * should handle 0 and unknown values.
             */
            private int order_status;
            private String create_time_text;
            /**
             * Both time fields are Strings, not parsed dates, so sorting by them compares text,
             * and either may be null when not set.
             */
            private String finish_time_text;
            /**
             * shop_money and pay_money are separate Strings that this class does not relate. Any
             * difference, such as "20.00" against "18.00", must be computed by the caller after
             * parsing.
             */
            private String shop_money;
            private String pay_money;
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

            public int getOrder_status() {
                return order_status;
            }

            public void setOrder_status(int order_status) {
                this.order_status = order_status;
            }

            public String getCreate_time_text() {
                return create_time_text;
            }

            public void setCreate_time_text(String create_time_text) {
                this.create_time_text = create_time_text;
            }

            public String getFinish_time_text() {
                return finish_time_text;
            }

            public void setFinish_time_text(String finish_time_text) {
                this.finish_time_text = finish_time_text;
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
             * 下单时的商品
             */
            public static class GoodsInfoBean {
                /**
                 * This GoodsInfoBean is a different class from the one in OrderInfoBean. It holds
                 * only name and image with no price fields, so the two cannot be passed in place
                 * of each other.
                 */
                private String name;
                private String image;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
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
}

/*
 * Carries one goods-detail response: a status code, a message and a single DataBean describing the
 * item. The item combines a cover image, a list of image strings, two String prices, an int sales
 * count and a content string, and each is stored and returned without change.
 */
package com.pelteno.bean;

import java.util.List;

/**
 * 商品详情 /api/pno/goodsInfo
 */
public class GoodsDetailsBean {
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
     * 商品：轮播图 images_text，水票价 coin，现金价 money，详情 HTML content
     */
    public static class DataBean {
        private int id;
        private String name;
        private String desc;
        private String image;
        /**
         * The list is kept by reference: the getter returns the same list the setter received, so
         * changes made through either side are seen by the other. It is null if never set.
         */
        private List<String> images_text;
        private String coin;
        private String money;
        /**
         * sales is an int, unlike the String prices above it, so it defaults to 0 when it is not
         * set.
         */
        private int sales;
        /**
         * content is returned exactly as set, as one String with no parsing or length limit.
         */
        private String content;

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

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public List<String> getImages_text() {
            return images_text;
        }

        public void setImages_text(List<String> images_text) {
            this.images_text = images_text;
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

        public int getSales() {
            return sales;
        }

        public void setSales(int sales) {
            this.sales = sales;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}

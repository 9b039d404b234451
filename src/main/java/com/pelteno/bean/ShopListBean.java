/*
 * Holds one page of shops: the reply's data object wraps a list of DDBean entries. Each entry has
 * an image, a name, a phone number, an address split into province, city, district, twon and
 * street address, and a latitude and longitude. Everything is plain state with getters and
 * setters; no field is checked or derived.
 */
package com.pelteno.bean;

import java.util.List;

/**
 * 商家列表 /api/pno/shopList
 */
public class ShopListBean {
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
         * The shops are reached through getData().getData(), and either level can be null when the
         * reply omits it, so check both before looping.
         */
        private List<DDBean> data;

        public List<DDBean> getData() {
            return data;
        }

        public void setData(List<DDBean> data) {
            this.data = data;
        }

        /**
         * 商家
         */
        public static class DDBean {
            /**
             * The image is stored as the raw string received; no prefix or base address is added
             * here.
             */
            private String image;
            private String name;
            private String mobile;
            /**
             * The address arrives as separate parts, and any part may be null; a full address for
             * display has to be joined outside this class.
             */
            private String province;
            private String city;
            private String district;
            private String twon;
            private String address;
            /**
             * Latitude and longitude are strings, so using them on a map needs parsing, for
             * example with Double.parseDouble. That call throws on null or non-numeric text, so
             * guard it.
             */
            private String latitude;
            private String longitude;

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

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getProvince() {
                return province;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getDistrict() {
                return district;
            }

            public void setDistrict(String district) {
                this.district = district;
            }

            public String getTwon() {
                return twon;
            }

            public void setTwon(String twon) {
                this.twon = twon;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getLatitude() {
                return latitude;
            }

            public void setLatitude(String latitude) {
                this.latitude = latitude;
            }

            public String getLongitude() {
                return longitude;
            }

            public void setLongitude(String longitude) {
                this.longitude = longitude;
            }
        }
    }
}

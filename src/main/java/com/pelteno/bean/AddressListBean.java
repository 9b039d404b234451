/*
 * Response model for an address list. The top-level data is a page object whose own data field
 * holds the rows, so rows are reached as getData().getData(). Each row has the same fields as
 * AddressInfoBean.DataBean, including the flag mapped from the key default. The two classes are
 * separate types, though, so turning one into the other means copying field by field.
 */
package com.pelteno.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 地址列表 /api/prv/addressList
 */
public class AddressListBean {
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
         * 收货地址：defaultX 即 default，1 为默认
         */
        public static class DataDataBean {
            private int id;
            private String name;
            private String mobile;
            private String province;
            private String city;
            private String district;
            private String address;
            /**
             * Needs JSONField because default is a Java keyword; by name alone, the getter and
             * setter would bind to defaultX.
             */
            @JSONField(name = "default")
            private int defaultX;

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

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public int getDefaultX() {
                return defaultX;
            }

            public void setDefaultX(int defaultX) {
                this.defaultX = defaultX;
            }
        }
    }
}

/*
 * Response model for a three-level region tree: data is a list of ProvinceBean, each with CityBean
 * children, each with CountyBean children. Unlike the paged beans, data here is the list itself,
 * and every level is typed as ArrayList rather than List.
 */
package com.pelteno.bean;

import java.util.ArrayList;

/**
 * 省市区树 /api/pno/cityTree：省 -> 市 -> 区县，各级都有 id 和 city_name
 */
public class CityTreeBean {
    private int code;
    private String msg;
    /**
     * Declared as ArrayList, so code passing it on gets that concrete type. It is null when the
     * key is absent.
     */
    private ArrayList<ProvinceBean> data;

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

    public ArrayList<ProvinceBean> getData() {
        return data;
    }

    public void setData(ArrayList<ProvinceBean> data) {
        this.data = data;
    }

    /**
     * 省
     */
    public static class ProvinceBean {
        private int id;
        private String city_name;
        /**
         * Null when a province has no children key, so code walking the tree must check it before
         * indexing.
         */
        private ArrayList<CityBean> children;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCity_name() {
            return city_name;
        }

        public void setCity_name(String city_name) {
            this.city_name = city_name;
        }

        public ArrayList<CityBean> getChildren() {
            return children;
        }

        public void setChildren(ArrayList<CityBean> children) {
            this.children = children;
        }
    }

    /**
     * 市
     */
    public static class CityBean {
        private int id;
        private String city_name;
        /**
         * Same rule one level down: a null here means the city has no county list.
         */
        private ArrayList<CountyBean> children;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCity_name() {
            return city_name;
        }

        public void setCity_name(String city_name) {
            this.city_name = city_name;
        }

        public ArrayList<CountyBean> getChildren() {
            return children;
        }

        public void setChildren(ArrayList<CountyBean> children) {
            this.children = children;
        }
    }

    /**
     * 区县
     */
    public static class CountyBean {
        /**
         * Leaf level, which has no children field.
         */
        private int id;
        private String city_name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCity_name() {
            return city_name;
        }

        public void setCity_name(String city_name) {
            this.city_name = city_name;
        }
    }
}

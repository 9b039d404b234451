/*
 * Holds one page of watch history: the reply's data object wraps a list of entries, each with only
 * an image and a name. There is no logic beyond getters and setters.
 */
package com.pelteno.bean;

import java.util.List;

/**
 * 观看记录 /api/prv/videoLookList
 */
public class VideoLookListBean {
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
         * The entries are reached through getData().getData(), and both the wrapper and this list
         * can be null when the reply omits them, so check both.
         */
        private List<DataDataBean> data;

        public List<DataDataBean> getData() {
            return data;
        }

        public void setData(List<DataDataBean> data) {
            this.data = data;
        }

        /**
         * 看过的剧
         */
        public static class DataDataBean {
            /**
             * img is kept as the raw string received; nothing here resolves it against a base
             * address.
             */
            private String img;
            private String name;

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}

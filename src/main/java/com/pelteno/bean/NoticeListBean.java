/*
 * Models a paged notice response: the outer code and message, a DataBean wrapper and a list of
 * title/content entries. To read the first title, a caller goes through
 * getData().getData().get(0).getTitle() and checks each level for null.
 */
package com.pelteno.bean;

import java.util.List;

/**
 * 公告列表 /api/pno/noticeList
 */
public class NoticeListBean {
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
         * Only the entries are stored. An empty list and a null list are distinct states, and the
         * getter returns whichever was set.
         */
        private List<DataDataBean> data;

        public List<DataDataBean> getData() {
            return data;
        }

        public void setData(List<DataDataBean> data) {
            this.data = data;
        }

        /**
         * 公告
         */
        public static class DataDataBean {
            private String title;
            private String content;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }
    }
}

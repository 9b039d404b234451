/*
 * Models a paged list of liked items: the outer code and message, a DataBean wrapper, and
 * DataDataBean entries with an int vid, an img string, a name and a video_name. Only the list is
 * kept at the page level, with no total or page index.
 */
package com.pelteno.bean;

import java.util.List;

/**
 * 点赞的剧 /api/prv/videoloveList
 */
public class LikeBean {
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
        private List<DataDataBean> data;

        public List<DataDataBean> getData() {
            return data;
        }

        public void setData(List<DataDataBean> data) {
            this.data = data;
        }

        /**
         * 点赞的剧：列表id、封面、剧名、看到的集
         */
        public static class DataDataBean {
            /**
             * vid is an int defaulting to 0, so an entry built without it cannot be told from one
             * whose vid really is 0.
             */
            private int vid;
            private String img;
            private String name;
            /**
             * name and video_name are separate Strings, and either can be null on its own.
             */
            private String video_name;

            public int getVid() {
                return vid;
            }

            public void setVid(int vid) {
                this.vid = vid;
            }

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

            public String getVideo_name() {
                return video_name;
            }

            public void setVideo_name(String video_name) {
                this.video_name = video_name;
            }
        }
    }
}

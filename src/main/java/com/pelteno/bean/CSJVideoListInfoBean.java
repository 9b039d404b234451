/*
 * Response model for one drama detail, combining server state with the id used by the drama SDK.
 * DataBean holds the list id, love_status and follow_status ints, free_episodes, a nested CsjBean
 * with shortplay_id, and a LookDataBean with vid.
 */
package com.pelteno.bean;

/**
 * 短剧详情 /api/pno/videoListInfo
 */
public class CSJVideoListInfoBean {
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
     * 服务端的剧：列表id、点赞/收藏状态、免费集数、短剧信息、上次看到的集
     */
    public static class DataBean {
        private int id;
        private int love_status;
        private int follow_status;
        /**
         * An Integer rather than an int, so an absent value stays null instead of 0. Callers must
         * null-check it before unboxing.
         */
        private Integer free_episodes;
        /**
         * Null when the key is absent; check it before reading shortplay_id.
         */
        private CsjBean csj;
        /**
         * Null when the response has no look_data; check it before reading vid.
         */
        private LookDataBean look_data;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getLove_status() {
            return love_status;
        }

        public void setLove_status(int love_status) {
            this.love_status = love_status;
        }

        public int getFollow_status() {
            return follow_status;
        }

        public void setFollow_status(int follow_status) {
            this.follow_status = follow_status;
        }

        public Integer getFree_episodes() {
            return free_episodes;
        }

        public void setFree_episodes(Integer free_episodes) {
            this.free_episodes = free_episodes;
        }

        public CsjBean getCsj() {
            return csj;
        }

        public void setCsj(CsjBean csj) {
            this.csj = csj;
        }

        public LookDataBean getLook_data() {
            return look_data;
        }

        public void setLook_data(LookDataBean look_data) {
            this.look_data = look_data;
        }

        /**
         * 短剧 SDK 里的剧
         */
        public static class CsjBean {
            /**
             * A long, unlike the int ids elsewhere in this bean, so it must not be narrowed to
             * int.
             */
            private long shortplay_id;

            public long getShortplay_id() {
                return shortplay_id;
            }

            public void setShortplay_id(long shortplay_id) {
                this.shortplay_id = shortplay_id;
            }
        }

        /**
         * 观看记录
         */
        public static class LookDataBean {
            private int vid;

            public int getVid() {
                return vid;
            }

            public void setVid(int vid) {
                this.vid = vid;
            }
        }
    }
}

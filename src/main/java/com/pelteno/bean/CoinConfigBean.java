/*
 * Response model for coin task config. Here data is a plain list of tasks, not a page object. Each
 * task has title, coin, finish_nums and nums as Strings, plus a boolean status.
 */
package com.pelteno.bean;

import java.util.List;

/**
 * 水票任务配置 /api/pno/coinConfig
 */
public class CoinConfigBean {
    private int code;
    private String msg;
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * 任务：标题、水票数、今日完成次数/目标次数、是否已领取
     */
    public static class DataBean {
        private String title;
        private String coin;
        /**
         * finish_nums and nums are both Strings, so a progress check needs each parsed, for
         * example with Integer.parseInt, before comparing.
         */
        private String finish_nums;
        private String nums;
        /**
         * A boolean, read through isStatus rather than getStatus.
         */
        private boolean status;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCoin() {
            return coin;
        }

        public void setCoin(String coin) {
            this.coin = coin;
        }

        public String getFinish_nums() {
            return finish_nums;
        }

        public void setFinish_nums(String finish_nums) {
            this.finish_nums = finish_nums;
        }

        public String getNums() {
            return nums;
        }

        public void setNums(String nums) {
            this.nums = nums;
        }

        public boolean isStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }
    }
}

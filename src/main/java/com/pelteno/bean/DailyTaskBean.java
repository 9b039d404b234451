/*
 * Carries a daily-task response: a status code, a message and a list of tasks. Each task has a
 * name, a source, an untyped data payload and two int counters, all kept through plain accessors.
 */
package com.pelteno.bean;

import java.util.List;

/**
 * 每日任务 /api/pno/coinConfig
 */
public class DailyTaskBean {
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
     * 任务：名称、来源、奖励、今日完成次数/目标次数
     */
    public static class DataBean {
        private String name;
        private String source;
        /**
         * Typed as Object, so the payload has no fixed shape here; callers must check its runtime
         * type before casting.
         */
        private Object data;
        /**
         * finish_nums and nums are ints that default to 0, so an unset task reads as 0 of 0; any
         * done/target ratio must guard against a zero target.
         */
        private int finish_nums;
        private int nums;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public Object getData() {
            return data;
        }

        public void setData(Object data) {
            this.data = data;
        }

        public int getFinish_nums() {
            return finish_nums;
        }

        public void setFinish_nums(int finish_nums) {
            this.finish_nums = finish_nums;
        }

        public int getNums() {
            return nums;
        }

        public void setNums(int nums) {
            this.nums = nums;
        }
    }
}

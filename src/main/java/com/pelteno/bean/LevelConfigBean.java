/*
 * Carries a level-table response: a status code, a message and a list of level entries. Each entry
 * holds String fields (level, name, money, nums) and an int finish_nums. nextName is plain mutable
 * state that any code can set after the list is built.
 */
package com.pelteno.bean;

import java.util.List;

/**
 * 会员等级 /api/pno/levelConfig
 */
public class LevelConfigBean {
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
     * 等级；nextName 由页面填入下一级的名称
     */
    public static class DataBean {
        private String level;
        private String name;
        private String money;
        /**
         * nums is a String while finish_nums is an int, so comparing progress, such as finish_nums
         * 3 against nums "5", needs Integer.parseInt first and must handle null or non-numeric
         * text.
         */
        private String nums;
        private int finish_nums;
        /**
         * Like every field here, nextName is null until setNextName is called, so reading it
         * before that gives null.
         */
        private String nextName;

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getNums() {
            return nums;
        }

        public void setNums(String nums) {
            this.nums = nums;
        }

        public int getFinish_nums() {
            return finish_nums;
        }

        public void setFinish_nums(int finish_nums) {
            this.finish_nums = finish_nums;
        }

        public String getNextName() {
            return nextName;
        }

        public void setNextName(String nextName) {
            this.nextName = nextName;
        }
    }
}

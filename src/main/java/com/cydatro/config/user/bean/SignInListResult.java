/*
 * Holds a sign-in reply: the message, time and status envelope plus a response list of day
 * entries. Each ResponseBean entry pairs an id with a signed flag, the signing time and a reward
 * count; the outer getter returns the stored list itself.
 */
package com.cydatro.config.user.bean;

import java.util.List;

/**
 * The seven sign-in days.
 */
public class SignInListResult {

    private String message;
    private String time;
    private Integer status;
    /**
     * Null until set; the getter hands out this same list, so changes made through it reach this
     * object.
     */
    private List<ResponseBean> response;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public List<ResponseBean> getResponse() {
        return response;
    }

    public void setResponse(List<ResponseBean> response) {
        this.response = response;
    }

    /**
     * One day; time (yyyy-MM-dd HH:mm:ss) is when it was signed, empty while it is not.
     */
    public static class ResponseBean {

        private Integer id;
        /**
         * A primitive, unlike the other fields: it reads false until set, so a missing value looks
         * like an unsigned day.
         */
        private boolean has_signin;
        private String time;
        /**
         * Boxed, so it is null when absent; check it before unboxing it into a sum.
         */
        private Integer reward_num;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public boolean isHas_signin() {
            return has_signin;
        }

        public void setHas_signin(boolean has_signin) {
            this.has_signin = has_signin;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public Integer getReward_num() {
            return reward_num;
        }

        public void setReward_num(Integer reward_num) {
            this.reward_num = reward_num;
        }
    }
}

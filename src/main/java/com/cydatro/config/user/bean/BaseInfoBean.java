/*
 * Gson model of the reply to getBaseInfo. Unlike the list replies, its response is a single
 * object, which here holds only the ad switch.
 */
package com.cydatro.config.user.bean;

/**
 * The app's base settings, stored under "ad_config".
 */
public class BaseInfoBean {

    private String message;
    private String time;
    private Integer status;
    /**
     * A single object rather than a list, and null when the reply has no response key.
     */
    private ResponseBean response;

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

    public ResponseBean getResponse() {
        return response;
    }

    public void setResponse(ResponseBean response) {
        this.response = response;
    }

    /**
     * ad_switch is "true" when rewarded videos and the splash ad are on.
     */
    public static class ResponseBean {

        /**
         * Kept as text, so a check has to compare it with "true". It is null when absent.
         */
        private String ad_switch;

        public String getAd_switch() {
            return ad_switch;
        }

        public void setAd_switch(String ad_switch) {
            this.ad_switch = ad_switch;
        }
    }
}

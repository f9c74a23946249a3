/*
 * Gson model of the reply to commonNotify: the common message, time and status, plus the list of
 * tips for the requested game.
 */
package com.cydatro.config.common.bean;

import java.util.List;

/**
 * Tips shown in turn above a game's skin grid.
 */
public class CommonNotifyBean {

    private String message;
    private String time;
    private Integer status;
    /**
     * Null when the reply has no response key. With one tip the list holds a single entry, and
     * nothing here limits its size.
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
     * One tip, which may hold HTML.
     */
    public static class ResponseBean {

        /**
         * Kept exactly as sent. Because it may hold markup, setting it directly as plain text
         * would show the tags.
         */
        private String tip;

        public String getTip() {
            return tip;
        }

        public void setTip(String tip) {
            this.tip = tip;
        }
    }
}

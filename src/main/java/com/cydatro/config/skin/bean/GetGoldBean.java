/*
 * Gson model of the reply to getAddGold and getAddFakeGold: only the common message, time and
 * status fields.
 */
package com.cydatro.config.skin.bean;

/**
 * Answer to a gold reward.
 */
public class GetGoldBean {

    private String message;
    private String time;
    /**
     * Boxed, so a reply without status leaves it null.
     */
    private Integer status;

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
}

/*
 * Gson model of the reply to getActiveList. It holds the common message, time and status, plus a
 * page of skins. The item type takes every field of SkinListBean.ResponseBean by inheritance.
 */
package com.cydatro.config.active.bean;

import com.cydatro.config.skin.bean.SkinListBean;

import java.util.List;

/**
 * One page of activity skins.
 */
public class ActiveListBean {

    private String message;
    private String time;
    private Integer status;
    /**
     * Null when the reply has no response key. An empty JSON array gives an empty list instead.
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
     * One activity skin, with the same fields as a store skin.
     */
    public static class ResponseBean extends SkinListBean.ResponseBean {
    }
}

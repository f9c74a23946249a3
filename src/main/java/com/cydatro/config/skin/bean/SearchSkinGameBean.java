/*
 * Gson model of the reply to searchSkinGameList: the common message, time and status, plus one
 * page of matching skins. The item type adds nothing to SkinListBean.ResponseBean.
 */
package com.cydatro.config.skin.bean;

import java.util.List;

/**
 * Skins whose name holds the search keyword, one page.
 */
public class SearchSkinGameBean {

    private String message;
    private String time;
    private Integer status;
    /**
     * Null when the response key is absent; a search with no match can give an empty list.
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
     * One skin, as in SkinListBean.
     */
    public static class ResponseBean extends SkinListBean.ResponseBean {
    }
}

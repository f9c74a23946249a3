/*
 * Gson model of the reply to getNewsList: the common message, time and status, plus one page of
 * news items. Each item carries an icon, a title, a publish time and a page address, all kept as
 * strings.
 */
package com.cydatro.config.news.bean;

import java.util.List;

/**
 * One page of news.
 */
public class GetNewsListBean {

    private String message;
    private String time;
    private Integer status;
    /**
     * Null when the reply has no response key. A page past the last gives whatever list the server
     * sends, often an empty one.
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
     * One news item; imageIcon is empty when it has no picture.
     */
    public static class ResponseBean {

        private String imageIcon;
        private String title;
        /**
         * Kept as the server's text; nothing here parses or checks its format.
         */
        private String publishTime;
        /**
         * A string exactly as received; no check on its form is made here.
         */
        private String pageUrl;

        public String getImageIcon() {
            return imageIcon;
        }

        public void setImageIcon(String imageIcon) {
            this.imageIcon = imageIcon;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPublishTime() {
            return publishTime;
        }

        public void setPublishTime(String publishTime) {
            this.publishTime = publishTime;
        }

        public String getPageUrl() {
            return pageUrl;
        }

        public void setPageUrl(String pageUrl) {
            this.pageUrl = pageUrl;
        }
    }
}

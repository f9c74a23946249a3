package com.cydatro.config.user.bean;

/**
 * The logged-in user, stored under "user_info".
 */
public class UserInfoBean {

    private String message;
    private String time;
    private Integer status;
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
     * The user id sent to ad networks as user_id; the session token stays in the app.
     */
    public static class ResponseBean {

        private String userid;

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }
    }
}

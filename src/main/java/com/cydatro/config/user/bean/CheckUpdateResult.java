/*
 * Gson model of the reply to checkUpdate: the common message, time and status, plus one object
 * with the newest version code and its APK location.
 */
package com.cydatro.config.user.bean;

/**
 * Answer to the update check.
 */
public class CheckUpdateResult {

    private String message;
    private String time;
    private Integer status;
    /**
     * Null when the reply carries no response object; reading its fields then throws
     * NullPointerException.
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
     * The newest version code and where its APK is.
     */
    public static class ResponseBean {

        /**
         * Boxed Integer. Comparing it with an int version code unboxes it, so a null value throws
         * NullPointerException.
         */
        private Integer new_version;
        /**
         * Kept as received; nothing here checks that it is a URL.
         */
        private String apk_file_url;

        public Integer getNew_version() {
            return new_version;
        }

        public void setNew_version(Integer new_version) {
            this.new_version = new_version;
        }

        public String getApk_file_url() {
            return apk_file_url;
        }

        public void setApk_file_url(String apk_file_url) {
            this.apk_file_url = apk_file_url;
        }
    }
}

/*
 * Holds a user-detail reply: the message, time and status envelope around one ResponseBean object
 * rather than a list. ResponseBean keeps two Integer counters and six strings (head image address,
 * name, two ids and two invite codes) as plain storage; nothing is validated or derived, and every
 * field stays null until its setter runs.
 */
package com.cydatro.config.user.bean;

/**
 * The user's details and balances.
 */
public class UserDetailInfoBean {

    private String message;
    private String time;
    private Integer status;
    /**
     * A single object, unlike the list replies; it is null when the reply carries no body, so
     * check it before reading it.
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
     * beinvitedcode is the invite code the user entered; invitecode is the user's own.
     */
    public static class ResponseBean {

        /**
         * Both counters are Integer, so a missing value is null rather than 0, and unboxing it
         * throws a NullPointerException.
         */
        private Integer activenum;
        private Integer goldnum;
        /**
         * Kept exactly as given; nothing here checks that it is a well-formed address.
         */
        private String headurl;
        private String username;
        /**
         * userid and qqid are separate strings, and no link between them is enforced.
         */
        private String userid;
        private String qqid;
        private String invitecode;
        private String beinvitedcode;

        public Integer getActivenum() {
            return activenum;
        }

        public void setActivenum(Integer activenum) {
            this.activenum = activenum;
        }

        public Integer getGoldnum() {
            return goldnum;
        }

        public void setGoldnum(Integer goldnum) {
            this.goldnum = goldnum;
        }

        public String getHeadurl() {
            return headurl;
        }

        public void setHeadurl(String headurl) {
            this.headurl = headurl;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getQqid() {
            return qqid;
        }

        public void setQqid(String qqid) {
            this.qqid = qqid;
        }

        public String getInvitecode() {
            return invitecode;
        }

        public void setInvitecode(String invitecode) {
            this.invitecode = invitecode;
        }

        public String getBeinvitedcode() {
            return beinvitedcode;
        }

        public void setBeinvitedcode(String beinvitedcode) {
            this.beinvitedcode = beinvitedcode;
        }
    }
}

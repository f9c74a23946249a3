/*
 * Gson model of the reply to getSkinRecords: the common message, time and status, plus one page of
 * the user's exchange records. Each record holds an id, a name, an image, a price and an exchange
 * time, with the price and time kept as strings.
 */
package com.cydatro.config.user.bean;

import java.util.List;

/**
 * One page of the user's exchange records.
 */
public class GetSkinRecords {

    private String message;
    private String time;
    private Integer status;
    /**
     * Null when the response key is absent; a user with no records can get an empty list.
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
     * One record: what was exchanged, its price and when (yyyy-MM-dd HH:mm:ss).
     */
    public static class ResponseBean {

        /**
         * Boxed, so it is null when a record omits it.
         */
        private Integer record_id;
        private String skin_name;
        private String img_url;
        /**
         * Price kept as text, so arithmetic on it needs parsing first.
         */
        private String skin_price;
        /**
         * With the fixed-width yyyy-MM-dd HH:mm:ss pattern, plain string order matches time order,
         * so records can be sorted without parsing. SimpleDateFormat with that pattern turns the
         * value into a Date.
         */
        private String exchange_time;

        public Integer getRecord_id() {
            return record_id;
        }

        public void setRecord_id(Integer record_id) {
            this.record_id = record_id;
        }

        public String getSkin_name() {
            return skin_name;
        }

        public void setSkin_name(String skin_name) {
            this.skin_name = skin_name;
        }

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public String getSkin_price() {
            return skin_price;
        }

        public void setSkin_price(String skin_price) {
            this.skin_price = skin_price;
        }

        public String getExchange_time() {
            return exchange_time;
        }

        public void setExchange_time(String exchange_time) {
            this.exchange_time = exchange_time;
        }
    }
}

package com.cydatro.config.skin.bean;

import java.util.List;

/**
 * Skins whose name holds the search keyword, one page.
 */
public class SearchSkinGameBean {

    private String message;
    private String time;
    private Integer status;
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
    public static class ResponseBean {

        private String img_url;
        private String skin_price;
        private String skin_name;
        private Integer count;
        private Integer skin_id;
        private Boolean is_like;
        private String active_price;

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

        public String getSkin_name() {
            return skin_name;
        }

        public void setSkin_name(String skin_name) {
            this.skin_name = skin_name;
        }

        public Integer getCount() {
            return count;
        }

        public void setCount(Integer count) {
            this.count = count;
        }

        public Integer getSkin_id() {
            return skin_id;
        }

        public void setSkin_id(Integer skin_id) {
            this.skin_id = skin_id;
        }

        public Boolean getIs_like() {
            return is_like;
        }

        public void setIs_like(Boolean is_like) {
            this.is_like = is_like;
        }

        public String getActive_price() {
            return active_price;
        }

        public void setActive_price(String active_price) {
            this.active_price = active_price;
        }
    }
}

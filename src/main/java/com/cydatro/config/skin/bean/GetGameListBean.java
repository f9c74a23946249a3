/*
 * Gson model of the reply to getGameList: the common message, time and status, plus the list of
 * games. Each entry pairs a numeric id with a display name.
 */
package com.cydatro.config.skin.bean;

import java.util.List;

/**
 * The games that get a store tab each.
 */
public class GetGameListBean {

    private String message;
    private String time;
    private Integer status;
    /**
     * Its order is the server's order; nothing here sorts it.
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
     * One game; id is what getSkinList asks for.
     */
    public static class ResponseBean {

        /**
         * Boxed Integer, while getSkinList takes an int. Passing a null id there unboxes it and
         * throws NullPointerException.
         */
        private Integer id;
        /**
         * The underscore name matches the JSON key game_name, because Gson maps fields by their
         * names by default.
         */
        private String game_name;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getGame_name() {
            return game_name;
        }

        public void setGame_name(String game_name) {
            this.game_name = game_name;
        }
    }
}

/*
 * Holds a task-list reply: the message, time and status envelope and a response list of task
 * entries. Each ResponseBean is plain storage for one task's type, icon, name, description, reward
 * and progress counters, so deciding a task's kind or completion is left to the code that reads
 * these values.
 */
package com.cydatro.config.user.bean;

import java.util.List;

/**
 * The user's tasks.
 */
public class UserTaskBean {

    private String message;
    private String time;
    private Integer status;
    /**
     * Null until set; the getter returns the stored list itself, not a copy.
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
     * One task: type 2 is a new-user task, 0 a daily one; done when do_num equals total.
     */
    public static class ResponseBean {

        /**
         * Boxed, so compare it with equals or after a null check; testing type == 2 on a null
         * value throws when unboxing.
         */
        private Integer type;
        private String task_icon;
        private String name;
        private String desc;
        private Integer reward_num;
        /**
         * total and do_num are Integer objects; comparing them with == checks identity, which
         * fails for equal values outside the cached range -128 to 127, so compare them with
         * equals.
         */
        private Integer total;
        private Integer do_num;

        public Integer getType() {
            return type;
        }

        public void setType(Integer type) {
            this.type = type;
        }

        public String getTask_icon() {
            return task_icon;
        }

        public void setTask_icon(String task_icon) {
            this.task_icon = task_icon;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public Integer getReward_num() {
            return reward_num;
        }

        public void setReward_num(Integer reward_num) {
            this.reward_num = reward_num;
        }

        public Integer getTotal() {
            return total;
        }

        public void setTotal(Integer total) {
            this.total = total;
        }

        public Integer getDo_num() {
            return do_num;
        }

        public void setDo_num(Integer do_num) {
            this.do_num = do_num;
        }
    }
}

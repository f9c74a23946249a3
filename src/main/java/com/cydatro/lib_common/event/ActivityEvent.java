package com.cydatro.lib_common.event;

/**
 * 描述: 发给 Activity 的 EventBus 事件,code 1001 带 NavigateBean
 */
public class ActivityEvent {
    private final int code;
    private final Object data;

    public ActivityEvent(int code, Object data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }
}

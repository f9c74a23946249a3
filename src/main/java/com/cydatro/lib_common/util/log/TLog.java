package com.cydatro.lib_common.util.log;

import com.blankj.utilcode.util.LogUtils;

/**
 * 描述: 日志开关
 */
public class TLog {
    /**
     * Turns the app's LogUtils output on or off.
     */
    public static void init(boolean enable) {
        LogUtils.getConfig().setLogSwitch(enable);
    }
}

/*
 * Shows a short toast with the application context, so no activity is needed.
 */
package com.cydatro.lib_common.util;

import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

/**
 * 描述: 短时提示
 */
public class ToastUtil {
    public static void showToast(String text) {
        Toast.makeText(Utils.getApp(), text, Toast.LENGTH_SHORT).show();
    }
}

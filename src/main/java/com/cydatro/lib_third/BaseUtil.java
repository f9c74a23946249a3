/*
 * Reads the build's channel name from the app manifest's meta-data.
 */
package com.cydatro.lib_third;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * 描述: 渠道信息
 */
public class BaseUtil {

    /**
     * The manifest's application meta-data "CHANNEL"; null when it is missing.
     */
    public static String getChannelName(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the application declares no meta-data; getString gives null
            // when the CHANNEL key is absent or not a string.
            return info.metaData == null ? null : info.metaData.getString("CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}

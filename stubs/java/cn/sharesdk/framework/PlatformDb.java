// Stand-in for ShareSDK (cn.sharesdk.framework.PlatformDb): the signed-in QQ account as JSON, read
// from the local setting "qq_account".
package cn.sharesdk.framework;

import com.blankj.utilcode.util.SPUtils;

public class PlatformDb {
    private static final String DEFAULT_ACCOUNT = "{\"nickname\":\"QQ用户\",\"userID\":\"qq-local-user\"}";

    public String exportData() {
        return SPUtils.getInstance().getString("qq_account", DEFAULT_ACCOUNT);
    }
}

// Stand-in for AnyThink (com.anythink.china.api.ATAppDownloadListener): app-download progress of an
// ad; the stand-in ads download nothing, so it is never called.
package com.anythink.china.api;

import com.anythink.core.api.ATAdInfo;

public interface ATAppDownloadListener {
    void onDownloadStart(ATAdInfo adInfo, long totalBytes, long currBytes, String fileName, String appName);

    void onDownloadUpdate(ATAdInfo adInfo, long totalBytes, long currBytes, String fileName, String appName);

    void onDownloadPause(ATAdInfo adInfo, long totalBytes, long currBytes, String fileName, String appName);

    void onDownloadFinish(ATAdInfo adInfo, long totalBytes, String fileName, String appName);

    void onDownloadFail(ATAdInfo adInfo, long totalBytes, long currBytes, String fileName, String appName);

    void onInstalled(ATAdInfo adInfo, String fileName, String appName);
}

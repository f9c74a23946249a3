/*
 * Centred popup, built on XPopup's CenterPopupView, that shows the download_content layout;
 * tapping either its confirm view or its close view only dismisses it. setDownloadUrl keeps the
 * given URL in a field.
 */
package com.cydatro.user.view;

import android.content.Context;

import com.lxj.xpopup.core.CenterPopupView;
import com.cydatro.user.R;

public class DownloadAppPopup extends CenterPopupView {
    private String url;

    public DownloadAppPopup(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.download_content;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.confirm).setOnClickListener(v -> dismiss());
        findViewById(R.id.close).setOnClickListener(v -> dismiss());
    }

    public void setDownloadUrl(String url) {
        this.url = url;
    }
}

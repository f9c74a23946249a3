/*
 * A bottom sheet of share targets, and every button ends by dismissing it. Cancel and close do
 * nothing else. The weixin button also shows a short toast. The qq button builds a share with a
 * title, a title link, body text and an image URL, then hands it to ShareSDK's QQ platform. The
 * link button copies the same URL used as the QQ title link to the clipboard and confirms this
 * with a toast.
 */
package com.cydatro.user.view;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.cydatro.user.R;

import java.util.HashMap;

public class SharePopup extends BottomPopupView {
    public SharePopup(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.share_content;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.close).setOnClickListener(v -> dismiss());
        findViewById(R.id.weixin).setOnClickListener(v -> {
            dismiss();
            ToastUtils.showShort("待开发");
        });
        findViewById(R.id.qq).setOnClickListener(v -> {
            // ShareParams collects every field of the QQ share before the platform object is
            // fetched, so the share call only needs this one argument.
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setTitle("免费领取各种游戏礼包");//分享的标题
            sp.setTitleUrl("http://image.example/apk/app-common-release.apk");//标题的超链接
            sp.setText("视频、新闻刷刷刷，游戏皮肤免费拿");//分享的内容
            sp.setImageUrl("http://image.example/logo.png");//分享显示的图片
            //获取平台对象，微信QQ之类的标识
            Platform qqClient = ShareSDK.getPlatform(QQ.NAME);
            // All three result callbacks have empty bodies, so neither the sheet nor its caller
            // learns whether the share succeeded, failed or was cancelled.
            qqClient.setPlatformActionListener(new PlatformActionListener() {
                //回调信息，可以在这里获取详细的分享信息
                public void onComplete(Platform pla, int i, HashMap<String, Object> hashMap) {
                }

                public void onError(Platform platform, int action, Throwable throwable) {
                }

                public void onCancel(Platform platform, int action) {
                }
            });
            // 执行图文分享
            qqClient.share(sp);
            // The sheet is dismissed right after share is called rather than from a callback, so
            // it closes whatever the outcome.
            dismiss();
        });
        findViewById(R.id.link).setOnClickListener(v -> {
            // This is the same URL given to setTitleUrl in the QQ share above.
            ClipboardUtils.copyText("http://image.example/apk/app-common-release.apk");
            ToastUtils.showShort("已复制");
            dismiss();
        });
    }
}

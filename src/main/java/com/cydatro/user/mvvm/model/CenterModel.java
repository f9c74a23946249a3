/*
 * Wraps the user-centre network calls: feedback, renaming, head-image upload and a login by user
 * ID. Each method builds its arguments and calls the service from MyNetManager's singleton. It
 * then passes the resulting Observable through RxAdapter's exceptionTransformer and then
 * schedulersTransformer. The class keeps no state beyond the Application from its parent.
 */
package com.cydatro.user.mvvm.model;

import android.app.Application;

import com.blankj.utilcode.util.AppUtils;
import com.cydatro.config.net.service.MyNetManager;
import com.cydatro.config.user.bean.FeedBackBean;
import com.cydatro.config.user.bean.LoginQQResult;
import com.cydatro.config.user.bean.QQLoginInfo;
import com.cydatro.config.user.bean.SaveHeadResult;
import com.cydatro.config.user.bean.SaveNameResult;
import com.cydatro.lib_common.mvvm.model.CydaTroModel;
import com.cydatro.lib_common.net.RxAdapter;

import io.reactivex.Observable;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONStringer;

public class CenterModel extends CydaTroModel {
    public CenterModel(Application application) {
        super(application);
    }

    public Observable<FeedBackBean> postFeedBack(String userAdvice) {
        JSONStringer jsonStringer = new JSONStringer();
        try {
            // A JSONException here is only printed. The request below still goes out, with the
            // package name, version code and advice as three separate arguments.
            jsonStringer.object().key("package_name").value(mApplication.getPackageName()).key("version_code")
                    .value(AppUtils.getAppVersionCode()).key("feedback_content").value(userAdvice).endObject();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return MyNetManager.getInstance().getMyService().postFeedBack(mApplication.getPackageName(), AppUtils.getAppVersionCode(), userAdvice)
                .compose(RxAdapter.<FeedBackBean>exceptionTransformer())
                .compose(RxAdapter.<FeedBackBean>schedulersTransformer());
    }

    public Observable<SaveNameResult> saveUserName(String newName) {
        return MyNetManager.getInstance().getMyService().saveUserName(newName)
                .compose(RxAdapter.<SaveNameResult>exceptionTransformer())
                .compose(RxAdapter.<SaveNameResult>schedulersTransformer());
    }

    public Observable<SaveHeadResult> saveHeadImage(String realImgPath) {
        // Upload the local image file as multipart form field "head"
        File file = new File(realImgPath);
        // The part is always labelled image/png, whatever the file's real type. OkHttp reads the
        // file only when the body is written, so a bad path fails at send time rather than here.
        RequestBody fileReqBody = RequestBody.create(MediaType.parse("image/png"), file);
        MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("head", file.getName(), fileReqBody)
                .build();
        return MyNetManager.getInstance().getMyService().saveHeadImage(requestBody)
                .compose(RxAdapter.<SaveHeadResult>exceptionTransformer())
                .compose(RxAdapter.<SaveHeadResult>schedulersTransformer());
    }

    public Observable<LoginQQResult> loginQq(QQLoginInfo qqLoginInfo) {
        // A fixed "0" is sent first, followed by the user ID taken from qqLoginInfo. No other
        // login field is forwarded.
        return MyNetManager.getInstance().getMyService().loginQqWeixin("0", qqLoginInfo.getUserID())
                .compose(RxAdapter.<LoginQQResult>exceptionTransformer())
                .compose(RxAdapter.<LoginQQResult>schedulersTransformer());
    }
}

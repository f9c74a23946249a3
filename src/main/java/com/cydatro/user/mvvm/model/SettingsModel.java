/*
 * Holds two settings calls: saving an invitation and checking for an update. saveInvite goes
 * through MyNetManager's singleton. checkUpdate uses the inherited mNetManager and first collects
 * device and app fields into a map. Both return the service Observable after RxAdapter's
 * exceptionTransformer and then schedulersTransformer.
 */
package com.cydatro.user.mvvm.model;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.cydatro.config.net.service.MyNetManager;
import com.cydatro.config.user.bean.CheckUpdateResult;
import com.cydatro.config.user.bean.SaveInviteResult;
import com.cydatro.lib_common.mvvm.model.CydaTroModel;
import com.cydatro.lib_common.net.RxAdapter;
import com.cydatro.lib_third.BaseUtil;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONStringer;

public class SettingsModel extends CydaTroModel {
    public SettingsModel(Application application) {
        super(application);
    }

    public Observable<SaveInviteResult> saveInvite(String invitation) {
        JSONStringer jsonStringer = new JSONStringer();
        try {
            // The invitation is filed under the "feedback_content" key. A JSONException is
            // printed, and the request still goes out with only the invitation as its argument.
            jsonStringer.object().key("package_name").value(mApplication.getPackageName()).key("version_code")
                    .value(AppUtils.getAppVersionCode()).key("feedback_content").value(invitation).endObject();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return MyNetManager.getInstance().getMyService().saveInvite(invitation)
                .compose(RxAdapter.<SaveInviteResult>exceptionTransformer())
                .compose(RxAdapter.<SaveInviteResult>schedulersTransformer());
    }

    public Observable<CheckUpdateResult> checkUpdate(String oaid) {
        // Five string keys are sent: imei, oaid, pkg, channel and version. oaid is stored as
        // passed, so a null oaid becomes a null value in the map.
        Map map = new HashMap<>();
        // The IMEI is read only while READ_PHONE_STATE is granted. Otherwise the "imei" key is
        // empty, as the device id needs the same permission, so the key is always present.
        if (ActivityCompat.checkSelfPermission(mApplication, Manifest.permission.READ_PHONE_STATE) ==
                PackageManager.PERMISSION_GRANTED) {
            map.put("imei", PhoneUtils.getIMEI());
        } else {
            map.put("imei", "");
        }
        map.put("oaid", oaid);
        map.put("pkg", mApplication.getPackageName());
        map.put("channel", BaseUtil.getChannelName(mApplication));
        // The int version code is turned into text, so 12 becomes "12".
        map.put("version", AppUtils.getAppVersionCode() + "");
        return mNetManager.getMyService().checkUpdate(map)
                .compose(RxAdapter.<CheckUpdateResult>exceptionTransformer())
                .compose(RxAdapter.<CheckUpdateResult>schedulersTransformer());
    }
}

/*
 * Runs two requests through SettingsModel, one saving an invite id and one checking for an update,
 * and posts each reply to its own event, created on first use. Failures are only printed with
 * their stack trace, so observers receive nothing and the user sees no message.
 */
package com.cydatro.user.mvvm.viewmodel;

import android.app.Application;

import com.cydatro.config.user.bean.CheckUpdateResult;
import com.cydatro.config.user.bean.SaveInviteResult;
import com.cydatro.lib_common.event.SingleLiveEvent;
import com.cydatro.lib_common.mvvm.viewmodel.BaseViewModel;
import com.cydatro.user.mvvm.model.SettingsModel;

public class SettingsViewModel extends BaseViewModel<SettingsModel> {

    private SingleLiveEvent<CheckUpdateResult> checkUpdateResult;
    private SingleLiveEvent<SaveInviteResult> saveInviteResult;

    public SettingsViewModel(Application application, SettingsModel model) {
        super(application, model);
    }

    public void saveInvite(String inviteId) {
        mModel.saveInvite(inviteId)
                .subscribe(saveInviteResult -> getSaveInviteResult().setValue(saveInviteResult), Throwable::printStackTrace);
    }


    public SingleLiveEvent<SaveInviteResult> getSaveInviteResult() {
        return saveInviteResult = createLiveData(saveInviteResult);
    }

    public SingleLiveEvent<CheckUpdateResult> getCheckUpdateResult() {
        return checkUpdateResult = createLiveData(checkUpdateResult);
    }

    /**
     * The oaid value is forwarded unchanged, and any reply is posted as it is, without checking
     * its content.
     */
    public void checkUpdate(String oaid) {
        mModel.checkUpdate(oaid)
                .subscribe(checkUpdateResult -> getCheckUpdateResult().setValue(checkUpdateResult), Throwable::printStackTrace);
    }
}

/*
 * Binds an invite code, checks for an app update and links to the user center and the About
 * screen. initData locks the invite field when locally stored user details already hold an invited
 * code. Save validates a new code and sends it, and the save result observer locks the field and
 * pops on success. The update check sends the stored oaid to the view model. Its observer compares
 * versions and, when the server's is newer, downloads the APK through UpdateAppManager into a
 * chosen directory and installs it from the callback.
 */
package com.cydatro.user.fragment;

import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;
import com.vector.update_app.service.DownloadService;
import com.cydatro.config.user.bean.UserDetailInfoBean;
import com.cydatro.lib_common.mvvm.view.BaseMvvmFragment;
import com.cydatro.lib_common.util.RouterUtil;
import com.cydatro.user.R;
import com.cydatro.user.databinding.UserFragmentSettingsBinding;
import com.cydatro.user.down.UpdateAppHttpUtil;
import com.cydatro.user.mvvm.ViewModelFactory;
import com.cydatro.user.mvvm.viewmodel.SettingsViewModel;

import java.io.File;

public class SettingsFragment extends BaseMvvmFragment<UserFragmentSettingsBinding, SettingsViewModel> implements View.OnClickListener {

    @Override
    protected Class onBindViewModel() {
        return SettingsViewModel.class;
    }

    @Override
    protected ViewModelProvider.Factory onBindViewModelFactory() {
        return ViewModelFactory.getInstance(mApplication);
    }

    @Override
    protected void initViewObservable() {
        // Status 200 counts as success: the server message is shown, the field is disabled so a
        // later save is refused locally, and the screen closes. Any other non-null result only
        // shows its message.
        mViewModel.getSaveInviteResult().observe(this, result -> {
            if (result != null && result.getStatus() == 200) {
                ToastUtils.showShort(result.getMessage());
                mBinding.inviteText.setFocusable(false);
                mBinding.inviteText.setEnabled(false);
                pop();
            } else if (result != null) {
                ToastUtils.showShort(result.getMessage());
            }

        });

        mViewModel.getCheckUpdateResult().observe(this, result -> {
            if (result != null && result.getResponse() != null) {
                // The server's new_version is compared with the installed version code. Installed
                // 12 against new_version 13 starts a download, while 13 against 13 shows the
                // already-latest toast.
                int newVersionCode = result.getResponse().getNew_version();
                if (AppUtils.getAppVersionCode() < newVersionCode) {
                    Log.e("upd", "正在下载");
                    UpdateAppBean updateAppBean = new UpdateAppBean();
                    updateAppBean.setApkFileUrl(result.getResponse().getApk_file_url());
                    String path;
                    // External storage counts as available when it is mounted or when the primary
                    // external storage is not removable.
                    boolean hasExternalStorage = Environment.getExternalStorageState().equals
                            (Environment.MEDIA_MOUNTED)
                            || !Environment.isExternalStorageRemovable();
                    if (hasExternalStorage) {
                        // 有SD卡
                        try {
                            // getExternalCacheDir can return null, which makes getAbsolutePath
                            // throw. The catch turns that into an empty path, so the public
                            // Downloads directory is used instead.
                            path = mActivity.getExternalCacheDir().getAbsolutePath();
                        } catch (Exception e) {
                            e.printStackTrace();
                            path = "";
                        }
                        if (TextUtils.isEmpty(path)) {
                            path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
                        }
                    } else {
                        // Without usable external storage, the APK goes to the app's internal
                        // cache directory.
                        path = mActivity.getCacheDir().getAbsolutePath();
                    }
                    updateAppBean.setTargetPath(path);
                    updateAppBean.setHttpManager(new UpdateAppHttpUtil());
                    UpdateAppManager.download(mApplication, updateAppBean, new DownloadService.DownloadCallback() {
                        @Override
                        public void onStart() {
                            Log.d(TAG, "onStart() called");
                        }

                        @Override
                        public void onProgress(float progress, long totalSize) {
                            Log.d(TAG, "onProgress() called with: progress = [" + progress + "], totalSize = [" + totalSize + "]");
                        }

                        @Override
                        public void setMax(long totalSize) {
                            Log.d(TAG, "setMax() called with: totalSize = [" + totalSize + "]");
                        }

                        @Override
                        public boolean onFinish(File file) {
                            Log.d(TAG, "onFinish() called with: file = [" + file.getAbsolutePath() + "]");
                            return true;
                        }

                        @Override
                        public void onError(String msg) {
                            Log.e(TAG, "onError() called with: msg = [" + msg + "]");
                        }

                        @Override
                        public boolean onInstallAppAndAppOnForeground(File file) {
                            // When the downloaded file is ready with the app in the foreground, it
                            // is handed to AppUtils.installApp.
                            Log.d(TAG, "onInstallAppAndAppOnForeground() called with: file = [" + file + "]");
                            // app对前台的处理
                            AppUtils.installApp(file);
                            return false;
                        }
                    });
                } else {
                    ToastUtils.showShort("已经是最新版");
                }
            }
        });


    }

    @Override
    protected int onBindLayout() {
        return R.layout.user_fragment_settings;
    }

    @Override
    public void initData() {
        // The stored user details are JSON under "user_detail_info". A missing entry, a missing
        // response or an empty invited code leaves the field editable.
        UserDetailInfoBean infoBean = GsonUtils.fromJson(SPUtils.getInstance().getString("user_detail_info"), UserDetailInfoBean.class);
        if (infoBean != null && infoBean.getResponse() != null && !TextUtils.isEmpty(infoBean.getResponse().getBeinvitedcode())) {
            mBinding.inviteText.setText(infoBean.getResponse().getBeinvitedcode());
            mBinding.inviteText.setFocusable(false);
            mBinding.inviteText.setEnabled(false);
        }
    }

    @Override
    protected void loadView() {
        super.loadView();
        clearStatus();
    }

    @Override
    public void initListener() {
        super.initListener();
        mBinding.back.setOnClickListener(this);
        mBinding.save.setOnClickListener(this);
        mBinding.rlCenter.setOnClickListener(this);
        mBinding.aboutUse.setOnClickListener(this);
        mBinding.rlCheckUpdate.setOnClickListener(this);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected boolean enableSwipeBack() {
        return false;
    }

    @Override
    protected boolean enableSimplebar() {
        return false;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            pop();
        } else if (v.getId() == R.id.save) {
            // A disabled field means a code is already bound, either from initData or from an
            // earlier successful save, so the screen closes without calling the server.
            if (!mBinding.inviteText.isEnabled()) {
                ToastUtils.showShort("您已经绑定邀请码");
                pop();
                return;
            }
            // The trimmed code must be exactly 16 characters; 15 or 17 characters show a prompt to
            // enter a correct code.
            if (mBinding.inviteText.getText().toString().trim().length() != 16) {
                ToastUtils.showShort("请填写正确邀请码");
                return;
            }
            mViewModel.saveInvite(mBinding.inviteText.getText().toString().trim());
        } else if (v.getId() == R.id.rlCenter) {
            // Sending is_cut false with an empty cut_image opens the user center without a cropped
            // image, unlike CutFragment, which sends is_cut true with the cropped image path.
            RouterUtil.navigateTo(mRouter.build("/user/center")
                    .withBoolean("is_cut", false)
                    .withString("cut_image", ""));
        } else if (v.getId() == R.id.aboutUse) {
            RouterUtil.navigateTo(mRouter.build("/user/about_me"));
        } else if (v.getId() == R.id.rlCheckUpdate) {
            // The stored "oaid" value is sent with the update check, and the result arrives
            // through the update observer in initViewObservable.
            mViewModel.checkUpdate(SPUtils.getInstance().getString("oaid"));
        }
    }
}

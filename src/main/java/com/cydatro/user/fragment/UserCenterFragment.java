/*
 * Shows and edits the user's profile: avatar, name, invite code and QQ bind state, filled from the
 * JSON kept in SPUtils under "user_detail_info". Tapping the avatar offers gallery or camera.
 * Either result reaches onActivityResult, which hands a file path to cropPhoto, and cropPhoto
 * routes to "/user/cut_image" with that path. When the fragment is opened with is_cut set and a
 * cut_image path, that file is shown as the avatar and Save uploads it along with the name. The
 * static imagePath carries the chosen or captured path between these calls, and save and bind
 * outcomes come back through CenterViewModel's observables.
 */
package com.cydatro.user.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProvider;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;

import com.alibaba.android.arouter.facade.Postcard;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.IntentUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.lxj.xpopup.XPopup;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.cydatro.config.user.bean.QQLoginInfo;
import com.cydatro.config.user.bean.UserDetailInfoBean;
import com.cydatro.lib_common.extra.GlideApp;
import com.cydatro.lib_common.mvvm.view.BaseMvvmFragment;
import com.cydatro.lib_common.util.FileUriUtils;
import com.cydatro.lib_common.util.RouterUtil;
import com.cydatro.user.R;
import com.cydatro.user.databinding.UserFragmentCenterBinding;
import com.cydatro.user.mvvm.ViewModelFactory;
import com.cydatro.user.mvvm.viewmodel.CenterViewModel;
import com.cydatro.user.view.HeadPopup;

import java.io.File;
import java.util.HashMap;

public class UserCenterFragment extends BaseMvvmFragment<UserFragmentCenterBinding, CenterViewModel> implements View.OnClickListener {
    /**
     * Request codes given to startActivityForResult and matched in onActivityResult to tell
     * gallery results from camera results.
     */
    private static final int PIC = 1;
    private static final int TAKE = 2;
    private static final int CROP = 3;
    private static String headPath;
    /**
     * Static, so the camera target path set in openCamera is still there when the TAKE result
     * arrives. Gallery picks overwrite it.
     */
    private static String imagePath;

    /**
     * Filled by the route injector from the "is_cut" argument. initView only uses cutImage when
     * this is true.
     */
    boolean isCut;

    /**
     * Path of the image to show and upload, taken from the "cut_image" argument. Save sends it
     * whenever it is non-empty, even if isCut is false.
     */
    String cutImage;

    @Override
    protected Class onBindViewModel() {
        return CenterViewModel.class;
    }

    @Override
    protected ViewModelProvider.Factory onBindViewModelFactory() {
        return ViewModelFactory.getInstance(mApplication);
    }

    @Override
    protected void initViewObservable() {
        // A successful head or name save closes this screen; when both succeed, the second pop
        // finds its entry gone and the screen beneath stays.
        mViewModel.getSaveHeadResult().observe(this, result -> {
            if (result.getStatus() == 200) {
                pop();
            }
        });
        mViewModel.getSaveNameResult().observe(this,result->{
            if (result.getStatus() == 200){
                pop();
            }
        });
        // On a successful bind the label is set to the same text that onClick checks, so a second
        // tap only shows a toast.
        mViewModel.getLoginQQ().observe(this,result->{
            if (result.getStatus() == 200){
                mBinding.gotoBind.setText("已绑定");
                ToastUtils.showShort("绑定成功");
                mBinding.rlQQ.setClickable(false);
            }
        });

    }

    @Override
    protected int onBindLayout() {
        return R.layout.user_fragment_center;
    }

    @Override
    protected void initView() {
        // Every later use checks bean and its response for null, so a missing or partial stored
        // profile only leaves fields blank.
        UserDetailInfoBean bean = GsonUtils.fromJson(SPUtils.getInstance().getString("user_detail_info"), UserDetailInfoBean.class);
        // A cut image takes priority over the stored head URL. On Android 10 and later the path is
        // shown through a content URI from FileUriUtils rather than by decoding the file.
        if (isCut && !TextUtils.isEmpty(cutImage)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                mBinding.headImg.setImageURI(FileUriUtils.getImageContentUri(mActivity, cutImage));
            } else
                mBinding.headImg.setImageBitmap(BitmapFactory.decodeFile(cutImage));

        } else if (bean != null && bean.getResponse() != null && !TextUtils.isEmpty(bean.getResponse().getHeadurl())){
            GlideApp.with(mActivity).load(bean.getResponse().getHeadurl()).into(mBinding.headImg);
        }
        // A non-empty stored QQ id marks the account as bound. The invite code is filled only in
        // this branch; the name for every stored user, so a save keeps it.
        if (bean != null && bean.getResponse() != null && !TextUtils.isEmpty(bean.getResponse().getQqid())){
            mBinding.gotoBind.setText("已绑定");
            mBinding.rlQQ.setClickable(false);
            String username = bean.getResponse().getUsername();

            mBinding.userName.setText(username);
            mBinding.inviteCode.setText(bean.getResponse().getInvitecode());
        } else if (bean != null && bean.getResponse() != null) {
            mBinding.userName.setText(bean.getResponse().getUsername());
        }

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        super.initListener();
        mBinding.back.setOnClickListener(this);
        mBinding.save.setOnClickListener(this);
        mBinding.headImg.setOnClickListener(this);
        mBinding.rlQQ.setOnClickListener(this);
        mBinding.rlWeixin.setOnClickListener(this);
    }

    @Override
    protected void loadView() {
        super.loadView();
        clearStatus();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            pop();
        } else if (v.getId() == R.id.save) {
            // The head upload starts before the name check, so an over-long name still sends the
            // head image but skips the name save.
            if (!TextUtils.isEmpty(cutImage)){
                mViewModel.saveHeadImage(cutImage);
            }

            // The limit is ten characters after trimming. For example, " abcdefghijk " trims to 11
            // characters and is rejected.
            if (mBinding.userName.getText().toString().trim().length() > 10){
                ToastUtils.showShort("名字太长");
                return;
            }

            mViewModel.saveUserName(mBinding.userName.getText().toString().trim());

        } else if (v.getId() == R.id.headImg) {
            // The popup reports its choice: HeadPopup.PIC opens the gallery, and any other type
            // opens the camera.
            HeadPopup popup = new HeadPopup(getContext());
            popup.setListener((type) -> {
                if (type == HeadPopup.PIC) {
                    openPic();
                } else {
                    openCamera();
                }
            });
            new XPopup.Builder(getContext())
                    .asCustom(popup)
                    .show();
        } else if (v.getId() == R.id.rlQQ){
            // The label text serves as the bound flag; it is set by initView from a stored QQ id
            // or by the bind observer.
            if (mBinding.gotoBind.getText().toString().equals("已绑定")){
                ToastUtils.showShort("您已绑定");
                return;
            }
            Platform plat = ShareSDK.getPlatform(QQ.NAME);
            plat.setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    // The authorised platform's stored data is parsed into QQLoginInfo. Its
                    // nickname replaces the name field before the bind request is sent.
                    QQLoginInfo info = GsonUtils.fromJson(platform.getDb().exportData() , QQLoginInfo.class);
                    Log.e("zdh",info.getNickname());
                    mBinding.userName.setText(info.getNickname());
                    mViewModel.loginQq(info);

                }

                @Override
                public void onError(Platform platform, int i, Throwable throwable) {
                    ToastUtils.showShort("登录失败");
                }

                @Override
                public void onCancel(Platform platform, int i) {
                    ToastUtils.showShort("已取消登录");
                }
            });
                // Starts QQ authorisation; the outcome arrives through one of the three listener
                // callbacks above.
                plat.authorize();
        }else if (v.getId() == R.id.rlWeixin){
            ToastUtils.showShort("待开发");
        }
    }


    public void openPic() {
        // Only storage write permission is requested. Once it is granted, a content picker opens
        // for any image type.
        new RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(granted -> {
            if (granted) {
                // 全部同意后调用
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.setType("image/*");
                startActivityForResult(i, PIC);
            } else {
                // 存在被拒绝的权限
                ToastUtils.showShort("请开启读写权限,进行头像存储");
            }
        });
    }

    public void openCamera() {//拍照
        new RxPermissions(this).request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(granted -> {
            if (granted) {
                // 全部同意后调用
                imagePath = PathUtils.getExternalAppDataPath() + "/head.jpg";
                // Android 10 及以上使用getImageContentUri 代替 Uri.fromFile(file)
                FileUtils.createFileByDeleteOldFile(imagePath);
                // head.jpg was deleted and recreated just above, so every capture writes to the
                // same fixed file.
                File file = new File(imagePath);
                Uri imageUri;
                // The capture target URI depends on the OS version: a content URI on Android 10
                // and later, a FileProvider URI on 7 to 9, and a plain file URI below 7.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {//Android 10
                    imageUri = FileUriUtils.getImageContentUri(mActivity, imagePath);
                } else {
                    //适配android N Uri报错问题
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        imageUri = FileProvider.getUriForFile(mActivity, "com.cydatro.gameskin.my_provider", file);
                    } else {
                        imageUri = Uri.fromFile(file);
                    }
                }
                Intent captureIntent = IntentUtils.getCaptureIntent(imageUri);
                startActivityForResult(captureIntent, TAKE);
            } else {
                // 存在被拒绝的权限
                ToastUtils.showShort("请开启读写及拍照权限,进行头像设置");
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent result) {
        Log.e("zdh", "result" + requestCode + ", " + resultCode);
        // The gallery URI is turned into a file path and kept in
        // imagePath; a URI that gives no file is ignored.
        if (requestCode == PIC && resultCode == Activity.RESULT_OK && result != null) {//图库回调
            File file = UriUtils.uri2File(result.getData());
            if (file == null) {
                return;
            }
            String path = file.getAbsolutePath();
            imagePath = path;
            cropPhoto(path);
        } else if (requestCode == TAKE && resultCode == Activity.RESULT_OK) {
            cropPhoto(imagePath);
        }
    }


    /**
     * Reads the rotation degree and loads a bitmap from the path, choosing a content URI on
     * Android 10 and later and a direct file decode below that.
     */
    public void cropPhoto(String path) {
        int rotate = ImageUtils.getRotateDegree(path);

        Bitmap bitmap;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {//Android 10
            bitmap = FileUriUtils.getBitmapFromUri(mActivity, FileUriUtils.getImageContentUri(mActivity,path));
        } else {
            bitmap = BitmapFactory.decodeFile(path);
        }
        ImageUtils.rotate(bitmap, rotate, bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        // Only the path travels on, under the same "cut_image" key this fragment reads back when
        // it is reopened.
        Postcard postcard = mRouter.build("/user/cut_image")
                .withString("cut_image", path);
        RouterUtil.navigateToPopCurrent(postcard);
    }

    @Override
    protected boolean enableSwipeBack() {
        // Both overrides return false, turning off these base-fragment options for this screen.
        return false;
    }

    @Override
    protected boolean enableSimplebar() {
        return false;
    }
}

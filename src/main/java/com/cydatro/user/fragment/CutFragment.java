/*
 * Shows an image for cropping and hands the cropped result to the user center. The image path
 * arrives as the "cut_image" argument, injected into imagePath. initView loads that image, cancel
 * pops back, and confirm asks the image view for a cut file. Confirm then navigates to
 * /user/center with is_cut true and the new path, replacing this screen.
 */
package com.cydatro.user.fragment;

import android.graphics.BitmapFactory;
import android.os.Build;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.cydatro.lib_common.mvvm.view.BaseMvvmFragment;
import com.cydatro.lib_common.util.FileUriUtils;
import com.cydatro.lib_common.util.RouterUtil;
import com.cydatro.user.R;
import com.cydatro.user.databinding.CutFragmentBinding;
import com.cydatro.user.mvvm.ViewModelFactory;
import com.cydatro.user.mvvm.viewmodel.CutViewModel;

import me.yokeyword.fragmentation.ISupportFragment;

public class CutFragment extends BaseMvvmFragment<CutFragmentBinding, CutViewModel> implements View.OnClickListener {
    @Override
    protected int onBindLayout() {
        return R.layout.cut_fragment;
    }

    @Override
    public Class<CutViewModel> onBindViewModel() {
        return CutViewModel.class;
    }

    @Override
    protected void loadView() {
        super.loadView();
        clearStatus();
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return ViewModelFactory.getInstance(mApplication);
    }

    @Override
    public void initView() {
        // From Android Q on, the file path is turned into a media content URI for the view; older
        // versions decode the file straight into a bitmap.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            mBinding.image.setImageUri(FileUriUtils.getImageContentUri(mActivity, imagePath));
        } else {
            mBinding.image.setImage(BitmapFactory.decodeFile(imagePath));
        }
    }

    @Override
    public void initViewObservable() {

    }

    @Override
    public void initListener() {
        super.initListener();
        mBinding.cancel.setOnClickListener(this);
        mBinding.confirm.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    protected boolean enableSwipeBack() {
        return false;
    }

    @Override
    protected boolean enableSimplebar() {
        return false;
    }

    /**
     * initView and onClick both read this path, so it must be set from the cut_image argument
     * before either runs.
     */
    @Autowired(name = "cut_image")
    String imagePath;

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.cancel) {
            pop();
        } else if (v.getId() == R.id.confirm) {
            // The image view writes the cropped image and returns its path, which becomes the
            // cut_image extra sent to the user center.
            String cutImagePath = mBinding.image.getCutImagePath(imagePath);
            // SINGLETOP lets an existing user center on top of the stack be reused instead of
            // stacking another one.
            RouterUtil.navigateToPopCurrent(mRouter.build("/user/center")
                    .withBoolean("is_cut", true)
                    .withString("cut_image", cutImagePath), ISupportFragment.SINGLETOP);
        }
    }
}

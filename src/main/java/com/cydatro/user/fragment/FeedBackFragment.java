/*
 * Collects a feedback text and submits it through the view model. A click on commit checks the
 * input and calls postFeedBack. The view model's feedback LiveData then drives the outcome, while
 * back pops directly. Each time the fragment becomes visible, the status bar is made transparent
 * with dark mode.
 */
package com.cydatro.user.fragment;

import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ToastUtils;
import com.wuhenzhizao.titlebar.statusbar.StatusBarUtils;
import com.cydatro.lib_common.mvvm.view.BaseMvvmFragment;
import com.cydatro.lib_common.util.ToastUtil;
import com.cydatro.user.R;
import com.cydatro.user.databinding.UserFragmentFeedbackBinding;
import com.cydatro.user.mvvm.ViewModelFactory;
import com.cydatro.user.mvvm.viewmodel.FeedBackViewModel;

public class FeedBackFragment extends BaseMvvmFragment<UserFragmentFeedbackBinding, FeedBackViewModel> implements View.OnClickListener {


    @Override
    protected Class onBindViewModel() {
        return FeedBackViewModel.class;
    }

    @Override
    protected ViewModelProvider.Factory onBindViewModelFactory() {
        return ViewModelFactory.getInstance(mApplication);
    }

    @Override
    protected void initView() {

    }


    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        Window window = mActivity.getWindow();
        if (window == null) return;
        StatusBarUtils.transparentStatusBar(window);
        StatusBarUtils.setDarkMode(window);
    }

    @Override
    protected void initViewObservable() {
        mViewModel.getFeedBackBean().observe(this, feedBackBean -> {
            // A success toast appears only for a non-null result with status 200. The fragment
            // still pops after any result, including null or a failure.
            if (feedBackBean!=null&&feedBackBean.status==200){
                ToastUtil.showToast("反馈成功!");
            }
            pop();
        });
    }

    @Override
    protected int onBindLayout() {
        return R.layout.user_fragment_feedback;
    }

    @Override
    public void initListener() {
        super.initListener();
        mBinding.commit.setOnClickListener(this);
        mBinding.back.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    protected void loadView() {
        super.loadView();
        clearStatus();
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
        if (v.getId() == R.id.commit) {
            // Input made only of spaces, such as "   ", trims to empty and is rejected with a
            // prompt to enter feedback.
            if (TextUtils.isEmpty(mBinding.feedbackText.getText().toString().trim())){
                ToastUtils.showShort("请输入反馈内容");
                return;
            }
            // The emptiness check uses the trimmed text, but the untrimmed text is what gets sent.
            mViewModel.postFeedBack(mBinding.feedbackText.getText().toString());
        } else if (v.getId() == R.id.back) {

            pop();
        }
    }
}

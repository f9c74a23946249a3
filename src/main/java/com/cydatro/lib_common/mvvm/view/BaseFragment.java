/*
 * Builds a fragment's view in two layers. onCreateView puts the subclass layout into the content
 * stub of common_layout_root and binds it. onViewCreated then injects route arguments, adds the
 * optional title bar and the LoadSir status layer, and runs initParam and loadView. The status
 * methods switch between the registered LoadSir callbacks over the bound content. The loading view
 * is posted 300 ms late on its own handler, so clearStatus or any other status call cancels it.
 * Both handlers are emptied when the view is destroyed.
 */
package com.cydatro.lib_common.mvvm.view;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.wuhenzhizao.titlebar.statusbar.StatusBarUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.cydatro.lib_common.R;

/**
 * 描述: 标准的基础 Fragment, the twin of BaseActivity: common_layout_root with the simple bar and
 * the LoadSir status views over the bound content.
 */
public abstract class BaseFragment<V extends ViewDataBinding> extends SupportFragment implements BaseView {

    protected final String TAG = getClass().getSimpleName();

    /**
     * Stays null when enableSimplebar returns false, so setSimpleBarBg then throws a
     * NullPointerException.
     */
    protected CommonTitleBar mSimpleTitleBar;

    /**
     * Built in onViewCreated; the status methods need it, so they must not run before the view
     * exists.
     */
    protected LoadService mBaseLoadService;

    /**
     * Kept separate from mHandler, so cancelling a queued loading view never drops work that a
     * subclass posted.
     */
    private final Handler mLoadingHandler = new Handler(Looper.getMainLooper());

    /**
     * Its pending messages are removed when the view is destroyed.
     */
    protected Handler mHandler = new Handler(Looper.getMainLooper());

    protected ARouter mRouter = ARouter.getInstance();

    protected V mBinding;

    /**
     * The root view (common_layout_root).
     */
    protected View mView;

    protected FragmentActivity mActivity;

    protected Application mApplication;

    /**
     * 加载布局; the layout's root must carry the binding tag "layout/<name>_0".
     */
    protected abstract int onBindLayout();

    /**
     * 是否支持滑动返回
     */
    protected boolean enableSwipeBack() {
        return true;
    }

    /**
     * 是否显示SimpleBar
     */
    protected boolean enableSimplebar() {
        // Returning false leaves vs_bar uninflated and the content unshifted, and setTitle then
        // throws.
        return true;
    }

    /**
     * 初始化传递过来的参数 (route arguments are injected before this runs)
     */
    protected void initParam() {

    }

    /**
     * 初始化布局
     */
    protected abstract void initView();

    /**
     * 初始化监听
     */
    public void initListener() {

    }

    /**
     * 初始化数据
     */
    public abstract void initData();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mActivity = requireActivity();
        mApplication = mActivity.getApplication();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.common_layout_root, container, false);
        ViewStub vs = mView.findViewById(R.id.vs_content);
        vs.setLayoutResource(onBindLayout());
        // The binding is taken from the stub's inflated view, so the content stays inside the
        // shared root.
        mBinding = DataBindingUtil.bind(vs.inflate());
        // Returns the shared root, not the binding's root, so the bar and status layers surround
        // the content.
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // As in BaseActivity: injection before initParam, the bar and mBaseLoadService before
        // loadView.
        mRouter.inject(this);
        initCommonView();
        initParam();
        loadView();
    }

    /**
     * Fills the view: initView, initListener, then initData.
     */
    protected void loadView() {
        // BaseMvvmFragment overrides loadView to create and observe its view model first, and then
        // calls this.
        initView();
        initListener();
        initData();
    }

    private void initCommonView() {
        ViewGroup.MarginLayoutParams layoutParams = null;
        if (enableSimplebar()) {
            ViewStub vsBar = mView.findViewById(R.id.vs_bar);
            vsBar.setLayoutResource(R.layout.common_layout_simplebar);
            mSimpleTitleBar = vsBar.inflate().findViewById(R.id.ctb_simple);
            initSimpleBar(mSimpleTitleBar);
            // Content starts below the bar (and the status bar, when it is transparent).
            layoutParams = new FrameLayout.LayoutParams((ViewGroup.MarginLayoutParams) mBinding.getRoot().getLayoutParams());
            int statusBarHeight = 0;
            if (StatusBarUtils.supportTransparentStatusBar()) {
                statusBarHeight = BarUtils.getStatusBarHeight();
            }
            // For example, a 144 px bar height and a 72 px status bar give a 216 px top margin;
            // without transparent status bar support the margin is 144 px.
            layoutParams.topMargin = getResources().getDimensionPixelOffset(R.dimen.simpleBarHeight) + statusBarHeight;
        }
        // The show methods pick callbacks by the class of each getter's result, so each getter
        // must keep returning the class registered here.
        LoadSir.Builder loadSirBuilder = new LoadSir.Builder()
                .addCallback(getInitStatus())
                .addCallback(getEmptyStatus())
                .addCallback(getErrorStatus())
                .addCallback(getLoadingStatus())
                .setDefaultCallback(getInitStatus().getClass());
        // CollectionUtils.isEmpty treats null as empty, so having no extras adds nothing;
        // getExtraStatus is called twice and should return the same contents both times.
        if (!CollectionUtils.isEmpty(getExtraStatus())) {
            for (Callback callback : getExtraStatus()) {
                loadSirBuilder.addCallback(callback);
            }
        }
        // The bound content root is the target, with the shifted params when the bar is on; the
        // reload listener is onReload.
        mBaseLoadService = loadSirBuilder.build().register(mBinding.getRoot(), layoutParams, this::onReload);
        mBaseLoadService.showSuccess();
    }

    /**
     * LEFT_BACK shows iv_back, which pops this fragment; LEFT_ICON shows onBindBarLeftIcon in
     * iv_left, which calls onLeftIconClick. The title is set with setTitle.
     */
    private void initSimpleBar(CommonTitleBar simpleBar) {
        // onBindBarLeftStyle is asked up to twice; any style other than these two leaves the left
        // views untouched.
        if (onBindBarLeftStyle() == SimpleBarStyle.LEFT_BACK) {
            View ivBack = simpleBar.getLeftCustomView().findViewById(R.id.iv_back);
            ivBack.setVisibility(View.VISIBLE);
            ivBack.setOnClickListener(v -> pop());
        } else if (onBindBarLeftStyle() == SimpleBarStyle.LEFT_ICON && onBindBarLeftIcon() != null) {
            ImageView ivLeft = simpleBar.getLeftCustomView().findViewById(R.id.iv_left);
            ivLeft.setVisibility(View.VISIBLE);
            // onBindBarLeftIcon is called again and unboxed here, so it must return the same
            // non-null id as in the check.
            ivLeft.setImageResource(onBindBarLeftIcon());
            ivLeft.setOnClickListener(this::onLeftIconClick);
        }
    }

    protected SimpleBarStyle onBindBarLeftStyle() {
        return SimpleBarStyle.LEFT_BACK;
    }

    protected Integer onBindBarLeftIcon() {
        return null;
    }

    protected void onLeftIconClick(View v) {
    }

    protected void setSimpleBarBg(@ColorInt int color) {
        mSimpleTitleBar.setBackgroundColor(color);
    }

    /**
     * Shows title in the bar's centre; the bar must be enabled.
     */
    protected void setTitle(String title) {
        // Checked first, so a disabled bar fails with this message instead of a
        // NullPointerException on mSimpleTitleBar.
        if (!enableSimplebar()) {
            throw new IllegalStateException("导航栏中不可用,请设置enableSimplebar为true");
        }
        TextView tvTitle = mSimpleTitleBar.getCenterCustomView().findViewById(R.id.tv_title);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(title);
    }

    /**
     * 显示初始化视图
     */
    public void showInitView() {
        // Clearing first cancels a loading view that is still waiting out its delay, so it cannot
        // cover this status later.
        clearStatus();
        mBaseLoadService.showCallback(getInitStatus().getClass());
    }

    /**
     * 显示错误视图
     */
    public void showErrorView() {
        clearStatus();
        mBaseLoadService.showCallback(getErrorStatus().getClass());
    }

    /**
     * 显示空视图
     */
    public void showEmptyView() {
        clearStatus();
        mBaseLoadService.showCallback(getEmptyStatus().getClass());
    }

    /**
     * 显示加载视图, after 300 ms unless a status call comes first (so quick loads never flash).
     *
     * @param loadTip 提示文本,为 null 时隐藏
     */
    public void showLoadingView(String loadTip) {
        // Drops a loading view that is already queued, so repeated calls restart the wait instead
        // of stacking posts.
        mLoadingHandler.removeCallbacksAndMessages(null);
        mBaseLoadService.showSuccess();
        // The tip is written into the loading callback's own view through this transport; a
        // loading layout without tv_tip fails here.
        mBaseLoadService.setCallBack(getLoadingStatus().getClass(), (context, view) -> {
            TextView tvTip = view.findViewById(R.id.tv_tip);
            if (tvTip == null) {
                throw new IllegalStateException(getLoadingStatus().getClass() + "必须带有显示提示文本的TextView,且id为R.id.tv_tip");
            }
            if (loadTip == null) {
                tvTip.setVisibility(View.GONE);
            } else {
                tvTip.setVisibility(View.VISIBLE);
                tvTip.setText(loadTip);
            }
        });
        // Example: a call at 0 ms followed by clearStatus at 120 ms leaves only the content; with
        // no other status call by 300 ms, the loading view appears.
        mLoadingHandler.postDelayed(() -> mBaseLoadService.showCallback(getLoadingStatus().getClass()), 300);
    }

    /**
     * 清除状态: shows the content again.
     */
    public void clearStatus() {
        mLoadingHandler.removeCallbacksAndMessages(null);
        mBaseLoadService.showSuccess();
    }

    /**
     * Retry from a status view clears the status and reruns initData.
     */
    protected void onReload(View view) {
        clearStatus();
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mHandler.removeCallbacksAndMessages(null);
        // A pending loading post would otherwise call showCallback on the load service of a
        // destroyed view.
        mLoadingHandler.removeCallbacksAndMessages(null);
    }
}

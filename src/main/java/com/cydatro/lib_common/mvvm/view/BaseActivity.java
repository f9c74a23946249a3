/*
 * Base screen that inflates a shared root layout, puts the subclass's data-bound content in a
 * stub, adds an optional title bar and wraps the content in LoadSir status views. onCreate runs a
 * fixed order: bind the layout, register with EventBus, inject router fields, build the common
 * views, then call initParam, initView, initListener and initData. Subclasses shape the bar
 * through the onBindBar hooks and switch between init, empty, error and loading views through the
 * show methods. showLoadingView delays the loading view by 300 ms, and clearStatus and the other
 * show methods cancel that pending post. Disposables handed to accept are collected and cleared on
 * back while loading and on destroy.
 */
package com.cydatro.lib_common.mvvm.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.wuhenzhizao.titlebar.statusbar.StatusBarUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.cydatro.lib_common.R;
import com.cydatro.lib_common.bean.NavigateBean;
import com.cydatro.lib_common.event.ActivityEvent;
import com.cydatro.lib_common.mvvm.view.status.LoadingStatus;
import com.cydatro.lib_common.util.RouterUtil;
import com.cydatro.lib_common.widget.MyAnimator;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述: 标准的基础 Activity
 */
public abstract class BaseActivity extends SupportActivity implements BaseView, Consumer<Disposable> {

    protected static final String TAG = "BaseActivity";

    /**
     * Assigned in initCommonView only when enableSimplebar() returns true; the bar setters below
     * depend on it.
     */
    protected CommonTitleBar mSimpleTitleBar;

    /**
     * Built in initCommonView during onCreate; the status methods and onBackPressedSupport use it,
     * so they must not run before onCreate.
     */
    protected LoadService mBaseLoadService;
    /**
     * Main-looper handler used only for the delayed loading view; removing its messages cancels a
     * loading view that has not appeared yet.
     */
    private Handler mLoadingHandler = new Handler(Looper.getMainLooper());

    /**
     * Collects subscriptions passed to accept; cleared on back while loading and in onDestroy.
     */
    protected CompositeDisposable mDisposables = new CompositeDisposable();

    /**
     * Bound to the looper of the thread that creates the activity; onDestroy removes all its
     * pending messages.
     */
    protected Handler mHandler = new Handler();

    /**
     * Shared ARouter instance, used in onCreate to inject routed fields into this activity.
     */
    protected ARouter mRouter = ARouter.getInstance();

    /**
     * Stays null when onBindLayout returns -1; initCommonView then uses an empty FrameLayout as
     * the content.
     */
    protected ViewDataBinding mBinding;

    /**
     * 加载布局
     *
     * @return 布局ID
     */
    protected int onBindLayout() {
        // -1 means no layout: onCreate leaves the content stub uninflated and mBinding null.
        return -1;
    }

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
        // When this is false, no title bar is inflated, and setTitle, setBarTextColor and
        // setBarBackIconRes throw IllegalStateException.
        return true;
    }

    /**
     * 初始化传递过来的参数
     */
    protected void initParam() {

    }

    /**
     * 初始化布局
     */
    public abstract void initView();

    /**
     * 初始化监听
     */
    public void initListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The root layout must contain the vs_content and vs_bar stubs that are looked up below.
        setContentView(R.layout.common_layout_root);
        ViewStub vs = findViewById(R.id.vs_content);
        // onBindLayout is called twice here, so it should return the same id each time.
        if (onBindLayout() != -1) {
            vs.setLayoutResource(onBindLayout());
            // The binding's root is the inflated stub content, and that root becomes the view
            // LoadSir wraps.
            mBinding = DataBindingUtil.bind(vs.inflate());
        }
        // Paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
        // Injection runs before initParam, so routed fields are already filled when subclasses
        // read them.
        mRouter.inject(this);
        // Common views must exist before initView and initData, because those may call the status
        // or bar methods that use mBaseLoadService and mSimpleTitleBar.
        initCommonView();
        initParam();
        initView();
        initListener();
        initData();
    }

    @Override
    public void accept(Disposable disposable) throws Exception {
        // Lets the activity act as a Consumer of Disposable for Rx, so each subscription handed in
        // is kept for later clearing.
        mDisposables.add(disposable);
    }

    /**
     * Builds the shared parts: the content view, the optional title bar, and the LoadSir wrapper
     * with its status callbacks.
     */
    private void initCommonView() {
        // Without a bound layout, LoadSir wraps an empty view put in front of the vs_content stub.
        View content = mBinding != null ? mBinding.getRoot() : new FrameLayout(this);
        if (mBinding == null) {
            ViewStub vs = findViewById(R.id.vs_content);
            ((ViewGroup) vs.getParent()).addView(content, 0, vs.getLayoutParams());
        }
        // Inflates the simple bar into vs_bar and hands it to initSimpleBar, which applies the bar
        // hooks.
        if (enableSimplebar()) {
            ViewStub vsBar = findViewById(R.id.vs_bar);
            vsBar.setLayoutResource(R.layout.common_layout_simplebar);
            mSimpleTitleBar = vsBar.inflate().findViewById(R.id.ctb_simple);
            initSimpleBar(mSimpleTitleBar);
        }

        // The init status is both registered and used as the default by class; getInitStatus is
        // called twice, so both calls should return the same callback type.
        LoadSir.Builder loadSirBuilder = new LoadSir.Builder()
                .addCallback(getInitStatus())
                .addCallback(getEmptyStatus())
                .addCallback(getErrorStatus())
                .addCallback(getLoadingStatus())
                .setDefaultCallback(getInitStatus().getClass());
        // A null or empty extra list adds nothing; otherwise the extra callbacks are added after
        // the four standard ones.
        if (!CollectionUtils.isEmpty(getExtraStatus())) {
            for (Callback callback : getExtraStatus()) {
                loadSirBuilder.addCallback(callback);
            }
        }
        // Null params let LoadSir keep the content's own params; with a bar, the wrapper gets a
        // top margin so it sits below it.
        ViewGroup.MarginLayoutParams layoutParams = null;
        if (enableSimplebar()) {
            // Copies the content's current params as margin params; the cast expects content to
            // carry MarginLayoutParams.
            layoutParams = new FrameLayout.LayoutParams((ViewGroup.MarginLayoutParams) content.getLayoutParams());
            int statusBarHeight = 0;
            // The status bar height is added only when transparent status bars are supported, e.g.
            // a 50 px bar plus a 24 px status bar gives topMargin 74 px, otherwise 50 px.
            if (StatusBarUtils.supportTransparentStatusBar()) {
                statusBarHeight = BarUtils.getStatusBarHeight();
            }
            layoutParams.topMargin = getResources().getDimensionPixelOffset(R.dimen.simpleBarHeight) + statusBarHeight;
        }
        // LoadSir wraps the content view, and a retry on a status view calls onReload.
        mBaseLoadService = loadSirBuilder.build().register(content, layoutParams, this::onReload);
        // Shows the content at once instead of the default init status view.
        mBaseLoadService.showSuccess();
    }

    /**
     * 初始化导航栏
     */
    protected void initSimpleBar(CommonTitleBar simpleBar) {
        // 中间视图
        if (onBindBarCenterStyle() == SimpleBarStyle.CENTER_TITLE) {
            // Index 0 is the title and index 1 the subtitle; a null, empty or blank entry leaves
            // that view hidden.
            String[] titles = onBindBarTitleText();
            if (titles != null && titles.length > 0) {
                if (titles[0] != null && titles[0].trim().length() > 0) {
                    TextView tvTitle = simpleBar.getCenterCustomView().findViewById(R.id.tv_title);
                    tvTitle.setVisibility(View.VISIBLE);
                    tvTitle.setText(titles[0]);
                }
                if (titles.length > 1 && titles[1] != null && titles[1].trim().length() > 0) {
                    TextView tvSubTitle = simpleBar.getCenterCustomView().findViewById(R.id.tv_subtitle);
                    tvSubTitle.setVisibility(View.VISIBLE);
                    tvSubTitle.setText(titles[1]);
                }
            }
        } else if (onBindBarCenterStyle() == SimpleBarStyle.CENTER_CUSTOME) {
            View centerCustome = onBindBarCenterCustome();
            if (centerCustome != null) {
                ViewGroup flCenter = simpleBar.getCenterCustomView().findViewById(R.id.fl_custome);
                flCenter.setVisibility(View.VISIBLE);
                // The hook is called again here, so a hook that builds a new view on each call
                // adds that new view, not the one checked for null.
                flCenter.addView(onBindBarCenterCustome(), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
        // 左侧视图
        if (onBindBarLeftStyle() == SimpleBarStyle.LEFT_BACK) {
            // Shows the back arrow, replacing its image when onBindBarBackIcon returns an id;
            // clicks go to onSimpleBackClick.
            ImageView imageView = simpleBar.getLeftCustomView().findViewById(R.id.iv_back);
            if (onBindBarBackIcon() != null) {
                imageView.setImageResource(onBindBarBackIcon());
            }
            imageView.setVisibility(View.VISIBLE);
            imageView.setOnClickListener(v -> {
                        onSimpleBackClick();
                    }
            );
        } else if (onBindBarLeftStyle() == SimpleBarStyle.LEFT_BACK_TEXT) {
            // Shows both the back arrow and the back text, each routed to onSimpleBackClick, and
            // keeps the layout's arrow image.
            View imageView = simpleBar.getLeftCustomView().findViewById(R.id.iv_back);
            imageView.setVisibility(View.VISIBLE);
            imageView.setOnClickListener(v -> onSimpleBackClick());

            View textView = simpleBar.getLeftCustomView().findViewById(R.id.tv_back);
            textView.setVisibility(View.VISIBLE);
            textView.setOnClickListener(v -> onSimpleBackClick());
        } else if (onBindBarLeftStyle() == SimpleBarStyle.LEFT_ICON && onBindBarLeftIcon() != null) {
            // LEFT_ICON shows nothing when onBindBarLeftIcon returns null; otherwise clicks go to
            // onLeftIconClick.
            ImageView imageView = simpleBar.getLeftCustomView().findViewById(R.id.iv_left);
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(onBindBarLeftIcon());
            imageView.setOnClickListener(this::onLeftIconClick);
        }
        // 右侧视图
        switch (onBindBarRightStyle()) {
            // Styles with no case here leave the right side empty.
            case RIGHT_TEXT:
                String[] rightText = onBindBarRightText();
                // A null or empty array shows nothing; entry 0 feeds tv1_right and onRight1Click,
                // entry 1 feeds tv2_right and onRight2Click.
                if (rightText == null || rightText.length == 0) {
                    break;
                }
                if (rightText[0] != null && rightText[0].trim().length() > 0) {
                    TextView tv1Right = simpleBar.getRightCustomView().findViewById(R.id.tv1_right);
                    tv1Right.setVisibility(View.VISIBLE);
                    tv1Right.setText(rightText[0]);
                    tv1Right.setOnClickListener(this::onRight1Click);
                }
                if (rightText.length > 1 && rightText[1] != null && rightText[1].trim().length() > 0) {
                    TextView tv2Right = simpleBar.getRightCustomView().findViewById(R.id.tv2_right);
                    tv2Right.setVisibility(View.VISIBLE);
                    tv2Right.setText(rightText[1]);
                    tv2Right.setOnClickListener(this::onRight2Click);
                }
                break;
            case RIGHT_ICON:
                Integer[] rightIcons = onBindBarRightIcon();
                if (rightIcons == null || rightIcons.length == 0) {
                    break;
                }
                // Null icon entries are skipped, so {null, id} shows only the second icon.
                if (rightIcons[0] != null) {
                    ImageView iv1Right = simpleBar.getRightCustomView().findViewById(R.id.iv1_right);
                    iv1Right.setVisibility(View.VISIBLE);
                    iv1Right.setImageResource(rightIcons[0]);
                    iv1Right.setOnClickListener(this::onRight1Click);
                }
                if (rightIcons.length > 1 && rightIcons[1] != null) {
                    ImageView iv2Right = simpleBar.getRightCustomView().findViewById(R.id.iv2_right);
                    iv2Right.setVisibility(View.VISIBLE);
                    iv2Right.setImageResource(rightIcons[1]);
                    iv2Right.setOnClickListener(this::onRight2Click);
                }
                break;
            case RIGHT_CUSTOME:
                View rightCustome = onBindBarRightCustome();
                if (rightCustome != null) {
                    ViewGroup flRight = simpleBar.getRightCustomView().findViewById(R.id.fl_custome);
                    flRight.setVisibility(View.VISIBLE);
                    // As with the center view, the hook is called a second time here for the view
                    // that is added.
                    flRight.addView(onBindBarRightCustome(), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                }
                break;
        }
    }

    protected View onBindBarCenterCustome() {
        return null;
    }

    protected SimpleBarStyle onBindBarRightStyle() {
        // With these defaults and every content hook returning null, the bar shows only the back
        // arrow.
        return SimpleBarStyle.RIGHT_ICON;
    }

    protected SimpleBarStyle onBindBarLeftStyle() {
        return SimpleBarStyle.LEFT_BACK;
    }

    protected SimpleBarStyle onBindBarCenterStyle() {
        return SimpleBarStyle.CENTER_TITLE;
    }

    protected String[] onBindBarTitleText() {
        return null;
    }

    protected String[] onBindBarRightText() {
        return null;
    }

    protected Integer[] onBindBarRightIcon() {
        return null;
    }


    protected View onBindBarRightCustome() {
        return null;
    }

    protected Integer onBindBarBackIcon() {
        // Returning a drawable id replaces the back arrow image; null keeps the layout's image.
        return null;
    }

    protected Integer onBindBarLeftIcon() {
        return null;
    }

    protected void onRight1Click(View v) {
    }

    protected void onRight2Click(View v) {
    }

    protected void onLeftIconClick(View v) {
    }

    public void onSimpleBackClick() {
        // Default back action closes the activity; the back arrow and back text both call it.
        finish();
    }

    protected void setSimpleBarBg(@ColorInt int color) {
        // Uses mSimpleTitleBar, which is set only when enableSimplebar() is true.
        mSimpleTitleBar.setBackgroundColor(color);
    }


    protected void setTitle(String[] titles) {
        // Can be called after onCreate; blank entries leave the current text and visibility as
        // they were instead of hiding them.
        if (!enableSimplebar()) {
            throw new IllegalStateException("导航栏中不可用,请设置enableSimplebar为true");
        }
        if (onBindBarCenterStyle() != SimpleBarStyle.CENTER_TITLE) {
            throw new IllegalStateException("导航栏中间布局不为标题类型,请设置onBindBarCenterStyle(SimpleBarStyle.CENTER_TITLE)");
        }
        if (titles != null && titles.length > 0) {
            if (titles.length > 0 && titles[0] != null && titles[0].trim().length() > 0) {
                TextView tvTitle = mSimpleTitleBar.getCenterCustomView().findViewById(R.id.tv_title);
                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.setText(titles[0]);
            }
            if (titles.length > 1 && titles[1] != null && titles[1].trim().length() > 0) {
                TextView tvSubTitle = mSimpleTitleBar.getCenterCustomView().findViewById(R.id.tv_subtitle);
                tvSubTitle.setVisibility(View.VISIBLE);
                tvSubTitle.setText(titles[1]);
            }
        }
    }

    protected void setBarTextColor(@ColorInt int color) {
        if (!enableSimplebar()) {
            throw new IllegalStateException("导航栏中不可用,请设置enableSimplebar为true");
        }
        // Sets the color on all five text views, whether or not they are shown.
        TextView tvBack = mSimpleTitleBar.getLeftCustomView().findViewById(R.id.tv_back);
        tvBack.setTextColor(color);

        TextView tvTitle = mSimpleTitleBar.getCenterCustomView().findViewById(R.id.tv_title);
        tvTitle.setTextColor(color);
        TextView tvSubTitle = mSimpleTitleBar.getCenterCustomView().findViewById(R.id.tv_subtitle);
        tvSubTitle.setTextColor(color);

        TextView tv1Right = mSimpleTitleBar.getRightCustomView().findViewById(R.id.tv1_right);
        tv1Right.setTextColor(color);
        TextView tv2Right = mSimpleTitleBar.getRightCustomView().findViewById(R.id.tv2_right);
        tv2Right.setTextColor(color);
    }

    protected void setBarBackIconRes(@DrawableRes int iconRes) {
        if (!enableSimplebar()) {
            throw new IllegalStateException("导航栏中不可用,请设置enableSimplebar为true");
        }
        // Changes only the image; visibility and the click handler set in initSimpleBar stay as
        // they were.
        ImageView ivBack = mSimpleTitleBar.getLeftCustomView().findViewById(R.id.iv_back);
        ivBack.setImageResource(iconRes);
    }

    /**
     * 初始化数据
     */
    public abstract void initData();

    /**
     * 显示初始化视图
     */
    public void showInitView() {
        // clearStatus cancels any pending loading post first, so it cannot replace this view
        // later.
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
     * 显示加载视图
     *
     * @param loadTip 提示文本,为 null 时隐藏
     */
    public void showLoadingView(String loadTip) {
        // Cancels an earlier pending loading post, so only the latest tip and delay apply.
        mLoadingHandler.removeCallbacksAndMessages(null);
        // The content stays visible during the delay, so a load that ends within 300 ms never
        // shows the loading view.
        mBaseLoadService.showSuccess();
        // The transport runs on the loading callback's view, which must have a TextView with id
        // tv_tip; a null tip hides it.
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
        // Example: if showErrorView is called 200 ms later it removes this post and the loading
        // view never appears; with no such call it appears after 300 ms.
        mLoadingHandler.postDelayed(() -> mBaseLoadService.showCallback(getLoadingStatus().getClass()), 300);
    }

    /**
     * 清除状态
     */
    public void clearStatus() {
        // Removes any pending loading post, then shows the wrapped content.
        mLoadingHandler.removeCallbacksAndMessages(null);
        mBaseLoadService.showSuccess();
    }

    /**
     * Called by LoadSir from a status view; it resets to the content and runs initData again.
     */
    protected void onReload(View view) {
        clearStatus();
        initData();
    }


    /**
     * 接收EventBus传递过来的数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ActivityEvent event) {
        // Other codes are ignored here; for 1001 the data is cast to NavigateBean, and the cast
        // throws ClassCastException if it holds another type.
        if (event.getCode() == 1001) {
            NavigateBean navigateBean = (NavigateBean) event.getData();
            RouterUtil.dispatcher(this, navigateBean);
        }
    }

    /**
     * 接收EventBus发送的粘性事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventSticky(ActivityEvent event) {

    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        // Supplies MyAnimator for fragment transitions in this activity.
        return new MyAnimator();
    }

    @Override
    public void onBackPressedSupport() {
        // Back while loading does not close the screen. It drops the collected Rx subscriptions
        // and hides the loading view.
        if (mBaseLoadService.getCurrentCallback() == LoadingStatus.class) {
            mDisposables.clear();
            clearStatus();
        } else {
            super.onBackPressedSupport();
        }
    }

    @Override
    protected void onDestroy() {
        // Drops pending mHandler and loading posts, keyboard references, the EventBus registration
        // and all collected Rx subscriptions.
        super.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
        mLoadingHandler.removeCallbacksAndMessages(null);
        KeyboardUtils.fixSoftInputLeaks(this);
        EventBus.getDefault().unregister(this);
        mDisposables.clear();
    }
}

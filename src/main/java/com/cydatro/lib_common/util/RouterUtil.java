/*
 * Builds fragment navigation requests from ARouter paths or postcards and hands them off as
 * EventBus events. dispatcher then performs the fragment transaction against a SupportActivity.
 * Each overload fills in defaults and delegates to one of the two three-argument methods:
 * SINGLETASK for the launch mode and no ExtraTransaction. Those methods resolve the postcard into
 * a fragment, package it in a NavigateBean and post an ActivityEvent with code 1001. dispatcher
 * reads the bean's fields to pick one of four start calls.
 */
package com.cydatro.lib_common.util;

import android.util.Log;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.cydatro.lib_common.bean.NavigateBean;
import com.cydatro.lib_common.event.ActivityEvent;
import com.cydatro.lib_common.mvvm.view.SupportActivity;
import com.cydatro.lib_common.mvvm.view.SupportFragment;

import java.util.Objects;

import me.yokeyword.fragmentation.ExtraTransaction;
import me.yokeyword.fragmentation.ISupportFragment;

import org.greenrobot.eventbus.EventBus;

public class RouterUtil {
    private static final String TAG = "RouterUtil";


    public static void navigateTo(String path) {
        navigateTo(ARouter.getInstance().build(path));
    }

    public static void navigateTo(Postcard postcard) {
        // Overloads without a launch mode pass SINGLETASK.
        navigateTo(postcard, ISupportFragment.SINGLETASK);
    }

    public static void navigateToPopCurrent(Postcard postcard) {
        navigateToPopCurrent(postcard, ISupportFragment.SINGLETASK);
    }

    public static void navigateTo(String path, int launchMode) {
        navigateTo(ARouter.getInstance().build(path), launchMode);
    }


    public static void navigateTo(Postcard postcard, int launchMode) {
        navigateTo(postcard, launchMode, null);
    }

    public static void navigateToPopCurrent(Postcard postcard, int launchMode) {
        navigateToPopCurrent(postcard, launchMode, null);
    }

    public static void navigateTo(String path, ExtraTransaction transaction) {
        navigateTo(ARouter.getInstance().build(path), transaction);
    }

    public static void navigateTo(Postcard postcard, ExtraTransaction transaction) {
        navigateTo(postcard, ISupportFragment.SINGLETASK, transaction);
    }

    public static void navigateTo(String path, int launchMode, ExtraTransaction transaction) {
        navigateTo(ARouter.getInstance().build(path), launchMode, transaction);
    }


    /**
     * postcard.navigation() must return a SupportFragment or null, because of the cast below. When
     * it returns null, the bean is built but no event is posted, so nothing happens.
     */
    public static void navigateTo(Postcard postcard, int launchMode, ExtraTransaction extraTransaction) {
        Object fragment = postcard.navigation();
        NavigateBean navigateBean = new NavigateBean(postcard.getPath(), (SupportFragment) fragment);
        navigateBean.launchMode = launchMode;
        navigateBean.extraTransaction = extraTransaction;
        if (fragment != null) {
            EventBus.getDefault().post(new ActivityEvent(1001, navigateBean));
        }
    }

    /**
     * Identical to navigateTo except that isPopCurrent is set. This makes dispatcher replace the
     * current fragment instead of stacking on top of it.
     */
    public static void navigateToPopCurrent(Postcard postcard, int launchMode, ExtraTransaction extraTransaction) {
        Object fragment = postcard.navigation();
        NavigateBean navigateBean = new NavigateBean(postcard.getPath(), (SupportFragment) fragment);
        navigateBean.launchMode = launchMode;
        navigateBean.isPopCurrent = true;
        navigateBean.extraTransaction = extraTransaction;
        if (fragment != null) {
            EventBus.getDefault().post(new ActivityEvent(1001, navigateBean));
        }
    }


    /**
     * Both the bean and its fragment must be non-null, otherwise a NullPointerException is thrown
     * before any transaction. An ExtraTransaction, when present, takes priority over the
     * activity's own start methods. The pop variants take no launch mode, so launchMode is used
     * only for plain starts.
     */
    public static void dispatcher(SupportActivity supportActivity, NavigateBean navigateBean) {
        Objects.requireNonNull(navigateBean);
        Objects.requireNonNull(navigateBean.fragment);
        if (navigateBean.extraTransaction != null) {
            if (navigateBean.isPopCurrent) {
                Log.e("zdh","extra pop");
                navigateBean.extraTransaction.startWithPop(navigateBean.fragment);
            } else {
                Log.e("zdh","extra");
                navigateBean.extraTransaction.start(navigateBean.fragment, navigateBean.launchMode);
            }
        } else {
            if (navigateBean.isPopCurrent) {
                Log.e("zdh","act extra pop");
                supportActivity.startWithPop(navigateBean.fragment);
            } else {
                Log.e("zdh","act extra");
                supportActivity.start(navigateBean.fragment, navigateBean.launchMode);
            }
        }
    }
}

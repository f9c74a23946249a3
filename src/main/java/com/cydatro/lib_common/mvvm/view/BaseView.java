/*
 * Describes how a page presents itself: the title bar styles it may pick, and the LoadSir status
 * views it can show, with defaults for init, empty, error and loading and a hook for further ones.
 */
package com.cydatro.lib_common.mvvm.view;

import com.kingja.loadsir.callback.Callback;
import com.cydatro.lib_common.mvvm.view.status.EmptyStatus;
import com.cydatro.lib_common.mvvm.view.status.ErrorStatus;
import com.cydatro.lib_common.mvvm.view.status.InitStatus;
import com.cydatro.lib_common.mvvm.view.status.LoadingStatus;

import java.util.List;

/**
 * 描述: 页面的导航栏样式与状态视图
 */
public interface BaseView {

    enum SimpleBarStyle {
        LEFT_BACK, LEFT_BACK_TEXT, LEFT_ICON, CENTER_TITLE, CENTER_CUSTOME, RIGHT_TEXT, RIGHT_ICON, RIGHT_CUSTOME
    }

    /**
     * Each getter builds a new Callback on every call, so no instance is shared between pages.
     */
    default Callback getInitStatus() {
        return new InitStatus();
    }

    default Callback getEmptyStatus() {
        return new EmptyStatus();
    }

    default Callback getErrorStatus() {
        return new ErrorStatus();
    }

    default Callback getLoadingStatus() {
        return new LoadingStatus();
    }

    /**
     * Further status views to register; null for none.
     */
    default List<Callback> getExtraStatus() {
        return null;
    }
}

/*
 * Holds one navigation request: the constructor sets the path and the target fragment, while the
 * launch mode, extra transaction and pop-current flag are public fields that callers set
 * afterwards.
 */
package com.cydatro.lib_common.bean;

import com.cydatro.lib_common.mvvm.view.SupportFragment;

import me.yokeyword.fragmentation.ExtraTransaction;

/**
 * 描述: 一次页面跳转,由 RouterUtil.dispatcher 执行
 */
public class NavigateBean {
    public String path;
    public SupportFragment fragment;
    public int launchMode;
    public ExtraTransaction extraTransaction;
    public boolean isPopCurrent;

    public NavigateBean(String path, SupportFragment fragment) {
        this.path = path;
        this.fragment = fragment;
    }
}

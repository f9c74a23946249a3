package com.cydatro.other;

import android.os.Bundle;
import android.webkit.WebViewClient;

import com.cydatro.lib_common.event.KeyCode;
import com.cydatro.lib_common.mvvm.view.BaseFragment;
import com.cydatro.other.databinding.OtherFragmentWebBinding;

/**
 * Shows the page at the "path" argument in a WebView, under the "web_title" argument (news only);
 * the simple bar's back icon pops the screen. Routed at /other/web (about) and /other/news (news).
 */
public class WebFragment extends BaseFragment<OtherFragmentWebBinding> {

    private String path;
    private String title;

    @Override
    protected int onBindLayout() {
        return R.layout.other_fragment_web;
    }

    @Override
    protected void initParam() {
        Bundle args = getArguments();
        if (args != null) {
            path = args.getString(KeyCode.WEB.PATH);
            title = args.getString(KeyCode.WEB.WEB_TITLE);
        }
    }

    @Override
    protected void initView() {
        setTitle(title);
        mBinding.webView.getSettings().setJavaScriptEnabled(true);
        mBinding.webView.setWebViewClient(new WebViewClient());
        mBinding.webView.loadUrl(path);
    }

    @Override
    public void initData() {
    }
}

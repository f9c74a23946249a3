package com.cydatro.gameskin;

import com.cydatro.lib_common.mvvm.view.BaseActivity;
import com.cydatro.main.fragment.MainFragment;

/**
 * The launcher screen: one container holding MainFragment as the root of the fragment stack.
 */
public class MainActivity extends BaseActivity {

    @Override
    protected int onBindLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected boolean enableSimplebar() {
        return false;
    }

    @Override
    public void initView() {
        loadRootFragment(R.id.fl_container, new MainFragment());
    }

    @Override
    public void initData() {
    }
}

package com.cydatro.lib_common.mvvm.view;

import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * 描述: 持有页面栈的 Activity. The root fragment sits in the container and is not on the back stack;
 * each started fragment is added over the one below (which is hidden) as one back stack entry
 * named after its class, so popping shows the one below again.
 */
public abstract class SupportActivity extends AppCompatActivity {

    private int mContainerId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered after the FragmentManager's own callback, so back reaches
        // onBackPressedSupport first.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                onBackPressedSupport();
            }
        });
    }

    /**
     * Animations for start (enter, exit) and pop (popEnter, popExit).
     */
    public FragmentAnimator onCreateFragmentAnimator() {
        return new FragmentAnimator();
    }

    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        mContainerId = containerId;
        Fragment fragment = (Fragment) toFragment;
        getSupportFragmentManager().beginTransaction()
                .add(containerId, fragment, fragment.getClass().getName())
                .commit();
    }

    /**
     * Puts toFragment on top of the stack. With SINGLETASK, when a fragment of the same class is
     * already on the back stack, the stack is popped down to that one instead.
     */
    public void start(ISupportFragment toFragment, int launchMode) {
        FragmentManager fm = getSupportFragmentManager();
        fm.executePendingTransactions();
        String name = toFragment.getClass().getName();
        if (launchMode == ISupportFragment.SINGLETASK) {
            for (int i = fm.getBackStackEntryCount() - 1; i >= 0; i--) {
                FragmentManager.BackStackEntry entry = fm.getBackStackEntryAt(i);
                if (name.equals(entry.getName())) {
                    fm.popBackStack(entry.getId(), 0);
                    return;
                }
            }
        }
        FragmentAnimator animator = onCreateFragmentAnimator();
        FragmentTransaction transaction = fm.beginTransaction()
                .setCustomAnimations(animator.getEnter(), animator.getExit(), animator.getPopEnter(), animator.getPopExit())
                .add(mContainerId, (Fragment) toFragment, name);
        Fragment top = getTopFragment();
        if (top != null) {
            transaction.hide(top);
        }
        transaction.addToBackStack(name).commit();
    }

    /**
     * Pops the top fragment, then starts toFragment.
     */
    public void startWithPop(ISupportFragment toFragment) {
        getSupportFragmentManager().popBackStackImmediate();
        start(toFragment, ISupportFragment.STANDARD);
    }

    public void pop() {
        getSupportFragmentManager().popBackStack();
    }

    /**
     * Offers back to the fragments in view, deepest first; if none consumes it, pops the stack,
     * or finishes when only the root is left.
     */
    public void onBackPressedSupport() {
        FragmentManager fm = getSupportFragmentManager();
        if (dispatchBackPressed(fm)) {
            return;
        }
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStack();
        } else {
            finish();
        }
    }

    private boolean dispatchBackPressed(FragmentManager fm) {
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment instanceof SupportFragment && ((SupportFragment) fragment).isSupportVisible()) {
                return dispatchBackPressed(fragment.getChildFragmentManager())
                        || ((SupportFragment) fragment).onBackPressedSupport();
            }
        }
        return false;
    }

    private Fragment getTopFragment() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (fragments.get(i).getId() == mContainerId) {
                return fragments.get(i);
            }
        }
        return null;
    }
}

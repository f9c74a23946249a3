package com.cydatro.lib_common.mvvm.view;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import me.yokeyword.fragmentation.ISupportFragment;

/**
 * 描述: 页面栈中的 Fragment. onSupportVisible runs each time the fragment comes into view: when it
 * resumes while shown, when it is shown again (the page above it popped, or a show/hide switch),
 * when its ViewPager page is selected, or when its parent fragment comes into view.
 */
public abstract class SupportFragment extends Fragment implements ISupportFragment {

    private boolean mSupportVisible;

    public void onSupportVisible() {
    }

    /**
     * Back pressed while this fragment is in view; return true to consume it. Children in view
     * are asked first.
     */
    public boolean onBackPressedSupport() {
        return false;
    }

    /**
     * Loads the first fragment into a container of this fragment's own view.
     */
    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        Fragment fragment = (Fragment) toFragment;
        getChildFragmentManager().beginTransaction()
                .add(containerId, fragment, fragment.getClass().getName())
                .commit();
    }

    /**
     * Pops this fragment's entry (named by its tag) and any above it; does nothing when only the
     * root is left or the entry is already gone, so a second pop closes nothing more.
     */
    public void pop() {
        FragmentManager fm = getParentFragmentManager();
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStack(getTag(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    boolean isSupportVisible() {
        return mSupportVisible;
    }

    @Override
    public void onResume() {
        super.onResume();
        updateSupportVisible();
    }

    @Override
    public void onPause() {
        super.onPause();
        updateSupportVisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateSupportVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updateSupportVisible();
    }

    private void updateSupportVisible() {
        Fragment parent = getParentFragment();
        boolean visible = isResumed() && !isHidden() && getUserVisibleHint()
                && (!(parent instanceof SupportFragment) || ((SupportFragment) parent).mSupportVisible);
        if (visible == mSupportVisible) {
            return;
        }
        mSupportVisible = visible;
        if (visible) {
            onSupportVisible();
        }
        for (Fragment child : getChildFragmentManager().getFragments()) {
            if (child instanceof SupportFragment) {
                ((SupportFragment) child).updateSupportVisible();
            }
        }
    }
}

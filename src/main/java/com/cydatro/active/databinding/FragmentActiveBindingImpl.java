/*
 * Concrete binding for fragment_active. mapBindings collects the layout's views into a ten-slot
 * array, and the constructor passes them by slot to the base class. A single dirty-flag word
 * tracks pending work. The layout has no variables or observables, so a rebind only clears the
 * flag.
 */
package com.cydatro.active.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cydatro.active.R;

public class FragmentActiveBindingImpl extends FragmentActiveBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 holds the root LinearLayout,
        // so the ids take slots 1 to 9 and mapBindings is asked for 10 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.goldNum, 1);
        sViewsWithIds.put(R.id.activeNum, 2);
        sViewsWithIds.put(R.id.rules, 3);
        sViewsWithIds.put(R.id.activeToGold, 4);
        sViewsWithIds.put(R.id.goldToActive, 5);
        sViewsWithIds.put(R.id.getTip, 6);
        sViewsWithIds.put(R.id.getImg, 7);
        sViewsWithIds.put(R.id.refreshLayout, 8);
        sViewsWithIds.put(R.id.recyclerview, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentActiveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root's view tree once and fills the array, which the private
        // constructor below then reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentActiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: activeNum comes first but
        // sits in slot 2, and goldNum sits in slot 1. A wrong index would fail the cast when the
        // types differ, or quietly bind the wrong view among the several TextViews.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (com.cydatro.active.view.ActiveView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (com.cydatro.active.view.ActiveView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[8]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears any tag on the root LinearLayout before setRootTag records this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pending rebind runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this binding uses; setting it means a full rebind is
                // pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock matches the one in executeBindings, so a reader sees either the set flag or the
        // cleared one.
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields (the count passed up is 0), so no change is ever
        // reported.
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }
    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate, so binding consists of clearing the flags inside
        // the same lock that sets them.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

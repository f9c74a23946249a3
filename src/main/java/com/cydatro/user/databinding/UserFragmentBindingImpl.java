/*
 * Concrete binding for user_fragment: its constructor scans the inflated tree once with
 * mapBindings, collects the ScrollView root and fourteen id-carrying views into an indexed array,
 * and hands them to the parent. No variables or observed fields exist, so setVariable stores
 * nothing, onFieldChange reports no change and executeBindings only clears the dirty flag.
 * invalidateAll and executeBindings update mDirtyFlags under the object's lock, and
 * hasPendingBindings reads it there.
 */
package com.cydatro.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cydatro.user.R;

public class UserFragmentBindingImpl extends UserFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 of the bindings array holds the root, so the ids take slots 1 to 14 and the array
        // size passed to mapBindings is 15.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_setting, 1);
        sViewsWithIds.put(R.id.iv_infomation, 2);
        sViewsWithIds.put(R.id.iv_head, 3);
        sViewsWithIds.put(R.id.nickName, 4);
        sViewsWithIds.put(R.id.tvGold, 5);
        sViewsWithIds.put(R.id.tvActive, 6);
        sViewsWithIds.put(R.id.sign, 7);
        sViewsWithIds.put(R.id.share, 8);
        sViewsWithIds.put(R.id.exchangeRecord, 9);
        sViewsWithIds.put(R.id.contact, 10);
        sViewsWithIds.put(R.id.ll_new, 11);
        sViewsWithIds.put(R.id.new_ll, 12);
        sViewsWithIds.put(R.id.ll_day, 13);
        sViewsWithIds.put(R.id.day_ll, 14);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public UserFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private UserFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot set in sViewsWithIds, e.g. contact from 10 and tvGold from 5.
        // Changing one side without the other hands the parent the wrong view or a failing cast.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the root's plain tag before setRootTag links this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, as there is nothing finer to track.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever triggers a rebind.
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variableId and ignores the value.
        boolean variableSet = true;
        return variableSet;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view is written, so a pass only resets the flag and hasPendingBindings turns
            // false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

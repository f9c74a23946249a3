/*
 * Concrete binding for user_fragment_record: the constructor collects the LinearLayout root and
 * four id-carrying views into a five-slot array with mapBindings, then passes the casts to the
 * parent. The layout binds no variables, so a rebind only resets mDirtyFlags. invalidateAll sets
 * that flag, and hasPendingBindings inspects it under the same lock.
 */
package com.cydatro.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cydatro.user.R;

public class UserFragmentRecordBindingImpl extends UserFragmentRecordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // refreshLayout takes slot 3 and recyclerview slot 4, which is why the constructor passes
        // bindings[4] before bindings[3].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.noRecords, 2);
        sViewsWithIds.put(R.id.refreshLayout, 3);
        sViewsWithIds.put(R.id.recyclerview, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public UserFragmentRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private UserFragmentRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing here is observed for changes.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after every
            // invalidateAll.
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any variableId is accepted and reported as set, though nothing is kept.
        return variableSet;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the lock keeps hasPendingBindings consistent with a concurrent
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Concrete binding for store_main_content: it collects the layout's views into an array, passes
 * them to the parent constructor and keeps a dirty flag. The layout binds no variables or
 * observable fields. So invalidateAll sets the flag and executeBindings clears it without touching
 * any view. setVariable reports success for any id, and onFieldChange returns false for every
 * change.
 */
package com.cydatro.store.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cydatro.store.R;

public class StoreMainContentBindingImpl extends StoreMainContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the bindings array; slot 0 holds the root LinearLayout, so
        // the six ids fill slots 1 to 6, e.g. R.id.leftTab lands in slot 3, which is passed as
        // leftTab below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.search_content, 1);
        sViewsWithIds.put(R.id.search, 2);
        sViewsWithIds.put(R.id.leftTab, 3);
        sViewsWithIds.put(R.id.tables, 4);
        sViewsWithIds.put(R.id.rightTab, 5);
        sViewsWithIds.put(R.id.viewPager, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public StoreMainContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 sizes the bindings array: the root plus six id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private StoreMainContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (com.rengwuxian.materialedittext.MaterialEditText) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            , (com.cydatro.store.view.NoSlideViewPager) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared so that setRootTag can then record this binding on the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there is no variable; any nonzero value keeps
                // hasPendingBindings true until executeBindings runs.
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
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

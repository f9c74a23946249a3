// Stand-in for androidx.databinding:databinding-runtime: ViewDataBinding, the base of the app's
// XxxBinding classes (layouts without expressions: executeBindings runs at once).
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydatro.gameskin.R;

public abstract class ViewDataBinding {
    private final View mRoot;

    /**
     * Unlike the library, which keeps the component and one observer per local field, this keeps
     * only the root, so no field change ever reaches onFieldChange.
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
    }

    public View getRoot() {
        return mRoot;
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract void executeBindings();

    protected void requestRebind() {
        // The library schedules the rebind for the next frame and merges repeated requests; here
        // each call rebinds at once.
        executeBindings();
    }

    protected void setRootTag(View view) {
        view.setTag(R.id.dataBinding, this);
    }

    static ViewDataBinding getBinding(View view) {
        Object binding = view.getTag(R.id.dataBinding);
        return binding instanceof ViewDataBinding ? (ViewDataBinding) binding : null;
    }

    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToRoot, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToRoot, (DataBindingComponent) bindingComponent);
    }

    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind((DataBindingComponent) bindingComponent, view, layoutId);
    }

    /**
     * Slot 0 holds root; each descendant whose id is a key of viewsWithIds goes in that slot.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        bindings[0] = root;
        if (viewsWithIds != null && root instanceof ViewGroup) {
            mapChildren((ViewGroup) root, bindings, viewsWithIds);
        }
        return bindings;
    }

    private static void mapChildren(ViewGroup group, Object[] bindings, SparseIntArray viewsWithIds) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            int slot = viewsWithIds.get(child.getId(), -1);
            if (slot > 0 && bindings[slot] == null) {
                bindings[slot] = child;
            }
            if (child instanceof ViewGroup) {
                mapChildren((ViewGroup) child, bindings, viewsWithIds);
            }
        }
    }

    /**
     * Included layouts; the app's layouts have none (every binding passes null).
     */
    protected static class IncludedLayouts {
    }
}

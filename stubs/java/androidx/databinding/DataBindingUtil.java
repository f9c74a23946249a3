// Stand-in for androidx.databinding:databinding-runtime: DataBindingUtil, binding a layout's root
// view through the app's DataBinderMapperImpl.
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {
    private static final DataBinderMapper sMapper = new DataBinderMapperImpl();

    public static DataBindingComponent getDefaultComponent() {
        return null;
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToRoot, DataBindingComponent component) {
        int childCount = attachToRoot && parent != null ? parent.getChildCount() : 0;
        View view = inflater.inflate(layoutId, parent, attachToRoot);
        if (attachToRoot && parent != null) {
            view = parent.getChildAt(childCount);
        }
        return bind(component, view, layoutId);
    }

    public static <T extends ViewDataBinding> T bind(View root) {
        return bind(root, getDefaultComponent());
    }

    /**
     * Gives the binding already set on root, or makes one for the layout named by its
     * "layout/<name>_0" tag.
     */
    public static <T extends ViewDataBinding> T bind(View root, DataBindingComponent component) {
        ViewDataBinding existing = ViewDataBinding.getBinding(root);
        if (existing != null) {
            return (T) existing;
        }
        Object tag = root.getTag();
        String name = tag instanceof String ? (String) tag : "";
        if (!name.startsWith("layout/") || !name.endsWith("_0")) {
            throw new IllegalArgumentException("View is not a binding layout. Tag: " + tag);
        }
        name = name.substring("layout/".length(), name.length() - 2);
        // Unlike the library, which gets the id from its mapper, this parses the tag and asks
        // Resources: layout/item_row_0 gives item_row, and a name with no such layout gives 0 and
        // throws.
        int layoutId = root.getResources().getIdentifier(name, "layout", root.getContext().getPackageName());
        if (layoutId == 0) {
            throw new IllegalArgumentException("Unknown binding layout: " + name);
        }
        return bind(component, root, layoutId);
    }

    static <T extends ViewDataBinding> T bind(DataBindingComponent component, View root, int layoutId) {
        return (T) sMapper.getDataBinder(component, root, layoutId);
    }
}

// Stand-in for androidx.databinding:databinding-runtime: the layout-to-binding mapping that
// DataBinderMapperImpl implements.
package androidx.databinding;

import android.view.View;

public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId);
}

/*
 * Holds typed references to the four views of the store_search_content layout: the result list,
 * its refresh container, the search button and the text box. The static factories either inflate
 * that layout or bind a view already inflated from it. Each factory without a component argument
 * passes DataBindingUtil's default component to its deprecated twin, which builds the concrete
 * binding through ViewDataBinding. That binding passes the located views to the protected
 * constructor.
 */
package com.cydatro.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cydatro.store.R;

public abstract class StoreSearchContentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final Button search;

  @NonNull
  public final MaterialEditText searchContent;

  protected StoreSearchContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerview, SmartRefreshLayout refreshLayout, Button search,
      MaterialEditText searchContent) {
    // The parent stores the component, the root and the observable field count before the view
    // fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
    this.search = search;
    this.searchContent = searchContent;
  }

  @NonNull
  public static StoreSearchContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; attachToRoot true adds the inflated layout to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StoreSearchContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StoreSearchContentBinding>inflateInternal(inflater, R.layout.store_search_content, root, attachToRoot, component);
  }

  @NonNull
  public static StoreSearchContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StoreSearchContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached tree that the caller must attach.
    return ViewDataBinding.<StoreSearchContentBinding>inflateInternal(inflater, R.layout.store_search_content, null, false, component);
  }

  public static StoreSearchContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StoreSearchContentBinding bind(@NonNull View view, @Nullable Object component) {
    // Only valid for a view inflated from store_search_content, since the binding is resolved by
    // that layout id.
    return (StoreSearchContentBinding)bind(component, view, R.layout.store_search_content);
  }
}

/*
 * Declares the binding for the store_content_content layout, giving callers its tip TextView, a
 * RecyclerView and a SmartRefreshLayout as final fields set once by the constructor. The
 * implementation class calls that constructor after mapping the views. The static inflate and bind
 * methods reach that class through ViewDataBinding using the layout id, and the overloads without
 * a component use DataBindingUtil's default.
 */
package com.cydatro.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cydatro.store.R;

public abstract class StoreContentContentBinding extends ViewDataBinding {
  @NonNull
  public final TextView getGiftTip;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Takes getGiftTip, recyclerview, refreshLayout in that order, which differs from their slots 1,
   * 3, 2 in the implementation's bindings array.
   */
  protected StoreContentContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView getGiftTip, RecyclerView recyclerview, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.getGiftTip = getGiftTip;
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static StoreContentContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same result as the deprecated overload, called with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StoreContentContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new view to root; with false, root only supplies layout params.
    return ViewDataBinding.<StoreContentContentBinding>inflateInternal(inflater, R.layout.store_content_content, root, attachToRoot, component);
  }

  @NonNull
  public static StoreContentContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StoreContentContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view's layout_ attributes stay unresolved until it is
    // added somewhere.
    return ViewDataBinding.<StoreContentContentBinding>inflateInternal(inflater, R.layout.store_content_content, null, false, component);
  }

  public static StoreContentContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StoreContentContentBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated store_content_content view instead of creating a new one.
    return (StoreContentContentBinding)bind(component, view, R.layout.store_content_content);
  }
}

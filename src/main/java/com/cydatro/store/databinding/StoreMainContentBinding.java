/*
 * Holds typed references to the six views of the store_main_content layout and offers static
 * factories that inflate that layout or bind a view already inflated from it. Each factory without
 * a component argument passes DataBindingUtil's default component to its deprecated twin, which
 * calls into ViewDataBinding to build the concrete binding. The constructor then receives the
 * located views and keeps them in public final fields, so callers reach each view directly instead
 * of looking it up by id.
 */
package com.cydatro.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.cydatro.store.R;
import com.cydatro.store.view.NoSlideViewPager;

public abstract class StoreMainContentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView leftTab;

  @NonNull
  public final ImageView rightTab;

  @NonNull
  public final ImageView search;

  @NonNull
  public final MaterialEditText searchContent;

  @NonNull
  public final TabLayout tables;

  @NonNull
  public final NoSlideViewPager viewPager;

  protected StoreMainContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftTab, ImageView rightTab, ImageView search, MaterialEditText searchContent,
      TabLayout tables, NoSlideViewPager viewPager) {
    // The parent must be set up first; it records the binding component, the root view and the
    // count of observable fields tracked by the subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.leftTab = leftTab;
    this.rightTab = rightTab;
    this.search = search;
    this.searchContent = searchContent;
    this.tables = tables;
    this.viewPager = viewPager;
  }

  @NonNull
  public static StoreMainContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload with the default component; when attachToRoot is true the
    // inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StoreMainContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StoreMainContentBinding>inflateInternal(inflater, R.layout.store_main_content, root, attachToRoot, component);
  }

  @NonNull
  public static StoreMainContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StoreMainContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller gets a detached tree and must add
    // getRoot() to a parent itself.
    return ViewDataBinding.<StoreMainContentBinding>inflateInternal(inflater, R.layout.store_main_content, null, false, component);
  }

  public static StoreMainContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StoreMainContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds for a view inflated from store_main_content, because the lookup is keyed
    // by that layout id.
    return (StoreMainContentBinding)bind(component, view, R.layout.store_main_content);
  }
}

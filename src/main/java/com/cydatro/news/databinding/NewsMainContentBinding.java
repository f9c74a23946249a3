/*
 * Declares the binding for the news_main_content layout, exposing its no-records text, list and
 * refresh container as fields. Static factories either inflate that layout or bind an already
 * inflated view. Each non-deprecated factory forwards to its deprecated twin with the default
 * binding component, and the inflating pair ends in ViewDataBinding.inflateInternal with the fixed
 * layout id.
 */
package com.cydatro.news.databinding;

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
import com.cydatro.news.R;

public abstract class NewsMainContentBinding extends ViewDataBinding {
  @NonNull
  public final TextView noRecords;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Takes the three views the subclass has already resolved; the fields are final, so they stay
   * fixed for the life of the binding.
   */
  protected NewsMainContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView noRecords, RecyclerView recyclerview, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noRecords = noRecords;
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static NewsMainContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewsMainContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewsMainContentBinding>inflateInternal(inflater, R.layout.news_main_content, root, attachToRoot, component);
  }

  @NonNull
  public static NewsMainContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewsMainContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent available, the layout is inflated detached, so the caller must add the root
    // view to a hierarchy itself.
    return ViewDataBinding.<NewsMainContentBinding>inflateInternal(inflater, R.layout.news_main_content, null, false, component);
  }

  public static NewsMainContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewsMainContentBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the given view against the news_main_content layout id and casts it
    // to this type.
    return (NewsMainContentBinding)bind(component, view, R.layout.news_main_content);
  }
}

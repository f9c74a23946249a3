/*
 * Gives typed access to four views of the user_fragment_record layout (an ImageView, a TextView, a
 * RecyclerView and a SmartRefreshLayout) and creates or attaches the binding for that layout. The
 * public overloads default the component from DataBindingUtil and delegate to deprecated ones,
 * which give R.layout.user_fragment_record to ViewDataBinding's inflate or bind. The list and the
 * refresh layout are plain fields, so callers set adapters and listeners on them directly after
 * inflation.
 */
package com.cydatro.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cydatro.user.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for the user_fragment_record layout.
 */
public abstract class UserFragmentRecordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView noRecords;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Keeps the four views passed in by the subclass. The RecyclerView comes before the
   * SmartRefreshLayout here, whatever their slots in the view array.
   */
  protected UserFragmentRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, TextView noRecords, RecyclerView recyclerview, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.noRecords = noRecords;
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static UserFragmentRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserFragmentRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<UserFragmentRecordBinding>inflateInternal(inflater, R.layout.user_fragment_record, root, attachToRoot, component);
  }

  @NonNull
  public static UserFragmentRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserFragmentRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserFragmentRecordBinding>inflateInternal(inflater, R.layout.user_fragment_record, null, false, component);
  }

  public static UserFragmentRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserFragmentRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts ViewDataBinding's result for the user_fragment_record layout id.
    return (UserFragmentRecordBinding)bind(component, view, R.layout.user_fragment_record);
  }
}

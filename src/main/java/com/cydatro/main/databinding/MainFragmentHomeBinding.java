/*
 * Data binding base type for the main_fragment_home layout, holding its main_content frame, a
 * RadioGroup and four RadioButtons (store, news, active, user) as final fields. Callers obtain an
 * instance through the static inflate and bind factories. The non-deprecated ones pass
 * DataBindingUtil's default component to the deprecated overloads, which inflate or bind with this
 * layout's id.
 */
package com.cydatro.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydatro.main.R;

public abstract class MainFragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton active;

  @NonNull
  public final RadioGroup group;

  @NonNull
  public final FrameLayout mainContent;

  @NonNull
  public final RadioButton news;

  @NonNull
  public final RadioButton store;

  @NonNull
  public final RadioButton user;

  /**
   * Views arrive in alphabetical field order (active, group, mainContent, news, store, user), not
   * in slot order; _localFieldCount is how many observable fields are tracked, 0 in
   * MainFragmentHomeBindingImpl.
   */
  protected MainFragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton active, RadioGroup group, FrameLayout mainContent, RadioButton news, RadioButton store, RadioButton user) {
    super(_bindingComponent, _root, _localFieldCount);
    this.active = active;
    this.group = group;
    this.mainContent = mainContent;
    this.news = news;
    this.store = store;
    this.user = user;
  }

  @NonNull
  public static MainFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root supplies only
    // layout params.
    return ViewDataBinding.<MainFragmentHomeBinding>inflateInternal(inflater, R.layout.main_fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static MainFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout_ attributes are not applied until it is added to one.
    return ViewDataBinding.<MainFragmentHomeBinding>inflateInternal(inflater, R.layout.main_fragment_home, null, false, component);
  }

  public static MainFragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainFragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (MainFragmentHomeBinding)bind(component, view, R.layout.main_fragment_home);
  }
}

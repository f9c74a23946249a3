/*
 * Data binding base type for the main_fragment_ad layout, holding its four views with ids (the
 * ad_content and ad_view frames, the rl_ad layout and the skip text) as final fields. Callers get
 * an instance through the static inflate and bind factories. The non-deprecated ones pass
 * DataBindingUtil's default component to the deprecated overloads, which inflate or bind with this
 * layout's id.
 */
package com.cydatro.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydatro.main.R;

public abstract class MainFragmentAdBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContent;

  @NonNull
  public final FrameLayout adView;

  @NonNull
  public final RelativeLayout rlAd;

  @NonNull
  public final TextView skip;

  /**
   * Subclasses pass in the views they located; _localFieldCount is how many observable fields the
   * binding tracks, 0 in MainFragmentAdBindingImpl.
   */
  protected MainFragmentAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContent, FrameLayout adView, RelativeLayout rlAd, TextView skip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContent = adContent;
    this.adView = adView;
    this.rlAd = rlAd;
    this.skip = skip;
  }

  @NonNull
  public static MainFragmentAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainFragmentAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<MainFragmentAdBinding>inflateInternal(inflater, R.layout.main_fragment_ad, root, attachToRoot, component);
  }

  @NonNull
  public static MainFragmentAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainFragmentAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout's own layout_ attributes are not applied until the view is
    // added to one.
    return ViewDataBinding.<MainFragmentAdBinding>inflateInternal(inflater, R.layout.main_fragment_ad, null, false, component);
  }

  public static MainFragmentAdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainFragmentAdBinding bind(@NonNull View view, @Nullable Object component) {
    return (MainFragmentAdBinding)bind(component, view, R.layout.main_fragment_ad);
  }
}

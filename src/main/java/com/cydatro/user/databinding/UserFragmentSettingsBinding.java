/*
 * Gives typed access to six views of the user_fragment_settings layout (three RelativeLayout rows
 * plus an ImageView, an EditText and a TextView) and creates or attaches the binding for that
 * layout. The non-deprecated overloads take DataBindingUtil's default component and delegate; the
 * deprecated ones pass R.layout.user_fragment_settings to ViewDataBinding. A subclass supplies the
 * located views to the constructor, which stores them in final fields.
 */
package com.cydatro.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydatro.user.R;

/**
 * Binding for the user_fragment_settings layout.
 */
public abstract class UserFragmentSettingsBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout aboutUse;

  @NonNull
  public final ImageView back;

  @NonNull
  public final EditText inviteText;

  @NonNull
  public final RelativeLayout rlCenter;

  @NonNull
  public final RelativeLayout rlCheckUpdate;

  @NonNull
  public final TextView save;

  /**
   * aboutUse, rlCenter and rlCheckUpdate are all RelativeLayout, so the subclass's argument order
   * alone decides which row each field holds; a swap compiles silently.
   */
  protected UserFragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout aboutUse, ImageView back, EditText inviteText, RelativeLayout rlCenter, RelativeLayout rlCheckUpdate, TextView save) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutUse = aboutUse;
    this.back = back;
    this.inviteText = inviteText;
    this.rlCenter = rlCenter;
    this.rlCheckUpdate = rlCheckUpdate;
    this.save = save;
  }

  @NonNull
  public static UserFragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; root and attachToRoot have LayoutInflater's meaning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserFragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserFragmentSettingsBinding>inflateInternal(inflater, R.layout.user_fragment_settings, root, attachToRoot, component);
  }

  @NonNull
  public static UserFragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserFragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned binding's root is not attached anywhere.
    return ViewDataBinding.<UserFragmentSettingsBinding>inflateInternal(inflater, R.layout.user_fragment_settings, null, false, component);
  }

  public static UserFragmentSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserFragmentSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a user_fragment_settings inflation for the cast to hold.
    return (UserFragmentSettingsBinding)bind(component, view, R.layout.user_fragment_settings);
  }
}

/*
 * Connects BaseActivity's toolbar fields to views found under a root view and wires the back
 * button to onBackClick; unbind releases them. The one-argument constructor searches the window's
 * decor view, so the layout must already be set. Each lookup throws if the id is missing or has
 * the wrong type.
 */
package com.dormelin.weeye.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormelin.weeye.R;

public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  /**
   * Kept so unbind can remove the click listener after the field on the target is cleared.
   */
  private View ivBackView;

  @UiThread
  public BaseActivity_ViewBinding(BaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseActivity_ViewBinding(final BaseActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbarLayout'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onBackClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener ignores rapid repeat taps before calling onBackClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick(p0);
      }
    });
    target.ivSubmit = Utils.findRequiredViewAsType(source, R.id.iv_submit, "field 'ivSubmit'", ImageView.class);
    target.ivSwitchList = Utils.findRequiredViewAsType(source, R.id.iv_switch_list, "field 'ivSwitchList'", ImageView.class);
    target.rightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'rightText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarLayout = null;
    target.title = null;
    target.ivBack = null;
    target.ivSubmit = null;
    target.ivSwitchList = null;
    target.rightText = null;

    // Removing the listener stops the view from calling back into the released activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}

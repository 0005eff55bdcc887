/*
 * Extends BaseActivity's bindings for MainActivity. The parent binds the toolbar fields, then this
 * class sets its own listener on iv_back, which replaces the parent's; it still calls onBackClick.
 * unbind clears this layer before handing off to the parent.
 */
package com.dormelin.weeye.view.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormelin.weeye.R;

public class MainActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MainActivity target;

  private View ivBackView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target first makes a repeated unbind throw here, before the parent runs.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    ivBackView.setOnClickListener(null);
    ivBackView = null;

    // The parent then nulls the toolbar fields and clears the same view's listener again.
    super.unbind();
  }
}

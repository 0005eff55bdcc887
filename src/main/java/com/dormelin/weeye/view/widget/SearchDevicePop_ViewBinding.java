/*
 * Connects a SearchDevicePop to its layout. The constructor stores a required SimpleDraweeView in
 * the target's sdv_sketch field. It attaches a debounced click listener to each of four required
 * views, and every listener forwards to the target's single onViewClicked. The four views are kept
 * in fields so unbind can detach their listeners before clearing them and the target.
 */
package com.dormelin.weeye.view.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dormelin.weeye.R;

public class SearchDevicePop_ViewBinding implements Unbinder {
  private SearchDevicePop target;

  private View backImgView;

  private View tvRetryView;

  private View tvHelpView;

  private View tvOtherModeView;

  public SearchDevicePop_ViewBinding(final SearchDevicePop target, View source) {
    this.target = target;

    View view;
    target.sdv_sketch = Utils.findRequiredViewAsType(source, R.id.sdv_sketch, "field 'sdv_sketch'", SimpleDraweeView.class);
    // All four clickable views share one handler, so onViewClicked must tell them apart by the
    // clicked view it receives; DebouncingOnClickListener drops rapid repeat clicks.
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onViewClicked'");
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_help, "method 'onViewClicked'");
    tvHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_other_mode, "method 'onViewClicked'");
    tvOtherModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_retry, "method 'onViewClicked'");
    tvRetryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    SearchDevicePop target = this.target;
    // A second call finds target already null and throws, so each binding may be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sdv_sketch = null;

    backImgView.setOnClickListener(null);
    backImgView = null;
    tvHelpView.setOnClickListener(null);
    tvHelpView = null;
    tvOtherModeView.setOnClickListener(null);
    tvOtherModeView = null;
    tvRetryView.setOnClickListener(null);
    tvRetryView = null;
  }
}

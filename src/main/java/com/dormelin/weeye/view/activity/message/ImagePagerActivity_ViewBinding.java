/*
 * Binds ImagePagerActivity's pager, page indicator and share bar into its fields, and routes taps
 * on the share button to onViewClicked. The constructor lets the base binding run first and fails
 * on any missing id. unbind() clears the fields and the listener, and a second call throws.
 */
package com.dormelin.weeye.view.activity.message;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrofen.base.view.FenrofenViewPager;
import com.dormelin.weeye.R;
import com.dormelin.weeye.view.activity.BaseActivity_ViewBinding;

public class ImagePagerActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind(); a null value here is how a repeated unbind() is detected.
   */
  private ImagePagerActivity target;

  private View ivShareImageView;

  @UiThread
  public ImagePagerActivity_ViewBinding(ImagePagerActivity target) {
    // Uses the window's decor view as the root when searching for ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImagePagerActivity_ViewBinding(final ImagePagerActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.fenrofenViewPager = Utils.findRequiredViewAsType(source, R.id.fenrofen_view_pager, "field 'fenrofenViewPager'", FenrofenViewPager.class);
    target.tvIndicator = Utils.findRequiredViewAsType(source, R.id.tv_indicator, "field 'tvIndicator'", TextView.class);
    target.layoutShareImage = Utils.findRequiredViewAsType(source, R.id.layout_share_image, "field 'layoutShareImage'", RelativeLayout.class);
    // The share button is bound only for its click and has no field. It is kept in ivShareImageView so
    // unbind() can remove the listener.
    view = Utils.findRequiredView(source, R.id.iv_share_image, "method 'onViewClicked'");
    ivShareImageView = view;
    // Clicks are debounced, so a fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ImagePagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fenrofenViewPager = null;
    target.tvIndicator = null;
    target.layoutShareImage = null;

    // Detaching the listener releases the activity it captured as target.
    ivShareImageView.setOnClickListener(null);
    ivShareImageView = null;

    // The base class clears the fields it bound last.
    super.unbind();
  }
}

/*
 * Wraps the inflated toolbar layout in typed fields. bind looks up each required child of the
 * given root by id and fails with the resource name of the first one missing. Otherwise it builds
 * the binding, whose getRoot returns that same root.
 */
package com.fenrofen.base.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.base.R;

/**
 * Holds typed references to the views of activity_actionbar, the shared toolbar layout.
 */
public final class ActivityActionbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSubmit;

  @NonNull
  public final ImageView ivSwitchList;

  /**
   * The root itself; where the layout is included with its own id, it carries that id instead.
   */
  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvRightText;

  @NonNull
  public final TextView tvTitle;

  private ActivityActionbarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivSubmit, @NonNull ImageView ivSwitchList,
      @NonNull RelativeLayout toolbar, @NonNull TextView tvRightText, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivSubmit = ivSubmit;
    this.ivSwitchList = ivSwitchList;
    this.toolbar = toolbar;
    this.tvRightText = tvRightText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run in field order inside the labelled block, and any null breaks out to the throw
   * with id still holding the failed id. Example: if iv_back is found but iv_submit is not, the
   * message names iv_submit and the later views are never looked up.
   */
  @NonNull
  public static ActivityActionbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_submit;
      ImageView ivSubmit = rootView.findViewById(id);
      if (ivSubmit == null) {
        break missingId;
      }

      id = R.id.iv_switch_list;
      ImageView ivSwitchList = rootView.findViewById(id);
      if (ivSwitchList == null) {
        break missingId;
      }

      // No lookup here because the root itself is the toolbar. A root that is not a RelativeLayout
      // therefore fails with a ClassCastException rather than the missing-view message.
      RelativeLayout toolbar = (RelativeLayout) rootView;

      id = R.id.tv_right_text;
      TextView tvRightText = rootView.findViewById(id);
      if (tvRightText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityActionbarBinding((RelativeLayout) rootView, ivBack, ivSubmit, ivSwitchList,
          toolbar, tvRightText, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

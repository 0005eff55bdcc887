/*
 * Binds the six view fields of a message row holder to views found by id in the row's root, and
 * clears them again. The constructor stores the holder and then fills each field. unbind clears
 * the stored holder first and then nulls each field, so a second unbind throws.
 */
package com.dormelin.weeye.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormelin.weeye.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Wires the fields of a message row. Each view is required, so a row layout missing any of these
 * ids throws at bind time.
 */
public class MessageDeviceAdapter$MsgHolderView_ViewBinding implements Unbinder {
  /**
   * This is the holder being bound. It becomes null after unbind, which is how a repeated unbind
   * is detected.
   */
  private MessageDeviceAdapter.MsgHolderView target;

  @UiThread
  public MessageDeviceAdapter$MsgHolderView_ViewBinding(MessageDeviceAdapter.MsgHolderView target, View source) {
    this.target = target;

    target.txt_time_v = Utils.findRequiredViewAsType(source, R.id.txt_time_v, "field 'txt_time_v'", TextView.class);
    // Field names and ids differ here: btn_paly is filled from btn_message_play, and info_h from
    // time_info_h as a plain View with no cast.
    target.btn_paly = Utils.findRequiredViewAsType(source, R.id.btn_message_play, "field 'btn_paly'", ImageView.class);
    target.info_h = Utils.findRequiredView(source, R.id.time_info_h, "field 'info_h'");
    target.text_type_v = Utils.findRequiredViewAsType(source, R.id.text_type_v, "field 'text_type_v'", TextView.class);
    target.select_img = Utils.findRequiredViewAsType(source, R.id.select_img, "field 'select_img'", ImageView.class);
    target.img_pre = Utils.findRequiredViewAsType(source, R.id.img_pre, "field 'img_pre'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageDeviceAdapter.MsgHolderView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored reference before the fields makes any later unbind fail the null check
    // above.
    this.target = null;

    target.txt_time_v = null;
    target.btn_paly = null;
    target.info_h = null;
    target.text_type_v = null;
    target.select_img = null;
    target.img_pre = null;
  }
}

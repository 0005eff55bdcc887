/*
 * Holds direct references to the views of the activity_camera_setting layout so callers can reach
 * each one without repeated lookups. A caller either inflates the layout through one of the two
 * inflate methods, both of which end in bind, or hands an already inflated tree straight to bind.
 * bind resolves every required id against the root once and builds the holder through the private
 * constructor. If any id is absent it throws instead of returning a partial holder. The toolbar is
 * exposed as a nested ActivityActionbarBinding rather than a plain view, and getRoot gives back
 * the RelativeLayout that owns the whole tree.
 */
package com.fenrofen.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.base.R;
import com.fenrofen.base.view.SwitchButton;

/**
 * Every field is final and set only by the private constructor, so an instance describes exactly
 * one inflated tree; binding a second tree needs a new call to bind.
 */
public final class ActivityCameraSettingBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to RelativeLayout; it is the same object that fills
   * layoutActivityParent.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final CardView cvDeviceInfo;

  @NonNull
  public final TextView detectionAlarmLine;

  @NonNull
  public final EditText etDeviceName;

  @NonNull
  public final LinearLayout group1;

  @NonNull
  public final LinearLayout group2;

  @NonNull
  public final LinearLayout group3;

  @NonNull
  public final ImageView imgArrowDeviceName;

  @NonNull
  public final ImageView ivSetDeviceName;

  @NonNull
  public final ImageView ivUpdateRedDot;

  /**
   * Not found by id: bind assigns the root itself here, so this field and getRoot() return one
   * object.
   */
  @NonNull
  public final RelativeLayout layoutActivityParent;

  @NonNull
  public final RelativeLayout layoutAdvancedFeatures;

  @NonNull
  public final RelativeLayout layoutBaseFeatures;

  @NonNull
  public final RelativeLayout layoutChromeCast;

  @NonNull
  public final RelativeLayout layoutCloud;

  @NonNull
  public final RelativeLayout layoutDetectionAlarm;

  @NonNull
  public final RelativeLayout layoutDeviceInfo;

  @NonNull
  public final RelativeLayout layoutDeviceName;

  @NonNull
  public final RelativeLayout layoutEchoShow;

  @NonNull
  public final RelativeLayout layoutFaceDetection;

  @NonNull
  public final RelativeLayout layoutFirmwareVersion;

  @NonNull
  public final RelativeLayout layoutInstallGuide;

  @NonNull
  public final RelativeLayout layoutPowerSaving;

  @NonNull
  public final RelativeLayout layoutReceiveAlarm;

  @NonNull
  public final RelativeLayout layoutSdCard;

  @NonNull
  public final RelativeLayout layoutShare;

  @NonNull
  public final RelativeLayout layoutShareHost;

  @NonNull
  public final LinearLayout layoutShareInfo;

  @NonNull
  public final RelativeLayout layoutShareSn;

  @NonNull
  public final RelativeLayout layoutTamperAlarm;

  @NonNull
  public final SimpleDraweeView simpleDraweeViewHead;

  @NonNull
  public final SwitchButton switchAlarmPush;

  /**
   * Despite the switch prefix this is a TextView, and bind looks it up as one; a view of another
   * type under this id would fail the assignment.
   */
  @NonNull
  public final TextView switchFaceRecognitionLine;

  @NonNull
  public final SwitchButton switchTamperAlarm;

  @NonNull
  public final TextView textSharerTitle;

  @NonNull
  public final TextView textSnTitle;

  /**
   * Holds the nested binding built in bind from the view with id tool_bar; the toolbar's inner
   * views are reached through this object rather than as fields of this class.
   */
  @NonNull
  public final ActivityActionbarBinding toolBar;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvDetectionAlarm;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvNicknameDes;

  @NonNull
  public final TextView tvShareHost;

  @NonNull
  public final TextView tvShareSn;

  @NonNull
  public final TextView updateDeviceText;

  private ActivityCameraSettingBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnDelete,
      @NonNull CardView cvDeviceInfo, @NonNull TextView detectionAlarmLine,
      @NonNull EditText etDeviceName, @NonNull LinearLayout group1, @NonNull LinearLayout group2,
      @NonNull LinearLayout group3, @NonNull ImageView imgArrowDeviceName,
      @NonNull ImageView ivSetDeviceName, @NonNull ImageView ivUpdateRedDot,
      @NonNull RelativeLayout layoutActivityParent, @NonNull RelativeLayout layoutAdvancedFeatures,
      @NonNull RelativeLayout layoutBaseFeatures, @NonNull RelativeLayout layoutChromeCast,
      @NonNull RelativeLayout layoutCloud, @NonNull RelativeLayout layoutDetectionAlarm,
      @NonNull RelativeLayout layoutDeviceInfo, @NonNull RelativeLayout layoutDeviceName,
      @NonNull RelativeLayout layoutEchoShow, @NonNull RelativeLayout layoutFaceDetection,
      @NonNull RelativeLayout layoutFirmwareVersion, @NonNull RelativeLayout layoutInstallGuide,
      @NonNull RelativeLayout layoutPowerSaving, @NonNull RelativeLayout layoutReceiveAlarm,
      @NonNull RelativeLayout layoutSdCard, @NonNull RelativeLayout layoutShare,
      @NonNull RelativeLayout layoutShareHost, @NonNull LinearLayout layoutShareInfo,
      @NonNull RelativeLayout layoutShareSn, @NonNull RelativeLayout layoutTamperAlarm,
      @NonNull SimpleDraweeView simpleDraweeViewHead, @NonNull SwitchButton switchAlarmPush,
      @NonNull TextView switchFaceRecognitionLine, @NonNull SwitchButton switchTamperAlarm,
      @NonNull TextView textSharerTitle, @NonNull TextView textSnTitle,
      @NonNull ActivityActionbarBinding toolBar, @NonNull TextView tvAccount,
      @NonNull TextView tvDetectionAlarm, @NonNull TextView tvDeviceName,
      @NonNull TextView tvNicknameDes, @NonNull TextView tvShareHost, @NonNull TextView tvShareSn,
      @NonNull TextView updateDeviceText) {
    // Plain assignments in parameter order; no view is changed or configured here.
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.cvDeviceInfo = cvDeviceInfo;
    this.detectionAlarmLine = detectionAlarmLine;
    this.etDeviceName = etDeviceName;
    this.group1 = group1;
    this.group2 = group2;
    this.group3 = group3;
    this.imgArrowDeviceName = imgArrowDeviceName;
    this.ivSetDeviceName = ivSetDeviceName;
    this.ivUpdateRedDot = ivUpdateRedDot;
    this.layoutActivityParent = layoutActivityParent;
    this.layoutAdvancedFeatures = layoutAdvancedFeatures;
    this.layoutBaseFeatures = layoutBaseFeatures;
    this.layoutChromeCast = layoutChromeCast;
    this.layoutCloud = layoutCloud;
    this.layoutDetectionAlarm = layoutDetectionAlarm;
    this.layoutDeviceInfo = layoutDeviceInfo;
    this.layoutDeviceName = layoutDeviceName;
    this.layoutEchoShow = layoutEchoShow;
    this.layoutFaceDetection = layoutFaceDetection;
    this.layoutFirmwareVersion = layoutFirmwareVersion;
    this.layoutInstallGuide = layoutInstallGuide;
    this.layoutPowerSaving = layoutPowerSaving;
    this.layoutReceiveAlarm = layoutReceiveAlarm;
    this.layoutSdCard = layoutSdCard;
    this.layoutShare = layoutShare;
    this.layoutShareHost = layoutShareHost;
    this.layoutShareInfo = layoutShareInfo;
    this.layoutShareSn = layoutShareSn;
    this.layoutTamperAlarm = layoutTamperAlarm;
    this.simpleDraweeViewHead = simpleDraweeViewHead;
    this.switchAlarmPush = switchAlarmPush;
    this.switchFaceRecognitionLine = switchFaceRecognitionLine;
    this.switchTamperAlarm = switchTamperAlarm;
    this.textSharerTitle = textSharerTitle;
    this.textSnTitle = textSnTitle;
    this.toolBar = toolBar;
    this.tvAccount = tvAccount;
    this.tvDetectionAlarm = tvDetectionAlarm;
    this.tvDeviceName = tvDeviceName;
    this.tvNicknameDes = tvNicknameDes;
    this.tvShareHost = tvShareHost;
    this.tvShareSn = tvShareSn;
    this.updateDeviceText = updateDeviceText;
  }

  /**
   * Satisfies ViewBinding, with the return type narrowed to RelativeLayout so callers can use
   * layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object as layoutActivityParent.
    return rootView;
  }

  @NonNull
  public static ActivityCameraSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument version with no parent; the root is never attached, and with a
    // null parent the root's layout_ attributes are not turned into LayoutParams at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build LayoutParams of the parent's type from the root's
    // layout_ attributes, while false stops the inflater from attaching. Attaching is done by hand
    // below, so the view handed to bind is always the layout's own root and never the parent,
    // which inflating with true would return.
    View root = inflater.inflate(R.layout.activity_camera_setting, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly; a null parent here throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown with root
    // already added to parent.
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout whose tree holds every id below. Another root type throws
   * ClassCastException at the casts, and a missing id throws NullPointerException. findViewById
   * checks rootView itself and then its descendants, so a duplicated id resolves to whichever view
   * the search reaches first.
   */
  @NonNull
  public static ActivityCameraSettingBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // and its id is reported.
    int id;
    // Each break skips the return and lands on the code after the block, with id still holding the
    // constant last tried. For example, if group2 and tv_account are both absent, the search stops
    // at group2 because it is checked earlier, and tv_account is never looked at.
    missingId: {
      id = R.id.btn_delete;
      // findViewById is generic, so its result is cast to TextView on assignment; a view with this
      // id of an unrelated type throws ClassCastException instead of counting as missing.
      TextView btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.cv_device_info;
      CardView cvDeviceInfo = rootView.findViewById(id);
      if (cvDeviceInfo == null) {
        break missingId;
      }

      id = R.id.detection_alarm_line;
      TextView detectionAlarmLine = rootView.findViewById(id);
      if (detectionAlarmLine == null) {
        break missingId;
      }

      id = R.id.et_device_name;
      EditText etDeviceName = rootView.findViewById(id);
      if (etDeviceName == null) {
        break missingId;
      }

      id = R.id.group1;
      LinearLayout group1 = rootView.findViewById(id);
      if (group1 == null) {
        break missingId;
      }

      id = R.id.group2;
      LinearLayout group2 = rootView.findViewById(id);
      if (group2 == null) {
        break missingId;
      }

      id = R.id.group3;
      LinearLayout group3 = rootView.findViewById(id);
      if (group3 == null) {
        break missingId;
      }

      id = R.id.img_arrow_device_name;
      ImageView imgArrowDeviceName = rootView.findViewById(id);
      if (imgArrowDeviceName == null) {
        break missingId;
      }

      id = R.id.iv_set_device_name;
      ImageView ivSetDeviceName = rootView.findViewById(id);
      if (ivSetDeviceName == null) {
        break missingId;
      }

      id = R.id.iv_update_red_dot;
      ImageView ivUpdateRedDot = rootView.findViewById(id);
      if (ivUpdateRedDot == null) {
        break missingId;
      }

      // No lookup and no null check, since the root cannot be absent. The cast throws
      // ClassCastException for any other root type before the remaining ids are checked.
      RelativeLayout layoutActivityParent = (RelativeLayout) rootView;

      id = R.id.layout_advanced_features;
      RelativeLayout layoutAdvancedFeatures = rootView.findViewById(id);
      if (layoutAdvancedFeatures == null) {
        break missingId;
      }

      id = R.id.layout_base_features;
      RelativeLayout layoutBaseFeatures = rootView.findViewById(id);
      if (layoutBaseFeatures == null) {
        break missingId;
      }

      id = R.id.layout_chrome_cast;
      RelativeLayout layoutChromeCast = rootView.findViewById(id);
      if (layoutChromeCast == null) {
        break missingId;
      }

      id = R.id.layout_cloud;
      RelativeLayout layoutCloud = rootView.findViewById(id);
      if (layoutCloud == null) {
        break missingId;
      }

      id = R.id.layout_detection_alarm;
      RelativeLayout layoutDetectionAlarm = rootView.findViewById(id);
      if (layoutDetectionAlarm == null) {
        break missingId;
      }

      id = R.id.layout_device_info;
      RelativeLayout layoutDeviceInfo = rootView.findViewById(id);
      if (layoutDeviceInfo == null) {
        break missingId;
      }

      id = R.id.layout_device_name;
      RelativeLayout layoutDeviceName = rootView.findViewById(id);
      if (layoutDeviceName == null) {
        break missingId;
      }

      id = R.id.layout_echo_show;
      RelativeLayout layoutEchoShow = rootView.findViewById(id);
      if (layoutEchoShow == null) {
        break missingId;
      }

      id = R.id.layout_face_detection;
      RelativeLayout layoutFaceDetection = rootView.findViewById(id);
      if (layoutFaceDetection == null) {
        break missingId;
      }

      id = R.id.layout_firmware_version;
      RelativeLayout layoutFirmwareVersion = rootView.findViewById(id);
      if (layoutFirmwareVersion == null) {
        break missingId;
      }

      id = R.id.layout_install_guide;
      RelativeLayout layoutInstallGuide = rootView.findViewById(id);
      if (layoutInstallGuide == null) {
        break missingId;
      }

      id = R.id.layout_power_saving;
      RelativeLayout layoutPowerSaving = rootView.findViewById(id);
      if (layoutPowerSaving == null) {
        break missingId;
      }

      id = R.id.layout_receive_alarm;
      RelativeLayout layoutReceiveAlarm = rootView.findViewById(id);
      if (layoutReceiveAlarm == null) {
        break missingId;
      }

      id = R.id.layout_sd_card;
      RelativeLayout layoutSdCard = rootView.findViewById(id);
      if (layoutSdCard == null) {
        break missingId;
      }

      id = R.id.layout_share;
      RelativeLayout layoutShare = rootView.findViewById(id);
      if (layoutShare == null) {
        break missingId;
      }

      id = R.id.layout_share_host;
      RelativeLayout layoutShareHost = rootView.findViewById(id);
      if (layoutShareHost == null) {
        break missingId;
      }

      // Unlike the neighbouring layout_share entries, this one is a LinearLayout; changing its
      // type in the layout means changing this lookup, the field and the constructor parameter
      // together.
      id = R.id.layout_share_info;
      LinearLayout layoutShareInfo = rootView.findViewById(id);
      if (layoutShareInfo == null) {
        break missingId;
      }

      id = R.id.layout_share_sn;
      RelativeLayout layoutShareSn = rootView.findViewById(id);
      if (layoutShareSn == null) {
        break missingId;
      }

      id = R.id.layout_tamper_alarm;
      RelativeLayout layoutTamperAlarm = rootView.findViewById(id);
      if (layoutTamperAlarm == null) {
        break missingId;
      }

      id = R.id.simple_drawee_view_head;
      // Fresco's image view; bind only checks that it exists.
      SimpleDraweeView simpleDraweeViewHead = rootView.findViewById(id);
      if (simpleDraweeViewHead == null) {
        break missingId;
      }

      id = R.id.switch_alarm_push;
      SwitchButton switchAlarmPush = rootView.findViewById(id);
      if (switchAlarmPush == null) {
        break missingId;
      }

      id = R.id.switch_face_recognition_line;
      TextView switchFaceRecognitionLine = rootView.findViewById(id);
      if (switchFaceRecognitionLine == null) {
        break missingId;
      }

      id = R.id.switch_tamper_alarm;
      SwitchButton switchTamperAlarm = rootView.findViewById(id);
      if (switchTamperAlarm == null) {
        break missingId;
      }

      id = R.id.text_sharer_title;
      TextView textSharerTitle = rootView.findViewById(id);
      if (textSharerTitle == null) {
        break missingId;
      }

      id = R.id.text_sn_title;
      TextView textSnTitle = rootView.findViewById(id);
      if (textSnTitle == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      // Looked up as a plain View, because its inner views are resolved by
      // ActivityActionbarBinding rather than here.
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      // The nested bind runs inside the block, so any exception it raises passes straight out and
      // is not reported with this layout's id.
      ActivityActionbarBinding binding_toolBar = ActivityActionbarBinding.bind(toolBar);

      id = R.id.tv_account;
      TextView tvAccount = rootView.findViewById(id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_detection_alarm;
      TextView tvDetectionAlarm = rootView.findViewById(id);
      if (tvDetectionAlarm == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = rootView.findViewById(id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_nickname_des;
      TextView tvNicknameDes = rootView.findViewById(id);
      if (tvNicknameDes == null) {
        break missingId;
      }

      id = R.id.tv_share_host;
      TextView tvShareHost = rootView.findViewById(id);
      if (tvShareHost == null) {
        break missingId;
      }

      id = R.id.tv_share_sn;
      TextView tvShareSn = rootView.findViewById(id);
      if (tvShareSn == null) {
        break missingId;
      }

      id = R.id.update_device_text;
      TextView updateDeviceText = rootView.findViewById(id);
      if (updateDeviceText == null) {
        break missingId;
      }

      // The root is cast again and passed alongside layoutActivityParent, so one object fills both
      // rootView and layoutActivityParent.
      return new ActivityCameraSettingBinding((RelativeLayout) rootView, btnDelete, cvDeviceInfo,
          detectionAlarmLine, etDeviceName, group1, group2, group3, imgArrowDeviceName,
          ivSetDeviceName, ivUpdateRedDot, layoutActivityParent, layoutAdvancedFeatures,
          layoutBaseFeatures, layoutChromeCast, layoutCloud, layoutDetectionAlarm, layoutDeviceInfo,
          layoutDeviceName, layoutEchoShow, layoutFaceDetection, layoutFirmwareVersion,
          layoutInstallGuide, layoutPowerSaving, layoutReceiveAlarm, layoutSdCard, layoutShare,
          layoutShareHost, layoutShareInfo, layoutShareSn, layoutTamperAlarm, simpleDraweeViewHead,
          switchAlarmPush, switchFaceRecognitionLine, switchTamperAlarm, textSharerTitle,
          textSnTitle, binding_toolBar, tvAccount, tvDetectionAlarm, tvDeviceName, tvNicknameDes,
          tvShareHost, tvShareSn, updateDeviceText);
    }
    // The id is turned back into its full resource name for the message, for example
    // "com.fenrofen.base:id/tv_share_sn" when that view is absent. This works because id always holds
    // a constant from R.id that was just used.
    String missingId = rootView.getResources().getResourceName(id);
    // Reaching this line means the tree lacks a required id. A null rootView fails earlier, at the
    // first findViewById call, and never produces this message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

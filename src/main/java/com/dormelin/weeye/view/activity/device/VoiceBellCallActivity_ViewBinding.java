/*
 * Binds the views of VoiceBellCallActivity's layout into the activity's fields and routes taps on
 * the sound icon to its onViewClicked method. The constructor first lets BaseActivity_ViewBinding
 * bind the base fields and then looks up each id in the source view, failing on any id that is
 * missing. unbind() later nulls the same fields and detaches the click listener, and it may run
 * only once per binding.
 */
package com.dormelin.weeye.view.activity.device;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.tabs.TabLayout;
import com.fenrofen.base.view.LoadingView;
import com.fenrofen.base.view.SoundWaveView;
import com.dormelin.weeye.R;
import com.dormelin.weeye.view.activity.BaseActivity_ViewBinding;

public class VoiceBellCallActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the activity until unbind(); a null here means the bindings were already cleared, which
   * is how a second unbind() is detected.
   */
  private VoiceBellCallActivity target;

  /**
   * Kept apart from target.ivSound because unbind() nulls that field but still needs the view to
   * remove its click listener.
   */
  private View ivSoundView;

  @UiThread
  public VoiceBellCallActivity_ViewBinding(VoiceBellCallActivity target) {
    // Uses the window's decor view as the search root, so every bound id must be somewhere in the
    // activity's window hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VoiceBellCallActivity_ViewBinding(final VoiceBellCallActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.sdvDeviceIcon =
        Utils.findRequiredViewAsType(source, R.id.sdv_device_icon, "field 'sdvDeviceIcon'", SimpleDraweeView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.soundWaveView = Utils.findRequiredViewAsType(source, R.id.sound_wave_view, "field 'soundWaveView'", SoundWaveView.class);
    target.tvDeviceStatus = Utils.findRequiredViewAsType(source, R.id.tv_device_status, "field 'tvDeviceStatus'", TextView.class);
    target.ivPower = Utils.findRequiredViewAsType(source, R.id.iv_power, "field 'ivPower'", ImageView.class);
    // The iv_sound view is looked up once and serves two purposes: it is cast into the ivSound
    // field and it gets the click listener.
    view = Utils.findRequiredView(source, R.id.iv_sound, "field 'ivSound' and method 'onViewClicked'");
    target.ivSound = Utils.castView(view, R.id.iv_sound, "field 'ivSound'", ImageView.class);
    ivSoundView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // re-enabled, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvSpeakTime = Utils.findRequiredViewAsType(source, R.id.tv_speak_time, "field 'tvSpeakTime'", TextView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LoadingView.class);
    target.tvReconnectionDes = Utils.findRequiredViewAsType(source, R.id.tv_reconnection_des, "field 'tvReconnectionDes'", TextView.class);
    target.btnRefresh = Utils.findRequiredViewAsType(source, R.id.btn_refresh, "field 'btnRefresh'", ImageView.class);
    target.tvSleepDes = Utils.findRequiredViewAsType(source, R.id.tv_sleep_des, "field 'tvSleepDes'", TextView.class);
    // Bound as a plain View with no cast, so any view type under this id is accepted.
    target.layoutRecordVoice = Utils.findRequiredView(source, R.id.layout_record_voice, "field 'layoutRecordVoice'");
  }

  @Override
  public void unbind() {
    VoiceBellCallActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sdvDeviceIcon = null;
    target.tabLayout = null;
    target.soundWaveView = null;
    target.tvDeviceStatus = null;
    target.ivPower = null;
    target.ivSound = null;
    target.tvSpeakTime = null;
    target.loadingView = null;
    target.tvReconnectionDes = null;
    target.btnRefresh = null;
    target.tvSleepDes = null;
    target.layoutRecordVoice = null;

    // Clearing the listener drops the anonymous listener's reference to the activity, which is
    // captured as target.
    ivSoundView.setOnClickListener(null);
    ivSoundView = null;

    // The subclass clears its own fields first, and the base class then clears the fields it
    // bound.
    super.unbind();
  }
}

/*
 * Abstract base for the app's screens: it styles a shared toolbar, plays entry and exit
 * transitions, asks for runtime permissions and pops a dialog when a customer service chat message
 * arrives. onCreate plays the entry transition from animType, creates the RxPermissions helper and
 * subscribes to chat messages on RxBus. onStart requests the permissions from
 * getRequestPermissions, and onStop disposes that request. onResume restyles the toolbar and,
 * after 200 ms, opens the click gate that intoNextStep closes again, so each resume allows one
 * delayed navigation. onDestroy disposes the chat subscription and clears the handler, and finish
 * plays the exit transition from the same animType.
 */
package com.dormelin.weeye.view.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenrofen.base.view.SwitchButton;
import com.fenrofen.sdk.utils.Logger;
import com.dormelin.weeye.R;
import com.dormelin.weeye.app.FenrofenApplication;
import com.dormelin.weeye.common.PermissionCallBack;
import com.dormelin.weeye.common.RxBus;
import com.dormelin.weeye.custom.CustomUiManager;
import com.dormelin.weeye.entity.MqttCustomMessageChatBean;
import com.dormelin.weeye.presenter.setting.SettingPresenter;
import com.dormelin.weeye.util.CommonUtils;
import com.dormelin.weeye.view.activity.customer.CustomerServiceActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public abstract class BaseActivity extends BaseAppCompatActivity {

    /**
     * Uses the runtime subclass's simple name, so log lines show the concrete screen.
     */
    public final String TAG = getClass().getSimpleName();

    @BindView(R.id.toolbar)
    public RelativeLayout toolbarLayout;

    @BindView(R.id.tv_title)
    public TextView title;

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.iv_submit)
    public ImageView ivSubmit;
    @BindView(R.id.iv_switch_list)
    public ImageView ivSwitchList;
    @BindView(R.id.tv_right_text)
    public TextView rightText;

    /**
     * Holds only the latest permission request: each requestPermission call overwrites it, so
     * onStop disposes only the most recent one.
     */
    protected Disposable disposable;

    /**
     * Starts true, so intoNextStep does nothing until the post queued in onResume clears it; a
     * successful intoNextStep sets it again and only the next onResume clears it.
     */
    boolean hasClickNext = true;
    Handler handler = new Handler();

    protected RxPermissions rxPermissions;

    /**
     * Read in onStart, so setNeedRequest(false) must run before onStart to skip the request.
     */
    private boolean isNeedRequest = true;

    public void setNeedRequest(boolean needRequest) {
        this.isNeedRequest = needRequest;
    }


    /**
     * Subclasses set this to false to keep their own toolbar colour when the custom UI type is 2.
     */
    protected boolean isChangeToolbar = true;
    /**
     * 1 slides in from the right and 2 from the bottom; any other value keeps the default
     * transition. onCreate reads it at entry and finish reads it at exit.
     */
    private int animType = 1;

    public void setAnimType(int animType) {
        this.animType = animType;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses animType as it stands at this point, so setAnimType only changes the entry
        // transition if it is called before super.onCreate.
        startActivityAnimIn(animType);
        registerExitAppReceiver();
        rxPermissions = new RxPermissions(this);
        // Makes the hardware volume keys change media volume while this screen is in front.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        // Compares the simple class name as a string, so the customer service screen itself never
        // gets the unread-message dialog.
        if (!getClass().getSimpleName().equals("CustomerServiceActivity")) {
            startListenNewestCustomMessage();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Taps on intoNextStep within 200 ms of the screen resuming are ignored.
        handler.postDelayed(() -> hasClickNext = false, 200);

        CustomUiManager.initToolBar(this, toolbarLayout, false);
        CustomUiManager.setActivityBackgroundColor(this);

        // Runs after initToolBar, so for custom UI type 2 the main toolbar colour overrides what
        // initToolBar set, unless the subclass cleared isChangeToolbar.
        if (CustomUiManager.getCustomUiType(this) == 2 && isChangeToolbar) {
            setToolBarColorSingle(R.color.color_main_toolbar);
        }
    }

    /**
     * @param color the status bar color resource
     */
    public void setStatusBarColorSingle(int color) {
        // setStatusBarColor exists only from Lollipop, so older devices keep the default status
        // bar.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = getWindow();
        // these are the flags that let the window draw its own status bar background
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // color must be a colour resource id, not an ARGB value, because it is resolved through
        // getResources.
        window.setStatusBarColor(getResources().getColor(color));
    }

    /**
     * The title style setting when the style background color opens the channel opening function
     *
     * @param color you style toolbar
     */
    public void setToolBarColorSingle(int color) {
        int white = getResources().getColor(R.color.white);
        // Compares resource ids, not colours. Any background other than R.color.white turns the
        // title, icons and right text white, while a white background leaves them unchanged.
        if (color != R.color.white) {
            title.setTextColor(white);
            ivBack.setColorFilter(white);
            ivSubmit.setColorFilter(white);
            ivSwitchList.setColorFilter(white);
            rightText.setTextColor(white);
        }
        toolbarLayout.setBackground(ContextCompat.getDrawable(this, color));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every onStart, so the request repeats each time the screen becomes visible until
        // a subclass disables it.
        if (isNeedRequest) {
            requestPermission(new PermissionCallBack() {
                @Override
                public void permissionGranted() {
                }

                @Override
                public void permissionDenied() {
                    // A denial shows a dialog that cannot be dismissed; its only choices are
                    // quitting the app or opening settings.
                    showMissingPermissionDialog();
                }
            }, getRequestPermissions());
        }
    }

    /**
     * Default set used by onStart; subclasses override it to ask for other permissions.
     */
    protected String[] getRequestPermissions() {
        return new String[] {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }

    /**
     * Permission rejected pop-up box jump to system settings
     */
    protected void permissionDenied() {
        // Unlike showMissingPermissionDialog, this dialog offers only OK, which opens the app's
        // system settings page; nothing in this class calls it.
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
        alertBuilder.setTitle(getString(R.string.alert_tips));
        alertBuilder.setMessage(getString(R.string.alert_guide_grant_permissions));
        alertBuilder.setPositiveButton(getString(R.string.com_ok), (dialog, which) -> {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivity(intent);
        });
        alertBuilder.setCancelable(false);
        alertBuilder.show();
    }

    /**
     * Request permissions
     * @param permissionCallBack
     * @param permissions
     */
    protected void requestPermission(final PermissionCallBack permissionCallBack, String... permissions) {
        // RxPermissions combines the list into one boolean that is true only if every listed
        // permission is granted.
        disposable = rxPermissions.request(permissions)
            .subscribe(granted -> {
                if (granted) {
                    permissionCallBack.permissionGranted();
                } else {
                    permissionCallBack.permissionDenied();
                }
            });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Disposing drops a result still pending when the screen stops; the next onStart asks
        // again.
        if (null != disposable) {
            disposable.dispose();
        }
    }

    protected void setTitle(String title) {
        // Writes to the toolbar TextView, not the window title, and makes it bold on every call.
        this.title.setTypeface(null, Typeface.BOLD);
        this.title.setText(title);
    }

    @OnClick(R.id.iv_back)
    public void onBackClick(View v) {
        finish();
    }

    /**
     * The switch button starts to refresh the status
     *
     * @param switchButton
     * @param isChecked
     */
    public void setSwitch(SwitchButton switchButton, boolean isChecked) {
        // The enabled flag is toggled around setChecked, and the button is always left enabled,
        // whatever its state before.
        switchButton.setEnabled(false);
        switchButton.setChecked(isChecked);
        switchButton.setEnabled(true);

    }

    public void showErrorToast(SettingPresenter presenter, int errorCode) {
        // -1 means no error and shows nothing; 0 shows the network error toast, 1066 the online
        // failure toast, and any other code the generic failure toast.
        if (errorCode != -1) {
            switch (errorCode) {
                case 0:
                    showToast(getString(R.string.toast_network_error));
                    break;
                case 1066:
                    showToast(getString(R.string.toast_setting_failed_online));
                    break;
                default:
                    showToast(getString(R.string.toast_setting_fail));
                    break;
            }
        }
        // Resets the presenter to -1 in every case, so the same error is not shown twice, for
        // example 1066 followed by a second call.
        presenter.setErrorCode(-1);
    }

    /**
     * Opens the next screen after a short delay, ignoring repeated clicks
     *
     * @param activity
     * @param bundle
     * @param requestCode
     */
    public void intoNextStep(final Class activity, final Bundle bundle, final int requestCode) {
        // Drops the call while the gate is closed, either in the first 200 ms after resume or
        // after a navigation already started.
        if (hasClickNext) {
            return;
        }
        // Closing the gate before the delayed post means a second tap during the 200 ms wait is
        // dropped.
        hasClickNext = true;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent();
                intent.setClass(getApplicationContext(), activity);
                intent.putExtras(bundle);
                // The result comes back to onActivityResult under requestCode.
                startActivityForResult(intent, requestCode);
            }
        }, 200);
    }

    /**
     * Show Result toast
     * @param presenter
     * @param errorCode
     */
    public void showResultToast(SettingPresenter presenter, int errorCode) { }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unRegisterTokenReceiver();
        // Stays null on the customer service screen, which never subscribes.
        if (customerSubscribe != null) {
            customerSubscribe.dispose();
        }
        // Removes queued posts, such as a gate reset or a delayed navigation, so none of them runs
        // after destroy.
        handler.removeCallbacksAndMessages(null);
        handler = null;
    }

    private void showMissingPermissionDialog() {
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(BaseActivity.this);
        alertBuilder.setTitle(getString(R.string.alert_tips));
        alertBuilder.setMessage(getString(R.string.alert_guide_grant_permissions));
        // Cancel quits the whole app with exitApp(0), and OK opens the settings page.
        alertBuilder.setNegativeButton(getString(R.string.com_cancel), (dialog, which) -> FenrofenApplication.getInstance().exitApp(0));
        alertBuilder.setPositiveButton(getString(R.string.com_ok), (dialog, which) -> startAppSettings());
        alertBuilder.setCancelable(false);
        alertBuilder.show();
    }

    /**
     * The application jumps to the permission settings page
     */
    private void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }


    /**
     * overridePendingTransition applies only when called right after starting or finishing an
     * activity, which is why it is called from onCreate and finish.
     */
    public void startActivityAnimIn(int animType) {
        switch (animType) {
            case 1:
                overridePendingTransition(R.anim.anim_right_in, R.anim.anim_stay);
                break;
            case 2:
                overridePendingTransition(R.anim.anim_bottom_in, R.anim.anim_stay);
                break;
            default:
                break;
        }
    }

    public void startActivityAnimOut(int animType) {
        switch (animType) {
            case 1:
                overridePendingTransition(R.anim.anim_stay, R.anim.anim_right_out);
                break;
            case 2:
                overridePendingTransition(R.anim.anim_stay, R.anim.anim_bottom_out);
                break;
            default:
                break;
        }
    }


    /**
     * Created in onCreate unless the screen is the customer service screen, and disposed in
     * onDestroy.
     */
    private Disposable customerSubscribe;

    private void startListenNewestCustomMessage() {
        // Events are observed on the main thread because the handler builds a dialog.
        customerSubscribe = RxBus.getInstance().toObservable(MqttCustomMessageChatBean.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MqttCustomMessageChatBean>() {
                    @Override
                    public void accept(MqttCustomMessageChatBean bean) throws Exception {
                        Logger.i(TAG, "accept: " + bean);
                        CommonUtils.showDlg(BaseActivity.this, getString(R.string.com_customer_msg),
                                getString(R.string.com_customer_unread_tip), getString(R.string.com_view),
                                (dialog, which) -> {
                                    dialog.dismiss();
                                    // Opens the chat only for a non-empty customer id; cloudType
                                    // must be a numeric string for Integer.valueOf.
                                    if (null != bean.getCustomerId() && !bean.getCustomerId().isEmpty()) {
                                        CustomerServiceActivity.start(BaseActivity.this, bean.getCustomerId(),
                                                bean.getWorkOrderNo(), Integer.valueOf(bean.getCloudType()), bean.getBrand(), bean.getSnNum(), "");
                                    }
                                },
                                getString(R.string.com_ignore), (dialog, which) -> dialog.dismiss(), true);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // An error ends the subscription, so this screen hears no further messages
                        // until it is created again.
                        Logger.e(TAG, "mqttPushMsg handle error");
                    }
                });
    }

    protected void changeFragment(int layoutId, Fragment fragment, Bundle extras) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Arguments must be set before the fragment is added; replace removes whatever fragment is
        // in layoutId.
        fragment.setArguments(extras);
        fragmentTransaction.replace(layoutId, fragment);
        // commit is applied later on the main thread, and calling it after the activity has saved
        // its state throws.
        fragmentTransaction.commit();
    }

    @Override
    public void finish() {
        // The exit transition is set after super.finish so that it applies to this closing screen.
        super.finish();
        startActivityAnimOut(animType);
    }
}

package com.dormelin.weeye.view.activity;

import android.os.Bundle;

import com.dormelin.weeye.R;
import com.dormelin.weeye.util.AppUtil;
import com.dormelin.weeye.view.fragment.MessageDeviceFragment;

/**
 * The launcher screen: the app's name in the toolbar over the alarm message list. The intent's
 * extras (the camera under "cameraInfo") go to the list as its arguments.
 */
public class MainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setTitle(AppUtil.getAppName(this));
        if (savedInstanceState == null) {
            changeFragment(R.id.fl_content, new MessageDeviceFragment(), getIntent().getExtras());
        }
    }
}

package com.fenrofen.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import com.fenrofen.base.R;

/**
 * A plain two-state button: a tap turns it on or off, and its background shows which.
 */
public class SwitchButton extends CompoundButton {

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundResource(R.drawable.switch_button_bg);
    }
}

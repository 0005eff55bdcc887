/*
 * A ViewPager with no added behaviour: both constructors hand straight to ViewPager, and the
 * two-argument one serves inflation from XML.
 */
package com.fenrofen.base.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class FenrofenViewPager extends ViewPager {

    public FenrofenViewPager(Context context) {
        super(context);
    }

    public FenrofenViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

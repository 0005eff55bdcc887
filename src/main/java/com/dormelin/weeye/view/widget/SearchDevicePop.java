package com.dormelin.weeye.view.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dormelin.weeye.R;

/**
 * Full-screen popup shown when a device search finds nothing. Back only closes it; retry, other
 * mode and help close it and pass the tapped view to the opener's listener.
 */
public class SearchDevicePop extends PopupWindow {

    @BindView(R.id.sdv_sketch)
    SimpleDraweeView sdv_sketch;

    private View.OnClickListener onClickListener;

    public SearchDevicePop(Activity activity, View.OnClickListener onClickListener) {
        super(activity);
        this.onClickListener = onClickListener;
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_search_device, null);
        ButterKnife.bind(this, view);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0));
    }

    @OnClick({R.id.back_img, R.id.tv_help, R.id.tv_other_mode, R.id.tv_retry})
    public void onViewClicked(View view) {
        dismiss();
        if (view.getId() != R.id.back_img) {
            onClickListener.onClick(view);
        }
    }
}

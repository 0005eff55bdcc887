/*
 * Adapts a list of device alarm messages into recycler rows, each showing a time, an alert-type
 * label, a state icon and a preview image. convert binds one row: it picks colors and icons from
 * the read state and alert type, and shows selection marks in edit mode. It loads the preview from
 * a thumbnail, an encrypted snapshot, a presigned URL or a default drawable, in that order of
 * preference. Callers supply the camera info and the cloud clients, and call resetUrl or
 * resetUrlS3 on new data so that imageUrl1 and imageUrl2 hold presigned links before rows are
 * bound. Edit mode uses delMsgFlag on each message, where 2 marks a row selected for deletion.
 */
package com.dormelin.weeye.view.adapter;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.amazonaws.AmazonClientException;
import com.amazonaws.services.s3.AmazonS3;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceAlarmMessage;
import com.fenrofen.sdk.utils.Logger;
import com.dormelin.weeye.R;
import com.dormelin.weeye.common.Preference;
import com.dormelin.weeye.model.db.AlertMsgDb;
import com.dormelin.weeye.presenter.device.MessageDeviceContract;
import com.dormelin.weeye.recyclerview.BaseQuickAdapter;
import com.dormelin.weeye.recyclerview.BaseViewHolder;
import com.dormelin.weeye.util.DisplayUtil;
import com.dormelin.weeye.util.FileUtil;
import com.dormelin.weeye.util.PreferenceUtils;
import com.dormelin.weeye.util.StringUtil;
import com.dormelin.weeye.view.activity.message.ImagePagerActivity;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.annotation.Nullable;

import org.joda.time.DateTime;

public class MessageDeviceAdapter extends BaseQuickAdapter<DeviceAlarmMessage, MessageDeviceAdapter.MsgHolderView> {

    /**
     * Host prefix checked in resetUrl: when a URL's host starts with it, the object key is taken
     * from the message's comma-separated imgUrl instead.
     */
    public static final String OSS_PRE = "fenrofen-hz";
    private final MessageDeviceContract.View mFragment;
    private boolean isEditStatus;
    /**
     * Obtained lazily on the first preview click and then reused for every later read-state
     * update.
     */
    private AlertMsgDb mAlertMsgDb;
    private OSSClient mOss;
    private String mBucket;
    private AmazonS3 mS3;
    private String mS3Bucket;
    /**
     * Must be set before any row holder is created, because the holder constructor reads getBps2
     * from it. Taps and 12-hour formatting also read it.
     */
    private CameraInfo cameraInfo;

    public void setCameraInfo(CameraInfo cameraInfo) {
        this.cameraInfo = cameraInfo;
    }

    public MessageDeviceAdapter(Context ctx, MessageDeviceContract.View mFragment) {
        super(R.layout.item_message_detail);
        this.mFragment = mFragment;
    }

    /**
     * Returns false as soon as any message has flag 0 or 1. Otherwise, with every flag some other
     * value such as 2 or the list empty, it returns true.
     */
    public boolean isSelectAll() {
        for (int i = 0; i < getItemCount(); i++) {
            if (getData().get(i).getDelMsgFlag() == 1 || getData().get(i).getDelMsgFlag() == 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Builds one entry per adapter item, in list order, from each message's raw imgUrl.
     */
    protected String[] getImageUrls() {
        int count = getItemCount();
        String[] urls = new String[count];
        for (int i = 0; i < count; i++) {
            urls[i] = getData().get(i).getImgUrl();
        }
        return urls;
    }

    /**
     * Collects the messages whose delMsgFlag is 2, the selected state. It returns an empty list
     * when there is no data.
     */
    public List<DeviceAlarmMessage> getSelectDeviceList() {
        List<DeviceAlarmMessage> deviceList = new ArrayList<>();
        if (getData() != null && getData().size() > 0) {
            for (int i = 0; i < getData().size(); i++) {
                if (getData().get(i).getDelMsgFlag() == 2) {
                    deviceList.add(getData().get(i));
                }
            }
        }
        return deviceList;
    }

    /**
     * Writes the same flag to every message, for example 2 to select all or 1 to clear all, then
     * redraws every row so the selection icons follow.
     */
    public void changeStatus(int status) {
        for (DeviceAlarmMessage item : getData()) {
            item.setDelMsgFlag(status);
        }
        notifyDataSetChanged();
    }

    public boolean isEditStatus() {
        return isEditStatus;
    }

    public void setEditStatus(boolean isEdit) {
        this.isEditStatus = isEdit;
    }

    /**
     * Sets "Y" on each selected message in memory only. It triggers no redraw and no database
     * write.
     */
    public void setMarkRead(String read) {
        if (getData() == null || getData().size() == 0) {
            return;
        }
        for (DeviceAlarmMessage item : getSelectDeviceList()) {
            item.setIsRead("Y");
        }
    }

    /**
     * Binds a single row. Read state picks the text color and the icon set, and alert types 6, 7
     * and 10 get their own icons. Edit mode swaps the play icon for a selection mark. The click
     * listeners read a row position stored in the view tags. Preview loading returns early once a
     * thumbnail is used.
     */
    @Override
    protected void convert(final MsgHolderView holderView, final DeviceAlarmMessage item) {
        Logger.d("tag", "xxxposition:" + holderView.getLayoutPosition() + "--" + holderView.img_pre.getTag() + "--" + item.getUrList().toString());
        // Only the literal "N" counts as unread; any other non-empty value takes the read styling
        // in the else branch.
        if (!item.getIsRead().isEmpty() && item.getIsRead().equals("N")) {
            holderView.txt_time_v.setTextColor(ContextCompat.getColor(mContext, R.color.text_message_unread));
            if (item.getImageAlertType() == 6) {
                holderView.btn_paly.setImageResource(R.drawable.ic_message_decibel_n);
            } else if (item.getImageAlertType() == 7) {//观星哭声检测
                holderView.btn_paly.setImageResource(R.drawable.ic_message_cry_n);
            } else if (item.getImageAlertType() == 10) {
                holderView.btn_paly.setImageResource(R.drawable.ic_message_tear_n);
            } else {
                holderView.btn_paly.setImageResource(R.drawable.ic_message_play_n);
            }
        } else {
            holderView.txt_time_v.setTextColor(ContextCompat.getColor(mContext, R.color.light_gray));
            if (item.getImageAlertType() == 6) {
                holderView.btn_paly.setImageResource(R.drawable.ic_message_decibel_u);
            } else if (item.getImageAlertType() == 7) {
                holderView.btn_paly.setImageResource(R.drawable.ic_message_cry_u);
            } else if (item.getImageAlertType() == 10) {
                holderView.btn_paly.setImageResource(R.drawable.ic_message_tear_p);
            } else {
                holderView.btn_paly.setImageResource(R.drawable.ic_message_play_p);
            }
        }
        // Outside edit mode the preview is clickable and the selection mark is hidden. In edit
        // mode the play icon is hidden, so its listener cannot fire.
        if (!isEditStatus()) {
            holderView.btn_paly.setVisibility(View.VISIBLE);
            holderView.select_img.setVisibility(View.GONE);
            holderView.img_pre.setEnabled(true);
        } else {
            holderView.img_pre.setEnabled(false);
            // Flag 1 shows the empty mark. Any other value, including 0 and 2, shows the selected
            // mark.
            if (item.getDelMsgFlag() == 1) {
                holderView.btn_paly.setVisibility(View.GONE);
                holderView.select_img.setVisibility(View.VISIBLE);
                holderView.select_img.setImageResource(R.drawable.icon_alert_no_select);
            } else {
                holderView.btn_paly.setVisibility(View.GONE);
                holderView.select_img.setImageResource(R.drawable.icon_alert_selected);
                holderView.select_img.setVisibility(View.VISIBLE);
            }
        }

        // Cleared first, so a type that sets no text below leaves no recycled row's text behind.
        holderView.text_type_v.setText("");
        if (item.getImageAlertType() == 1) {//移动侦测
            holderView.text_type_v.setText(mContext.getString(R.string.device_setting_motion_detection));
        } else if (item.getImageAlertType() == 2) {//运动侦测
            holderView.text_type_v.setText(mContext.getString(R.string.device_setting_motion_detection));
        } else if (item.getImageAlertType() == 3) {//门铃按钮
            holderView.text_type_v.setText(mContext.getString(R.string.device_visit));
            if (item.getFaceName() != null && !item.getFaceName().equals("")) {
                holderView.text_type_v.setText(item.getFaceName());
            }
        } else if (item.getImageAlertType() == 6) {//观星声音检测
            // Yields the sound label, a space, then the decibel value and "db", for example a
            // label followed by "65db".
            holderView.text_type_v.setText(String.format(Locale.CHINA,
                    "%s %s%s", mContext.getString(R.string.device_setting_sound_detection), item.getDecibel(), "db"));
        } else if (item.getImageAlertType() == 7) {//观星哭声检测
            holderView.text_type_v.setText(R.string.device_setting_cry_detection);
        } else if (item.getImageAlertType() == 8) {//触发人脸识别
            // Type 8 shows only the face name, so with no name the label stays blank from the
            // clearing above.
            if (item.getFaceName() != null && !item.getFaceName().equals("")) {
                holderView.text_type_v.setText(item.getFaceName());
            }
        } else if (item.getImageAlertType() == 9) {
            holderView.text_type_v.setText(R.string.device_call_message);
        } else if (item.getImageAlertType() == 10) {
            holderView.text_type_v.setText(mContext.getString(R.string.toast_demolitions));
        }
        // createDate is split on a space, and the second part is shown as the time. A value with
        // no space leaves the time text unchanged.
        if (StringUtil.isNotNull(item.getCreateDate())) {
            String[] split = item.getCreateDate().split(" ");
            if (split.length >= 2) {
                // 12-hour display needs both the stored preference set to 1 and a positive ttp on
                // the camera. For example, "14:05:09" becomes "02:05:09 PM". The fixed date in
                // DateTime only carries the time for formatting.
                if (PreferenceUtils.getInstance().getOpen12HourFormat() == 1 && cameraInfo.getTtp() > 0) {
                    // Expects the time part as hour:minute:second; fewer than three fields or
                    // non-numeric parts throw here.
                    int hourAt24 = Integer.parseInt(split[1].split(":")[0]);
                    int minutes = Integer.parseInt(split[1].split(":")[1]);
                    int seconds = Integer.parseInt(split[1].split(":")[2]);
                    DateTime dateTime = new DateTime(2020, 1, 1, hourAt24, minutes, seconds);
                    holderView.txt_time_v.setText(dateTime.toString("hh:mm:ss a", Locale.ENGLISH));
                } else {
                    holderView.txt_time_v.setText(split[1]);
                }
            }
        }

        // The position is saved at bind time, and each click uses it to index into getData().
        holderView.img_pre.setTag(holderView.getLayoutPosition());
        // The tap marks the message read in the database and in memory, opens the image pager at
        // this position with the whole list, and hands the OSS client and bucket to the shared
        // Preference. It then redraws every row so the unread styling clears.
        holderView.img_pre.setOnClickListener(v -> {
            if (isEditStatus) {
                return;
            }
            int pos = (int) v.getTag();
            DeviceAlarmMessage message = getData().get(pos);
            if (mAlertMsgDb == null) {
                mAlertMsgDb = AlertMsgDb.getInstance(mContext);
            }
            mAlertMsgDb.updateAlertMsgIsRead(message.getMsgID());
            getData().get(pos).setIsRead("Y");
            ImagePagerActivity.startImagePreview((Fragment) mFragment, pos, getData(), cameraInfo.getSnNum());
            Preference.getPreference().setOss(mOss);
            Preference.getPreference().setBucket(mBucket);
            notifyDataSetChanged();
        });

        holderView.btn_paly.setTag(holderView.getLayoutPosition());
        // For sound alerts (type 6) the button opens the image pager exactly as the preview tap
        // does. For every other type it asks the view to start playback at the stored position.
        holderView.btn_paly.setOnClickListener(v -> {
            if (item.getImageAlertType() == 6) {
                int pos = (int) v.getTag();
                DeviceAlarmMessage message = getData().get(pos);
                if (mAlertMsgDb == null) {
                    mAlertMsgDb = AlertMsgDb.getInstance(mContext);
                }
                mAlertMsgDb.updateAlertMsgIsRead(message.getMsgID());

                getData().get(pos).setIsRead("Y");
                ImagePagerActivity.startImagePreview((Fragment) mFragment, pos, getData(), cameraInfo.getSnNum());
                Preference.getPreference().setOss(mOss);
                Preference.getPreference().setBucket(mBucket);
                notifyDataSetChanged();
            } else {
                int pos = (int) v.getTag();
                if (mFragment != null) {
                    mFragment.startPlay(pos);
                }
            }
        });
        // Same split as the play button, except taps are ignored in edit mode.
        holderView.info_h.setTag(holderView.getLayoutPosition());
        holderView.info_h.setOnClickListener(v -> {
            if (isEditStatus) {
                return;
            }
            if (item.getImageAlertType() == 6) {
                int pos = (int) v.getTag();
                DeviceAlarmMessage message = getData().get(pos);
                if (mAlertMsgDb == null) {
                    mAlertMsgDb = AlertMsgDb.getInstance(mContext);
                }
                mAlertMsgDb.updateAlertMsgIsRead(message.getMsgID());
                getData().get(pos).setIsRead("Y");
                ImagePagerActivity.startImagePreview((Fragment) mFragment, pos, getData(), cameraInfo.getSnNum());
                Preference.getPreference().setOss(mOss);
                Preference.getPreference().setBucket(mBucket);
                notifyDataSetChanged();
            } else {
                int pos = (int) v.getTag();
                if (mFragment != null) {
                    mFragment.startPlay(pos);
                }
            }
        });

        Log.d("step--0", holderView.txt_time_v.getText() + "---" + item.getImgUrl());
        // A non-empty thumbnail path wins, and the method returns before any URL-based loading.
        if (item.getTumbnailPic() != null && !item.getTumbnailPic().isEmpty()) {
            Log.d("step--", "2");
            holderView.img_pre.setImageURI(Uri.parse(item.getTumbnailPic()));
            return;
        }
        if (StringUtil.isNotNull(item.getImgUrl())) {
            // With no imageUrl1, the first raw URL is used, and rows with an empty URL list keep
            // whatever image the view already had.
            if (TextUtils.isEmpty(item.getImageUrl1())) {
                Log.d("step--", "1");
                if (item.getUrList().size() > 0) {
                    // A ".jpgx1" marker after the first character means an encrypted snapshot.
                    // FileUtil downloads it to local storage and then displays it, instead of
                    // Fresco loading it directly.
                    if (item.getUrList().get(0).indexOf(".jpgx1") > 0) {
                        //截图的需要把加密的下载到本地，然后显示
                        FileUtil.downloadAlertImage(mContext, holderView.getLayoutPosition(), item, item.getUrList().get(0), cameraInfo.getSnNum(), holderView.img_pre);
                    } else {
                        // Decoding is capped at 320x180 to keep list thumbnails small in memory.
                        ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(item.getUrList().get(0)))
                                .setResizeOptions(new ResizeOptions(320, 180))
                                .build();
                        DraweeController controller = Fresco.newDraweeControllerBuilder()
                                .setImageRequest(imageRequest)
                                .build();
                        holderView.img_pre.setController(controller);
                    }
                }
            } else {
                Logger.d("step---", holderView.txt_time_v.getText() + "---" + item.getImageUrl1());
                if (item.getImageUrl1().indexOf(".jpgx1") > 0) {
                    //截图的需要把加密的下载到本地，然后显示
                    FileUtil.downloadAlertImage(mContext, holderView.getLayoutPosition(), item, item.getImageUrl1(), cameraInfo.getSnNum(), holderView.img_pre);
                } else {
                    // If loading imageUrl1 fails, onFailure retries once with the first entry of
                    // urList2, when there is one.
                    BaseControllerListener listener = new BaseControllerListener<ImageInfo>() {
                        @Override
                        public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
                        }

                        @Override
                        public void onFailure(String id, Throwable throwable) {
                            if (item.getUrList2().size() > 0) {
                                ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(item.getUrList2().get(0)))
                                        .setResizeOptions(new ResizeOptions(320, 180))
                                        .build();
                                DraweeController controller = Fresco.newDraweeControllerBuilder()
                                        .setImageRequest(imageRequest)
                                        .build();
                                holderView.img_pre.setController(controller);
                            }
                        }
                    };

                    // imageUrl1 may be a local path or a presigned link, so FileUtil.getFileUri
                    // turns it into a URI before the request is built.
                    ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(FileUtil.getFileUri(mContext, item.getImageUrl1()))
                            .setResizeOptions(new ResizeOptions(320, 180))
                            .build();
                    DraweeController controller = Fresco.newDraweeControllerBuilder()
                            .setControllerListener(listener)
                            .setImageRequest(imageRequest)
                            .build();
                    holderView.img_pre.setController(controller);
                }
            }
        } else {
            Log.d("step--3", holderView.txt_time_v.getText() + "---" + item.getImgUrl());
            holderView.img_pre.setImageURI(Uri.parse("res://" + mContext.getPackageName() + "/" + R.drawable.img_meassage_default));
        }
    }

    /**
     * Sets imageUrl1 on the first message whose msgID matches, then stops. It returns at once on
     * empty data.
     */
    private void changeUrlByDeviceId(DeviceAlarmMessage deviceInfo, String imagePath) {
        if (getData() == null || getData().size() <= 0) {
            return;
        }
        for (DeviceAlarmMessage item : getData()) {
            if (item.getMsgID() == deviceInfo.getMsgID()) {
                item.setImageUrl1(imagePath);
                break;
            }
        }
    }

    /**
     * Splits messages by flag: 2 goes to deletion, every other value is kept. Local files are
     * deleted on a background thread, and the adapter is reset to the kept list.
     */
    public void clearDelData() {
        List<DeviceAlarmMessage> mailList = new ArrayList<>();
        List<DeviceAlarmMessage> delMailList = new ArrayList<>();
        for (DeviceAlarmMessage messageInfo : getData()) {
            if (messageInfo.getDelMsgFlag() != 2) {
                mailList.add(messageInfo);
            } else {
                delMailList.add(messageInfo);
            }
        }
        // The thread works on its own list, so clearing the adapter data next does not affect
        // which files get deleted.
        new Thread(() -> deleteImages(delMailList)).start();
        getData().clear();
        setNewData(mailList);
    }

    /**
     * Only values not starting with "http" are treated as local file paths, so remote URLs in
     * imageUrl1 or imageUrl2 are never passed to deleteFiles.
     */
    private void deleteImages(List<DeviceAlarmMessage> delMailList) {
        List<String> delImages = new ArrayList<>();
        for (DeviceAlarmMessage messageInfo : delMailList) {
            String imageUrl1 = messageInfo.getImageUrl1();
            if (StringUtil.isNotNull(imageUrl1) && !imageUrl1.startsWith("http")) {
                delImages.add(imageUrl1);
            }
            String imageUrl2 = messageInfo.getImageUrl2();
            if (StringUtil.isNotNull(imageUrl2) && !imageUrl2.startsWith("http")) {
                delImages.add(imageUrl2);
            }
        }
        FileUtil.deleterFiles(delImages);
    }

    public void setOss(OSSClient oss, String bucket) {
        this.mOss = oss;
        this.mBucket = bucket;
    }

    public void setS3(AmazonS3 s3, String bucket) {
        this.mS3 = s3;
        this.mS3Bucket = bucket;
    }

    /**
     * Turns each stored OSS URL into a signed link valid for 3600 seconds, and fills imageUrl1 and
     * imageUrl2 from list positions 0 and 1 only when they are still empty. It does nothing
     * without a client, a bucket and data.
     */
    public void resetUrl(List<DeviceAlarmMessage> mailData) {
        if (mOss != null && mBucket != null && mailData.size() > 0) {
            for (DeviceAlarmMessage messageInfo : mailData) {
                List<String> urList = messageInfo.getUrList();
                for (int i = 0; i < urList.size(); i++) {
                    String url = urList.get(i);
                    if (!TextUtils.isEmpty(url) && !url.equals("null")) {
                        String hostAndKey = url.split("//")[1];
                        if (hostAndKey.startsWith(MessageDeviceAdapter.OSS_PRE)) {
                            // Reads the entry at the same index i from the comma-separated imgUrl,
                            // so imgUrl must have at least as many entries as urList.
                            String[] split = messageInfo.getImgUrl().split(",");
                            hostAndKey = split[i].split("//")[1];
                        }
                        String objectKey = hostAndKey.substring(hostAndKey.indexOf("/") + 1);
                        try {
                            // If signing fails, url keeps the original unsigned value, and that
                            // value is still used below.
                            url = mOss.presignConstrainedObjectURL(mBucket, objectKey, 3600);
                        } catch (ClientException e) {
                            e.printStackTrace();
                        }
                        if (i == 0 && StringUtil.isNull(messageInfo.getImageUrl1())) {
                            messageInfo.setImageUrl1(url);
                        } else if (i == 1 && StringUtil.isNull(messageInfo.getImageUrl2())) {
                            messageInfo.setImageUrl2(url);
                        }
                    }
                }
            }
        }
    }

    /**
     * Same key extraction as resetUrl without the OSS host check. Each URL is replaced with an S3
     * presigned link in urList itself, besides filling imageUrl1 and imageUrl2 when empty. urList2
     * is set first, so the image failure handler has a list to fall back on.
     */
    public void resetUrlS3(List<DeviceAlarmMessage> mailData) {
        if (mS3 != null && mS3Bucket != null && mailData.size() > 0) {
            for (DeviceAlarmMessage messageInfo : mailData) {
                List<String> urList = messageInfo.getUrList();
                messageInfo.setUrList2(messageInfo.getUrList());
                for (int i = 0; i < urList.size(); i++) {
                    String url = urList.get(i);
                    if (!TextUtils.isEmpty(url) && !url.equals("null")) {
                        String hostAndKey = url.split("//")[1];
                        String objectKey = hostAndKey.substring(hostAndKey.indexOf("/") + 1);
                        try {
                            // Expiration is now plus 3600 * 1000 milliseconds, which is one hour.
                            Date expiration = new Date(new Date().getTime() + 3600 * 1000);
                            url = mS3.generatePresignedUrl(mS3Bucket, objectKey, expiration).toURI().toString();
                        } catch (AmazonClientException e) {
                            e.printStackTrace();
                        } catch (URISyntaxException e) {
                            e.printStackTrace();
                        }
                        // Written back even when signing threw, so the entry then keeps its
                        // original URL.
                        urList.set(i, url);
                        if (i == 0 && StringUtil.isNull(messageInfo.getImageUrl1())) {
                            messageInfo.setImageUrl1(url);
                        } else if (i == 1 && StringUtil.isNull(messageInfo.getImageUrl2())) {
                            messageInfo.setImageUrl2(url);
                        }
                    }
                }
            }
        }
    }

    /**
     * Holds the views of one row. The click listeners in convert reach time_info_h, the play
     * button and the preview through these fields.
     */
    public class MsgHolderView extends BaseViewHolder {
        @BindView(R.id.txt_time_v)
        public TextView txt_time_v;
        @BindView(R.id.btn_message_play)
        public ImageView btn_paly;
        @BindView(R.id.time_info_h)
        public View info_h;
        @BindView(R.id.text_type_v)
        public TextView text_type_v;
        @BindView(R.id.select_img)
        public ImageView select_img;
        @BindView(R.id.img_pre)
        public SimpleDraweeView img_pre;

        public MsgHolderView(View itemView) {
            super(itemView);

            // Placeholder and failure images are the same default drawable, stretched to fit, so a
            // failed load looks like a message with no image.
            img_pre.getHierarchy().setFailureImage(R.drawable.img_meassage_default, ScalingUtils.ScaleType.FIT_XY);
            img_pre.getHierarchy().setPlaceholderImage(R.drawable.img_meassage_default, ScalingUtils.ScaleType.FIT_XY);
            RoundingParams loadParams = RoundingParams.fromCornersRadius(DisplayUtil.dip2px(itemView.getContext(), 10));
            img_pre.getHierarchy().setRoundingParams(loadParams);

            // A non-empty bps2 on the camera narrows the preview to 100dp. The layout params are
            // cast to RelativeLayout, so the preview must sit in a RelativeLayout.
            if (!TextUtils.isEmpty(cameraInfo.getBps2())) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) img_pre.getLayoutParams();
                layoutParams.width = DisplayUtil.dpToPx(mContext, 100);
                img_pre.setLayoutParams(layoutParams);
            }
        }
    }
}

/*
 * Shows the images of a list of device alarm messages in a swipeable pager. The message whose
 * image is on screen is marked as read, the current image can be shared, and the list goes back to
 * the caller when the activity finishes. startImagePreview hands the list over as a sticky RxBus
 * event rather than through the intent. onCreate subscribes to that event, and initImages then
 * flattens every message's image URLs into one page list and records which URLs belong to which
 * message index. Page changes use that record to find the owning message. Pages whose URL contains
 * ".jpgx1" are fetched with OkHttp and decrypted with the serial number before display.
 */
package com.dormelin.weeye.view.activity.message;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenrofen.base.view.FenrofenViewPager;
import com.fenrofen.sdk.bean.DeviceAlarmMessage;
import com.fenrofen.sdk.utils.Logger;
import com.dormelin.weeye.R;
import com.dormelin.weeye.common.RxBus;
import com.dormelin.weeye.common.RxEvent;
import com.dormelin.weeye.model.db.AlertMsgDb;
import com.dormelin.weeye.photoview.PhotoView;
import com.dormelin.weeye.photoview.PhotoViewAttacher;
import com.dormelin.weeye.util.FileUtil;
import com.dormelin.weeye.util.ShareUtil;
import com.dormelin.weeye.view.activity.BaseActivity;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ImagePagerActivity extends BaseActivity {

    /**
     * Intent extra holding the position of the chosen message in the message list, not the
     * position of an image page.
     */
    public static final String EXTRA_IMAGE_INDEX = "image_index";
    /**
     * Request code used by startImagePreview, so the calling fragment can recognise the result
     * that finish() sets.
     */
    public static final int CODE_PREVIEW = 1001;

    private AlertMsgDb alertMsgDb;
    /**
     * The message list from the sticky event; page selection updates read flags on its entries and
     * finish() returns it.
     */
    private List<DeviceAlarmMessage> alarmMessageInfo;


    @BindView(R.id.tv_indicator)
    TextView tvIndicator;
    @BindView(R.id.layout_share_image)
    RelativeLayout layoutShareImage;
    @BindView(R.id.fenrofen_view_pager)
    FenrofenViewPager fenrofenViewPager;
    private static final String STATE_POSITION = "STATE_POSITION";
    /**
     * Index into alarmMessageInfo taken from the intent, defaulting to 0.
     */
    int pagerPosition;
    private Disposable disposable;
    /**
     * Device serial number, passed as the key argument when decrypting downloaded images.
     */
    String snNum;
    /**
     * Maps each message index to that message's image URLs; filled by initImages and searched by
     * getAlarmMessage.
     */
    private SparseArray<List<String>> sparseArray;


    public static void startImagePreview(Fragment fragment, int imageIndex, List<DeviceAlarmMessage> urls, String snNum) {
        Intent intent = new Intent(fragment.getActivity(), ImagePagerActivity.class);
        Bundle bundle = new Bundle();
        // Posted before the activity starts; because the event is sticky, the subscription in
        // onCreate still receives it even though it is made later.
        RxBus.getInstance().postSticky(new RxEvent.AlertImageData(urls));
        bundle.putInt(EXTRA_IMAGE_INDEX, imageIndex);
        bundle.putString("snNum", snNum);
        intent.putExtras(bundle);
        fragment.startActivityForResult(intent, CODE_PREVIEW);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pager_image);
        this.setStatusBarColorSingle(R.color.color_preview_black_2);
        this.setToolBarColorSingle(R.color.color_preview_black_2);
        alertMsgDb = AlertMsgDb.getInstance(this);

        pagerPosition = getIntent().getIntExtra(EXTRA_IMAGE_INDEX, 0);
        snNum = getIntent().getStringExtra("snNum");
        // Each emission of the sticky event replaces alarmMessageInfo and rebuilds the pager
        // through initImages.
        disposable = RxBus.getInstance().toObservableSticky(RxEvent.AlertImageData.class).subscribe(data -> {
            alarmMessageInfo = data.deviceAlarmMessages;
            initImages();

        });

    }

    private void initImages() {
        sparseArray = new SparseArray<>();
        int index = 0;
        int viewPagerIndex = 0;
        final List<String> imageUrls = new ArrayList<>();// 图片链接集合
        // Example: messages A, B and C with 2, 1 and 2 URLs and pagerPosition 2 give imageUrls of
        // size 5 and viewPagerIndex 3, so the title reads "4/5".
        for (; index < alarmMessageInfo.size(); index++) {
            if (index == pagerPosition) {
                // Taken before this message's URLs are added, so it is the page of the selected
                // message's first image.
                viewPagerIndex = imageUrls.size();// 找到选择的图片在viewpa中的position
            }
            DeviceAlarmMessage deviceAlarmMessage = alarmMessageInfo.get(index);
            List<String> urList;
            // Without imageUrl1 the stored URL list is used as is; otherwise the list is rebuilt
            // by dealImageUrl and written back onto the message, so finish() returns it too.
            if (TextUtils.isEmpty(deviceAlarmMessage.getImageUrl1())) {
                urList = deviceAlarmMessage.getUrList();
            } else {
                urList = dealImageUrl(deviceAlarmMessage);
                deviceAlarmMessage.setUrList(urList);
            }
            imageUrls.addAll(urList);
            sparseArray.put(index, urList);
        }
        // The indicator is 1-based: the current page number followed by the total number of
        // images.
        String indicatorStr = String.format(Locale.CHINA, "%d/%d", viewPagerIndex + 1, imageUrls.size());
        setTitle(indicatorStr);
        tvIndicator.setText(indicatorStr);
        SamplePagerAdapter samplePagerAdapter = new SamplePagerAdapter(imageUrls);
        fenrofenViewPager.setAdapter(samplePagerAdapter);
        ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                SamplePagerAdapter pagerAdapter = (SamplePagerAdapter) fenrofenViewPager.getAdapter();
                if (pagerAdapter == null) {
                    return;
                }
                String indicatorStr = String.format(Locale.CHINA, "%d/%d", position + 1, pagerAdapter.getCount());
                ImagePagerActivity.this.setTitle(indicatorStr);
                tvIndicator.setText(indicatorStr);
                // imageUrls is the same list the adapter was built with, so position indexes both
                // alike.
                String imageUrl = imageUrls.get(position);
                // When several messages share a URL, the first message holding it in index order
                // is the one marked read.
                DeviceAlarmMessage deviceAlarmMessage = getAlarmMessage(imageUrl);
                if (deviceAlarmMessage == null) {
                    return;
                }
                // The read flag is set in memory for the result list and persisted through
                // AlertMsgDb by message id.
                deviceAlarmMessage.setIsRead("Y");
                alertMsgDb.updateAlertMsgIsRead(deviceAlarmMessage.getMsgID());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        fenrofenViewPager.addOnPageChangeListener(pageChangeListener);
        // The listener is added before the jump, so landing on a page other than 0 marks that
        // page's message as read.
        fenrofenViewPager.setCurrentItem(viewPagerIndex);
        // Page 0 is already current, so setCurrentItem fires no page-selected callback for it.
        if (viewPagerIndex == 0 && !imageUrls.isEmpty()) {
            pageChangeListener.onPageSelected(0);
        }
    }


    /**
     * Builds at most two URLs. The first is imageUrl1, or else the first stored URL. The second is
     * imageUrl2, or else the second stored URL, but only when the stored list has exactly two
     * entries.
     */
    private List<String> dealImageUrl(DeviceAlarmMessage deviceAlarmMessage) {
        List<String> urList = new ArrayList<>();
        if (!TextUtils.isEmpty(deviceAlarmMessage.getImageUrl1())) {
            urList.add(deviceAlarmMessage.getImageUrl1());
        } else {
            urList.add(deviceAlarmMessage.getUrList().get(0));
        }
        if (!TextUtils.isEmpty(deviceAlarmMessage.getImageUrl2())) {
            urList.add(deviceAlarmMessage.getImageUrl2());
        } else {
            if (deviceAlarmMessage.getUrList().size() == 2) {
                urList.add(deviceAlarmMessage.getUrList().get(1));
            }
        }
        return urList;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the sticky subscription so a later emission cannot rebuild views of a destroyed
        // activity.
        if (disposable != null) disposable.dispose();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(STATE_POSITION, fenrofenViewPager.getCurrentItem());
        super.onSaveInstanceState(outState);
    }

    @OnClick(R.id.iv_share_image)
    public void onViewClicked() {
        int currentPosition = fenrofenViewPager.getCurrentItem();
        SamplePagerAdapter samplePagerAdapter = (SamplePagerAdapter) fenrofenViewPager.getAdapter();
        if (samplePagerAdapter == null) {
            return;
        }
        // Reads the URL of the page currently shown from the adapter's list.
        String filePath = samplePagerAdapter.urls.get(currentPosition);
        Logger.i("tag", "filePath--alarmImage--share:" + filePath);
        File file = null;
        // A path already inside the alert image folder is treated as a local file and used
        // directly.
        if (filePath.startsWith(FileUtil.getInstance().getAlertImagePath())) {
            file = new File(filePath);

        } else {
            String[] filePaths = filePath.split(".jpg\\?");
            if (filePaths.length > 0) {
                String filePathLeft = filePaths[0];
                String[] split = filePathLeft.split("/");
                File tempFile = new File(FileUtil.getInstance().getAlertImagePath(), split[split.length - 1]);
                if (tempFile.exists()) {

                    file = tempFile;
                } else {

                    file = new File(FileUtil.getInstance().getAlertImagePath(), split[split.length - 1]);
                }
            }
        }
        if (file != null) {
            // The file is copied to the same path plus ".jpg", and the share sheet opens only if
            // FileUtil.copy reports success.
            File shareFile = new File(file.getAbsolutePath() + ".jpg");
            boolean copySuccess = FileUtil.copy(file, shareFile);
            if (copySuccess) {
                ShareUtil.shareImage(this, shareFile, "");
                Logger.i("tag", "filePath--alarmImage--share2:" + shareFile.getAbsolutePath());
            }
        }

    }

    /**
     * 根据图片链接获取到对应动态内容
     *
     * @param imageUrl 图片链接
     */
    private DeviceAlarmMessage getAlarmMessage(String imageUrl) {
        // Walks keys 0 to size()-1, which match the message indexes because initImages puts each
        // index exactly once; returns null when no message holds the URL.
        for (int i = 0; i < sparseArray.size(); i++) {
            List<String> urls = sparseArray.get(i);
            for (int j = 0; j < urls.size(); j++) {
                String url = urls.get(j);
                if (url.equals(imageUrl)) {
                    return alarmMessageInfo.get(i);
                }
            }
        }
        return null;
    }

    @Override
    public void finish() {
        // The result is always RESULT_OK and carries the message list, read flags included, under
        // "alarmtype"; it is null if the sticky event never arrived.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("alarmtype", (Serializable) alarmMessageInfo);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        super.finish();
    }

    /**
     * Each page is a new PhotoView created in instantiateItem and removed in destroyItem; the view
     * itself is the page key.
     */
    public class SamplePagerAdapter extends PagerAdapter {

        private List<String> urls;

        public SamplePagerAdapter(List<String> urls) {
            this.urls = urls;
        }

        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            PhotoView photoView = new PhotoView(container.getContext());
            // indexOf > 0 requires ".jpgx1" to occur after the first character; such URLs are
            // downloaded and decrypted, and every other URL is handed to PhotoView directly.
            if (urls.get(position).indexOf(".jpgx1") > 0) {
                downloadBigAlertImage(urls.get(position), snNum, photoView);
            } else {
                photoView.setImageUri(urls.get(position));

            }
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            // Tapping any page toggles the visibility of the share bar.
            photoView.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
                @Override
                public void onViewTap(View view, float x, float y) {
                    if (layoutShareImage.getVisibility() == View.VISIBLE) {
                        layoutShareImage.setVisibility(View.GONE);

                    } else {
                        layoutShareImage.setVisibility(View.VISIBLE);

                    }
                }
            });
            return photoView;
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }


    /**
     * Makes sure the alert image folder exists, then fetches the URL asynchronously with a new
     * OkHttpClient. A failure shows a network toast on the UI thread. On success the body is
     * decrypted with licenseID and decoded into a Bitmap on OkHttp's callback thread, and only
     * setImageBitmap is posted to the UI thread.
     */
    public void downloadBigAlertImage(String url, String licenseID, PhotoView photoView) {
        String alertImagePath = FileUtil.getInstance().getAlertImagePath();
        File filePathFile = new File(alertImagePath);
        if (!filePathFile.exists()) {
            filePathFile.mkdirs();
        }

        File copyFile = null;
        int index = url.indexOf(".jpg");
        if (index != -1) {
            String tempStr = url.substring(0, index + 4);//截取到".jpg"后面的值
            String fileName = tempStr.substring(tempStr.lastIndexOf("/") + 1);//获取文件名
            String stdFileName = fileName.substring(0, fileName.indexOf(".jpg") + 4);
            copyFile = new File(filePathFile, "copy" + stdFileName);
        }
        // The same ".jpgx1" test as in instantiateItem; other URLs return here without any request
        // being made.
        if (url.indexOf(".jpgx1") > 0) {
            OkHttpClient okHttpClient = new OkHttpClient();
            okHttpClient.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    runOnUiThread(() -> showToast(getString(R.string.toast_network_error)));
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // The whole response body is read into memory before decryption.
                    byte[] decrypted = FileUtil.decryptAlertImage(response.body().bytes(), licenseID);
                    Bitmap bitmap = FileUtil.Bytes2Bimap(decrypted);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            photoView.setImageBitmap(bitmap);
                        }
                    });
                }
            });

        }

    }

}

/*
 * Exercises the full-screen alarm image viewer against a local HTTP server that returns registered
 * bytes by request path. It checks paging, read marking in both the message objects and the
 * database, tap-to-toggle of the share bar, sharing through a content URI, decryption of
 * downloaded images and the list handed back on finish. Messages are stored in AlertMsgDb and
 * reach the viewer either through the fragment launch helper or as a sticky RxBus event. Helpers
 * build messages, encrypt images, and poll the main looper until a bitmap appears.
 */
package com.dormelin.weeye.view.activity.message;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.dormelin.weeye.R;
import com.dormelin.weeye.common.RxBus;
import com.dormelin.weeye.common.RxEvent;
import com.dormelin.weeye.model.db.AlertMsgDb;
import com.dormelin.weeye.photoview.PhotoView;
import com.dormelin.weeye.util.FileUtil;
import com.dormelin.weeye.view.activity.MainActivity;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceAlarmMessage;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class ImagePagerActivityTest {
    private static final String SN = "ABCD1234";
    /**
     * Maps a request path to the bytes served, and any path not in the map gets 404. Each test
     * fills the map before the viewer asks for images.
     */
    private final Map<String, byte[]> served = new HashMap<>();
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 takes any free port, and url() reads the chosen port back so messages point at
        // this server.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            // Only the path is looked up, so a query such as ?t=1 on the message URLs does not
            // change which bytes are served.
            byte[] body = served.get(ex.getRequestURI().getPath());
            // A length of -1 sends the 404 with no body.
            ex.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void previewPagesMarksReadTogglesSharesShowsDecryptedAndReturns() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        // Only this image is served and every other URL gets 404, so the bitmap awaitBitmap finds
        // below should be this decrypted one, which its 40 by 30 size confirms.
        served.put("/p/e1.jpgx1", encrypt(png(40, 30)));
        File alertDir = new File(FileUtil.getInstance().getAlertImagePath());
        alertDir.mkdirs();
        // The share step below expects these three bytes to end up in c1.jpg.
        Files.write(new File(alertDir, "c1").toPath(), new byte[]{1, 2, 3});
        // Five images in all: message 1 gives pages 0 and 1, message 2 gives page 2, and message 3
        // gives pages 3 and 4.
        List<DeviceAlarmMessage> messages = Arrays.asList(message(1, url("/p/a1.jpg?t=1"), url("/p/a2.jpg?t=1")),
                message(2, url("/p/b1.jpg?t=1")), message(3, url("/p/c1.jpg?t=1"), url("/p/e1.jpgx1?t=1")));
        AlertMsgDb db = AlertMsgDb.getInstance(ctx);
        for (DeviceAlarmMessage m : messages) db.insertAlertMsg(m);

        CameraInfo camera = new CameraInfo();
        camera.setSnNum(SN);
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(ctx, MainActivity.class).putExtra("cameraInfo", camera)).setup().get();
        Fragment fragment = main.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        // Index 2 is the third message, so the viewer opens on its first image, page 3, shown as
        // 4/5.
        ImagePagerActivity.startImagePreview(fragment, 2, messages, SN);
        Intent started = shadowOf(main).getNextStartedActivityForResult().intent;
        ImagePagerActivity activity = Robolectric.buildActivity(ImagePagerActivity.class, started).setup().get();

        assertEquals(5, activity.fenrofenViewPager.getAdapter().getCount());
        assertEquals(3, activity.fenrofenViewPager.getCurrentItem());
        assertEquals("4/5", activity.title.getText().toString());
        assertEquals("4/5", activity.tvIndicator.getText().toString());
        // page 5, the encrypted one, is built next to the current page
        ViewGroup pager = activity.fenrofenViewPager;
        View[] pages = new View[pager.getChildCount()];
        for (int i = 0; i < pages.length; i++) pages[i] = pager.getChildAt(i);
        Bitmap shown = awaitBitmap(pages);
        assertEquals(40, shown.getWidth());
        assertEquals(30, shown.getHeight());

        // Moving to page 2 shows message 2. Message 1 was never shown, so the flags read N, Y, Y
        // in memory and in the database.
        activity.fenrofenViewPager.setCurrentItem(2);
        assertEquals("3/5", activity.tvIndicator.getText().toString());
        assertEquals(Arrays.asList("N", "Y", "Y"), readFlags(messages));
        assertEquals(Arrays.asList("N", "Y", "Y"), readFlags(db.getAlertMsgList(SN)));

        View page = activity.fenrofenViewPager.getChildAt(0);
        tap(page);
        assertEquals(View.VISIBLE, activity.layoutShareImage.getVisibility());
        tap(page);
        assertEquals(View.GONE, activity.layoutShareImage.getVisibility());

        // Page 3 is the c1 image. Sharing it must leave c1.jpg with the local file's bytes and
        // start a chooser that wraps ACTION_SEND with a FileProvider URI for that file.
        activity.fenrofenViewPager.setCurrentItem(3);
        activity.findViewById(R.id.iv_share_image).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        File shared = new File(alertDir, "c1.jpg");
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(shared.toPath()));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        assertEquals(FileProvider.getUriForFile(ctx, ctx.getPackageName() + ".fileprovider", shared),
                send.getParcelableExtra(Intent.EXTRA_STREAM));

        // Finishing returns RESULT_OK with the message list under alarmtype, carrying the read
        // flags set while browsing.
        activity.finish();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        @SuppressWarnings("unchecked")
        List<DeviceAlarmMessage> result = (List<DeviceAlarmMessage>)
                shadowOf(activity).getResultIntent().getSerializableExtra("alarmtype");
        assertEquals(Arrays.asList("N", "Y", "Y"), readFlags(result));
    }

    @Test
    public void previewOpenedOnTheFirstMessageMarksItRead() {
        List<DeviceAlarmMessage> messages = Arrays.asList(message(1, url("/p/a1.jpg")), message(2, url("/p/b1.jpg")));
        AlertMsgDb db = AlertMsgDb.getInstance(RuntimeEnvironment.getApplication());
        for (DeviceAlarmMessage m : messages) db.insertAlertMsg(m);
        // This test supplies the messages only through the sticky event; the intent carries just
        // the start index and the serial number.
        RxBus.getInstance().postSticky(new RxEvent.AlertImageData(messages));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImagePagerActivity.class)
                .putExtra(ImagePagerActivity.EXTRA_IMAGE_INDEX, 0).putExtra("snNum", SN);
        ActivityController<ImagePagerActivity> preview = Robolectric.buildActivity(ImagePagerActivity.class, intent).setup();
        assertEquals("1/2", preview.get().tvIndicator.getText().toString());
        // Opening on index 0 marks message 1 read, and readFlags leaves the third slot null
        // because there is no message 3.
        assertEquals(Arrays.asList("Y", "N", null), readFlags(messages));
        assertEquals(Arrays.asList("Y", "N", null), readFlags(db.getAlertMsgList(SN)));
        preview.destroy();
    }

    @Test
    public void decryptsWholeShortFileAndOnlyHeadOfLongFile() throws Exception {
        served.put("/s.jpgx1", encrypt(png(2, 3)));
        served.put("/l.jpgx1", encrypt(png(40, 30)));
        // Checking the sizes first ensures one file is decrypted whole and the other only in its
        // first 1024 bytes.
        assertTrue(served.get("/s.jpgx1").length < 1024 && served.get("/l.jpgx1").length > 1024);
        // An empty sticky list lets the viewer start with no pages; the two downloads are then
        // driven straight into standalone PhotoViews.
        RxBus.getInstance().postSticky(new RxEvent.AlertImageData(new ArrayList<>()));
        ActivityController<ImagePagerActivity> viewer = Robolectric.buildActivity(ImagePagerActivity.class).setup();
        ImagePagerActivity activity = viewer.get();
        PhotoView shortView = new PhotoView(activity);
        PhotoView longView = new PhotoView(activity);
        activity.downloadBigAlertImage(url("/s.jpgx1"), SN, shortView);
        activity.downloadBigAlertImage(url("/l.jpgx1"), SN, longView);
        Bitmap small = awaitBitmap(shortView);
        Bitmap big = awaitBitmap(longView);
        assertEquals(Arrays.asList(2, 3, 40, 30),
                Arrays.asList(small.getWidth(), small.getHeight(), big.getWidth(), big.getHeight()));
        // closed, so its sticky subscription misses the next test's list
        viewer.destroy();
    }

    /**
     * Builds an absolute URL on the server's bound port, so it only works after startServer.
     */
    private String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    /**
     * Builds an unread message for SN whose imgUrl is the URLs joined by commas and whose urList
     * holds the same URLs in a mutable list.
     */
    private static DeviceAlarmMessage message(long id, String... urls) {
        DeviceAlarmMessage m = new DeviceAlarmMessage();
        m.setMsgID(id);
        m.setSnNum(SN);
        m.setIsRead("N");
        m.setImgUrl(String.join(",", urls));
        m.setUrList(new ArrayList<>(Arrays.asList(urls)));
        return m;
    }

    private static List<String> readFlags(List<DeviceAlarmMessage> messages) {
        String[] flags = new String[3];
        // Places flags by msgID minus one, so the input order does not matter. It assumes IDs 1 to
        // 3 and leaves null for any ID that is absent.
        for (DeviceAlarmMessage m : messages) flags[(int) m.getMsgID() - 1] = m.getIsRead();
        return Arrays.asList(flags);
    }

    /** Encrypts as the camera does: a short file whole (filled to whole AES blocks), a long one only its first 1024 bytes. */
    private static byte[] encrypt(byte[] image) throws Exception {
        // ABCD1234 is padded with twelve '0' characters to 20 characters, and characters 4 to 20
        // give 1234 followed by twelve zeros: 16 bytes, an AES-128 key.
        String key = SN;
        while (key.length() < 20) key = key + "0";
        Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.substring(4, 20).getBytes("UTF-8"), "AES"));
        // a long file ends off a block boundary, so decrypting all of it would fail
        byte[] out = Arrays.copyOf(image, (image.length + 15) / 16 * 16 + (image.length > 1024 ? 5 : 0));
        // A 100-byte image becomes 112 zero-filled bytes, all encrypted. A 1030-byte image becomes
        // 1040 + 5 = 1045 bytes, with only the first 1024 encrypted and the rest left plain.
        int head = Math.min(out.length, 1024);
        System.arraycopy(cipher.doFinal(out, 0, head), 0, out, 0, head);
        return out;
    }

    private static byte[] png(int width, int height) throws Exception {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        // Seeding with the width makes each size's pixels, and so its encrypted length, the same
        // on every run.
        Random random = new Random(width);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) image.setRGB(x, y, random.nextInt());
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** Waits for the OkHttp thread, then runs what it posted to the main thread. */
    private static Bitmap awaitBitmap(View... views) throws InterruptedException {
        // Runs up to 250 rounds of 20 ms, about five seconds. Each round runs pending main-thread
        // work, then returns the bitmap of the first view showing a BitmapDrawable. Every view
        // passed must be a PhotoView.
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (View view : views) {
                Drawable drawable = ((PhotoView) view).getDrawable();
                if (drawable instanceof BitmapDrawable) return ((BitmapDrawable) drawable).getBitmap();
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no image shown");
    }

    private static void tap(View view) {
        // Down and up at the same instant and point make a tap, not a drag. Advancing past the
        // double-tap timeout lets a handler that waits out a second tap fire before the caller
        // checks.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getDoubleTapTimeout() + 100));
    }
}

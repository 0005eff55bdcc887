/*
 * Covers the device message list in MainActivity. Alarm messages pushed as JSON through the SDK
 * callback are filtered to the camera's serial and shown with type text, time and read colour.
 * Rows open the image viewer or the call screen, edit mode deletes rows together with their local
 * files, and an encrypted image is downloaded, decrypted and saved. Each test sends its messages
 * before building the activity, and lays the RecyclerView out by hand before reading rows. A final
 * test signs image URLs with OSS and S3 clients.
 */
package com.dormelin.weeye.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.services.s3.AmazonS3Client;
import com.dormelin.weeye.R;
import com.dormelin.weeye.model.db.AlertMsgDb;
import com.dormelin.weeye.util.FileUtil;
import com.dormelin.weeye.util.PreferenceUtils;
import com.dormelin.weeye.view.activity.MainActivity;
import com.dormelin.weeye.view.activity.device.VoiceBellCallActivity;
import com.dormelin.weeye.view.activity.message.ImagePagerActivity;
import com.dormelin.weeye.view.adapter.MessageDeviceAdapter;
import com.fenrofen.sdk.FenrofenSdk;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceAlarmMessage;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MessageDeviceFragmentTest {

    @Before
    public void setUp() {
        // Granted up front for the tests that write, download and delete alert image files.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static void send(long id, String extra) {
        // The extra text must already be comma-separated JSON members, since it is pasted in after
        // the serial.
        FenrofenSdk.getInstance().getCallback().onMessage("{\"msgID\":" + id + ",\"snNum\":\"A1\"," + extra + "}");
    }

    /**
     * Starts MainActivity for camera A1 with the given ttp and returns its message list, already
     * laid out.
     */
    private static RecyclerView startList(int ttp) {
        CameraInfo camera = new CameraInfo();
        camera.setSnNum("A1");
        camera.setTtp(ttp);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("cameraInfo", camera);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_message);
        layout(list);
        return list;
    }

    private static void layout(RecyclerView list) {
        // Measuring and then laying out at a fixed 1080 by 1920 makes the list create and bind its
        // rows so that getChildAt works. Tests call this again after the data changes.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
    }

    private static TextView text(RecyclerView list, int row, int id) {
        return list.getChildAt(row).findViewById(id);
    }

    @Test
    public void alarmMessagesFromSdkShowForTheCamera() {
        send(1, "\"imageAlertType\":6,\"decibel\":65,\"createDate\":\"2021-06-03 14:05:09\"");
        send(2, "\"imageAlertType\":1,\"isRead\":\"Y\",\"createDate\":\"2021-06-03 15:00:00\"");
        // Serial B2 differs from the camera's A1, so this message must not show.
        FenrofenSdk.getInstance().getCallback().onMessage("{\"msgID\":3,\"snNum\":\"B2\",\"imageAlertType\":1}");

        RecyclerView list = startList(0);

        // Row 0 is message 2 and row 1 is message 1. Message 2 arrived marked read and takes the
        // light gray time colour.
        assertEquals(2, list.getChildCount());
        assertEquals("motion", text(list, 0, R.id.text_type_v).getText().toString());
        assertEquals(ContextCompat.getColor(list.getContext(), R.color.light_gray), text(list, 0, R.id.txt_time_v).getCurrentTextColor());
        // Type 6 with decibel 65 reads as sound 65db, and the time keeps only the clock part of
        // createDate.
        assertEquals("sound 65db", text(list, 1, R.id.text_type_v).getText().toString());
        assertEquals("14:05:09", text(list, 1, R.id.txt_time_v).getText().toString());
        assertEquals(ContextCompat.getColor(list.getContext(), R.color.text_message_unread), text(list, 1, R.id.txt_time_v).getCurrentTextColor());
    }

    @Test
    public void twelveHourTimeAndRowClicks() {
        send(1, "\"imageAlertType\":1,\"createDate\":\"2021-06-03 14:05:09\"");
        send(2, "\"imageAlertType\":3,\"faceName\":\"Tom\",\"createDate\":\"2021-06-03 15:00:00\"");
        // Restored in finally, so a failing assertion does not leave 12-hour format on.
        PreferenceUtils.getInstance().setOpen12HourFormat(1);
        try {
            RecyclerView list = startList(1);
            // 14:05:09 becomes 02:05:09 PM. Row 0, of type 3, shows the faceName instead of a type
            // word.
            assertEquals("02:05:09 PM", text(list, 1, R.id.txt_time_v).getText().toString());
            assertEquals("Tom", text(list, 0, R.id.text_type_v).getText().toString());

            // Opening row 1's image starts the viewer and marks that message read in the database,
            // while the other row stays unread.
            list.getChildAt(1).findViewById(R.id.img_pre).performClick();
            Activity activity = (Activity) list.getContext();
            Intent preview = shadowOf(activity).getNextStartedActivity();
            assertEquals(ImagePagerActivity.class.getName(), preview.getComponent().getClassName());
            assertEquals("Y", AlertMsgDb.getInstance(activity).getAlertMsgList("A1").get(1).getIsRead());
            assertEquals("N", AlertMsgDb.getInstance(activity).getAlertMsgList("A1").get(0).getIsRead());

            // The viewer's result replaces the rows.
            DeviceAlarmMessage back = new DeviceAlarmMessage();
            back.setIsRead("Y");
            back.setImageAlertType(9);
            // One type 9 message comes back, so after another layout there is a single row
            // labelled call.
            shadowOf(activity).receiveResult(preview, Activity.RESULT_OK,
                    new Intent().putExtra("alarmtype", new ArrayList<>(Collections.singletonList(back))));
            layout(list);
            assertEquals(1, list.getChildCount());
            assertEquals("call", text(list, 0, R.id.text_type_v).getText().toString());

            // The play button opens the call screen with the camera's CameraInfo.
            list.getChildAt(0).findViewById(R.id.btn_message_play).performClick();
            Intent play = shadowOf(activity).getNextStartedActivity();
            assertEquals(VoiceBellCallActivity.class.getName(), play.getComponent().getClassName());
            assertEquals("A1", ((CameraInfo) play.getSerializableExtra("cameraInfo")).getSnNum());
        } finally {
            PreferenceUtils.getInstance().setOpen12HourFormat(0);
        }
    }

    @Test
    public void editModeDeletesSelectedRowsAndTheirFiles() throws Exception {
        send(1, "\"imageAlertType\":1");
        send(2, "\"imageAlertType\":10");
        RecyclerView list = startList(0);
        MessageDeviceAdapter adapter = (MessageDeviceAdapter) list.getAdapter();
        File dir = new File(FileUtil.getInstance().getAlertImagePath());
        dir.mkdirs();
        File one = new File(dir, "1.jpg");
        File two = new File(dir, "2.jpg");
        Files.write(one.toPath(), new byte[]{1});
        Files.write(two.toPath(), new byte[]{2});
        // Row 0 points at two local files and row 1 at a remote URL.
        adapter.getData().get(0).setImageUrl1(one.getPath());
        adapter.getData().get(0).setImageUrl2(two.getPath());
        adapter.getData().get(1).setImageUrl1("http://example.com/1.jpg");

        // Per the assertions, changeStatus(1) leaves nothing selected and changeStatus(2) selects
        // every row, so clearDelData removes both.
        adapter.setEditStatus(true);
        adapter.changeStatus(1);
        assertFalse(adapter.isSelectAll());
        assertTrue(adapter.getSelectDeviceList().isEmpty());
        adapter.changeStatus(2);
        assertTrue(adapter.isSelectAll());
        adapter.clearDelData();

        layout(list);
        assertEquals(0, list.getChildCount());
        assertEquals(0, adapter.getItemCount());
        // The files may still exist when clearDelData returns, so this waits up to 100 rounds of
        // 20 ms for both to go.
        for (int i = 0; i < 100 && (one.exists() || two.exists()); i++) {
            Thread.sleep(20);
        }
        assertFalse(one.exists() || two.exists());
    }

    @Test
    public void encryptedThumbnailIsDownloadedDecryptedAndKept() throws Exception {
        // 1100 bytes is not a multiple of 16, so the body is an encrypted 1024-byte head followed
        // by a 76-byte plain tail.
        byte[] plain = new byte[1100];
        Arrays.fill(plain, (byte) 7);
        Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
        // Key: "A1" padded with '0' to 20 chars, chars 4..20.
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec("0000000000000000".getBytes(StandardCharsets.UTF_8), "AES"));
        byte[] body = plain.clone();
        System.arraycopy(cipher.doFinal(plain, 0, 1024), 0, body, 0, 1024);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Every path gets the same body.
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        try {
            // The expected local copy is ab12.jpg: the last path segment without the x1 suffix.
            send(1, "\"imageAlertType\":1,\"imgUrl\":\"http://127.0.0.1:" + server.getAddress().getPort() + "/p/ab12.jpgx1\"");
            RecyclerView list = startList(0);
            DeviceAlarmMessage message = ((MessageDeviceAdapter) list.getAdapter()).getData().get(0);
            // Polls up to 200 rounds of 20 ms, idling the main looper each time so that an update
            // the download posts can set imageUrl1.
            for (int i = 0; i < 200 && message.getImageUrl1() == null; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            File file = new File(FileUtil.getInstance().getAlertImagePath(), "ab12.jpg");
            assertEquals(file.getAbsolutePath(), message.getImageUrl1());
            // Matching the plain bytes shows the head was decrypted and the tail kept unchanged.
            assertTrue(Arrays.equals(plain, Files.readAllBytes(file.toPath())));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void presignedUrlsFromOssAndS3() {
        // The list argument is null because this test only uses the URL signing methods.
        MessageDeviceAdapter adapter = new MessageDeviceAdapter(RuntimeEnvironment.getApplication(), null);
        adapter.setOss(new OSSClient(RuntimeEnvironment.getApplication(), "https://oss-cn-hangzhou.aliyuncs.com",
                new OSSPlainTextAKSKCredentialProvider("ak", "sk")), "bkt");
        adapter.setS3(new AmazonS3Client(new BasicAWSCredentials("ak", "sk")), "s3bkt");
        List<DeviceAlarmMessage> messages = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            DeviceAlarmMessage m = new DeviceAlarmMessage();
            m.setImgUrl("https://h.example.com/alarm/a" + i + ".jpg,https://h.example.com/alarm/b" + i + ".jpg");
            m.setUrList(new ArrayList<>(Arrays.asList(m.getImgUrl().split(","))));
            messages.add(m);
        }

        // resetUrl signs the first message with OSS and resetUrlS3 signs the second with S3, each
        // rewriting imageUrl1 and imageUrl2 from the object paths of the original URLs.
        adapter.resetUrl(messages.subList(0, 1));
        adapter.resetUrlS3(messages.subList(1, 2));

        DeviceAlarmMessage oss = messages.get(0);
        // The OSS URL puts the bucket into the endpoint host and keeps the object path.
        assertTrue(oss.getImageUrl1(), oss.getImageUrl1().startsWith("https://bkt.oss-cn-hangzhou.aliyuncs.com/alarm/a0.jpg?"));
        assertTrue(oss.getImageUrl1().contains("Signature="));
        assertTrue(oss.getImageUrl2().contains("/alarm/b0.jpg?"));
        DeviceAlarmMessage s3 = messages.get(1);
        assertTrue(s3.getImageUrl1(), s3.getImageUrl1().contains("s3bkt") && s3.getImageUrl1().contains("/alarm/a1.jpg?"));
        assertTrue(s3.getImageUrl1().contains("Signature="));
        assertTrue(s3.getImageUrl2().contains("/alarm/b1.jpg?"));
        // With S3, the signed URL also replaces the first urList entry.
        assertEquals(s3.getImageUrl1(), s3.getUrList().get(0));
    }
}

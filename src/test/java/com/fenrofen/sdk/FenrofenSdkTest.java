/*
 * Tests the SDK facade under Robolectric: the init overloads and their key check, the server URL
 * settings, cancelling OkHttp calls by tag, speaker routing and IoT login status fed by
 * connectivity broadcasts. The SDK keeps process-wide state in its singleton and in static fields
 * of UserRequestManager and FenrofenSmartSdk. The fields therefore capture the URLs when each test
 * instance is built, and restore writes them back and re-inits with the application after every
 * test.
 */
package com.fenrofen.sdk;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.dormelin.weeye.app.FenrofenApplication;
import com.dormelin.weeye.common.CommonFunction;
import com.fenrofen.sdk.http.OkGo;
import com.fenrofen.sdk.mqtt.MqttMessageCallback;
import com.fenrofen.sdk.mqtt.MqttMessageHandler;
import com.fenrofen.sdk.receiver.FenrofenReceiver;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FenrofenSdkTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> messages = new ArrayList<>();
    /**
     * Collects each raw message string the SDK routes to this callback, in arrival order.
     */
    private final MqttMessageCallback callback = messages::add;
    /**
     * JUnit builds a new instance per test, so these hold the URLs as they were just before that
     * test.
     */
    private final String apiUrl = UserRequestManager.apiUrl;
    private final String apiUrlRetry = UserRequestManager.apiUrlRetry;

    @After
    public void restore() {
        UserRequestManager.apiUrl = apiUrl;
        UserRequestManager.apiUrlRetry = apiUrlRetry;
        // Re-init passes the application as the callback, so the next test sees the app's own
        // setup rather than this test's list.
        FenrofenSdk.init(app, CommonFunction.SOURCEAPP, (FenrofenApplication) app);
    }

    /**
     * Counts only FenrofenReceiver registrations on the application, read through its Robolectric
     * shadow.
     */
    private int fenrofenReceivers() {
        int count = 0;
        for (ShadowApplication.Wrapper wrapper : shadowOf(app).getRegisteredReceivers()) {
            BroadcastReceiver receiver = wrapper.getBroadcastReceiver();
            count += receiver instanceof FenrofenReceiver ? 1 : 0;
        }
        return count;
    }

    @Test
    public void initWithAppTypeRoutesMessagesAndRegistersReceiver() {
        int receivers = fenrofenReceivers();
        FenrofenSdk.init(app, 5, callback);
        FenrofenSdk sdk = FenrofenSdk.getInstance();
        assertSame(app, sdk.getContext());
        assertSame(MqttMessageHandler.getInstance(), sdk.getCallback());
        // Compared with the count taken before, since earlier inits may already have registered
        // receivers; each init here adds exactly one.
        assertEquals(receivers + 1, fenrofenReceivers());
        // The message goes through the MqttMessageHandler singleton and must arrive unchanged in
        // messages.
        sdk.getCallback().onMessage("{\"msgID\":1}");
        assertEquals(Arrays.asList("{\"msgID\":1}"), messages);
    }

    @Test
    public void keyAndSecretAreCheckedAndPassedOn() {
        FenrofenSdk.init(app, "k", "s", callback);
        assertEquals("k", FenrofenSmartSdk.appkey);
        assertEquals("s", FenrofenSmartSdk.appSecret);
        // An empty key and the overload with no key at all must both be refused with the same
        // message, compared after trimming.
        Runnable[] noKey = {() -> FenrofenSdk.init(app, "", "s", callback),
                () -> FenrofenSdk.init(app, callback)};
        for (Runnable init : noKey) {
            try {
                init.run();
                fail("no key accepted");
            } catch (RuntimeException e) {
                assertEquals("appkey and appSecret cannot be null", e.getMessage().trim());
            }
        }
    }

    @Test
    public void serverSettingsSetRequestUrls() {
        FenrofenSdk sdk = FenrofenSdk.getInstance();
        sdk.setConfigApiServer("https://a.example");
        assertEquals("https://a.example", FenrofenSmartSdk.apiServer);
        assertEquals("https://a.example", UserRequestManager.apiUrl);
        assertEquals("https://a.example", UserRequestManager.apiUrlRetry);
        // An empty server still sets apiServer but leaves both request URLs at the previous value.
        sdk.setConfigApiServer("");
        assertEquals("", FenrofenSmartSdk.apiServer);
        assertEquals("https://a.example", UserRequestManager.apiUrl);
        assertEquals("https://a.example", UserRequestManager.apiUrlRetry);
        // A private cloud URL replaces only apiUrl; apiUrlRetry keeps a.example.
        sdk.setPrivateCloudUrl("https://b.example");
        assertEquals("https://b.example", UserRequestManager.apiUrl);
        assertEquals("https://a.example", UserRequestManager.apiUrlRetry);
    }

    @Test
    public void cancelRequestByTagCancelsOnlyThatTag() throws Exception {
        CountDownLatch release = new CountDownLatch(1);
        // Port 0 takes any free port. The handler holds each exchange until release or 10 s, so
        // both calls are still in flight when cancelled.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            try {
                release.await(10, TimeUnit.SECONDS);
                exchange.sendResponseHeaders(200, -1);
            } catch (InterruptedException ignored) {
            }
            exchange.close();
        });
        // A cached pool serves the two blocked exchanges side by side instead of one after the
        // other.
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/slow";
            CountDownLatch failed = new CountDownLatch(1);
            Call tagged = call(url, "t", failed);
            Call other = call(url, "u", new CountDownLatch(1));
            FenrofenSdk.getInstance().cancelRequestByTag("t");
            // A cancelled call reports through onFailure, which counts down failed.
            assertTrue(failed.await(5, TimeUnit.SECONDS));
            assertTrue(tagged.isCanceled());
            assertFalse(other.isCanceled());
            FenrofenSdk.getInstance().cancelAllRequest();
            assertTrue(other.isCanceled());
        } finally {
            // Releasing the latch first lets blocked handlers finish, so stop(0) does not leave
            // them waiting up to 10 s.
            release.countDown();
            server.stop(0);
        }
    }

    /**
     * Built on the client OkGo holds, the one the SDK's cancel methods reach, with the tag set on
     * the request.
     */
    private Call call(String url, String tag, CountDownLatch failed) {
        Call call = OkGo.getInstance().getOkHttpClient()
                .newCall(new Request.Builder().url(url).tag(tag).build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                failed.countDown();
            }

            @Override
            public void onResponse(Call call, Response response) {
                response.close();
            }
        });
        return call;
    }

    @Test
    public void speakerAndIotLoginFollowTheSdk() {
        // The speaker setting is read back from the platform AudioManager.
        AudioManager audioManager = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        FenrofenSdk.getInstance().setSpeakerOn(true);
        assertTrue(audioManager.isSpeakerphoneOn());
        FenrofenSdk.getInstance().setSpeakerOn(false);
        assertFalse(audioManager.isSpeakerphoneOn());

        List<Boolean> states = new ArrayList<>();
        FenrofenSdk.getInstance().setFenrofenIotLoginStatusListener(states::add);
        // A broadcast flagged with no connectivity must report false. A plain broadcast without
        // the extra must then report true.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)
                .putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, true));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Broadcasts are delivered on the main looper; idling it runs both before the assertion.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(false, true), states);
        // Clearing the listener keeps later tests' broadcasts out of this list.
        FenrofenSdk.getInstance().setFenrofenIotLoginStatusListener(null);
    }
}

package com.dangdang.buy2.receiver;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.dangdang.core.utils.ChannelUtils;
import com.dangdang.utils.NetworkUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The network check receiver the manifest declares, reached by the broadcasts the system and a tester send. */
@RunWith(RobolectricTestRunner.class)
public class ReceiverJobsTest {

    /** A connectivity change, as the system broadcasts it, ends the network check that waited for it. */
    @Test
    public void connectivityChangeEndsThePendingNetworkCheck() {
        Application app = RuntimeEnvironment.getApplication();
        NetworkUtils.setCheckPending(app, true);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(NetworkUtils.isCheckPending(app));
    }

    /** The tester's debug broadcast logs the app's channel, as the code and the manifest give it, and the apk named. */
    @Test
    public void testUserDebugBroadcastLogsTheChannels() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowLog.clear();
        app.sendBroadcast(new Intent("com.dangdang.buy2.action.debug_info").putExtra("debug_info", "testuser").putExtra("apk_name", "shop.apk"));
        shadowOf(Looper.getMainLooper()).idle();
        String line = "channel_code_p=" + ChannelUtils.getChannel(app) + "#channel_code_a=shopapp#apk_name=shop.apk";
        assertTrue(ShadowLog.getLogsForTag("DD_Debug").stream().anyMatch(log -> log.msg.equals(line)));
    }
}

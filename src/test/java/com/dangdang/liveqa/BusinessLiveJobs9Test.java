/*
 * Tests the image share screen, started directly by its class through Robolectric with an intent
 * that names a local image path and, optionally, a channel list. One test passes a channel list,
 * checks which share buttons it leaves visible, then taps one and expects a failure message
 * because the image file does not exist. The other test omits the channel extra and expects every
 * share button to be visible.
 */
package com.dangdang.liveqa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.dangdang.buy2.start.StandIn;
import com.dangdang.liveqa.R;
import com.dangdang.liveqa.activity.GetImageShareActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** More of the live part's screens (nothing in the tree opens these by link, so they start by their class). */
@RunWith(RobolectricTestRunner.class)
public class BusinessLiveJobs9Test {

    /** The image share screen shows only the channels its extra allows, and shares nothing while its image is missing. */
    @Test
    public void imageShareShowsTheAllowedChannelsAndRefusesWithoutImage() {
        Application app = RuntimeEnvironment.getApplication();
        // Nothing is ever written at this path under the files directory, so the screen has no
        // image to share.
        Intent intent = new Intent(app, GetImageShareActivity.class).putExtra("channel", "3,6")
                .putExtra("local_img", app.getFilesDir() + "/no-such-share.png");
        GetImageShareActivity screen = Robolectric.buildActivity(GetImageShareActivity.class, intent).setup().get();
        // Runs the work the screen posted to the main looper, so the visibility checks see the
        // settled state.
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.iv_share_wechat).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.iv_share_qq).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.iv_share_moments).getVisibility());

        screen.findViewById(R.id.iv_share_wechat).performClick();
        // Lets the click's posted work, including any toast, run before the assertions.
        ShadowLooper.idleMainLooper();
        // The failure text may be drawn over the activity that AnyDoor tracks rather than this
        // screen. The assertion therefore checks this screen's window, that activity's window and
        // the latest system toast.
        android.app.Activity tracked = com.dangdang.core.anydoor.AnyDoor.getInstance().getCurrentActivity();
        String failed = "\u56fe\u7247\u4e0b\u8f7d\u5931\u8d25";
        assertTrue(StandIn.texts(screen.getWindow().getDecorView()).contains(failed)
                || tracked != null && StandIn.texts(tracked.getWindow().getDecorView()).contains(failed)
                || failed.equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
    }

    /** Opened with no channel extra, the image share screen offers its default channels. */
    @Test
    public void imageShareWithoutChannelExtraShowsTheDefaultChannels() {
        Application app = RuntimeEnvironment.getApplication();
        // Same missing image as above; only the channel extra is left out.
        Intent intent = new Intent(app, GetImageShareActivity.class).putExtra("local_img", app.getFilesDir() + "/no-such-share.png");
        GetImageShareActivity screen = Robolectric.buildActivity(GetImageShareActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.iv_share_wechat).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.iv_share_moments).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.iv_share_qq).getVisibility());
    }
}

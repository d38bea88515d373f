package com.dangdang.buy2.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.SurfaceTexture;
import android.view.Surface;

import com.dangdang.buy2.start.StandIn;
import com.dangdang.buy2.widget.videoview.ddvideoview.DDVideoPlayService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.concurrent.atomic.AtomicLong;

/** More of the widget-base part's jobs, reached the way the app reaches them. */
@RunWith(RobolectricTestRunner.class)
public class WidgetBaseJobs9Test {

    /**
     * The video play service, bound by its action as the progress manager binds it, plays the clip it is handed and
     * tells its callbacks the clip's length once prepared.
     */
    @Test
    public void videoPlayServicePlaysTheClipAndReportsItsLength() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the phone's player: every source plays as a 65-second clip
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(65000, 0));
        Intent bind = new Intent("com.dangdang.buy2.widget.IVideoService").setPackage(app.getPackageName());
        ResolveInfo declared = app.getPackageManager().resolveService(bind, 0);
        assertNotNull("no service declared for the video action", declared);
        assertEquals(DDVideoPlayService.class.getName(), declared.serviceInfo.name);
        ServiceController<DDVideoPlayService> controller = Robolectric.buildService(DDVideoPlayService.class, bind).create();
        IVideoService service = IVideoService.Stub.asInterface(controller.get().onBind(bind));
        AtomicLong length = new AtomicLong(-1);
        IVideoCallback callback = new IVideoCallback.Stub() {
            public void setDisplayRect(int x, int y, int width, int height) { }
            public void seekTo(int msec) { }
            public void setTimestamp(long timestamp) { length.set(timestamp); }
            public void play() { }
            public void setSize(int width, int height) { }
            public void setVolume(int volume) { }
            public void pause() { }
            public void stop() { }
        };
        service.addCallback(callback);
        try {
            service.open("http://localhost/clips/tea.mp4", new Surface(new SurfaceTexture(0)));
            // the progress manager's start and stop call the binder's pause and play, in that order
            service.pause();
            StandIn.waitFor(() -> length.get() == 65000);
            assertTrue(service.isPlaying());
            service.play();
            assertTrue(!service.isPlaying());
        } finally {
            service.removeCallback(callback);
            controller.destroy();
        }
    }
}

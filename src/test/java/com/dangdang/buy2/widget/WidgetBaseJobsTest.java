package com.dangdang.buy2.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dangdang.business.R;
import com.dangdang.buy2.widget.album.DDRecordVideoActivity;
import com.dangdang.buy2.widget.clipimage.ClipImageActivity;
import com.dangdang.buy2.widget.clipimage.ClipViewLayout;
import com.dangdang.core.controller.UrlDispatcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowLooper;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.time.Duration;

import javax.imageio.ImageIO;

/** Screens of the buy2-widget-base part opened by their router links. */
@RunWith(RobolectricTestRunner.class)
public class WidgetBaseJobsTest {

    /** Opens a screen the way the app does, through the router's link for it. */
    private static <T extends Activity> T open(String link, Class<T> screen) {
        Application app = RuntimeEnvironment.getApplication();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        UrlDispatcher.getInstance().resolveAction(from, link).dispatch();
        Intent started = shadowOf(from).getNextStartedActivity();
        assertNotNull(started);
        ResolveInfo resolved = app.getPackageManager().resolveActivity(started, 0);
        assertEquals(screen.getName(), resolved.activityInfo.name);
        started.setClassName(app, resolved.activityInfo.name);
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    @Test
    public void recordVideoLinkRecordsAtLeastFiveSecondsThenGoesOnToEditing() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // the phone's back camera records 1280x720 H.264 with AAC sound
        ShadowCamcorderProfile.addProfile(0, CamcorderProfile.QUALITY_HIGH, ShadowCamcorderProfile.createProfile(
                10, CamcorderProfile.QUALITY_HIGH, MediaRecorder.OutputFormat.MPEG_4, MediaRecorder.VideoEncoder.H264,
                5 * 1024 * 1024, 30, 1280, 720, MediaRecorder.AudioEncoder.AAC, 96000, 44100, 1));
        DDRecordVideoActivity record = open("recordvideo://", DDRecordVideoActivity.class);
        // the phone makes the preview surface, on which the screen opens the camera and recorder
        SurfaceView surface = record.findViewById(R.id.surface_view);
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(surface.getHolder());
        }
        record.findViewById(R.id.iv_record).performClick();
        View stop = record.findViewById(R.id.progress_view);
        assertEquals(View.VISIBLE, stop.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // two seconds are too short: the recording goes on
        stop.performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(record.isFinishing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals("00:06", ((TextView) record.findViewById(R.id.tv_time)).getText().toString());
        stop.performClick();
        assertTrue(record.isFinishing());
    }

    @Test
    public void clipScreenCutsTheFramedSquareOfThePictureAndHandsItBack() throws IOException {
        // a 600x300 picture on the phone
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip_source.png");
        ImageIO.write(new BufferedImage(600, 300, BufferedImage.TYPE_INT_RGB), "png", file);
        FragmentActivity from = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Intent[] handedBack = new Intent[1];
        int[] code = {0};
        ClipImageActivity.startClipForResult(from, Uri.fromFile(file), (resultCode, data) -> {
            code[0] = resultCode;
            handedBack[0] = data;
        });
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(ClipImageActivity.class.getName(), started.intent.getComponent().getClassName());
        ClipImageActivity clip = Robolectric.buildActivity(ClipImageActivity.class, started.intent).setup().get();
        ShadowLooper.idleMainLooper();
        // the square frame over the picture scaled to cover it: the middle 300x300 of the picture
        Bitmap cut = ((ClipViewLayout) clip.findViewById(R.id.clipViewLayout)).getCroppedBitmap();
        assertEquals(300, cut.getWidth());
        assertEquals(300, cut.getHeight());
        clip.findViewById(R.id.tv_commit).performClick();
        assertTrue(clip.isFinishing());
        shadowOf(from).receiveResult(started.intent, shadowOf(clip).getResultCode(), shadowOf(clip).getResultIntent());
        assertEquals(Activity.RESULT_OK, code[0]);
        File saved = new File(handedBack[0].getData().getPath());
        assertTrue(saved.getName().startsWith("cropped_") && saved.length() > 0);
    }
}

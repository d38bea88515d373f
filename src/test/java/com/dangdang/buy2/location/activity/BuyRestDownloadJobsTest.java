package com.dangdang.buy2.location.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Environment;

import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.service.DownloadDDReaderService;
import com.dangdang.buy2.start.StandIn;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.utils.PermissionHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

/**
 * The reader app's download (DownloadDDReaderService): the screens hand it a fixed outside link, so the test hands it
 * the stand-in's file instead, the same way (startDownload from a screen, storage allowed).
 */
@RunWith(RobolectricTestRunner.class)
public class BuyRestDownloadJobsTest {

    /** The service a screen starts for this link, run until it stops itself; the answer is its last notice's text. */
    private static String download(String link, String name) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(PermissionHelper.getStoragePermissions());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        NormalActivity screen = Robolectric.buildActivity(NormalActivity.class).setup().get();
        DownloadDDReaderService.startDownload(screen, link, name);
        Intent started;
        do {
            started = shadowOf(screen).getNextStartedService();
            assertNotNull(started);
        } while (started.getComponent() == null || !DownloadDDReaderService.class.getName().equals(started.getComponent().getClassName()));
        assertEquals(link, started.getStringExtra("downloadUrl"));
        ServiceController<DownloadDDReaderService> controller = Robolectric.buildService(DownloadDDReaderService.class, started).create();
        DownloadDDReaderService service = controller.get();
        controller.startCommand(0, 1);
        StandIn.waitFor(() -> {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            return shadowOf(service).isStoppedBySelf();
        });
        NotificationManager notifications = (NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE);
        return shadowOf(notifications).getAllNotifications().get(0).extras.getCharSequence("android.text").toString();
    }

    /** The file arrives whole under download/, the notification says it is done, and the installer is asked to open it. */
    @Test
    public void readerAppIsDownloadedAndHandedToTheInstaller() throws Exception {
        apistub.ApiServer.start();
        String link = "http://" + System.getProperty("api.host") + "/video/reader-app.mp4";
        assertEquals("下载完成，点击进行安装", download(link, "reader.apk"));
        File apk = new File(CommonUtils.getExternalDir(RuntimeEnvironment.getApplication(), "download/"), "reader.apk");
        assertEquals(2048, apk.length());
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        apk.delete();
    }

    /** A server that does not answer (nothing listens on the port): the notice says the download failed, no installer opens. */
    @Test
    public void unreachableServerEndsInTheFailureNotice() throws Exception {
        assertEquals("下载失败,请重新下载", download("http://localhost:1/reader.apk", ""));
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() == null);
    }
}

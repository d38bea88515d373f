package com.dangdang.buy2.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.dangdang.buy2.EnchancedActivitySlpash;
import com.dangdang.buy2.start.StandIn;
import com.dangdang.buy2.R;
import com.dangdang.buy2.activity.ActivityMainTab;
import com.dangdang.buy2.cart.CartFlowTest;
import com.dangdang.buy2.home.Home21Activity;
import com.dangdang.buy2.mastersearch.MasterSearchActivity;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The home-index part's screens that no other test opens. */
@RunWith(RobolectricTestRunner.class)
public class HomeIndexJobs9Test {

    /** The picture guide (explicit intent: nothing in the tree opens it) shows its pictures; its enter button opens the main tabs with the page asked for. */
    @Test
    public void pictureGuideEnterOpensTheMainTabs() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        apistub.ApiServer.start();
        Intent start = new Intent(app, EnchancedActivitySlpash.class).putExtra("PAGE_ID", "9001");
        EnchancedActivitySlpash guide = StandIn.whileSending(app,
                () -> Robolectric.buildActivity(EnchancedActivitySlpash.class, start).setup().get());
        assertEquals(5, ((ViewFlipper) guide.findViewById(R.id.flipper)).getChildCount());
        guide.findViewById(R.id.introenter).performClick();
        Intent next = shadowOf(guide).getNextStartedActivity();
        assertEquals(ActivityMainTab.class.getName(), app.getPackageManager().resolveActivity(next, 0).activityInfo.name);
        assertEquals("9001", next.getStringExtra("PAGE_ID"));
        assertTrue(guide.isFinishing());
    }

    /**
     * With the new-home switch on (the init's "new_home_page" test group), the main tab's home tab is the 2021 home:
     * its floors come from the server (an icon floor here, whose icon opens its link), and its title's search box
     * turns through the products' names; a tap opens the search page with the shown one. A pull on the floors loads
     * them again.
     */
    @Test
    public void newHomeShowsItsFloorsAndItsTitlesSearchBox() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        apistub.ApiServer.start();
        // the home tab's intent when the new-home switch is on (ActivityMainTab)
        Intent tab = new Intent(app, Home21Activity.class);
        Home21Activity home = StandIn.whileSending(app, () -> Robolectric.buildActivity(Home21Activity.class, tab).setup().get());
        RecyclerView floors = home.findViewById(R.id.hello_home_rv);
        // the icon floor, then its icons, which its holder asks for once shown
        StandIn.waitFor(() -> floors.getChildCount() > 0 && icons(floors).getAdapter().getItemCount() == 4);
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(app).clearNextStartedActivities();
        // two rows of icons: the second icon (coffee) is below the first
        icons(floors).getChildAt(1).findViewById(R.id.icon_iv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent coffee = shadowOf(app).getNextStartedActivity();
        assertEquals("com.dangdang.buy2.activities.NewProductListActivity", app.getPackageManager().resolveActivity(coffee, 0).activityInfo.name);

        ViewFlipper words = home.findViewById(R.id.home_view_flipper);
        StandIn.waitFor(() -> words.getChildCount() > 1);
        List<String> turned = new ArrayList<>();
        for (int i = 0; i < words.getChildCount(); i++) {
            turned.add(((TextView) words.getChildAt(i)).getText().toString());
        }
        assertTrue(turned.toString(), turned.containsAll(Arrays.asList("Green tea 250 g", "Cast iron kettle")));
        String shown = ((TextView) words.getCurrentView()).getText().toString();
        home.findViewById(R.id.home_search_bar_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent search = shadowOf(app).getNextStartedActivity();
        assertEquals(MasterSearchActivity.class.getName(), app.getPackageManager().resolveActivity(search, 0).activityInfo.name);
        assertEquals(shown, search.getStringExtra("hint_word"));

        // a pull on the floors asks for the page again; the refresh header closes on its answer
        PtrFrameLayout frame = home.findViewById(R.id.ptr_frame_layout);
        assertTrue(StandIn.whileSending(app, () -> CartFlowTest.pull(floors, frame)));
        CartFlowTest.frames(2000);
        assertFalse(frame.isRefreshing());
        assertEquals(4, icons(floors).getAdapter().getItemCount());
    }

    /** The icons of the home's first floor. */
    private static RecyclerView icons(RecyclerView floors) {
        return floors.getChildAt(0).findViewById(R.id.icons_rv);
    }
    /**
     * The init config's home video (home_video) starts VideoDownloadService through ConfigApplier; the service queues the
     * stand-in's file in the download provider and stops once the provider is done. Started again with the file there,
     * it queues nothing and stops at once.
     */
    @Test
    public void homeVideoOfTheInitConfigIsDownloaded() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        apistub.ApiServer.start();
        shadowOf(app).grantPermissions(com.dangdang.utils.PermissionHelper.getStoragePermissions());
        // a phone with 1 GB free on its data partition (more than the space check asks for)
        org.robolectric.shadows.ShadowStatFs.registerStats(android.os.Environment.getDataDirectory(), 1 << 18, 1 << 18, 1 << 18);
        com.dangdang.model.VideoAD before = com.dangdang.buy2.index.IndexCache.getInstance().videoAd;
        // the service builds its folder once, when its class loads: in this JVM an earlier test's storage may have loaded
        // it, so it gets this test's storage, as a phone's process has one
        File videoDirBefore = com.dangdang.buy2.index.VideoDownloadService.videoDir;
        com.dangdang.buy2.index.VideoDownloadService.videoDir =
                new File(android.os.Environment.getExternalStorageDirectory().getPath() + "/shopapp/video/");
        String link = "http://" + System.getProperty("api.host") + "/video/home-ad.mp4";
        org.robolectric.android.controller.ServiceController<com.dangdang.buy2.index.VideoDownloadService> service = null;
        File file = null;
        try {
            com.dangdang.request.InitConfig config = new com.dangdang.request.InitConfig(app);
            config.hanler(new org.json.JSONObject().put("home_video", new org.json.JSONObject().put("video_link", link)));
            StandIn.whileSending(app, () -> {
                com.dangdang.utils.ConfigApplier.applyConfig(app, config);
                return null;
            });
            // the service starts once the space check (a background task) finds room
            Intent[] started = {null};
            StandIn.waitFor(() -> {
                shadowOf(Looper.getMainLooper()).idle();
                for (Intent next; started[0] == null && (next = shadowOf(app).getNextStartedService()) != null; ) {
                    if (next.getComponent() != null && next.getComponent().getClassName().equals(com.dangdang.buy2.index.VideoDownloadService.class.getName())) {
                        started[0] = next;
                    }
                }
                return started[0] != null;
            });
            service = Robolectric.buildService(com.dangdang.buy2.index.VideoDownloadService.class, started[0]).create().startCommand(0, 1);
            assertFalse(shadowOf(service.get()).isStoppedBySelf());
            file = completeLastDownload(app, link);
            assertEquals(new File(com.dangdang.buy2.index.VideoDownloadService.videoDir, com.dangdang.utils.Md5Utils.encode(link)).getPath(), file.getPath());
            assertEquals(2048, file.length());
            assertTrue(shadowOf(service.get()).isStoppedBySelf());
            service.destroy();
            int queued = shadowOf(app.getContentResolver()).getInsertStatements().size();
            service = Robolectric.buildService(com.dangdang.buy2.index.VideoDownloadService.class, started[0]).create().startCommand(0, 2);
            assertTrue(shadowOf(service.get()).isStoppedBySelf());
            assertEquals(queued, shadowOf(app.getContentResolver()).getInsertStatements().size());
        } finally {
            com.dangdang.buy2.index.VideoDownloadService.videoDir = videoDirBefore;
            if (service != null) {
                service.destroy();
            }
            if (file != null) {
                file.delete();
            }
            com.dangdang.buy2.index.IndexCache.getInstance().videoAd = before;
        }
    }

    /**
     * A new home video takes the place of the one kept from before: the service clears the video folder of the old
     * file before it queues the new one, so that old videos do not pile up on the phone.
     */
    @Test
    public void newHomeVideoClearsTheOldVideoFile() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        com.dangdang.model.VideoAD before = com.dangdang.buy2.index.IndexCache.getInstance().videoAd;
        File videoDirBefore = com.dangdang.buy2.index.VideoDownloadService.videoDir;
        File dir = new File(android.os.Environment.getExternalStorageDirectory().getPath() + "/shopapp/video/");
        com.dangdang.buy2.index.VideoDownloadService.videoDir = dir;
        dir.mkdirs();
        File old = new File(dir, com.dangdang.utils.Md5Utils.encode("http://" + System.getProperty("api.host") + "/video/old-ad.mp4"));
        java.nio.file.Files.write(old.toPath(), new byte[2048]);
        org.robolectric.android.controller.ServiceController<com.dangdang.buy2.index.VideoDownloadService> service = null;
        try {
            com.dangdang.model.VideoAD ad = new com.dangdang.model.VideoAD();
            ad.videoUrl = "http://" + System.getProperty("api.host") + "/video/home-ad.mp4";
            com.dangdang.buy2.index.IndexCache.getInstance().videoAd = ad;
            service = Robolectric.buildService(com.dangdang.buy2.index.VideoDownloadService.class,
                    new Intent(app, com.dangdang.buy2.index.VideoDownloadService.class)).create().startCommand(0, 1);
            assertFalse(old.exists());
            List<org.robolectric.shadows.ShadowContentResolver.InsertStatement> rows = shadowOf(app.getContentResolver()).getInsertStatements();
            assertEquals(ad.videoUrl, rows.get(rows.size() - 1).getContentValues().getAsString("uri"));
        } finally {
            com.dangdang.buy2.index.VideoDownloadService.videoDir = videoDirBefore;
            if (service != null) {
                service.destroy();
            }
            old.delete();
            com.dangdang.buy2.index.IndexCache.getInstance().videoAd = before;
        }
    }

    /**
     * What the phone's download provider does with the last download queued for link (a row of
     * content://downloads/my_downloads, which no provider holds here): fetches it to the row's file, then tells the
     * app's package it is done. The answer is that file.
     */
    public static File completeLastDownload(Application app, String link) throws Exception {
        List<org.robolectric.shadows.ShadowContentResolver.InsertStatement> rows = shadowOf(app.getContentResolver()).getInsertStatements();
        org.robolectric.shadows.ShadowContentResolver.InsertStatement row = rows.get(rows.size() - 1);
        assertEquals("content://downloads/my_downloads", row.getUri().toString());
        assertEquals(link, row.getContentValues().getAsString("uri"));
        File file = new File(android.net.Uri.parse(row.getContentValues().getAsString("hint")).getPath());
        try (InputStream in = new java.net.URL(link).openStream()) {
            java.nio.file.Files.copy(in, file.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        }
        app.sendBroadcast(new Intent(android.app.DownloadManager.ACTION_DOWNLOAD_COMPLETE).setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        return file;
    }
}

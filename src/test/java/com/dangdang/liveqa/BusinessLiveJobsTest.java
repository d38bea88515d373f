package com.dangdang.liveqa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.media.AudioManager;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.dangdang.business.activity.PhotoShopActivity;
import com.dangdang.business.pic.CropActivity;
import com.dangdang.business.share.RedEnvelopeActivity;
import com.dangdang.business.image.NewZoomImageActivity;
import com.dangdang.discovery.biz.richdiscovery.adapter.CommentDetailMainImageAdapter;
import android.widget.FrameLayout;
import com.dangdang.business.mixpage.activity.DDMixActivity;
import com.dangdang.business.mixpage.component.BaseComponent;
import com.dangdang.business.mixpage.component.BooksUnitComponent;
import com.dangdang.business.mixpage.component.CommentComponent;
import com.dangdang.business.vh.common.DDCommonAdapter;
import android.widget.EditText;
import android.widget.TextView;
import com.dangdang.buy2.activities.UserInfoActivity;
import android.graphics.BitmapFactory;
import android.net.Uri;
import org.robolectric.shadows.ShadowActivity;
import com.dangdang.business.fragment.CaptureFragment;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import java.util.ArrayList;
import java.util.Arrays;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.start.StandIn;
import com.dangdang.core.anydoor.AnyDoor;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.live.activity.DDLiveListActivity;
import com.dangdang.live.activity.DDPlayLiveActivity;
import com.dangdang.live.model.DDLiveProductEntity;
import com.dangdang.live.viewer.ui.ViewerDetailsActivity;
import com.dangdang.live.viewer.ui.ViewerMainActivity;
import com.dangdang.buy2.widget.TabsView;

import org.byteam.superadapter.RecyclerSupportAdapter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Screens of the business-live part opened by their router links. */
@RunWith(RobolectricTestRunner.class)
public class BusinessLiveJobsTest {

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

    /** The toast the screen shows: drawn over its own window, or the system's when it has none. */
    private static boolean toasted(Activity screen, String text) {
        ShadowLooper.idleMainLooper();
        List<String> texts = StandIn.texts(screen.getWindow().getDecorView());
        // the toast layer follows the activities of the first application of this JVM's tests
        Activity tracked = AnyDoor.getInstance().getCurrentActivity();
        if (tracked != null) {
            texts.addAll(StandIn.texts(tracked.getWindow().getDecorView()));
        }
        return texts.contains(text) || text.equals(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void liveListShowsTheShowsAndOpensTheRoomOfOneOnAir() throws Exception {
        apistub.ApiServer.start();
        DDLiveListActivity list = open("ddlivelist://", DDLiveListActivity.class);
        RecyclerView rows = list.findViewById(com.dangdang.live.R.id.recycler_view);
        StandIn.waitFor(() -> StandIn.texts(rows).containsAll(Arrays.asList("Lin", "Zhou")));
        // on air: the viewers; announced: the start time
        assertTrue(StandIn.texts(rows).containsAll(Arrays.asList("128观看", "12-20 19:00")));

        // the show on air opens its room through the router, with its channel
        rowOf(rows, "Lin").performClick();
        StandIn.waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
        Intent room = shadowOf(list).getNextStartedActivity();
        assertEquals("5001", room.getStringExtra("channelId"));
        assertEquals(DDPlayLiveActivity.class.getName(),
                list.getPackageManager().resolveActivity(room, 0).activityInfo.name);

        // the ended show, further down, only says so
        rows.scrollToPosition(3);
        StandIn.waitFor(() -> StandIn.texts(rows).contains("Wang"));
        rowOf(rows, "Wang").performClick();
        StandIn.waitFor(() -> toasted(list, "直播已结束，请关注下次直播"));
        assertEquals(null, shadowOf(list).peekNextStartedActivity());
    }

    @Test
    public void liveRoomShowsItsShopAndCountsAndFollowsTheShop() throws Exception {
        apistub.ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        View overlay = refreshed(app, StandIn.whileSending(app, () -> open("liveplay://id=5001", DDPlayLiveActivity.class)));
        // the shop that broadcasts, its viewers, the praises and shares
        StandIn.waitFor(() -> StandIn.texts(overlay).containsAll(Arrays.asList("Green Leaf Tea House", "128", "36", "4")));

        // following the shop: the stand-in takes it, and the room shows the shop followed
        ImageView follow = overlay.findViewById(com.dangdang.live.R.id.iv_attention);
        follow.performClick();
        StandIn.waitFor(() -> shadowOf(follow.getDrawable()).getCreatedFromResId() == com.dangdang.live.R.mipmap.live_has_attention_bt);
    }

    /**
     * The room's overlay, refreshed: the stand-in answers before the room's pager has laid out its overlay, so the user
     * refreshes, and every answer of it is waited for (a room's answer still out when the shop is followed shows it
     * unfollowed).
     */
    private static View refreshed(Application app, DDPlayLiveActivity room) throws InterruptedException {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        ViewGroup screen = (ViewGroup) room.findViewById(com.dangdang.live.R.id.main_vp).getParent();
        for (int i = 0; i < screen.getChildCount(); i++) {
            if (screen.getChildAt(i).getId() == com.dangdang.live.R.id.tv_refersh_live) {
                StandIn.answered(app, screen.getChildAt(i)::performClick);
            }
        }
        return room.findViewById(com.dangdang.live.R.id.main_vp);
    }

    /**
     * After the app's own start (its init answered by the stand-in), the shop dialog that the broadcaster's head opens
     * in the live room offers "more", whose ddshop:// link opens the dd shop page on the room's shop.
     */
    @Test
    public void liveRoomsShopDialogMoreOpensTheDdShopPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        com.dangdang.buy2.start.AppStart.launched(app);
        DDPlayLiveActivity room = StandIn.whileSending(app, () -> open("liveplay://id=5001", DDPlayLiveActivity.class));
        View overlay = refreshed(app, room);
        View head = overlay.findViewById(com.dangdang.live.R.id.civ_anchor_head);
        StandIn.waitFor(() -> StandIn.texts(overlay).contains("Green Leaf Tea House") && head.isShown() && head.getWidth() > 0);
        head.performClick();
        ShadowLooper.idleMainLooper();
        DialogFragment dialog = (DialogFragment) room.getSupportFragmentManager().findFragmentByTag("DIALOG_COLLECT");
        View more = dialog.getView().findViewById(com.dangdang.live.R.id.etv_more);
        assertTrue(more.isShown() && more.getWidth() > 0);
        more.performClick();
        Intent opened = shadowOf(room).getNextStartedActivity();
        assertNotNull("more opened nothing", opened);
        ResolveInfo page = app.getPackageManager().resolveActivity(opened, 0);
        assertEquals(com.dangdang.buy2.shop.ShopNewActivity.class.getName(), page.activityInfo.name);
        opened.setClassName(app, page.activityInfo.name);
        Activity shop = StandIn.whileSending(app, () -> Robolectric.buildActivity(com.dangdang.buy2.shop.ShopNewActivity.class, opened).setup().get());
        StandIn.waitFor(() -> StandIn.texts(shop.getWindow().getDecorView()).contains("Green Leaf Tea House"));
    }

    /**
     * The room of a show to come shows its advance page; its remind button asks to be reminded of the start
     * (live/message-subscription), which the room, opened again, keeps; a second tap cancels it.
     */
    @Test
    public void announcedShowsRemindButtonKeepsTheReminder() throws Exception {
        com.dangdang.buy2.cart.CartFlowTest.signIn("bob", "secret2");
        Application app = RuntimeEnvironment.getApplication();
        TextView remind = remindButton(StandIn.whileSending(app, () -> open("liveplay://id=5002", DDPlayLiveActivity.class)));
        assertEquals("\u5f00\u64ad\u63d0\u9192\u6211", remind.getText().toString());
        StandIn.answered(app, remind::performClick);
        assertEquals("\u53d6\u6d88\u63d0\u9192", remind.getText().toString());
        TextView again = remindButton(StandIn.whileSending(app, () -> open("liveplay://id=5002", DDPlayLiveActivity.class)));
        assertEquals("\u53d6\u6d88\u63d0\u9192", again.getText().toString());
        StandIn.answered(app, again::performClick);
        assertEquals("\u5f00\u64ad\u63d0\u9192\u6211", again.getText().toString());
        // the other tests' user
        com.dangdang.utils.StringUtils.clearUserData(app);
    }

    /** The remind button of the room's advance page, once its list shows it. */
    private static TextView remindButton(DDPlayLiveActivity room) throws Exception {
        // the list lays its rows out in the frames after its data came
        StandIn.waitFor(() -> {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            return room.findViewById(com.dangdang.live.R.id.tv_remind_button) != null;
        });
        return room.findViewById(com.dangdang.live.R.id.tv_remind_button);
    }

    @Test
    public void liveRoomOfAChannelTheServerDoesNotKnowCloses() throws Exception {
        apistub.ApiServer.start();
        DDPlayLiveActivity room = open("liveplay://id=9999", DDPlayLiveActivity.class);
        StandIn.waitFor(room::isFinishing);
    }

    @Test
    public void viewersHomeListsTheShowsUnderTheirStates() throws Exception {
        apistub.ApiServer.start();
        ViewerMainActivity home = open("live://", ViewerMainActivity.class);
        RecyclerView rows = home.findViewById(com.dangdang.live.R.id.recycler_view);
        StandIn.waitFor(() -> rows.getAdapter().getItemCount() >= 5);
        // the groups the answer orders: banner, recommendations, on air, announced, ended
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        StandIn.waitFor(() -> StandIn.texts(rows).containsAll(Arrays.asList("Kitchen knives, tried", "热门回顾")));
        rows.scrollToPosition(2);
        StandIn.waitFor(() -> StandIn.texts(rows).containsAll(Arrays.asList("Spring tea tasting", "正在直播", "直播中")));
    }

    @Test
    public void liveDetailsShowTheBroadcasterAndSellTheShopsProducts() throws Exception {
        apistub.ApiServer.start();
        ViewerDetailsActivity details = open("livedetail://id=5001", ViewerDetailsActivity.class);
        View screen = details.getWindow().getDecorView();
        // the room's tabs, its broadcaster's messages under the first
        StandIn.waitFor(() -> StandIn.texts(screen).containsAll(Arrays.asList("主播说", "大家说", "边看边买", "Welcome, tea friends!")));
        // shop while watching: the products of the shop that broadcasts
        ((TabsView) details.findViewById(com.dangdang.live.R.id.tabsView)).selectTab(2);
        StandIn.waitFor(() -> StandIn.texts(screen).contains("Green tea 250 g"));
        ((RecyclerView) details.findViewById(com.dangdang.live.R.id.recommend_recycler_view)).scrollToPosition(1);
        StandIn.waitFor(() -> StandIn.texts(screen).contains("Black tea gift box"));
    }

    @Test
    public void liveRoomAsksOnceWhetherToWatchOffWifiAndLeavesOnExit() throws Exception {
        apistub.ApiServer.start();
        ViewerDetailsActivity details = open("livedetail://id=5001", ViewerDetailsActivity.class);
        StandIn.waitFor(() -> StandIn.texts(details.getWindow().getDecorView()).contains("主播说"));
        ShadowConnectivityManager network = shadowOf((ConnectivityManager) details.getSystemService(Context.CONNECTIVITY_SERVICE));
        // on WiFi a network change asks nothing
        network.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        Dialog before = ShadowDialog.getLatestDialog();
        details.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();
        assertSame(before, ShadowDialog.getLatestDialog());
        // on the phone's network the room asks whether to go on, once
        network.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE, true, NetworkInfo.State.CONNECTED));
        details.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();
        Dialog ask = ShadowDialog.getLatestDialog();
        View box = ask.getWindow().getDecorView();
        assertTrue(StandIn.texts(box).toString(), StandIn.texts(box).contains("检测到当前非WIFI环境，是否继续？"));
        details.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();
        assertSame(ask, ShadowDialog.getLatestDialog());
        // "exit" leaves the room
        withText(box, "退出").performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(details.isFinishing());
    }

    @Test
    public void liveShopAsksTheColourAndSizeOfAProductSoldInSeveralAndPricesTheChoice() throws Exception {
        apistub.ApiServer.start();
        ViewerDetailsActivity details = open("livedetail://id=5001", ViewerDetailsActivity.class);
        StandIn.waitFor(() -> StandIn.texts(details.getWindow().getDecorView()).contains("边看边买"));
        ((TabsView) details.findViewById(com.dangdang.live.R.id.tabsView)).selectTab(2);
        RecyclerView rows = details.findViewById(com.dangdang.live.R.id.recommend_recycler_view);
        StandIn.waitFor(() -> rows.getAdapter().getItemCount() == 2);
        rows.scrollToPosition(1);
        StandIn.waitFor(() -> StandIn.texts(rows).containsAll(Arrays.asList("Black tea gift box", "￥88.00")));
        // the gift box comes in tins and sizes: adding it asks the stand-in which, and the picker shows them
        rowOf(rows, "Black tea gift box").findViewById(com.dangdang.live.R.id.btn_add).performClick();
        FragmentManager fragments = details.getSupportFragmentManager();
        StandIn.waitFor(() -> fragments.findFragmentByTag("sizeColorFragment") != null);
        ShadowLooper.idleMainLooper();
        View panel = ((DialogFragment) fragments.findFragmentByTag("sizeColorFragment")).getDialog().getWindow().getDecorView();
        assertTrue(StandIn.texts(panel).toString(), StandIn.texts(panel).containsAll(Arrays.asList("Red", "Blue", "4 x 50 g", "8 x 50 g")));
        // the red tin of 8 costs more: the row takes its price
        withText(panel, "Red").performClick();
        withText(panel, "8 x 50 g").performClick();
        panel.findViewById(com.dangdang.live.R.id.product_select_color_size_confirm).performClick();
        DDLiveProductEntity box = (DDLiveProductEntity) ((RecyclerSupportAdapter<?>) rows.getAdapter()).getItem(1);
        StandIn.waitFor(() -> "158.00".equals(box.productPrice));
    }

    /** The view that shows text, anywhere under root. */
    private static View withText(View root, String text) {
        if (root instanceof android.widget.TextView && text.equals(((android.widget.TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The row of the list that shows text. */
    private static View rowOf(ViewGroup rows, String text) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (StandIn.texts(rows.getChildAt(i)).contains(text)) {
                return rows.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    @Test
    public void barcodeScanReadsTheQrCodeTheCameraSeesAndOpensItsLink() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // the phone is on silent, so the scan does not beep
        ((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).setRingerMode(AudioManager.RINGER_MODE_SILENT);
        PhotoShopActivity scan = open("barcodescan://", PhotoShopActivity.class);
        ShadowLooper.idleMainLooper();
        // the phone makes the preview surface, on which the screen opens the camera
        SurfaceView surface = scan.findViewById(com.dangdang.business.R.id.surface);
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(surface.getHolder());
        }
        CaptureFragment capture = (CaptureFragment) scan.getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof CaptureFragment).findFirst().orElse(null);
        assertNotNull(capture);
        Camera camera = capture.getCameraManager().getCamera();
        Camera.Parameters parameters = camera.getParameters();
        parameters.setPreviewSize(320, 240);
        camera.setParameters(parameters);
        assertNotNull(capture.getHandler());
        // the camera sees a QR code holding the link of a product page: the scan opens it
        shadowOf(camera).invokePreviewCallback(previewFrame("product://pid=1001", 320, 240));
        StandIn.waitFor(() -> {
            ShadowLooper.idleMainLooper();
            return shadowOf(scan).peekNextStartedActivity() != null;
        });
        Intent product = shadowOf(scan).getNextStartedActivity();
        ResolveInfo page = app.getPackageManager().resolveActivity(product, 0);
        assertEquals("com.dangdang.business.product.activity.MagicProductActivity", page.activityInfo.name);
        assertTrue(product.toString(), String.valueOf(product.getExtras()).contains("1001"));
    }

    /** The PC site's login QR code, its code the first query piece, opens the scan login with that code. */
    @Test
    public void scannedPcLoginCodeOpensTheScanLoginWithItsCode() throws Exception {
        com.dangdang.buy2.cart.CartFlowTest.signIn("alice", "secret1");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).setRingerMode(AudioManager.RINGER_MODE_SILENT);
        PhotoShopActivity scan = open("barcodescan://", PhotoShopActivity.class);
        ShadowLooper.idleMainLooper();
        SurfaceView surface = scan.findViewById(com.dangdang.business.R.id.surface);
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(surface.getHolder());
        }
        CaptureFragment capture = (CaptureFragment) scan.getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof CaptureFragment).findFirst().orElse(null);
        Camera camera = capture.getCameraManager().getCamera();
        Camera.Parameters parameters = camera.getParameters();
        parameters.setPreviewSize(320, 240);
        camera.setParameters(parameters);
        shadowOf(camera).invokePreviewCallback(previewFrame("https://login.dangdang.com/qr?code=pc42&scan_source=pc", 320, 240));
        StandIn.waitFor(() -> {
            ShadowLooper.idleMainLooper();
            return shadowOf(scan).peekNextStartedActivity() != null;
        });
        Intent login = shadowOf(scan).getNextStartedActivity();
        assertEquals("com.dangdang.buy2.activities.ScanLoginActivity",
                app.getPackageManager().resolveActivity(login, 0).activityInfo.name);
        assertEquals("pc42", login.getStringExtra("qr_code"));
        com.dangdang.utils.StringUtils.clearUserData(app);
    }

    @Test
    public void profilePictureFromTheGalleryIsCroppedSquareAndHandedBack() throws Exception {
        com.dangdang.buy2.cart.CartFlowTest.signIn("alice", "secret1");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // the phone's storage, where the crop screen keeps its working copy
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        UserInfoActivity profile = open("userinfo://", UserInfoActivity.class);
        RecyclerView rows = profile.findViewById(com.dangdang.buy2.R.id.rv_list);
        StandIn.waitFor(() -> rows.getAdapter().getItemCount() == 5);
        // a 600x300 picture in the phone's gallery
        File picture = new File(app.getCacheDir(), "avatar_source.png");
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(600, 300, java.awt.image.BufferedImage.TYPE_INT_RGB),
                "png", picture);

        // the gallery button asks the gallery; its answer goes on to the crop screen
        profile.findViewById(com.dangdang.buy2.R.id.btn_photo_gallery).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(1, pick.requestCode);
        shadowOf(profile).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        ShadowActivity.IntentForResult crop = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(CropActivity.class.getName(), app.getPackageManager().resolveActivity(crop.intent, 0).activityInfo.name);
        CropActivity cropper = Robolectric.buildActivity(CropActivity.class, crop.intent).setup().get();

        // the title's crop button hands back the square the frame holds, as JPEG bytes
        cropper.findViewById(com.dangdang.business.R.id.normal_title_operate_right).performClick();
        assertTrue(cropper.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        byte[] jpeg = shadowOf(cropper).getResultIntent().getByteArrayExtra("fileResult");
        Bitmap cut = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        assertEquals(300, cut.getWidth());
        assertEquals(300, cut.getHeight());
        // the profile's pictures load on Glide's threads: they end with the test
        com.bumptech.glide.Glide.tearDown();
    }

    /** The comments the reading list page shows, in order (none while its rows are not loaded yet). */
    private static List<String> comments(RecyclerView rows) {
        List<String> out = new java.util.ArrayList<>();
        List<?> data = ((DDCommonAdapter<?>) rows.getAdapter()).getData();
        if (data == null) {
            return out;
        }
        for (Object row : data) {
            if (row instanceof CommentComponent) {
                out.add(((CommentComponent) row).getObserverName() + ": " + ((CommentComponent) row).getObserverContent());
            }
        }
        return out;
    }

    @Test
    public void readingListShowsItsBooksAndCommentsAndTakesANewComment() throws Exception {
        com.dangdang.buy2.cart.CartFlowTest.signIn("alice", "secret1");
        DDMixActivity page = open("readinglist://pageid=tea-break", DDMixActivity.class);
        RecyclerView rows = page.findViewById(com.dangdang.business.R.id.recycler_view);
        StandIn.waitFor(() -> comments(rows).contains("Bob: Read both with a pot of green tea"));
        assertEquals("Books for a tea break", ((TextView) page.findViewById(com.dangdang.business.R.id.tv_title)).getText().toString());
        // the banner, the books with the first pushed on top, the comment floor, then the comments
        List<?> data = ((DDCommonAdapter<?>) rows.getAdapter()).getData();
        assertEquals(Arrays.asList(1, 3, 4), Arrays.asList(((BaseComponent) data.get(0)).getType(),
                ((BaseComponent) data.get(1)).getType(), ((BaseComponent) data.get(2)).getType()));
        BooksUnitComponent books = (BooksUnitComponent) data.get(1);
        assertEquals("The Quiet Harbour", books.getMainPush().getTitle());
        assertEquals("A slow novel of a harbour town", books.getMainPush().getDescription());
        assertEquals("Everyday Noodles cookbook", books.getItems().get(0).getTitle());

        // a blank comment is not sent; a written one is, and the page shows it first
        EditText input = page.findViewById(com.dangdang.business.R.id.comment_input);
        View send = page.findViewById(com.dangdang.business.R.id.send_button);
        input.setText("");
        send.performClick();
        assertTrue(toasted(page, "不允许发布空评论哦"));
        String text = "Tea and biscuits " + System.nanoTime();
        input.setText(text);
        send.performClick();
        StandIn.waitFor(() -> comments(rows).indexOf("Alice: " + text) == 0 && input.getText().length() == 0);
        List<String> shown = comments(rows);
        assertEquals("Bob: Read both with a pot of green tea", shown.get(shown.size() - 1));

        // Bob's comment praised from its row on the phone's screen: its count goes up; the page opened again shows it
        // praised, once
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        rows.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 720, 1280);
        View bobs = null;
        for (int i = 0; i < rows.getChildCount(); i++) {
            bobs = StandIn.texts(rows.getChildAt(i)).contains("Read both with a pot of green tea") ? rows.getChildAt(i) : bobs;
        }
        View bob = bobs;
        StandIn.answered(page.getApplication(), () -> bob.findViewById(com.dangdang.business.R.id.etv_comment_praise).performClick());
        assertEquals("1", ((TextView) bob.findViewById(com.dangdang.business.R.id.tv_praise_num)).getText().toString());
        DDMixActivity again = open("readinglist://pageid=tea-break", DDMixActivity.class);
        RecyclerView rowsAgain = again.findViewById(com.dangdang.business.R.id.recycler_view);
        StandIn.waitFor(() -> comments(rowsAgain).contains("Bob: Read both with a pot of green tea"));
        CommentComponent praised = (CommentComponent) ((DDCommonAdapter<?>) rowsAgain.getAdapter()).getData().stream()
                .filter(row -> row instanceof CommentComponent && "Read both with a pot of green tea".equals(((CommentComponent) row).getObserverContent()))
                .findFirst().get();
        assertEquals(Arrays.asList("1", "1"), Arrays.asList(praised.getPraiseCount(), praised.getIsPraised()));
        // the page's pictures load on Glide's threads: they end with the test
        com.bumptech.glide.Glide.tearDown();
    }

    @Test
    public void readingListWithoutBannerSizesShowsItsBooksUnderNoBannerSpace() throws Exception {
        apistub.ApiServer.start();
        DDMixActivity page = open("readinglist://pageid=night-shelf", DDMixActivity.class);
        RecyclerView rows = page.findViewById(com.dangdang.business.R.id.recycler_view);
        StandIn.waitFor(() -> rows.getAdapter().getItemCount() >= 3);
        rows.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 720, 1280);
        // the banner without a picture takes no room; the books show below it, the first pushed with its note
        assertEquals(0, rows.getChildAt(0).findViewById(com.dangdang.business.R.id.iv_banner).getHeight());
        assertTrue(StandIn.texts(rows.getChildAt(1)).contains("Noodles after midnight"));
        com.bumptech.glide.Glide.tearDown();
    }

    @Test
    public void redEnvelopeShowsItsPictureAndItsTapSignsInFirstThenOpensItsLink() throws Exception {
        apistub.ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        com.dangdang.utils.StringUtils.clearUserData(app);
        com.dangdang.core.util.DataHelper.setUserLoginStatus(app, false);
        String picture = "http://" + System.getProperty("api.host", "localhost:18080") + "/img/red-envelope.png";
        RedEnvelopeActivity envelope = open("redenvelopeshare://img_url=" + picture + "&red_action=coupon://",
                RedEnvelopeActivity.class);
        assertEquals(View.VISIBLE, envelope.findViewById(com.dangdang.business.R.id.bg_share).getVisibility());
        View tap = envelope.findViewById(com.dangdang.business.R.id.share_img);

        // signed out, the tap asks for the sign-in, and the envelope stays
        tap.performClick();
        ShadowActivity.IntentForResult login = shadowOf(envelope).getNextStartedActivityForResult();
        assertEquals("com.dangdang.loginplug.activity.NewLoginActivity",
                app.getPackageManager().resolveActivity(login.intent, 0).activityInfo.name);
        assertFalse(envelope.isFinishing());

        // signed in, the envelope shows again and the tap opens its link and closes it
        com.dangdang.buy2.cart.CartFlowTest.signIn("alice", "secret1");
        shadowOf(envelope).receiveResult(login.intent, Activity.RESULT_OK, new Intent());
        tap.performClick();
        Intent link = shadowOf(envelope).getNextStartedActivity();
        assertEquals("com.dangdang.buy2.activities.CouponActivity",
                app.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        assertTrue(envelope.isFinishing());

        // with no picture given, it asks for the user's envelope and shares it: the phone has no WeChat, which the
        // share says, and it closes
        RedEnvelopeActivity gift = open("redenvelopeshare://", RedEnvelopeActivity.class);
        assertEquals(View.GONE, gift.findViewById(com.dangdang.business.R.id.bg_share).getVisibility());
        StandIn.waitFor(gift::isFinishing);
        assertTrue(toasted(gift, "请安装微信"));
        // the pictures load on Glide's and the image loader's threads: they end with the test
        com.bumptech.glide.Glide.tearDown();
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().stop();
    }

    @Test
    public void commentPictureTappedOpensTheZoomViewerOnItWithoutSaveOrShare() throws Exception {
        ArrayList<String> pictures = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "comment_" + i + ".png");
            javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(60, 40, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", file);
            pictures.add("file://" + file.getPath());
        }
        // a comment detail's picture strip; the second picture is tapped
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        CommentDetailMainImageAdapter strip = new CommentDetailMainImageAdapter(from);
        strip.setData(pictures);
        ((View) strip.instantiateItem(new FrameLayout(from), 1)).performClick();
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(NewZoomImageActivity.class.getName(),
                from.getPackageManager().resolveActivity(started, 0).activityInfo.name);

        NewZoomImageActivity zoom = Robolectric.buildActivity(NewZoomImageActivity.class, started).setup().get();
        assertEquals("2/3", ((TextView) zoom.findViewById(com.dangdang.business.R.id.no_index)).getText().toString());
        assertEquals(1, ((android.widget.AdapterView<?>) zoom.findViewById(com.dangdang.business.R.id.zoom_gallery))
                .getSelectedItemPosition());
        assertEquals(View.GONE, zoom.findViewById(com.dangdang.business.R.id.icon_save).getVisibility());
        assertEquals(View.GONE, zoom.findViewById(com.dangdang.business.R.id.icon_share).getVisibility());
        // the pictures load on Glide's and the image loader's threads: they end with the test
        com.bumptech.glide.Glide.tearDown();
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().stop();
    }

    /** A camera preview frame (NV21) with the QR code of text in its middle. */
    private static byte[] previewFrame(String text, int width, int height) throws Exception {
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        byte[] frame = new byte[width * height * 3 / 2];
        Arrays.fill(frame, (byte) 255);
        Arrays.fill(frame, width * height, frame.length, (byte) 128);
        int left = (width - code.getWidth()) / 2;
        int top = (height - code.getHeight()) / 2;
        for (int y = 0; y < code.getHeight(); y++) {
            for (int x = 0; x < code.getWidth(); x++) {
                if (code.get(x, y)) {
                    frame[(top + y) * width + left + x] = 0;
                }
            }
        }
        return frame;
    }
}

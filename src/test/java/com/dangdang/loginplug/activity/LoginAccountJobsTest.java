package com.dangdang.loginplug.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.adapter.UserInfoAdapter;
import com.dangdang.buy2.activities.ScanLoginActivity;
import com.dangdang.buy2.activities.UserInfoActivity;
import com.dangdang.business.pic.CropActivity;
import com.dangdang.buy2.start.StandIn;
import com.dangdang.buy2.widget.WidgetResources;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.util.DataHelper;
import com.dangdang.loginplug.R;
import com.dangdang.loginplug.fragment.WXBindPhoneCodeFragment;
import com.dangdang.setting.activity.DDSetUpActivity;
import com.dangdang.setting.activity.SecurityCenter;
import com.dangdang.verify.view.VerificationInputCodeView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The account's sign-in and bindings against the API stand-in: the SMS sign-in and the SMS tab's mobile filled in,
 * the shop account a WeChat account is bound to on the WeChat bind page, the WeChat binding undone in the security
 * center, a web page signed in by a scanned code, and the profile's head photo uploaded.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginAccountJobsTest {
    private static final List<ActivityController<?>> OPENED = new ArrayList<>();

    @After
    public void closeScreens() {
        for (ActivityController<?> screen : OPENED) {
            screen.pause().stop().destroy();
        }
        OPENED.clear();
        // the test's user signs out, as the tests after it expect no one signed in
        com.dangdang.utils.StringUtils.clearUserData(RuntimeEnvironment.getApplication());
    }

    /** Opens a screen the way the app does, through the router's link for it. */
    private static <T extends Activity> T open(String link, Class<T> screen) {
        Application app = RuntimeEnvironment.getApplication();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        UrlDispatcher.getInstance().resolveAction(from, link).dispatch();
        Intent started = shadowOf(from).getNextStartedActivity();
        assertNotNull(started);
        ResolveInfo resolved = app.getPackageManager().resolveActivity(started, 0);
        started.setClassName(app, resolved.activityInfo.name);
        ActivityController<T> controller = Robolectric.buildActivity(screen, started).setup();
        OPENED.add(controller);
        return controller.get();
    }

    private static void signOut() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DDSetUpActivity settings = open("setting://", DDSetUpActivity.class);
        StandIn.whileSending(app, () -> settings.findViewById(com.dangdang.setting.R.id.sign_out_tv).performClick());
        StandIn.waitFor(() -> !DataHelper.isUserLoggedIn(app));
    }

    /** Opens the login screen signed out, with its agreement ticked. */
    private static NewLoginActivity loginScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        if (DataHelper.isUserLoggedIn(app)) {
            signOut();
        }
        NewLoginActivity login = StandIn.whileSending(app, () -> open("login://", NewLoginActivity.class));
        login.findViewById(R.id.tv_check).performClick();
        return login;
    }

    private static void typeCode(Activity screen, String code) {
        VerificationInputCodeView boxes = screen.findViewById(com.dangdang.business.ResourceIds.IdRes.inputCodeView);
        for (int i = 0; i < 4; i++) {
            boxes.onDelete();
        }
        for (char digit : code.toCharArray()) {
            boxes.onDigitInput(String.valueOf(digit));
        }
    }

    /**
     * The login screen's SMS tab sends a code to bob's mobile and opens the code page; a wrong code leaves him signed
     * out (the page asks for the picture code), the code sent signs him in.
     */
    @Test
    public void smsSignInSignsTheMobilesUserInAndRefusesAWrongCode() throws Exception {
        apistub.ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        NewLoginActivity login = loginScreen();
        login.findViewById(R.id.tab_phone).performClick();
        ShadowLooper.idleMainLooper();
        ((EditText) login.findViewById(R.id.et_account)).setText("13800000002");
        StandIn.whileSending(app, () -> login.findViewById(R.id.btn_next).performClick());
        ShadowLooper.idleMainLooper();
        assertTrue(login.getSupportFragmentManager().findFragmentById(R.id.fragment) instanceof WXBindPhoneCodeFragment);

        StandIn.answered(app, () -> typeCode(login, "9999"));
        ShadowLooper.idleMainLooper();
        assertFalse(DataHelper.isUserLoggedIn(app));
        Dialog pictureCode = ShadowDialog.getLatestDialog();
        assertTrue(pictureCode.isShowing());
        pictureCode.cancel();

        typeCode(login, "0002");
        StandIn.signedIn(app);
        assertEquals("Bob", DataHelper.getUserNickname(app));
        assertTrue(login.isFinishing());
        signOut();
    }

    /**
     * The SMS tab opened after a mobile was typed on the password tab asks whether that number is a user's
     * (/customer/strategy/verifyPhone): Bob's number fills its empty mobile field; a number of no user leaves it empty.
     */
    @Test
    public void smsTabFillsInTheTypedMobileOnlyWhenItIsAUsers() throws Exception {
        apistub.ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        NewLoginActivity login = loginScreen();
        ((EditText) login.findViewById(R.id.et_account)).setText("13800000002");
        StandIn.answered(app, () -> {
            login.findViewById(R.id.tab_phone).performClick();
            ShadowLooper.idleMainLooper();
        });
        assertEquals("13800000002", ((EditText) login.findViewById(R.id.et_account)).getText().toString());

        login.findViewById(R.id.tab_account).performClick();
        ShadowLooper.idleMainLooper();
        ((EditText) login.findViewById(R.id.et_account)).setText("13900000000");
        StandIn.answered(app, () -> {
            login.findViewById(R.id.tab_phone).performClick();
            ShadowLooper.idleMainLooper();
        });
        assertEquals("", ((EditText) login.findViewById(R.id.et_account)).getText().toString());
    }

    /**
     * The WeChat bind page, as a WeChat sign-in opens it for a WeChat account that a shop account has: its account tab
     * shows that account's mobile, locked, for its password.
     */
    @Test
    public void weChatBindPageFillsInTheShopAccountOfTheWeChatAccount() throws Exception {
        apistub.ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        DataHelper.saveThirdCustId(app, "wx-90038");
        try {
            Intent intent = new Intent(app, WXBindActivity.class).putExtra("isWeiXinLogin", true)
                    .putExtra("isBindMobile", true).putExtra("isBindDang", false).putExtra("weixin_bind_dang", true);
            ActivityController<WXBindActivity> screen = StandIn.whileSending(app, () -> Robolectric.buildActivity(WXBindActivity.class, intent).setup());
            OPENED.add(screen);
            ShadowLooper.idleMainLooper();
            EditText account = screen.get().findViewById(R.id.et_account);
            StandIn.waitFor(() -> "13800000038".equals(account.getText().toString()));
            assertFalse(account.isEnabled());
        } finally {
            DataHelper.saveThirdCustId(app, "");
        }
    }

    /** Erin's account is bound to WeChat: the security center offers to unbind it, and after the confirmation to bind. */
    @Test
    public void securityCenterUnbindsTheWeChatAccount() throws Exception {
        apistub.ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        NewLoginActivity login = loginScreen();
        ((EditText) login.findViewById(R.id.et_account)).setText("erin");
        ((EditText) login.findViewById(R.id.et_password)).setText("secret5");
        login.findViewById(R.id.btn_login).performClick();
        StandIn.signedIn(app);

        SecurityCenter center = StandIn.whileSending(app, () -> open("securitycenter://", SecurityCenter.class));
        TextView modify = center.findViewById(com.dangdang.setting.R.id.bind_account_tv_modify);
        StandIn.waitFor(() -> "立即解绑".equals(modify.getText().toString()));
        center.findViewById(com.dangdang.setting.R.id.bind_account_zone).performClick();
        StandIn.whileSending(app, () -> {
            ShadowDialog.getLatestDialog().findViewById(WidgetResources.id.bottom_positive_btn).performClick();
            return null;
        });
        StandIn.waitFor(() -> "立即绑定".equals(modify.getText().toString()));
        signOut();
    }

    /**
     * A scanned web login code: the login button signs the web page in and closes the screen; the same code scanned
     * again has expired, and the screen asks for a new scan.
     */
    @Test
    public void scanLoginSignsTheWebPageInOnceAndTellsAnUsedCodeExpired() throws Exception {
        apistub.ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        NewLoginActivity login = loginScreen();
        ((EditText) login.findViewById(R.id.et_account)).setText("alice");
        ((EditText) login.findViewById(R.id.et_password)).setText("secret1");
        login.findViewById(R.id.btn_login).performClick();
        StandIn.signedIn(app);

        String code = "web" + System.nanoTime();
        ScanLoginActivity scan = StandIn.whileSending(app, () -> open("scanlogin://qr_code=" + code, ScanLoginActivity.class));
        StandIn.answered(app, () -> scan.findViewById(com.dangdang.buy2.R.id.btn_ok).performClick());
        StandIn.waitFor(scan::isFinishing);

        ScanLoginActivity again = StandIn.whileSending(app, () -> open("scanlogin://qr_code=" + code, ScanLoginActivity.class));
        StandIn.answered(app, () -> again.findViewById(com.dangdang.buy2.R.id.btn_ok).performClick());
        ShadowLooper.idleMainLooper();
        assertFalse(again.isFinishing());
        assertEquals("二维码已过期，请重新扫描登录", ((TextView) again.findViewById(com.dangdang.buy2.R.id.scan_login_sub)).getText().toString());
        assertEquals("重新扫描登录", ((TextView) again.findViewById(com.dangdang.buy2.R.id.btn_ok)).getText().toString());
        signOut();
    }

    /**
     * The profile's head photo: picked from the gallery and cropped, it is uploaded, and the profile then shows the
     * user's new photo.
     */
    @Test
    public void profileUploadsTheHeadPhotoPickedAndShowsIt() throws Exception {
        apistub.ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        NewLoginActivity login = loginScreen();
        ((EditText) login.findViewById(R.id.et_account)).setText("bob");
        ((EditText) login.findViewById(R.id.et_password)).setText("secret2");
        login.findViewById(R.id.btn_login).performClick();
        StandIn.signedIn(app);

        UserInfoActivity info = StandIn.whileSending(app, () -> open("userinfo://", UserInfoActivity.class));
        RecyclerView rows = info.findViewById(com.dangdang.buy2.R.id.rv_list);
        UserInfoAdapter profile = (UserInfoAdapter) rows.getAdapter();
        StandIn.waitFor(() -> profile.getItemCount() == 5);
        String before = profile.getItem(0).getItem();
        rows.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 720, 1280);
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(com.dangdang.buy2.R.id.rl_click_layout).performClick();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // a phone's storage, where the screen keeps the cut picture before it uploads it
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        info.findViewById(com.dangdang.buy2.R.id.btn_photo_gallery).performClick();

        // the gallery hands back a photo, which goes to the crop screen; its cut (the picture's bytes) comes back
        File photo = new File(app.getCacheDir(), "pick.jpg");
        ByteArrayOutputStream cut = new ByteArrayOutputStream();
        Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, cut);
        Files.write(photo.toPath(), cut.toByteArray());
        Intent gallery = shadowOf(info).getNextStartedActivityForResult().intent;
        shadowOf(info).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Intent cropping = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(CropActivity.class.getName(), cropping.getComponent().getClassName());
        assertEquals(photo.getPath(), cropping.getStringExtra("newFile"));
        shadowOf(info).receiveResult(cropping, Activity.RESULT_OK, new Intent().putExtra("fileResult", cut.toByteArray()));

        StandIn.waitFor(() -> !before.equals(profile.getItem(0).getItem()));
        assertTrue(profile.getItem(0).getItem().contains("face90002-"));
        signOut();
    }
}

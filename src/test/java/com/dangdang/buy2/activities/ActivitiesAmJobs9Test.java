package com.dangdang.buy2.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.start.StandIn;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.model.MyCoupon;
import com.dangdang.utils.StringUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** More screens of buy2/activities (A-M), opened by the router links the settings and discovery pages route to. */
@RunWith(RobolectricTestRunner.class)
public class ActivitiesAmJobs9Test {

    /** Routes link (with extras, as the app's callers add them) from a plain screen and opens what it starts. */
    private static <T extends Activity> T open(String link, Bundle extras, Class<T> screen) throws InterruptedException {
        apistub.ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        UrlDispatcher.getInstance().route(from, link).putExtras(extras).start();
        Intent started = shadowOf(from).getNextStartedActivity();
        assertNotNull(started);
        ResolveInfo resolved = app.getPackageManager().resolveActivity(started, 0);
        assertEquals(screen.getName(), resolved.activityInfo.name);
        started.setClassName(app, resolved.activityInfo.name);
        return StandIn.whileSending(app, () -> Robolectric.buildActivity(screen, started).setup().get());
    }

    /** The settings' about link shows the app's version; its privacy entry routes to the privacy CMS page. */
    @Test
    public void aboutLinkShowsTheVersionAndOpensThePrivacyPage() throws Exception {
        ActivityAbout about = open("about://", new Bundle(), ActivityAbout.class);
        TextView version = about.findViewById(R.id.about_version);
        assertEquals(about.getString(R.string.about_version) + StringUtils.getVersionName(about.getApplicationContext()),
                version.getText().toString());
        about.findViewById(R.id.rl_secret_info_layout).performClick();
        Intent privacy = shadowOf(about).getNextStartedActivity();
        assertNotNull(privacy);
        assertTrue(String.valueOf(privacy.getExtras()), String.valueOf(privacy.getExtras()).contains("mix_20190917_0pzl"));
    }

    /** The help link shows the help page under its title. */
    @Test
    public void helpLinkShowsTheHelpPage() throws Exception {
        ActivityHelp help = open("help://", new Bundle(), ActivityHelp.class);
        assertEquals("帮助", ((TextView) help.findViewById(R.id.normal_title_name)).getText().toString());
    }

    /**
     * The feedback form (feedback:// routes to the RN feedback page, and nothing else opens this one, so by its intent):
     * the typed feedback goes to the server, and the page closes once it is taken.
     */
    @Test
    public void feedbackFormSendsTheFeedbackAndCloses() throws Exception {
        apistub.ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, new Intent(app, FeedbackActivity.class)).setup().get();
        EditText content = feedback.findViewById(R.id.feedback_content);
        // the user types into the box, which holds the focus whose keyboard the page hides as it closes
        content.requestFocus();
        shadowOf(feedback).setCurrentFocus(content);
        content.setText("the parcel came late");
        StandIn.whileSending(RuntimeEnvironment.getApplication(), () -> {
            feedback.findViewById(R.id.normal_title_operate_right).performClick();
            return feedback;
        });
        // answered ok, the page thanks and closes half a second later (a refused answer leaves it open)
        org.robolectric.shadows.ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertTrue(feedback.isFinishing());
    }

    /** A discovery coupon floor routes coupondetails:// with the coupon (signed in): the page shows its source, value and state. */
    @Test
    public void couponDetailsLinkShowsTheCoupon() throws Exception {
        MyCoupon coupon = new MyCoupon();
        coupon.source = "Spring fair";
        coupon.remark = "Books only";
        coupon.use_channel = "App";
        coupon.flag = "Unused";
        coupon.name = "C-2048";
        coupon.valid_date = "2027-01-31";
        coupon.couponApplyMoneyType = "0";
        coupon.face_value = "50";
        Bundle extras = new Bundle();
        extras.putSerializable("COUPON", coupon);
        com.dangdang.buy2.cart.CartFlowTest.signIn("alice", "secret1");
        CouponDetailActivity page = open("coupondetails://", extras, CouponDetailActivity.class);
        assertEquals("Spring fair", ((TextView) page.findViewById(R.id.coupon_name_tv)).getText().toString());
        assertEquals("C-2048", ((TextView) page.findViewById(R.id.coupon_num_tv)).getText().toString());
        assertEquals("Unused", ((TextView) page.findViewById(R.id.coupon_status_tv)).getText().toString());
        assertEquals(page.getString(R.string.money_symbol) + "50",
                ((TextView) page.findViewById(R.id.coupon_value_tv)).getText().toString());
    }

    /**
     * The gender page (only the kept-out older profile screen opens it, so by its intent): the picked gender is saved
     * to the signed-in user's profile and the page closes with OK.
     */
    @Test
    public void sexPageSavesThePickedGender() throws Exception {
        apistub.ApiServer.start();
        com.dangdang.buy2.cart.CartFlowTest.signIn("alice", "secret1");
        Application app = RuntimeEnvironment.getApplication();
        FixSexActivity page = Robolectric.buildActivity(FixSexActivity.class, new Intent(app, FixSexActivity.class)).setup().get();
        page.findViewById(R.id.fix_sex_women_layout).performClick();
        assertTrue(((android.widget.CheckBox) page.findViewById(R.id.fix_sex_women_check_box)).isChecked());
        StandIn.whileSending(app, () -> page.findViewById(R.id.normal_title_operate_right).performClick());
        StandIn.waitFor(page::isFinishing);
        assertEquals(1, page.gender);
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
    }

    /** A phone number in a logistics page routes tel://: the bottom dialog shows it, and its call row dials it. */
    @Test
    public void telLinkOffersToDialTheNumber() throws Exception {
        ActivityDialog dialog = open("tel://4006711319", new Bundle(), ActivityDialog.class);
        assertEquals("4006711319", ((TextView) dialog.findViewById(R.id.text_title)).getText().toString());
        dialog.findViewById(R.id.top_layout).performClick();
        Intent dial = shadowOf(dialog).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4006711319", dial.getDataString());
        assertTrue(dialog.isFinishing());
    }

    /** The shop details page (nothing in the tree opens it, so by its intent) loads the shop by its id and shows its name. */
    @Test
    public void storeDetailLoadsTheShop() throws Exception {
        apistub.ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, ActivityStoreDetail.class).putExtra("shop_id", "101");
        ActivityStoreDetail page = StandIn.whileSending(app, () -> Robolectric.buildActivity(ActivityStoreDetail.class, intent).setup().get());
        TextView name = page.findViewById(R.id.store_header).findViewById(R.id.store_name);
        StandIn.waitFor(() -> "Green Leaf Tea House".equals(name.getText().toString()));
    }

    /** The hotline page (nothing in the tree opens it, so by its intent): each of its two buttons dials its number. */
    @Test
    public void hotlinePageDialsItsNumbers() throws Exception {
        ActivityKeFu page = Robolectric.buildActivity(ActivityKeFu.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityKeFu.class)).setup().get();
        page.findViewById(R.id.kefu_tele_1).performClick();
        Intent first = shadowOf(page).getNextStartedActivity();
        page.findViewById(R.id.kefu_tele_2).performClick();
        Intent second = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, first.getAction());
        assertEquals("tel:4005550123", first.getDataString());
        assertEquals("tel:055512345678", second.getDataString());
    }

    /**
     * The shop details page handed a shop with licences: its licence row opens the licence page, which shows one picture a
     * licence (the row is the only opener; the stand-in's shop answer names no licences, so the shop comes in the intent).
     */
    @Test
    public void licenceRowOpensTheLicencePictures() throws Exception {
        apistub.ApiServer.start();
        String pictures = "http://" + System.getProperty("api.host", "localhost:18080") + "/img/";
        Application app = RuntimeEnvironment.getApplication();
        com.dangdang.buy2.model.ModelStoreMain shop = new com.dangdang.buy2.model.ModelStoreMain();
        shop.storeName = "Green Leaf Tea House";
        shop.businessLicenseList.add(pictures + "licence1.png");
        shop.businessLicenseList.add(pictures + "licence2.png");
        ActivityStoreDetail detail = Robolectric.buildActivity(ActivityStoreDetail.class,
                new Intent(app, ActivityStoreDetail.class).putExtra("shop_detail", shop)).setup().get();
        detail.findViewById(R.id.store_business_license).performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(ActivityStoreBusinessLicense.class.getName(), next.getComponent().getClassName());
        ActivityStoreBusinessLicense page = Robolectric.buildActivity(ActivityStoreBusinessLicense.class, next).setup().get();
        assertEquals(2, ((android.view.ViewGroup) page.findViewById(R.id.business_license_list)).getChildCount());
    }
}

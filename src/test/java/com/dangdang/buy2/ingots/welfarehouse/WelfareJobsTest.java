package com.dangdang.buy2.ingots.welfarehouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dangdang.buy2.R;
import com.dangdang.buy2.start.StandIn;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.util.DataHelper;
import com.dangdang.loginplug.activity.NewLoginActivity;
import com.dangdang.model.RecommendLiQuanInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The welfare house and the screens it opens: super single products, recommended coupons, a coupon's products. */
@RunWith(RobolectricTestRunner.class)
public class WelfareJobsTest {

    /**
     * The welfare house shows the server's news, its super single product and the free coupons' products; the super
     * product opens its page, which lists the page's products.
     */
    @Test
    public void welfareHouseShowsItsIndexAndOpensTheSuperProducts() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ActivityWelfareHouse house = openHouse(app);
        View header = header(house);
        assertTrue(StandIn.texts(header).toString(), StandIn.texts(header).contains("New coupons for ingots every Monday"));
        assertEquals(View.VISIBLE, header.findViewById(R.id.img01).getVisibility());
        assertEquals(View.VISIBLE, header.findViewById(R.id.img02).getVisibility());
        assertEquals(View.GONE, header.findViewById(R.id.img03).getVisibility());

        header.findViewById(R.id.super_dangpin).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivitySuperDangpin.class.getName(), next.getComponent().getClassName());
        assertEquals("7101", next.getStringExtra("PID"));
        ActivitySuperDangpin page = StandIn.whileSending(app, () -> Robolectric.buildActivity(ActivitySuperDangpin.class, next).setup().get());
        StandIn.waitFor(() -> page.adapter.getCount() == 3);
        assertEquals("Black tea gift box", page.adapter.getItem(0).product_name);
        assertEquals(1, page.currentCount);
    }

    /**
     * Signed in, the house's sign button brings the user's sign status into its popup; the top row signs the user
     * in for today (unless an earlier test did), after which it offers tomorrow's reward and no longer signs.
     */
    @Test
    public void signButtonSignsTheUserInFromThePopup() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        apistub.ApiServer.start();
        signIn(app);
        ActivityWelfareHouse house = openHouse(app);
        house.findViewById(R.id.tview_sign).performClick();
        StandIn.waitFor(() -> shadowOf(app).getLatestPopupWindow() != null && shadowOf(app).getLatestPopupWindow().isShowing());
        View popup = shadowOf(app).getLatestPopupWindow().getContentView();
        TextView top = popup.findViewById(R.id.text_top);
        if (top.isClickable()) {
            top.performClick();
            StandIn.waitFor(() -> !top.isClickable());
        }
        assertEquals(app.getString(R.string.str_tom_qiandao, 5), top.getText().toString());
        String ingots = ((TextView) popup.findViewById(R.id.text_bottom)).getText().toString();
        assertTrue(ingots, ingots.matches(".*: [0-9]+"));
    }

    /**
     * "All coupons" opens the coupons that ingots buy, with the count of the category; a coupon opens its products
     * under the coupon's shop and condition.
     */
    @Test
    public void recommendedCouponsOpenTheCouponsProducts() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ActivityWelfareHouse house = openHouse(app);
        house.findViewById(R.id.see_all_liquan).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivityWelfareRecommend.class.getName(), next.getComponent().getClassName());
        ActivityWelfareRecommend coupons = StandIn.whileSending(app, () -> Robolectric.buildActivity(ActivityWelfareRecommend.class, next).setup().get());
        StandIn.waitFor(() -> coupons.adapter.getCount() == 4);
        String info = ((TextView) coupons.headerView.findViewById(R.id.tv_category_info)).getText().toString();
        assertTrue(info, info.endsWith(" 4"));

        View first = coupons.adapter.getView(0, null, coupons.categoryList);
        assertTrue(StandIn.texts(first).toString(), StandIn.texts(first).contains("Green Leaf Tea House"));
        first.performClick();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivityProductOfLiQuan.class.getName(), open.getComponent().getClassName());
        assertEquals("9001", ((RecommendLiQuanInfo.LiQuanInfo) open.getSerializableExtra("LiQuanInfo")).coupon_apply_id);
        ActivityProductOfLiQuan products = StandIn.whileSending(app, () -> Robolectric.buildActivity(ActivityProductOfLiQuan.class, open).setup().get());
        StandIn.waitFor(() -> products.adapter.getCount() == 2);
        assertEquals("Green tea 250 g", products.adapter.getItem(0).name);
        assertEquals("Over 60 yuan", ((TextView) products.headerView.findViewById(R.id.liquan_condition)).getText().toString());
    }

    /**
     * A coupon opened by its apply id (as the house's free coupons are) is exchanged for ingots after the user
     * confirms and the balance covers it (this one costs none): once; a coupon that costs more than the balance
     * (200) offers to earn ingots.
     */
    @Test
    public void couponIsExchangedForIngotsOnceAndOnlyWithEnoughIngots() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        apistub.ApiServer.start();
        signIn(app);
        ActivityProductOfLiQuan dear = openCoupon(app, "9002");
        confirmExchange(dear);
        AlertDialog notEnough = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(notEnough.isShowing());
        assertEquals(app.getString(R.string.get_ingot), notEnough.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());

        ActivityProductOfLiQuan cheap = openCoupon(app, "9004");
        confirmExchange(cheap);
        assertEquals(app.getString(R.string.liquan_exchange_success), ShadowToast.getTextOfLatestToast());
        confirmExchange(cheap);
        assertEquals("You already have this coupon", ShadowToast.getTextOfLatestToast());
    }

    /** The exchange screen lists the coupons of the given coupon's shop. */
    @Test
    public void exchangeScreenListsTheShopsCoupons() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        apistub.ApiServer.start();
        Intent intent = new Intent(app, ActivityWelfareExchange.class).putExtra("apply_id", "9001");
        ActivityWelfareExchange screen = StandIn.whileSending(app, () -> Robolectric.buildActivity(ActivityWelfareExchange.class, intent).setup().get());
        StandIn.waitFor(() -> screen.giftAdapter.getCount() == 2);
        ListView list = screen.findViewById(R.id.list_gift);
        List<String> shown = StandIn.texts(screen.giftAdapter.getView(1, null, list));
        assertTrue(shown.toString(), shown.contains("Any tea order") && shown.contains("Green Leaf Tea House"));
    }

    private static ActivityWelfareHouse openHouse(Application app) throws Exception {
        apistub.ApiServer.start();
        Glide.tearDown();
        ActivityWelfareHouse house = StandIn.whileSending(app, () -> Robolectric.buildActivity(ActivityWelfareHouse.class, new Intent(app, ActivityWelfareHouse.class)).setup().get());
        StandIn.waitFor(() -> header(house).findViewById(R.id.super_dangpin).getVisibility() == View.VISIBLE);
        return house;
    }

    /** The house list's header that holds the index (its child layout), below the list's pull-down header. */
    private static View header(ActivityWelfareHouse house) {
        ListView list = house.welfareIndexView.getListView();
        for (int i = 0; i < list.getHeaderViewsCount(); i++) {
            View header = list.getAdapter().getView(i, null, list);
            if (header.findViewById(R.id.super_dangpin) != null) {
                return header;
            }
        }
        throw new AssertionError("no index header");
    }

    private static ActivityProductOfLiQuan openCoupon(Application app, String applyId) throws Exception {
        Intent intent = new Intent(app, ActivityProductOfLiQuan.class).putExtra("APPLY_ID", applyId);
        ActivityProductOfLiQuan page = StandIn.whileSending(app, () -> Robolectric.buildActivity(ActivityProductOfLiQuan.class, intent).setup().get());
        StandIn.waitFor(() -> page.liQuanInfo != null);
        return page;
    }

    /**
     * Taps exchange and confirms the dialog, then waits until the balance check's answer has brought the
     * too-few-ingots dialog or the exchange's answer its toast.
     */
    private static void confirmExchange(ActivityProductOfLiQuan page) throws Exception {
        ShadowToast.reset();
        page.headerView.findViewById(R.id.liquan_exchange).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(ask);
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StandIn.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != ask || ShadowToast.getTextOfLatestToast() != null);
    }

    private static void signIn(Application app) throws Exception {
        if (!DataHelper.isUserLoggedIn(app)) {
            UrlDispatcher.getInstance().resolveAction(app, "login://").dispatch();
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            next.setClassName(app, NewLoginActivity.class.getName());
            NewLoginActivity login = Robolectric.buildActivity(NewLoginActivity.class, next).setup().get();
            login.findViewById(com.dangdang.loginplug.R.id.tv_check).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            ((EditText) login.findViewById(com.dangdang.loginplug.R.id.et_account)).setText("alice");
            ((EditText) login.findViewById(com.dangdang.loginplug.R.id.et_password)).setText("secret1");
            login.findViewById(com.dangdang.loginplug.R.id.btn_login).performClick();
            StandIn.signedIn(app);
        }
    }
}

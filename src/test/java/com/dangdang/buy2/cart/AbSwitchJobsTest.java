package com.dangdang.buy2.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.activities.CollectionActivity;
import com.dangdang.buy2.cart.model.CartNode;
import com.dangdang.buy2.cart.model.CartProduct2;
import com.dangdang.buy2.cart.request.NewCartRequest;
import com.dangdang.buy2.checkout.viewmodel.activitys.CheckoutActivity;
import com.dangdang.buy2.start.AppStart;
import com.dangdang.buy2.start.StandIn;
import com.dangdang.request.AddCartRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

/**
 * The jobs the start's init switches on (its abtest, as the stand-in answers it from the data file): the cart's
 * discount detail, the promotion list's add-on dialog, the checkout's coupon on leaving.
 */
@RunWith(RobolectricTestRunner.class)
public class AbSwitchJobsTest {

    private static final String ALL = "1001,1002,1003,1004,2001,2002,3001";

    /**
     * The app started from the launcher as a user starts it (the permissions granted, the privacy dialog agreed to),
     * until the start's init is answered and its switches kept.
     */
    private static Application start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppStart.launched(app);
        return app;
    }

    /** Ivy, signed in, with only these lines ("id.count,...") in her cart. */
    private static void ivyWith(Application app, String lines) throws Exception {
        CartFlowTest.signIn("ivy", "secret9");
        CartFlowTest.leaveCart(app, ALL);
        AddCartRequest add = new AddCartRequest(app, lines);
        StandIn.run(add, add::asyncRequest);
        assertEquals(0, add.getErrorCode());
    }

    /** The cart tab with its lines shown. */
    private static ActivityController<MonkeyCartActivity> cartTab(Application app) throws InterruptedException {
        Intent tab = new Intent(app, MonkeyCartActivity.class).putExtra(app.getString(R.string.flag_start_from_tab), "tag");
        ActivityController<MonkeyCartActivity> cart = StandIn.whileSending(app, () -> Robolectric.buildActivity(MonkeyCartActivity.class, tab).setup());
        RecyclerView lines = cart.get().findViewById(R.id.main_cart_rv);
        StandIn.waitFor(() -> StandIn.texts(lines).size() > 0);
        CartFlowTest.draw(cart.get());
        return cart;
    }

    /** The count of the product's line in the signed-in user's cart, as the cart's request reads it. */
    private static int countInCart(Application app, String id) throws InterruptedException {
        NewCartRequest cart = new NewCartRequest(app, "");
        StandIn.run(cart, cart::asyncJsonRequest);
        for (CartNode line : cart.getCartData().items) {
            if (line instanceof CartProduct2 && id.equals(((CartProduct2) line).productId)) {
                return ((CartProduct2) line).productCount;
            }
        }
        return 0;
    }

    /** The add-on dialog's tip: what the lines come to, what the promotion takes off, how many there are. */
    private static String tip(String amount, String off, int count) {
        return "\u5df2\u8d2d\u6ee1" + amount + "\u5143\uff0c\u5df2\u51cf" + off + "\u5143\uff0c\u5171" + count + "\u4ef6\u5546\u54c1";
    }

    /** The window of the dialog laid out at the phone's size; its root view. */
    private static View laidOut(Dialog dialog) {
        android.util.DisplayMetrics phone = dialog.getContext().getResources().getDisplayMetrics();
        View window = dialog.getWindow().getDecorView();
        window.measure(View.MeasureSpec.makeMeasureSpec(phone.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(phone.heightPixels, View.MeasureSpec.AT_MOST));
        window.layout(0, 0, phone.widthPixels, window.getMeasuredHeight());
        return window;
    }

    /**
     * cart_curprice_ab: a cart whose lines sell below their original price shows the discount-detail entry in its
     * bottom bar; a tap on the amounts opens the sheet with what the lines come to at their original price, what the
     * discount (their prices and the promotion's step they reach) takes off and what is left. A cart with no discount
     * shows no entry.
     */
    @Test
    public void cartDiscountDetailSheetShowsWhatTheDiscountTakesOff() throws Exception {
        Application app = start();
        ivyWith(app, "1001.3,1004.1");
        ActivityController<MonkeyCartActivity> cart = cartTab(app);
        try {
            MonkeyCartActivity page = cart.get();
            View entry = page.findViewById(R.id.cart_discount_text_tv);
            assertTrue(CartFlowTest.onScreen(entry) && CartFlowTest.onScreen(page.findViewById(R.id.amount_layout)));
            StandIn.whileSending(app, () -> {
                page.findViewById(R.id.amount_layout).performClick();
                ShadowLooper.idleMainLooper();
                return true;
            });
            DialogFragment sheet = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag("cart_discount_details");
            assertNotNull("no discount sheet", sheet);
            // three green teas (59.00, sold at 39.90) and the drip coffee bags (45.50): 222.50 at their original price;
            // 165.20 at their price reaches the promotion's 100 step: 57.30 + 20.00 off, no coupon, 145.20 left
            List<String> shown = StandIn.texts(laidOut(sheet.getDialog()));
            assertTrue(shown.toString(), String.join("|", shown).matches(".*222\\.50.*77\\.30.*0\\.00.*145\\.20.*"));
            View close = sheet.getDialog().findViewById(R.id.close_fragment);
            assertTrue(CartFlowTest.onScreen(sheet.getDialog().findViewById(R.id.total_amount_tv)) && CartFlowTest.onScreen(close));
            // closed, the cart reloads
            StandIn.whileSending(app, () -> {
                close.performClick();
                ShadowLooper.idleMainLooper();
                return true;
            });
            assertFalse(sheet.isAdded());
        } finally {
            cart.pause().stop().destroy();
        }
        // the drip coffee bags sell at their original price: no discount, no entry
        ivyWith(app, "1004.1");
        ActivityController<MonkeyCartActivity> plain = cartTab(app);
        try {
            assertFalse(plain.get().findViewById(R.id.cart_discount_text_tv).isShown());
        } finally {
            plain.pause().stop().destroy();
            CartFlowTest.leaveCart(app, ALL);
        }
    }

    /**
     * promotion_alter: the cart's promotion title ("more") opens the promotion's list, whose add-on button opens the
     * dialog of the cart's lines in that promotion, by shop, with what they come to; its + raises a line's count in
     * the cart, and its - on a single one asks first (cancelled, the line stays).
     * The list's rows draw the colour the code hides: the list is not laid out, the dialog is.
     */
    @Test
    public void promotionListAddOnDialogChangesTheCartsLinesOfThePromotion() throws Exception {
        Application app = start();
        ivyWith(app, "1001.1,1004.1");
        ActivityController<MonkeyCartActivity> cart = cartTab(app);
        CollectionActivity list;
        try {
            RecyclerView lines = cart.get().findViewById(R.id.main_cart_rv);
            View more = CartFlow9Test.reach(cart.get(), lines, "Tea and coffee week", R.id.more_promotion_tv);
            shadowOf(app).clearNextStartedActivities();
            more.performClick();
            Intent opened = shadowOf(app).getNextStartedActivity();
            assertNotNull("the promotion title opened nothing", opened);
            assertEquals(CollectionActivity.class.getName(), app.getPackageManager().resolveActivity(opened, 0).activityInfo.name);
            opened.setClassName(app, CollectionActivity.class.getName());
            list = StandIn.whileSending(app, () -> Robolectric.buildActivity(CollectionActivity.class, opened).create().start().postCreate(null).resume().get());
        } finally {
            cart.pause().stop().destroy();
        }
        StandIn.waitFor(() -> "100 off 20, 200 off 50".equals(((TextView) list.findViewById(R.id.tv_promo_word)).getText().toString()));
        View addOn = list.findViewById(R.id.start_add_on_item);
        assertEquals(View.VISIBLE, addOn.getVisibility());
        StandIn.whileSending(app, () -> {
            addOn.performClick();
            ShadowLooper.idleMainLooper();
            return true;
        });
        DialogFragment dialog = (DialogFragment) list.getSupportFragmentManager().findFragmentByTag("COMMENT");
        assertNotNull("no add-on dialog", dialog);
        // the promotion holds both lines, each of its own shop: the shop's name, then its line's original price, price
        // (split at its point), name and count; below, what they come to and how many there are
        View window = laidOut(dialog.getDialog());
        RecyclerView shops = window.findViewById(R.id.rv);
        StandIn.waitFor(() -> StandIn.texts(laidOut(dialog.getDialog())).contains("Green tea 250 g"));
        assertEquals("[Green Leaf Tea House, 1, 59.00, 39., Green tea 250 g, 90, Morning Roasters, 1, 45.50, 45., Drip coffee bags, 50, "
                + tip("85.40", "0.00", 2) + ", OK, Close]", StandIn.texts(window).toString());
        RecyclerView row = shops.getChildAt(0).findViewById(R.id.sub_rv);
        View plus = row.getChildAt(0).findViewById(R.id.ll_add);
        assertTrue(CartFlowTest.onScreen(plus));
        StandIn.answered(app, plus::performClick);
        StandIn.waitFor(() -> "2".equals(((TextView) laidOut(dialog.getDialog()).findViewById(R.id.tv_num)).getText().toString()));
        assertEquals(2, countInCart(app, "1001"));
        // a second green tea: 125.30 reaches the promotion's 100 step, 20 off
        TextView tip = laidOut(dialog.getDialog()).findViewById(R.id.tip);
        StandIn.waitFor(() -> tip("125.30", "20.00", 3).equals(tip.getText().toString()));
        StandIn.answered(app, row.getChildAt(0).findViewById(R.id.ll_reduce)::performClick);
        StandIn.waitFor(() -> "1".equals(((TextView) laidOut(dialog.getDialog()).findViewById(R.id.tv_num)).getText().toString()));
        StandIn.waitFor(() -> tip("85.40", "0.00", 2).equals(tip.getText().toString()));
        // the mistake: - on a single one asks first whether to delete the line; cancelled, it stays
        row.getChildAt(0).findViewById(R.id.ll_reduce).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing() && ask != dialog.getDialog());
        CartFlowTest.shownText(laidOut(ask), "\u53d6\u6d88").performClick();
        assertFalse(ask.isShowing());
        assertEquals(1, countInCart(app, "1001"));
        assertEquals("1", ((TextView) laidOut(dialog.getDialog()).findViewById(R.id.tv_num)).getText().toString());
        View ok = laidOut(dialog.getDialog()).findViewById(R.id.submit);
        assertTrue(CartFlowTest.onScreen(ok));
        ok.performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isAdded());
        CartFlowTest.leaveCart(app, ALL);
    }

    /**
     * payment_coupon_android: leaving the checkout (its back) offers the data file's coupon on leaving, once a user;
     * "use it now" keeps the user on the page, reloaded, with the coupon layer open listing the coupon.
     */
    @Test
    public void leavingTheCheckoutOffersACouponToUseOnTheOrder() throws Exception {
        Application app = start();
        ivyWith(app, "1001.1,1002.1");
        CheckoutActivity page = StandIn.whileSending(app, () -> CartFlowTest.open("newcheckout://", CheckoutActivity.class));
        RecyclerView rows = page.findViewById(R.id.recyclerview);
        StandIn.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        CartFlowTest.draw(page);
        View back = page.findViewById(R.id.etv_title_back);
        assertTrue(CartFlowTest.onScreen(back));
        StandIn.whileSending(app, () -> back.performClick());
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue("no coupon offered", offer != null && offer.isShowing());
        assertFalse(page.isFinishing());
        List<String> shown = StandIn.texts(laidOut(offer));
        // 127.90 reaches the coupon's 99
        assertTrue(shown.toString(), shown.contains("Leaving? Take a coupon for this order") && shown.contains("10 off orders over 99")
                && shown.contains("This order: -\u00a510.00"));
        View use = offer.findViewById(R.id.use_textView);
        assertTrue(CartFlowTest.onScreen(use));
        StandIn.whileSending(app, () -> {
            use.performClick();
            ShadowLooper.idleMainLooper();
            return true;
        });
        StandIn.whileSending(app, () -> {
            ShadowLooper.idleMainLooper();
            return true;
        });
        assertFalse(offer.isShowing() || page.isFinishing());
        StandIn.waitFor(() -> page.findViewById(R.id.coupon_rv) != null);
        RecyclerView coupons = page.findViewById(R.id.coupon_rv);
        CartFlowTest.draw(page);
        StandIn.waitFor(() -> StandIn.texts(coupons).contains("10 off orders over 99"));
        CartFlowTest.leaveCart(app, ALL);
    }
}

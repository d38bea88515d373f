package com.dangdang.buy2.cart;

import static com.dangdang.buy2.cart.CartFlowTest.checkoutRow;
import static com.dangdang.buy2.cart.CartFlowTest.shownText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.checkout.viewmodel.activitys.CheckoutActivity;
import com.dangdang.buy2.checkout.viewmodel.fragments.CheckoutFragmentB;
import com.dangdang.buy2.start.StandIn;
import com.dangdang.core.util.KvStore;
import com.dangdang.request.AddCartRequest;
import com.dangdang.request.AddressSaveRequest;
import com.dangdang.request.CouponRequest2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The checkout page's layers that open from its rows (newcheckout://), against the API stand-in. The espresso beans and
 * the drip coffee bags (129.00 + 45.50), like the kettle (199.00, with a book of 32.00), reach the tea and coffee week's
 * 100 step: 20 off, 154.50 (211.00) to pay.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckoutLayersTest {

    /**
     * Alice, signed in with an address, and the lines ("id.count,...") in her cart: two products of a shop, whose
     * order shows as one row of pictures (a single product's row draws with colours the code hides).
     */
    private static Application aliceWith(String lines) throws Exception {
        CartFlowTest.signIn("alice", "secret1");
        Application app = RuntimeEnvironment.getApplication();
        AddressSaveRequest address = new AddressSaveRequest(app, "111", "1", "1110101", "1 Tea Street", "Alice Wu",
                "100000", "13800000001", "");
        boolean[] saved = {false};
        address.asyncEncryptRequest(() -> saved[0] = true);
        StandIn.waitFor(() -> saved[0]);
        // the cart is emptied first (of the data file's products), whatever an earlier test left there
        CartFlowTest.leaveCart(app, "1001,1002,1003,1004,2001,2002,3001");
        AddCartRequest add = new AddCartRequest(app, lines);
        StandIn.run(add, add::asyncRequest);
        assertEquals(0, add.getErrorCode());
        return app;
    }

    /** The checkout page as the cart's settle opens it, once its list shows. */
    private static CheckoutActivity checkout(Application app) throws InterruptedException {
        CheckoutActivity page = StandIn.whileSending(app, () -> CartFlowTest.open("newcheckout://", CheckoutActivity.class));
        RecyclerView rows = page.findViewById(R.id.recyclerview);
        StandIn.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        return page;
    }

    /** Taps the row of the "other deductions" block whose title is shown, as the user does, and waits for its requests. */
    private static void tapRow(Application app, CheckoutActivity page, String title) throws InterruptedException {
        View row = shownText(checkoutRow(page.findViewById(R.id.recyclerview), 5), title);
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        tap(app, row);
    }

    /**
     * Taps the view and waits for the requests it sends, also those of the layer that the tap's fragment
     * transaction opens on the next turn of the main looper.
     */
    private static void tap(Application app, View view) throws InterruptedException {
        StandIn.whileSending(app, () -> {
            view.performClick();
            ShadowLooper.idleMainLooper();
            return true;
        });
        StandIn.whileSending(app, () -> {
            ShadowLooper.idleMainLooper();
            return true;
        });
    }

    /** The layer's list as the phone's screen draws it, over the page, so that the rows it shows are made and bound. */
    private static RecyclerView laidOut(RecyclerView list) {
        android.util.DisplayMetrics phone = list.getResources().getDisplayMetrics();
        View window = list.getRootView();
        window.measure(View.MeasureSpec.makeMeasureSpec(phone.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(phone.heightPixels, View.MeasureSpec.EXACTLY));
        window.layout(0, 0, phone.widthPixels, phone.heightPixels);
        return list;
    }

    /**
     * The coupon row opens the coupon layer (type 7) with the user's coupons, those the order reaches
     * first; choosing one (coupon/use) takes its amount off the payable total, and choosing it again
     * (coupon/cancel) puts it back.
     */
    @Test
    public void couponLayerTakesTheChosenCouponOffTheTotal() throws Exception {
        Application app = aliceWith("1003.1,1004.1");
        // alice takes the coupon of activity TK10 (10 off orders over 99), or holds it from before
        CouponRequest2 take = new CouponRequest2(app, "TK10", 2, "");
        StandIn.run(take, take::asyncRequest);
        CheckoutActivity page = checkout(app);
        TextView total = page.findViewById(R.id.price_total);
        assertTrue(total.getText().toString(), total.getText().toString().contains("154.50"));

        tapRow(app, page, "\u4f18\u60e0\u5238/\u7801");
        StandIn.waitFor(() -> page.findViewById(R.id.coupon_rv) != null);
        RecyclerView coupons = page.findViewById(R.id.coupon_rv);
        StandIn.waitFor(() -> laidOut(coupons).findViewById(R.id.content_layout) != null);
        String shown = String.join("|", StandIn.texts(coupons));
        assertTrue(shown, shown.contains("10 off orders over 99") && shown.contains("Orders over 99.00"));

        tap(app, laidOut(coupons).findViewById(R.id.content_layout));
        StandIn.waitFor(() -> total.getText().toString().contains("144.50"));
        assertTrue(total.getText().toString(), total.getText().toString().contains("144.50"));

        tap(app, laidOut(coupons).findViewById(R.id.content_layout));
        StandIn.waitFor(() -> total.getText().toString().contains("154.50"));
        assertTrue(total.getText().toString(), total.getText().toString().contains("154.50"));
        CartFlowTest.leaveCart(app, "1003,1004");
    }

    /**
     * The invoice row opens the invoice layer (type 8) with each order's kinds of invoice (invoice/get);
     * a company title with its name, then OK (invoice/submit), and the row shows the invoice asked for.
     */
    @Test
    public void invoiceLayerAsksForACompanyInvoice() throws Exception {
        Application app = aliceWith("1004.1,1003.1");
        CheckoutActivity page = checkout(app);
        tapRow(app, page, "\u53d1\u7968");
        StandIn.waitFor(() -> page.findViewById(R.id.invoice_rv) != null
                && laidOut(page.findViewById(R.id.invoice_rv)).findViewById(R.id.company_tv) != null);
        RecyclerView kinds = page.findViewById(R.id.invoice_rv);
        String shown = String.join("|", StandIn.texts(kinds));
        assertTrue(shown, shown.contains("Paper invoice") && shown.contains("E-invoice"));
        kinds.findViewById(R.id.company_tv).performClick();
        ((TextView) kinds.findViewById(R.id.company_name_et)).setText("Harbour Tea Co");
        tap(app, page.findViewById(R.id.ok_tv));
        RecyclerView rows = page.findViewById(R.id.recyclerview);
        StandIn.waitFor(() -> shownText(checkoutRow(rows, 5), "Harbour Tea Co (Product details)") != null);
        assertTrue(String.join("|", StandIn.texts(checkoutRow(rows, 5))),
                shownText(checkoutRow(rows, 5), "Harbour Tea Co (Product details)") != null);
        CartFlowTest.leaveCart(app, "1004,1003");
    }

    /**
     * The V card row opens the V card layer (type 18) with the user's card and its balance; choosing the card
     * and OK (vcard/use) pays from its balance, which comes off the payable total; unchoosing it and OK
     * (vcard/cancel) puts the total back.
     */
    @Test
    public void vCardLayerPaysFromTheCardsBalance() throws Exception {
        Application app = aliceWith("1003.1,1004.1");
        CheckoutActivity page = checkout(app);
        TextView total = page.findViewById(R.id.price_total);
        for (String expected : new String[]{"104.50", "154.50"}) {
            tapRow(app, page, "\u5f53\u5f53V\u5361");
            StandIn.waitFor(() -> page.findViewById(R.id.rcy_checkout_card) != null
                    && laidOut(page.findViewById(R.id.rcy_checkout_card)).findViewById(R.id.name_tv) != null);
            RecyclerView cards = page.findViewById(R.id.rcy_checkout_card);
            String shown = String.join("|", StandIn.texts(cards));
            assertTrue(shown, shown.contains("V card 3001") && shown.contains("50.00"));
            cards.getChildAt(0).performClick();
            tap(app, page.findViewById(R.id.tv_checkout_card_btn));
            StandIn.waitFor(() -> total.getText().toString().contains(expected));
            assertTrue(total.getText().toString(), total.getText().toString().contains(expected));
        }
        CartFlowTest.leaveCart(app, "1003,1004");
    }

    /**
     * The V card layer's tips link (the V card rules) closes the layer and opens its page; a coupon chosen afterwards
     * reloads the page with its new total, and no order is submitted.
     */
    @Test
    public void vCardTipsLinkLeavesNoOrderToSubmit() throws Exception {
        Application app = aliceWith("1003.1,1004.1");
        CouponRequest2 take = new CouponRequest2(app, "TK10", 2, "");
        StandIn.run(take, take::asyncRequest);
        CheckoutActivity page = checkout(app);
        tapRow(app, page, "\u5f53\u5f53V\u5361");
        StandIn.waitFor(() -> page.findViewById(R.id.rcy_checkout_card) != null
                && laidOut(page.findViewById(R.id.rcy_checkout_card)).findViewById(R.id.rule_tv) != null);
        TextView rules = page.findViewById(R.id.rule_tv);
        ((android.text.Spanned) rules.getText()).getSpans(0, rules.length(), android.text.style.ClickableSpan.class)[0].onClick(rules);
        ShadowLooper.idleMainLooper();
        assertTrue(org.robolectric.Shadows.shadowOf(page).getNextStartedActivity() != null);
        TextView total = page.findViewById(R.id.price_total);
        tapRow(app, page, "\u4f18\u60e0\u5238/\u7801");
        StandIn.waitFor(() -> page.findViewById(R.id.coupon_rv) != null
                && laidOut(page.findViewById(R.id.coupon_rv)).findViewById(R.id.content_layout) != null);
        RecyclerView coupons = page.findViewById(R.id.coupon_rv);
        for (String expected : new String[]{"144.50", "154.50"}) {
            tap(app, laidOut(coupons).findViewById(R.id.content_layout));
            StandIn.waitFor(() -> total.getText().toString().contains(expected));
            assertEquals(null, org.robolectric.Shadows.shadowOf(page).peekNextStartedActivity());
        }
        CartFlowTest.leaveCart(app, "1003,1004");
    }

    /**
     * With the init switch checkout_bottom_style_ab_android on, newcheckout:// shows the page in its
     * other style (CheckoutFragmentB): the lines' payable total, and its rows open their layers too.
     */
    @Test
    public void otherBottomStyleShowsThePageAndOpensItsLayers() throws Exception {
        KvStore.getInstance().putBoolean("checkout_bottom_style_ab_android", true);
        try {
            // two products of one shop: one row of pictures (a single product's row draws with colours the code hides)
            Application app = aliceWith("1004.1,1003.1");
            CheckoutActivity page = checkout(app);
            assertTrue(page.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof CheckoutFragmentB));
            TextView total = page.findViewById(R.id.price_total);
            assertTrue(total.getText().toString(), total.getText().toString().contains("154.50"));
            tapRow(app, page, "\u53d1\u7968");
            StandIn.waitFor(() -> page.findViewById(R.id.invoice_rv) != null
                    && laidOut(page.findViewById(R.id.invoice_rv)).findViewById(R.id.company_tv) != null);
            CartFlowTest.leaveCart(app, "1004,1003");
        } finally {
            KvStore.getInstance().putBoolean("checkout_bottom_style_ab_android", false);
        }
    }

    /**
     * The book code row opens the book code layer (type 2) with the code and what it can pay for the order's
     * books; its button (mbook_extraction_code/use) has it pay for them, and the payable total goes down;
     * the button again (cancel) puts the total back.
     */
    @Test
    public void bookCodeLayerPaysForTheBooks() throws Exception {
        Application app = aliceWith("2001.1,3001.1");
        CheckoutActivity page = checkout(app);
        TextView total = page.findViewById(R.id.price_total);
        assertTrue(total.getText().toString(), total.getText().toString().contains("211.00"));
        for (String expected : new String[]{"179.00", "211.00"}) {
            tapRow(app, page, "\u56fe\u4e66\u63d0\u8d27\u7801");
            StandIn.waitFor(() -> page.findViewById(R.id.btn_use_book_code) != null);
            String shown = String.join("|", StandIn.texts(page.findViewById(R.id.fragment_container)));
            assertTrue(shown, shown.contains("Book code 5001") && shown.contains("32.00"));
            tap(app, page.findViewById(R.id.btn_use_book_code));
            StandIn.waitFor(() -> total.getText().toString().contains(expected));
            assertTrue(total.getText().toString(), total.getText().toString().contains(expected));
        }
        CartFlowTest.leaveCart(app, "2001,3001");
    }

    /**
     * The toast shows the text: drawn into the window of the activity the app's toasts follow (AnyDoor's, which keeps
     * following the first test's application under Robolectric), or the system's toast where it has no window to draw in.
     */
    public static boolean toasted(android.app.Activity page, String text) {
        ShadowLooper.idleMainLooper();
        android.app.Activity current = com.dangdang.core.anydoor.AnyDoor.getInstance().getCurrentActivity();
        return StandIn.texts(page.getWindow().getDecorView()).contains(text) || text.equals(ShadowToast.getTextOfLatestToast())
                || current != null && StandIn.texts(current.getWindow().getDecorView()).contains(text);
    }

    /** The amount a price text shows ("\u00a5129.00" gives 129.0). */
    private static double amount(TextView price) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\d+\\.\\d\\d").matcher(price.getText());
        assertTrue(price.getText().toString(), m.find());
        return Double.parseDouble(m.group());
    }

    /**
     * The gift card row opens the gift card layer (type 9) with the balance of the user's gift cards;
     * choosing them and OK (mgiftcard/use_giftcard) pays part of the order from that balance, and choosing
     * them again and OK (mgiftcard/cancel) puts the total back.
     */
    @Test
    public void giftCardLayerPaysFromTheBoundCards() throws Exception {
        // alice holds a gift card of 60.00 (and those she may have bound in other tests)
        Application app = aliceWith("1003.1,1004.1");
        CheckoutActivity page = checkout(app);
        TextView total = page.findViewById(R.id.price_total);
        assertEquals(154.5, amount(total), 0.001);
        for (boolean use : new boolean[]{true, false}) {
            tapRow(app, page, "\u793c\u54c1\u5361");
            StandIn.waitFor(() -> page.findViewById(R.id.rcy_checkout_card) != null
                    && laidOut(page.findViewById(R.id.rcy_checkout_card)).findViewById(R.id.tv_checkout_card_name) != null);
            RecyclerView cards = page.findViewById(R.id.rcy_checkout_card);
            assertTrue(String.join("|", StandIn.texts(cards)), StandIn.texts(cards).contains("Gift cards"));
            cards.getChildAt(0).performClick();
            tap(app, page.findViewById(R.id.tv_checkout_card_btn));
            StandIn.waitFor(() -> use == amount(total) < 154.5);
            assertTrue(total.getText().toString(), use == amount(total) < 154.5);
        }
        CartFlowTest.leaveCart(app, "1003,1004");
    }

    /**
     * The gift card layer's bind button opens its bind page: a wrong password is refused and the page stays; the
     * number and password of a card no one holds (mgiftcard/bind_use) bind it to the user, its value pays for the
     * order, and the layer closes. Choosing the cards again and OK (mgiftcard/cancel) puts the total back.
     */
    @Test
    public void giftCardLayerBindsANewCardThatPaysForTheOrder() throws Exception {
        Application app = aliceWith("1003.1,1004.1");
        CheckoutActivity page = checkout(app);
        TextView total = page.findViewById(R.id.price_total);
        assertEquals(154.5, amount(total), 0.001);
        tapRow(app, page, "\u793c\u54c1\u5361");
        StandIn.waitFor(() -> page.findViewById(R.id.tv_checkout_dialog_bind) != null);
        tap(app, page.findViewById(R.id.tv_checkout_dialog_bind));
        StandIn.waitFor(() -> page.findViewById(R.id.tv_card_bind) != null);
        ((EditText) page.findViewById(R.id.et_card_num)).setText("GC30001");
        ((EditText) page.findViewById(R.id.et_card_key)).setText("000000");
        tap(app, page.findViewById(R.id.tv_card_bind));
        assertTrue(toasted(page, "Wrong card number or password"));
        ((EditText) page.findViewById(R.id.et_card_key)).setText("915372");
        tap(app, page.findViewById(R.id.tv_card_bind));
        StandIn.waitFor(() -> amount(total) < 154.5);
        assertEquals(124.5, amount(total), 0.001);
        assertEquals(null, page.findViewById(R.id.tv_card_bind));

        tapRow(app, page, "\u793c\u54c1\u5361");
        StandIn.waitFor(() -> page.findViewById(R.id.rcy_checkout_card) != null
                && laidOut(page.findViewById(R.id.rcy_checkout_card)).findViewById(R.id.tv_checkout_card_name) != null);
        ((RecyclerView) page.findViewById(R.id.rcy_checkout_card)).getChildAt(0).performClick();
        tap(app, page.findViewById(R.id.tv_checkout_card_btn));
        StandIn.waitFor(() -> amount(total) == 154.5);
        CartFlowTest.leaveCart(app, "1003,1004");
    }

    /** Opens the coupon layer from its row and switches to its coupon code tab; the tab's view. */
    private static View couponCodeTab(Application app, CheckoutActivity page) throws InterruptedException {
        tapRow(app, page, "\u4f18\u60e0\u5238/\u7801");
        StandIn.waitFor(() -> page.findViewById(R.id.magic_indicator) != null
                && shownText(page.findViewById(R.id.magic_indicator), "\u4f18\u60e0\u7801") != null);
        tap(app, shownText(page.findViewById(R.id.magic_indicator), "\u4f18\u60e0\u7801"));
        StandIn.waitFor(() -> page.findViewById(R.id.coupon_code_et) != null);
        return (View) page.findViewById(R.id.coupon_code_et).getParent();
    }

    /**
     * The coupon layer's code tab: an unknown code is refused with the server's message; a known one, typed in any
     * case (coupon/use, is_discount 1), takes its coupon's amount off the payable total and closes the layer.
     * Reopened, the tab shows the code in use, and deleting it (coupon/cancel) puts the total back.
     */
    @Test
    public void couponCodeTabTakesTheCodesCouponOffTheTotal() throws Exception {
        Application app = aliceWith("1003.1,1004.1");
        CheckoutActivity page = checkout(app);
        TextView total = page.findViewById(R.id.price_total);
        assertEquals(154.5, amount(total), 0.001);
        View tab = couponCodeTab(app, page);
        ((EditText) tab.findViewById(R.id.coupon_code_et)).setText("TEA1999");
        tap(app, tab.findViewById(R.id.ok_tv));
        assertTrue(toasted(page, "No such coupon code"));
        ((EditText) tab.findViewById(R.id.coupon_code_et)).setText("tea2026");
        tap(app, tab.findViewById(R.id.ok_tv));
        StandIn.waitFor(() -> amount(total) == 144.5);
        assertEquals(144.5, amount(total), 0.001);

        View again = couponCodeTab(app, page);
        assertEquals("\u4f18\u60e0\u7801:TEA2026", ((TextView) again.findViewById(R.id.coupon_code_tv)).getText().toString());
        tap(app, again.findViewById(R.id.cancel_tv));
        StandIn.waitFor(() -> amount(total) == 154.5);
        CartFlowTest.leaveCart(app, "1003,1004");
    }
}

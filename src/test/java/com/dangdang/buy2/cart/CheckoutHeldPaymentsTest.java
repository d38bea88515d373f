package com.dangdang.buy2.cart;

import static com.dangdang.buy2.cart.CartFlowTest.shownText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.checkout.viewmodel.activitys.CheckoutActivity;
import com.dangdang.buy2.start.StandIn;
import com.dangdang.request.AddCartRequest;
import com.dangdang.request.AddressSaveRequest;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The checkout page's rows of what the user holds (newcheckout://), tapped on the phone's screen: silver bells, the
 * account's balance and gold bells pay part of the order; what another phone's order changes while the page is open; the
 * order's gift wrap and the V card's activation. The espresso beans and the drip coffee bags (129.00 + 45.50) reach the
 * tea and coffee week's 100 step: 154.50 to pay.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckoutHeldPaymentsTest {

    /**
     * The user signed in with an address, and the lines ("id.count,...", or none) in the cart: two products of a shop,
     * whose order shows as one row of pictures (a single product's row draws with colours the code hides).
     */
    private static Application signedInWith(String name, String password, String lines) throws Exception {
        CartFlowTest.signIn(name, password);
        Application app = RuntimeEnvironment.getApplication();
        // the address the other tests give the user
        boolean bob = "bob".equals(name);
        AddressSaveRequest address = new AddressSaveRequest(app, "111", "1", "1110101", bob ? "2 Coffee Road" : "1 Tea Street",
                bob ? "Bob Lee" : "Alice Wu", "100000", bob ? "13800000002" : "13800000001", "");
        boolean[] saved = {false};
        address.asyncEncryptRequest(() -> saved[0] = true);
        StandIn.waitFor(() -> saved[0]);
        CartFlowTest.leaveCart(app, "1001,1002,1003,1004,2001,2002,3001");
        if (!lines.isEmpty()) {
            AddCartRequest add = new AddCartRequest(app, lines);
            StandIn.run(add, add::asyncRequest);
            assertEquals(0, add.getErrorCode());
        }
        return app;
    }

    /**
     * A request of the app's API as another phone sends it (its own device id): the path, then the action and
     * parameters (values URL-encoded); the stand-in's answer.
     */
    private static JSONObject otherPhone(String path, String query) throws Exception {
        java.net.URL url = new java.net.URL("http://" + System.getProperty("api.host") + path + "?udid=other-phone&" + query);
        try (java.io.InputStream in = url.openStream()) {
            return new JSONObject(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8));
        }
    }

    /** The user signed in on the other phone (login_user_v2): the session token its requests then send. */
    private static String otherPhoneSignIn(String name, String password) throws Exception {
        return otherPhone("/mapi/login", "action=login_user_v2&username=" + name + "&password=" + password)
                .getJSONObject("userinfo").getString("token_id");
    }

    /** The other phone cancels its user's newest order (cancel_order): its stock, and the bells it spent, come back; the order as it was. */
    private static JSONObject cancelNewestOrder(String token) throws Exception {
        JSONObject order = otherPhone("/mapi/order", "action=order_list&page_size=1&token=" + token).getJSONArray("big_order_list")
                .getJSONObject(0).getJSONArray("small_order_list").getJSONObject(0);
        assertEquals(0, otherPhone("/mapi/order", "action=cancel_order&order_id=" + order.getString("order_id") + "&token=" + token).getInt("errorCode"));
        return order;
    }

    /** The checkout page as the cart's settle opens it, once its list shows. */
    private static CheckoutActivity checkout(Application app) throws InterruptedException {
        CheckoutActivity page = StandIn.whileSending(app, () -> CartFlowTest.open("newcheckout://", CheckoutActivity.class));
        RecyclerView rows = page.findViewById(R.id.recyclerview);
        StandIn.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        return page;
    }

    /** The list scrolled to its first row of the data type, drawn at the phone's size; that row's view. */
    static View scrolledTo(CheckoutActivity page, int type) {
        RecyclerView rows = page.findViewById(R.id.recyclerview);
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            if (rows.getAdapter().getItemViewType(i) == type) {
                rows.scrollToPosition(i);
                CartFlowTest.draw(page);
                CartFlowTest.draw(page);
                return rows.findViewHolderForAdapterPosition(i).itemView;
            }
        }
        throw new AssertionError("no row of type " + type);
    }

    /** The row (of the list's first row of the data type) that shows the text, scrolled to on the screen: what a finger taps. */
    private static View rowShowing(CheckoutActivity page, int type, String text) {
        View row = shownText(scrolledTo(page, type), text);
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        return broughtUp(page, row);
    }

    /** The switch of the "other deductions" row of that title, scrolled to on the screen. */
    private static View switchOf(CheckoutActivity page, String title) {
        View row = shownText(scrolledTo(page, 5), title);
        while (row.findViewById(R.id.switch_button) == null) {
            row = (View) row.getParent();
        }
        return broughtUp(page, row.findViewById(R.id.switch_button));
    }

    /** The list scrolled on until the view (in a row of it) stands in the screen's upper part, within its width. */
    static <V extends View> V broughtUp(CheckoutActivity page, V view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        RecyclerView rows = page.findViewById(R.id.recyclerview);
        rows.scrollBy(0, at[1] - view.getResources().getDisplayMetrics().heightPixels / 3);
        CartFlowTest.draw(page);
        view.getLocationInWindow(at);
        assertTrue(CartFlowTest.onScreen(view) && at[0] >= 0 && at[0] + view.getWidth() <= view.getResources().getDisplayMetrics().widthPixels);
        return view;
    }

    /** A finger's tap on the view where the screen shows it, and the frames after it; waits for the requests it sends. */
    static void fingerTap(Application app, View view) throws InterruptedException {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        View screen = view.getRootView();
        StandIn.whileSending(app, () -> {
            long now = SystemClock.uptimeMillis();
            screen.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
            screen.dispatchTouchEvent(MotionEvent.obtain(now, now + 60, MotionEvent.ACTION_UP, x, y, 0));
            CartFlowTest.frames(600);
            return true;
        });
    }

    /** Taps the submit button until done holds: a second tap goes through once the page's one-second tap guard has passed. */
    private static void submitUntil(Application app, View submit, java.util.function.BooleanSupplier done) throws InterruptedException {
        StandIn.waitFor(() -> {
            if (!done.getAsBoolean()) {
                try {
                    StandIn.whileSending(app, submit::performClick);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
            return done.getAsBoolean();
        });
    }

    /** The amount the payable total shows ("\u00a5129.00" gives 129.0). */
    static double total(CheckoutActivity page) {
        TextView price = page.findViewById(R.id.price_total);
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\d+\\.\\d\\d").matcher(price.getText());
        assertTrue(price.getText().toString(), m.find());
        return Double.parseDouble(m.group());
    }

    /** The amount rows as the screen shows them, scrolled to ("title|amount|..."). */
    static String amountRows(CheckoutActivity page) {
        return String.join("|", StandIn.texts(scrolledTo(page, 6)));
    }

    /**
     * Bob's 300 silver bells (the points row, 100 a yuan): switched on (point/use_point_new) they take 3.00 off the
     * payable total and show in the amount rows; switched off (point/cancel_used_point) the total comes back.
     */
    @Test
    public void silverBellsPayPartOfTheOrder() throws Exception {
        Application app = signedInWith("bob", "secret2", "1003.1,1004.1");
        CheckoutActivity page = checkout(app);
        assertEquals(154.5, total(page), 0.001);
        String shown = String.join("|", StandIn.texts(scrolledTo(page, 5)));
        assertTrue(shown, shown.contains("300 bells, up to \u00a53.00 off"));
        fingerTap(app, switchOf(page, "\u94f6\u94c3\u94db"));
        StandIn.waitFor(() -> total(page) == 151.5);
        assertTrue(amountRows(page), amountRows(page).contains("Silver bells|-3.00"));
        fingerTap(app, switchOf(page, "\u94f6\u94c3\u94db"));
        StandIn.waitFor(() -> total(page) == 154.5);
        assertTrue(amountRows(page), amountRows(page).contains("Silver bells|-0.00"));
        CartFlowTest.leaveCart(app, "1003,1004");
    }

    /**
     * The harmless mistake: the page offers bob's 300 silver bells, but his other phone spends them on the cart's
     * order (point/use_point_new, then the submit) while the page stays open. The switch then asks for more bells
     * than he has: the app shows the stand-in's refusal, and the payable total stays. The other order cancelled,
     * the bells come back.
     */
    @Test
    public void bellsSpentOnAnotherPhoneAreRefused() throws Exception {
        Application app = signedInWith("bob", "secret2", "1003.1,1004.1");
        CheckoutActivity page = checkout(app);
        String shown = String.join("|", StandIn.texts(scrolledTo(page, 5)));
        assertTrue(shown, shown.contains("300 bells, up to \u00a53.00 off"));
        String phone = otherPhoneSignIn("bob", "secret2");
        otherPhone("/mservice-api/point/use_point_new", "action=get_order_flow&point_deduction_amount=300&token=" + phone);
        assertEquals(0, otherPhone("/mservice-api/norder/submit", "action=get_order_flow&token=" + phone).getInt("errorCode"));
        fingerTap(app, switchOf(page, "\u94f6\u94c3\u94db"));
        assertTrue(CheckoutLayersTest.toasted(page, "You have only 0 bells"));
        assertEquals(154.5, total(page), 0.001);
        cancelNewestOrder(phone);
    }

    /**
     * Out of stock at submit: while bob's page is open, alice's phone orders all but one of the green and the black tea
     * left. Bob's submit of two of each then shows the out-of-stock dialog with both; its "back to cart" (norder/backToCart) leaves them
     * in his cart, out of the order, and the order of the coffee goes through to the pay center. Alice's order
     * cancelled, the stock comes back.
     */
    @Test
    public void outOfStockLinesGoBackToTheCart() throws Exception {
        Application app = signedInWith("bob", "secret2", "1001.2,1002.2,1003.1,1004.1");
        CheckoutActivity page = checkout(app);
        String alice = otherPhoneSignIn("alice", "secret1");
        otherPhone("/mapi/address/book-save", "token=" + alice + "&address_input=" + java.net.URLEncoder.encode(new JSONObject()
                .put("name", "Alice Wu").put("provinceId", "111").put("cityId", "1").put("townId", "1110101")
                .put("detailAddress", "1 Tea Street").put("mobilephone", "13800000001").toString(), "UTF-8"));
        otherPhone("/mapi/cart", "action=cart_remove_item&item_ids=1001,1002,1003,1004,2001,2002,3001&token=" + alice);
        otherPhone("/mapi/cart", "action=cart_append_products_v3&product_ids=1001,1002&token=" + alice);
        JSONArray lines = otherPhone("/mapi/cart", "action=get_new_cart&token=" + alice).getJSONArray("").getJSONObject(0)
                .getJSONArray("collections").getJSONObject(0).getJSONArray("products");
        otherPhone("/mapi/cart", "action=cart_update_item_count&token=" + alice + "&item_ids=1001." + (lines.getJSONObject(0).getInt("stock") - 1)
                + ",1002." + (lines.getJSONObject(1).getInt("stock") - 1));
        assertEquals(0, otherPhone("/mservice-api/norder/submit", "action=get_order_flow&token=" + alice).getInt("errorCode"));

        TextView submit = page.findViewById(R.id.checkout_button);
        CartFlowTest.draw(page);
        assertTrue(CartFlowTest.onScreen(submit));
        submitUntil(app, submit, () -> page.getSupportFragmentManager().findFragmentByTag("StockOut") != null);
        View dialog = page.getSupportFragmentManager().findFragmentByTag("StockOut").getView();
        String listed = String.join("|", StandIn.texts(dialog));
        assertTrue(listed, listed.contains("Green tea 250 g|Only 1 left|x2") && listed.contains("Black tea gift box|Only 1 left|x2"));
        fingerTap(app, dialog.findViewById(R.id.tv_btn_left));
        // the submit that follows may fall within the tap guard: the user taps again
        submitUntil(app, submit, () -> org.robolectric.Shadows.shadowOf(page).peekNextStartedActivity() != null);
        com.dangdang.buy2.cart.request.NewCartRequest cart = new com.dangdang.buy2.cart.request.NewCartRequest(app, "");
        StandIn.run(cart, cart::asyncJsonRequest);
        assertEquals(4, cart.getCartData().count);
        cancelNewestOrder(alice);
        CartFlowTest.leaveCart(app, "1001,1002");
    }

    /**
     * The gift card hall's e-cards, checked out as its settle does (a buy-now from the hall's page): the electronic gift
     * card row asks how their passwords are got. Its SMS tab shows bob's mobile; the submit first opens the code dialog,
     * which has the code sent (mgiftcard/sendCaptcha: the number's last six digits, to the stand-in's log). A wrong code
     * is refused; the right one (mgiftcard/verifyCaptcha) closes the dialog, and the submit goes through to the pay center.
     */
    @Test
    public void eCardPasswordsGoToTheCheckedMobile() throws Exception {
        Application app = signedInWith("bob", "secret2", "");
        HashMap<String, String> params = com.dangdang.business.checkout.BuyNowParams.buildDirectParams("", "1001.1,1002.1");
        params.put("sourcePageId", "1894");
        params.put("shop_id", "0");
        android.os.Bundle extras = new android.os.Bundle();
        extras.putSerializable("NEW_CHECKOUT_PARAMS_KEY_DATA", params);
        android.app.Activity hall = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
        com.dangdang.core.controller.UrlDispatcher.getInstance().build(hall, "newcheckout://").setExtras(extras).navigate();
        android.content.Intent started = org.robolectric.Shadows.shadowOf(hall).getNextStartedActivity();
        started.setClassName(app, CheckoutActivity.class.getName());
        CheckoutActivity page = StandIn.whileSending(app, () -> org.robolectric.Robolectric.buildActivity(CheckoutActivity.class, started).setup().get());
        RecyclerView rows = page.findViewById(R.id.recyclerview);
        StandIn.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        View row = scrolledTo(page, 11);
        assertTrue(StandIn.texts(row).toString(), StandIn.texts(row).containsAll(java.util.Arrays.asList("E-card passwords", "Pay password", "SMS to a mobile")));
        fingerTap(app, broughtUp(page, row.findViewById(R.id.number)));
        android.widget.EditText mobile = row.findViewById(R.id.input_number);
        assertTrue(mobile.isShown());
        assertEquals("13800000002", mobile.getText().toString());

        TextView submit = page.findViewById(R.id.checkout_button);
        CartFlowTest.draw(page);
        submitUntil(app, submit, () -> page.getSupportFragmentManager().findFragmentByTag("AuthCode") != null);
        androidx.fragment.app.DialogFragment codeDialog = (androidx.fragment.app.DialogFragment) page.getSupportFragmentManager().findFragmentByTag("AuthCode");
        StandIn.waitFor(() -> codeDialog.getView() != null);
        android.widget.EditText code = firstEditText(codeDialog.getView().findViewById(R.id.pswView));
        StandIn.answered(app, () -> "000000".chars().forEach(digit -> code.append(String.valueOf((char) digit))));
        assertTrue(CheckoutLayersTest.toasted(page, "Wrong verification code"));
        StandIn.answered(app, () -> "000002".chars().forEach(digit -> code.append(String.valueOf((char) digit))));
        StandIn.waitFor(() -> page.getSupportFragmentManager().findFragmentByTag("AuthCode") == null);
        submitUntil(app, submit, () -> org.robolectric.Shadows.shadowOf(page).peekNextStartedActivity() != null);
        cancelNewestOrder(otherPhoneSignIn("bob", "secret2"));
    }

    /** The first text field under the view: where the code grid takes the digits typed. */
    private static android.widget.EditText firstEditText(View root) {
        if (root instanceof android.widget.EditText) {
            return (android.widget.EditText) root;
        }
        for (int i = 0; root instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) root).getChildCount(); i++) {
            android.widget.EditText found = firstEditText(((android.view.ViewGroup) root).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Bob's account balance (5.00): switched on (balance/use_cash) it pays 5.00 of the order, and the row of the number
     * told of the payment shows his mobile; switched off (balance/cancel_cash) the total comes back.
     */
    @Test
    public void balancePaysPartOfTheOrder() throws Exception {
        Application app = signedInWith("bob", "secret2", "1003.1,1004.1");
        CheckoutActivity page = checkout(app);
        fingerTap(app, switchOf(page, "\u4f59\u989d"));
        StandIn.waitFor(() -> total(page) == 149.5);
        assertTrue(amountRows(page), amountRows(page).contains("Balance|-5.00"));
        android.widget.EditText number = scrolledTo(page, 8).findViewById(R.id.number);
        assertEquals("13800000002", number.getText().toString());
        fingerTap(app, switchOf(page, "\u4f59\u989d"));
        StandIn.waitFor(() -> total(page) == 154.5);
        CartFlowTest.leaveCart(app, "1003,1004");
    }

    /**
     * Alice's gold bells (128 of her e-book account, 100 a yuan): switched on (ngolden_bell/use) they take 1.28 off,
     * switched off (ngolden_bell/cancel) the total comes back.
     */
    @Test
    public void goldBellsPayPartOfTheOrder() throws Exception {
        Application app = signedInWith("alice", "secret1", "1003.1,1004.1");
        CheckoutActivity page = checkout(app);
        assertEquals(154.5, total(page), 0.001);
        fingerTap(app, switchOf(page, "\u91d1\u94c3\u94db"));
        StandIn.waitFor(() -> total(page) == 153.22);
        assertTrue(amountRows(page), amountRows(page).contains("Gold bells|-1.28"));
        fingerTap(app, switchOf(page, "\u91d1\u94c3\u94db"));
        StandIn.waitFor(() -> total(page) == 154.5);
        CartFlowTest.leaveCart(app, "1003,1004");
    }

    /**
     * The order's note: typed into the order row's note field and left with the keyboard's Done (message/save), it is
     * kept: the page the balance's switch brings back shows it again. The submitted order takes it along, and the next
     * checkout of that shop starts without a note.
     */
    @Test
    public void noteIsKeptWithTheOrder() throws Exception {
        Application app = signedInWith("bob", "secret2", "1003.1,1004.1");
        CheckoutActivity page = checkout(app);
        android.widget.EditText note = broughtUp(page, scrolledTo(page, 4).findViewById(R.id.message));
        fingerTap(app, note);
        assertTrue(note.hasFocus());
        note.setText("Leave it at the door");
        StandIn.answered(app, () -> note.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE));
        fingerTap(app, switchOf(page, "\u4f59\u989d"));
        StandIn.waitFor(() -> total(page) == 149.5);
        android.widget.EditText shown = broughtUp(page, scrolledTo(page, 4).findViewById(R.id.message));
        assertEquals("Leave it at the door", shown.getText().toString());
        fingerTap(app, switchOf(page, "\u4f59\u989d"));
        StandIn.waitFor(() -> total(page) == 154.5);

        TextView submit = page.findViewById(R.id.checkout_button);
        CartFlowTest.draw(page);
        assertTrue(CartFlowTest.onScreen(submit));
        // the submit opens the pay center
        submitUntil(app, submit, () -> org.robolectric.Shadows.shadowOf(page).peekNextStartedActivity() != null);
        AddCartRequest again = new AddCartRequest(app, "1003.1,1004.1");
        StandIn.run(again, again::asyncRequest);
        CheckoutActivity next = checkout(app);
        assertEquals("", broughtUp(next, (android.widget.EditText) scrolledTo(next, 4).findViewById(R.id.message)).getText().toString());
        CartFlowTest.leaveCart(app, "1003,1004");
    }

    /**
     * Bob's two books, which the data file lets gift-pack: the order's gift wrap row opens the layer (ngiftpackage/get)
     * with the packs. The kraft wrap picked and ticked, the greeting card ticked, and OK (ngiftpackage/submit): the row
     * shows them, their 5.00 joins the payable total and the amount rows, and the submitted order is paid with them.
     * The order cancelled, the books' stock comes back.
     */
    @Test
    public void giftPackWrapsTheOrder() throws Exception {
        Application app = signedInWith("bob", "secret2", "2001.1,2002.1");
        CheckoutActivity page = checkout(app);
        assertEquals(88.0, total(page), 0.001);
        fingerTap(app, rowShowing(page, 4, "Gift wrap this order"));
        StandIn.waitFor(() -> page.findViewById(R.id.tag_root_view) != null && shownText(page.findViewById(R.id.tag_root_view), "Kraft paper wrap") != null);
        CartFlowTest.draw(page);
        String packs = String.join("|", StandIn.texts(page.findViewById(R.id.tag_root_view)));
        assertEquals("Red gift box|Kraft paper wrap", packs);
        View kraft = shownText(page.findViewById(R.id.tag_root_view), "Kraft paper wrap");
        while (!kraft.hasOnClickListeners()) {
            kraft = (View) kraft.getParent();
        }
        fingerTap(app, kraft);
        assertEquals("\u00a5 3.00", ((TextView) page.findViewById(R.id.tv_gift_pack_price)).getText().toString());
        fingerTap(app, page.findViewById(R.id.etv_gift_pack_confirm));
        fingerTap(app, page.findViewById(R.id.etv_card_pack_confirm));
        fingerTap(app, page.findViewById(R.id.tv_gift_pack_confirm));
        StandIn.waitFor(() -> total(page) == 93.0);
        assertEquals(null, page.findViewById(R.id.tag_root_view));
        assertTrue(amountRows(page), amountRows(page).contains("Gift wrap|5.00"));
        assertTrue(StandIn.texts(scrolledTo(page, 4)).contains("Kraft paper wrap \u00a53.00, Greeting card \u00a52.00"));

        TextView submit = page.findViewById(R.id.checkout_button);
        CartFlowTest.draw(page);
        submitUntil(app, submit, () -> org.robolectric.Shadows.shadowOf(page).peekNextStartedActivity() != null);
        assertEquals("93.00", cancelNewestOrder(otherPhoneSignIn("bob", "secret2")).getString("payableprice"));
    }

    /**
     * Bob holds no V card: the V card row offers to activate one. Its layer's bind page refuses a wrong password with the
     * stand-in's message and stays; the password of a card no one has activated (vcard/active) makes it his, its 20.00
     * pays for the order and the layer closes. Unchosen in the layer and OK (vcard/cancel), the total comes back.
     */
    @Test
    public void vCardActivatedPaysForTheOrder() throws Exception {
        Application app = signedInWith("bob", "secret2", "1003.1,1004.1");
        CheckoutActivity page = checkout(app);
        fingerTap(app, rowShowing(page, 5, "Activate a V card"));
        StandIn.waitFor(() -> page.findViewById(R.id.tv_checkout_dialog_bind) != null);
        CartFlowTest.draw(page);
        fingerTap(app, page.findViewById(R.id.tv_checkout_dialog_bind));
        StandIn.waitFor(() -> page.findViewById(R.id.tv_card_bind) != null);
        CartFlowTest.draw(page);
        android.widget.EditText password = page.findViewById(R.id.et_card_key);
        password.setText("000000");
        fingerTap(app, page.findViewById(R.id.tv_card_bind));
        assertTrue(CheckoutLayersTest.toasted(page, "Wrong V card password"));
        assertTrue(page.findViewById(R.id.tv_card_bind) != null);
        password.setText("604718");
        fingerTap(app, page.findViewById(R.id.tv_card_bind));
        StandIn.waitFor(() -> total(page) == 134.5);
        assertTrue(amountRows(page), amountRows(page).contains("V card|-20.00"));
        assertEquals(null, page.findViewById(R.id.tv_card_bind));

        fingerTap(app, rowShowing(page, 5, "-\u00a520.00"));
        StandIn.waitFor(() -> page.findViewById(R.id.rcy_checkout_card) != null && shownText(page.findViewById(R.id.rcy_checkout_card), "V card 3002") != null);
        CartFlowTest.draw(page);
        fingerTap(app, ((RecyclerView) page.findViewById(R.id.rcy_checkout_card)).getChildAt(0));
        fingerTap(app, page.findViewById(R.id.tv_checkout_card_btn));
        StandIn.waitFor(() -> total(page) == 154.5);
        CartFlowTest.leaveCart(app, "1003,1004");
    }
}

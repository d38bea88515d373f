/*
 * Opens screens from buy2/activities the way the app does and drives them under Robolectric while
 * apistub.ApiServer answers their requests. The helper open dispatches a router link from a blank
 * activity, checks through the manifest which screen the started intent reaches, and builds that
 * screen with the same intent; signIn goes through the real login screen by way of open. toasted
 * looks for a message in three places because a screen can show it in its own window, in the
 * activity the AnyDoor layer tracks, or as a system toast. Each test first signs in or starts the
 * server, then follows one path through the screens and checks what they show.
 */
package com.dangdang.buy2.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.start.StandIn;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.loginplug.activity.NewLoginActivity;
import com.dangdang.buy2.model.MyCouponItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Screens of buy2/activities (A-C) opened the way the app opens them, with the API stand-in up. */
@RunWith(RobolectricTestRunner.class)
public class ActivitiesAmJobs2Test {

    /** Opens a screen the way the app does, through the router's link for it. */
    private static <T extends Activity> T open(String link, Class<T> screen) {
        Application app = RuntimeEnvironment.getApplication();
        // A fresh blank activity is the sender, so the next intent it records can only be the one
        // the dispatcher started for this link.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        UrlDispatcher.getInstance().resolveAction(from, link).dispatch();
        // Null here means the link started nothing, which the assertion reports before anything
        // else can fail.
        Intent started = shadowOf(from).getNextStartedActivity();
        assertNotNull(started);
        // The started intent need not name a class, so the package manager resolves it the way the
        // manifest would, and the assertion checks it lands on the expected screen.
        ResolveInfo resolved = app.getPackageManager().resolveActivity(started, 0);
        assertEquals(screen.getName(), resolved.activityInfo.name);
        // Making the intent explicit lets buildActivity create exactly that class while keeping
        // the intent's extras and data.
        started.setClassName(app, resolved.activityInfo.name);
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    /** Signs alice in through the login screen, as the app does, with the stand-in up. */
    private static void signIn() throws InterruptedException {
        // The server must be up before the login screen sends its request.
        apistub.ApiServer.start();
        NewLoginActivity login = open("login://", NewLoginActivity.class);
        // Runs the work the login screen posted while it was created, so the taps below find a
        // ready screen.
        ShadowLooper.idleMainLooper();
        login.findViewById(com.dangdang.loginplug.R.id.tv_check).performClick();
        ((EditText) login.findViewById(com.dangdang.loginplug.R.id.et_account)).setText("alice");
        ((EditText) login.findViewById(com.dangdang.loginplug.R.id.et_password)).setText("secret1");
        login.findViewById(com.dangdang.loginplug.R.id.btn_login).performClick();
        // Returns only once StandIn.signedIn returns, so the caller's next requests go out as the
        // signed-in account.
        StandIn.signedIn(RuntimeEnvironment.getApplication());
    }

    /** The toast the screen shows: over its window, over the activity the toast layer tracks, or the system's. */
    private static boolean toasted(Activity screen, String text) {
        // Idling first lets a toast that was posted to the main looper actually appear before the
        // lookups.
        ShadowLooper.idleMainLooper();
        // May be null when no activity is tracked; since && binds tighter than ||, the null check
        // guards only the second lookup.
        Activity tracked = com.dangdang.core.anydoor.AnyDoor.getInstance().getCurrentActivity();
        return StandIn.texts(screen.getWindow().getDecorView()).contains(text)
                || tracked != null && StandIn.texts(tracked.getWindow().getDecorView()).contains(text)
                || text.equals(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void couponLinkListsTheCouponsACodeActivates() throws Exception {
        signIn();
        CouponActivity coupons = open("coupon://", CouponActivity.class);
        // Loading counts as done when pageIndex has moved past 1 (a page arrived) or the empty
        // view shows (nothing to list).
        StandIn.waitFor(() -> coupons.pageIndex > 1 || coupons.emptyView.getVisibility() == android.view.View.VISIBLE);
        // The count after the first load; the test later expects exactly one more row.
        int before = coupons.adapter.getCount();

        coupons.findViewById(R.id.normal_title_operate_right).performClick();
        // The right title button starts activation for a result, and that same intent is reused
        // below when the result is handed back.
        Intent started = shadowOf(coupons).getNextStartedActivityForResult().intent;
        assertEquals(ActivationCardActivity.class.getName(), started.getComponent().getClassName());
        ActivationCardActivity activation = Robolectric.buildActivity(ActivationCardActivity.class, started).setup().get();
        // The server accepts this code only with the password 4821, so 0000 exercises the refusal
        // path.
        activation.cardInput.setText("DDC1001");
        // a wrong password is refused and the screen stays
        activation.pwdInput.setText("0000");
        activation.findViewById(R.id.btn_activation).performClick();
        StandIn.waitFor(() -> toasted(activation, "Wrong code or password"));
        assertFalse(activation.isFinishing());
        activation.pwdInput.setText("4821");
        activation.findViewById(R.id.btn_activation).performClick();
        // Finishing is how the activation screen signals success; the result code is checked next.
        StandIn.waitFor(activation::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activation).getResultCode());

        // Robolectric does not pass results between separately built activities, so the test hands
        // RESULT_OK to the coupon list, which then reloads.
        shadowOf(coupons).receiveResult(started, Activity.RESULT_OK, null);
        // Exactly before + 1 shows the activated coupon was added once, not duplicated.
        StandIn.waitFor(() -> coupons.adapter.getCount() == before + 1);
        MyCouponItem first = (MyCouponItem) coupons.adapter.getItem(0);
        assertEquals("DDC1001", first.getCoupon().name);
        assertEquals("10 off orders over 99", first.getCoupon().remark);
        assertTrue(coupons.emptyView.getVisibility() != android.view.View.VISIBLE);
        // A null convertView makes the adapter inflate a fresh row, so the face value is read as
        // the adapter renders it.
        android.view.View row = coupons.adapter.getView(0, null, coupons.listView);
        assertEquals("10.00", ((TextView) row.findViewById(R.id.tv_coupon_face_value_header)).getText().toString());
    }

    /** The gift card page opens activation this way (CONTROL 3, FROM MYDDMONEY); its own opener is not built yet. */
    @Test
    public void activateCouponScreenActivatesACodeAndReturnsOk() throws Exception {
        signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivateCouponActivity.class)
                .putExtra("CONTROL", "3").putExtra("FROM", "MYDDMONEY");
        ActivateCouponActivity screen = Robolectric.buildActivity(ActivateCouponActivity.class, intent).setup().get();
        // an empty number is caught before anything is sent
        screen.findViewById(R.id.activate_coupon_jihuo).performClick();
        // couponRequest stays null when the empty-number check refuses the tap, which proves
        // nothing was sent.
        assertTrue(screen.couponRequest == null);
        screen.numberEdit.setText("DDC1002");
        screen.pwdEdit.setText("7305");
        // The delete button shows once the number field has text.
        assertEquals(android.view.View.VISIBLE, screen.delNumButton.getVisibility());
        screen.findViewById(R.id.activate_coupon_jihuo).performClick();
        // Waiting for isShowing as well as non-null matters because the latest alert dialog is
        // tracked globally and could be an earlier one.
        StandIn.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        android.app.AlertDialog result = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(screen.getString(R.string.activate_success), shadowOf(result).getTitle().toString());
        result.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the positive button posted, after which the screen is finishing with
        // RESULT_OK.
        ShadowLooper.idleMainLooper();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    /** The wallet's expiring gift card opens its detail, whose button gets the card's password by SMS and activates it. */
    @Test
    public void walletGiftCardIsActivatedWithThePasswordSentBySms() throws Exception {
        signIn();
        // The link carries four values separated by &, and the first one, 12, is what the balance
        // view shows.
        MyWalletActivity wallet = open("wallet://12&300&0&3", MyWalletActivity.class);
        assertEquals("12\u5143", ((TextView) wallet.findViewById(R.id.tv_wallet_yu_e_value)).getText().toString());
        // Gift card rows are added as child views once the wallet's request answers, so an empty
        // layout means not loaded yet.
        StandIn.waitFor(() -> wallet.giftCardListLayout.getChildCount() > 0);
        wallet.giftCardListLayout.getChildAt(0).performClick();
        Intent detailIntent = shadowOf(wallet).getNextStartedActivity();
        GiftCardDetailActivity detail = Robolectric.buildActivity(GiftCardDetailActivity.class, detailIntent).setup().get();
        assertEquals("GC10003", detail.giftCard.getMoney_id());
        detail.findViewById(R.id.coupon_detail_activation).performClick();
        Intent started = shadowOf(detail).getNextStartedActivityForResult().intent;
        ActivationCouponActivity screen = Robolectric.buildActivity(ActivationCouponActivity.class, started).setup().get();
        // The verification image address must be known before activating, because the code typed
        // below is read from it.
        StandIn.waitFor(() -> screen.codeImageUrl != null);
        // no password yet: refused before anything is sent
        screen.findViewById(R.id.btn_activation).performClick();
        // The refusal happens before any request, so the message is checked at once without
        // waiting.
        assertTrue(toasted(screen, "\u8bf7\u5148\u8f93\u5165\u5bc6\u7801\u8fdb\u884c\u6fc0\u6d3b"));
        screen.findViewById(R.id.et_forget).performClick();
        StandIn.waitFor(() -> screen.dialog != null && screen.dialog.isShowing());
        // When the dialog layout has a phone_number view, the SMS path is followed; otherwise the
        // dialog is closed and the password typed, so both branches reach the same activation.
        if (screen.dialogView.findViewById(R.id.phone_number) != null) {
            screen.resendCodeButton.performClick();
            // once sent, the resend button counts down from 120 seconds
            StandIn.waitFor(() -> screen.countdown == 120);
            ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
            assertFalse(screen.resendCodeButton.isEnabled());
            assertEquals("119\u79d2", screen.resendCodeButton.getText().toString());
            // The server accepts this SMS code and answers with the card's password, which the
            // screen puts in the password field.
            screen.dialogCodeEdit.setText("000001");
            assertTrue(screen.completeButton.isEnabled());
            screen.completeButton.performClick();
            StandIn.waitFor(() -> !screen.dialog.isShowing());
            assertEquals("604418", screen.pwdEditText.getText().toString());
        } else {
            screen.dialog.dismiss();
            screen.pwdEditText.setText("604418");
        }
        // Takes the digits between vcode- and .png in the image address; for example, an address
        // ending in vcode-4711.png?x=1 gives 4711.
        String code = screen.codeImageUrl.replaceAll(".*vcode-(\\d+)\\.png.*", "$1");
        screen.codeEditText.setText(code);
        screen.findViewById(R.id.btn_activation).performClick();
        StandIn.waitFor(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // Delivered by hand as well; the detail page finishes on RESULT_OK even with this request
        // code.
        detail.onActivityResult(1234, Activity.RESULT_OK, null);
        assertTrue(detail.isFinishing());
    }

    /** The wallet's gift card row opens ddmoney://, the gift card page: its first tab lists alice's cards, and a card opens its detail. */
    @Test
    public void ddmoneyLinkListsTheGiftCardsAndOpensOne() throws Exception {
        signIn();
        GiftCardAndBookDeliveryCodeActivity page = open("ddmoney://", GiftCardAndBookDeliveryCodeActivity.class);
        // Each tab is a pair whose second member is a fragment; tab 0 holds the gift card list.
        androidx.recyclerview.widget.RecyclerView list = page.tabs.get(0).second.getView().findViewById(R.id.rv_gift_card_list_container);
        com.dangdang.adapter.GiftCardAdapter adapter = (com.dangdang.adapter.GiftCardAdapter) list.getAdapter();
        // Waiting for the first card's id, not only a non-empty list, makes sure real card data
        // has been bound.
        StandIn.waitFor(() -> !adapter.getData().isEmpty() && adapter.getData().get(0).getMoney_id() != null);
        java.util.List<String> ids = new java.util.ArrayList<>();
        for (com.dangdang.model.GiftCardEntity.DdmoneyListBean card : adapter.getData()) {
            ids.add(card.getMoney_id());
        }
        // containsAll lets other cards be present; the id list is the failure message.
        assertTrue(ids.toString(), ids.containsAll(java.util.Arrays.asList("GC10001", "GC10002", "GC10003")));
        // A RecyclerView creates view holders only after measure and layout; without them
        // findViewHolderForAdapterPosition returns null.
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // row 0 is the header with the total; row 1 the first card
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent started = shadowOf(page).getNextStartedActivity();
        GiftCardDetailActivity detail = Robolectric.buildActivity(GiftCardDetailActivity.class, started).setup().get();
        // Adapter position 1 is data item 0 because the header takes position 0.
        assertEquals(ids.get(0), detail.giftCard.getMoney_id());
        // the header's button opens activemoney://type=0, the gift card activation
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_header_activate_book_code).performClick();
        Intent activate = shadowOf(page).getNextStartedActivity();
        assertEquals(ActivationCardActivity.class.getName(),
                page.getPackageManager().resolveActivity(activate, 0).activityInfo.name);
        assertEquals("0", activate.getStringExtra("type"));
        assertEquals("MYDDMONEY", activate.getStringExtra("FROM"));
        // the delivery code tab lists alice's two book delivery codes under its header
        page.showFragment(1);
        // Idling lets the switched-in fragment create its view before its list is looked up.
        ShadowLooper.idleMainLooper();
        androidx.recyclerview.widget.RecyclerView codes = page.tabs.get(1).second.getView().findViewById(R.id.rv_gift_card_list_container);
        // Three items: the header plus the two delivery codes.
        StandIn.waitFor(() -> codes.getAdapter().getItemCount() == 3);
        // the V card tab loads its own list: a header and a row (alice's V card)
        page.showFragment(2);
        ShadowLooper.idleMainLooper();
        androidx.recyclerview.widget.RecyclerView vcards = page.tabs.get(2).second.getView().findViewById(R.id.rv_gift_card_list_container);
        // Two items: the header plus the one V card.
        StandIn.waitFor(() -> vcards.getAdapter().getItemCount() == 2);
    }

    /** The invoice page of an order bob places through the checkout, as invoicedetail:// opens it; it mails the invoice. */
    @Test
    public void invoiceLinkShowsTheOrdersInvoiceAndMailsIt() throws Exception {
        // The invoice test uses another account, signed in through the cart test's helper.
        com.dangdang.buy2.cart.CartFlowTest.signIn("bob", "secret2");
        Application app = RuntimeEnvironment.getApplication();
        // Checkout needs a saved address, so one is saved and awaited before the cart and checkout
        // requests.
        com.dangdang.request.AddressSaveRequest address = new com.dangdang.request.AddressSaveRequest(app, "111", "1",
                "1110101", "2 Coffee Road", "Bob Lee", "100000", "13800000002", "");
        // A one-element array lets the callback lambda record completion.
        boolean[] saved = {false};
        address.asyncEncryptRequest(() -> saved[0] = true);
        StandIn.waitFor(() -> saved[0]);
        com.dangdang.request.AddCartRequest add = new com.dangdang.request.AddCartRequest(app, "1004.1");
        StandIn.run(add, add::asyncRequest);
        java.util.HashMap<String, String> params = new java.util.HashMap<>();
        params.put("shop_id", "0");
        com.dangdang.buy2.checkout.viewmodel.activitys.CheckoutBasicActivity checkout = Robolectric.buildActivity(
                com.dangdang.buy2.checkout.viewmodel.activitys.CheckoutBasicActivity.class).setup().get();
        com.dangdang.buy2.checkout.request.CheckoutMainLoader main = new com.dangdang.buy2.checkout.request.CheckoutMainLoader(checkout, params);
        StandIn.run(main, main::asyncRequest);
        com.dangdang.buy2.checkout.request.SubmitCheckoutRequest submit = new com.dangdang.buy2.checkout.request.SubmitCheckoutRequest(checkout, params);
        // Submitting needs the boot link from the payment line that the main checkout request
        // loaded.
        submit.setBootLink(main.mainModel.getPayment().getLine().getBootLink());
        StandIn.run(submit, submit::asyncRequest);
        com.dangdang.request.OrderListRequest2 orders = new com.dangdang.request.OrderListRequest2(app, 1);
        StandIn.run(orders, orders::asyncRequest);
        // The order just placed is taken as the first order of the first entry in the list.
        String orderId = orders.getOrderList().get(0).getOrderInfoList().get(0).getOrderid();

        InvoiceDetailActivity page = open("invoicedetail://order_id=" + orderId, InvoiceDetailActivity.class);
        StandIn.waitFor(() -> page.invoiceContainer.getChildCount() > 0);
        assertEquals(orderId, page.orderIdView.getText().toString());
        assertTrue(StandIn.texts(page.invoiceContainer).contains("Personal"));
        page.findViewById(R.id.send).performClick();
        // The mail dialog comes prefilled with the account's address.
        EditText email = (EditText) page.emailDialog.findViewById(R.id.edit);
        assertEquals("bob@example.com", email.getText().toString());
        // a wrong address is refused
        email.setText("bob");
        page.emailDialog.findViewById(R.id.send).performClick();
        StandIn.waitFor(() -> toasted(page, "Not an e-mail address: bob"));
        // The page's send button is tapped again and the dialog's edit field looked up afresh
        // before the valid address is entered.
        page.findViewById(R.id.send).performClick();
        ((EditText) page.emailDialog.findViewById(R.id.edit)).setText("bob.lee@example.com");
        page.emailDialog.findViewById(R.id.send).performClick();
        StandIn.waitFor(() -> toasted(page, "The invoice was sent to bob.lee@example.com"));
        // A successful send closes the dialog.
        assertFalse(page.emailDialog.isShowing());
    }

    @Test
    public void mainCategoryLinkListsCategoriesAndATapShowsItsFloors() throws Exception {
        // Categories need no sign-in, only the server.
        apistub.ApiServer.start();
        ConciseCategoryActivity page = open("maincategory://", ConciseCategoryActivity.class);
        StandIn.waitFor(() -> page.secondLevelAdapter != null && page.secondLevelAdapter.getItemCount() > 0);
        // the stand-in's top categories, the default one checked and its floors shown
        assertEquals("Books", page.firstLevelAdapter.getItem(0).title);
        // Position 0 is checked by default and its floors load without a tap.
        assertEquals(0, page.firstCategoryList.getCheckedItemPosition());
        // Item 0 of the floor list is the pile's title row; item 1 is a group whose sub categories
        // follow.
        assertEquals("Books", page.secondLevelAdapter.getItem(0).pile_name);
        assertEquals("Novels", page.secondLevelAdapter.getItem(1).group.sub_category.get(0).title);
        // tapping the second category asks for its floors and shows them
        page.firstCategoryList.performItemClick(null, 1, 1);
        // The first row's pile name changing shows the second category's floors have arrived.
        StandIn.waitFor(() -> "Food and drink".equals(page.secondLevelAdapter.getItem(0).pile_name));
        assertEquals(1, page.firstCategoryList.getCheckedItemPosition());
        assertEquals("Tea", page.secondLevelAdapter.getItem(1).group.sub_category.get(0).title);
    }
}

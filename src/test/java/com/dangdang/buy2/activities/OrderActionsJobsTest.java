package com.dangdang.buy2.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.cart.CartFlowTest;
import com.dangdang.buy2.start.StandIn;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.utils.KvStore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Jobs of the orders, returns and account pages against the API stand-in: the order list's delete and confirm receipt,
 * the order detail's confirm receipt, pick-up code and delivery reminder, the older order page's invoice, a return's
 * receiver area and a return application given up, the pay password's check by an order, the gift card list's batch
 * bind, the VAT invoice qualification filled again and its picture uploaded, a return's photo,
 * the new customers' coupon floor, an order's red envelope shared and the gift card hall's card of the buyer's value,
 * mostly for gina (orders 80004, 80005 and 80007 shipped, 80005 to a pick-up cabinet, 80007 with a red envelope, 80006
 * cancelled; return application RA2; gift card purchase GM5003; qualification ti-2) and hana (80008 delivered).
 */
@RunWith(RobolectricTestRunner.class)
public class OrderActionsJobsTest {
    /** The test's user signs out, as the tests after it expect no one signed in. */
    @After
    public void signOut() {
        com.dangdang.utils.StringUtils.clearUserData(RuntimeEnvironment.getApplication());
    }


    /** Gina signs in and opens her orders (myorder://), on the all-orders tab. */
    private static OrderListActivity ginasOrders() throws Exception {
        return orders("gina", "secret7");
    }

    /** The user signs in and opens the orders (myorder://), on the all-orders tab. */
    private static OrderListActivity orders(String name, String password) throws Exception {
        CartFlowTest.signIn(name, password);
        Application app = RuntimeEnvironment.getApplication();
        KvStore.getInstance().putBoolean("is_new_order", false);
        OrderListActivity list = StandIn.whileSending(app, () -> CartFlowTest.open("myorder://", OrderListActivity.class));
        // no order awaits payment: the list falls to the all-orders tab
        RadioButton all = list.findViewById(R.id.rb_order_all);
        StandIn.waitFor(() -> all.isChecked() && list.orderAdapter.getCount() > 0);
        return list;
    }

    /** The list's row of the order, or null when the list holds none. */
    private static View row(OrderListActivity list, String orderId) {
        for (int i = 0; i < list.orderAdapter.getCount(); i++) {
            if (list.orderAdapter.getItem(i).getOrderInfoList().get(0).getOrderid().equals(orderId)) {
                return list.orderAdapter.getView(i, null, list.orderListView);
            }
        }
        return null;
    }

    /** The toast shows: over the screen's window, over the activity the toast layer tracks, or as the system's. */
    private static boolean toasted(Activity screen, String text) {
        ShadowLooper.idleMainLooper();
        Activity tracked = com.dangdang.core.anydoor.AnyDoor.getInstance().getCurrentActivity();
        return StandIn.texts(screen.getWindow().getDecorView()).contains(text)
                || tracked != null && StandIn.texts(tracked.getWindow().getDecorView()).contains(text)
                || text.equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /** Taps the latest dialog's positive button and waits for the request it sends. */
    private static void confirmDialog() throws InterruptedException {
        StandIn.answered(RuntimeEnvironment.getApplication(),
                () -> ShadowDialog.getLatestDialog().findViewById(R.id.bottom_positive_btn).performClick());
        ShadowLooper.idleMainLooper();
    }

    /**
     * The cancelled order's delete, confirmed in its dialog, takes the order out of the list, and out of the list opened
     * again; the shipped order's confirm receipt, confirmed, reloads the list with the order delivered, offering its
     * after-sales in place of the confirm.
     */
    @Test
    public void orderListDeletesACancelledOrderAndConfirmsAShippedOrdersReceipt() throws Exception {
        OrderListActivity list = ginasOrders();
        View cancelled = row(list, "80006");
        View delete = cancelled.findViewById(R.id.delete_tv);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        confirmDialog();
        StandIn.waitFor(() -> row(list, "80006") == null);
        assertTrue(row(ginasOrders(), "80006") == null);

        OrderListActivity again = ginasOrders();
        TextView confirm = row(again, "80004").findViewById(R.id.receive_confirm);
        assertEquals(View.VISIBLE, confirm.getVisibility());
        assertEquals("\u786e\u8ba4\u6536\u8d27", confirm.getText().toString());
        confirm.performClick();
        confirmDialog();
        StandIn.waitFor(() -> row(again, "80004") != null
                && row(again, "80004").findViewById(R.id.btn_sale_after).getVisibility() == View.VISIBLE);
        View received = row(again, "80004");
        assertEquals(View.GONE, received.findViewById(R.id.receive_confirm).getVisibility());
        assertEquals("\u7533\u8bf7\u552e\u540e", ((TextView) received.findViewById(R.id.btn_sale_after)).getText().toString());
    }

    /**
     * The shipped order's detail shows its pick-up cabinet, whose "get the code" sends the code again, and offers the
     * confirm receipt among its buttons; confirmed in its dialog, the detail reloads with the order delivered and the
     * button gone.
     */
    @Test
    public void orderDetailConfirmsAShippedOrdersReceipt() throws Exception {
        OrderDetailNewlyActivity detail = ginasOrderDetail("80005");
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("Shipped", detail.statusText.getText().toString());
        // the order waits in a pick-up cabinet: its code is sent again to the receiver's mobile
        assertEquals("Riverside cabinet, 8 River Road", detail.pickUpAddressText.getText().toString());
        assertEquals(View.VISIBLE, detail.pickUpCodeText.getVisibility());
        StandIn.answered(app, detail.pickUpCodeText::performClick);
        StandIn.waitFor(() -> toasted(detail, "The pick-up code was sent to 138****0007"));

        View confirm = button(detail, 1);
        assertTrue(StandIn.texts(confirm).contains("\u786e\u8ba4\u6536\u8d27"));
        confirm.performClick();
        confirmDialog();
        StandIn.waitFor(() -> "Delivered".equals(detail.statusText.getText().toString()));
        StandIn.waitFor(() -> detail.buttonAdapter.getItemCount() == 0);
    }

    /**
     * The shipped order's reminder button opens the reminder form with the receiver's mobile; a mobile cut short is
     * refused there, a full one sends the reminder, whose answer shows; the button then tells that the courier has it.
     */
    @Test
    public void orderDetailRemindsTheCourierOfAShippedOrder() throws Exception {
        OrderDetailNewlyActivity detail = ginasOrderDetail("80007");
        Application app = RuntimeEnvironment.getApplication();
        View remind = button(detail, 0);
        assertTrue(StandIn.texts(remind).contains("\u50ac\u5355"));
        StandIn.answered(app, remind::performClick);
        ShadowLooper.idleMainLooper();
        Intent form = shadowOf(detail).getNextStartedActivity();
        assertEquals(WarnGoodsActivity.class.getName(), form.getComponent().getClassName());
        WarnGoodsActivity warn = Robolectric.buildActivity(WarnGoodsActivity.class, form).setup().get();
        assertEquals("13800000007", warn.phoneEdit.getText().toString());
        warn.commentEdit.setText("Please call before noon");
        warn.phoneEdit.setText("1380000");
        warn.findViewById(R.id.ok_btn).performClick();
        assertTrue(toasted(warn, "\u8bf7\u5b8c\u6574\u586b\u5199\u50ac\u8d27\u4fe1\u606f\u4ee5\u4fbf\u53ca\u65f6\u4e3a\u60a8\u63d0\u4f9b\u670d\u52a1\uff01"));
        warn.phoneEdit.setText("13800000017");
        // a full mobile with the message erased sends nothing either: the same hint stays
        warn.commentEdit.setText("");
        StandIn.whileSending(app, () -> warn.findViewById(R.id.ok_btn).performClick());
        assertTrue(toasted(warn, "\u8bf7\u5b8c\u6574\u586b\u5199\u50ac\u8d27\u4fe1\u606f\u4ee5\u4fbf\u53ca\u65f6\u4e3a\u60a8\u63d0\u4f9b\u670d\u52a1\uff01"));
        warn.commentEdit.setText("Please call before noon");
        StandIn.answered(app, warn.findViewById(R.id.ok_btn)::performClick);
        ShadowLooper.idleMainLooper();
        assertTrue(StandIn.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("The courier of order 80007 will call 13800000017 about the delivery"));

        StandIn.answered(app, remind::performClick);
        ShadowLooper.idleMainLooper();
        assertTrue(StandIn.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("The courier has your reminder and calls 13800000017"));
    }

    /**
     * Gina's order detail, opened as the order list opens an order, with every request it sent answered. Its
     * guess-you-like rows draw the colour the code hides, so the page is not drawn.
     */
    private static OrderDetailNewlyActivity ginasOrderDetail(String orderId) throws Exception {
        CartFlowTest.signIn("gina", "secret7");
        Application app = RuntimeEnvironment.getApplication();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        android.os.Bundle extras = new android.os.Bundle();
        extras.putString("", orderId);
        UrlDispatcher.getInstance().build(from, "orderdetailnewly://id=" + orderId).start(21, extras);
        Intent started = shadowOf(from).getNextStartedActivity();
        started.setClassName(app, OrderDetailNewlyActivity.class.getName());
        OrderDetailNewlyActivity detail = StandIn.whileSending(app, () -> Robolectric.buildActivity(OrderDetailNewlyActivity.class, started)
                .create().start().postCreate(null).resume().get());
        StandIn.waitFor(() -> detail.buttonAdapter != null && detail.buttonAdapter.getItemCount() == 2);
        return detail;
    }

    /** The detail's bottom button at position, its bar laid out alone at the phone's width. */
    private static View button(OrderDetailNewlyActivity detail, int position) {
        RecyclerView buttons = detail.findViewById(R.id.order_detail_recycler);
        int width = detail.getResources().getDisplayMetrics().widthPixels;
        buttons.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        buttons.layout(0, 0, width, buttons.getMeasuredHeight());
        View button = buttons.findViewHolderForAdapterPosition(position).itemView;
        assertTrue(button.getWidth() > 0 && button.getHeight() > 0);
        return button;
    }

    /**
     * The whole order's return form of erin's delivered order: its receiver's page picks the area the courier comes to,
     * then its street, which the region then shows.
     */
    @Test
    public void returnFormsReceiverPicksTheAreaAndStreetTheCourierComesTo() throws Exception {
        OrderListActivity list = orders("erin", "secret5");
        Application app = RuntimeEnvironment.getApplication();
        row(list, "80003").findViewById(R.id.btn_sale_after).performClick();
        Intent opened = shadowOf(list).getNextStartedActivity();
        while (!RXAllProductSaleSupportActivity.class.getName().equals(opened.getComponent().getClassName())) {
            opened = shadowOf(list).getNextStartedActivity();
        }
        Intent formIntent = opened;
        RXAllProductSaleSupportActivity form = StandIn.whileSending(app,
                () -> Robolectric.buildActivity(RXAllProductSaleSupportActivity.class, formIntent).setup().get());
        StandIn.waitFor(() -> form.productAdapter != null);
        form.findViewById(R.id.shouhuo_layout_whole).performClick();
        UpdateReturnGoodsInfoActivity receiver = Robolectric.buildActivity(UpdateReturnGoodsInfoActivity.class,
                shadowOf(form).getNextStartedActivity()).setup().get();
        TextView region = receiver.findViewById(R.id.tv_region);
        StandIn.answered(app, region::performClick);
        ShadowLooper.idleMainLooper();
        android.widget.ListView places = receiver.findViewById(R.id.product_select_address_province_lv);
        assertEquals(3, places.getAdapter().getCount());
        StandIn.answered(app, () -> places.performItemClick(places.getAdapter().getView(1, null, places), 1, 1));
        ShadowLooper.idleMainLooper();
        // Chaoyang's one street
        assertEquals(1, places.getAdapter().getCount());
        places.performItemClick(places.getAdapter().getView(0, null, places), 0, 0);
        ShadowLooper.idleMainLooper();
        assertTrue(region.getText().toString(), region.getText().toString().endsWith("Chaoyang | Rail Street"));
    }

    /**
     * A return application with no parcel sent back, opened from the after-sales list's dealing tab, is given up from its
     * detail: confirmed in its dialog, the detail reloads with the give-up in its route and no give-up button, and the
     * list shows the application cancelled.
     */
    @Test
    public void returnApplicationIsGivenUpFromItsDetail() throws Exception {
        CartFlowTest.signIn("gina", "secret7");
        Application app = RuntimeEnvironment.getApplication();
        RXListActivity rx = StandIn.whileSending(app, () -> CartFlowTest.open("returned://", RXListActivity.class));
        StandIn.whileSending(app, () -> rx.findViewById(R.id.tv_tab_change_route_check).performClick());
        StandIn.waitFor(() -> rx.listAdapter.getCount() == 1);
        View row = rx.listAdapter.getView(0, null, rx.autoListView);
        assertTrue(StandIn.texts(row).containsAll(java.util.List.of("RA2", "Processing")));
        row.findViewById(R.id.ll_rx_check_list_container).performClick();
        Intent opened = shadowOf(rx).getNextStartedActivity();
        RXSaleAfterSelectDetailsActivity detail = StandIn.whileSending(app,
                () -> Robolectric.buildActivity(RXSaleAfterSelectDetailsActivity.class, opened).setup().get());
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, detail.cancelReturnButton.getVisibility());
        detail.cancelReturnButton.performClick();
        confirmDialog();
        StandIn.waitFor(() -> detail.cancelReturnButton.getVisibility() == View.GONE);
        assertEquals("Given up", detail.applyInfo.routes.get(0).directions);

        RXListActivity again = StandIn.whileSending(app, () -> CartFlowTest.open("returned://", RXListActivity.class));
        StandIn.whileSending(app, () -> again.findViewById(R.id.tv_tab_change_route_check).performClick());
        StandIn.waitFor(() -> again.listAdapter.getCount() == 1);
        assertTrue(StandIn.texts(again.listAdapter.getView(0, null, again.autoListView)).contains("Cancelled"));
    }

    /**
     * The pay password's check by an order: the products shown to pick from; one the user never bought is refused and the
     * check stays, one she bought passes it, and the pay password screen goes on to setting the password.
     */
    @Test
    public void payPasswordCheckByAnOrderPassesWithAProductTheUserBought() throws Exception {
        CartFlowTest.signIn("gina", "secret7");
        Application app = RuntimeEnvironment.getApplication();
        PayPwdActivity check = StandIn.whileSending(app, () -> CartFlowTest.open("setpaymentpassword://", PayPwdActivity.class));
        View byOrder = check.findViewById(R.id.verify_order);
        StandIn.waitFor(() -> byOrder.getVisibility() == View.VISIBLE);
        byOrder.performClick();
        Intent opened = shadowOf(check).getNextStartedActivity();
        com.dangdang.verify.activity.OrderVerifyActivity verify = StandIn.whileSending(app,
                () -> Robolectric.buildActivity(com.dangdang.verify.activity.OrderVerifyActivity.class, opened).setup().get());
        ShadowLooper.idleMainLooper();
        CartFlowTest.draw(verify);
        RecyclerView grid = verify.findViewById(com.dangdang.business.R.id.recycler);
        // the data file's seven products, in its order: 1001 to 1004 (bought), 2001, 2002, 3001
        assertEquals(7, grid.getAdapter().getItemCount());
        View ok = verify.findViewById(com.dangdang.business.R.id.btn_ok);
        grid.findViewHolderForAdapterPosition(4).itemView.performClick();
        StandIn.answered(app, ok::performClick);
        ShadowLooper.idleMainLooper();
        assertTrue(!verify.isFinishing());
        grid.findViewHolderForAdapterPosition(2).itemView.performClick();
        StandIn.answered(app, ok::performClick);
        ShadowLooper.idleMainLooper();
        assertTrue(verify.isFinishing());
        Intent set = shadowOf(check).getNextStartedActivity();
        assertEquals(SetPayPwdActivity.class.getName(), set.getComponent().getClassName());
        assertEquals("1003", set.getStringExtra("pId"));
    }

    /**
     * The gift card list's header counts the cards of the user's purchases still to bind, and its batch bind asks how the
     * cards of the last purchase are got: gina has no pay password, so the code sent to her mobile, whose screen opens.
     */
    @Test
    public void giftCardListsBatchBindAsksForTheCodeOfTheLastPurchase() throws Exception {
        CartFlowTest.signIn("gina", "secret7");
        Application app = RuntimeEnvironment.getApplication();
        GiftCardAndBookDeliveryCodeActivity page = StandIn.whileSending(app, () -> CartFlowTest.open("ddmoney://", GiftCardAndBookDeliveryCodeActivity.class));
        ShadowLooper.idleMainLooper();
        RecyclerView cards = page.tabs.get(0).second.getView().findViewById(R.id.rv_gift_card_list_container);
        // the list laid out at the phone's size: its header row holds the batch bind
        android.util.DisplayMetrics phone = page.getResources().getDisplayMetrics();
        cards.measure(View.MeasureSpec.makeMeasureSpec(phone.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(phone.heightPixels, View.MeasureSpec.EXACTLY));
        cards.layout(0, 0, phone.widthPixels, phone.heightPixels);
        TextView batchBind = cards.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_header_batch_bind_gift_card);
        assertTrue(batchBind.isShown() && batchBind.getWidth() > 0 && batchBind.getHeight() > 0);
        assertEquals("1\u5f20\u793c\u54c1\u5361\u5f85\u7ed1\u5b9a", batchBind.getText().toString());
        StandIn.answered(app, batchBind::performClick);
        ShadowLooper.idleMainLooper();
        Intent code = shadowOf(page).getNextStartedActivity();
        assertEquals(InputVerificationCodeActivity.class.getName(), code.getComponent().getClassName());
        assertEquals("GM5003", code.getStringExtra("moneyId"));
        assertEquals("13800000007", code.getStringExtra("pwdMobilePhone"));
    }

    /**
     * The settings' VAT invoice qualification, filled again: a required field left empty is refused, the changed
     * qualification goes back to review, and the settings row then says so.
     */
    @Test
    public void invoiceQualificationFilledAgainGoesBackToReview() throws Exception {
        CartFlowTest.signIn("gina", "secret7");
        Application app = RuntimeEnvironment.getApplication();
        com.dangdang.setting.activity.DDSetUpActivity settings = CartFlowTest.open("setting://", com.dangdang.setting.activity.DDSetUpActivity.class);
        View row = settings.findViewById(com.dangdang.setting.R.id.invoice_rl);
        StandIn.waitFor(() -> row.getVisibility() == View.VISIBLE);
        row.performClick();
        Intent started = shadowOf(settings).getNextStartedActivity();
        com.dangdang.setting.activity.InvoiceQualificationActivity screen = Robolectric.buildActivity(
                com.dangdang.setting.activity.InvoiceQualificationActivity.class, started).setup().get();
        android.widget.EditText company = screen.findViewById(com.dangdang.setting.R.id.company_et);
        StandIn.waitFor(() -> company.getText().toString().equals("Gina Tea Co."));
        screen.findViewById(com.dangdang.setting.R.id.edit_tv).performClick();
        assertTrue(company.isEnabled());
        screen.findViewById(com.dangdang.setting.R.id.authorize_tv).performClick();
        company.setText(" ");
        screen.findViewById(com.dangdang.setting.R.id.submit_tv).performClick();
        assertTrue(toasted(screen, "\u8bf7\u586b\u5199\u5355\u4f4d\u540d\u79f0"));
        company.setText("Gina Tea House Ltd.");
        StandIn.answered(app, () -> screen.findViewById(com.dangdang.setting.R.id.submit_tv).performClick());
        ShadowLooper.idleMainLooper();
        assertTrue(!company.isEnabled());
        assertTrue(toasted(screen, "Qualification sent for review"));

        com.dangdang.setting.activity.DDSetUpActivity again = CartFlowTest.open("setting://", com.dangdang.setting.activity.DDSetUpActivity.class);
        TextView state = again.findViewById(com.dangdang.setting.R.id.invoice_desc_tv);
        StandIn.waitFor(() -> "Under review".equals(state.getText().toString()));
    }

    /**
     * The older order page (order_detail_ab off) of a shipped order offers to change its invoice: a company's title with
     * its taxpayer id, saved, reloads the page, whose invoice shows the taxpayer id.
     */
    @Test
    public void olderOrderPageChangesTheInvoiceOfAShippedOrder() throws Exception {
        CartFlowTest.signIn("gina", "secret7");
        Application app = RuntimeEnvironment.getApplication();
        boolean newPage = com.dangdang.core.util.KvStore.getInstance().getBoolean("order_detail_ab");
        com.dangdang.core.util.KvStore.getInstance().putBoolean("order_detail_ab", false);
        try {
            Activity from = Robolectric.buildActivity(Activity.class).setup().get();
            android.os.Bundle extras = new android.os.Bundle();
            extras.putString("OID", "80007");
            extras.putString("", "80007");
            UrlDispatcher.getInstance().resolveAction(from, "order://").open(extras);
            Intent started = shadowOf(from).getNextStartedActivity();
            started.setClassName(app, OrderDetailActivity.class.getName());
            OrderDetailActivity page = StandIn.whileSending(app, () -> Robolectric.buildActivity(OrderDetailActivity.class, started).setup().get());
            ShadowLooper.idleMainLooper();
            View edit = page.findViewById(R.id.go_to_update_invoice);
            assertEquals(View.VISIBLE, edit.getVisibility());
            edit.performClick();
            ShadowLooper.idleMainLooper();
            ((TextView) page.findViewById(R.id.et_company)).setText("Gina Tea Co.");
            ((TextView) page.findViewById(R.id.et_code)).setText("91110000000000007G");
            StandIn.answered(app, () -> page.findViewById(R.id.btn_save_invoice).performClick());
            ShadowLooper.idleMainLooper();
            StandIn.waitFor(() -> StandIn.texts(page.getWindow().getDecorView()).contains("91110000000000007G"));
        } finally {
            com.dangdang.core.util.KvStore.getInstance().putBoolean("order_detail_ab", newPage);
        }
    }

    /** A picture in the phone's gallery (600x300), whose media store gives its file to the app that reads the pick. */
    private static android.net.Uri galleryPicture(String name) throws java.io.IOException {
        java.io.File picture = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(600, 300, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", picture);
        ActivitiesNzJobs11Test.pictures(picture.getAbsolutePath());
        // the app's folder on the phone's storage, made when the app first ran (its video folder)
        new java.io.File(android.os.Environment.getExternalStorageDirectory(), "shopapp").mkdirs();
        return android.net.Uri.parse("content://media/external/images/media/7");
    }

    /**
     * The settings' VAT invoice qualification of a user with none: the business licence's upload asks the gallery for a
     * picture, which goes up, and the button then offers to upload it again.
     */
    @Test
    public void invoiceQualificationUploadsTheBusinessLicencePicked() throws Exception {
        CartFlowTest.signIn("erin", "secret5");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        android.net.Uri licence = galleryPicture("licence.png");
        com.dangdang.setting.activity.DDSetUpActivity settings = CartFlowTest.open("setting://", com.dangdang.setting.activity.DDSetUpActivity.class);
        View row = settings.findViewById(com.dangdang.setting.R.id.invoice_rl);
        StandIn.waitFor(() -> row.getVisibility() == View.VISIBLE);
        row.performClick();
        com.dangdang.setting.activity.InvoiceQualificationActivity screen = Robolectric.buildActivity(
                com.dangdang.setting.activity.InvoiceQualificationActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        TextView upload = screen.findViewById(com.dangdang.setting.R.id.business_license_upload_tv);
        StandIn.waitFor(() -> upload.getVisibility() == View.VISIBLE);
        assertEquals("License upload", upload.getText().toString());
        upload.performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(licence));
        StandIn.waitFor(() -> "\u91cd\u65b0\u4e0a\u4f20".equals(upload.getText().toString()));
        assertTrue(upload.isSelected());
    }

    /**
     * Hana's delivered green tea (order 80008): its after-sales form takes a photo from the gallery, which then fills its
     * first slot and shows the next; the photo goes up with the application, whose refund tip follows, and the
     * application's detail opens.
     */
    @Test
    public void productAfterSalesFormSendsAPhotoFromTheGalleryWithItsApplication() throws Exception {
        android.net.Uri photo = galleryPicture("damaged.png");
        OrderListActivity list = orders("hana", "secret8");
        row(list, "80008").findViewById(R.id.btn_my_order_product_list_item_sale_service).performClick();
        RXProductSaleSupportActivity form = ActivitiesNzJobs14Test.started(list, RXProductSaleSupportActivity.class);
        StandIn.waitFor(() -> form.returnData != null && form.reasonList != null);
        android.widget.ImageView first = form.findViewById(R.id.iv_take_1);
        first.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_open_album).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(photo));
        // the photo in the first slot, the add icon in the second, the others hidden
        assertEquals(android.widget.ImageView.ScaleType.CENTER, first.getScaleType());
        assertEquals(View.VISIBLE, form.findViewById(R.id.iv_take_2).getVisibility());
        assertEquals(View.INVISIBLE, form.findViewById(R.id.iv_take_3).getVisibility());
        ActivitiesNzJobs14Test.pickReason(form.returnSinceText, 0);
        form.findViewById(R.id.btn_submit_return_apply).performClick();
        StandIn.waitFor(() -> StandIn.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("The refund goes back the way the order was paid once the parcel arrives"));
        ActivitiesNzJobs14Test.goOn(R.id.bottom_negative_btn);
        RXSaleAfterSelectDetailsActivity detail = ActivitiesNzJobs14Test.started(form, RXSaleAfterSelectDetailsActivity.class);
        ShadowLooper.idleMainLooper();
        assertEquals("Return applied: Arrived damaged", detail.applyInfo.routes.get(0).directions);
    }

    /**
     * Erin's delivered order 80003 of two teas: its whole-order form takes a photo from the gallery for the first tea
     * only; with a reason for each, the photo goes up and the application of both follows the refund tip.
     */
    @Test
    public void wholeOrderFormSendsAPhotoOfOneProductWithItsApplication() throws Exception {
        android.net.Uri photo = galleryPicture("torn.png");
        OrderListActivity list = orders("erin", "secret5");
        row(list, "80003").findViewById(R.id.btn_sale_after).performClick();
        RXAllProductSaleSupportActivity form = ActivitiesNzJobs14Test.started(list, RXAllProductSaleSupportActivity.class);
        StandIn.waitFor(() -> form.productAdapter != null);
        form.productAdapter.getView(0, null, form.productListView).findViewById(R.id.iv_take_1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_open_album).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(photo));
        for (int i = 0; i < 2; i++) {
            ActivitiesNzJobs14Test.pickReason(form.productAdapter.getView(i, null, form.productListView)
                    .findViewById(R.id.tv_whole_item_select_return_since_new), 0);
        }
        form.findViewById(R.id.btn_submit_return_apply_whole).performClick();
        StandIn.waitFor(() -> StandIn.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("The refund goes back the way the order was paid once the parcel arrives"));
        ActivitiesNzJobs14Test.goOn(R.id.bottom_positive_btn);
        RXSaleAfterSelectDetailsActivity detail = ActivitiesNzJobs14Test.started(form, RXSaleAfterSelectDetailsActivity.class);
        ShadowLooper.idleMainLooper();
        assertTrue(detail.productNumber.getText().toString().contains("2"));
    }

    /**
     * A CMS page's new customers' coupon floor offers the coupons' worth; its get button gives the signed-in user the
     * activity's coupons, and the card then shows the first with the order it needs, and lists the other.
     */
    @Test
    public void newCustomersCouponFloorGivesTheActivitysCoupons() throws Exception {
        CartFlowTest.signIn("hana", "secret8");
        Application app = RuntimeEnvironment.getApplication();
        MixPageActivity page = StandIn.whileSending(app, () -> CartFlowTest.open("mixpage://page_id=7002", MixPageActivity.class));
        StandIn.waitFor(() -> page.findViewById(R.id.iv_get_coupon) != null && page.findViewById(R.id.iv_get_coupon).getWidth() > 0);
        assertTrue(StandIn.texts(page.findViewById(R.id.rl_get_coupon_container)).containsAll(java.util.List.of("30", "Coupons for new customers")));
        StandIn.answered(app, page.findViewById(R.id.iv_get_coupon)::performClick);
        View have = page.findViewById(R.id.rl_have_coupon_container);
        StandIn.waitFor(() -> StandIn.texts(have).contains("20 off tea over 100"));
        assertEquals(View.GONE, page.findViewById(R.id.rl_get_coupon_container).getVisibility());
        assertTrue(StandIn.texts(have).toString(), StandIn.texts(have).containsAll(java.util.List.of("Your coupons are in your account",
                "\u00a510.00", "10 off orders over 99", "Orders over 99.00")));
    }

    /**
     * The shipped order's detail shows its red envelope; tapped, its coupons are held for the friends it goes to and the
     * envelope's web page goes to WeChat, which this phone does not have: the page asks for it.
     */
    @Test
    public void orderDetailSharesTheOrdersRedEnvelope() throws Exception {
        OrderDetailNewlyActivity detail = ginasOrderDetail("80007");
        assertEquals(View.VISIBLE, detail.redIcon.getVisibility());
        StandIn.answered(RuntimeEnvironment.getApplication(), detail.redIcon::performClick);
        StandIn.waitFor(() -> toasted(detail, "\u8bf7\u5b89\u88c5\u5fae\u4fe1"));
    }

    /**
     * The gift card hall's e-card of the buyer's value: a value over 1000 keeps its dialog's OK off and its tip shown; 200
     * is answered with the hall's card of that value, which joins the hall's card cart at that price (the cart's total
     * shows through a price view that drops a first character the code hides, so it is not read here).
     */
    @Test
    public void giftCardHallAddsAnECardOfTheValueTyped() throws Exception {
        apistub.ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        GiftCardGuanActivity hall = StandIn.whileSending(app, () -> CartFlowTest.open("giftcard://page_id=8101", GiftCardGuanActivity.class));
        StandIn.waitFor(() -> StandIn.texts(hall.getWindow().getDecorView()).contains("Green tea 250 g"));
        com.dangdang.buy2.fragment.ECardFragmentNew cards = (com.dangdang.buy2.fragment.ECardFragmentNew) hall.getSupportFragmentManager().getFragments().get(0);
        // the card of the buyer's value, last in the list
        RecyclerView list = cards.getView().findViewById(R.id.rcy_ecard);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        StandIn.waitFor(() -> StandIn.texts(list).contains("E-card of your value"));
        java.util.ArrayList<View> labels = new java.util.ArrayList<>();
        hall.getWindow().getDecorView().findViewsWithText(labels, "E-card of your value", View.FIND_VIEWS_WITH_TEXT);
        View row = labels.get(0);
        while (row.findViewById(R.id.iv_add_cart) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.iv_add_cart).performClick();
        ShadowLooper.idleMainLooper();
        View dialog = ((androidx.fragment.app.DialogFragment) cards.getFragmentManager().findFragmentByTag("CustomCard")).getView();
        TextView value = dialog.findViewById(R.id.et_cusprice);
        value.setText("1200");
        dialog.findViewById(R.id.tv_ok).performClick();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tv_tip).getVisibility());
        assertEquals(0, cards.cardList.size());
        value.setText("200");
        StandIn.answered(app, dialog.findViewById(R.id.tv_ok)::performClick);
        ShadowLooper.idleMainLooper();
        assertEquals(1, cards.cardList.size());
        assertEquals("8109", cards.cardList.get(0).pid);
        assertEquals("E-card of your value \u00a5200", cards.cardList.get(0).title);
        assertEquals("200.00", cards.cardList.get(0).price);
    }

    /** A value pasted with a leading zero is cleared, and the e-card dialog's OK stays off with its tip shown. */
    @Test
    public void giftCardHallsValueDialogClearsAValueStartingWithZero() throws Exception {
        apistub.ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        GiftCardGuanActivity hall = StandIn.whileSending(app, () -> CartFlowTest.open("giftcard://page_id=8101", GiftCardGuanActivity.class));
        StandIn.waitFor(() -> StandIn.texts(hall.getWindow().getDecorView()).contains("Green tea 250 g"));
        com.dangdang.buy2.fragment.ECardFragmentNew cards = (com.dangdang.buy2.fragment.ECardFragmentNew) hall.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = cards.getView().findViewById(R.id.rcy_ecard);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        StandIn.waitFor(() -> StandIn.texts(list).contains("E-card of your value"));
        java.util.ArrayList<View> labels = new java.util.ArrayList<>();
        hall.getWindow().getDecorView().findViewsWithText(labels, "E-card of your value", View.FIND_VIEWS_WITH_TEXT);
        View row = labels.get(0);
        while (row.findViewById(R.id.iv_add_cart) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.iv_add_cart).performClick();
        ShadowLooper.idleMainLooper();
        View dialog = ((androidx.fragment.app.DialogFragment) cards.getFragmentManager().findFragmentByTag("CustomCard")).getView();
        TextView value = dialog.findViewById(R.id.et_cusprice);
        value.setText("05");
        assertEquals("", value.getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tv_tip).getVisibility());
        assertEquals(android.graphics.Color.parseColor("#c8c8c8"), ((TextView) dialog.findViewById(R.id.tv_ok)).getCurrentTextColor());
    }
}

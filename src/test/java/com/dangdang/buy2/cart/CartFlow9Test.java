package com.dangdang.buy2.cart;

import static com.dangdang.buy2.cart.CartFlowTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.cart.widget.CartMoreMenuPopup;
import com.dangdang.core.util.KvStore;
import com.dangdang.request.AddCartRequest;
import com.dangdang.buy2.activities.OrderListActivity;
import com.dangdang.buy2.paycenter.DDPayResultActivity;
import com.dangdang.buy2.paycenter.DDPayResultH5Activity;
import com.dangdang.buy2.promotions.PromotionsHotActivity;
import com.dangdang.buy2.recharge.ActivityChargeDelcare;
import com.dangdang.buy2.recharge.ActivityContacter;
import com.dangdang.buy2.recharge.ActivityMobileRecharge;
import com.dangdang.buy2.start.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The checkout-cart-pay part's screens that no other test opens, each from the screen or link that opens it. */
@RunWith(RobolectricTestRunner.class)
public class CartFlow9Test {

    /** The recharge page's title opens the charge declaration, whose service line fills in the dialer. */
    @Test
    public void rechargeTitleOpensTheDeclarationWhoseServiceLineDials() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ActivityMobileRecharge recharge = StandIn.whileSending(app,
                () -> open("recharge://", ActivityMobileRecharge.class));
        recharge.findViewById(R.id.normal_title_name).performClick();
        Intent started = shadowOf(recharge).getNextStartedActivity();
        assertEquals(ActivityChargeDelcare.class.getName(), started.getComponent().getClassName());

        ActivityChargeDelcare page = Robolectric.buildActivity(ActivityChargeDelcare.class, started).setup().get();
        page.findViewById(R.id.kefu_tel).performClick();
        Intent dial = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
    }

    /** The pay result page (nothing in the tree opens it: an explicit intent) shows success; its order button opens the orders. */
    @Test
    public void payResultSuccessLeadsToTheOrders() throws Exception {
        CartFlowTest.signIn("bob", "secret2");
        Application app = RuntimeEnvironment.getApplication();
        Intent paid = new Intent(app, DDPayResultActivity.class).putExtra("PAY_CENTER_RESULT", true);
        DDPayResultActivity page = Robolectric.buildActivity(DDPayResultActivity.class, paid).setup().get();
        page.findViewById(R.id.btn_view_order_list1).performClick();
        Intent orders = shadowOf(page).getNextStartedActivity();
        assertEquals(OrderListActivity.class.getName(),
                app.getPackageManager().resolveActivity(orders, 0).activityInfo.name);
        assertTrue(page.isFinishing());
    }

    /** The web pay result (explicit intent: nothing in the tree opens it) loads its url; back after "payok" closes it. */
    @Test
    public void webPayResultLoadsItsPageAndBackAfterPaymentLeaves() {
        Application app = RuntimeEnvironment.getApplication();
        String url = "http://localhost/payok.php?order_id=5";
        Intent paid = new Intent(app, DDPayResultH5Activity.class).putExtra("pay_center_url_flag", url);
        DDPayResultH5Activity page = Robolectric.buildActivity(DDPayResultH5Activity.class, paid).setup().get();
        assertEquals(url, ((com.tencent.smtt.sdk.WebView) page.findViewById(R.id.web_content)).getUrl());
        // after the payment ("payok") back leaves the page at once, with no "leave the order?" dialog
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }

    /** The hot promotions link lists the stand-in's promotions, each with its period, and a "more" row after them. */
    @Test
    public void hotPromotionsLinkListsThePromotionsWithTheirPeriods() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        apistub.ApiServer.start();
        PromotionsHotActivity page = StandIn.whileSending(app, () -> open("hotpromotions://", PromotionsHotActivity.class));
        RecyclerView rows = page.findViewById(R.id.recyclerView);
        StandIn.waitFor(() -> rows.getAdapter().getItemCount() == 3);
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < 2; i++) {
            RecyclerView.ViewHolder row = rows.getAdapter().createViewHolder(rows, rows.getAdapter().getItemViewType(i));
            rows.getAdapter().bindViewHolder(row, i);
            shown.append(String.join("|", StandIn.texts(row.itemView))).append('|');
        }
        assertTrue(shown.toString(), shown.toString().contains("Tea week") && shown.toString().contains("2026.12.01-2026.12.31")
                && shown.toString().contains("Kettle days"));
    }

    /** The phone's contacts as the contacts provider hands them: raw contact id, data1 and its mime type. */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor rows = new MatrixCursor(new String[]{"raw_contact_id", "data1", "mimetype"});
            rows.addRow(new Object[]{"1", "Lin Mei", "vnd.android.cursor.item/name"});
            rows.addRow(new Object[]{"1", "13800005678", "vnd.android.cursor.item/phone_v2"});
            return rows;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** The recharge page's phone book button lists the contacts; picking one puts its number in the page's number field. */
    @Test
    public void phoneBookPutsTheChosenNumberInTheRechargeField() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(Contacts.class, "com.android.contacts");
        ActivityMobileRecharge recharge = StandIn.whileSending(app,
                () -> open("recharge://", ActivityMobileRecharge.class));
        recharge.findViewById(R.id.img_pBook).performClick();
        Intent started = shadowOf(recharge).getNextStartedActivity();
        assertEquals(ActivityContacter.class.getName(), started.getComponent().getClassName());

        ActivityContacter book = Robolectric.buildActivity(ActivityContacter.class, started).setup().get();
        ListView list = book.findViewById(R.id.list_contacts);
        StandIn.waitFor(() -> list.getAdapter() != null);
        View row = null;
        for (int i = 0; i < list.getAdapter().getCount() && row == null; i++) {
            View shown = list.getAdapter().getView(i, null, list);
            if (shown.hasOnClickListeners()) {
                row = shown;
            }
        }
        assertTrue(String.join("|", StandIn.texts(row)), StandIn.texts(row).contains("Lin Mei"));
        row.performClick();
        assertTrue(book.isFinishing());
        StandIn.whileSending(app, () -> {
            shadowOf(recharge).receiveResult(started, shadowOf(book).getResultCode(), shadowOf(book).getResultIntent());
            return true;
        });
        assertEquals("13800005678", ((EditText) recharge.findViewById(R.id.et_mNo)).getText().toString());
    }

    /** A contact whose name starts with a kanji the pinyin table has no reading for (凪, a Japanese given name). */
    public static class KanjiContacts extends Contacts {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor rows = new MatrixCursor(new String[]{"raw_contact_id", "data1", "mimetype"});
            rows.addRow(new Object[]{"2", "凪 Sato", "vnd.android.cursor.item/name"});
            rows.addRow(new Object[]{"2", "13800009876", "vnd.android.cursor.item/phone_v2"});
            return rows;
        }
    }

    /** The recharge page's phone book lists a contact whose name has no pinyin under the "#" header. */
    @Test
    public void phoneBookListsANameWithoutPinyinUnderTheOtherHeader() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(KanjiContacts.class, "com.android.contacts");
        ActivityMobileRecharge recharge = StandIn.whileSending(app,
                () -> open("recharge://", ActivityMobileRecharge.class));
        recharge.findViewById(R.id.img_pBook).performClick();
        ActivityContacter book = Robolectric.buildActivity(ActivityContacter.class,
                shadowOf(recharge).getNextStartedActivity()).setup().get();
        ListView list = book.findViewById(R.id.list_contacts);
        StandIn.waitFor(() -> list.getAdapter() != null);
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            shown.append(String.join("|", StandIn.texts(list.getAdapter().getView(i, null, list)))).append('|');
        }
        assertEquals("#|凪 Sato|13800009876|", shown.toString());
    }

    /** The cart's more menu "share" (page mode) opens the cart share page, which lists the user's cart products. */
    @Test
    public void cartShareListsTheCartProducts() throws Exception {
        CartFlowTest.signIn("alice", "secret1");
        Application app = RuntimeEnvironment.getApplication();
        CartFlowTest.leaveCart(app, "1001,1002,1003,1004,2001,2002,3001");
        AddCartRequest add = new AddCartRequest(app, "1003.1");
        StandIn.run(add, add::asyncRequest);
        KvStore.getInstance().putBoolean("FLAG_IS_GESTURE_", false);
        Activity cart = Robolectric.buildActivity(Activity.class).setup().get();
        new CartMoreMenuPopup(cart, "", false).getContentView().findViewById(R.id.share_tv).performClick();
        Intent started = shadowOf(cart).getNextStartedActivity();
        assertEquals(CartShareActivity.class.getName(), started.getComponent().getClassName());

        CartShareActivity share = StandIn.whileSending(app, () -> Robolectric.buildActivity(CartShareActivity.class, started).setup().get());
        RecyclerView rows = share.findViewById(R.id.recycler);
        StandIn.waitFor(() -> rows.getAdapter().getItemCount() == 1);
        RecyclerView.ViewHolder row = rows.getAdapter().createViewHolder(rows, rows.getAdapter().getItemViewType(0));
        rows.getAdapter().bindViewHolder(row, 0);
        assertTrue(String.join("|", StandIn.texts(row.itemView)), StandIn.texts(row.itemView).contains("Espresso beans 1 kg"));
        // "all" ticks the products, and the share (the old share panel) asks the stand-in for the user's link to them
        // (share/wei-meng-exist), which the panel's copy-link copies
        share.checkAllView.performClick();
        assertTrue(share.shareButton.isEnabled());
        com.dangdang.core.util.KvStore.getInstance().putBoolean("is_new_share", false);
        StandIn.answered(app, () -> share.shareButton.performClick());
        share.sharePopup.getContentView().findViewById(R.id.pro_link).performClick();
        android.content.ClipboardManager clip = (android.content.ClipboardManager) app.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        String copied = clip.getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(copied, copied.contains("\nEspresso beans 1 kg-") && copied.endsWith("/share/cart?pids=1003&unionid=90001-:-dd_2"));
        CartFlowTest.leaveCart(app, "1003");
    }

    /**
     * The cart tab in edit mode: its delete opens the batch clean layer over the cart's products, sorted by name and
     * grouped by when they were added, with their count.
     */
    @Test
    public void cartBatchCleanListsTheCartProducts() throws Exception {
        CartFlowTest.signIn("alice", "secret1");
        Application app = RuntimeEnvironment.getApplication();
        CartFlowTest.leaveCart(app, "1001,1002,1003,1004,2001,2002,3001");
        AddCartRequest add = new AddCartRequest(app, "1003.1,1004.1");
        StandIn.run(add, add::asyncRequest);
        org.robolectric.android.controller.ActivityController<MonkeyCartActivity> cart =
                StandIn.whileSending(app, () -> Robolectric.buildActivity(MonkeyCartActivity.class).setup());
        try {
            StandIn.waitFor(() -> ((android.widget.TextView) cart.get().findViewById(R.id.cart_balance_tv)).getText().toString().endsWith("2"));
            cart.get().findViewById(R.id.cart_edit_tv).performClick();
            View clean = cart.get().findViewById(R.id.cart_delete_tv);
            CartFlowTest.draw(cart.get());
            assertTrue(CartFlowTest.onScreen(clean));
            clean.performClick();
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            androidx.fragment.app.Fragment layer = cart.get().getSupportFragmentManager().findFragmentByTag("cart_batch_clean");
            assertTrue(layer != null && layer.isAdded());
            RecyclerView rows = layer.getView().findViewById(R.id.batch_clean_rv);
            // one group (the stand-in keeps no time of adding) that holds the two products
            assertEquals(1, rows.getAdapter().getItemCount());
            assertEquals("Cart clean page desc: 2", ((android.widget.TextView) layer.getView().findViewById(R.id.desc_tv)).getText().toString());
        } finally {
            cart.pause().stop().destroy();
            CartFlowTest.leaveCart(app, "1003,1004");
        }
    }

    /**
     * The cart tab at a phone's size: the bottom bar's "All", tapped, takes every line out of the settle and puts them
     * back.
     */
    @Test
    public void cartSelectAllFollowsItsTaps() throws Exception {
        CartFlowTest.signIn("alice", "secret1");
        Application app = RuntimeEnvironment.getApplication();
        CartFlowTest.leaveCart(app, "1001,1002,1003,1004,2001,2002,3001");
        AddCartRequest add = new AddCartRequest(app, "1003.1,1004.1");
        StandIn.run(add, add::asyncRequest);
        org.robolectric.android.controller.ActivityController<MonkeyCartActivity> cart =
                StandIn.whileSending(app, () -> Robolectric.buildActivity(MonkeyCartActivity.class).setup());
        try {
            android.widget.TextView settle = cart.get().findViewById(R.id.cart_balance_tv);
            StandIn.waitFor(() -> "Cart settle: 2".equals(settle.getText().toString()));
            View all = cart.get().findViewById(R.id.normal_all_check_tv);
            CartFlowTest.draw(cart.get());
            assertTrue(CartFlowTest.onScreen(all));
            StandIn.answered(app, all::performClick);
            StandIn.waitFor(() -> "Cart settle: 0".equals(settle.getText().toString()));
            StandIn.answered(app, all::performClick);
            StandIn.waitFor(() -> "Cart settle: 2".equals(settle.getText().toString()));
        } finally {
            cart.pause().stop().destroy();
            CartFlowTest.leaveCart(app, "1003,1004");
        }
    }

    /**
     * The cart tab at a phone's size: a line's +, tapped, raises its count by one in the cart, and the settle and
     * the total follow; its - then takes it back.
     */
    @Test
    public void cartQuantityFollowsPlusAndMinus() throws Exception {
        CartFlowTest.signIn("alice", "secret1");
        Application app = RuntimeEnvironment.getApplication();
        CartFlowTest.leaveCart(app, "1001,1002,1003,1004,2001,2002,3001");
        AddCartRequest add = new AddCartRequest(app, "1003.1,1004.1");
        StandIn.run(add, add::asyncRequest);
        org.robolectric.android.controller.ActivityController<MonkeyCartActivity> cart =
                StandIn.whileSending(app, () -> Robolectric.buildActivity(MonkeyCartActivity.class).setup());
        try {
            android.widget.TextView settle = cart.get().findViewById(R.id.cart_balance_tv);
            android.widget.TextView total = cart.get().findViewById(R.id.cart_price_total_tv);
            android.widget.TextView discount = cart.get().findViewById(R.id.cart_price_discount_tv);
            StandIn.waitFor(() -> "Cart settle: 2".equals(settle.getText().toString()));
            RecyclerView lines = cart.get().findViewById(R.id.main_cart_rv);
            // with the discount detail on, the total is what is left of the lines at their original price (150.00 +
            // 45.50) once their prices and the tea and coffee week's step (21.00 + the 100 step's 20.00) come off
            assertEquals("154.50", total.getText().toString());
            assertEquals("41.00", discount.getText().toString());
            StandIn.answered(app, reach(cart.get(), lines, "Espresso beans 1 kg", R.id.add_count_tv)::performClick);
            StandIn.waitFor(() -> "Cart settle: 3".equals(settle.getText().toString()));
            // two espresso beans: 345.50; 303.50 at their price reaches the 200 step: 42.00 + 50.00 off
            assertEquals("253.50", total.getText().toString());
            assertEquals("92.00", discount.getText().toString());
            assertEquals("2", ((EditText) reach(cart.get(), lines, "Espresso beans 1 kg", R.id.product_count_et)).getText().toString());

            StandIn.answered(app, reach(cart.get(), lines, "Espresso beans 1 kg", R.id.min_count_tv)::performClick);
            StandIn.waitFor(() -> "Cart settle: 2".equals(settle.getText().toString()));
            assertEquals("1", ((EditText) reach(cart.get(), lines, "Espresso beans 1 kg", R.id.product_count_et)).getText().toString());
            assertEquals("154.50", total.getText().toString());
            assertEquals("41.00", discount.getText().toString());
        } finally {
            cart.pause().stop().destroy();
            CartFlowTest.leaveCart(app, "1003,1004");
        }
    }

    /** The view of the cart line that shows the text, the list scrolled as a finger scrolls it until the view shows in it. */
    static View reach(Activity screen, RecyclerView lines, String text, int id) {
        int[] list = new int[2];
        int[] at = new int[2];
        for (int step = 0; step < 30; step++) {
            CartFlowTest.draw(screen);
            lines.getLocationInWindow(list);
            for (int i = 0; i < lines.getChildCount(); i++) {
                View view = lines.getChildAt(i).findViewById(id);
                if (view != null && StandIn.texts(lines.getChildAt(i)).contains(text) && CartFlowTest.onScreen(view)) {
                    view.getLocationInWindow(at);
                    if (at[1] >= list[1] && at[1] + view.getHeight() <= list[1] + lines.getHeight()) {
                        return view;
                    }
                }
            }
            lines.scrollBy(0, 100);
        }
        throw new AssertionError(text + " not reached: " + StandIn.texts(lines));
    }
}

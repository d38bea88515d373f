/*
 * Drives three finding flows under Robolectric, each starting the apistub API server first: the
 * search tab's category popup and hot words, a coupon's product list and its filter page round
 * trip, and barcode scans of ISBNs that end on a product page or a tip. Three view helpers serve
 * the tests. showing walks the view tree for a shown TextView with exact text, tapRow climbs from
 * that view to the row's clickable view, and started reads the next launched intent from the
 * activity or else the application. scanIsbn feeds a frame built by frameOf to the capture
 * fragment's camera, and the camera exists only after surfaceCreated has run.
 */
package com.dangdang.buy2.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.cart.CartFlowTest;
import com.dangdang.buy2.start.StandIn;
import com.dangdang.model.MyCoupon;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Finding products: the search tab's hot words, a coupon's products with their filter page, and a scanned ISBN's books. */
@RunWith(RobolectricTestRunner.class)
public class SearchFilterJobsTest {

    /** The view under root that shows text, else null. */
    private static View showing(View root, String text) {
        // The search is depth-first and pre-order. A TextView matches only when it is shown and
        // its text is exactly equal, so hidden views with the same text are skipped.
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        // The loop condition doubles as the ViewGroup check, so a leaf that does not match falls
        // through to null. The first match in child order wins.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = showing(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The activity that the screen started last, resolved as the app's manifest resolves it. */
    private static String started(Activity screen) {
        // Some screens start the next activity through the application context instead of the
        // activity, so the activity's queue is read first and the application's second. Each get
        // removes the intent it returns.
        Intent next = shadowOf(screen).getNextStartedActivity();
        if (next == null) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull(next);
        // Resolving through the package manager turns an implicit intent, such as a router scheme,
        // into the activity class the manifest maps it to.
        return RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(next, 0).activityInfo.name;
    }

    /** Taps the row of the list that shows text, where its click listener sits. */
    private static void tapRow(androidx.recyclerview.widget.RecyclerView list, String text) {
        // Only rows that are currently laid out as children are searched, so the list must be
        // measured and laid out first. A missing row fails with all of the list's texts in the
        // message.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (StandIn.texts(row).contains(text)) {
                View tap = showing(row, text);
                // The listener may sit on the text itself or on any ancestor up to the row.
                // Climbing stops at the row, and the assertion fails if none of them has one.
                while (!tap.hasOnClickListeners() && tap != row) {
                    tap = (View) tap.getParent();
                }
                assertTrue(tap.hasOnClickListeners());
                tap.performClick();
                return;
            }
        }
        throw new AssertionError(text + " not in " + StandIn.texts(list));
    }

    /**
     * The search tab (opened by class, as the tab host does): its category picker's "Food and drink" shows the hot words
     * of that category, the best sellers' names first; a tapped word searches it in that category's product list.
     */
    @Test
    public void searchTabsCategoryShowsItsHotWordsAndATappedOneSearches() throws Exception {
        apistub.ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        SearchActivity search = StandIn.whileSending(app, () -> Robolectric.buildActivity(SearchActivity.class,
                new Intent(app, SearchActivity.class)).setup().get());
        // The all-categories button opens the category popup, which is taken as the application's
        // latest PopupWindow.
        StandIn.answered(app, search.findViewById(R.id.tv_search_all)::performClick);
        android.widget.PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        androidx.recyclerview.widget.RecyclerView categories = popup.getContentView().findViewById(R.id.rcv_search_category_popup);
        // No window pass lays out the popup's list, so it is measured at exactly 1080 wide and at
        // most 1920 tall, then laid out at its measured height before tapRow reads its children.
        categories.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        categories.layout(0, 0, 1080, categories.getMeasuredHeight());
        // The label is matched exactly as the row displays it, which is not the full category name
        // used in the description above.
        StandIn.answered(app, () -> tapRow(categories, "Food..."));
        CartFlowTest.draw(search);
        View hot = search.findViewById(R.id.hot_search_container);
        List<String> words = new java.util.ArrayList<>(StandIn.texts(hot));
        // Empty TextViews in the hot container are dropped, so the comparison covers only the
        // words, best sellers first.
        words.removeIf(String::isEmpty);
        assertEquals("[Drip coffee bags, Green tea 250 g, Espresso beans 1 kg, Black tea gift box]", words.toString());
        View word = showing(hot, "Green tea 250 g");
        assertTrue(CartFlowTest.onScreen(word));
        word.performClick();
        // The tap starts the product list from the activity itself, carrying the tapped word as
        // keyword and the picked category's id 02 as cid.
        Intent list = shadowOf(search).getNextStartedActivity();
        assertNotNull(list);
        assertEquals(NewProductListActivity.class.getName(), app.getPackageManager().resolveActivity(list, 0).activityInfo.name);
        assertEquals("Green tea 250 g", list.getStringExtra("keyword"));
        assertEquals("02", list.getStringExtra("cid"));
    }

    /**
     * A shop coupon's products (CouponProductActivity, as my coupons open it for the tea house's coupon): its filter
     * buttons; "Brand" opens the filter page with the shops that sell them, and the one picked there names the button
     * and lists that shop's products.
     */
    @Test
    public void couponProductsTakeTheShopPickedOnTheFilterPage() throws Exception {
        apistub.ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        MyCoupon coupon = new MyCoupon();
        coupon.apply_id = "C20";
        coupon.medium_scope_id = "10";
        // The coupon goes in whole under my_coupon, with its apply id also split out as APPLY_ID.
        // activitySerialNum keeps whatever default MyCoupon gives it.
        Intent intent = new Intent(app, CouponProductActivity.class).putExtra("APPLY_ID", coupon.apply_id)
                .putExtra("activity_id", coupon.activitySerialNum).putExtra("from_my_coupon", true).putExtra("my_coupon", coupon);
        CouponProductActivity products = StandIn.whileSending(app, () -> Robolectric.buildActivity(CouponProductActivity.class, intent).setup().get());
        CartFlowTest.draw(products);
        View filters = products.findViewById(R.id.filter);
        // Before any pick the bar shows its two buttons in this order, and the list holds two
        // products.
        assertEquals("[Category, Brand]", StandIn.texts(filters).toString());
        assertEquals(2, products.productAdapter.getItemCount());
        View brand = showing(filters, "Brand");
        assertTrue(CartFlowTest.onScreen(brand));
        brand.performClick();
        // Brand starts the filter page for a result, so the request is read from the for-result
        // queue. The same intent is handed back later as the request being answered.
        Intent asked = shadowOf(products).getNextStartedActivityForResult().intent;
        assertEquals(FilterActivity.class.getName(), asked.getComponent().getClassName());

        // The page is built from the very intent the list asked with, so it sees the same extras.
        FilterActivity page = StandIn.whileSending(app, () -> Robolectric.buildActivity(FilterActivity.class, asked).setup().get());
        // Shop names arrive with an answer, so the test waits for the name to appear in the window
        // before searching for it.
        StandIn.waitFor(() -> StandIn.texts(page.getWindow().getDecorView()).contains("Green Leaf Tea House"));
        java.util.ArrayList<View> shop = new java.util.ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches text that contains the query, ignoring case. The first hit
        // is taken as the shop entry.
        page.getWindow().getDecorView().findViewsWithText(shop, "Green Leaf Tea House", View.FIND_VIEWS_WITH_TEXT);
        shop.get(0).performClick();
        page.findViewById(R.id.rl_sure).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        // Separately built activities do not pass results to each other, so the page's result code
        // and intent are delivered by hand to the list's pending request.
        StandIn.answered(app, () -> shadowOf(products).receiveResult(asked, Activity.RESULT_OK, shadowOf(page).getResultIntent()));
        // After the pick, the Brand button carries the shop's name, and the list still holds two
        // products.
        assertEquals("[Category, Green Leaf Tea House]", StandIn.texts(filters).toString());
        assertEquals(2, products.productAdapter.getItemCount());
    }

    /** A camera frame (YUV, grey background) that shows the code in its middle. */
    private static byte[] frameOf(com.google.zxing.common.BitMatrix code, int width, int height) {
        // The frame is a 4:2:0 layout: width*height luma bytes, then half as many chroma bytes.
        // For 320x240 that is 76800 + 38400 = 115200 bytes.
        byte[] frame = new byte[width * height * 3 / 2];
        // Luma is set to its maximum of 255 and chroma to a neutral 128, giving an even background
        // with no colour.
        java.util.Arrays.fill(frame, (byte) 255);
        java.util.Arrays.fill(frame, width * height, frame.length, (byte) 128);
        // The code is centred. A 285x100 matrix in a 320x240 frame starts at left 17 and top 70,
        // with integer division dropping the half pixel.
        int left = (width - code.getWidth()) / 2;
        int top = (height - code.getHeight()) / 2;
        for (int y = 0; y < code.getHeight(); y++) {
            for (int x = 0; x < code.getWidth(); x++) {
                if (code.get(x, y)) {
                    // Each set module becomes luma 0, a black bar, and only the luma plane is
                    // written. The code must fit inside the frame for these indices to stay in
                    // range.
                    frame[(top + y) * width + left + x] = 0;
                }
            }
        }
        return frame;
    }

    /** The barcode scan (barcodescan://) with its camera open and seeing the ISBN barcode of isbn: the screen it starts. */
    private static Intent scanIsbn(String isbn) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Camera and storage permissions are granted up front so the scan screen goes straight to
        // the camera.
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // the phone is on silent, so the scan does not beep
        ((android.media.AudioManager) app.getSystemService(android.content.Context.AUDIO_SERVICE))
                .setRingerMode(android.media.AudioManager.RINGER_MODE_SILENT);
        com.dangdang.business.activity.PhotoShopActivity scan = CartFlowTest.open("barcodescan://", com.dangdang.business.activity.PhotoShopActivity.class);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        android.view.SurfaceView surface = scan.findViewById(com.dangdang.business.R.id.surface);
        // Robolectric does not create the surface on its own. Calling each registered callback's
        // surfaceCreated is what lets the capture fragment open its camera and set up the handler
        // checked below.
        for (android.view.SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(surface.getHolder());
        }
        com.dangdang.business.fragment.CaptureFragment capture = (com.dangdang.business.fragment.CaptureFragment) scan.getSupportFragmentManager()
                .getFragments().stream().filter(f -> f instanceof com.dangdang.business.fragment.CaptureFragment).findFirst().orElse(null);
        android.hardware.Camera camera = capture.getCameraManager().getCamera();
        android.hardware.Camera.Parameters parameters = camera.getParameters();
        // The preview size is set to the same 320x240 that frameOf builds, so the frame's bytes
        // are read at the right dimensions.
        parameters.setPreviewSize(320, 240);
        camera.setParameters(parameters);
        assertNotNull(capture.getHandler());
        // EAN13Writer encodes the 13-digit ISBN as a 285x100 matrix, which fits inside the frame.
        shadowOf(camera).invokePreviewCallback(frameOf(new com.google.zxing.oned.EAN13Writer()
                .encode(isbn, com.google.zxing.BarcodeFormat.EAN_13, 285, 100), 320, 240));
        // Each poll idles the main looper so that posted work runs, until either the screen or the
        // application has a started intent. peek leaves that intent queued for the get below.
        StandIn.waitFor(() -> {
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            return shadowOf(scan).peekNextStartedActivity() != null || shadowOf(app).peekNextStartedActivity() != null;
        });
        Intent next = shadowOf(scan).getNextStartedActivity();
        return next != null ? next : shadowOf(app).getNextStartedActivity();
    }

    /**
     * The barcode scan of a book's ISBN lists the books of that ISBN (product_base_list://): the one book found opens
     * its product page; an ISBN the shop has no book of opens the not-found tip.
     */
    @Test
    public void scannedIsbnOpensItsBookOrTheNotFoundTip() throws Exception {
        apistub.ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        Intent list = scanIsbn("9787500000013");
        assertEquals(ActivityBaseProductList.class.getName(), app.getPackageManager().resolveActivity(list, 0).activityInfo.name);
        // Making the intent explicit lets Robolectric build the list from it with all its extras.
        list.setClassName(app, ActivityBaseProductList.class.getName());
        ActivityBaseProductList books = StandIn.whileSending(app, () -> Robolectric.buildActivity(ActivityBaseProductList.class, list).setup().get());
        // With one book found, the list starts the product page and finishes itself. The book's id
        // 2001 is looked for in the extras' text form.
        Intent product = shadowOf(books).getNextStartedActivity();
        product = product != null ? product : shadowOf(app).getNextStartedActivity();
        assertEquals("com.dangdang.business.product.activity.MagicProductActivity", app.getPackageManager().resolveActivity(product, 0).activityInfo.name);
        assertTrue(product.toString(), String.valueOf(product.getExtras()).contains("2001"));
        assertTrue(books.isFinishing());

        // For an ISBN with no book, the list starts TipActivity and finishes.
        Intent none = scanIsbn("9787500000099");
        none.setClassName(app, ActivityBaseProductList.class.getName());
        ActivityBaseProductList nothing = StandIn.whileSending(app, () -> Robolectric.buildActivity(ActivityBaseProductList.class, none).setup().get());
        assertEquals(TipActivity.class.getName(), started(nothing));
        assertTrue(nothing.isFinishing());
    }
}

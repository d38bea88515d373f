package com.dangdang.buy2.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.dangdang.buy2.R;
import com.dangdang.buy2.start.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * Screens of buy2/activities (A-M) that no link or other screen opens, started by their explicit intent with the
 * extras their code reads, with the API stand-in up.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivitiesAmJobs7Test {

    private static <T extends android.app.Activity> T open(Class<T> screen, Intent intent) throws InterruptedException {
        apistub.ApiServer.start();
        intent.setClass(RuntimeEnvironment.getApplication(), screen);
        return StandIn.whileSending(RuntimeEnvironment.getApplication(), () -> Robolectric.buildActivity(screen, intent).setup().get());
    }

    /**
     * The find page lists its CMS groups' entries, with the badge on the one that has unread news; a tapped entry opens
     * its link.
     */
    @Test
    public void findPageListsItsEntriesAndOpensATappedOne() throws Exception {
        ActivityFind find = open(ActivityFind.class, new Intent());
        LinearLayout container = find.findViewById(R.id.cms_container);
        StandIn.waitFor(() -> container.getChildCount() > 0);
        List<String> texts = StandIn.texts(container);
        assertEquals(List.of("Book club", "Top sellers", "Shake", "9.9 deals"), texts);
        assertEquals(View.VISIBLE, container.getChildAt(0).findViewById(R.id.index_img).getVisibility());
        assertEquals(View.GONE, container.getChildAt(4).findViewById(R.id.index_img).getVisibility());
        container.getChildAt(4).performClick();
        assertTrue(shadowOf(find).getNextStartedActivity().getDataString().contains("shake"));
    }

    /**
     * A brand of the worth-buying page (worthbrand://, with the extras BrandView gives it) shows its first page of
     * products, its categories and its coupon button, which opens the brand's coupon list.
     */
    @Test
    public void worthBrandPageShowsItsProductsAndOpensItsCoupons() throws Exception {
        apistub.ApiServer.start();
        android.app.Application app = RuntimeEnvironment.getApplication();
        android.app.Activity from = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putString("brand_name", "Tea House");
        bundle.putString("path_name", "tea-house");
        com.dangdang.core.controller.UrlDispatcher.getInstance().route(from, "worthbrand://").setFloorId(1824).navigate(bundle, "tab=");
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(BrandDetailActivity.class.getName(), app.getPackageManager().resolveActivity(started, 0).activityInfo.name);
        started.setClassName(app, BrandDetailActivity.class.getName());
        BrandDetailActivity brand = open(BrandDetailActivity.class, started);
        StandIn.waitFor(() -> brand.items.size() == 2);
        assertEquals("Tea House", brand.getTitleTextView().getText().toString());
        assertEquals("Green tea 250 g", brand.items.get(0).title);
        assertEquals(2, brand.pageCount);
        assertEquals(2, brand.categories.size());
        assertEquals(View.VISIBLE, brand.couponButton.getVisibility());

        brand.couponButton.performClick();
        Intent coupons = shadowOf(brand).getNextStartedActivity();
        BrandCouponActivity page = open(BrandCouponActivity.class, coupons);
        StandIn.waitFor(() -> page.couponAdapter.getItemCount() == 2);
        com.dangdang.model.MyCoupon first = page.couponAdapter.getItem(0);
        assertEquals("C20", first.apply_id);
        assertEquals("20.00", first.face_value);
        assertEquals("20 off tea over 100", first.remark);
        assertEquals(2, first.activityUserRecNum);
    }

    /** The also-bought page shows the products the product page's request gave it; a tap opens the product's page. */
    @Test
    public void alsoBoughtPageShowsItsProductsAndOpensOne() throws Exception {
        com.dangdang.request.GuessLikeLoader loader = new com.dangdang.request.GuessLikeLoader(RuntimeEnvironment.getApplication(), "1001");
        StandIn.run(loader, loader::asyncRequest);
        assertTrue(loader.getProducts().size() > 0);
        com.dangdang.model.Product.AlsoBuy alsoBuy = new com.dangdang.model.Product.AlsoBuy();
        alsoBuy.setAlso_buys(loader.getProducts());
        AlsoBuyActivity page = open(AlsoBuyActivity.class, new Intent().putExtra("pid", "1001").putExtra("ALSOBUY", alsoBuy));
        android.widget.GridView grid = page.findViewById(R.id.alsobuy_list);
        assertEquals(loader.getProducts().size(), grid.getAdapter().getCount());
        com.dangdang.model.BaseProductInfo first = (com.dangdang.model.BaseProductInfo) grid.getAdapter().getItem(0);
        grid.performItemClick(null, 0, 0);
        Intent product = shadowOf(page).getNextStartedActivity();
        android.content.pm.ResolveInfo resolved = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(product, 0);
        assertEquals("com.dangdang.business.product.activity.MagicProductActivity", resolved.activityInfo.name);
        assertTrue(product.toUri(0), product.toUri(0).contains(first.id));
    }

    /** The lottery coupon page takes its page's name as title and loads the lottery's H5 page for the lottery id. */
    @Test
    public void h5CouponPageLoadsTheLotteryPage() throws Exception {
        ActivityH5GetCoupon page = open(ActivityH5GetCoupon.class, new Intent().putExtra("pid", "7301").putExtra("lottery_id", "12"));
        StandIn.waitFor(() -> shadowOf(page.webView).getLastLoadedUrl() != null);
        assertEquals("Spring lucky draw", page.getTitleTextView().getText().toString());
        assertTrue(shadowOf(page.webView).getLastLoadedUrl(), shadowOf(page.webView).getLastLoadedUrl().startsWith("https://localhost/h5/lottery?lottery_id=12&"));
    }

    /**
     * The bought-together page shows the product it is given with the count and sum of the products chosen on the
     * product page; its back button, no tick changed, hands that choice back.
     */
    @Test
    public void boughtTogetherPageShowsTheProductAndHandsBackTheChoice() throws Exception {
        com.dangdang.model.Product product = new com.dangdang.model.Product();
        product.id = "1001";
        product.name = "Green tea 250 g";
        product.sale_price = "12.50";
        product.original_price = "15.00";
        product.full_star = 4;
        product.has_half_star = true;
        ActivityProductTogether page = open(ActivityProductTogether.class, new Intent().putExtra("product", product)
                .putExtra("pids", new String[]{"1001", "1002"}).putExtra("allprice", "30.00"));
        List<String> texts = StandIn.texts(page.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(List.of("Bought together", "Green tea 250 g", "¥12.50",
                "2 chosen", "List price ¥15.00", "Sum: ¥30.00")));
        assertEquals(4.5f, ((android.widget.RatingBar) page.findViewById(R.id.sp_point)).getRating(), 0.01f);

        page.findViewById(R.id.normal_title_back).performClick();
        assertTrue(page.isFinishing());
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(page).getResultCode());
        Intent chosen = shadowOf(page).getResultIntent();
        assertEquals(List.of("1001", "1002"), List.of(chosen.getStringArrayExtra("pids")));
        assertEquals("30.00", chosen.getStringExtra("allprice"));
    }

    /**
     * The address page shows a saved address read-only; its edit button unlocks the form, whose save refuses an empty
     * name and sends the change onto that address; its delete button, confirmed, deletes it. Each closes the page
     * with RESULT_OK.
     */
    @Test
    public void addressPageSavesAndDeletesTheAddress() throws Exception {
        com.dangdang.buy2.cart.CartFlowTest.signIn("alice", "secret1");
        android.app.Application app = RuntimeEnvironment.getApplication();
        com.dangdang.request.AddressSaveRequest add = new com.dangdang.request.AddressSaveRequest(app, "111", "1",
                "1110101", "3 Tea Lane 7", "Alice Lee", "100000", "13800000001", "");
        boolean[] added = {false};
        add.asyncEncryptRequest(() -> added[0] = true);
        StandIn.waitFor(() -> added[0]);
        com.dangdang.model.Address address = savedAddress("3 Tea Lane 7");

        DeliveryAppendActivity page = open(DeliveryAppendActivity.class, new Intent().putExtra("ADDRESS", address));
        android.widget.EditText name = page.findViewById(R.id.delivery_name);
        assertEquals("Alice Lee", name.getText().toString());
        assertEquals("3 Tea Lane 7", ((android.widget.EditText) page.findViewById(R.id.delivery_street)).getText().toString());
        assertTrue(!name.isEnabled());
        page.findViewById(R.id.update_delivery).performClick();
        assertTrue(name.isEnabled());
        name.setText("");
        page.getTitleOperate(false).performClick();
        assertEquals(page.getString(R.string.add_sit_tip), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(!page.isFinishing());
        name.setText("Alice Park");
        page.getTitleOperate(false).performClick();
        StandIn.waitFor(page::isFinishing);
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(page).getResultCode());
        com.dangdang.model.Address saved = savedAddress("3 Tea Lane 7");
        assertEquals(address.id, saved.id);
        assertEquals("Alice Park", saved.name);

        DeliveryAppendActivity again = open(DeliveryAppendActivity.class, new Intent().putExtra("ADDRESS", saved));
        again.findViewById(R.id.delete_delivery).performClick();
        android.app.AlertDialog confirm = (android.app.AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        StandIn.waitFor(again::isFinishing);
        assertEquals(null, savedAddress("3 Tea Lane 7"));
    }

    /** The signed-in user's address at detail, as the app's address list request reads it (null when it has none). */
    private static com.dangdang.model.Address savedAddress(String detail) throws InterruptedException {
        com.dangdang.request.AddressListRequest list = new com.dangdang.request.AddressListRequest(RuntimeEnvironment.getApplication());
        StandIn.run(list, list::asyncRequest);
        for (com.dangdang.model.Address a : list.getAddresses()) {
            if (a.detail_address.equals(detail)) {
                return a;
            }
        }
        return null;
    }
}

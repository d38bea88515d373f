package com.dangdang.buy2.cart;

import static com.dangdang.buy2.cart.CartFlowTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.activities.SimilarProductActivity;
import com.dangdang.buy2.collect.DDProductCollectActivity;
import com.dangdang.buy2.start.StandIn;
import com.dangdang.helper.DeepLinkUrls;
import com.dangdang.request.AddCartRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

/** The cart tab's lines: moved to the wish list, their promotion picked, and the similar products a sold-out line leads to. */
@RunWith(RobolectricTestRunner.class)
public class CartLineJobsTest {

    /** Bob's cart with the espresso beans and the drip coffee bags, opened as the cart tab. */
    private static ActivityController<MonkeyCartActivity> cartOfTwo(Application app) throws Exception {
        return cartOf(app, "1003.1,1004.1");
    }

    /** Bob's cart with the products (id.count,...) of lines, two of them, opened as the cart tab. */
    private static ActivityController<MonkeyCartActivity> cartOf(Application app, String lines) throws Exception {
        CartFlowTest.signIn("bob", "secret2");
        CartFlowTest.leaveCart(app, "1001,1002,1003,1004,2001,2002,3001");
        AddCartRequest add = new AddCartRequest(app, lines);
        StandIn.run(add, add::asyncRequest);
        ActivityController<MonkeyCartActivity> cart = StandIn.whileSending(app, () -> Robolectric.buildActivity(MonkeyCartActivity.class).setup());
        TextView settle = cart.get().findViewById(R.id.cart_balance_tv);
        StandIn.waitFor(() -> "Cart settle: 2".equals(settle.getText().toString()));
        return cart;
    }

    /** The product names that the signed-in user's product collection (the wish list) shows. */
    private static List<String> wishList(Application app) throws Exception {
        DDProductCollectActivity list = StandIn.whileSending(app, () -> Robolectric.buildActivity(DDProductCollectActivity.class,
                new Intent(app, DDProductCollectActivity.class)).setup().get());
        RecyclerView rows = list.findViewById(R.id.rcy_collect_list);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 4000);
        return StandIn.texts(rows);
    }

    /**
     * The cart in edit mode: "move to favourites" with no line ticked does nothing; with the espresso beans ticked it
     * takes them out of the cart, which keeps the drip coffee bags, and the wish list shows them.
     */
    @Test
    public void editModeMovesTheTickedLineToTheWishList() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<MonkeyCartActivity> cart = cartOfTwo(app);
        try {
            cart.get().findViewById(R.id.cart_edit_tv).performClick();
            View collect = cart.get().findViewById(R.id.cart_collect_tv);
            CartFlowTest.draw(cart.get());
            assertTrue(CartFlowTest.onScreen(collect));
            RecyclerView lines = cart.get().findViewById(R.id.main_cart_rv);
            collect.performClick();
            ShadowLooper.idleMainLooper();
            CartFlow9Test.reach(cart.get(), lines, "Espresso beans 1 kg", R.id.product_check_view).performClick();
            StandIn.answered(app, collect::performClick);
            StandIn.waitFor(() -> {
                CartFlowTest.draw(cart.get());
                return !StandIn.texts(lines).contains("Espresso beans 1 kg");
            });
            CartFlow9Test.reach(cart.get(), lines, "Drip coffee bags", R.id.product_check_view);
        } finally {
            cart.pause().stop().destroy();
            CartFlowTest.leaveCart(app, "1003,1004");
        }
        List<String> wished = wishList(app);
        assertTrue(wished.toString(), wished.contains("Espresso beans 1 kg"));
    }

    /**
     * The batch clean layer (edit mode's delete) starts with the lines the cart has ticked: with the drip coffee bags
     * unticked in the cart, its "favourites" moves the espresso beans alone, which leave the layer and show in the
     * wish list.
     */
    @Test
    public void batchCleanMovesTheTickedProductsToTheWishList() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<MonkeyCartActivity> cart = cartOfTwo(app);
        try {
            RecyclerView lines = cart.get().findViewById(R.id.main_cart_rv);
            TextView settle = cart.get().findViewById(R.id.cart_balance_tv);
            StandIn.answered(app, CartFlow9Test.reach(cart.get(), lines, "Drip coffee bags", R.id.product_check_view)::performClick);
            StandIn.waitFor(() -> "Cart settle: 1".equals(settle.getText().toString()));
            cart.get().findViewById(R.id.cart_edit_tv).performClick();
            cart.get().findViewById(R.id.cart_delete_tv).performClick();
            ShadowLooper.idleMainLooper();
            androidx.fragment.app.Fragment layer = cart.get().getSupportFragmentManager().findFragmentByTag("cart_batch_clean");
            TextView desc = layer.getView().findViewById(R.id.desc_tv);
            assertEquals("Cart clean page desc: 2", desc.getText().toString());
            View collect = layer.getView().findViewById(R.id.collect_tv);
            CartFlowTest.draw(cart.get());
            assertTrue(CartFlowTest.onScreen(collect));
            StandIn.answered(app, collect::performClick);
            StandIn.waitFor(() -> "Cart clean page desc: 1".equals(desc.getText().toString()));
        } finally {
            cart.pause().stop().destroy();
            CartFlowTest.leaveCart(app, "1003,1004");
        }
        List<String> wished = wishList(app);
        assertTrue(wished.toString(), wished.contains("Espresso beans 1 kg"));
        assertFalse(wished.toString(), wished.contains("Drip coffee bags"));
    }

    /**
     * A sold-out cart line's "similar" link (as the line builds it) opens the similar products page: the line's product
     * on top, then the other coffee first and the products of the other categories of its top category after it.
     */
    @Test
    public void soldOutLinesSimilarLinkListsTheProductsOfItsCategory() throws Exception {
        apistub.ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        String link = DeepLinkUrls.buildCartProductUrl("1003", "Espresso beans 1 kg", "", "129.00", "cart");
        SimilarProductActivity similar = StandIn.whileSending(app, () -> open(link, SimilarProductActivity.class));
        RecyclerView rows = similar.findViewById(R.id.rv_similar_list);
        StandIn.waitFor(() -> rows.getAdapter().getItemCount() > 1);
        CartFlowTest.draw(similar);
        List<String> shown = StandIn.texts(rows);
        // the line's product on top, under the name the router hands on (it lowercases links)
        assertEquals("espresso beans 1 kg", shown.get(0));
        int coffee = shown.indexOf("Drip coffee bags");
        int tea = shown.indexOf("Green tea 250 g");
        assertTrue(shown.toString(), coffee > 0 && tea > coffee);
    }

    /** The cart's promotion layer, opened by the line's "change promotion": its rows' names and descriptions, and the ticked one's name. */
    private static String promotionLayer(ActivityController<MonkeyCartActivity> cart, RecyclerView lines) throws Exception {
        CartFlow9Test.reach(cart.get(), lines, "Black tea gift box", R.id.product_change_promotion_tv).performClick();
        ShadowLooper.idleMainLooper();
        androidx.fragment.app.Fragment layer = cart.get().getSupportFragmentManager().findFragmentByTag("cart_promotion_list");
        RecyclerView rows = layer.getView().findViewById(R.id.promotion_list_rv);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, 1080, rows.getMeasuredHeight());
        String ticked = "";
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (((android.widget.CheckBox) rows.getChildAt(i).findViewById(R.id.promotion_chb)).isChecked()) {
                ticked = ((TextView) rows.getChildAt(i).findViewById(R.id.promotion_tag_tv)).getText().toString();
            }
        }
        List<String> shown = new java.util.ArrayList<>(StandIn.texts(rows));
        shown.removeIf(String::isEmpty);
        return shown + " ticked " + ticked;
    }

    /**
     * A line whose product two promotions hold (the black tea gift box) offers to change its promotion: the layer lists
     * both, the first ticked; the other one tapped is the line's promotion, ticked when the layer opens again.
     */
    @Test
    public void lineTakesThePromotionPickedOnItsLayer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<MonkeyCartActivity> cart = cartOf(app, "1002.1,1004.1");
        try {
            RecyclerView lines = cart.get().findViewById(R.id.main_cart_rv);
            assertEquals("[Tea and coffee week, 100 off 20, 200 off 50, Gift box days, 50 off 8] ticked Tea and coffee week",
                    promotionLayer(cart, lines));
            androidx.fragment.app.Fragment layer = cart.get().getSupportFragmentManager().findFragmentByTag("cart_promotion_list");
            RecyclerView rows = layer.getView().findViewById(R.id.promotion_list_rv);
            StandIn.answered(app, rows.getChildAt(1)::performClick);
            // the layer stays, the tapped one ticked; the user closes it (back), and opens it again
            StandIn.whileSending(app, () -> {
                ((androidx.fragment.app.DialogFragment) layer).getDialog().cancel();
                ShadowLooper.idleMainLooper();
                return layer;
            });
            assertFalse(layer.isAdded());
            assertEquals("[Tea and coffee week, 100 off 20, 200 off 50, Gift box days, 50 off 8] ticked Gift box days",
                    promotionLayer(cart, lines));
        } finally {
            cart.pause().stop().destroy();
            CartFlowTest.leaveCart(app, "1002,1004");
        }
    }
}

package com.dangdang.buy2.agilemydang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.activities.MyDDActivity;
import com.dangdang.buy2.cart.CartFlowTest;
import com.dangdang.buy2.agilemydang.main.AgileCardEditingActivity;
import com.dangdang.buy2.agilemydang.floor.PinTuanListRequest;
import com.dangdang.buy2.agilemydang.main.AgileCollectionsActivity;
import com.dangdang.buy2.legend.filter.LegendFilterActivity;
import com.dangdang.buy2.legend.filter2.SearchParams;
import com.dangdang.buy2.legendfunny.data.ProductModel;
import com.dangdang.buy2.legendfunny.main.FunnyLegendProductListActivity;
import com.dangdang.buy2.legendfunny.model.ProductListModel;
import com.dangdang.buy2.legendfunny.presenter.FunnyLegendPresenter;
import com.dangdang.buy2.shop.ShopNewActivity;
import com.dangdang.buy2.shop.ShopPromotionActivity;
import com.dangdang.buy2.start.StandIn;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.util.DataHelper;
import com.dangdang.core.util.KvStore;
import com.dangdang.loginplug.activity.NewLoginActivity;
import com.dangdang.request.AddWishlistRequest2;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The user tab (MyDDActivity) shows the signed-in user's nickname from the API stand-in and its
 * order, coupon, shop, wish, service, promotion, mini-app and wallet floors and its red-envelope
 * icon, and a pull loads the floors again; its collections screen, opened by its
 * router link, lists the user's wish list and deletes from it; its card editing screen moves a card
 * into the shown group and saves the layout; the search filter panel (LegendFilterActivity) shows the
 * filter floors of the products that match and counts them again when an option is chosen; the
 * search product list (FunnyLegendProductListActivity) lists the products whose names hold its keyword;
 * the new shop page (ShopNewActivity) shows the shop's name, tabs, best sellers and bottom menu; the
 * shop's promotion page (ShopPromotionActivity) opens from its link.
 */
@RunWith(RobolectricTestRunner.class)
public class AgileMyddJobsTest {

    private static void signIn(Application app) throws Exception {
        apistub.ApiServer.start();
        NewLoginActivity login = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        login.findViewById(com.dangdang.loginplug.R.id.tv_check).performClick();
        ((EditText) login.findViewById(com.dangdang.loginplug.R.id.et_account)).setText("alice");
        ((EditText) login.findViewById(com.dangdang.loginplug.R.id.et_password)).setText("secret1");
        login.findViewById(com.dangdang.loginplug.R.id.btn_login).performClick();
        StandIn.signedIn(app);
    }

    /** Opens a link through the router and starts the screen its intent resolves to. */
    private static <T extends Activity> T open(Application app, String link, Class<T> screen) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        UrlDispatcher.getInstance().resolveAction(from, link).dispatch();
        Intent started = shadowOf(from).getNextStartedActivity();
        assertNotNull(started);
        ResolveInfo info = app.getPackageManager().resolveActivity(started, 0);
        assertEquals(screen.getName(), info.activityInfo.name);
        started.setClassName(app, info.activityInfo.name);
        return Robolectric.buildActivity(screen, started).setup().visible().get();
    }

    private static void texts(View view, java.util.List<String> out) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                texts(((android.view.ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /**
     * The new shop page (ShopNewActivity), opened by its router link for a shop that has one: the
     * show type keeps it, shop_main gives its name and tabs, and its home tab lists the shop's
     * best sellers (shop_search, by sales) below the slide of get_mixshop_data.
     */
    @Test
    public void newShopPageShowsTheShopsNameTabsAndBestSellers() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        apistub.ApiServer.start();
        ShopNewActivity shop = open(app, "shop_new://shop_id=102", ShopNewActivity.class);
        StandIn.waitFor(() -> StandIn.texts(shop.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("Morning Roasters", "Home", "Products")));
        // the best sellers' floor, below the tab floor (which lists the coffee tab's products as the data has them, and
        // stands above it on the screen or pushes it below, as the answers come): the home's list scrolled to it
        View[] bang = new View[1];
        StandIn.waitFor(() -> {
            RecyclerView home = shownList(shop.getWindow().getDecorView(), R.id.shop_recycler_view);
            bang[0] = home == null ? null : floorOnScreen(home, "本店热销榜", "Drip coffee bags", "Espresso beans 1 kg");
            return bang[0] != null;
        });
        // best sellers first: 510 sold before 210
        java.util.List<String> shown = StandIn.texts(bang[0]);
        assertTrue(shown.toString(), shown.indexOf("Drip coffee bags") < shown.indexOf("Espresso beans 1 kg"));
        // the bottom menu of shop/bottom-menu: its categories' menu, all products and the service
        StandIn.waitFor(() -> {
            shown.clear();
            texts(shop.findViewById(R.id.shop_bottom_layout), shown);
            return shown.equals(java.util.Arrays.asList("Introduction", "Categories", "All products", "Service"));
        });
        // the service entry is in the menu: the separate service button hides
        assertEquals(View.GONE, shop.findViewById(R.id.shop_custom_service).getVisibility());
        assertTrue(!shop.isFinishing());
    }

    /**
     * A shop's promotion page (ShopPromotionActivity): the app's shopactivity:// link becomes
     * shopactivity_new://, which opens it with the shop and activity ids; it asks the stand-in for the
     * shop's show type, keeps its list shown and closes from its back button.
     */
    @Test
    public void shopPromotionPageOpensFromItsLinkAndClosesFromBack() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the init answer's new-shop switch, which another test may have turned off
        KvStore.getInstance().putBoolean("is_new_shop", true);
        apistub.ApiServer.start();
        ShopPromotionActivity page = StandIn.whileSending(app,
                () -> open(app, "shopactivity://shop_id=102&activity_id=7", ShopPromotionActivity.class));
        assertEquals(1086, page.getPageID());
        assertEquals("shopid=102#activityid=7", page.getCurrentId());
        assertEquals("shopactivity://shop_id=102&activity_id=7", page.getIntent().getStringExtra("old_action"));
        assertEquals(View.VISIBLE, page.findViewById(R.id.shop_recycler_view).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.loading_error_layout).getVisibility());
        assertTrue(!page.isFinishing());
        page.findViewById(R.id.shop_back).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void userTabShowsTheSignedInUsersNicknameAndFloors() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        signIn(app);
        // on the wish list (adding is idempotent), for the wish floor
        AddWishlistRequest2 add = new AddWishlistRequest2(app, "1001");
        StandIn.run(add, add::asyncJsonRequest);
        MyDDActivity tab = Robolectric.buildActivity(MyDDActivity.class).setup().visible().get();
        java.util.List<String> shown = new java.util.ArrayList<>();
        StandIn.waitFor(() -> {
            shown.clear();
            texts(tab.getWindow().getDecorView(), shown);
            return shown.contains("Alice");
        });
        // the floors of floor-struct, then the order floor's own detail request with its entries
        StandIn.waitFor(() -> {
            // the floors follow the header, below the fold: each floor in turn
            RecyclerView floors = floorList(tab.getWindow().getDecorView());
            shown.clear();
            for (int i = 0; floors != null && i < floors.getAdapter().getItemCount(); i++) {
                floors.scrollToPosition(i);
                lay(floors);
                texts(tab.getWindow().getDecorView(), shown);
            }
            return shown.contains("To pay") && shown.contains("All orders");
        });
        // the red-envelope switch shows its icon to the signed-in user, with the icon's link
        View red = tab.findViewById(R.id.icon_red);
        StandIn.waitFor(() -> red.getVisibility() == View.VISIBLE && "coupon://".equals(red.getTag(Integer.MIN_VALUE)));
        // the order floor's group buys: none bought at a group price is an empty list, not an error
        PinTuanListRequest tuan = new PinTuanListRequest(app);
        StandIn.run(tuan, tuan::asyncJsonRequest);
        assertTrue(tuan.checkResponse() && tuan.pinTuanItems.isEmpty());
        // the coupon, shop, wish, service, promotion, mini-app and wallet floors' own detail requests:
        // the coupons on offer, the shops with two products, the user's wishes, the entries, the
        // user's account cash
        StandIn.waitFor(() -> {
            // each floor in turn: the list shows only those within its height
            RecyclerView floors = floorList(tab.getWindow().getDecorView());
            shown.clear();
            for (int i = 0; i < floors.getAdapter().getItemCount(); i++) {
                floors.scrollToPosition(i);
                lay(floors);
                texts(tab.getWindow().getDecorView(), shown);
            }
            return shown.contains("My coupons") && shown.contains("10 off orders over 99") && shown.contains("Orders over 100")
                    && shown.contains("Selected shops") && shown.contains("Green Leaf Tea House") && shown.contains("Morning Roasters")
                    && shown.contains("My wishes") && shown.contains("Green tea 250 g")
                    && shown.contains("My services") && shown.contains("Wish list") && shown.contains("Edit cards")
                    && shown.contains("Promotions") && shown.contains("Hundred-member group")
                    && shown.contains("Mini apps") && shown.contains("Coupon centre")
                    && shown.contains("My wallet") && shown.contains("Account cash");
        });

        // back at the top of the floors, a pull loads them again; the refresh header closes on the answer
        RecyclerView floors = floorList(tab.getWindow().getDecorView());
        floors.scrollToPosition(0);
        CartFlowTest.frames(100);
        PtrFrameLayout frame = tab.findViewById(R.id.agile_refresh_frame);
        assertTrue(StandIn.whileSending(app, () -> CartFlowTest.pull(floors, frame)));
        CartFlowTest.frames(2000);
        assertFalse(frame.isRefreshing());
    }

    /**
     * The user tab's cloud-reading floor offers the signed-in user its part-in cell; a tap on it takes part
     * (my-dang-dang/part-in), tells so, and the floor, loaded again, shows the user's e-books in its place.
     */
    @Test
    public void cloudReadingFloorsPartInShowsTheUsersEbooks() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        signIn(app);
        MyDDActivity tab = Robolectric.buildActivity(MyDDActivity.class).setup().visible().get();
        // the floor is the last: the floor list scrolled to it
        View[] floor = new View[1];
        StandIn.waitFor(() -> {
            RecyclerView floors = floorList(tab.getWindow().getDecorView());
            floor[0] = floors == null ? null : floorOnScreen(floors, "Cloud reading", "Join cloud reading");
            return floor[0] != null;
        });
        RecyclerView floors = floorList(tab.getWindow().getDecorView());
        View cell = (View) textView(floor[0], "Join cloud reading").getParent();
        assertTrue(cell.hasOnClickListeners() && cell.getWidth() > 0 && cell.getHeight() > 0);
        StandIn.answered(app, cell::performClick);
        String message = "You now take part in cloud reading";
        StandIn.waitFor(() -> {
            ShadowLooper.idleMainLooper();
            Activity tracked = com.dangdang.core.anydoor.AnyDoor.getInstance().getCurrentActivity();
            return StandIn.texts(tab.getWindow().getDecorView()).contains(message)
                    || tracked != null && StandIn.texts(tracked.getWindow().getDecorView()).contains(message)
                    || message.equals(ShadowToast.getTextOfLatestToast());
        });
        java.util.List<String> shown = new java.util.ArrayList<>();
        StandIn.waitFor(() -> {
            // the floor on the screen, whichever answer came last; its books, one a screen's width: its own list
            // scrolled from its start to its end
            floor[0] = floorOnScreen(floors, "Cloud reading");
            RecyclerView books = floor[0] == null ? null : floor[0].findViewById(R.id.rv_agile_mydd_ebook);
            shown.clear();
            if (books != null && books.isShown()) {
                books.scrollBy(-books.computeHorizontalScrollOffset(), 0);
                shown.addAll(StandIn.texts(books));
                while (books.canScrollHorizontally(1)) {
                    books.scrollBy(books.getWidth(), 0);
                    shown.addAll(StandIn.texts(books));
                }
            }
            return shown.containsAll(java.util.Arrays.asList("The Quiet Harbour", "Everyday Noodles cookbook"));
        });
        assertFalse(shown.contains("Join cloud reading"));
    }

    /**
     * The floor (a row of list) that shows texts, the first its title, whole on the phone's screen: the list scrolled to
     * it as a finger would, half its height at a time, and from its end back to its top; null until it shows.
     */
    private static View floorOnScreen(RecyclerView list, String... texts) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View floor = list.getChildAt(i);
            boolean whole = true;
            for (String text : texts) {
                View shown = CartFlowTest.shownText(floor, text);
                android.graphics.Rect seen = new android.graphics.Rect();
                whole &= shown != null && CartFlowTest.onScreen(shown) && shown.getGlobalVisibleRect(seen) && seen.height() == shown.getHeight();
            }
            if (whole) {
                return floor;
            }
        }
        if (list.canScrollVertically(1)) {
            list.scrollBy(0, list.getHeight() / 2);
        } else {
            list.scrollToPosition(0);
        }
        return null;
    }

    /** The list of the id that shows on the screen (the pages of a pager beside it hold lists of the same id). */
    private static RecyclerView shownList(View view, int id) {
        if (view instanceof RecyclerView && view.getId() == id && view.getGlobalVisibleRect(new android.graphics.Rect())) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = shownList(((android.view.ViewGroup) view).getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void wishListShowsTheUsersWishesAndDeletesOne() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        signIn(app);
        for (String id : new String[]{"1001", "1002"}) {
            AddWishlistRequest2 add = new AddWishlistRequest2(app, id);
            StandIn.run(add, add::asyncJsonRequest);
        }

        AgileCollectionsActivity screen = open(app, "myddcollections://", AgileCollectionsActivity.class);
        StandIn.waitFor(() -> {
            RecyclerView shown = screen.findViewById(R.id.product_collection_rv);
            return shown != null && shown.getAdapter() != null && shown.getAdapter().getItemCount() == 2;
        });
        RecyclerView list = screen.findViewById(R.id.product_collection_rv);
        ShadowLooper.idleMainLooper();
        lay(list);
        View first = list.getLayoutManager().findViewByPosition(0);
        assertNotNull(first);
        // newest first: the product added last heads the list
        assertEquals("Black tea gift box", ((TextView) first.findViewById(R.id.name_tv)).getText().toString());

        // the delete icon of the first row takes it off the wish list
        first.findViewById(R.id.delete_product_iv).performClick();
        StandIn.waitFor(() -> list.getAdapter().getItemCount() == 1);
    }

    private static RecyclerView floorList(View view) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = floorList(((android.view.ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void lay(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    private static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) list.getLayoutManager().findViewByPosition(position).findViewById(id)).getText().toString();
    }

    @Test
    public void cardEditingMovesACardIntoTheShownGroupAndSavesIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        signIn(app);
        AgileCardEditingActivity screen = open(app, "myddeditfloor://", AgileCardEditingActivity.class);
        RecyclerView list = screen.findViewById(R.id.cart_editing_rv);
        // header, two shown cards, header, two other cards
        StandIn.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 6);
        lay(list);
        assertEquals("Coupons", rowText(list, 4, R.id.card_name_tv));

        // the add mark of "Coupons" moves it to the end of the shown group
        list.getLayoutManager().findViewByPosition(4).findViewById(R.id.mark_iv).performClick();
        lay(list);
        assertEquals("Coupons", rowText(list, 3, R.id.card_name_tv));

        screen.findViewById(R.id.save_tv).performClick();
        StandIn.waitFor(screen::isFinishing);

        // opened again, the screen shows the saved layout: three shown cards, one other
        AgileCardEditingActivity again = open(app, "myddeditfloor://", AgileCardEditingActivity.class);
        RecyclerView list2 = again.findViewById(R.id.cart_editing_rv);
        StandIn.waitFor(() -> list2.getAdapter() != null && list2.getAdapter().getItemCount() == 6);
        lay(list2);
        assertEquals("Coupons", rowText(list2, 3, R.id.card_name_tv));
        assertEquals("Browsing history", rowText(list2, 5, R.id.card_name_tv));
    }

    private static TextView textView(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            TextView found = textView(((android.view.ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void filterPanelShowsTheFloorsAndCountsTheChosenShopsProducts() throws Exception {
        apistub.ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // the panel of a search for "e": the product list hands its search parameters over
        SearchParams search = new SearchParams();
        search.setKeyword("e");
        Intent intent = new Intent(app, LegendFilterActivity.class).putExtra("FILTER_DATA", SearchParams.toBundle(search));
        LegendFilterActivity screen = Robolectric.buildActivity(LegendFilterActivity.class, intent).setup().visible().get();
        RecyclerView floors = screen.findViewById(R.id.rcy);
        TextView sure = screen.findViewById(R.id.etv_sure);
        // the category, shop and price floors, and the count of the products that match
        StandIn.waitFor(() -> floors.getAdapter() != null && floors.getAdapter().getItemCount() == 3
                && sure.getText().toString().matches(".*\\((\\d+).*") && !sure.getText().toString().contains("(2"));
        lay(floors);
        TextView shop = textView(floors, "Green Leaf Tea House");
        assertNotNull(shop);
        // choosing the shop counts its products alone
        shop.performClick();
        StandIn.waitFor(() -> sure.getText().toString().contains("(2"));
    }

    @Test
    public void filterPanelToastsTheAnswersMessageWhenNothingMatches() throws Exception {
        apistub.ApiServer.start();
        SearchParams search = new SearchParams();
        search.setKeyword("zzz");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LegendFilterActivity.class)
                .putExtra("FILTER_DATA", SearchParams.toBundle(search));
        LegendFilterActivity screen = Robolectric.buildActivity(LegendFilterActivity.class, intent).setup().visible().get();
        TextView sure = screen.findViewById(R.id.etv_sure);
        // a count of 0 shows the answer's message, so that the user sees why nothing will match
        StandIn.waitFor(() -> sure.getText().toString().contains("(0"));
        // drawn by the toast layer over the screen, or over the activity it tracks (the first it saw in this JVM)
        String message = "No product matches these filters";
        StandIn.waitFor(() -> {
            ShadowLooper.idleMainLooper();
            Activity tracked = com.dangdang.core.anydoor.AnyDoor.getInstance().getCurrentActivity();
            return StandIn.texts(screen.getWindow().getDecorView()).contains(message)
                    || tracked != null && StandIn.texts(tracked.getWindow().getDecorView()).contains(message)
                    || message.equals(ShadowToast.getTextOfLatestToast());
        });
    }
    /**
     * The search product list draws its rows with colours the code hides (TagViewFactory's
     * Color.parseColor("")), so the screen is opened on a search that finds nothing, and the products are
     * checked as its request reads them, with the parameters its presenter builds.
     */
    @Test
    public void funnySearchListSearchesTheKeywordAndReadsTheMatchingProducts() throws Exception {
        apistub.ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // the search link's intent (funnysearch://, as the search scheme rewriter names it) reaches the list
        Intent link = new Intent("android.intent.action.DD_VIEW", Uri.parse("dangdang://funnysearch"))
                .putExtra("action", "all_search").putExtra("keyword", "zzz");
        ResolveInfo info = app.getPackageManager().resolveActivity(link, 0);
        assertEquals(FunnyLegendProductListActivity.class.getName(), info.activityInfo.name);
        link.setClassName(app, info.activityInfo.name);
        FunnyLegendProductListActivity screen = Robolectric.buildActivity(FunnyLegendProductListActivity.class, link).setup().visible().get();
        // the keyword's tag, and the sort bar of the answer
        StandIn.waitFor(() -> {
            java.util.List<String> shown = StandIn.texts(screen.getWindow().getDecorView());
            return shown.toString().contains("zzz") && shown.toString().contains("Default");
        });

        Intent tea = new Intent(link).putExtra("keyword", "tea");
        FunnyLegendPresenter presenter = FunnyLegendPresenter.newInstance(
                Robolectric.buildActivity(FunnyLegendProductListActivity.class, tea).get());
        ProductListModel request = new ProductListModel(app);
        request.setExtraParams(presenter.getParams());
        request.setItemFactory(presenter.getPageController());
        request.setPageInfo(presenter.getModel());
        StandIn.run(request, callback -> request.asyncJsonRequest(callback));
        java.util.List<String> names = new java.util.ArrayList<>();
        for (com.dangdang.buy2.legendfunny.data.BaseModel item : request.getSecondaryItems()) {
            if (item instanceof ProductModel) {
                names.add(((ProductModel) item).name);
            }
        }
        assertEquals(java.util.Arrays.asList("Green tea 250 g", "Black tea gift box"), names);
        assertEquals(2, presenter.getModel().totalCount);
    }

    /**
     * The legend search list (LegendProductListActivity), opened by its router link (legendsearch://, the
     * name the search scheme rewriter gives search:// while the legend list is on), shows its keyword's
     * chip and the answer's sort bar. Its product rows draw with the colours the code hides
     * (TagViewFactory's Color.parseColor("")), so the screen is opened on a search that finds nothing, and
     * the products are checked as its query (search/all-search, built by the list's host) reads them.
     */
    @Test
    public void legendSearchListSearchesTheKeywordAndReadsTheMatchingProducts() throws Exception {
        apistub.ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        com.dangdang.buy2.legend.main.LegendProductListActivity screen = StandIn.whileSending(app,
                () -> open(app, "legendsearch://keyword=zzz", com.dangdang.buy2.legend.main.LegendProductListActivity.class));
        String shown = StandIn.texts(screen.getWindow().getDecorView()).toString();
        assertTrue(shown, shown.contains("zzz") && shown.contains("Default"));

        Intent tea = new Intent().putExtra("action", "all_search").putExtra("keyword", "tea");
        com.dangdang.buy2.legend.presenter.LegendBehaviorHost host = com.dangdang.buy2.legend.presenter.LegendBehaviorHost.create(
                Robolectric.buildActivity(com.dangdang.buy2.legend.main.LegendProductListActivity.class, tea).get());
        com.dangdang.buy2.legend.search.SearchResultRequest request = new com.dangdang.buy2.legend.search.SearchResultRequest(app);
        request.setFilters(host.getFilters());
        request.setItemFactory(host.getItemFactory());
        request.setSearchState(host.getDataSource());
        java.util.concurrent.atomic.AtomicBoolean answered = new java.util.concurrent.atomic.AtomicBoolean();
        com.dangdang.request.ApiRequest.RequestCallback2 callback = () -> answered.set(true);
        request.asyncJsonRequest(callback);
        StandIn.waitFor(answered::get);
        java.lang.ref.Reference.reachabilityFence(callback);
        java.util.List<String> names = new java.util.ArrayList<>();
        for (com.dangdang.buy2.legendfunny.data.BaseModel item : request.getResultItems()) {
            if (item instanceof com.dangdang.buy2.legend.bean.AdProductItem) {
                names.add(((com.dangdang.buy2.legend.bean.AdProductItem) item).name);
            }
        }
        assertEquals(java.util.Arrays.asList("Green tea 250 g", "Black tea gift box"), names);
        assertEquals(2, host.getDataSource().totalCount);
    }

    /**
     * The legend list's category button (a search within a category shows it) opens the category picker
     * over the list with the categories under the list's one (search/search-category); picking one takes
     * the picker's path down to it, and confirming it makes the list load again.
     */
    @Test
    public void legendCategoryButtonOpensThePickerWhosePickReloadsTheList() throws Exception {
        apistub.ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        com.dangdang.buy2.legend.main.LegendProductListActivity screen = StandIn.whileSending(app,
                () -> open(app, "legendsearch://keyword=zzz&cid=02", com.dangdang.buy2.legend.main.LegendProductListActivity.class));
        View button = screen.findViewById(R.id.tv_category);
        assertEquals(View.VISIBLE, button.getVisibility());
        button.performClick();
        androidx.fragment.app.Fragment[] shown = new androidx.fragment.app.Fragment[1];
        StandIn.waitFor(() -> {
            ShadowLooper.idleMainLooper();
            for (androidx.fragment.app.Fragment f : screen.getSupportFragmentManager().getFragments()) {
                if (f instanceof com.dangdang.buy2.legend.category.fragment.LegendCategoryTopFragment && f.getView() != null) {
                    shown[0] = f;
                }
            }
            return shown[0] != null;
        });
        androidx.fragment.app.Fragment picker = shown[0];
        StandIn.waitFor(() -> shows(picker, "Tea") && shows(picker, "Coffee"));
        textView(picker.getView(), "Tea").performClick();
        StandIn.waitFor(() -> shows(picker, "Tea") && path(picker).equals(java.util.Arrays.asList("Food and drink", "Tea")));
        // the list is told the pick: it loads again
        View confirm = picker.getView().findViewById(R.id.etv_confirm);
        StandIn.answered(app, confirm::performClick);
        // the picker's closing and the list's loading run their course before the next test
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(30));
    }

    private static java.util.List<String> path(androidx.fragment.app.Fragment picker) {
        return StandIn.texts(picker.getView().findViewById(R.id.recycler_header));
    }

    private static boolean shows(androidx.fragment.app.Fragment picker, String text) {
        // the picker's content grows open in 250 ms
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        View root = picker.getView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return StandIn.texts(root).contains(text);
    }
}

package com.dangdang.buy2.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dangdang.buy2.R;
import com.dangdang.buy2.activity.ActivityMainTab;
import com.dangdang.buy2.activity.ActivityOpen;
import com.dangdang.buy2.cart.CartFlowTest;
import com.dangdang.buy2.activities.GiftCardGuanActivity;
import com.dangdang.buy2.activities.MixPageActivity;
import com.dangdang.buy2.fragment.ECardFragmentNew;
import com.dangdang.buy2.home.HelloHomeActivity;
import com.dangdang.buy2.home.view.FrameAnimWrapper;
import com.dangdang.buy2.index.ActivityIndex;
import com.dangdang.buy2.mastersearch.MasterSearchActivity;
import com.dangdang.buy2.widget.PriceTextView;
import com.dangdang.buy2.start.StandIn;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.util.DataHelper;
import com.dangdang.core.util.KvStore;
import com.dangdang.loginplug.activity.NewLoginActivity;

import in.srain.cube.views.ptr.PtrFrameLayout;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.List;

/** The home-index part's screens, opened the way the app opens them. */
@RunWith(RobolectricTestRunner.class)
public class HomeIndexJobsTest {

    /** A profile link opens the user's page: the name, the counts row, the content tabs and the user's moments. */
    @Test
    public void profileLinkShowsUserCountsTabsAndMoments() throws Exception {
        apistub.ApiServer.start();
        Intent intent = follow("mycommunity://cust_id=90001");
        assertEquals(HomePageActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("90001", intent.getStringExtra("cust_id"));
        HomePageActivity page = Robolectric.buildActivity(HomePageActivity.class, intent).setup().get();
        View root = page.getWindow().getDecorView();
        StandIn.waitFor(() -> StandIn.texts(root).containsAll(Arrays.asList("Alice", "粉丝", "动态", "想读")));
        // her video heads her moments; her articles fill the image-text tab
        StandIn.waitFor(() -> StandIn.texts(root).containsAll(Arrays.asList("Brewing green tea", "Tea week")));
    }

    /** A profile link naming no user is refused: the page shows its error layout and no counts. */
    @Test
    public void unknownUserShowsErrorLayout() throws Exception {
        apistub.ApiServer.start();
        HomePageActivity page = Robolectric.buildActivity(HomePageActivity.class, follow("mycommunity://cust_id=99999")).setup().get();
        StandIn.waitFor(() -> {
            View error = page.findViewById(R.id.loading_error_layout);
            return error != null && error.getVisibility() == View.VISIBLE;
        });
        assertTrue(StandIn.texts(page.findViewById(R.id.loading_error_layout)).contains("Network unable"));
        assertTrue(StandIn.texts(page.findViewById(R.id.rv_fans_num)).isEmpty());
    }

    /** Offline, the error layout's log upload button only says there is no network, and stays tappable. */
    @Test
    public void errorLayoutUploadStaysTappableOffline() throws Exception {
        apistub.ApiServer.start();
        HomePageActivity page = Robolectric.buildActivity(HomePageActivity.class, follow("mycommunity://cust_id=99999")).setup().get();
        StandIn.waitFor(() -> {
            View error = page.findViewById(R.id.loading_error_layout);
            return error != null && error.getVisibility() == View.VISIBLE;
        });
        TextView upload = page.findViewById(R.id.upload_log_text);
        shadowOf((android.net.ConnectivityManager) page.getSystemService(android.content.Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        upload.performClick();
        assertTrue(upload.isEnabled());
    }

    /** A signed-in reader follows another user from that page: the button turns to followed, the fans count rises. */
    @Test
    public void followOnProfilePageAddsAFan() throws Exception {
        apistub.ApiServer.start();
        signIn();
        HomePageActivity page = Robolectric.buildActivity(HomePageActivity.class, follow("mycommunity://cust_id=90002")).setup().get();
        View counts = page.findViewById(R.id.rv_fans_num);
        StandIn.waitFor(() -> fans(counts) >= 0 && StandIn.texts(page.getWindow().getDecorView()).contains("Bob"));
        int before = fans(counts);
        TextView button = page.findViewById(R.id.follow_tv);
        // another test may have left alice following bob: then the click stops it and bob loses the fan
        boolean followed = button.getText().toString().contains("已关注");
        button.performClick();
        StandIn.waitFor(() -> button.getText().toString().contains("已关注") != followed
                && fans(counts) == before + (followed ? -1 : 1));
    }

    /** On a profile page a tap on the reviews tab turns the pager to the reviews and shows the write button. */
    @Test
    public void profileWriteButtonShowsOnTheReviewsTab() throws Exception {
        apistub.ApiServer.start();
        HomePageActivity page = Robolectric.buildActivity(HomePageActivity.class, follow("mycommunity://cust_id=90001")).setup().get();
        RecyclerView tabs = page.findViewById(R.id.rv_tab);
        StandIn.waitFor(() -> StandIn.texts(tabs).contains("评论"));
        contentTab(tabs, "评论").performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("comment", page.tabList.get(page.contentPager.getCurrentItem()).getCategory());
        View write = page.findViewById(R.id.etv_rich_edit);
        assertTrue(write.isShown() && shown(write));
    }

    /** The tab of the profile page's tab row that shows the name, as a finger finds it on the screen. */
    private static View contentTab(RecyclerView tabs, String name) {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            View tab = tabs.getChildAt(i);
            if (StandIn.texts(tab).contains(name)) {
                assertTrue(name + " on screen", shown(tab));
                return tab;
            }
        }
        throw new AssertionError("no tab " + name);
    }

    /** A profile link to the user's want-to-read tab lists the book she marked under its name; a tap on it opens its product page. */
    @Test
    public void wantReadTabShowsTheMarkedBookByNameAndOpensIt() throws Exception {
        apistub.ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        signIn();
        com.dangdang.discovery.biz.richdiscovery.request.SetWantReadRequest mark =
                new com.dangdang.discovery.biz.richdiscovery.request.SetWantReadRequest(app, "2001", "1");
        StandIn.run(mark, mark::asyncRequest);
        HomePageActivity page = Robolectric.buildActivity(HomePageActivity.class, follow("mycommunity://cust_id=90001&tab=wantread")).setup().visible().get();
        ViewPager pager = page.findViewById(R.id.vp_content);
        StandIn.waitFor(() -> {
            CartFlowTest.draw(page);
            return page.fragments.size() > pager.getCurrentItem()
                    && StandIn.texts(page.fragments.get(pager.getCurrentItem()).getView()).contains("The Quiet Harbour");
        });
        View book = CartFlowTest.shownText(page.fragments.get(pager.getCurrentItem()).getView(), "The Quiet Harbour");
        while (!book.hasOnClickListeners()) {
            book = (View) book.getParent();
        }
        book.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2001", shadowOf(page).getNextStartedActivity().getStringExtra("PID"));
    }

    /** The gift card hall's link opens the hall: its two tabs, the first tab's e-cards; adding one puts it in the card cart. */
    @Test
    public void giftCardLinkShowsTabsAndCardsAndAddsOne() throws Exception {
        apistub.ApiServer.start();
        Intent intent = follow("giftcard://page_id=8101");
        assertEquals(GiftCardGuanActivity.class.getName(), intent.getComponent().getClassName());
        GiftCardGuanActivity hall = Robolectric.buildActivity(GiftCardGuanActivity.class, intent).setup().get();
        View root = hall.getWindow().getDecorView();
        StandIn.waitFor(() -> StandIn.texts(root).containsAll(Arrays.asList("E-cards", "Card gifts", "Green tea 250 g", "Black tea gift box")));
        ECardFragmentNew cards = (ECardFragmentNew) hall.getSupportFragmentManager().getFragments().get(0);
        View add = cards.getView().findViewById(R.id.iv_add_cart);
        add.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, cards.cardList.size());
        assertEquals("1001", cards.cardList.get(0).pid);
        assertTrue(((PriceTextView) cards.getView().findViewById(R.id.tv_all_account)).price > 0);
    }

    /** Adding a card in the gift card hall flies the ball from the card along its path toward the card cart. */
    @Test
    public void giftCardHallFliesTheAddedCardsBall() throws Exception {
        apistub.ApiServer.start();
        GiftCardGuanActivity hall = Robolectric.buildActivity(GiftCardGuanActivity.class, follow("giftcard://page_id=8101")).setup().get();
        StandIn.waitFor(() -> StandIn.texts(hall.getWindow().getDecorView()).contains("Green tea 250 g"));
        ECardFragmentNew cards = (ECardFragmentNew) hall.getSupportFragmentManager().getFragments().get(0);
        cards.getView().findViewById(R.id.iv_add_cart).performClick();
        CartFlowTest.frames(300);
        assertTrue(cards.getView().findViewById(R.id.iv_add_ball).getTranslationX() != 0);
    }

    /** The home tab shows the reader's messages of the last day on its badge. */
    @Test
    public void homeTabBadgeCountsTheReadersNewMessages() throws Exception {
        apistub.ApiServer.start();
        signIn();
        HelloHomeActivity home = openHomeTab();
        // alice and bob each have one message of the last day; everyone's notice is two days old
        TextView badge = home.findViewById(R.id.home_msg_num_tv);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("1", badge.getText().toString());
        assertEquals(View.GONE, home.findViewById(R.id.home_msg_dot_view).getVisibility());
    }

    /**
     * The home tab's new-customer floor (an image floor of component type 5) asks whether the user is a new customer
     * once shown: a user with no order sees its picture, whose tap follows its link; a user with orders does not.
     */
    @Test
    public void homeNewCustomerFloorShowsOnlyToANewCustomer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        apistub.ApiServer.start();
        // ivy orders nothing in any test (the request names the device alone, whose last user the stand-in takes)
        CartFlowTest.signIn("ivy", "secret9");
        android.widget.ImageView picture = newCustomerFloor(openHomeTab());
        StandIn.waitFor(() -> picture.getVisibility() == View.VISIBLE && picture.hasOnClickListeners());
        shadowOf(app).clearNextStartedActivities();
        picture.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("coupon", shadowOf(app).getNextStartedActivity().getData().getHost());

        CartFlowTest.signIn("erin", "secret5");
        android.widget.ImageView hidden = newCustomerFloor(openHomeTab());
        StandIn.waitFor(() -> hidden.getVisibility() == View.GONE);
        // the other tests' user
        com.dangdang.utils.StringUtils.clearUserData(app);
    }

    /** The picture of the home's third floor, the new-customer floor, once the list is scrolled to it and its ask answered. */
    private static android.widget.ImageView newCustomerFloor(HelloHomeActivity home) throws Exception {
        RecyclerView floors = home.findViewById(R.id.hello_home_rv);
        StandIn.whileSending(RuntimeEnvironment.getApplication(), () -> {
            floors.scrollToPosition(2);
            floors.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            floors.layout(0, 0, 720, 1280);
            return true;
        });
        RecyclerView.ViewHolder floor = floors.findViewHolderForAdapterPosition(2);
        assertNotNull(floor);
        return floor.itemView.findViewById(R.id.img_iv);
    }

    /**
     * The home's last floor, its book tabs (AppRecoTab, component type 34), scrolled to, out of view and back: its pager
     * below the tab strip; the tab strip's two tabs; the book-list tab shows the data file's book list with its author;
     * a tap on the review tab shows the reviews, newest first, two to a page, the list's end in view bringing the next
     * page below them; a tap on a review opens it.
     */
    @Test
    public void homeBookTabsFloorShowsBookListsAndReviewsPageByPage() throws Exception {
        apistub.ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        HelloHomeActivity home = openHomeTab();
        RecyclerView floors = home.findViewById(R.id.hello_home_rv);
        int last = floors.getAdapter().getItemCount() - 1;
        StandIn.whileSending(app, () -> {
            floors.scrollToPosition(last);
            CartFlowTest.draw(home);
            return true;
        });
        // back at the top, the list laid out with the floor past its end, as the start's layout has it (there the
        // new-customer floor's picture pushes it down): detached, the floor plays its expand animation, which leaves its
        // pager below the tab strip by 60 dp (the animation takes the pager's params for its frame's); then scrolled to
        floors.scrollToPosition(0);
        CartFlowTest.draw(home);
        int first = floors.getChildAt(0).getHeight();
        floors.measure(View.MeasureSpec.makeMeasureSpec(floors.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(first, View.MeasureSpec.EXACTLY));
        floors.layout(0, 0, floors.getWidth(), first);
        assertNull(floors.findViewHolderForAdapterPosition(last));
        CartFlowTest.frames(400);
        StandIn.whileSending(app, () -> {
            floors.scrollToPosition(last);
            CartFlowTest.draw(home);
            return true;
        });
        View tabs = floors.findViewHolderForAdapterPosition(last).itemView;
        View pager = tabs.findViewById(R.id.tab_view_pager);
        assertEquals(UIUtil.dip2px(home, 60), new FrameAnimWrapper(pager).getTopMargin());
        assertTrue(pager.getTop() >= tabs.findViewById(R.id.tab_indicator).getBottom());
        View listTab = CartFlowTest.shownText(tabs, "Book lists"), reviewTab = CartFlowTest.shownText(tabs, "Reviews");
        assertTrue(CartFlowTest.onScreen(listTab) && CartFlowTest.onScreen(reviewTab));
        View lists = bookTab(home, 2), reviews = bookTab(home, 3);
        StandIn.waitFor(() -> StandIn.texts(lists).containsAll(Arrays.asList("Books for a rainy week", "Bob")));
        assertTrue(shown(CartFlowTest.shownText(lists, "Books for a rainy week")));
        assertFalse(lists.findViewById(R.id.loading_error_layout).isShown());

        while (!reviewTab.hasOnClickListeners()) {
            reviewTab = (View) reviewTab.getParent();
        }
        reviewTab.performClick();
        // the pager's smooth scroll moves a step in each frame drawn
        android.graphics.Canvas frame = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(720, 1280, android.graphics.Bitmap.Config.ARGB_8888));
        for (int n = 0; n < 40; n++) {
            CartFlowTest.frames(16);
            CartFlowTest.draw(home);
            home.getWindow().getDecorView().draw(frame);
        }
        assertEquals(1, ((ViewPager) tabs.findViewById(R.id.tab_view_pager)).getCurrentItem());
        StandIn.waitFor(() -> StandIn.texts(reviews).contains("Slow and kind"));
        List<String> shown = StandIn.texts(reviews);
        assertTrue(shown.indexOf("Sesame noodles") < shown.indexOf("Read it twice") && shown.indexOf("Read it twice") < shown.indexOf("Slow and kind"));
        assertEquals(1, java.util.Collections.frequency(shown, "Slow and kind"));
        assertTrue(shown.containsAll(Arrays.asList("《Everyday Noodles cookbook", "Cook along", "《The Quiet Harbour", "Novel week")));
        View review = CartFlowTest.shownText(reviews, "Sesame noodles");
        assertTrue(shown(review));
        ((View) review.getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = resolved(shadowOf(app).getNextStartedActivity());
        assertEquals(com.dangdang.discovery.biz.richdiscovery.activity.RichCommentDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("803", opened.getStringExtra("commentId"));
    }

    /** The view shows within the phone's screen, across as well as down. */
    private static boolean shown(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return CartFlowTest.onScreen(view) && at[0] >= 0 && at[0] + view.getWidth() <= view.getResources().getDisplayMetrics().widthPixels;
    }

    /** The page of the home's book tabs floor whose tab is of the type (2 book lists, 3 reviews). */
    private static View bookTab(HelloHomeActivity home, int type) {
        return home.getHomeFragmentManager().getFragments().stream().filter(f -> f instanceof com.dangdang.buy2.home.fragment.HomeTabFragment
                && ((com.dangdang.buy2.home.floor.TabItem) f.getArguments().getSerializable("key_info")).tabType == type).findFirst().get().getView();
    }

    /** A pull on the home tab's floors asks for the page again; the refresh header closes on its answer. */
    @Test
    public void homeTabPullLoadsTheFloorsAgain() throws Exception {
        apistub.ApiServer.start();
        HelloHomeActivity home = openHomeTab();
        RecyclerView floors = home.findViewById(R.id.hello_home_rv);
        PtrFrameLayout frame = home.findViewById(R.id.ptr_frame_layout);
        assertTrue(CartFlowTest.pull(floors, frame));
        // the answers are awaited with the frames running, not an idle looper: the book tabs floor's lists animate their
        // rows in, each frame moves the clock on, so the header may start closing while answers are still out, and an
        // idle looper would spin on its scroll with the clock standing still
        for (long end = System.currentTimeMillis() + 30_000; frame.isRefreshing() && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            CartFlowTest.frames(16);
        }
        CartFlowTest.frames(2000);
        assertFalse(frame.isRefreshing());
        assertTrue(StandIn.texts(floors).contains("¥32.00"));
    }

    /** The home tab's search box turns through the products' names; a tap opens the search page with the shown one. */
    @Test
    public void homeSearchBoxOpensTheSearchPageWithItsWord() throws Exception {
        apistub.ApiServer.start();
        HelloHomeActivity home = openHomeTab();
        android.widget.ViewFlipper words = home.findViewById(R.id.home_view_flipper);
        List<String> turned = new java.util.ArrayList<>();
        for (int i = 0; i < words.getChildCount(); i++) {
            turned.add(((TextView) words.getChildAt(i)).getText().toString());
        }
        assertTrue(turned.containsAll(Arrays.asList("Green tea 250 g", "Cast iron kettle")));
        assertTrue(words.isFlipping());
        String shown = ((TextView) words.getCurrentView()).getText().toString();
        home.findViewById(R.id.home_search_bar_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent search = resolved(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(MasterSearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals(shown, search.getStringExtra("hint_word"));
        assertEquals("search://key=" + shown, search.getStringExtra("link_url"));
    }

    /** The home link that the empty pages' "go home" buttons follow reaches the main tab screen, with its page id. */
    @Test
    public void homeLinkReachesTheMainTabScreen() {
        Intent intent = follow("index://page_id=home");
        assertEquals(ActivityMainTab.class.getName(), intent.getComponent().getClassName());
        assertEquals("home", intent.getStringExtra("page_id"));
    }

    /**
     * A shop's desktop shortcut (as the shop page makes it) opens the link screen, which leaves at once and starts the
     * app's start screen with the shop's link as the page to open; that link reaches the shop page.
     */
    @Test
    public void shopShortcutStartsTheAppWithTheShopPage() {
        Application app = RuntimeEnvironment.getApplication();
        // the init answer's new-shop switch, which another test may have turned off
        KvStore.getInstance().putBoolean("is_new_shop", true);
        Intent shortcut = new Intent().setClass(app, ActivityOpen.class).setData(android.net.Uri.parse("dangdang://shop//id=101"))
                .putExtra("source", "source=destop");
        ActivityOpen open = Robolectric.buildActivity(ActivityOpen.class, shortcut).setup().get();
        assertTrue(open.isFinishing());
        Intent start = shadowOf(app).getNextStartedActivity();
        assertEquals(com.dangdang.buy2.StartupActivity.class.getName(), start.getComponent().getClassName());
        assertEquals("shop://id=101", start.getStringExtra("PAGE_ID"));
        assertEquals("source=destop", start.getStringExtra("source"));
        assertEquals(com.dangdang.buy2.shop.ShopNewActivity.class.getName(),
                follow(start.getStringExtra("PAGE_ID")).getComponent().getClassName());
    }

    /** A search link whose word holds a bare '%' (as the app's own search links are built) still starts the app with it. */
    @Test
    public void searchLinkWithAPercentSignStartsTheApp() {
        Application app = RuntimeEnvironment.getApplication();
        Intent link = new Intent().setClass(app, ActivityOpen.class).setData(android.net.Uri.parse("dangdang://search//key=100%cotton"));
        ActivityOpen open = Robolectric.buildActivity(ActivityOpen.class, link).setup().get();
        assertTrue(open.isFinishing());
        assertEquals("search://key=100%cotton", shadowOf(app).getNextStartedActivity().getStringExtra("PAGE_ID"));
    }

    /**
     * A mix page link opens the mix page with the page's floors: its title, the keyword floor's word in the search bar,
     * the slide floor's banner and the bottom icon floor's tabs, in their order; a tab opens its link.
     */
    @Test
    public void mixPageLinkShowsTitleSearchWordAndBottomTabs() throws Exception {
        apistub.ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = follow("mixpage://page_id=7001");
        assertEquals(MixPageActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("7001", intent.getStringExtra("page_id"));
        MixPageActivity page = StandIn.whileSending(app, () -> Robolectric.buildActivity(MixPageActivity.class, intent).setup().get());
        android.view.ViewGroup tabs = page.findViewById(R.id.home_bottom_bar_container);
        TextView word = page.findViewById(R.id.new_search_hint_tv);
        // the floors come after the page's frame: wait for them; the slide floor turns its image in a banner
        StandIn.waitFor(() -> tabs.getChildCount() == 2 && "green tea".contentEquals(word.getText())
                && page.findViewById(R.id.index_view_style_gallary_root) instanceof android.view.ViewGroup
                && ((android.view.ViewGroup) page.findViewById(R.id.index_view_style_gallary_root)).getChildCount() == 1);
        assertEquals(View.VISIBLE, page.findViewById(R.id.new_search_bar_layout).getVisibility());
        assertEquals("Tea week", ((TextView) page.findViewById(R.id.normal_title_name)).getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.mix_share_btn).getVisibility());
        // the page's video controller reaches the floors' list (the video floors play through it)
        assertTrue(page.getVideoController().getListAdapter() instanceof com.dangdang.buy2.index.adapter.HomeAdapter);
        // the second-kill floor lists its product at its sale price
        StandIn.waitFor(() -> StandIn.texts(page.getWindow().getDecorView()).contains("Green tea tin"));
        assertTrue(StandIn.texts(page.getWindow().getDecorView()).contains("¥19.90"));
        tabs.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent list = resolved(shadowOf(app).getNextStartedActivity());
        assertEquals(com.dangdang.buy2.activities.NewProductListActivity.class.getName(), list.getComponent().getClassName());
        assertTrue(String.valueOf(list.getExtras()).contains("coffee"));
    }

    /**
     * The older home screen (an explicit intent opens it): its tabs from the stand-in, the first tab's floors (the top
     * categories, the products), and the second tab's floor, loaded once that tab is shown: its category's products only.
     */
    @Test
    public void olderHomeShowsItsTabsAndEachTabsFloors() throws Exception {
        apistub.ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        ActivityIndex home = StandIn.whileSending(app, () -> Robolectric.buildActivity(ActivityIndex.class).setup().get());
        ViewPager pager = home.findViewById(R.id.activity_index_viewpager);
        StandIn.waitFor(() -> StandIn.texts(pager).contains("The Quiet Harbour"));
        assertTrue(StandIn.texts(home.getWindow().getDecorView())
                .containsAll(Arrays.asList("Picked", "Tea time", "Books", "Food and drink", "Green tea 250 g")));

        View teaTab = home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getArguments().getInt("pageIndex") == 2).findFirst().get().getView();
        assertFalse(StandIn.texts(teaTab).contains("Green tea 250 g"));
        StandIn.whileSending(app, () -> {
            pager.setCurrentItem(1);
            return pager;
        });
        StandIn.waitFor(() -> StandIn.texts(teaTab).contains("Drip coffee bags"));
        assertTrue(StandIn.texts(teaTab).contains("Green tea 250 g"));
        assertFalse(StandIn.texts(teaTab).contains("The Quiet Harbour"));
    }

    /**
     * The home tab's screen, started as the main tab screen starts it, once its floors, its badge and its search
     * box have their answers and nothing it sent is still open.
     */
    private static HelloHomeActivity openHomeTab() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent tab = new Intent(app, HelloHomeActivity.class).putExtra(app.getString(R.string.flag_start_from_tab), "tag");
        HelloHomeActivity home = StandIn.whileSending(app, () -> Robolectric.buildActivity(HelloHomeActivity.class, tab).setup().get());
        StandIn.waitFor(() -> StandIn.texts(home.findViewById(R.id.hello_home_rv)).contains("¥32.00")
                && ((android.widget.ViewFlipper) home.findViewById(R.id.home_view_flipper)).getChildCount() > 1);
        return home;
    }

    /** The count shown above "粉丝" in the counts row. */
    private static int fans(View counts) {
        List<String> texts = StandIn.texts(counts);
        int at = texts.indexOf("粉丝");
        // while the row rebinds its items it shows none
        return at < 1 ? Integer.MIN_VALUE : Integer.parseInt(texts.get(at - 1));
    }

    /** Signs alice in on the login screen, unless she is signed in already (another test's user signs out first). */
    private static void signIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        if (!DataHelper.isUserLoggedIn(app) || !"90001".equals(DataHelper.getCustId(app))) {
            com.dangdang.utils.StringUtils.clearUserData(app);
            NewLoginActivity login = Robolectric.buildActivity(NewLoginActivity.class, follow("login://")).setup().get();
            login.findViewById(com.dangdang.loginplug.R.id.tv_check).performClick();
            ShadowLooper.idleMainLooper();
            ((EditText) login.findViewById(com.dangdang.loginplug.R.id.et_account)).setText("alice");
            ((EditText) login.findViewById(com.dangdang.loginplug.R.id.et_password)).setText("secret1");
            login.findViewById(com.dangdang.loginplug.R.id.btn_login).performClick();
            StandIn.signedIn(app);
        }
    }

    /** The screen the link starts, resolved to the declared screen that answers it. */
    private static Intent follow(String link) {
        Application app = RuntimeEnvironment.getApplication();
        UrlDispatcher.getInstance().resolveAction(app, link).dispatch();
        shadowOf(Looper.getMainLooper()).idle();
        return resolved(shadowOf(app).getNextStartedActivity());
    }

    /** A started intent, resolved to the declared screen that answers it. */
    private static Intent resolved(Intent next) {
        Application app = RuntimeEnvironment.getApplication();
        assertNotNull("nothing started", next);
        ResolveInfo target = app.getPackageManager().resolveActivity(next, 0);
        assertNotNull(next + " names no declared screen", target);
        next.setClassName(target.activityInfo.packageName, target.activityInfo.name);
        return next;
    }

    /**
     * A topic page whose template is the older home's ("-101"): its list, dragged past its end twice, asks for the
     * products suggested (recommend/home) and shows them below, the most sold first, with their prices.
     */
    @Test
    public void olderHomeTopicShowsSuggestedProductsWhenScrolledPastItsEnd() throws Exception {
        apistub.ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        com.dangdang.buy2.activities.ActivityCMSTopic topic = StandIn.whileSending(app,
                () -> CartFlowTest.open("cms://page_id=7003", com.dangdang.buy2.activities.ActivityCMSTopic.class));
        android.widget.ListView list = topic.findViewById(R.id.list_layout);
        StandIn.waitFor(() -> list.getCount() > 1);
        assertFalse(StandIn.texts(list).contains("The Quiet Harbour"));
        for (int n = 0; n < 2; n++) {
            // a finger drags the list up by 400 px and lifts
            long t = android.os.SystemClock.uptimeMillis();
            int x = list.getWidth() / 2, y = list.getHeight() * 3 / 4;
            list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
            for (int k = 1; k <= 10; k++) {
                list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + k * 16, android.view.MotionEvent.ACTION_MOVE, x, y - k * 40, 0));
            }
            list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 176, android.view.MotionEvent.ACTION_UP, x, y - 400, 0));
            ShadowLooper.idleMainLooper(16, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
        StandIn.waitFor(() -> {
            // the list asks 500 ms after it comes to rest
            ShadowLooper.idleMainLooper(16, java.util.concurrent.TimeUnit.MILLISECONDS);
            return StandIn.texts(list).contains("The Quiet Harbour");
        });
        List<String> shown = StandIn.texts(list);
        assertTrue(shown.indexOf("The Quiet Harbour") < shown.indexOf("Drip coffee bags"));
        assertTrue(shown.stream().anyMatch(text -> text.endsWith("129.0")));
        // none is wished: no wish box is checked, a shop's product's neither
        assertFalse(wishChecked(list));
    }

    private static boolean wishChecked(View view) {
        boolean checked = view.getId() == R.id.product_store && ((android.widget.CheckBox) view).isChecked();
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            checked |= wishChecked(((android.view.ViewGroup) view).getChildAt(i));
        }
        return checked;
    }
}

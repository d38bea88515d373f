package com.dangdang.discovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.start.StandIn;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.util.DataHelper;
import com.dangdang.business.discovery.DiscoveryMenuActivity;
import com.dangdang.discovery.biz.EditChildInfoActivity;
import com.dangdang.discovery.biz.EditThemeActivity;
import com.dangdang.discovery.biz.HotPromotionActivity;
import com.dangdang.discovery.biz.MumBabyClubActivity;
import com.dangdang.discovery.biz.NewRecommendListActivity;
import com.dangdang.discovery.biz.ReadingStatisticActivity;
import com.dangdang.discovery.biz.RecommendListActivity;
import com.dangdang.discovery.biz.WriteBookReviewActivity;
import com.dangdang.discovery.biz.bookcommend.BookCommentActivity;
import com.dangdang.discovery.biz.bookcommend.ChallengeListActivity;
import com.dangdang.discovery.biz.bookcommend.CommentResultActivity;
import com.dangdang.discovery.biz.booklist.activity.AddRecommendActivity;
import com.dangdang.discovery.biz.booklist.activity.BookListCommentListActivity;
import com.dangdang.discovery.biz.booklist.activity.BookListDetailsActivity;
import com.dangdang.discovery.biz.booklist.activity.BookListPublishCommentActivity;
import com.dangdang.discovery.biz.booklist.activity.BookListSearchActivity;
import com.dangdang.discovery.biz.booklist.activity.BookListSearchResultActivity;
import com.dangdang.discovery.biz.booklist.activity.BookListOtherListActivity;
import com.dangdang.discovery.biz.booklist.activity.BookListSquareMoreActivity;
import com.dangdang.discovery.biz.booklist.activity.BookListSquareActivity;
import com.dangdang.discovery.biz.booklist.activity.MyBookListActivity;
import com.dangdang.discovery.biz.booklist.activity.CreateBookListActivity;
import com.dangdang.discovery.biz.booklist.activity.LeadingInBookListActivity;
import com.dangdang.discovery.biz.booklist.activity.ProductBookListActivity;
import com.dangdang.discovery.biz.booklist.event.SearchKeywordEvent;
import com.dangdang.discovery.biz.booklist.model.LeadinBookFloorModel;
import com.dangdang.discovery.biz.communitytask.activity.CommunityTaskActivity;
import com.dangdang.discovery.biz.communitytask.request.FirstComeCheckRequest;
import com.dangdang.discovery.biz.create.activity.ContentCreateActivity;
import com.dangdang.discovery.biz.create.activity.PostVideoActivity;
import com.dangdang.discovery.biz.function.pk.activity.PkDetailActivity;
import com.dangdang.discovery.biz.home.activity.TopSearchProductActivity;
import com.dangdang.discovery.biz.home.activity.TopSearchTopicActivity;
import com.dangdang.discovery.biz.hotBang.BookHotBangActivity;
import com.dangdang.discovery.biz.readplan.activity.CreatReadPlanActivity;
import com.dangdang.discovery.biz.readplan.activity.ImportBooksActivity;
import com.dangdang.discovery.biz.readplan.activity.ReadPlanAddBookActivity;
import com.dangdang.discovery.biz.richdiscovery.activity.RichBookCommentActionActivity;
import com.dangdang.discovery.biz.richdiscovery.activity.RichDangDuDetailActivity;
import com.dangdang.discovery.biz.richdiscovery.activity.RichDetailActivity;
import com.dangdang.discovery.biz.richdiscovery.activity.RichUserCollectionActivity;
import com.dangdang.discovery.biz.richdiscovery.activity.VideoDetailActivity;
import com.dangdang.discovery.biz.richdiscovery.main.RichDiscoveryActivity;
import com.dangdang.discovery.model.SubmitBabyInfo;
import com.dangdang.discovery.model.XinPinBaby;
import com.dangdang.discovery.request.XinPinBabyRequest;
import com.dangdang.discovery.widget.ShiftTabView;
import com.dangdang.loginplug.activity.NewLoginActivity;
import com.dangdang.request.AddCartRequest;
import com.dangdang.business.vh.common.DDCommonAdapter;
import com.dangdang.business.activity.PhotoShopActivity;
import com.dangdang.buy2.activities.CommunityHistoryActivity;
import com.dangdang.core.util.KvStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import de.greenrobot.event.EventBus;

/** The discovery part's screens, opened the way the app opens them. */
@RunWith(RobolectricTestRunner.class)
public class DiscoveryJobsTest {

    /** Collects the recommendation texts and the child submissions the editors post. */
    public static final class Receiver {
        String text;
        SubmitBabyInfo submitted;

        public void onEvent(SearchKeywordEvent event) {
            text = event.recommendText;
        }

        public void onEvent(SubmitBabyInfo event) {
            submitted = event;
        }
    }

    /** The recommendation editor posts the typed text and closes; cancel closes without posting. */
    @Test
    public void recommendEditorPostsTypedTextAndCancelPostsNothing() {
        Application app = RuntimeEnvironment.getApplication();
        Receiver receiver = new Receiver();
        EventBus.getDefault().register(receiver);
        try {
            Intent intent = new Intent(app, AddRecommendActivity.class).putExtra("recommend", "A good read");
            AddRecommendActivity editor = Robolectric.buildActivity(AddRecommendActivity.class, intent).setup().get();
            EditText field = editor.findViewById(R.id.window_recommend_edit_edittext);
            assertEquals("A good read", field.getText().toString());
            field.append(", twice");
            editor.findViewById(R.id.right_bt).performClick();
            assertEquals("A good read, twice", receiver.text);
            assertTrue(editor.isFinishing());

            receiver.text = null;
            AddRecommendActivity second = Robolectric.buildActivity(AddRecommendActivity.class, intent).setup().get();
            second.findViewById(R.id.left_bt).performClick();
            assertNull(receiver.text);
            assertTrue(second.isFinishing());
        } finally {
            EventBus.getDefault().unregister(receiver);
        }
    }

    /** A text pasted past the 200-character limit of the recommendation editor is cut back to 200. */
    @Test
    public void recommendEditorCutsPastedTextAtTheLimit() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, AddRecommendActivity.class).putExtra("recommend", "A good read");
        AddRecommendActivity editor = Robolectric.buildActivity(AddRecommendActivity.class, intent).setup().get();
        EditText field = editor.findViewById(R.id.window_recommend_edit_edittext);
        field.append(new String(new char[250]).replace('\0', 'x'));
        assertEquals(200, field.getText().length());
    }

    /** The rank list and the comment action list open from their router links and show the stand-in's rank and actions. */
    @Test
    public void routerLinksOpenRankListAndCommentActions() throws Exception {
        apistub.ApiServer.start();
        Intent rank = follow("ranklist://rankid=7");
        assertEquals(BookHotBangActivity.class.getName(), rank.getComponent().getClassName());
        assertEquals("7", rank.getStringExtra("rankId"));
        View ranks = Robolectric.buildActivity(BookHotBangActivity.class, rank).setup().get().getWindow().getDecorView();
        // the books by sales: the novel (880 sold) heads the rank
        StandIn.waitFor(() -> StandIn.texts(ranks).contains("The Quiet Harbour"));
        assertTrue(StandIn.texts(ranks).contains("Best-selling books"));

        Intent actions = follow("bookcommentcombinelist://");
        assertEquals(RichBookCommentActionActivity.class.getName(), actions.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(RichBookCommentActionActivity.class, actions).setup().get();
        View list = screen.findViewById(R.id.rv_action);
        StandIn.waitFor(() -> StandIn.texts(list).containsAll(Arrays.asList("Novel week", "Cook along")));
    }

    /** The discovery tab's link opens the discovery screen: a tab per nav type, the first showing its articles only. */
    @Test
    public void discoveryTabLinkShowsNavTabsAndTheFirstTabsArticles() throws Exception {
        apistub.ApiServer.start();
        Intent intent = follow("ddfaxian://");
        assertEquals(RichDiscoveryActivity.class.getName(), intent.getComponent().getClassName());
        View root = StandIn.whileSending(RuntimeEnvironment.getApplication(),
                () -> Robolectric.buildActivity(RichDiscoveryActivity.class, intent).setup().get()).getWindow().getDecorView();
        StandIn.waitFor(() -> StandIn.texts(root).containsAll(Arrays.asList("Promotions", "Reading", "Tea week", "Coffee mornings")));
        assertFalse(StandIn.texts(root).contains("A harbour story"));
    }

    /**
     * A recommended floor's close button (faxian/set-close-floor): the floor goes, and the tab, opened again, lists
     * that article no more for the user while the others stay.
     */
    @Test
    public void discoveryFloorClosedIsListedNoMore() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        com.dangdang.buy2.cart.CartFlowTest.signIn("nina", "secret38");
        RichDiscoveryActivity tab = StandIn.whileSending(app, () -> Robolectric.buildActivity(RichDiscoveryActivity.class, follow("ddfaxian://")).setup().get());
        View root = tab.getWindow().getDecorView();
        StandIn.waitFor(() -> StandIn.texts(root).containsAll(Arrays.asList("Tea week", "Matcha at noon")));
        com.dangdang.buy2.cart.CartFlowTest.draw(tab);
        View close = closeOf(root, "Matcha at noon");
        assertTrue(com.dangdang.buy2.cart.CartFlowTest.onScreen(close));
        StandIn.answered(app, close::performClick);
        StandIn.waitFor(() -> !StandIn.texts(root).contains("Matcha at noon"));
        assertTrue(StandIn.texts(root).contains("Tea week"));
        View again = StandIn.whileSending(app, () -> Robolectric.buildActivity(RichDiscoveryActivity.class, follow("ddfaxian://")).setup().get())
                .getWindow().getDecorView();
        StandIn.waitFor(() -> StandIn.texts(again).contains("Tea week"));
        assertFalse(StandIn.texts(again).contains("Matcha at noon"));
        // the other tests' user
        com.dangdang.utils.StringUtils.clearUserData(app);
    }

    /** The discovery tab's book reviews tab (action type 4, faxian/comment_list), tapped, lists the book comments, newest first. */
    @Test
    public void discoveryReviewsTabListsTheBookCommentsNewestFirst() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        RichDiscoveryActivity tab = StandIn.whileSending(app, () -> Robolectric.buildActivity(RichDiscoveryActivity.class, follow("ddfaxian://")).setup().get());
        View root = tab.getWindow().getDecorView();
        StandIn.waitFor(() -> StandIn.texts(root).contains("Book reviews"));
        com.dangdang.buy2.cart.CartFlowTest.draw(tab);
        View reviews = titleOf(root, "Book reviews");
        assertTrue(reviews.isShown() && reviews.getWidth() > 0);
        StandIn.answered(app, reviews::performClick);
        // the tab's page and its rows come with the frames drawn after the answer
        StandIn.waitFor(() -> {
            com.dangdang.buy2.cart.CartFlowTest.draw(tab);
            return StandIn.texts(root).containsAll(Arrays.asList("Sesame noodles", "Read it twice", "Slow and kind"));
        });
        List<String> shown = StandIn.texts(root);
        assertTrue(shown.indexOf("Sesame noodles") < shown.indexOf("Read it twice") && shown.indexOf("Read it twice") < shown.indexOf("Slow and kind"));
    }

    /**
     * The discovery tab's following tab (action type 1, faxian/find-list), tapped, lists the articles of the experts the
     * user follows, whatever their nav type (the reading tab's article among them), with each author and no follow button.
     */
    @Test
    public void discoveryFollowingTabListsTheFollowedExpertsArticles() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        com.dangdang.buy2.cart.CartFlowTest.signIn("nina", "secret38");
        RichDiscoveryActivity tab = StandIn.whileSending(app, () -> Robolectric.buildActivity(RichDiscoveryActivity.class, follow("ddfaxian://")).setup().get());
        View root = tab.getWindow().getDecorView();
        StandIn.waitFor(() -> StandIn.texts(root).contains("Following"));
        com.dangdang.buy2.cart.CartFlowTest.draw(tab);
        View following = titleOf(root, "Following");
        assertTrue(following.isShown() && following.getWidth() > 0);
        StandIn.answered(app, following::performClick);
        // the tab's page and its rows come with the frames drawn after the answer
        StandIn.waitFor(() -> {
            com.dangdang.buy2.cart.CartFlowTest.draw(tab);
            return StandIn.texts(root).contains("A harbour story");
        });
        View row = rowOf(closeOf(root, "A harbour story"));
        assertTrue(StandIn.texts(row).contains("Alice"));
        assertFalse(row.findViewById(R.id.tv_attention).isShown());
        // the other tests' user
        com.dangdang.utils.StringUtils.clearUserData(app);
    }

    /** The discovery tab's live tab (action type 3, faxian/live_list), tapped, lists the live shows with their anchors and viewers. */
    @Test
    public void discoveryLiveTabListsTheShows() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        RichDiscoveryActivity tab = StandIn.whileSending(app, () -> Robolectric.buildActivity(RichDiscoveryActivity.class, follow("ddfaxian://")).setup().get());
        View root = tab.getWindow().getDecorView();
        StandIn.waitFor(() -> StandIn.texts(root).contains("Live"));
        com.dangdang.buy2.cart.CartFlowTest.draw(tab);
        View live = titleOf(root, "Live");
        assertTrue(live.isShown() && live.getWidth() > 0);
        StandIn.answered(app, live::performClick);
        // the tab's page and its rows come with the frames drawn after the answer
        StandIn.waitFor(() -> {
            com.dangdang.buy2.cart.CartFlowTest.draw(tab);
            return StandIn.texts(root).containsAll(Arrays.asList("Lin", "128观看", "Zhou"));
        });
    }

    /** The tab title under root that shows the name. */
    private static View titleOf(View root, String name) {
        if (root instanceof com.dangdang.discovery.biz.richdiscovery.widget.RichMainNavPagerTitleView && StandIn.texts(root).contains(name)) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = titleOf(((ViewGroup) root).getChildAt(i), name);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The list row that holds the view. */
    private static View rowOf(View view) {
        return view.getParent() instanceof RecyclerView || !(view.getParent() instanceof View) ? view : rowOf((View) view.getParent());
    }

    /** The close button of the floor under root that shows the title. */
    private static View closeOf(View root, String title) {
        return inRowOf(root, R.id.etv_close, title);
    }

    /** The reading ranking's link opens its web page with the request's action, time code and device id. */
    @Test
    public void readingRankingLinkLoadsItsPage() throws Exception {
        Intent intent = follow("faxianbang://");
        assertEquals(ReadingStatisticActivity.class.getName(), intent.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(ReadingStatisticActivity.class, intent).setup().get();
        Uri page = Uri.parse(shadowOf((WebView) screen.findViewById(R.id.webView)).getLastLoadedUrl());
        assertEquals("/faxianbang.php", page.getPath());
        assertEquals("faxian_read_bang_h5", page.getQueryParameter("action"));
        assertEquals(32, page.getQueryParameter("time_code").length());
        assertFalse(page.getQueryParameter("udid").isEmpty());
    }

    /** The import link opens the book-list import screen with the link's source. */
    @Test
    public void leadInLinkOpensTheImportScreen() throws Exception {
        apistub.ApiServer.start();
        signIn();
        Intent intent = follow("leadin://source=2");
        assertEquals(LeadingInBookListActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("2", intent.getStringExtra("source"));
    }

    /** The hot promotions link shows the articles of its nav type only. */
    @Test
    public void hotPromotionsShowTheirNavTypesArticles() throws Exception {
        apistub.ApiServer.start();
        Intent intent = follow("communityhotpromo://navtype=1");
        View root = Robolectric.buildActivity(HotPromotionActivity.class, intent).setup().get().getWindow().getDecorView();
        StandIn.waitFor(() -> StandIn.texts(root).containsAll(Arrays.asList("Tea week", "Coffee mornings")));
        assertFalse(StandIn.texts(root).contains("A harbour story"));
    }

    /** The write-review link heads its grid with the books to write about, and no other goods. */
    @Test
    public void writeReviewListsBooks() throws Exception {
        apistub.ApiServer.start();
        Intent intent = follow("communitywritebookreview://");
        View root = Robolectric.buildActivity(WriteBookReviewActivity.class, intent).setup().get().getWindow().getDecorView();
        StandIn.waitFor(() -> StandIn.texts(root).containsAll(Arrays.asList("The Quiet Harbour", "Everyday Noodles cookbook")));
        assertFalse(StandIn.texts(root).contains("Green tea 250 g"));
    }

    /** A signed-in user publishes a comment from a book list's comments, and the list reloads with it. */
    @Test
    public void publishedBookListCommentShowsInTheList() throws Exception {
        apistub.ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        String bookList = "list-" + System.nanoTime();
        BookListCommentListActivity comments = Robolectric.buildActivity(BookListCommentListActivity.class,
                new Intent(app, BookListCommentListActivity.class).putExtra("book_id", bookList)).setup().get();
        signIn();
        comments.findViewById(R.id.btn_publish_comment).performClick();
        Intent publish = shadowOf(comments).getNextStartedActivity();
        assertEquals(BookListPublishCommentActivity.class.getName(), publish.getComponent().getClassName());
        BookListPublishCommentActivity editor = Robolectric.buildActivity(BookListPublishCommentActivity.class, publish).setup().get();
        ((EditText) editor.findViewById(R.id.edit_content)).setText("Worth every page");
        editor.findViewById(R.id.btn_send).performClick();
        StandIn.waitFor(editor::isFinishing);

        shadowOf(comments).receiveResult(publish, Activity.RESULT_OK, null);
        View list = comments.findViewById(R.id.list_comment);
        StandIn.waitFor(() -> StandIn.texts(list).contains("Worth every page"));
    }

    /** A book list's link shows its title, books and their texts; a signed-in user's collect tap counts them in. */
    @Test
    public void bookListDetailsShowBooksAndCollect() throws Exception {
        apistub.ApiServer.start();
        signIn();
        Intent intent = follow("booklistdetail://book_id=601");
        assertEquals("601", intent.getStringExtra("book_id"));
        Activity screen = Robolectric.buildActivity(BookListDetailsActivity.class, intent).setup().get();
        View root = screen.getWindow().getDecorView();
        StandIn.waitFor(() -> StandIn.texts(root).containsAll(Arrays.asList("The Quiet Harbour", "A calm read by the window")));
        assertTrue(StandIn.texts(root).stream().anyMatch(t -> t.contains("Books for a rainy week")));
        RecyclerView books = screen.findViewById(R.id.recyclerView_books);
        books.scrollToPosition(2);
        StandIn.waitFor(() -> StandIn.texts(books).contains("Everyday Noodles cookbook"));
        TextView collect = screen.findViewById(R.id.text_collect);
        boolean wasCollected = collect.isSelected();
        int before = Integer.parseInt(collect.getText().toString().replaceAll("\\D", ""));
        collect.performClick();
        StandIn.waitFor(() -> collect.isSelected() != wasCollected);
        assertEquals(before + (wasCollected ? -1 : 1), Integer.parseInt(collect.getText().toString().replaceAll("\\D", "")));
    }

    /** An article's link shows its title, text and products; a signed-in user's collect tap is kept by the server. */
    @Test
    public void articleDetailShowsArticleAndCollects() throws Exception {
        apistub.ApiServer.start();
        signIn();
        Intent intent = follow("finddetail://id=501");
        assertEquals("501", intent.getStringExtra("id"));
        Activity screen = Robolectric.buildActivity(RichDetailActivity.class, intent).setup().get();
        View root = screen.getWindow().getDecorView();
        StandIn.waitFor(() -> StandIn.texts(root).containsAll(Arrays.asList("Tea week", "Our teas for less", "Green tea 250 g")));
        View collected = screen.findViewById(R.id.etv_detail_collected);
        float was = collected.getAlpha();
        collected.performClick();
        // the answer's callback plays the collect (or uncollect) animation on the icon
        StandIn.waitFor(() -> collected.getAnimation() != null);
        Activity again = Robolectric.buildActivity(RichDetailActivity.class, intent).setup().get();
        StandIn.waitFor(() -> StandIn.texts(again.getWindow().getDecorView()).contains("Tea week"));
        assertEquals(1f - was, again.findViewById(R.id.etv_detail_collected).getAlpha(), 0f);
    }

    /** A video page (pagetype 3) plays in its video box when its play button is tapped; a plain article has no video box. */
    @Test
    public void videoPagePlaysInItsVideoBox() throws Exception {
        apistub.ApiServer.start();
        org.robolectric.android.controller.ActivityController<RichDetailActivity> plain =
                Robolectric.buildActivity(RichDetailActivity.class, follow("finddetail://id=501")).setup();
        org.robolectric.android.controller.ActivityController<RichDetailActivity> video =
                Robolectric.buildActivity(RichDetailActivity.class, follow("finddetail://id=501&pagetype=3")).setup();
        try {
            StandIn.waitFor(() -> StandIn.texts(plain.get().getWindow().getDecorView()).contains("Tea week"));
            assertFalse(plain.get().findViewById(R.id.etv_rich_video_play).isShown());
            View play = video.get().findViewById(R.id.etv_rich_video_play);
            StandIn.waitFor(() -> StandIn.texts(video.get().getWindow().getDecorView()).contains("Tea week"));
            assertTrue(play.isShown());
            play.performClick();
            ShadowLooper.idleMainLooper();
            android.view.ViewGroup box = video.get().findViewById(R.id.fl_detail_video);
            assertTrue(box.getChildAt(0) instanceof com.dangdang.discovery.biz.richdiscovery.widget.RichDetailVideoView);
            assertTrue(box.findViewById(R.id.dv_rich_detail) instanceof com.dangdang.buy2.widget.videoview.ddvideoview.DDVideoView);
        } finally {
            plain.pause().stop().destroy();
            video.pause().stop().destroy();
        }
    }

    /** A reload of the video while it fills the page brings the page back with it: the article shows again under the video. */
    @Test
    public void videoReloadInFullScreenShowsThePageAgain() throws Exception {
        apistub.ApiServer.start();
        org.robolectric.android.controller.ActivityController<RichDetailActivity> video =
                Robolectric.buildActivity(RichDetailActivity.class, follow("finddetail://id=501&pagetype=3")).setup();
        try {
            StandIn.waitFor(() -> StandIn.texts(video.get().getWindow().getDecorView()).contains("Tea week"));
            video.get().findViewById(R.id.etv_rich_video_play).performClick();
            ShadowLooper.idleMainLooper();
            View page = video.get().findViewById(R.id.rv_detail_context);
            video.get().findViewById(R.id.etv_full).performClick();
            assertEquals(View.GONE, page.getVisibility());
            video.get().findViewById(R.id.etv_reload).performClick();
            assertEquals(View.VISIBLE, page.getVisibility());
        } finally {
            video.pause().stop().destroy();
        }
    }

    /** The browsing-history link lists the articles the signed-in user opened, last first; clearing it empties the list. */
    @Test
    public void articleHistoryLinkListsOpenedArticlesAndClears() throws Exception {
        apistub.ApiServer.start();
        signIn();
        Application app = RuntimeEnvironment.getApplication();
        Intent opened = follow("finddetail://id=503");
        Activity article = StandIn.whileSending(app, () -> Robolectric.buildActivity(RichDetailActivity.class, opened).setup().get());
        StandIn.waitFor(() -> StandIn.texts(article.getWindow().getDecorView()).contains("A harbour story"));
        Intent intent = follow("myddarticlehistory://");
        assertEquals(CommunityHistoryActivity.class.getName(), intent.getComponent().getClassName());
        CommunityHistoryActivity history = StandIn.whileSending(app,
                () -> Robolectric.buildActivity(CommunityHistoryActivity.class, intent).setup().get());
        RecyclerView list = history.findViewById(R.id.recycler_view);
        StandIn.waitFor(() -> StandIn.texts(list).contains("A harbour story"));
        history.findViewById(R.id.normal_title_operate_right).performClick();
        StandIn.whileSending(app, () -> ShadowDialog.getLatestDialog().findViewById(R.id.bottom_positive_btn).performClick());
        StandIn.waitFor(() -> history.findViewById(R.id.empty_layout).getVisibility() == View.VISIBLE);
        assertEquals(0, list.getAdapter().getItemCount());
    }

    /** The review result link, with no review handed on, shows the review texts; its more button opens the comment actions. */
    @Test
    public void commentResultLinkShowsReviewTextsAndOpensMoreReviews() {
        Intent intent = follow("bookcommentresult://");
        assertEquals(CommentResultActivity.class.getName(), intent.getComponent().getClassName());
        CommentResultActivity result = Robolectric.buildActivity(CommentResultActivity.class, intent).setup().get();
        assertEquals("评价成功", ((TextView) result.findViewById(R.id.resultTitle)).getText().toString());
        result.findViewById(R.id.moreComment).performClick();
        assertEquals(RichBookCommentActionActivity.class.getName(), follow(RuntimeEnvironment.getApplication()).getComponent().getClassName());
    }

    /** The photo-shopping link opens the camera screen; with photo search on, its right label turns it to photo shopping. */
    @Test
    public void photoShopLinkOpensTheCameraAndTurnsToPhotoShopping() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        KvStore.getInstance().putInt("cloth_shop", 1);
        // the phone is on silent, so the scan tab sets up no beep
        ((android.media.AudioManager) app.getSystemService(android.content.Context.AUDIO_SERVICE))
                .setRingerMode(android.media.AudioManager.RINGER_MODE_SILENT);
        Intent intent = follow("ddphotoshop://");
        assertEquals(PhotoShopActivity.class.getName(), intent.getComponent().getClassName());
        org.robolectric.android.controller.ActivityController<PhotoShopActivity> screen =
                Robolectric.buildActivity(PhotoShopActivity.class, intent).setup();
        try {
            TextView center = screen.get().findViewById(com.dangdang.business.R.id.tv_tab_center);
            assertEquals("扫条码", center.getText().toString());
            screen.get().findViewById(com.dangdang.business.R.id.tv_tab_right_1).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals("拍照购", center.getText().toString());
        } finally {
            screen.pause().stop().destroy();
        }
    }

    /** The reading page's link shows the article's author and title, then the other articles to read next. */
    @Test
    public void dangduDetailShowsArticleAndTheNextOnes() throws Exception {
        apistub.ApiServer.start();
        Intent intent = follow("dangdudetail://id=501");
        assertEquals(RichDangDuDetailActivity.class.getName(), intent.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(RichDangDuDetailActivity.class, intent).setup().get();
        View root = screen.getWindow().getDecorView();
        StandIn.waitFor(() -> StandIn.texts(root).containsAll(Arrays.asList("Alice", "Tea week")));
        RecyclerView list = screen.findViewById(R.id.rv_dangdu_context);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        StandIn.waitFor(() -> StandIn.texts(list).contains("Coffee mornings"));
    }

    /**
     * The reading page's share button, on its tools floor below the text: the share panel opens and the share is counted
     * (faxian/checkout-show-tag with the article), so that the page opened again shows one share more.
     */
    @Test
    public void dangduDetailShareIsCounted() throws Exception {
        apistub.ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        RichDangDuDetailActivity screen = StandIn.whileSending(app,
                () -> Robolectric.buildActivity(RichDangDuDetailActivity.class, follow("dangdudetail://id=502")).setup().get());
        int before = shares(screen);
        View share = toolsOf(screen).findViewById(R.id.etv_detail_share);
        assertTrue(com.dangdang.buy2.cart.CartFlowTest.onScreen(share));
        StandIn.answered(app, share::performClick);
        StandIn.waitFor(() -> shadowOf(app).getLatestPopupWindow() != null && shadowOf(app).getLatestPopupWindow().isShowing());
        RichDangDuDetailActivity again = StandIn.whileSending(app,
                () -> Robolectric.buildActivity(RichDangDuDetailActivity.class, follow("dangdudetail://id=502")).setup().get());
        assertEquals(before + 1, shares(again));
    }

    /**
     * The discovery tab signed out: the following tab recommends the experts to follow; an expert's follow asks for a
     * sign-in (social/follow answers 96, the sign-in screen opens for the tab); back from it, the tab asks whether the
     * user has picked interests yet (faxian/checkout-show-tag) and offers one with none the interests to pick, the
     * first three picked; two are too few, and the three submitted are the user's interests on the collections page.
     */
    @Test
    public void discoveryTabOffersInterestsAfterTheSignInAFollowAskedFor() throws Exception {
        apistub.ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // signed out on the settings screen, so that the device is no one's (a test's sign-in leaves it the user's)
        com.dangdang.buy2.cart.CartFlowTest.signIn("gina", "secret7");
        com.dangdang.setting.activity.DDSetUpActivity settings = com.dangdang.buy2.cart.CartFlowTest.open("setting://",
                com.dangdang.setting.activity.DDSetUpActivity.class);
        StandIn.whileSending(app, () -> settings.findViewById(com.dangdang.setting.R.id.sign_out_tv).performClick());
        StandIn.waitFor(() -> !DataHelper.isUserLoggedIn(app));
        RichDiscoveryActivity tab = StandIn.whileSending(app, () -> Robolectric.buildActivity(RichDiscoveryActivity.class, follow("ddfaxian://")).setup().get());
        View root = tab.getWindow().getDecorView();
        StandIn.waitFor(() -> StandIn.texts(root).contains("Following"));
        com.dangdang.buy2.cart.CartFlowTest.draw(tab);
        View following = titleOf(root, "Following");
        assertTrue(following.isShown() && following.getWidth() > 0);
        StandIn.answered(app, following::performClick);
        StandIn.waitFor(() -> {
            com.dangdang.buy2.cart.CartFlowTest.draw(tab);
            return StandIn.texts(root).contains("Reads a novel a week");
        });
        View follow = inRowOf(root, R.id.etv_attention, "Reads a novel a week");
        assertTrue(com.dangdang.buy2.cart.CartFlowTest.onScreen(follow));
        StandIn.answered(app, follow::performClick);
        org.robolectric.shadows.ShadowActivity.IntentForResult asked = shadowOf(tab).getNextStartedActivityForResult();
        assertEquals(4132, asked.requestCode);
        Intent toLogin = new Intent(asked.intent);
        toLogin.setClassName(app, app.getPackageManager().resolveActivity(toLogin, 0).activityInfo.name);
        NewLoginActivity login = Robolectric.buildActivity(NewLoginActivity.class, toLogin).setup().get();
        login.findViewById(com.dangdang.loginplug.R.id.tv_check).performClick();
        ShadowLooper.idleMainLooper();
        ((EditText) login.findViewById(com.dangdang.loginplug.R.id.et_account)).setText("gina");
        ((EditText) login.findViewById(com.dangdang.loginplug.R.id.et_password)).setText("secret7");
        login.findViewById(com.dangdang.loginplug.R.id.btn_login).performClick();
        StandIn.signedIn(app);
        assertTrue(login.isFinishing());
        StandIn.answered(app, () -> shadowOf(tab).receiveResult(asked.intent, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent()));
        StandIn.waitFor(() -> tab.getSupportFragmentManager().findFragmentByTag("tag") != null);
        androidx.fragment.app.DialogFragment offer = (androidx.fragment.app.DialogFragment) tab.getSupportFragmentManager().findFragmentByTag("tag");
        View tags = offer.getDialog().getWindow().getDecorView();
        android.util.DisplayMetrics phone = tab.getResources().getDisplayMetrics();
        StandIn.waitFor(() -> {
            tags.measure(View.MeasureSpec.makeMeasureSpec(phone.widthPixels, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(phone.heightPixels, View.MeasureSpec.AT_MOST));
            tags.layout(0, 0, tags.getMeasuredWidth(), tags.getMeasuredHeight());
            return StandIn.texts(tags).containsAll(Arrays.asList("Books", "Novels", "Cooking", "Kitchen"));
        });
        View submit = tags.findViewById(R.id.submit);
        assertTrue(com.dangdang.buy2.cart.CartFlowTest.onScreen(submit));
        // Cooking, picked, unpicked: two are too few
        com.dangdang.buy2.cart.CartFlowTest.shownText(tags, "Cooking").performClick();
        submit.performClick();
        assertEquals("至少选中三个标签", ShadowToast.getTextOfLatestToast());
        com.dangdang.buy2.cart.CartFlowTest.shownText(tags, "Kitchen").performClick();
        StandIn.answered(app, submit::performClick);
        StandIn.waitFor(() -> tab.getSupportFragmentManager().findFragmentByTag("tag") == null);
        View interests = Robolectric.buildActivity(RichUserCollectionActivity.class, follow("findcollection://tab=0")).setup().get()
                .findViewById(R.id.recycler_view_focus);
        StandIn.waitFor(() -> StandIn.texts(interests).containsAll(Arrays.asList("Books", "Novels", "Kitchen")));
        assertFalse(StandIn.texts(interests).contains("Cooking"));
        com.dangdang.utils.StringUtils.clearUserData(app);
    }

    /** The view of that id in the list row under root that shows the title. */
    private static View inRowOf(View root, int id, String title) {
        if (root.getId() == id && StandIn.texts(rowOf(root)).contains(title)) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = inRowOf(((ViewGroup) root).getChildAt(i), id, title);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The reading page drawn on a phone: its tools floor's row. */
    private static View toolsOf(RichDangDuDetailActivity screen) {
        com.dangdang.buy2.cart.CartFlowTest.draw(screen);
        RecyclerView list = screen.findViewById(R.id.rv_dangdu_context);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildViewHolder(list.getChildAt(i)).getItemViewType() == 60) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no tools floor on " + StandIn.texts(list));
    }

    /** The shares that the reading page's tools floor shows (none shows no number). */
    private static int shares(RichDangDuDetailActivity screen) {
        String shown = ((TextView) toolsOf(screen).findViewById(R.id.tv_detail_share_num)).getText().toString();
        return shown.isEmpty() ? 0 : Integer.parseInt(shown);
    }

    /**
     * The discovery menu's book-list entry opens the new-list screen; its type picker shows the stand-in's book types
     * and the chosen one is shown; the book picker searches books and hands the ticked one back to the list.
     */
    @Test
    public void createBookListPicksTypeAndBooks() throws Exception {
        apistub.ApiServer.start();
        signIn();
        Application app = RuntimeEnvironment.getApplication();
        DiscoveryMenuActivity menu = Robolectric.buildActivity(DiscoveryMenuActivity.class).setup().get();
        menu.findViewById(com.dangdang.business.R.id.book_list_layout).performClick();
        Intent intent = follow(app);
        assertEquals(CreateBookListActivity.class.getName(), intent.getComponent().getClassName());
        CreateBookListActivity create = Robolectric.buildActivity(CreateBookListActivity.class, intent).setup().get();

        create.findViewById(R.id.choosetype).performClick();
        StandIn.waitFor(() -> shadowOf(app).getLatestPopupWindow() != null && shadowOf(app).getLatestPopupWindow().isShowing());
        View types = shadowOf(app).getLatestPopupWindow().getContentView();
        RecyclerView rows = types.findViewById(R.id.window_createbook_type_list);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        assertTrue(StandIn.texts(rows).containsAll(Arrays.asList("Novels", "Cooking")));
        rows.findViewById(R.id.leftview).performClick();
        types.findViewById(R.id.window_createbook_type_specify).performClick();
        TextView checked = ((ListView) create.findViewById(R.id.create_theme_listview)).findViewById(R.id.textview_checkedtype);
        StandIn.waitFor(() -> "Novels".equals(checked.getText().toString()));

        create.findViewById(R.id.tv_add_book).performClick();
        Intent pick = shadowOf(create).getNextStartedActivity();
        assertEquals(EditThemeActivity.class.getName(), pick.getComponent().getClassName());
        EditThemeActivity picker = Robolectric.buildActivity(EditThemeActivity.class, pick).setup().get();
        EditText search = picker.findViewById(R.id.search_theme_edittext);
        search.setText("Harbour");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ListView found = picker.findViewById(R.id.edit_theme_listview);
        StandIn.waitFor(() -> {
            found.measure(0, 0);
            found.layout(0, 0, 1080, 1920);
            return StandIn.texts(found).contains("The Quiet Harbour");
        });
        found.getChildAt(0).findViewById(R.id.add_cb).performClick();

        // the cart's entry opens the import screen with the cart's books
        AddCartRequest add = new AddCartRequest(app, "2002.1");
        StandIn.run(add, add::asyncRequest);
        picker.findViewById(R.id.etv_cart).performClick();
        StandIn.waitFor(() -> shadowOf(picker).peekNextStartedActivity() != null);
        Intent leadIn = shadowOf(picker).getNextStartedActivity();
        assertEquals(LeadingInBookListActivity.class.getName(), leadIn.getComponent().getClassName());
        RecyclerView cartBooks = Robolectric.buildActivity(LeadingInBookListActivity.class, leadIn).setup().get().findViewById(R.id.rv_product);
        // the cart's book, dated today
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(new java.util.Date());
        StandIn.waitFor(() -> StandIn.texts(cartBooks).contains(today));

        picker.findViewById(R.id.add_book_tv).performClick();
        assertEquals(100, shadowOf(picker).getResultCode());
        // the clear button empties the search and resets the list's footer
        picker.findViewById(R.id.del_keyword_imgbtn).performClick();
        assertEquals("", search.getText().toString());

        shadowOf(create).receiveResult(pick, 100, shadowOf(picker).getResultIntent());
        ListView books = create.findViewById(R.id.create_theme_listview);
        StandIn.waitFor(() -> {
            books.measure(0, 0);
            books.layout(0, 0, 1080, 1920);
            return StandIn.texts(books).contains("The Quiet Harbour");
        });
    }

    /**
     * A square section's "more" opens the section's lists (hot first); its header button opens the user's own
     * lists, whose collected tab shows the list the user collects; another user's lists show that user's.
     */
    @Test
    public void bookListSectionAndOwnListsShowTheirLists() throws Exception {
        apistub.ApiServer.start();
        signIn();
        Application app = RuntimeEnvironment.getApplication();
        com.dangdang.business.wish.AddWishRequest wish = new com.dangdang.business.wish.AddWishRequest(app, "601");
        java.util.concurrent.atomic.AtomicBoolean wished = new java.util.concurrent.atomic.AtomicBoolean();
        com.dangdang.request.ApiRequest.RequestCallback2 answered = () -> wished.set(true);
        wish.asyncRequest(answered);
        StandIn.waitFor(wished::get);

        Intent more = new Intent(app, BookListSquareMoreActivity.class).putExtra("typeName", "Hot lists")
                .putExtra("type", "hot").putExtra("typeId", "");
        BookListSquareMoreActivity section = Robolectric.buildActivity(BookListSquareMoreActivity.class, more).setup().get();
        RecyclerView lists = section.findViewById(R.id.rv_book_list);
        StandIn.waitFor(() -> StandIn.texts(lists).contains("Books for a rainy week"));

        section.findViewById(R.id.header_right1).performClick();
        Intent mine = shadowOf(section).getNextStartedActivity();
        assertEquals(MyBookListActivity.class.getName(), mine.getComponent().getClassName());
        MyBookListActivity own = Robolectric.buildActivity(MyBookListActivity.class, mine).setup().get();
        own.findViewById(R.id.tv_my_collect_book_list).performClick();
        StandIn.waitFor(() -> StandIn.texts(own.getWindow().getDecorView()).contains("Books for a rainy week"));

        Intent other = new Intent(app, BookListOtherListActivity.class).putExtra("isMan", true).putExtra("custId", "90002");
        BookListOtherListActivity others = Robolectric.buildActivity(BookListOtherListActivity.class, other).setup().get();
        StandIn.waitFor(() -> StandIn.texts(others.getWindow().getDecorView()).contains("Books for a rainy week"));
    }

    /**
     * The book-list square opens from the product's book lists (booklist://): the categories with lists as tabs, the hot
     * and new sections, whose "more" opens that section; a tab shows the lists of its category; "create" opens the editor.
     */
    @Test
    public void bookListSquareShowsTabsSectionsAndTypeLists() throws Exception {
        apistub.ApiServer.start();
        Intent intent = follow("booklist://");
        assertEquals(BookListSquareActivity.class.getName(), intent.getComponent().getClassName());
        BookListSquareActivity square = Robolectric.buildActivity(BookListSquareActivity.class, intent).setup().get();
        RecyclerView tabs = square.findViewById(R.id.rv_title_navigation);
        RecyclerView sections = square.findViewById(R.id.recycler_view);
        // the only list holds a novel: one tab, Novels; the list heads both sections
        StandIn.waitFor(() -> StandIn.texts(tabs).equals(Arrays.asList("Novels"))
                && StandIn.texts(sections).contains("Books for a rainy week"));

        sections.findViewById(R.id.item_booksquare_view_type_more).performClick();
        Intent more = shadowOf(square).getNextStartedActivity();
        assertEquals(BookListSquareMoreActivity.class.getName(), more.getComponent().getClassName());
        assertEquals("hot", more.getStringExtra("type"));

        tabs.getChildAt(0).performClick();
        View typeLists = square.findViewById(R.id.booklist_fragment_layout);
        assertEquals(View.GONE, square.findViewById(R.id.refresh_frame).getVisibility());
        StandIn.waitFor(() -> StandIn.texts(typeLists).contains("Books for a rainy week"));

        // a signed-in user who is not blocked goes on to the editor of a new list
        signIn();
        square.findViewById(R.id.iv_create_book_list).performClick();
        StandIn.waitFor(() -> shadowOf(square).peekNextStartedActivity() != null);
        assertEquals(CreateBookListActivity.class.getName(), shadowOf(square).getNextStartedActivity().getComponent().getClassName());
    }

    /** The book-list search opens from its link with the offered keywords; a keyword shows the lists that hold it. */
    @Test
    public void bookListSearchFindsListsByKeyword() throws Exception {
        apistub.ApiServer.start();
        Intent intent = follow("booklistsearch://");
        assertEquals(BookListSearchActivity.class.getName(), intent.getComponent().getClassName());
        BookListSearchActivity search = Robolectric.buildActivity(BookListSearchActivity.class, intent).setup().get();
        View offered = search.findViewById(R.id.book_search_advice_list);
        StandIn.waitFor(() -> StandIn.texts(offered).containsAll(Arrays.asList("Novels", "Cooking")));
        EditText key = search.findViewById(R.id.book_search_key);
        key.setText("rainy");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(BookListSearchResultActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("rainy", next.getStringExtra("search_key"));
        BookListSearchResultActivity results = Robolectric.buildActivity(BookListSearchResultActivity.class, next).setup().get();
        RecyclerView lists = results.findViewById(R.id.search_result_list);
        StandIn.waitFor(() -> StandIn.texts(lists).contains("Books for a rainy week"));
    }

    /** A video's link shows the stand-in's video with its title and author. */
    @Test
    public void videoDetailShowsTheVideo() throws Exception {
        apistub.ApiServer.start();
        // the phone's player: every source plays as a ten-second clip
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10000, 0));
        Intent intent = follow("ddfindvideodetail://videoid=701");
        assertEquals(VideoDetailActivity.class.getName(), intent.getComponent().getClassName());
        View root = Robolectric.buildActivity(VideoDetailActivity.class, intent).setup().get().getWindow().getDecorView();
        StandIn.waitFor(() -> StandIn.texts(root).containsAll(Arrays.asList("Brewing green tea", "Alice")));
    }

    /** The collections link shows the stand-in's tab names, and the categories as interests to follow. */
    @Test
    public void collectionsShowTabsAndInterests() throws Exception {
        apistub.ApiServer.start();
        signIn();
        Intent intent = follow("findcollection://tab=0");
        View root = Robolectric.buildActivity(RichUserCollectionActivity.class, intent).setup().get().getWindow().getDecorView();
        StandIn.waitFor(() -> StandIn.texts(root).containsAll(Arrays.asList("Interests", "Experts", "Novels")));
    }

    /** The collections link's second tab lists the stand-in's experts with their descriptions. */
    @Test
    public void collectionsExpertsTabListsExperts() throws Exception {
        apistub.ApiServer.start();
        signIn();
        Intent intent = follow("findcollection://tab=1");
        View root = Robolectric.buildActivity(RichUserCollectionActivity.class, intent).setup().get().getWindow().getDecorView();
        StandIn.waitFor(() -> StandIn.texts(root).containsAll(Arrays.asList("Bob", "Reads a novel a week", "Alice")));
    }

    /**
     * In edit mode, an expert row's delete (its delete icon, then its delete text) stops following the expert
     * (faxian/attention-remove-intelligents): the row goes, and the tab, opened again, lists them no more.
     */
    @Test
    public void collectionsExpertDeletedInEditModeIsListedNoMore() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        com.dangdang.buy2.cart.CartFlowTest.signIn("erin", "secret5");
        RichUserCollectionActivity page = Robolectric.buildActivity(RichUserCollectionActivity.class, follow("findcollection://tab=1")).setup().get();
        RecyclerView rows = page.findViewById(R.id.recycler_view_superman);
        StandIn.waitFor(() -> StandIn.texts(rows).containsAll(Arrays.asList("Bob", "Alice")));
        page.findViewById(R.id.tv_edit).performClick();
        ShadowLooper.idleMainLooper();
        View bob = rows.getChildAt(StandIn.texts(rows).indexOf("Bob") < StandIn.texts(rows).indexOf("Alice") ? 0 : 1);
        bob.findViewById(R.id.iv_delete).performClick();
        StandIn.answered(app, () -> bob.findViewById(R.id.tv_delete).performClick());
        StandIn.waitFor(() -> !StandIn.texts(rows).contains("Bob") && StandIn.texts(rows).contains("Alice"));
        RichUserCollectionActivity again = Robolectric.buildActivity(RichUserCollectionActivity.class, follow("findcollection://tab=1")).setup().get();
        RecyclerView listed = again.findViewById(R.id.recycler_view_superman);
        StandIn.waitFor(() -> StandIn.texts(listed).contains("Alice"));
        assertFalse(StandIn.texts(listed).contains("Bob"));
        // the other tests' user
        com.dangdang.utils.StringUtils.clearUserData(app);
    }

    /**
     * The collections link's want-to-read tab lists the books the user marked (as a book page's "want to read" marks
     * them), each with its author and how many want it.
     */
    @Test
    public void collectionsWantReadTabListsTheMarkedBooks() throws Exception {
        apistub.ApiServer.start();
        signIn();
        com.dangdang.discovery.biz.richdiscovery.request.SetWantReadRequest mark =
                new com.dangdang.discovery.biz.richdiscovery.request.SetWantReadRequest(RuntimeEnvironment.getApplication(), "2001", "1");
        StandIn.run(mark, mark::asyncRequest);
        Intent intent = follow("findcollection://tab=2");
        RichUserCollectionActivity page = Robolectric.buildActivity(RichUserCollectionActivity.class, intent).setup().get();
        View root = page.getWindow().getDecorView();
        StandIn.waitFor(() -> StandIn.texts(root).containsAll(Arrays.asList("The Quiet Harbour", "L. Marsh")));
        // a tap on the book opens its product page
        root.findViewById(R.id.view_adapter).performClick();
        assertTrue(shadowOf(page).getNextStartedActivity().getDataString().startsWith("dangdang://product"));
    }

    /** A signed-in user adds a child: the editor submits name and birthday, posts its success and closes. */
    @Test
    public void childEditorSubmitsNewChild() throws Exception {
        apistub.ApiServer.start();
        signIn();
        Application app = RuntimeEnvironment.getApplication();
        Receiver receiver = new Receiver();
        EventBus.getDefault().register(receiver);
        try {
            Intent intent = new Intent(app, EditChildInfoActivity.class).putExtra("babyinfos", new ArrayList<XinPinBaby>()).putExtra("index", 0);
            EditChildInfoActivity editor = Robolectric.buildActivity(EditChildInfoActivity.class, intent).setup().get();
            ((EditText) editor.findViewById(R.id.et_child_name)).setText("Ann");
            ((TextView) editor.findViewById(R.id.tv_child_birthday_info)).setText("2019-03-05");
            editor.findViewById(R.id.rl_submit).performClick();
            StandIn.waitFor(() -> receiver.submitted != null);
            assertTrue(receiver.submitted.success);
        } finally {
            EventBus.getDefault().unregister(receiver);
        }
    }

    /** A signed-in user starts adding a second child, backs out of it, and saves a new name for the first child. */
    @Test
    public void childEditorSavesTheFirstChildAfterAnAddIsCancelled() throws Exception {
        apistub.ApiServer.start();
        signIn();
        Application app = RuntimeEnvironment.getApplication();
        XinPinBabyRequest add = new XinPinBabyRequest(app);
        add.setBabyParams(1, "Mia", "20210601", "", "set");
        StandIn.run(add, add::asyncRequest);
        XinPinBaby mia = new XinPinBaby();
        mia.baby_type = 1;
        mia.baby_name = "Mia";
        mia.baby_age = "20210601";
        Receiver receiver = new Receiver();
        EventBus.getDefault().register(receiver);
        try {
            Intent intent = new Intent(app, EditChildInfoActivity.class).putExtra("babyinfos", new ArrayList<>(Arrays.asList(mia))).putExtra("index", 0);
            EditChildInfoActivity editor = Robolectric.buildActivity(EditChildInfoActivity.class, intent).setup().get();
            editor.findViewById(R.id.tv_add).performClick();
            editor.findViewById(R.id.header_back).performClick();
            ((EditText) editor.findViewById(R.id.et_child_name)).setText("Mila");
            editor.findViewById(R.id.rl_submit).performClick();
            StandIn.waitFor(() -> receiver.submitted != null);
            assertTrue(receiver.submitted.success);
        } finally {
            EventBus.getDefault().unregister(receiver);
        }
    }

    /**
     * The mum-and-baby club opens from its link (mabao://): the signed-in user's child on the card pager, the store's
     * top categories as tabs, the first tab's sub-categories in the strip and their goods; a sub-category shows its own.
     */
    @Test
    public void mumBabyClubShowsChildTabsAndSubCategoryGoods() throws Exception {
        apistub.ApiServer.start();
        signIn();
        XinPinBabyRequest add = new XinPinBabyRequest(RuntimeEnvironment.getApplication());
        add.setBabyParams(1, "Mia", "2021-06-01", "", "set");
        StandIn.run(add, add::asyncRequest);
        Intent intent = follow("mabao://");
        assertEquals(MumBabyClubActivity.class.getName(), intent.getComponent().getClassName());
        MumBabyClubActivity club = Robolectric.buildActivity(MumBabyClubActivity.class, intent).setup().get();
        ShiftTabView tabs = club.findViewById(R.id.shift_tab_view);
        RecyclerView strip = club.findViewById(R.id.category_recycler_view);
        View babies = club.findViewById(R.id.baby_pager);
        View goods = club.findViewById(R.id.secondary_pager);
        // Books, Food and drink, Home; the books tab: Novels (the novel) and Cooking (the cookbook)
        StandIn.waitFor(() -> tabs.getTabCount() == 3 && StandIn.texts(babies).contains("Mia")
                && StandIn.texts(strip).equals(Arrays.asList("Novels", "Cooking")) && StandIn.texts(goods).contains("The Quiet Harbour"));
        strip.getChildAt(1).findViewById(R.id.tv_category_name).performClick();
        StandIn.waitFor(() -> StandIn.texts(goods).contains("Everyday Noodles cookbook") && !StandIn.texts(goods).contains("The Quiet Harbour"));
    }

    /** A PK's link shows its label and sides; a signed-in user's vote for the left side counts it on the percent bar. */
    @Test
    public void pkDetailShowsSidesAndCountsAVote() throws Exception {
        apistub.ApiServer.start();
        signIn();
        Intent intent = follow("topicpkdetail://pkid=901");
        assertEquals("901", intent.getStringExtra("pkId"));
        Activity screen = Robolectric.buildActivity(PkDetailActivity.class, intent).setup().get();
        View root = screen.getWindow().getDecorView();
        StandIn.waitFor(() -> StandIn.texts(root).containsAll(Arrays.asList("Tea or coffee?", "Tea", "Coffee")));
        View left = screen.findViewById(R.id.img_pk_left_choose);
        if (left.getVisibility() == View.VISIBLE) {
            left.performClick();
            StandIn.waitFor(() -> left.getVisibility() != View.VISIBLE);
        }
        View bar = screen.findViewById(R.id.pk_vote_percent_view);
        assertEquals(View.VISIBLE, bar.getVisibility());
        // alice's vote is the only one: the left side has them all
        assertTrue(StandIn.texts(bar).containsAll(Arrays.asList("100%", "0%")));
    }

    /** The hot-search links show the category tabs, the first tab's hot words with their goods, and its most browsed goods. */
    @Test
    public void hotSearchLinksShowTabsWordsAndGoods() throws Exception {
        apistub.ApiServer.start();
        Intent topics = follow("hotsearch://");
        assertEquals(TopSearchTopicActivity.class.getName(), topics.getComponent().getClassName());
        View words = Robolectric.buildActivity(TopSearchTopicActivity.class, topics).setup().visible().get().getWindow().getDecorView();
        // the books tab with its sub-tabs; its sub-categories are the hot words, novels (880 sold) first
        StandIn.waitFor(() -> StandIn.texts(words).containsAll(Arrays.asList("Books", "Food and drink", "Novels", "Cooking", "#Novels#", "880")));
        // the unfold button drops all the tabs down
        words.findViewById(com.dangdang.business.R.id.iv_unfold_tabs).performClick();
        ShadowLooper.idleMainLooper();
        android.widget.PopupWindow tabs = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(tabs.isShowing());
        assertTrue(StandIn.texts(tabs.getContentView()).containsAll(Arrays.asList("Books", "Food and drink")));
        tabs.dismiss();

        Intent products = follow("hotproduct://");
        assertEquals(TopSearchProductActivity.class.getName(), products.getComponent().getClassName());
        View goods = Robolectric.buildActivity(TopSearchProductActivity.class, products).setup().visible().get().getWindow().getDecorView();
        StandIn.waitFor(() -> StandIn.texts(goods).contains("The Quiet Harbour"));
        assertFalse(StandIn.texts(goods).contains("Green tea 250 g"));
    }

    /** The recommendations link shows the categories as tabs, and the first tab's best-selling book. */
    @Test
    public void recommendBrowseShowsCategoryTabsAndBooks() throws Exception {
        apistub.ApiServer.start();
        Intent intent = follow("recommendbrowse://");
        assertEquals(NewRecommendListActivity.class.getName(), intent.getComponent().getClassName());
        View root = Robolectric.buildActivity(NewRecommendListActivity.class, intent).setup().visible().get().getWindow().getDecorView();
        StandIn.waitFor(() -> StandIn.texts(root).containsAll(Arrays.asList("Books", "Food and drink", "The Quiet Harbour")));
    }

    /** The picked-for-you list shows the stand-in's products, best-selling first, with their prices. */
    @Test
    public void pickedForYouListShowsProductsWithPrices() throws Exception {
        apistub.ApiServer.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecommendListActivity.class);
        View root = Robolectric.buildActivity(RecommendListActivity.class, intent).setup().visible().get().getWindow().getDecorView();
        // the novel (880 sold) heads the list at its price in hundredths, 3200, shown as 32.00 (below the welcome
        // countdown when the device's user has a child on record)
        StandIn.waitFor(() -> StandIn.texts(root).containsAll(Arrays.asList("The Quiet Harbour", "\uffe532.00")));
    }

    /** A product's book lists show the lists that hold it, with their counts; a product in no list shows the no-data text. */
    @Test
    public void productBookListsShowTheListsHoldingTheProduct() throws Exception {
        apistub.ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, ProductBookListActivity.class).putExtra("product_id", "2001");
        View root = Robolectric.buildActivity(ProductBookListActivity.class, intent).setup().get().getWindow().getDecorView();
        // the rainy-week list holds the novel: its title cut to 9 characters, with its 2 books
        StandIn.waitFor(() -> StandIn.texts(root).containsAll(Arrays.asList("Books for...(2)", "A novel and a cookbook to stay in with")));

        Activity none = Robolectric.buildActivity(ProductBookListActivity.class,
                new Intent(app, ProductBookListActivity.class).putExtra("product_id", "1001")).setup().get();
        View error = none.findViewById(R.id.layout_load_error);
        StandIn.waitFor(() -> error.getVisibility() == View.VISIBLE);
        assertEquals(app.getString(R.string.fx_no_data), ((TextView) none.findViewById(R.id.tv_error)).getText().toString());
    }

    /** The tasks link lists the stand-in's tasks; claiming a done task's prize reloads the list with the prize counted. */
    @Test
    public void communityTasksListTasksAndClaimAPrize() throws Exception {
        apistub.ApiServer.start();
        signIn();
        Intent intent = follow("communitytasklist://");
        Activity screen = Robolectric.buildActivity(CommunityTaskActivity.class, intent).setup().get();
        RecyclerView tasks = screen.findViewById(R.id.rv_community_task);
        StandIn.waitFor(() -> tasks.getAdapter().getItemCount() > 5);
        assertNotNull(rowWith(tasks, "Write a review"));
        assertNotNull(rowWith(tasks, "Vote in a PK"));
        int before = bells(tasks);
        View claim = rowWith(tasks, "Read a book list").findViewById(R.id.btn_to_get_award);
        assertEquals("the done task offers its prize", View.VISIBLE, claim.getVisibility());
        claim.performClick();
        StandIn.waitFor(() -> rowWith(tasks, "Done") != null);
        assertEquals(before + 5, bells(tasks));
    }

    /** Two quick taps on the e-book rules link open the rules dialog once. */
    @Test
    public void communityTasksRulesLinkTappedTwiceOpensOneDialog() throws Exception {
        apistub.ApiServer.start();
        signIn();
        // a visit before, so the screen opens without the rules
        FirstComeCheckRequest visit = new FirstComeCheckRequest(RuntimeEnvironment.getApplication());
        StandIn.run(visit, visit::asyncRequest);
        CommunityTaskActivity screen = Robolectric.buildActivity(CommunityTaskActivity.class, follow("communitytasklist://")).setup().get();
        RecyclerView tasks = screen.findViewById(R.id.rv_community_task);
        StandIn.waitFor(() -> tasks.getAdapter().getItemCount() > 5);
        View rules = rowWith(tasks, "Rules").findViewById(R.id.tv_action_rules);
        rules.performClick();
        rules.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(screen.getSupportFragmentManager().findFragmentByTag("EbookRule"));
    }

    /** A task row bound again to another task shows that task's prize, not the one it showed before. */
    @Test
    public void communityTaskRowsKeepTheirPrizeWhenBoundAgain() throws Exception {
        apistub.ApiServer.start();
        signIn();
        Activity screen = Robolectric.buildActivity(CommunityTaskActivity.class, follow("communitytasklist://")).setup().get();
        RecyclerView tasks = screen.findViewById(R.id.rv_community_task);
        StandIn.waitFor(() -> tasks.getAdapter().getItemCount() > 5);
        RecyclerView.ViewHolder row = tasks.getChildViewHolder(rowWith(tasks, "Read a book list"));
        assertTrue(StandIn.texts(row.itemView).contains("+5 silver bells"));
        int review = tasks.getChildAdapterPosition(rowWith(tasks, "Write a review"));
        // the row that showed the book-list task is bound to the review task, as on recycling
        tasks.getAdapter().bindViewHolder(row, review);
        List<String> shown = StandIn.texts(row.itemView);
        assertTrue(shown.contains("+1 gift voucher"));
        assertFalse(shown.contains("+5 silver bells"));
    }

    /**
     * A new reading plan opens from its link with the product's book; "add books" opens the book picker, which
     * imports the cart's book under today's date; the plan then lists both books, and with a cover, a tag, a title
     * and a text it is created.
     */
    @Test
    public void readPlanAddsABookFromTheCart() throws Exception {
        apistub.ApiServer.start();
        signIn();
        Application app = RuntimeEnvironment.getApplication();
        AddCartRequest add = new AddCartRequest(app, "2002.1");
        StandIn.run(add, add::asyncRequest);
        Intent intent = follow("addbookdetail://pid=2001");
        assertEquals("2001", intent.getStringExtra("pid"));
        CreatReadPlanActivity plan = Robolectric.buildActivity(CreatReadPlanActivity.class, intent).setup().get();
        RecyclerView planBooks = plan.findViewById(R.id.rv_book);
        StandIn.waitFor(() -> StandIn.texts(planBooks).contains("The Quiet Harbour"));

        plan.findViewById(R.id.rl_add_book).performClick();
        ReadPlanAddBookActivity picker = Robolectric.buildActivity(ReadPlanAddBookActivity.class, parcelled(follow(app))).setup().get();
        picker.findViewById(R.id.etv_cart).performClick();
        StandIn.waitFor(() -> shadowOf(picker).peekNextStartedActivity() != null);
        Intent next = shadowOf(picker).getNextStartedActivity();
        assertEquals(ImportBooksActivity.class.getName(), next.getComponent().getClassName());

        ImportBooksActivity importer = Robolectric.buildActivity(ImportBooksActivity.class, parcelled(next)).setup().get();
        RecyclerView books = importer.findViewById(R.id.rv_books);
        StandIn.waitFor(() -> books.getAdapter().getItemCount() > 1);
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(new java.util.Date());
        assertNotNull(rowWith(books, today));
        int row = -1;
        java.util.List<?> floors = ((DDCommonAdapter<?>) books.getAdapter()).getData();
        for (int p = 0; p < floors.size(); p++) {
            LeadinBookFloorModel floor = (LeadinBookFloorModel) floors.get(p);
            if (floor.productBook != null && "2002".equals(floor.productBook.product_id)) {
                row = p;
            }
        }
        assertTrue("the cart's book is listed", row > 0);
        books.scrollToPosition(row);
        shadowOf(Looper.getMainLooper()).idle();
        books.findViewHolderForAdapterPosition(row).itemView.performClick();
        importer.findViewById(R.id.btn_import).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(CreatReadPlanActivity.class.getName(), shadowOf(importer).getNextStartedActivity().getComponent().getClassName());
        StandIn.waitFor(() -> StandIn.texts(planBooks).containsAll(Arrays.asList("The Quiet Harbour", "Everyday Noodles cookbook")));

        // the plan's cover (the first of the books' pictures), a tag, a title and a text; then it is created and closes
        Thread.sleep(600); // the plan takes one tap in half a second
        plan.findViewById(R.id.iv_readplan_cover).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        plan.getSupportFragmentManager().findFragmentByTag("DIALOG_COVER").requireView().findViewById(R.id.tv_commit).performClick();
        Thread.sleep(600);
        plan.findViewById(R.id.etv_read_type).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView tags = plan.getSupportFragmentManager().findFragmentByTag("DIALOG_TYPE").requireView().findViewById(R.id.rv_label);
        shadowOf(Looper.getMainLooper()).idle();
        rowWith(tags, "Novels").findViewById(R.id.tv_label).performClick();
        plan.getSupportFragmentManager().findFragmentByTag("DIALOG_TYPE").requireView().findViewById(R.id.tv_commit).performClick();
        ((EditText) plan.findViewById(R.id.et_readplan_title)).setText("Two books in May");
        ((EditText) plan.findViewById(R.id.et_read_des)).setText("A novel and a cookbook");
        Thread.sleep(600);
        plan.findViewById(R.id.tv_commit).performClick();
        StandIn.waitFor(plan::isFinishing);
    }

    /** The review's tag opens the challenge list the stand-in pages in; the picked challenge comes back as the review's tag. */
    @Test
    public void reviewTagIsPickedFromTheChallengeList() throws Exception {
        apistub.ApiServer.start();
        signIn();
        Application app = RuntimeEnvironment.getApplication();
        BookCommentActivity review = Robolectric.buildActivity(BookCommentActivity.class, follow("bookcommentwritten://")).setup().get();
        review.findViewById(R.id.tagRoot).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent asked = shadowOf(review).getNextStartedActivity();
        ResolveInfo target = app.getPackageManager().resolveActivity(asked, 0);
        assertEquals(ChallengeListActivity.class.getName(), target.activityInfo.name);
        ChallengeListActivity list = Robolectric.buildActivity(ChallengeListActivity.class,
                new Intent(asked).setClassName(app, target.activityInfo.name)).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        StandIn.waitFor(() -> rowWith(rows, "Novel week") != null);
        rowWith(rows, "Novel week").performClick();
        assertTrue(list.isFinishing());
        shadowOf(review).receiveResult(asked, 1, shadowOf(list).getResultIntent());
        assertEquals("Novel week", ((TextView) review.findViewById(R.id.tagRoot)).getText().toString());
    }

    /** The create link opens the video, book-list and review tabs; the review tab loads the review guide. */
    @Test
    public void contentCreateOpensItsThreeTabs() throws Exception {
        apistub.ApiServer.start();
        signIn();
        Intent intent = follow("contentcreate://applyid=7");
        assertEquals("7", intent.getStringExtra("APPLY_ID"));
        ContentCreateActivity screen = Robolectric.buildActivity(ContentCreateActivity.class, intent).setup().get();
        androidx.viewpager.widget.ViewPager pager = screen.findViewById(R.id.viewPager);
        assertEquals(3, pager.getAdapter().getCount());
        pager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        StandIn.waitFor(() -> {
            View guide = pager.findViewById(R.id.etv_exam_promote);
            return guide != null && guide.getVisibility() == View.VISIBLE;
        });
    }

    /** The intent as the started screen gets it on a phone: its extras copied through a parcel, not shared with the sender. */
    private static Intent parcelled(Intent intent) {
        android.os.Parcel parcel = android.os.Parcel.obtain();
        try {
            intent.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return Intent.CREATOR.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    /** The silver bells the task list's totals row shows. */
    private static int bells(RecyclerView tasks) {
        tasks.scrollToPosition(1);
        shadowOf(Looper.getMainLooper()).idle();
        TextView bells = tasks.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_smal_bell);
        return Integer.parseInt(bells.getText().toString());
    }

    /** Scrolls the list row by row and answers the first row that shows the text, or null. */
    private static View rowWith(RecyclerView list, String text) {
        for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
            list.scrollToPosition(p);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(p);
            if (row != null && StandIn.texts(row.itemView).contains(text)) {
                return row.itemView;
            }
        }
        return null;
    }

    /** Signs alice in on the login screen, unless someone is signed in already. */
    private static void signIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        if (!DataHelper.isUserLoggedIn(app)) {
            Intent intent = follow("login://");
            NewLoginActivity login = Robolectric.buildActivity(NewLoginActivity.class, intent).setup().get();
            login.findViewById(com.dangdang.loginplug.R.id.tv_check).performClick();
            ShadowLooper.idleMainLooper();
            ((EditText) login.findViewById(com.dangdang.loginplug.R.id.et_account)).setText("alice");
            ((EditText) login.findViewById(com.dangdang.loginplug.R.id.et_password)).setText("secret1");
            login.findViewById(com.dangdang.loginplug.R.id.btn_login).performClick();
            StandIn.signedIn(app);
        }
    }

    private static Intent follow(String link) {
        Application app = RuntimeEnvironment.getApplication();
        UrlDispatcher.getInstance().resolveAction(app, link).dispatch();
        return follow(app);
    }

    /** The screen the app started last, resolved to the declared screen that answers it. */
    private static Intent follow(Application app) {
        String link = "the last start";
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(link + " started nothing", next);
        ResolveInfo target = app.getPackageManager().resolveActivity(next, 0);
        assertNotNull(link + " names no declared screen", target);
        next.setClassName(target.activityInfo.packageName, target.activityInfo.name);
        return next;
    }
}

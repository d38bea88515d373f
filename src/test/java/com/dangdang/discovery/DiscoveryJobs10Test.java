package com.dangdang.discovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;

import com.dangdang.buy2.start.StandIn;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.discovery.biz.readplan.activity.ReadBookDetailActivity;
import com.dangdang.discovery.biz.richdiscovery.activity.BookTopicActivity;
import com.dangdang.discovery.biz.richdiscovery.activity.BuyGoodBookActivity;
import com.dangdang.discovery.biz.richdiscovery.activity.RichBookHotDiscussActivity;
import com.dangdang.discovery.biz.richdiscovery.activity.RichCommentDetailActivity;
import com.dangdang.discovery.biz.richdiscovery.activity.RichCommentDetailReplyActivity;
import com.dangdang.discovery.biz.richdiscovery.activity.RichWantReadDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Discovery screens reached by their router links, against the API stand-in: the good books of a book list, the hot
 * discussions, a discussion topic with its comments, a book comment and a reply with the replies to it, a reading plan
 * and a book's want-to-read page.
 */
@RunWith(RobolectricTestRunner.class)
public class DiscoveryJobs10Test {
    /** The screens a test opened: each is closed after it, so that none stays subscribed to the app's event bus. */
    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    @After
    public void closeScreens() {
        for (ActivityController<? extends Activity> screen : opened) {
            screen.pause().stop().destroy();
        }
    }

    /** The good-books link lists the books of the book list it names, each with its recommending text and the list's author. */
    @Test
    public void goodBooksLinkListsTheBooksOfItsList() throws Exception {
        View root = open("buygoodbook://readid=601&readtype=1", BuyGoodBookActivity.class);
        StandIn.waitFor(() -> StandIn.texts(root).containsAll(Arrays.asList(
                "The Quiet Harbour", "A calm read by the window", "Everyday Noodles cookbook", "Bob")));
    }

    /** The hot-discussions link lists the comment topics. */
    @Test
    public void hotDiscussLinkListsTheTopics() throws Exception {
        View root = open("bookhotdiscuss://", RichBookHotDiscussActivity.class);
        StandIn.waitFor(() -> StandIn.texts(root).containsAll(Arrays.asList("Novel week", "Review a novel you read", "Cook along")));
    }

    /** A topic's link shows its title, its comment count and its tab, with its comments newest first. */
    @Test
    public void topicLinkShowsTheTopicWithItsNewestCommentsFirst() throws Exception {
        View root = open("bookcommentcombine://combineid=301", BookTopicActivity.class);
        StandIn.waitFor(() -> StandIn.texts(root).containsAll(Arrays.asList("#Novel week", "2", "Newest", "Read it twice", "Slow and kind")));
        List<String> texts = StandIn.texts(root);
        assertTrue(texts.toString(), texts.indexOf("Read it twice") < texts.indexOf("Slow and kind"));
    }

    /** A book comment's link shows its writer and its book, with the count of its replies. */
    @Test
    public void commentLinkShowsItsWriterAndBook() throws Exception {
        View root = open("bookcommentdetail://commentid=801&productid=2001", RichCommentDetailActivity.class);
        StandIn.waitFor(() -> StandIn.texts(root).containsAll(Arrays.asList("Alice", "2026-03-01 20:00:00", "The Quiet Harbour", "L. Marsh")));
    }

    /**
     * A comment's replies show, under each, the first replies to it: a tap on the writer of one opens the writer's page, and
     * the second place stays hidden when one reply answers it.
     */
    @Test
    public void commentRepliesShowTheRepliesToThemAndTheirWriters() throws Exception {
        View root = open("bookcommentdetail://commentid=801&productid=2001", RichCommentDetailActivity.class);
        StandIn.waitFor(() -> StandIn.texts(root).containsAll(Arrays.asList("The letters chapter made me cry.", "Same here, twice.")));
        assertFalse(root.findViewById(R.id.civ_sec_reply_head_b).isShown());
        root.findViewById(R.id.civ_sec_reply_head_a).performClick();
        Application app = RuntimeEnvironment.getApplication();
        Intent writer = shadowOf(app).getNextStartedActivity();
        assertEquals("com.dangdang.buy2.homepage.HomePageActivity", app.getPackageManager().resolveActivity(writer, 0).activityInfo.name);
        assertTrue(String.valueOf(writer.getExtras()), String.valueOf(writer.getExtras()).contains("90001"));
    }

    /** A reply to a reply shows the badge of its own writer (certified), not that of the reply it answers (not). */
    @Test
    public void replyToAReplyShowsItsOwnWritersBadge() throws Exception {
        View root = open("bookcommentdetail://commentid=801&productid=2001", RichCommentDetailActivity.class);
        StandIn.waitFor(() -> StandIn.texts(root).containsAll(Arrays.asList("The letters chapter made me cry.", "Same here, twice.")));
        assertTrue(root.findViewById(R.id.img_user_certified_a).isShown());
    }

    /** A reply's link shows the reply and the replies to it, each with the reply it answers. */
    @Test
    public void replyLinkShowsTheReplyAndTheRepliesToIt() throws Exception {
        View root = open("bookreplycommentdetail://comment_id=801&reply_id=8101&product_id=2001", RichCommentDetailReplyActivity.class);
        StandIn.waitFor(() -> StandIn.texts(root).containsAll(Arrays.asList(
                "The letters chapter made me cry.", "Same here, twice.", "@Bob：The letters chapter made me cry.")));
    }

    /** A reading plan's link shows the plan, its creator and its books with their recommending texts. */
    @Test
    public void readingPlanLinkShowsThePlanAndItsBooks() throws Exception {
        View root = open("readingbookdetail://plan_id=401&activity_id=2", ReadBookDetailActivity.class);
        StandIn.waitFor(() -> StandIn.texts(root).containsAll(Arrays.asList(
                "Spring reading", "Alice", "A novel and a cookbook before April", "The Quiet Harbour", "Start with the harbour")));
    }

    /** A book's want-to-read link shows the book. */
    @Test
    public void wantReadLinkShowsTheBook() throws Exception {
        View root = open("findreaddetail://productId=2001", RichWantReadDetailActivity.class);
        StandIn.waitFor(() -> StandIn.texts(root).contains("The Quiet Harbour"));
    }

    /** The related-reading page (nothing in the tree opens it: by its class) lists the articles of its reading category. */
    @Test
    public void relatedPageListsTheArticlesOfItsCategory() throws Exception {
        apistub.ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        Activity page = StandIn.whileSending(app, () -> keep(Robolectric.buildActivity(
                com.dangdang.discovery.biz.richdiscovery.activity.RelatedActivity.class,
                new Intent(app, com.dangdang.discovery.biz.richdiscovery.activity.RelatedActivity.class)).setup()).get());
        View root = page.getWindow().getDecorView();
        StandIn.waitFor(() -> StandIn.texts(root).contains("Books to read with tea"));
        assertTrue(StandIn.texts(root).toString(), !StandIn.texts(root).contains("Tea week"));
    }

    /** Follows a link through the router and opens the declared screen it resolves to, waiting for every request it sends. */
    private View open(String link, Class<? extends Activity> screen) throws Exception {
        apistub.ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        UrlDispatcher.getInstance().resolveAction(app, link).dispatch();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(link + " started nothing", next);
        ResolveInfo target = app.getPackageManager().resolveActivity(next, 0);
        assertNotNull(link + " names no declared screen", target);
        assertEquals(screen.getName(), target.activityInfo.name);
        next.setClassName(target.activityInfo.packageName, target.activityInfo.name);
        Activity page = StandIn.whileSending(app, () -> keep(Robolectric.buildActivity(screen, next).setup()).get());
        return page.getWindow().getDecorView();
    }

    /**
     * The video download service (declared; nothing in the tree starts it) queues its link's file in the download
     * provider; the provider's completion broadcast reaches the service's receiver, which stops the service.
     */
    @Test
    public void videoDownloadServiceStopsWhenTheDownloadCompletes() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        apistub.ApiServer.start();
        String link = "http://" + System.getProperty("api.host") + "/video/detail.mp4";
        Intent start = new Intent(app, com.dangdang.discovery.biz.richdiscovery.service.VideoDetailDownloadService.class).putExtra("url", link);
        org.robolectric.android.controller.ServiceController<com.dangdang.discovery.biz.richdiscovery.service.VideoDetailDownloadService> service =
                Robolectric.buildService(com.dangdang.discovery.biz.richdiscovery.service.VideoDetailDownloadService.class, start).create().startCommand(0, 1);
        java.io.File file = null;
        try {
            assertFalse(shadowOf(service.get()).isStoppedBySelf());
            file = com.dangdang.buy2.homepage.HomeIndexJobs9Test.completeLastDownload(app, link);
            assertEquals(new java.io.File(com.dangdang.discovery.biz.richdiscovery.service.VideoDetailDownloadService.videoDirectory, "xxx.mp4").getPath(), file.getPath());
            assertEquals(2048, file.length());
            assertTrue(shadowOf(service.get()).isStoppedBySelf());
        } finally {
            service.destroy();
            if (file != null) {
                file.delete();
            }
        }
    }

    private <T extends Activity> ActivityController<T> keep(ActivityController<T> screen) {
        opened.add(screen);
        return screen;
    }
}

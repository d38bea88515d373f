package com.dangdang.buy2.location.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.dangdang.adapter.GiantMallAdapter;
import com.bumptech.glide.Glide;
import com.dangdang.buy2.R;
import com.dangdang.buy2.author.activity.AuthorActivity;
import com.dangdang.buy2.author.activity.AuthorVideoActivity;
import com.dangdang.buy2.bookshelf.activity.BookShelfMainActivity;
import com.dangdang.buy2.bookshelf.activity.BookShelfSaleActivity;
import com.dangdang.buy2.bookshelf.activity.BookShelfSearchActivity;
import com.dangdang.buy2.bookshelf.activity.BookShelfSortActivity;
import com.dangdang.buy2.bookshelf.model.BookShelfItemModel;
import com.dangdang.buy2.bookshelf.model.ProductBookModel;
import com.dangdang.buy2.bookshelf.request.ImportBookBySearchRequest;
import com.dangdang.buy2.editvideo.DDEditVideoActivity;
import com.dangdang.business.vh.common.DDCommonAdapter;
import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.giantmall.GiantMallActivity;
import com.dangdang.buy2.ingots.task.MyTaskActivity;
import com.dangdang.buy2.activities.NewProductListActivity;
import com.dangdang.buy2.ingots.task.TaskDetailActivity;
import com.dangdang.buy2.lottery.LotteryDetailActivity;
import com.dangdang.buy2.newyearactivity.NewYearActivity;
import com.dangdang.buy2.shareassist.activity.ShareBookDigestActivity;
import com.dangdang.buy2.start.StandIn;
import com.dangdang.buy2.video.ui.VideoDetailActivity;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.util.DataHelper;
import com.dangdang.loginplug.activity.NewLoginActivity;
import com.dangdang.model.BaseProductInfo;
import com.dangdang.model.TaskInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

/** The buy2-rest and reader part's screens and receivers, reached the way the app reaches them. */
@RunWith(RobolectricTestRunner.class)
public class BuyRestJobsTest {

    /** The reader's package receiver tells the reader when the speech engine's package goes, and only then. */
    @Test
    public void removingTheSpeechPackageBroadcastsTtsUninstall() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        deliverDeclared(app, new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.notes")));
        assertFalse(sentUninstall(app));
        deliverDeclared(app, new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.iflytek.speechcloud")));
        assertTrue(sentUninstall(app));
    }

    /**
     * The recorder hands its video to the editor through the editvideo link; once the clip is cut the editor shows
     * its result, and its music row opens the list of the comment music the server offers (not the other type's).
     */
    @Test
    public void editVideoLinkOpensEditorWhoseMusicRowListsTheServersMusic() throws Exception {
        apistub.ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        Bundle params = new Bundle();
        params.putString("videopath", app.getFilesDir() + "/dangdang/video/comment.mp4");
        params.putInt("enterType", 0);
        UrlDispatcher.getInstance().resolveAction(app, "editvideo://").withParams(params).navigate();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(app).getNextStartedActivity();
        ResolveInfo target = app.getPackageManager().resolveActivity(intent, 0);
        assertEquals(DDEditVideoActivity.class.getName(), target.activityInfo.name);
        intent.setClassName(target.activityInfo.packageName, target.activityInfo.name);
        DDEditVideoActivity editor = Robolectric.buildActivity(DDEditVideoActivity.class, intent).setup().get();
        ViewGroup bottom = editor.findViewById(R.id.rl_bottom);

        editor.showResult();
        bottom.findViewById(R.id.ll_bgm).performClick();
        RecyclerView music = bottom.findViewById(R.id.rv_bgm);
        // An unselected row shows the first four letters of the name and the length.
        StandIn.waitFor(() -> StandIn.texts(music).contains("00:20"));
        List<String> shown = StandIn.texts(music);
        assertTrue(shown.toString(), shown.contains("Rain") && shown.contains("Dawn") && !shown.contains("Tea "));
    }

    /**
     * The video detail link opens the topic video that its page and map ids name: the video with its description
     * above the products the topic links, and the back button leaves the screen.
     */
    @Test
    public void videoDetailLinkShowsTheTopicVideoAndItsProducts() throws Exception {
        apistub.ApiServer.start();
        Intent intent = follow("ddvideodetail://page_id=8801&map_id=1");
        assertEquals(VideoDetailActivity.class.getName(), intent.getComponent().getClassName());
        VideoDetailActivity screen = Robolectric.buildActivity(VideoDetailActivity.class, intent).setup().get();
        View container = screen.findViewById(R.id.video_fragment_container);
        StandIn.waitFor(() -> StandIn.texts(container).contains("Green tea 250 g"));
        List<String> shown = StandIn.texts(container);
        assertTrue(shown.toString(), shown.contains("How we pick the spring tea") && shown.contains("\u89c6\u9891\u76f8\u5173\u5b9d\u8d1d(2)"));
        assertNotNull(((ViewGroup) screen.findViewById(R.id.fl_video)).getChildAt(0));
        assertEquals(View.GONE, screen.findViewById(R.id.tv_empty).getVisibility());

        screen.findViewById(R.id.etv_back).performClick();
        assertTrue(screen.isFinishing());
    }

    /** A topic video without products shows the empty view; a link to a topic the server does not know closes the screen. */
    @Test
    public void videoDetailShowsEmptyProductsAndClosesOnUnknownTopic() throws Exception {
        apistub.ApiServer.start();
        VideoDetailActivity bare = Robolectric.buildActivity(VideoDetailActivity.class,
                follow("ddvideodetail://page_id=8801&map_id=2")).setup().get();
        StandIn.waitFor(() -> bare.findViewById(R.id.tv_empty) != null);
        assertEquals(View.VISIBLE, bare.findViewById(R.id.tv_empty).getVisibility());
        assertTrue(StandIn.texts(bare.findViewById(R.id.video_fragment_container)).contains("A desk without a shop"));

        VideoDetailActivity unknown = Robolectric.buildActivity(VideoDetailActivity.class,
                follow("ddvideodetail://page_id=8801&map_id=99")).setup().get();
        StandIn.waitFor(unknown::isFinishing);
    }

    /**
     * The location link opens the map address picker; when the map stops, it lists the places nearest
     * its centre, and a tapped place goes back to the caller.
     */
    @Test
    public void locationLinkOpensPickerThatListsNearbyPlacesAndReturnsTheTappedOne() throws Exception {
        apistub.ApiServer.start();
        Intent intent = follow("location://location=121.4,31.2");
        assertEquals(MoonLocationActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("121.4,31.2", intent.getStringExtra("location"));
        MoonLocationActivity picker = Robolectric.buildActivity(MoonLocationActivity.class, intent).setup().get();
        RecyclerView list = picker.findViewById(R.id.recycler_view);

        // The map reports its camera stopped over the first place (the map engine itself draws nothing here).
        new MoonCameraChangeListener(picker).onCameraChangeFinish(new CameraPosition(new LatLng(39.9, 116.4), 15f, 0f, 0f));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        StandIn.waitFor(() -> StandIn.texts(list).contains("Central Library"));
        List<String> shown = StandIn.texts(list);
        int library = shown.indexOf("Central Library");
        int market = shown.indexOf("River Market");
        int harbour = shown.indexOf("Harbour Square");
        assertTrue("nearest first: " + shown, library < market && market < harbour);

        // Scrolled to the bottom: the next page is past the last place, so the rows and the page stay.
        picker.onLoadMore();
        StandIn.waitFor(() -> !picker.loadingMore);
        assertEquals(4, picker.adapter.getItemCount());
        assertEquals(2, picker.pageIndex);

        View first = list.getLayoutManager().findViewByPosition(0);
        first.performClick();
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertNotNull(shadowOf(picker).getResultIntent().getExtras().get("map_around_address"));
    }

    /**
     * The digest share link opens the share overlay, which fetches the digest's share image and shows it;
     * cancel closes the page.
     */
    @Test
    public void digestShareLinkShowsTheDigestImageAndCancelCloses() throws Exception {
        apistub.ApiServer.start();
        // Glide's engine outlives the application each test gets: start it afresh for this one.
        Glide.tearDown();
        Intent intent = follow("digestshare://digestid=7001");
        assertEquals(ShareBookDigestActivity.class.getName(), intent.getComponent().getClassName());
        ShareBookDigestActivity page = Robolectric.buildActivity(ShareBookDigestActivity.class, intent).setup().get();
        ImageView cover = page.findViewById(R.id.image_iv);
        StandIn.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            return cover.getDrawable() != null;
        });
        page.findViewById(R.id.cancel_btn).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(page.isFinishing());
    }

    /**
     * The lottery detail link (signed in) opens the lottery with its product, price, prize count and entrants
     * from the server; the draw button tells that the user has joined.
     */
    @Test
    public void lotteryDetailLinkShowsTheLotteryFromTheServer() throws Exception {
        apistub.ApiServer.start();
        signIn();
        Intent intent = follow("activitylotterydetail://activityid=301");
        assertEquals(LotteryDetailActivity.class.getName(), intent.getComponent().getClassName());
        LotteryDetailActivity page = Robolectric.buildActivity(LotteryDetailActivity.class, intent).setup().get();
        View root = page.getWindow().getDecorView();
        StandIn.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return StandIn.texts(root).contains("Garden Teapot");
        });
        List<String> shown = StandIn.texts(root);
        assertTrue(shown.toString(), shown.contains("价值¥199.00") && shown.contains("抽奖数量:3") && shown.contains("已有2人参与"));
        assertEquals("待开奖", ((android.widget.TextView) page.findViewById(R.id.tv_lottery_draw)).getText().toString());
    }

    /** The ingot screen's "do tasks" opens the task list, which lists the server's tasks; a tapped task opens its detail. */
    @Test
    public void taskListShowsTheTasksAndOpensTheTappedOne() throws Exception {
        apistub.ApiServer.start();
        Glide.tearDown();
        Application app = RuntimeEnvironment.getApplication();
        MyTaskActivity list = Robolectric.buildActivity(MyTaskActivity.class, new Intent(app, MyTaskActivity.class)).setup().get();
        android.widget.ListView rows = list.findViewById(R.id.list_task);
        StandIn.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return rows.getAdapter().getCount() == 2;
        });
        View second = rows.getAdapter().getView(1, null, rows);
        assertTrue(StandIn.texts(second).toString(), StandIn.texts(second).contains("Browse the tea shelf")
                && StandIn.texts(second).contains("+10 ingots"));
        rows.performItemClick(second, 1, 1);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(TaskDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", ((TaskInfo) next.getSerializableExtra("key")).getTid());
    }

    /**
     * The task list hands the daily sign-in task to its detail screen, which shows the task from the server and
     * offers to sign in; signing in there shows today's ingots, the user's total and tomorrow's reward.
     */
    @Test
    public void signTaskDetailShowsTheTaskAndSignsTheUserIn() throws Exception {
        apistub.ApiServer.start();
        Glide.tearDown();
        signIn();
        TaskInfo signTask = new TaskInfo();
        signTask.setTid("1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaskDetailActivity.class).putExtra("key", signTask);
        TaskDetailActivity page = Robolectric.buildActivity(TaskDetailActivity.class, intent).setup().get();
        android.widget.TextView detail = page.findViewById(R.id.detail);
        android.widget.TextView signed = page.findViewById(R.id.yiqiandao);
        StandIn.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return detail.getText().toString().equals("Sign in once a day to collect ingots.");
        });
        android.widget.Button more = page.findViewById(R.id.more);
        if (signed.getVisibility() != View.VISIBLE) {
            assertEquals("Sign in +5", more.getText().toString());
            more.performClick();
            StandIn.waitFor(() -> {
                shadowOf(Looper.getMainLooper()).idle();
                return signed.getVisibility() == View.VISIBLE;
            });
        }
        assertEquals("Signed in today +5 ingots", signed.getText().toString());
        assertEquals("Sign in tomorrow for +5", ((android.widget.TextView) page.findViewById(R.id.tom_qiandao)).getText().toString());
        assertTrue(((android.widget.TextView) page.findViewById(R.id.yuanbao_count)).getText().toString().matches("You have \\d+ ingots"));
        assertEquals("More tasks", more.getText().toString());
    }

    /** A task that is no sign-in shows its description and its button leads to the task's own page (a product search). */
    @Test
    public void otherTaskDetailLeadsToTheTaskPage() throws Exception {
        apistub.ApiServer.start();
        Glide.tearDown();
        Application app = RuntimeEnvironment.getApplication();
        TaskInfo reviewTask = new TaskInfo();
        reviewTask.setTid("2");
        TaskDetailActivity page = Robolectric.buildActivity(TaskDetailActivity.class,
                new Intent(app, TaskDetailActivity.class).putExtra("key", reviewTask)).setup().get();
        android.widget.TextView detail = page.findViewById(R.id.detail);
        StandIn.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return detail.getText().toString().equals("Look through the tea on sale.");
        });
        android.widget.Button go = page.findViewById(R.id.more);
        assertEquals("Go", go.getText().toString());
        assertTrue(page.findViewById(R.id.yiqiandao).getVisibility() != View.VISIBLE);
        go.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(NewProductListActivity.class.getName(),
                app.getPackageManager().resolveActivity(next, 0).activityInfo.name);
    }

    /**
     * The author link opens the author's page: the author's floor, then the author's comments; a comment typed in
     * the bottom bar is posted to the author, and the bar is cleared once the server took it.
     */
    @Test
    public void authorLinkShowsTheAuthorAndCommentsAndPostsAComment() throws Exception {
        apistub.ApiServer.start();
        Intent intent = follow("authorpage://authorid=3101");
        assertEquals(AuthorActivity.class.getName(), intent.getComponent().getClassName());
        AuthorActivity page = Robolectric.buildActivity(AuthorActivity.class, intent).setup().get();
        RecyclerView list = page.findViewById(R.id.fl_context);
        // the author's floor, the comments and the closing footer
        StandIn.waitFor(() -> list.getAdapter().getItemCount() >= 4);
        assertTrue(floorTexts(list, 0).toString(), floorTexts(list, 0).contains("Lin Mei"));
        List<String> comments = new java.util.ArrayList<>();
        for (int i = 1; i < list.getAdapter().getItemCount() - 1; i++) {
            comments.addAll(floorTexts(list, i));
        }
        assertTrue(comments.toString(), comments.contains("Waiting for the next book."));
        EditText input = page.findViewById(R.id.comment_et);
        input.setText("Lovely prose");
        page.findViewById(R.id.tv_cimmit).performClick();
        StandIn.waitFor(() -> input.getText().length() == 0);
    }

    /**
     * The author page's video banner opens the video link with the video's title and address; the video page shows
     * the title and hands the address to its player.
     */
    @Test
    public void authorVideoLinkOpensThePlayerWithTheVideo() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        android.os.Bundle video = new android.os.Bundle();
        video.putString("video_title", "Meet the author");
        video.putString("video_play_url", "http://" + System.getProperty("api.host", "localhost:18080") + "/video/author.mp4");
        UrlDispatcher.getInstance().resolveAction(app, "authorvideopage://").setBundle(video).execute();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(AuthorVideoActivity.class.getName(), app.getPackageManager().resolveActivity(next, 0).activityInfo.name);
        next.setClass(app, AuthorVideoActivity.class);
        AuthorVideoActivity page = Robolectric.buildActivity(AuthorVideoActivity.class, next).setup().get();
        android.widget.TextView title = page.findViewById(R.id.author_tv_title);
        assertEquals(View.VISIBLE, title.getVisibility());
        assertEquals("Meet the author", title.getText().toString());
    }

    /**
     * The network receiver, declared for the connectivity and debug-info broadcasts: a debug link opens its page
     * through the router, and a debug notice posts a notification that opens the main tab with the notice.
     */
    @Test
    public void debugInfoBroadcastOpensTheLinkAndPostsTheNotice() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        deliverDeclared(app, new Intent("com.dangdang.buy2.action.debug_info").putExtra("debug_info", "debug_cms@search://key=tea"));
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(NewProductListActivity.class.getName(), app.getPackageManager().resolveActivity(opened, 0).activityInfo.name);

        deliverDeclared(app, new Intent("com.dangdang.buy2.action.debug_info")
                .putExtra("debug_info", "debug_notify@Tea week@New teas are in@search://key=tea"));
        android.app.NotificationManager notices = (android.app.NotificationManager) app.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        List<android.app.Notification> posted = shadowOf(notices).getAllNotifications();
        assertEquals(1, posted.size());
        Intent tap = shadowOf(posted.get(0).contentIntent).getSavedIntent();
        assertEquals(com.dangdang.buy2.activity.ActivityMainTab.class.getName(), tap.getComponent().getClassName());
        assertEquals("search://key=tea", ((com.dangdang.model.PushMessage) tap.getSerializableExtra("PUSH_MSG")).gotoPage);
    }

    /**
     * The bookshelf exchange link (signed in) lists the user's collected books from the server; a tapped book is
     * picked, and the exchange button then asks to confirm, which the dialog's cancel closes.
     */
    @Test
    public void bookshelfSaleLinkListsCollectedBooksAndPicksOne() throws Exception {
        apistub.ApiServer.start();
        Glide.tearDown();
        signIn();
        Intent intent = follow("bookshelfsale://");
        assertEquals(BookShelfSaleActivity.class.getName(), intent.getComponent().getClassName());
        BookShelfSaleActivity page = Robolectric.buildActivity(BookShelfSaleActivity.class, intent).setup().get();
        StandIn.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return !page.isLoading && page.adapter.getItemCount() > 0;
        });
        List<String> books = new java.util.ArrayList<>();
        int first = -1;
        for (int i = 0; i < page.adapter.getItemCount(); i++) {
            BookShelfItemModel item = page.adapter.getData().get(i);
            if (item.viewType == BookShelfItemModel.BOOK_SHELF_ITEM_VH) {
                books.add(item.bookName);
                first = first < 0 ? i : first;
            }
        }
        // the shelf's books (the sort screen's test may have deleted one of them)
        assertFalse(books.isEmpty());
        assertTrue(books.toString(), java.util.Arrays.asList("The Quiet Harbour", "Everyday Noodles cookbook").containsAll(books));

        // The rows are made and bound by the list's adapter: the list lays out no rows in this window.
        DDCommonVH row = page.adapter.onCreateViewHolder(page.recyclerView, page.adapter.getItemViewType(first));
        page.adapter.onBindViewHolder(row, first);
        row.itemView.performClick();
        assertEquals(1, page.getSelectedCount());

        page.findViewById(R.id.tv_sale).performClick();
        android.app.Dialog confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        assertEquals("确认置换选中的图书", ((android.widget.TextView) confirm.findViewById(R.id.hint_textview)).getText().toString());
        confirm.findViewById(R.id.left_button).performClick();
        assertFalse(confirm.isShowing());
    }

    /**
     * The bookshelf sort link (signed in) lists the user's books by name; a picked book, deleted and confirmed, goes
     * off the shelf on the server and off the list.
     */
    @Test
    public void bookshelfSortLinkDeletesThePickedBook() throws Exception {
        apistub.ApiServer.start();
        Glide.tearDown();
        signIn();
        Intent intent = follow("bookshelfsort://");
        assertEquals(BookShelfSortActivity.class.getName(), intent.getComponent().getClassName());
        BookShelfSortActivity page = Robolectric.buildActivity(BookShelfSortActivity.class, intent).setup().get();
        StandIn.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return !page.isLoading && page.adapter.getItemCount() > 0;
        });
        List<String> before = bookNames(page.adapter.getData());
        List<String> byName = new java.util.ArrayList<>(before);
        java.util.Collections.sort(byName);
        assertEquals(byName, before);

        int first = 0;
        while (page.adapter.getData().get(first).viewType != BookShelfItemModel.BOOK_SHELF_ITEM_VH) {
            first++;
        }
        // The rows are made and bound by the list's adapter: the list lays out no rows in this window.
        DDCommonVH row = page.adapter.onCreateViewHolder(page.recyclerView, page.adapter.getItemViewType(first));
        page.adapter.onBindViewHolder(row, first);
        row.itemView.performClick();
        assertEquals("取消", ((android.widget.TextView) page.findViewById(R.id.tv_cancel)).getText().toString());

        page.findViewById(R.id.tv_delete).performClick();
        android.app.Dialog confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals("确认要删除藏书吗", ((android.widget.TextView) confirm.findViewById(R.id.hint_textview)).getText().toString());
        confirm.findViewById(R.id.right_button).performClick();
        StandIn.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return bookNames(page.adapter.getData()).size() == before.size() - 1;
        });
        assertFalse(bookNames(page.adapter.getData()).contains(before.get(0)));
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
    }

    /**
     * Two books picked on the sort screen, deleted and confirmed, both go off the shelf in one request.
     */
    @Test
    public void bookshelfSortDeletesTwoPickedBooks() throws Exception {
        apistub.ApiServer.start();
        Glide.tearDown();
        signIn();
        Application app = RuntimeEnvironment.getApplication();
        // both of alice's books on the shelf (another case may have deleted one), and put back at the end
        String both = "[{\"bookId\":\"2002\"},{\"bookId\":\"2001\"}]";
        boolean[] back = {false};
        new ImportBookBySearchRequest(app, both).asyncRequest(() -> back[0] = true);
        StandIn.waitFor(() -> back[0]);
        BookShelfSortActivity page = Robolectric.buildActivity(BookShelfSortActivity.class, follow("bookshelfsort://")).setup().get();
        StandIn.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return !page.isLoading && bookNames(page.adapter.getData()).size() == 2;
        });
        for (int i = 0; i < page.adapter.getItemCount(); i++) {
            if (page.adapter.getData().get(i).viewType == BookShelfItemModel.BOOK_SHELF_ITEM_VH) {
                DDCommonVH row = page.adapter.onCreateViewHolder(page.recyclerView, page.adapter.getItemViewType(i));
                page.adapter.onBindViewHolder(row, i);
                row.itemView.performClick();
            }
        }
        page.findViewById(R.id.tv_delete).performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.right_button).performClick();
        StandIn.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return bookNames(page.adapter.getData()).isEmpty();
        });
        assertTrue(bookNames(page.adapter.getData()).isEmpty());
        back[0] = false;
        new ImportBookBySearchRequest(app, both).asyncRequest(() -> back[0] = true);
        StandIn.waitFor(() -> back[0]);
    }

    /**
     * The bookshelf link (signed in) opens the shelf with the user's books by name, drawn under the user's picture, and
     * their count; the sort button switches to newest first and reloads the shelf in that order.
     */
    @Test
    public void bookshelfLinkShowsTheShelfAndSortsItByTime() throws Exception {
        apistub.ApiServer.start();
        Glide.tearDown();
        signIn();
        Intent intent = follow("bookshelf://");
        assertEquals(BookShelfMainActivity.class.getName(), intent.getComponent().getClassName());
        // the shelf's info request (preLoad) is answered before the test goes on, so it ends inside this test
        BookShelfMainActivity page = StandIn.whileSending(RuntimeEnvironment.getApplication(),
                () -> Robolectric.buildActivity(BookShelfMainActivity.class, intent).setup().get());
        StandIn.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return !page.isLoading && !bookNames(page.adapter.getData()).isEmpty();
        });
        List<String> byName = bookNames(page.adapter.getData());
        List<String> sorted = new java.util.ArrayList<>(byName);
        java.util.Collections.sort(sorted);
        assertEquals(sorted, byName);
        StandIn.waitFor(() -> StandIn.texts(page.findViewById(R.id.recycler_view_book)).containsAll(byName));
        assertEquals(String.valueOf(byName.size()), ((android.widget.TextView) page.findViewById(R.id.tv_collect_count)).getText().toString());

        android.widget.TextView sort = page.findViewById(R.id.tv_sort);
        sort.performClick();
        assertEquals("按时间排序", sort.getText().toString());
        // Everyday Noodles went on the shelf first, so newest first lists The Quiet Harbour first
        List<String> newestFirst = new java.util.ArrayList<>(java.util.Arrays.asList("The Quiet Harbour", "Everyday Noodles cookbook"));
        newestFirst.retainAll(byName);
        StandIn.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return !page.isLoading && bookNames(page.adapter.getData()).equals(newestFirst);
        });
    }

    /**
     * The shelf's import button opens the book search; a typed keyword suggests the matching name, searched it lists
     * the server's matching books, and a book added from there is reported back to the shelf.
     */
    @Test
    public void bookshelfImportSearchesBooksByKeyword() throws Exception {
        apistub.ApiServer.start();
        Glide.tearDown();
        signIn();
        BookShelfMainActivity shelf = Robolectric.buildActivity(BookShelfMainActivity.class, follow("bookshelf://")).setup().get();
        Application app = RuntimeEnvironment.getApplication();
        while (shadowOf(app).getNextStartedActivity() != null) {
            // drop what the shelf started on its own
        }
        shelf.findViewById(R.id.iv_import_book).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(app).getNextStartedActivity();
        ResolveInfo target = app.getPackageManager().resolveActivity(intent, 0);
        assertEquals(BookShelfSearchActivity.class.getName(), target.activityInfo.name);
        BookShelfSearchActivity page = Robolectric.buildActivity(BookShelfSearchActivity.class, intent).setup().get();
        ((EditText) page.findViewById(R.id.edit_text)).setText("harbour");
        RecyclerView.Adapter<?> suggestions = ((RecyclerView) page.findViewById(R.id.recycler_view_suggest)).getAdapter();
        StandIn.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return suggestions.getItemCount() == 1;
        });
        page.findViewById(R.id.etv_search).performClick();
        DDCommonAdapter<?> books = (DDCommonAdapter<?>) ((RecyclerView) page.findViewById(R.id.recycler_view_book)).getAdapter();
        List<String> found = new java.util.ArrayList<>();
        StandIn.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            found.clear();
            for (Object book : books.getData() == null ? java.util.Collections.emptyList() : books.getData()) {
                found.add(((ProductBookModel) book).bookName);
            }
            return found.contains("The Quiet Harbour");
        });
        assertFalse("found: " + found, found.contains("Everyday Noodles cookbook"));

        // its add mark puts the book on the shelf; going back then tells the shelf to reload
        RecyclerView list = page.findViewById(R.id.recycler_view_book);
        int at = found.indexOf("The Quiet Harbour");
        DDCommonVH row = (DDCommonVH) books.onCreateViewHolder(list, books.getItemViewType(at));
        books.onBindViewHolder(row, at);
        row.itemView.findViewById(R.id.etv_status_unselected).performClick();
        android.widget.TextView cancel = page.findViewById(R.id.tv_cancel);
        StandIn.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return "完成".equals(cancel.getText().toString());
        });
        page.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
    }

    private static List<String> bookNames(List<BookShelfItemModel> items) {
        List<String> out = new java.util.ArrayList<>();
        for (BookShelfItemModel item : items) {
            if (item.viewType == BookShelfItemModel.BOOK_SHELF_ITEM_VH) {
                out.add(item.bookName);
            }
        }
        return out;
    }

    /** Signs alice in on the login screen, unless someone is signed in already. */
    /**
     * The message link (signed in) opens the message center with the server's boxes and their unread counts in the
     * title; marking all read through the confirm dialog clears the counts.
     */
    @Test
    public void messageCenterLinkShowsTheBoxesAndMarksAllRead() throws Exception {
        apistub.ApiServer.start();
        signIn();
        Intent intent = follow("messagecenter://");
        assertEquals(com.dangdang.buy2.messagecenter.NewMessageCenterActivity.class.getName(), intent.getComponent().getClassName());
        com.dangdang.buy2.messagecenter.NewMessageCenterActivity page =
                Robolectric.buildActivity(com.dangdang.buy2.messagecenter.NewMessageCenterActivity.class, intent).setup().get();
        android.widget.TextView title = page.findViewById(R.id.tv_title);
        RecyclerView list = page.findViewById(R.id.rv_content);
        StandIn.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return list.getAdapter().getItemCount() == 3;
        });
        if (!"消息".equals(title.getText().toString())) {
            assertEquals("消息(4)", title.getText().toString());
            page.findViewById(R.id.etv_readed).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            com.dangdang.buy2.messagecenter.dialog.SignReadDialogFragment dialog = (com.dangdang.buy2.messagecenter.dialog.SignReadDialogFragment)
                    page.getSupportFragmentManager().findFragmentByTag("signread");
            dialog.getView().findViewById(R.id.tv_confirm).performClick();
            StandIn.waitFor(() -> {
                shadowOf(Looper.getMainLooper()).idle();
                return "消息".equals(title.getText().toString());
            });
        }
    }

    /**
     * WeChat comes back through its entry screen: after a share (the flag the share helper writes) the
     * screen clears the flag and closes; with no flag pending it opens the app's start screen.
     */
    @Test
    public void weChatEntryClosesAfterAShareAndOtherwiseOpensTheStart() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent fromWeChat = new Intent().setClassName(app.getPackageName(), "com.dangdang.buy2.wxapi.WXEntryActivity");
        assertNotNull(app.getPackageManager().resolveActivity(fromWeChat, 0));
        android.content.SharedPreferences flags = app.getSharedPreferences("shareFlag", 0);
        flags.edit().putString("wxShare", "onshare").commit();
        Activity afterShare = Robolectric.buildActivity(com.dangdang.buy2.wxapi.WXEntryActivity.class, fromWeChat).setup().get();
        assertTrue(afterShare.isFinishing());
        assertEquals("", flags.getString("wxShare", null));
        assertEquals(null, shadowOf(afterShare).getNextStartedActivity());

        Activity plain = Robolectric.buildActivity(com.dangdang.buy2.wxapi.WXEntryActivity.class, fromWeChat).setup().get();
        assertTrue(plain.isFinishing());
        assertEquals("com.dangdang.buy2.StartupActivity", shadowOf(plain).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The lottery list link opens the lottery home with the server's lotteries (name, price, draw time, button);
     * tapping a lottery opens its detail (signed in: the detail link asks for a sign-in first).
     */
    @Test
    public void lotteryListLinkShowsTheLotteriesAndOpensOne() throws Exception {
        apistub.ApiServer.start();
        signIn();
        Intent intent = follow("activitylotterylist://");
        assertEquals("com.dangdang.buy2.lottery.LotteryHomeActivity", intent.getComponent().getClassName());
        Activity home = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        RecyclerView list = home.findViewById(R.id.recycler_view);
        RecyclerView.Adapter rows = list.getAdapter();
        StandIn.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return rows.getItemCount() >= 2;
        });
        assertEquals("Rules", ((android.widget.TextView) home.findViewById(R.id.title_right)).getText().toString());
        // The second row is the lottery grid: bind it and one of its cards as the list does.
        RecyclerView.ViewHolder grid = rows.createViewHolder(list, rows.getItemViewType(1));
        rows.bindViewHolder(grid, 1);
        RecyclerView.Adapter cards = ((RecyclerView) grid.itemView).getAdapter();
        assertEquals(1, cards.getItemCount());
        RecyclerView.ViewHolder card = cards.createViewHolder((RecyclerView) grid.itemView, 0);
        cards.bindViewHolder(card, 0);
        assertEquals("Garden Teapot", ((android.widget.TextView) card.itemView.findViewById(R.id.active_name)).getText().toString());
        assertEquals("¥199.00", ((android.widget.TextView) card.itemView.findViewById(R.id.active_price)).getText().toString());
        assertEquals("Join", ((android.widget.TextView) card.itemView.findViewById(R.id.active_action)).getText().toString());
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // what the screen started before the tap
        }
        card.itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LotteryDetailActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(next, 0).activityInfo.name);
    }

    /**
     * The lottery home's notice switch, on at first, turns the reminder off: the lottery home opened again shows it
     * off. Turned on again, the page says how the user will hear of the draws.
     */
    @Test
    public void lotteryNoticeSwitchTurnsTheRemindersOffAndOn() throws Exception {
        apistub.ApiServer.start();
        signIn();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = follow("activitylotterylist://");
        org.robolectric.android.controller.ActivityController<? extends Activity> first = Robolectric.buildActivity(activityClass(intent), intent);
        StandIn.whileSending(app, () -> first.setup());
        RecyclerView list = first.get().findViewById(R.id.recycler_view);
        StandIn.waitFor(() -> list.findViewById(R.id.banner_notify_switch) != null);
        assertTrue(((com.suke.widget.SwitchButton) list.findViewById(R.id.banner_notify_switch)).isChecked());
        StandIn.whileSending(app, () -> list.findViewById(R.id.banner_notify_switch_layout).performClick());
        first.pause().stop().destroy();

        org.robolectric.android.controller.ActivityController<? extends Activity> again = Robolectric.buildActivity(activityClass(intent), intent);
        StandIn.whileSending(app, () -> again.setup());
        RecyclerView shown = again.get().findViewById(R.id.recycler_view);
        StandIn.waitFor(() -> shown.findViewById(R.id.banner_notify_switch) != null);
        assertFalse(((com.suke.widget.SwitchButton) shown.findViewById(R.id.banner_notify_switch)).isChecked());
        StandIn.whileSending(app, () -> shown.findViewById(R.id.banner_notify_switch_layout).performClick());
        androidx.fragment.app.Fragment alert = ((androidx.fragment.app.FragmentActivity) again.get()).getSupportFragmentManager()
                .findFragmentByTag("lottery");
        assertTrue(StandIn.texts(alert.getView()).contains("\u6211\u4eec\u5c06\u901a\u8fc7APP\u5185\u6d88\u606f\u53ca\u65f6\u901a\u77e5\u60a8\u62bd\u5956\u8fdb\u5ea6"));
        again.pause().stop().destroy();
    }

    /**
     * The topic comment link opens the topic's tag screen: the topic's title, its products as tags with their
     * comment counts, and its comments; tapping a product's tag shows that product's comments alone.
     */
    @Test
    public void topicCommentLinkShowsTheTagsAndCommentsAndATagFiltersThem() throws Exception {
        apistub.ApiServer.start();
        Intent intent = follow("topiccomment://productid=1001&topicid=701");
        assertEquals("com.dangdang.buy2.topic.TopicTagsActivity", intent.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        ViewGroup tags = page.findViewById(R.id.topic_product_list);
        RecyclerView.Adapter comments = ((RecyclerView) page.findViewById(R.id.topic_comment_list)).getAdapter();
        // three comments and the footer row
        StandIn.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return comments.getItemCount() >= 4;
        });
        assertEquals("Morning tea", ((android.widget.TextView) page.findViewById(R.id.topic_title)).getText().toString());
        assertEquals(3, tags.getChildCount());
        android.widget.TextView blackTea = tags.getChildAt(2).findViewById(R.id.tag);
        assertEquals("Black tea gift box (1)", blackTea.getText().toString());
        blackTea.performClick();
        StandIn.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return comments.getItemCount() == 2;
        });
    }

    /**
     * The game menu link opens the game page with the server's tabs and the first tab's free trials in the grid;
     * tapping the cut-price tab shows the cut-price products instead.
     */
    @Test
    public void gameMenuLinkShowsTheTabsAndATabsProducts() throws Exception {
        apistub.ApiServer.start();
        Intent intent = follow("gamemenu://");
        assertEquals("com.dangdang.buy2.game.GameActivity", intent.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        RecyclerView tabs = page.findViewById(R.id.rcy_head_1);
        RecyclerView grid = page.findViewById(R.id.rcy);
        StandIn.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return tabs.getAdapter().getItemCount() == 4 && grid.getAdapter().getItemCount() == 2;
        });
        assertEquals("Green tea 250 g", boundText(grid, 0, R.id.tv_product_name));
        RecyclerView.ViewHolder cutPrice = tabs.getAdapter().createViewHolder(tabs, tabs.getAdapter().getItemViewType(2));
        tabs.getAdapter().bindViewHolder(cutPrice, 2);
        cutPrice.itemView.findViewById(R.id.tv_title).performClick();
        StandIn.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return grid.getAdapter().getItemCount() == 2 && "Espresso beans 1 kg".equals(boundText(grid, 0, R.id.tv_title));
        });
    }

    /** The text of a view in the list's row at position, bound as the list binds it. */
    private static String boundText(RecyclerView list, int position, int id) {
        RecyclerView.Adapter rows = list.getAdapter();
        RecyclerView.ViewHolder row = rows.createViewHolder(list, rows.getItemViewType(position));
        rows.bindViewHolder(row, position);
        return ((android.widget.TextView) row.itemView.findViewById(id)).getText().toString();
    }

    private static void signIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        if (!DataHelper.isUserLoggedIn(app)) {
            NewLoginActivity login = Robolectric.buildActivity(NewLoginActivity.class, follow("login://")).setup().get();
            login.findViewById(com.dangdang.loginplug.R.id.tv_check).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            ((EditText) login.findViewById(com.dangdang.loginplug.R.id.et_account)).setText("alice");
            ((EditText) login.findViewById(com.dangdang.loginplug.R.id.et_password)).setText("secret1");
            login.findViewById(com.dangdang.loginplug.R.id.btn_login).performClick();
            StandIn.signedIn(app);
        }
    }

    /** Hands the intent to each receiver the manifest declares for it, as the system does. */
    private static void deliverDeclared(Application app, Intent intent) throws Exception {
        List<ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(intent, 0);
        assertFalse(intent + " reaches no declared receiver", receivers.isEmpty());
        for (ResolveInfo info : receivers) {
            BroadcastReceiver receiver = (BroadcastReceiver) Class.forName(info.activityInfo.name).getDeclaredConstructor().newInstance();
            receiver.onReceive(app, intent);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean sentUninstall(Application app) {
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            if ("read.action.tts.uninstall".equals(sent.getAction())) {
                return true;
            }
        }
        return false;
    }

    /** The mall link opens the mall with its products, drawn under its banner, and the price sort reorders them cheapest first. */
    @Test
    public void mallLinkListsProductsAndSortsByPrice() throws Exception {
        apistub.ApiServer.start();
        Intent intent = follow("giantmall://id=drinks");
        assertEquals(GiantMallActivity.class.getName(), intent.getComponent().getClassName());
        GiantMallActivity mall = Robolectric.buildActivity(GiantMallActivity.class, intent).setup().get();
        RecyclerView list = mall.findViewById(R.id.recyclerView);
        GiantMallAdapter products = (GiantMallAdapter) list.getAdapter();
        StandIn.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return names(products).contains("Drip coffee bags") && StandIn.texts(list).contains("Black tea gift box");
        });
        List<String> shown = names(products);
        assertTrue("mall order: " + shown, shown.indexOf("Black tea gift box") < shown.indexOf("Drip coffee bags"));
        assertFalse(shown.contains("The Quiet Harbour"));

        ((ViewGroup) mall.findViewById(R.id.sort_view)).getChildAt(2).performClick();
        StandIn.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            List<String> now = names(products);
            return now.indexOf("Drip coffee bags") >= 0 && now.indexOf("Drip coffee bags") < now.indexOf("Black tea gift box");
        });
    }

    private static List<String> names(GiantMallAdapter adapter) {
        List<String> out = new java.util.ArrayList<>();
        for (Object product : adapter.getData()) {
            out.add(((BaseProductInfo) product).name);
        }
        return out;
    }

    /**
     * The myactivity link opens the "my activity" page: its title, the signed-in user and the action in its header,
     * its entries, and the stand-in's coupons, each of which the page claims through the coupon-get screen.
     */
    @Test
    public void myActivityLinkShowsTheUsersHeaderEntriesAndCouponsToClaim() throws Exception {
        apistub.ApiServer.start();
        signIn();
        Intent intent = follow("myactivity://");
        assertEquals(NewYearActivity.class.getName(), intent.getComponent().getClassName());
        NewYearActivity page = Robolectric.buildActivity(NewYearActivity.class, intent).setup().get();
        TextView title = page.findViewById(R.id.normal_title_name);
        StandIn.waitFor(() -> "My activities".equals(title.getText().toString()));
        RecyclerView floors = page.findViewById(R.id.m_recycler_view);
        RecyclerView.Adapter rows = floors.getAdapter();
        // Each floor loads its own content when the list first binds it.
        StandIn.waitFor(() -> floorTexts(floors, 2).contains("10 off orders over 99") && floorTexts(floors, 0).contains("Alice"));
        List<String> header = floorTexts(floors, 0);
        assertTrue(header.toString(), String.join("|", header).contains("My coupons"));
        List<String> entries = floorTexts(floors, 1);
        assertTrue(entries.toString(), entries.contains("Viewed") && entries.contains("Cart") && entries.contains("Favourites"));

        // Claiming the first coupon asks which coupons the user holds, then opens the coupon-get screen for it.
        RecyclerView.ViewHolder coupons = rows.createViewHolder(floors, rows.getItemViewType(2));
        rows.bindViewHolder(coupons, 2);
        coupons.itemView.findViewById(R.id.one0).findViewById(R.id.go_use).performClick();
        Intent[] claim = {null};
        StandIn.waitFor(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getExtras() != null && next.getExtras().containsKey("coupon_serial_num")) {
                claim[0] = next;
            }
            return claim[0] != null;
        });
        assertEquals("C10", claim[0].getStringExtra("coupon_serial_num"));
    }

    /**
     * The lottery home's "my lotteries" button opens the signed-in user's lotteries from the server (name, status,
     * draw time, button); tapping one opens its detail.
     */
    @Test
    public void myLotteriesButtonListsTheUsersLotteriesAndOpensOne() throws Exception {
        apistub.ApiServer.start();
        signIn();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = follow("activitylotterylist://");
        Activity home = StandIn.whileSending(app, () -> Robolectric.buildActivity(activityClass(intent), intent).setup().get());
        while (shadowOf(app).getNextStartedActivity() != null) {
            // what the home started before the tap
        }
        home.findViewById(R.id.bottom_my_lottery).performClick();
        Intent mine = declared(shadowOf(app).getNextStartedActivity());
        assertEquals("com.dangdang.buy2.lottery.LotteryMyActivity", mine.getComponent().getClassName());
        Activity page = StandIn.whileSending(app, () -> Robolectric.buildActivity(activityClass(mine), mine).setup().get());
        RecyclerView list = page.findViewById(R.id.recycler_view);
        RecyclerView.Adapter rows = list.getAdapter();
        StandIn.waitFor(() -> rows.getItemCount() == 1);
        RecyclerView.ViewHolder row = rows.createViewHolder(list, rows.getItemViewType(0));
        rows.bindViewHolder(row, 0);
        List<String> shown = StandIn.texts(row.itemView);
        assertTrue(shown.toString(), shown.contains("Garden Teapot") && shown.contains("Waiting for the draw")
                && shown.contains("Draw at 20:00") && shown.contains("View"));
        row.itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LotteryDetailActivity.class.getName(), declared(shadowOf(app).getNextStartedActivity()).getComponent().getClassName());
    }

    /** The recommend link lists the server's picks, best selling first, with why; a pick's "similar" button opens its similar products. */
    @Test
    public void recommendLinkListsThePicksAndSimilarOpensTheirLikes() throws Exception {
        apistub.ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = follow("recommendindex://");
        assertEquals("com.dangdang.buy2.recommend.activity.ActivityIndexRecommend", intent.getComponent().getClassName());
        Activity page = StandIn.whileSending(app, () -> Robolectric.buildActivity(activityClass(intent), intent).setup().get());
        RecyclerView list = page.findViewById(R.id.activity_index_recommend_list);
        RecyclerView.Adapter rows = list.getAdapter();
        StandIn.waitFor(() -> rows.getItemCount() > 1);
        RecyclerView.ViewHolder first = rows.createViewHolder(list, rows.getItemViewType(0));
        rows.bindViewHolder(first, 0);
        List<String> shown = StandIn.texts(first.itemView);
        assertTrue(shown.toString(), shown.contains("The Quiet Harbour") && shown.contains("880 sold"));
        while (shadowOf(app).getNextStartedActivity() != null) {
            // what the page started before the tap
        }
        first.itemView.findViewById(R.id.item_activity_index_recommend_same).performClick();
        Intent next = declared(shadowOf(app).getNextStartedActivity());
        assertEquals("com.dangdang.buy2.activities.SimilarProductActivity", next.getComponent().getClassName());
        assertEquals("2001", next.getStringExtra("productId"));
    }

    /** A tap on a pick of the recommend link opens its product page. */
    @Test
    public void recommendLinkPickOpensItsProduct() throws Exception {
        apistub.ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = follow("recommendindex://");
        Activity page = StandIn.whileSending(app, () -> Robolectric.buildActivity(activityClass(intent), intent).setup().get());
        RecyclerView list = page.findViewById(R.id.activity_index_recommend_list);
        RecyclerView.Adapter rows = list.getAdapter();
        StandIn.waitFor(() -> rows.getItemCount() > 1);
        while (shadowOf(app).getNextStartedActivity() != null) {
            // what the page started before the tap
        }
        // the router drops a link opened within 500 ms of the one before
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent product = declared(shadowOf(app).getNextStartedActivity());
        assertEquals("com.dangdang.business.product.activity.MagicProductActivity", product.getComponent().getClassName());
        assertTrue(product.toUri(0), product.toUri(0).contains("2001"));
    }

    /**
     * The topic screen's comment box opens the editor (signed in), which refuses a comment under ten characters
     * and posts a longer one; back on the topic, which reloads, the comment is listed.
     */
    @Test
    public void topicEditorPostsTheCommentAndTheTopicListsIt() throws Exception {
        apistub.ApiServer.start();
        signIn();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = follow("topiccomment://productid=1001&topicid=701");
        Activity topic = StandIn.whileSending(app, () -> Robolectric.buildActivity(activityClass(intent), intent).setup().get());
        while (shadowOf(app).getNextStartedActivity() != null) {
            // what the topic started before the tap
        }
        topic.findViewById(R.id.topic_comment_edit).performClick();
        Intent open = shadowOf(topic).getNextStartedActivityForResult().intent;
        assertEquals("com.dangdang.buy2.topic.TopicEditActivity", open.getComponent().getClassName());
        Activity editor = Robolectric.buildActivity(activityClass(open), open).setup().get();
        EditText input = editor.findViewById(R.id.edit_comment);
        // the user taps into the box
        input.requestFocus();
        shadowOf(editor).setCurrentFocus(input);
        input.setText("Too short");
        editor.findViewById(R.id.tv_send).performClick();
        assertFalse(editor.isFinishing());
        String comment = "A calm cup of green tea every morning " + System.nanoTime();
        input.setText(comment);
        StandIn.whileSending(app, () -> editor.findViewById(R.id.tv_send).performClick());
        assertTrue(editor.isFinishing());
        Intent result = shadowOf(editor).getResultIntent();
        assertTrue(result.getBooleanExtra("refresh", false));
        RecyclerView list = topic.findViewById(R.id.topic_comment_list);
        StandIn.whileSending(app, () -> {
            shadowOf(topic).receiveResult(open, Activity.RESULT_OK, result);
            return null;
        });
        StandIn.waitFor(() -> {
            for (int i = 0; i < list.getAdapter().getItemCount() - 1; i++) {
                RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(i));
                list.getAdapter().bindViewHolder(row, i);
                if (StandIn.texts(row.itemView).contains(comment)) {
                    return true;
                }
            }
            return false;
        });
    }

    /** A Xiaomi push message posts a notice with its title and text; tapping it hands the message's link to the main tab. */
    @Test
    public void xiaomiPushPostsANoticeThatOpensItsLink() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        com.xiaomi.mipush.sdk.MiPushMessage message = new com.xiaomi.mipush.sdk.MiPushMessage();
        message.setContent("search%3A%2F%2Fkey%3Dkettle");
        message.setTitle("Kettles");
        message.setDescription("Cast iron kettles are back");
        deliverDeclared(app, new Intent("com.xiaomi.mipush.RECEIVE_MESSAGE").putExtra("key_message", message));
        android.app.NotificationManager notices = (android.app.NotificationManager) app.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        android.app.Notification posted = shadowOf(notices).getAllNotifications().get(0);
        View shown = posted.contentView.apply(app, null);
        assertTrue(StandIn.texts(shown).toString(), StandIn.texts(shown).contains("Kettles") && StandIn.texts(shown).contains("Cast iron kettles are back"));
        Intent tap = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(com.dangdang.buy2.activity.ActivityMainTab.class.getName(), tap.getComponent().getClassName());
        assertEquals("search://key=kettle", ((com.dangdang.model.PushMessage) tap.getSerializableExtra("PUSH_MSG")).gotoPage);
    }

    /**
     * WeChat answers a checkout's payment through the pay entry screen (its SDK's own message channel): a cancelled
     * payment closes the screen and leads to the order still to pay.
     */
    @Test
    public void weChatPayAnswerOfACancelledCheckoutLeadsToTheOrderToPay() throws Exception {
        apistub.ApiServer.start();
        signIn();
        Application app = RuntimeEnvironment.getApplication();
        com.dangdang.buy2.model.PayExtData checkout = new com.dangdang.buy2.model.PayExtData();
        checkout.setOrderInfo("9001");
        checkout.setSettle(true);
        com.tencent.mm.opensdk.modelpay.PayResp answer = new com.tencent.mm.opensdk.modelpay.PayResp();
        answer.errCode = com.tencent.mm.opensdk.modelbase.BaseResp.ErrCode.ERR_USER_CANCEL;
        answer.extData = new com.google.gson.Gson().toJson(checkout);
        Bundle bundle = new Bundle();
        answer.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        com.tencent.mm.opensdk.channel.MMessageActV2.Args args = new com.tencent.mm.opensdk.channel.MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = "com.dangdang.buy2.wxapi.WXPayEntryActivity";
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        assertTrue(com.tencent.mm.opensdk.channel.MMessageActV2.send(app, args));
        Intent fromWeChat = declared(shadowOf(app).getNextStartedActivity());
        assertEquals("com.dangdang.buy2.wxapi.WXPayEntryActivity", fromWeChat.getComponent().getClassName());
        // the start's init answer turned the new order list on, as OrderListJobsTest has it
        com.dangdang.core.util.KvStore.getInstance().putBoolean("is_new_order", true);
        // paying in WeChat takes a while: the router drops a link opened within 500 ms of the one before
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Activity entry = Robolectric.buildActivity(activityClass(fromWeChat), fromWeChat).setup().get();
        assertTrue(entry.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("com.dangdang.buy2.activities.OrderListActivity", declared(shadowOf(entry).getNextStartedActivity()).getComponent().getClassName());
    }

    /**
     * The log service, started, writes each event the app broadcasts as one line of its log file on the card; an
     * upload that asks it to stop clears the file and ends the service.
     */
    @Test
    public void logServiceWritesBroadcastEventsAndClearsTheFileOnUpload() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        Intent start = new Intent(app, com.dangdang.buy2.service.DangDangService.class);
        assertNotNull("not declared", app.getPackageManager().resolveService(start, 0));
        org.robolectric.android.controller.ServiceController<com.dangdang.buy2.service.DangDangService> service =
                Robolectric.buildService(com.dangdang.buy2.service.DangDangService.class, start).create().startCommand(0, 1);
        java.io.File log = new java.io.File(android.os.Environment.getExternalStorageDirectory(), "dangdang/logs/log.txt");
        log.delete();
        app.sendBroadcast(new Intent("com.dangdang.buy2.action.SAVE_LOG").putExtra("page_id", 2221).putExtra("event_id", 6825)
                .putExtra("args", "tab=1").putExtra("subject_id", "1001"));
        shadowOf(Looper.getMainLooper()).idle();
        String line = new String(java.nio.file.Files.readAllBytes(log.toPath()), java.nio.charset.StandardCharsets.UTF_8);
        assertTrue(line, line.contains("[2221][6825][android]") && line.contains("[1001][0]") && line.endsWith("[tab=1][]\n"));

        app.sendBroadcast(new Intent("com.dangdang.buy2.action.UPLOAD_LOG").putExtra("stop", true));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(log.exists());
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        service.destroy();
    }

    /** The log service's receiver, which only the app's own broadcasts feed, takes none from other apps. */
    @Test
    public void logServiceReceiverIsNotExported() {
        Application app = RuntimeEnvironment.getApplication();
        org.robolectric.android.controller.ServiceController<com.dangdang.buy2.service.DangDangService> service =
                Robolectric.buildService(com.dangdang.buy2.service.DangDangService.class).create();
        for (org.robolectric.shadows.ShadowApplication.Wrapper receiver : shadowOf(app).getRegisteredReceivers()) {
            if (receiver.intentFilter.hasAction("com.dangdang.buy2.action.SAVE_LOG")) {
                assertTrue((receiver.flags & android.content.Context.RECEIVER_NOT_EXPORTED) != 0);
            }
        }
        assertTrue(shadowOf(app).hasReceiverForIntent(new Intent("com.dangdang.buy2.action.SAVE_LOG")));
        service.destroy();
    }

    /**
     * The push poll service, on its query broadcast, asks the server's time, then the messages waiting for the user,
     * posts each as a notice whose tap opens its page through the main tab, and stops.
     */
    @Test
    public void pushPollPostsTheWaitingNoticesAndStops() throws Exception {
        apistub.ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        Intent start = new Intent(app, com.dangdang.buy2.service.DDMsgBackgroundService.class);
        assertNotNull("not declared", app.getPackageManager().resolveService(start, 0));
        org.robolectric.android.controller.ServiceController<com.dangdang.buy2.service.DDMsgBackgroundService> service =
                Robolectric.buildService(com.dangdang.buy2.service.DDMsgBackgroundService.class, start).create();
        app.sendBroadcast(new Intent("com.dangdang.buy2.action.QUERY_PUSH_MSG"));
        StandIn.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return shadowOf(service.get()).isStoppedBySelf();
        });
        android.app.NotificationManager notices = (android.app.NotificationManager) app.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        List<android.app.Notification> posted = shadowOf(notices).getAllNotifications();
        assertEquals(1, posted.size());
        List<String> shown = StandIn.texts(posted.get(0).contentView.apply(app, null));
        assertTrue(shown.toString(), shown.contains("Tea week") && shown.contains("Green tea 20% off"));
        Intent tap = shadowOf(posted.get(0).contentIntent).getSavedIntent();
        assertEquals(com.dangdang.buy2.activity.ActivityMainTab.class.getName(), tap.getComponent().getClassName());
        assertEquals("search://key=tea", ((com.dangdang.model.PushMessage) tap.getSerializableExtra("PUSH_MSG")).gotoPage);
        service.destroy();
    }

    /**
     * The reader's dictionary service asks the server for the dictionaries' block, downloads each dictionary's zip,
     * unpacks it into the reader's dictionary folder and, once all are there, says so in its notification.
     */
    @Test
    public void dictionaryServiceDownloadsAndUnpacksTheDictionaries() throws Exception {
        apistub.ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // the reader is set up for its API host as the reader plug-in's application does
        com.dangdang.reader.plugin.config.PluginInitializer.getInstance().init(app);
        Intent start = new Intent(app, com.dangdang.reader.dread.service.DictDownloadService.class);
        assertNotNull("not declared", app.getPackageManager().resolveService(start, 0));
        org.robolectric.android.controller.ServiceController<com.dangdang.reader.dread.service.DictDownloadService> service =
                Robolectric.buildService(com.dangdang.reader.dread.service.DictDownloadService.class, start).create();
        StandIn.whileSending(app, () -> service.startCommand(0, 1));
        android.app.NotificationManager notices = (android.app.NotificationManager) app.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        String finished = app.getString(com.dangdang.reader.lib.R.string.dict_downfinish);
        StandIn.waitFor(() -> shadowOf(notices).getAllNotifications().stream()
                .anyMatch(n -> finished.equals(String.valueOf(n.extras.getCharSequence(android.app.Notification.EXTRA_TITLE)))));
        java.io.File[] ifos = new java.io.File(com.dangdang.reader.dread.util.DictManager.getDictDir()).listFiles((dir, name) -> name.endsWith(".ifo"));
        assertEquals(4, ifos.length);
        assertTrue(com.dangdang.reader.dread.util.DictManager.isDownloadFinish());
        service.destroy();
    }

    /**
     * The reader's speech service downloads the speech engine's component package under its progress notification and,
     * once it is whole, says so, takes the notification down, hands the package to the installer and stops.
     */
    @Test
    public void speechServiceDownloadsTheComponentAndInstallsIt() throws Exception {
        apistub.ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        com.dangdang.reader.plugin.config.PluginInitializer.getInstance().init(app);
        Intent start = new Intent(app, com.dangdang.reader.dread.service.TTSDownloadService.class);
        assertNotNull("not declared", app.getPackageManager().resolveService(start, 0));
        org.robolectric.android.controller.ServiceController<com.dangdang.reader.dread.service.TTSDownloadService> service =
                Robolectric.buildService(com.dangdang.reader.dread.service.TTSDownloadService.class, start).create().startCommand(0, 1);
        StandIn.waitFor(() -> shadowOf(service.get()).isStoppedBySelf());
        assertEquals(app.getString(com.dangdang.reader.lib.R.string.tts_downfinish), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // the progress notification is gone once the package is whole
        android.app.NotificationManager notices = (android.app.NotificationManager) app.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(notices).size());
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(new java.io.File(install.getData().getPath()).length() > 0);
        service.destroy();
    }

    /**
     * The voice search's result list, given the spoken words, shows them as its title and lists the products whose
     * names hold them; a tapped row opens that product's page.
     */
    @Test
    public void voiceResultListsTheProductsOfTheSpokenWordsAndOpensOne() throws Exception {
        apistub.ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = declared(new Intent(app, com.dangdang.buy2.search.voice.SearchVoiceResultActivity.class).putExtra("voice_msg", "tea"));
        Activity page = StandIn.whileSending(app, () -> Robolectric.buildActivity(activityClass(intent), intent).setup().get());
        android.widget.ListView list = page.findViewById(R.id.search_list);
        android.widget.ListAdapter rows = ((android.widget.HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        StandIn.waitFor(() -> rows.getCount() > 0);
        assertTrue(StandIn.texts(page.getWindow().getDecorView()).contains("tea"));
        java.util.Set<String> names = new java.util.HashSet<>();
        for (int i = 0; i < rows.getCount(); i++) {
            names.addAll(StandIn.texts(rows.getView(i, null, list)));
        }
        assertTrue(names.toString(), names.contains("Green tea 250 g") && names.contains("Black tea gift box")
                && !names.contains("Drip coffee bags"));
        while (shadowOf(app).getNextStartedActivity() != null) {
            // what the page started before the tap
        }
        // the router drops a link opened within 500 ms of the one before
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // best selling first
        View first = rows.getView(0, null, list);
        assertEquals("Green tea 250 g", StandIn.texts(first).get(0));
        first.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent product = declared(shadowOf(app).getNextStartedActivity());
        assertEquals("com.dangdang.business.product.activity.MagicProductActivity", product.getComponent().getClassName());
        assertTrue(product.toUri(0), product.toUri(0).contains("1001"));
    }

    /**
     * The voice search's result list of a one-page answer, dragged up by a finger and let go at its end, shows that no
     * more follow: its loading footer goes, and no page past the last is asked for.
     */
    @Test
    public void voiceResultScrolledToTheEndOfItsOnlyPageShowsNoMore() throws Exception {
        apistub.ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = declared(new Intent(app, com.dangdang.buy2.search.voice.SearchVoiceResultActivity.class).putExtra("voice_msg", "tea"));
        Activity page = StandIn.whileSending(app, () -> Robolectric.buildActivity(activityClass(intent), intent).setup().get());
        android.widget.ListView list = page.findViewById(R.id.search_list);
        android.widget.ListAdapter rows = ((android.widget.HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        // the rows fit on the phone's screen: the list draws them all and its footer after them
        StandIn.waitFor(() -> rows.getCount() > 0 && list.getLastVisiblePosition() >= rows.getCount());
        int products = rows.getCount();
        int[] at = new int[2];
        list.getLocationInWindow(at);
        float x = at[0] + list.getWidth() / 2f;
        float y = at[1] + list.getHeight() / 2f;
        View screen = list.getRootView();
        long now = android.os.SystemClock.uptimeMillis();
        StandIn.whileSending(app, () -> {
            screen.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
            for (int step = 1; step <= 10; step++) {
                screen.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + step * 16, android.view.MotionEvent.ACTION_MOVE, x, y - step * 20, 0));
            }
            return screen.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 400, android.view.MotionEvent.ACTION_UP, x, y - 200, 0));
        });
        assertEquals(0, list.getFooterViewsCount());
        assertEquals(products, rows.getCount());
    }

    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The started intent with the declared screen it resolves to as its component. */
    private static Intent declared(Intent next) {
        assertNotNull("nothing started", next);
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(next, 0);
        assertNotNull(next + " names no declared screen", target);
        return next.setClassName(target.activityInfo.packageName, target.activityInfo.name);
    }

    /** The texts of the page's floor at position, bound as the list binds it. */
    private static List<String> floorTexts(RecyclerView list, int position) {
        RecyclerView.Adapter rows = list.getAdapter();
        RecyclerView.ViewHolder row = rows.createViewHolder(list, rows.getItemViewType(position));
        rows.bindViewHolder(row, position);
        return StandIn.texts(row.itemView);
    }

    private static Intent follow(String link) {
        Application app = RuntimeEnvironment.getApplication();
        UrlDispatcher.getInstance().resolveAction(app, link).dispatch();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(link + " started nothing", next);
        ResolveInfo target = app.getPackageManager().resolveActivity(next, 0);
        assertNotNull(link + " names no declared screen", target);
        next.setClassName(target.activityInfo.packageName, target.activityInfo.name);
        return next;
    }
}

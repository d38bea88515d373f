package com.dangdang.buy2.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.start.StandIn;
import com.dangdang.core.controller.UrlDispatcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** The comment details list (buy2/activities, A-M) opened by the product page's comment link, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ActivitiesAmJobs12Test {

    /** Opens a screen the way the app does, through the router's link for it. */
    private static <T extends Activity> Intent link(String link, Class<T> screen) {
        Application app = RuntimeEnvironment.getApplication();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        UrlDispatcher.getInstance().resolveAction(from, link).start();
        Intent started = shadowOf(from).getNextStartedActivity();
        assertNotNull(started);
        ResolveInfo resolved = app.getPackageManager().resolveActivity(started, 0);
        assertEquals(screen.getName(), resolved.activityInfo.name);
        return started.setClassName(app, resolved.activityInfo.name);
    }

    /** Signs alice in on the login screen, as the app does (the comment link asks for a signed-in user). */
    private static void signIn() throws InterruptedException {
        Intent intent = link("login://", com.dangdang.loginplug.activity.NewLoginActivity.class);
        Activity login = Robolectric.buildActivity(com.dangdang.loginplug.activity.NewLoginActivity.class, intent).setup().get();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        login.findViewById(com.dangdang.loginplug.R.id.tv_check).performClick();
        ((EditText) login.findViewById(com.dangdang.loginplug.R.id.et_account)).setText("alice");
        ((EditText) login.findViewById(com.dangdang.loginplug.R.id.et_password)).setText("secret1");
        login.findViewById(com.dangdang.loginplug.R.id.btn_login).performClick();
        StandIn.signedIn(RuntimeEnvironment.getApplication());
    }

    /**
     * A comment of the product page opens the comment details list (newcommentdetail://): the comment first with its
     * author, text and reply, then the split line, the product's other comments, and the footer that no more follow.
     */
    @Test
    public void commentLinkOpensTheDetailsListWithTheCommentThenTheProductsOtherComments() throws Exception {
        apistub.ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        signIn();
        Intent started = link("newcommentdetail://pid=1001&mpid=1001&orderid=&cpath=&custid=&toreply=0&commentid=c501",
                CommentDetailsListActivity.class);
        ActivityController<CommentDetailsListActivity> controller = StandIn.whileSending(app,
                () -> Robolectric.buildActivity(CommentDetailsListActivity.class, started).setup().visible());
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        RecyclerView list = controller.get().findViewById(R.id.comment_details_list_rv);
        // the list lays its rows out as a phone's screen does
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals(0, list.getAdapter().getItemViewType(0));
        assertEquals(6, list.getAdapter().getItemViewType(1));
        assertEquals(1, list.getAdapter().getItemViewType(2));
        assertEquals(4, list.getAdapter().getItemViewType(3));
        List<String> first = StandIn.texts(list.getChildAt(0));
        assertTrue(first.toString(), first.contains("Bob"));
        assertTrue(first.toString(), first.contains("Fresh leaves, a clear and sweet cup"));
        assertTrue(first.toString(), first.contains("Alice：Bought it too, agreed"));
        // scrolled down as the user scrolls it: the other comment, then the footer
        List<String> other = StandIn.texts(scrolledTo(list, 2));
        assertTrue(other.toString(), other.contains("Alice"));
        assertTrue(other.toString(), other.contains("Good for a second brew as well"));
        assertEquals(View.VISIBLE, scrolledTo(list, 3).findViewById(R.id.no_more_tv).getVisibility());
        controller.pause().stop().destroy();
    }

    /** The list's video row, shown again for a video comment without a title, shows no title (not the earlier comment's). */
    @Test
    public void videoRowOfAnUntitledCommentShowsNoTitle() throws Exception {
        apistub.ApiServer.start();
        signIn();
        Intent started = link("newcommentdetail://pid=1001&mpid=1001&orderid=&cpath=&custid=&toreply=0&commentid=c501",
                CommentDetailsListActivity.class);
        ActivityController<CommentDetailsListActivity> controller = StandIn.whileSending(RuntimeEnvironment.getApplication(),
                () -> Robolectric.buildActivity(CommentDetailsListActivity.class, started).setup().visible());
        RecyclerView list = controller.get().findViewById(R.id.comment_details_list_rv);
        com.dangdang.buy2.comment.viewholder.CommentVideoVH row =
                (com.dangdang.buy2.comment.viewholder.CommentVideoVH) list.getAdapter().createViewHolder(list, 5);
        com.dangdang.buy2.comment.model.CommentItemModel titled = new com.dangdang.buy2.comment.model.CommentItemModel();
        titled.detailTitle = "A first cup";
        row.bind(titled);
        row.bind(new com.dangdang.buy2.comment.model.CommentItemModel());
        assertEquals(View.GONE, row.itemView.findViewById(R.id.video_title_tv).getVisibility());
        controller.pause().stop().destroy();
    }

    /** The list's row at that position, scrolled to and laid out as on the screen above. */
    private static View scrolledTo(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A comment the server does not know leaves the list empty and shows the page's error view. */
    @Test
    public void unknownCommentShowsTheErrorView() throws Exception {
        apistub.ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        signIn();
        Intent started = link("newcommentdetail://pid=1001&mpid=1001&orderid=&cpath=&custid=&toreply=0&commentid=c999",
                CommentDetailsListActivity.class);
        ActivityController<CommentDetailsListActivity> controller = StandIn.whileSending(app,
                () -> Robolectric.buildActivity(CommentDetailsListActivity.class, started).setup().visible());
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        RecyclerView list = controller.get().findViewById(R.id.comment_details_list_rv);
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, controller.get().findViewById(R.id.loading_error_layout).getVisibility());
        controller.pause().stop().destroy();
    }
}

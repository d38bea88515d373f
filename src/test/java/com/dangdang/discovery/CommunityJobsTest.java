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
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.start.StandIn;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.discovery.biz.richdiscovery.activity.RichDetailActivity;
import com.dangdang.discovery.biz.richdiscovery.main.RichDiscoveryActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The community's own writing against the API stand-in: a comment on an article, a praise of an author's comment,
 * a browse task done. */
@RunWith(RobolectricTestRunner.class)
public class CommunityJobsTest {

    private static void signIn() throws Exception {
        // alice, whoever an earlier test left signed in
        com.dangdang.buy2.cart.CartFlowTest.signIn("alice", "secret1");
    }

    /** The screen a link starts, resolved to the declared screen that answers it. */
    private static Intent follow(String link) {
        Application app = RuntimeEnvironment.getApplication();
        UrlDispatcher.getInstance().resolveAction(app, link).dispatch();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(link + " started nothing", next);
        ResolveInfo target = app.getPackageManager().resolveActivity(next, 0);
        next.setClassName(target.activityInfo.packageName, target.activityInfo.name);
        return next;
    }

    /** An article's comment button opens the comment dialog; the comment sent shows under the article. */
    @Test
    public void articleCommentSentShowsUnderTheArticle() throws Exception {
        apistub.ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        signIn();
        ActivityController<RichDetailActivity> controller = Robolectric.buildActivity(RichDetailActivity.class, follow("finddetail://id=501")).setup();
        try {
            RichDetailActivity screen = controller.get();
            View root = screen.getWindow().getDecorView();
            StandIn.waitFor(() -> StandIn.texts(root).contains("Tea week"));
            StandIn.whileSending(app, () -> {
                screen.findViewById(R.id.etv_edit_comment).performClick();
                return null;
            });
            ShadowLooper.idleMainLooper();
            DialogFragment dialog = (DialogFragment) ((FragmentActivity) screen).getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof DialogFragment).reduce((a, b) -> b).orElseThrow();
            String text = "Brewed it twice " + System.nanoTime() % 100000;
            ((EditText) dialog.getDialog().findViewById(R.id.et_dialog_comment)).setText(text);
            StandIn.whileSending(app, () -> {
                dialog.getDialog().findViewById(R.id.tv_submit_comment).performClick();
                return null;
            });
            StandIn.waitFor(() -> StandIn.texts(root).stream().anyMatch(t -> t.contains(text)));
            assertTrue(StandIn.texts(root).contains("Alice"));
        } finally {
            controller.pause().stop().destroy();
        }
    }

    /** The comment row of the author page's list that shows the text, laid out on a phone's screen. */
    private static View authorComment(com.dangdang.buy2.author.activity.AuthorActivity page, String text) throws Exception {
        RecyclerView list = page.findViewById(com.dangdang.buy2.R.id.fl_context);
        StandIn.waitFor(() -> list.getAdapter().getItemCount() >= 4);
        for (int i = 1; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 720, 1280);
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            if (row != null && StandIn.texts(row.itemView).contains(text)) {
                return row.itemView;
            }
        }
        throw new AssertionError("no comment " + text);
    }

    /** A comment on the author page praised: its count goes up by one, and stays praised and counted once on return. */
    @Test
    public void authorCommentPraisedCountsOnce() throws Exception {
        apistub.ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        signIn();
        com.dangdang.buy2.author.activity.AuthorActivity page = Robolectric.buildActivity(com.dangdang.buy2.author.activity.AuthorActivity.class,
                follow("authorpage://authorid=3101")).setup().get();
        View row = authorComment(page, "Waiting for the next book.");
        TextView count = row.findViewById(com.dangdang.buy2.R.id.tv_praise_num);
        int before = Integer.parseInt(count.getText().toString());
        StandIn.answered(app, () -> row.findViewById(com.dangdang.buy2.R.id.etv_comment_praise).performClick());
        StandIn.waitFor(() -> String.valueOf(before + 1).equals(count.getText().toString()));

        com.dangdang.buy2.author.activity.AuthorActivity again = Robolectric.buildActivity(com.dangdang.buy2.author.activity.AuthorActivity.class,
                follow("authorpage://authorid=3101")).setup().get();
        View same = authorComment(again, "Waiting for the next book.");
        TextView counted = same.findViewById(com.dangdang.buy2.R.id.tv_praise_num);
        assertEquals(String.valueOf(before + 1), counted.getText().toString());
        // praised already: a tap sends nothing and the count stays
        same.findViewById(com.dangdang.buy2.R.id.etv_comment_praise).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(String.valueOf(before + 1), counted.getText().toString());
    }

    /** The discovery page as a browse task's link (faxianfeed://taskid=..., ClickFromAction) opens it. */
    private static Intent browseTaskPage(String task) {
        return new Intent(RuntimeEnvironment.getApplication(), RichDiscoveryActivity.class).putExtra("taskid", task).putExtra("sourcepageid", 0);
    }

    /**
     * A browse task's link opens the discovery page with the task's countdown; when it ends the task is submitted
     * and done, and the same task's link again starts no countdown.
     */
    @Test
    public void browseTaskCountsDownThenTellsTheRewardOnce() throws Exception {
        apistub.ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        signIn();
        ActivityController<RichDiscoveryActivity> first = StandIn.whileSending(app,
                () -> Robolectric.buildActivity(RichDiscoveryActivity.class, browseTaskPage("t-feed")).setup().resume().visible());
        try {
            TextView time = first.get().findViewById(R.id.tv_task_time);
            StandIn.waitFor(() -> time.getText().toString().matches("\\d+秒后领奖励"));
            // the countdown's end submits the task (its hint is the page's toast)
            StandIn.answered(app, () -> ShadowLooper.idleMainLooper(16, TimeUnit.SECONDS));
            assertEquals(View.GONE, time.getVisibility());
        } finally {
            first.pause().stop().destroy();
        }

        ActivityController<RichDiscoveryActivity> again = StandIn.whileSending(app,
                () -> Robolectric.buildActivity(RichDiscoveryActivity.class, browseTaskPage("t-feed")).setup());
        try {
            ShadowLooper.idleMainLooper();
            TextView time = again.get().findViewById(R.id.tv_task_time);
            assertFalse(time.getText().toString().endsWith("秒后领奖励"));
        } finally {
            again.pause().stop().destroy();
        }
    }

    /**
     * The flash-sale page opened with a browse task (SecondKillMergeActivity, "type" 1 and "taskid") counts the task's time
     * down; when it ends the task is finished (member/t-finish) and the page tells its reward.
     */
    @Test
    public void flashSaleBrowseTaskCountsDownThenTellsTheReward() throws Exception {
        apistub.ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        signIn();
        Intent task = new Intent(app, com.dangdang.buy2.secondkill.merge.SecondKillMergeActivity.class)
                .putExtra("type", "1").putExtra("taskid", "t-seckill");
        ActivityController<com.dangdang.buy2.secondkill.merge.SecondKillMergeActivity> page = StandIn.whileSending(app,
                () -> Robolectric.buildActivity(com.dangdang.buy2.secondkill.merge.SecondKillMergeActivity.class, task).setup());
        try {
            TextView time = page.get().findViewById(com.dangdang.buy2.R.id.tv_task_time);
            StandIn.waitFor(() -> time.isShown() && time.getText().toString().matches("\\d+秒后领奖励"));
            StandIn.answered(app, () -> ShadowLooper.idleMainLooper(11, TimeUnit.SECONDS));
            View window = page.get().getWindow().getDecorView();
            StandIn.waitFor(() -> StandIn.texts(window).contains("Flash sales browsed: 5 silver coins are yours"));
            assertEquals(View.GONE, time.getVisibility());
        } finally {
            page.pause().stop().destroy();
        }
    }

    /** The author page's call floor: a tap on its picture calls the author, whose count goes up by one; a second tap is refused. */
    @Test
    public void authorPageCallCountsTheUsersCallOnce() throws Exception {
        apistub.ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        signIn();
        com.dangdang.buy2.author.activity.AuthorActivity page = StandIn.whileSending(app, () -> Robolectric.buildActivity(
                com.dangdang.buy2.author.activity.AuthorActivity.class, follow("authorpage://authorid=3101")).setup().get());
        View row = authorComment(page, "Call for a new book");
        TextView count = row.findViewById(com.dangdang.buy2.R.id.call_num);
        int before = Integer.parseInt(count.getText().toString());
        RecyclerView pictures = row.findViewById(com.dangdang.buy2.R.id.rv_call);
        View picture = pictures.getChildAt(0).findViewById(com.dangdang.buy2.R.id.iv_call_image);
        assertTrue(picture.isShown() && picture.getWidth() > 0);
        StandIn.whileSending(app, picture::performClick);
        assertEquals(String.valueOf(before + 1), count.getText().toString());
        StandIn.whileSending(app, picture::performClick);
        View window = page.getWindow().getDecorView();
        StandIn.waitFor(() -> StandIn.texts(window).contains("You have called this author already"));
        assertEquals(String.valueOf(before + 1), count.getText().toString());
    }
}

package com.dangdang.buy2.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.start.StandIn;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.loginplug.activity.NewLoginActivity;
import com.dangdang.model.CommunityCompound;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The older community page of a user (buy2/activities, A-M), against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ActivitiesAmJobs13Test {

    /**
     * A user's community page (nothing in the tree opens it: by its class, with the user's cust_id): the header shows
     * the user's name and counts, then the sections follow one another: the books they write, their short and long
     * reviews, their book lists.
     */
    @Test
    public void communityPageShowsTheUsersHeaderAndSections() throws Exception {
        apistub.ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // a visitor's view: the previous test's user signs out (the app keeps the session in a static)
        com.dangdang.utils.StringUtils.clearUserData(app);
        Intent intent = new Intent(app, CommunityUserActivity.class).putExtra("cust_id", "90002");
        CommunityUserActivity page = StandIn.whileSending(app,
                () -> Robolectric.buildActivity(CommunityUserActivity.class, intent).setup().get());
        StandIn.waitFor(() -> sections(page).size() == 4);
        assertEquals("Bob", page.nameText.getText().toString());
        assertTrue(page.fansText.getText().toString().matches("粉丝 \\d+"));
        List<String> sections = sections(page);
        assertEquals("我要出书", sections.get(0));
        assertTrue(sections.get(1).startsWith("短书评（"));
        assertTrue(sections.get(2).startsWith("长书评（"));
        assertTrue(sections.get(3).startsWith("书单（"));
        CommunityCompound book = page.adapter.getData().stream()
                .filter(c -> c.getType() == CommunityCompound.WRITE_BOOK).findFirst().orElseThrow();
        assertEquals("Letters from the tea hills", book.getWriteBook().bookTitle);
        androidx.recyclerview.widget.RecyclerView list = page.findViewById(R.id.rv_list);
        List<String> header = StandIn.texts(list);
        assertTrue(header.contains("Bob"));
        assertTrue(header.contains("关注"));
        list.scrollToPosition(page.adapter.getData().indexOf(book) + 1);
        StandIn.waitFor(() -> StandIn.texts(list).contains("Letters from the tea hills"));
        assertEquals("Bob", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        // the book lists come last: a list's row shows its title
        CommunityCompound bookList = page.adapter.getData().stream()
                .filter(c -> c.getType() == CommunityCompound.BOOK_LIST).findFirst().orElseThrow();
        list.scrollToPosition(page.adapter.getData().indexOf(bookList) + 1);
        StandIn.waitFor(() -> StandIn.texts(list).contains(bookList.getBookListTheme().theme.book_title));
    }

    /**
     * The user tab's collected count opens the collection page (AgileUserInfoCollectClickListener, with the user's
     * cust_id and the count): its title carries the count and its rows show the collected articles.
     */
    @Test
    public void collectionPageShowsTheCountAndTheCollectedArticles() throws Exception {
        apistub.ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, CommunityCollectActivity.class).putExtra("cust_id", "90002").putExtra("wish_count", 4);
        CommunityCollectActivity page = StandIn.whileSending(app,
                () -> Robolectric.buildActivity(CommunityCollectActivity.class, intent).setup().get());
        assertEquals("\u6536\u85cf 4", ((TextView) page.findViewById(R.id.normal_title_name)).getText().toString());
        String first = page.adapter.getData().get(0).title;
        StandIn.waitFor(() -> StandIn.texts(page.recyclerView).contains(first));
    }

    /**
     * A signed-in user follows the page's user: the button turns to "已关注" and the fans count grows by one; tapped
     * again, it asks first, and the confirmed unfollow takes the fan away (another test may have left alice following
     * bob: then the page starts followed and the two taps come the other way round).
     */
    @Test
    public void followButtonFollowsTheUserAndUnfollowsAfterTheQuestion() throws Exception {
        apistub.ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        signIn();
        Intent intent = new Intent(app, CommunityUserActivity.class).putExtra("cust_id", "90002");
        CommunityUserActivity page = Robolectric.buildActivity(CommunityUserActivity.class, intent).setup().get();
        // the page's last answers: its book lists, the user's name and the counts with the follow button
        StandIn.waitFor(() -> sections(page).size() == 4 && "Bob".contentEquals(page.nameText.getText())
                && page.followActionText.getText().length() > 0);
        int fans = page.followFans.fans_count;
        boolean followed = page.followFans.is_follow;
        toggleFollow(page);
        assertEquals("粉丝 " + (fans + (followed ? -1 : 1)), page.fansText.getText().toString());
        toggleFollow(page);
        assertEquals("粉丝 " + fans, page.fansText.getText().toString());
        com.dangdang.utils.StringUtils.clearUserData(app);
    }

    /** Taps the follow button (confirming the question an unfollow asks) and waits for the counts it reloads. */
    private static void toggleFollow(CommunityUserActivity page) throws InterruptedException {
        boolean followed = page.followFans.is_follow;
        page.followActionText.performClick();
        if (followed) {
            android.app.Dialog ask = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            assertTrue(StandIn.texts(ask.getWindow().getDecorView()).contains("确认取消对该用户的关注？"));
            ask.findViewById(R.id.bottom_positive_btn).performClick();
        }
        StandIn.waitFor(() -> (followed ? "关注" : "已关注").contentEquals(page.followActionText.getText()));
    }

    /** Signs alice in on the login screen that the router's login:// link opens, as the app does. */
    private static void signIn() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        com.dangdang.utils.StringUtils.clearUserData(app);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        UrlDispatcher.getInstance().resolveAction(from, "login://").dispatch();
        Intent started = shadowOf(from).getNextStartedActivity();
        started.setClassName(app, app.getPackageManager().resolveActivity(started, 0).activityInfo.name);
        NewLoginActivity login = Robolectric.buildActivity(NewLoginActivity.class, started).setup().get();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        login.findViewById(com.dangdang.loginplug.R.id.tv_check).performClick();
        ((EditText) login.findViewById(com.dangdang.loginplug.R.id.et_account)).setText("alice");
        ((EditText) login.findViewById(com.dangdang.loginplug.R.id.et_password)).setText("secret1");
        login.findViewById(com.dangdang.loginplug.R.id.btn_login).performClick();
        StandIn.signedIn(app);
    }

    private static List<String> sections(CommunityUserActivity page) {
        List<String> names = new ArrayList<>();
        for (CommunityCompound c : page.adapter.getData()) {
            if (c.getType() == CommunityCompound.SECTION) {
                names.add(c.getSectionName());
            }
        }
        return names;
    }
}

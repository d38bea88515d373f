package com.dangdang.discovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.widget.EditText;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.discovery.biz.booklist.activity.AddRecommendActivity;
import com.dangdang.discovery.biz.booklist.event.SearchKeywordEvent;
import com.dangdang.discovery.biz.hotBang.BookHotBangActivity;
import com.dangdang.discovery.biz.richdiscovery.activity.RichBookCommentActionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import de.greenrobot.event.EventBus;

/** The discovery part's screens, opened the way the app opens them. */
@RunWith(RobolectricTestRunner.class)
public class DiscoveryJobsTest {

    /** Collects the recommendation texts the editor posts. */
    public static final class Receiver {
        String text;

        public void onEvent(SearchKeywordEvent event) {
            text = event.recommendText;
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

    /** The rank list and the comment action list open from their router links, with the link's values. */
    @Test
    public void routerLinksOpenRankListAndCommentActions() {
        Intent rank = follow("ranklist://rankid=7");
        assertEquals(BookHotBangActivity.class.getName(), rank.getComponent().getClassName());
        assertEquals("7", rank.getStringExtra("rankId"));
        Intent actions = follow("bookcommentcombinelist://");
        assertEquals(RichBookCommentActionActivity.class.getName(), actions.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(RichBookCommentActionActivity.class, actions).setup().get();
        assertNotNull(screen.findViewById(R.id.rv_action));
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

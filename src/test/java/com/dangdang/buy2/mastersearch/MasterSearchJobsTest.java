package com.dangdang.buy2.mastersearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.vh.common.DDCommonAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.mastersearch.model.HotWords;
import com.dangdang.buy2.mastersearch.model.SearchHistory;
import com.dangdang.buy2.mastersearch.model.SuggestItem;
import com.dangdang.buy2.start.StandIn;
import com.dangdang.core.controller.UrlDispatcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The search popup (mastersearch://, where the search bars' index_search:// is rewritten to), opened by its link. */
@RunWith(RobolectricTestRunner.class)
public class MasterSearchJobsTest {

    /**
     * The popup shows the box's word as the hint and the hot words; typing a key shows the suggestions that hold it.
     */
    @Test
    public void searchLinkShowsHotWordsAndSuggestsForTypedKey() throws Exception {
        apistub.ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = follow(app, "mastersearch://");
        assertEquals(MasterSearchActivity.class.getName(), intent.getComponent().getClassName());
        MasterSearchActivity screen = Robolectric.buildActivity(MasterSearchActivity.class, intent).setup().get();
        EditText edit = screen.findViewById(R.id.et_search);
        // the box's word arrives with the floors: it becomes the hint, the hot words the list
        StandIn.waitFor(() -> "Green tea 250 g".equals(String.valueOf(edit.getHint())));
        List<?> floors = ((DDCommonAdapter<?>) ((RecyclerView) screen.findViewById(R.id.rcy)).getAdapter()).getData();
        HotWords hot = (HotWords) floors.stream().filter(f -> f instanceof HotWords).findFirst().get();
        assertTrue(hot.words.stream().anyMatch(w -> "Drip coffee bags".equals(w.word)));

        // a typed key asks for suggestions 100 ms after the last key; only the names that hold it come back
        edit.setText("coffee");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        DDCommonAdapter<?> sug = (DDCommonAdapter<?>) ((RecyclerView) screen.findViewById(R.id.sug_rcy)).getAdapter();
        StandIn.waitFor(() -> sug.getData() != null && !sug.getData().isEmpty());
        List<String> shown = new ArrayList<>();
        for (Object item : sug.getData()) {
            shown.add(((SuggestItem) item).colorFontPosition.str);
        }
        assertEquals(Arrays.asList("Drip coffee bags"), shown);
    }

    /** A key searched from the box comes back in the popup's history as it was typed, percent sign and all. */
    @Test
    public void searchedKeyComesBackInTheHistoryAsTyped() throws Exception {
        apistub.ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = follow(app, "mastersearch://");
        MasterSearchActivity screen = Robolectric.buildActivity(MasterSearchActivity.class, intent).setup().get();
        EditText edit = screen.findViewById(R.id.et_search);
        StandIn.waitFor(() -> "Green tea 250 g".equals(String.valueOf(edit.getHint())));
        edit.setText("100% cotton");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();

        MasterSearchActivity again = Robolectric.buildActivity(MasterSearchActivity.class, intent).setup().get();
        EditText againEdit = again.findViewById(R.id.et_search);
        StandIn.waitFor(() -> "Green tea 250 g".equals(String.valueOf(againEdit.getHint())));
        List<?> floors = ((DDCommonAdapter<?>) ((RecyclerView) again.findViewById(R.id.rcy)).getAdapter()).getData();
        SearchHistory history = (SearchHistory) floors.stream().filter(f -> f instanceof SearchHistory).findFirst().get();
        assertEquals("100% cotton", history.historyItems.get(0).text);
    }

    private static Intent follow(Application app, String link) {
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

package com.dangdang.buy2.location.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import com.dangdang.reader.common.data.ShelfBook;
import com.dangdang.reader.common.db.ShelfBookService;
import com.dangdang.reader.dread.FootprintsActivity;
import com.dangdang.reader.dread.core.epub.EpubFunctionHandler;
import com.dangdang.reader.dread.data.BookInfo;
import com.dangdang.reader.dread.format.Book;
import com.dangdang.reader.dread.format.Chapter;
import com.dangdang.reader.dread.service.NoteService;
import com.dangdang.reader.lib.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * The reader's footprints screen (nothing in the tree opens it: it is started by its class with the extra it
 * reads) over the EPUB book the reader's app holds, as the reading screen sets it, and the notes and bookmarks
 * that the reader's database keeps for that book.
 */
@RunWith(RobolectricTestRunner.class)
public class ReaderFootprintsJobsTest {
    private static final long DAY = 24L * 3600 * 1000;
    private static final long START = 1_700_000_000_000L;

    @After
    public void closeBook() {
        EpubFunctionHandler.setApp(null);
    }

    /** The book open in the reader, as the reading screen hands it to the reader's app. */
    private static BookInfo openBook(String pid, String readTimeInfo) {
        BookInfo info = new BookInfo();
        info.setProductId(pid);
        info.setBookName("Sea Stories");
        info.setBookType(1);
        info.setBought(true);
        info.setReadTimeInfo(readTimeInfo);
        Book book = new Book();
        book.setChapterList(Arrays.asList(new Chapter("c0.html"), new Chapter("c1.html"), new Chapter("c2.html")));
        EpubFunctionHandler.setApp(new EpubFunctionHandler(RuntimeEnvironment.getApplication(), info, book));
        return info;
    }

    /** Rows of the reader's database, as test data (the services the screen uses only read them). */
    private static void store(String table, Object... columns) {
        new NoteService(RuntimeEnvironment.getApplication()).getBookNoteListByBookId("", 0);
        ContentValues values = new ContentValues();
        for (int i = 0; i < columns.length; i += 2) {
            values.put((String) columns[i], String.valueOf(columns[i + 1]));
        }
        String path = RuntimeEnvironment.getApplication().getDatabasePath("ddread.db").getPath();
        SQLiteDatabase db = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READWRITE);
        try {
            db.insert(table, null, values);
        } finally {
            db.close();
        }
    }

    /**
     * The bought book's note (day 1), underline and bookmark (day 3), plus a trial note and another book's
     * bookmark that are not its footprints.
     */
    private static void storeFootprints(String pid) {
        store("booknote", "productid", pid, "isbought", 1, "chaptername", "Loomings", "chapterindex", 1,
                "startelementindex", 12, "endelementindex", 20, "sourcetext", "Call me Ishmael",
                "notetext", "Worth rereading", "notetime", START + DAY);
        store("booknote", "productid", pid, "isbought", 1, "chaptername", "Opening", "chapterindex", 0,
                "startelementindex", 3, "endelementindex", 9, "sourcetext", "It was the best of times",
                "notetime", START + 3 * DAY);
        store("bookmark", "productid", pid, "isbought", 1, "chaptername", "The Chase", "chapterindex", 2,
                "elementindex", 40, "marktext", "The whale", "marktime", START + 3 * DAY + 60_000);
        store("booknote", "productid", pid, "isbought", 0, "chapterindex", 0, "sourcetext", "trial note",
                "notetime", START + 4 * DAY);
        store("bookmark", "productid", pid + "-other", "isbought", 1, "chapterindex", 0, "marktext", "other book",
                "marktime", START + 4 * DAY);
    }

    private static ActivityController<FootprintsActivity> openFootprints(int progress) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FootprintsActivity.class);
        intent.putExtra("book_read_progress", progress);
        ActivityController<FootprintsActivity> controller = Robolectric.buildActivity(FootprintsActivity.class, intent).setup();
        ShadowLooper.idleMainLooper();
        return controller;
    }

    /** The list's rows as they show: "# " before a day's title, the footprints' texts after it. */
    private static List<String> rows(FootprintsActivity screen) {
        ExpandableListView list = screen.findViewById(R.id.read_footprints_detail_list);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView title = row.findViewById(R.id.footprint_title);
            TextView content = row.findViewById(R.id.footprint_child_content);
            if (title != null) {
                rows.add("# " + title.getText());
            } else if (content != null) {
                rows.add(content.getText().toString());
            }
        }
        return rows;
    }

    private static String day(long time) {
        return new SimpleDateFormat("MM\u6708dd\u65e5", Locale.CHINA).format(new Date(time));
    }

    /**
     * The summary counts the bought book's notes (an underline is one) and bookmarks; the list shows them newest
     * first under their day, with what each day added; the trial's and other books' notes stay out. A tapped
     * footprint sends the reader back to its chapter and element, and the screen closes.
     */
    @Test
    public void footprintsListNewestFirstUnderTheirDayAndATapGoesBackToTheirPlace() throws Exception {
        String pid = "epub-foot-" + System.nanoTime();
        BookInfo info = openBook(pid, new JSONObject().put("startTime", START).toString());
        storeFootprints(pid);

        ActivityController<FootprintsActivity> controller = openFootprints(37);
        FootprintsActivity screen = controller.get();
        assertEquals(screen.getString(R.string.my_footprints),
                ((TextView) screen.findViewById(R.id.common_title)).getText().toString());
        assertEquals("2 " + screen.getString(R.string.footprints_notes_count),
                ((TextView) screen.findViewById(R.id.read_footprints_notes_count)).getText().toString());
        assertEquals("1 " + screen.getString(R.string.footprints_bookmarks_count),
                ((TextView) screen.findViewById(R.id.read_footprints_bookmarks_count)).getText().toString());
        String added = " " + screen.getString(R.string.footprints_you_added);
        String notes = screen.getString(R.string.footprints_notes_count);
        String marks = screen.getString(R.string.footprints_bookmarks_count);
        assertEquals(Arrays.asList(
                "# " + day(START + 3 * DAY) + added + "1" + notes + "1" + marks, "The whale", "It was the best of times",
                "# " + day(START + DAY) + added + "1" + notes, "Call me Ishmael"), rows(screen));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date(START)) + "  "
                        + screen.getString(R.string.footprints_start_time),
                ((TextView) screen.findViewById(R.id.read_footprints_start)).getText().toString());

        ViewGroup list = screen.findViewById(R.id.read_footprints_detail_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView content = list.getChildAt(i).findViewById(R.id.footprint_child_content);
            if (content != null && "Call me Ishmael".equals(content.getText().toString())) {
                content.performClick();
            }
        }
        assertTrue(screen.isFinishing());
        JSONObject place = new JSONObject(info.buildProgressInfo());
        assertEquals(1, place.getInt("chapterIndex"));
        assertEquals(12, place.getInt("elementIndex"));
        controller.pause().stop().destroy();
    }

    /**
     * A finished book whose read info keeps no read times takes them from its shelf record (and keeps them in
     * the read info): the end shows as the newest row, and with no footprints the summary counts none while the
     * start keeps its connecting line, as a finished reading does.
     */
    @Test
    public void aFinishedBookWithoutFootprintsShowsItsEndFromTheShelfTimes() throws Exception {
        String pid = "epub-foot-" + System.nanoTime();
        String times = new JSONObject().put("startTime", START).put("endTime", START + 5 * DAY).toString();
        ShelfBook shelfBook = new ShelfBook();
        shelfBook.setMediaId(pid);
        shelfBook.setBookJson(new JSONObject().put("totalTime", times).toString());
        assertTrue(ShelfBookService.getInstance(RuntimeEnvironment.getApplication()).saveOneBook(shelfBook));
        BookInfo info = openBook(pid, null);

        ActivityController<FootprintsActivity> controller = openFootprints(0);
        FootprintsActivity screen = controller.get();
        assertEquals(times, info.getReadTimeInfo());
        assertEquals("0 " + screen.getString(R.string.footprints_notes_count),
                ((TextView) screen.findViewById(R.id.read_footprints_notes_count)).getText().toString());
        assertEquals(Arrays.asList("# " + day(START + 5 * DAY) + "  " + screen.getString(R.string.footprints_end_time)),
                rows(screen));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.read_footprints_start_icon).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.read_footprints_start_icon_noline).getVisibility());
        controller.pause().stop().destroy();
    }

    /**
     * A note's long press offers its menu, whose jump sends the reader back to the note's place; a bookmark's
     * long press offers nothing.
     */
    @Test
    public void aNotesLongPressOffersTheJumpToItsPlace() throws Exception {
        String pid = "epub-foot-" + System.nanoTime();
        BookInfo info = openBook(pid, new JSONObject().put("startTime", START).toString());
        storeFootprints(pid);
        ActivityController<FootprintsActivity> controller = openFootprints(37);
        FootprintsActivity screen = controller.get();
        ViewGroup list = screen.findViewById(R.id.read_footprints_detail_list);
        TextView note = null;
        TextView mark = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView content = list.getChildAt(i).findViewById(R.id.footprint_child_content);
            if (content != null && "It was the best of times".equals(content.getText().toString())) {
                note = content;
            } else if (content != null && "The whale".equals(content.getText().toString())) {
                mark = content;
            }
        }
        mark.performLongClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        note.performLongClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        menu.getContentView().findViewById(R.id.read_fw_jump).performClick();
        assertFalse(menu.isShowing());
        assertTrue(screen.isFinishing());
        JSONObject place = new JSONObject(info.buildProgressInfo());
        assertEquals(0, place.getInt("chapterIndex"));
        assertEquals(3, place.getInt("elementIndex"));
        controller.pause().stop().destroy();
    }
}

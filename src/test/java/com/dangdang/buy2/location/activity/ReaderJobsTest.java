/*
 * Each test builds a comics book as a zip of PNG pictures and wraps it in a JSON book description.
 * It hands that to the plug-in activity as the host would, then follows the activity the plug-in
 * starts into the comics reader. The reader's view is laid out at 480 by 800 and driven with
 * synthetic taps and key events. Pages are told apart only by picture width, read from the bitmap
 * the view shows. Every test deletes its book file at the end, and the reopen test opens one file
 * twice under the same id.
 */
package com.dangdang.buy2.location.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.dangdang.buy2.start.StandIn;
import com.dangdang.reader.common.data.ShelfBook;
import com.dangdang.reader.common.db.ShelfBookService;
import com.dangdang.reader.dread.ComicsReadActivity;
import com.dangdang.reader.dread.DirectoryMarkNoteActivity;
import com.dangdang.reader.dread.format.comics.ComicsReaderView;
import com.dangdang.reader.lib.R;
import com.dangdang.reader.plugin.ReaderPluginActivity;
import com.dangdang.reader.plugin.domain.ReaderPluginBook;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

/** The reader's screens, opened the way the reader plug-in opens a book. */
@RunWith(RobolectricTestRunner.class)
public class ReaderJobsTest {

    /** A comics book file: a zip of pictures, one chapter a folder; the widths tell the pages apart. */
    private static File comicsBook(int... widths) throws Exception {
        // The nanoTime suffix gives every call a new file, so tests never share a book unless they
        // pass the same File on purpose.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "comics-" + System.nanoTime() + ".zip");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file))) {
            for (int i = 0; i < widths.length; i++) {
                // i / 2 + 1 puts two pages in each folder: widths 40, 50, 60 become ch1/page0,
                // ch1/page1 and ch2/page2, two chapters in all.
                zip.putNextEntry(new ZipEntry("ch" + (i / 2 + 1) + "/page" + i + ".png"));
                // Height is fixed at 80, so only the width tells one page from another when
                // shownWidth reads it back.
                ImageIO.write(new BufferedImage(widths[i], 80, BufferedImage.TYPE_INT_RGB), "png", zip);
                zip.closeEntry();
            }
        }
        return file;
    }

    /** The plug-in screen's intent for the book, as the host sends it. */
    private static Intent openBookIntent(File file, String id, int bookType) {
        // Book type 6 is what the tests pass, and the plug-in's response to it is checked by the
        // ComicsReadActivity assertion in openInReader.
        ReaderPluginBook book = new ReaderPluginBook();
        book.setId(id);
        book.setTitle("Comic " + id);
        book.setPath(file.getAbsolutePath());
        book.setBookType(bookType);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReaderPluginActivity.class);
        // The action key selects opening a book, and the book itself travels as a fastjson string
        // under the params key.
        intent.putExtra("plugin_action_key", "action_open_book");
        intent.putExtra("params_book_key", JSON.toJSONString(book));
        return intent;
    }

    private static int shownWidth(ComicsReaderView view) {
        // This assumes the selected page view is an ImageView holding a BitmapDrawable; any other
        // view or drawable throws ClassCastException here.
        Bitmap page = ((BitmapDrawable) ((ImageView) view.getSelectedView()).getDrawable()).getBitmap();
        return page.getWidth();
    }

    private static void tap(ComicsReaderView view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down and up at the same point 50 ms apart form a tap rather than a drag.
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        view.dispatchTouchEvent(down);
        view.dispatchTouchEvent(up);
        // Events are recycled only after both are dispatched, returning them to MotionEvent's
        // pool.
        down.recycle();
        up.recycle();
    }

    /** Opens the book in the plug-in, as the host does, and the reading screen that the plug-in starts. */
    private static ActivityController<ComicsReadActivity> openInReader(File file, String id) throws Exception {
        // The book's key is stored on the shelf under the same id before the plug-in runs, and
        // that id is what the plug-in receives.
        ShelfBookService.getInstance(RuntimeEnvironment.getApplication()).saveBookKey(id, "key-" + id, ShelfBook.TryOrFull.TRY, true);
        ReaderPluginActivity plugin = Robolectric.buildActivity(ReaderPluginActivity.class,
                openBookIntent(file, id, 6)).setup().get();
        // The plug-in's started activity is read only after it finishes, which this wait ensures.
        StandIn.waitFor(plugin::isFinishing);
        Intent started = shadowOf(plugin).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(ComicsReadActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<ComicsReadActivity> controller = Robolectric.buildActivity(ComicsReadActivity.class, started).setup();
        ComicsReaderView view = controller.get().findViewById(R.id.read_comics_readerview);
        // The adapter is set off the main thread, so the view is polled until it appears.
        StandIn.waitFor(() -> view.getAdapter() != null);
        // Tap coordinates in the tests are relative to this 480 by 800 layout; x above 240 falls
        // in the right half.
        view.layout(0, 0, 480, 800);
        return controller;
    }

    /**
     * The plug-in hands a shop's comics book (book type 6, its key on the shelf) to the comics reader, which
     * reads its pictures and shows the first page; a tap on the right half turns to the next page's picture.
     */
    @Test
    public void comicsBookOpensInTheReaderAndATapTurnsThePage() throws Exception {
        File file = comicsBook(40, 50, 60);
        ActivityController<ComicsReadActivity> controller = openInReader(file, "comics-job-" + System.nanoTime());
        ComicsReaderView view = controller.get().findViewById(R.id.read_comics_readerview);
        assertEquals(3, view.getAdapter().getCount());
        assertEquals(0, view.getCurrentPageIndex());
        assertEquals(40, shownWidth(view));

        // x 440 of 480 is in the right half, turning from index 0 (width 40) to index 1 (width
        // 50).
        tap(view, 440, 400);
        assertEquals(1, view.getCurrentPageIndex());
        assertEquals(50, shownWidth(view));
        controller.pause().stop().destroy();
        assertTrue(file.delete());
    }

    /**
     * A tap in the page's top right corner marks it; the menu's directory button opens the directory screen,
     * which lists the book's chapters (one a folder) and, on its bookmark tab, the marked page.
     */
    @Test
    public void markedPageShowsOnTheDirectoryScreensBookmarkTab() throws Exception {
        File file = comicsBook(40, 50, 60);
        ActivityController<ComicsReadActivity> controller = openInReader(file, "comics-job-" + System.nanoTime());
        ComicsReadActivity reader = controller.get();
        ComicsReaderView view = reader.findViewById(R.id.read_comics_readerview);
        tap(view, 440, 400);
        // (460, 20) is the top right corner, which marks the page now shown, index 1.
        tap(view, 460, 20);
        // x 240 is the exact middle of the width; the page counter then still reads 2/3, index 1
        // of three pages.
        tap(view, 240, 400);
        assertEquals("2/3", ((TextView) reader.findViewById(R.id.comics_curr_page_num)).getText().toString());
        reader.findViewById(R.id.comics_read_bottom_directory).performClick();
        Intent started = shadowOf(reader).getNextStartedActivity();
        assertEquals(DirectoryMarkNoteActivity.class.getName(), started.getComponent().getClassName());

        DirectoryMarkNoteActivity directory = Robolectric.buildActivity(DirectoryMarkNoteActivity.class, started).setup().get();
        ListView rows = directory.findViewById(R.id.read_dmn_container);
        // Two rows, one for each folder, ch1 and ch2.
        assertEquals(2, rows.getAdapter().getCount());
        directory.findViewById(R.id.read_dmn_mark).performClick();
        assertEquals(1, rows.getAdapter().getCount());
        // The single mark row is labelled with the marked page's counter text, 2/3.
        assertEquals("2/3", rows.getAdapter().getItem(0));
        directory.findViewById(R.id.read_dmn_back).performClick();
        assertTrue(directory.isFinishing());
        controller.pause().stop().destroy();
        assertTrue(file.delete());
    }

    /** The back key closes the reader; the book opened again shows the page it was left at. */
    @Test
    public void backKeyClosesTheReaderAndTheBookReopensAtThePageLeft() throws Exception {
        File file = comicsBook(40, 50, 60);
        String id = "comics-job-" + System.nanoTime();
        ActivityController<ComicsReadActivity> controller = openInReader(file, id);
        ComicsReadActivity reader = controller.get();
        tap(reader.findViewById(R.id.read_comics_readerview), 440, 400);
        // Both the down and the up of the back key are sent before checking that the reader
        // finishes.
        reader.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        reader.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(reader.isFinishing());
        controller.pause().stop().destroy();

        // Reopened with the same file and id, the reader shows index 1, width 50, the page it was
        // left at.
        ActivityController<ComicsReadActivity> again = openInReader(file, id);
        ComicsReaderView view = again.get().findViewById(R.id.read_comics_readerview);
        assertEquals(1, view.getCurrentPageIndex());
        assertEquals(50, shownWidth(view));
        again.pause().stop().destroy();
        assertTrue(file.delete());
    }
}

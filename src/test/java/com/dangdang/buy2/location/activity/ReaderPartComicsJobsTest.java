/*
 * Builds a five-picture zip in three chapter folders and starts the chapter-by-chapter comics
 * reader on it directly with reader extras. It then checks paging, chapter loading, the chapter
 * buttons and the vertical paging mode. Each picture has its own width, so shownWidth tells which
 * page is on screen. open waits for the first page and lays the view out at 480x800, and the taps
 * rely on that size to land on its right, middle, upper or lower part.
 */
package com.dangdang.buy2.location.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.buy2.start.StandIn;
import com.dangdang.reader.dread.PartComicsReadActivity;
import com.dangdang.reader.dread.format.comics.part.PartComicsReaderView;
import com.dangdang.reader.lib.R;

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

/**
 * The comics reader of books read chapter by chapter. Nothing in the tree opens it: it is started by its class
 * with the extras the reader plug-in gives the comics reader, on a zip of pictures, one chapter a folder.
 */
@RunWith(RobolectricTestRunner.class)
public class ReaderPartComicsJobsTest {

    /** Chapters of two, two and one pictures; the widths tell the pages apart. */
    private static File partComicsBook() throws Exception {
        // Every width differs, so a shown width names exactly one page.
        int[] widths = {40, 50, 60, 70, 80};
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "part-comics-" + System.nanoTime() + ".zip");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file))) {
            for (int i = 0; i < widths.length; i++) {
                // i/2+1 puts pages 0 and 1 in ch1, pages 2 and 3 in ch2, and page 4 alone in ch3.
                zip.putNextEntry(new ZipEntry("ch" + (i / 2 + 1) + "/page" + i + ".png"));
                ImageIO.write(new BufferedImage(widths[i], 80, BufferedImage.TYPE_INT_RGB), "png", zip);
                zip.closeEntry();
            }
        }
        return file;
    }

    private static ActivityController<PartComicsReadActivity> open(File file, String id) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PartComicsReadActivity.class);
        intent.putExtra("productid", id);
        intent.putExtra("book_epub", file.getAbsolutePath());
        intent.putExtra("book_name", "Part comic");
        intent.putExtra("booktype", 6);
        intent.putExtra("is_bought", true);
        ActivityController<PartComicsReadActivity> controller = Robolectric.buildActivity(PartComicsReadActivity.class, intent).setup();
        PartComicsReaderView view = controller.get().findViewById(R.id.read_comics_readerview);
        // Pictures load asynchronously, so the selected view only exists once the first page is
        // ready.
        StandIn.waitFor(() -> view.getSelectedView() != null);
        // The view is laid out by hand, so the tap coordinates below fall inside known halves and
        // thirds of the screen.
        view.layout(0, 0, 480, 800);
        return controller;
    }

    private static int shownWidth(PartComicsReaderView view) {
        Bitmap page = ((BitmapDrawable) ((ImageView) view.getSelectedView()).getDrawable()).getBitmap();
        return page.getWidth();
    }

    /**
     * Sends down and up at one point 50 ms apart, which the view takes as a tap rather than a
     * drag, and then recycles both events.
     */
    private static void tap(PartComicsReaderView view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        view.dispatchTouchEvent(down);
        view.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
    }

    private static String chapterTip(PartComicsReadActivity reader) {
        return ((TextView) reader.findViewById(R.id.comics_curr_page_num)).getText().toString();
    }

    /**
     * The reader opens in the first chapter with only its pictures loaded; turning onto the chapter's last
     * picture loads the next chapter, so the next tap shows its first picture, and the menu counts chapters.
     */
    @Test
    public void partComicOpensInItsFirstChapterAndPagesOnIntoTheNext() throws Exception {
        File file = partComicsBook();
        ActivityController<PartComicsReadActivity> controller = open(file, "part-comics-" + System.nanoTime());
        PartComicsReadActivity reader = controller.get();
        PartComicsReaderView view = reader.findViewById(R.id.read_comics_readerview);
        // Only the first chapter's two pictures are loaded at open.
        assertEquals(2, view.getAdapter().getCount());
        assertEquals(40, shownWidth(view));

        // x 440 of 480 is on the right side, which turns forward.
        tap(view, 440, 400);
        assertEquals(50, shownWidth(view));
        // Reaching ch1's last picture appended ch2's two, so the count goes from 2 to 4.
        assertEquals(4, view.getAdapter().getCount());
        tap(view, 440, 400);
        assertEquals(60, shownWidth(view));
        // The chapter index is zero-based, so 1 is the second chapter.
        assertEquals(1, view.getCurrentChapterIndex());
        // A tap at the centre opens the menu, and its tip reads as chapter 2 of 3.
        tap(view, 240, 400);
        assertEquals("2/3", chapterTip(reader));
        controller.pause().stop().destroy();
        assertTrue(file.delete());
    }

    /**
     * The menu's chapter buttons show the next or previous chapter's first picture and stay put at the
     * book's ends.
     */
    @Test
    public void chapterButtonsTurnChaptersAndStopAtTheBooksEnds() throws Exception {
        File file = partComicsBook();
        ActivityController<PartComicsReadActivity> controller = open(file, "part-comics-" + System.nanoTime());
        PartComicsReadActivity reader = controller.get();
        PartComicsReaderView view = reader.findViewById(R.id.read_comics_readerview);
        // The centre tap opens the menu that holds the chapter buttons.
        tap(view, 240, 400);
        // Already in the first chapter, so previous stays on the 40-wide picture.
        reader.findViewById(R.id.comics_prev_chapter).performClick();
        assertEquals(40, shownWidth(view));
        reader.findViewById(R.id.comics_next_chapter).performClick();
        assertEquals(60, shownWidth(view));
        reader.findViewById(R.id.comics_next_chapter).performClick();
        assertEquals(80, shownWidth(view));
        assertEquals(2, view.getCurrentChapterIndex());
        // At the last chapter, next leaves the 80-wide page in place.
        reader.findViewById(R.id.comics_next_chapter).performClick();
        assertEquals(80, shownWidth(view));
        reader.findViewById(R.id.comics_prev_chapter).performClick();
        assertEquals(60, shownWidth(view));
        assertEquals(1, view.getCurrentChapterIndex());
        controller.pause().stop().destroy();
        assertTrue(file.delete());
    }

    /**
     * In vertical paging, chosen in the settings panel, a tap on the lower half turns forward; the back key
     * closes the reader, and the book opens again in the chapter and the paging mode it was left in.
     */
    @Test
    public void verticalPagingAndTheChapterLeftAreKeptWhenTheBookReopens() throws Exception {
        File file = partComicsBook();
        // The id is kept so the second open finds what the first one saved for this book.
        String id = "part-comics-" + System.nanoTime();
        ActivityController<PartComicsReadActivity> controller = open(file, id);
        PartComicsReadActivity reader = controller.get();
        PartComicsReaderView view = reader.findViewById(R.id.read_comics_readerview);
        tap(view, 240, 400);
        reader.findViewById(R.id.comics_read_bottom_settings).performClick();
        // The settings panel is a popup window, so its button is found through the latest popup's
        // content.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.comics_setting_pagemode_ver).performClick();
        // Display mode 0 is what this test expects after choosing vertical paging.
        assertEquals(0, view.getCurrentDisplayMode());
        // y 700 of 800 is the lower half. Two taps go from 40 to 50 to 60, crossing into the
        // second chapter.
        tap(view, 100, 700);
        tap(view, 100, 700);
        assertEquals(60, shownWidth(view));
        // A tap in the upper half turns back one picture.
        tap(view, 100, 100);
        assertEquals(50, shownWidth(view));
        tap(view, 100, 700);
        // Back is sent as a key down then up, as from the device.
        reader.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        reader.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(reader.isFinishing());
        controller.pause().stop().destroy();

        // Reopening the same file under the same id should restore vertical mode and the second
        // chapter at its first picture.
        ActivityController<PartComicsReadActivity> again = open(file, id);
        PartComicsReaderView reopened = again.get().findViewById(R.id.read_comics_readerview);
        assertEquals(0, reopened.getCurrentDisplayMode());
        assertEquals(1, reopened.getCurrentChapterIndex());
        assertEquals(60, shownWidth(reopened));
        again.pause().stop().destroy();
        assertTrue(file.delete());
    }
}

package com.dangdang.buy2.location.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.io.File;

import com.dangdang.buy2.start.StandIn;
import com.dangdang.reader.dread.PdfDirMarkActivity;
import com.dangdang.reader.dread.data.BookMarkInfo;
import com.dangdang.reader.dread.fragment.PdfMarkFragment;
import com.dangdang.reader.dread.format.pdf.PdfApp;
import com.dangdang.reader.dread.format.pdf.PdfReadInfo;
import com.dangdang.reader.dread.service.BookMarkDao;
import com.dangdang.reader.lib.R;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The reader's directory and bookmark screen of a PDF (nothing in the tree opens it: it is started by its class
 * with the extras it reads), over the PDF reader's state and the bookmarks that the reader's mark service stores.
 */
@RunWith(RobolectricTestRunner.class)
public class ReaderDirMarkJobsTest {

    /** A ten-page PDF open in the reader (parsed, its pages' controller ready), with its bookmarks stored through the reader's mark service. */
    private static BookMarkDao openPdf(String pid, int... markedPages) throws Exception {
        BookMarkDao marks = new BookMarkDao(RuntimeEnvironment.getApplication());
        for (int page : markedPages) {
            marks.saveBookMark(pid, page, "page " + (page + 1));
        }
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), pid + ".pdf");
        try (PDDocument document = new PDDocument()) {
            for (int i = 0; i < 10; i++) {
                document.addPage(new PDPage(new PDRectangle(100, 100)));
            }
            document.save(file);
        }
        PdfReadInfo readInfo = new PdfReadInfo();
        readInfo.setDefaultPid(pid);
        readInfo.setBookFile(file.getAbsolutePath());
        PdfApp app = PdfApp.getPdfApp();
        app.prepareRead(readInfo);
        StandIn.waitFor(() -> app.getBookManager().getPageCount() == 10);
        app.startRead(readInfo);
        app.setMarkService(marks);
        return marks;
    }

    private static ActivityController<PdfDirMarkActivity> openDirMark(String bookName, int pageIndex) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PdfDirMarkActivity.class);
        intent.putExtra("book_name", bookName);
        intent.putExtra("pdf_page_index", pageIndex);
        intent.putExtra("vertical", true);
        return Robolectric.buildActivity(PdfDirMarkActivity.class, intent).setup();
    }

    /** Switches to the bookmark tab and waits for its list, which loads off the main thread. */
    private static View showMarkTab(PdfDirMarkActivity screen) throws Exception {
        screen.findViewById(R.id.pdf_mark).performClick();
        ShadowLooper.idleMainLooper();
        Fragment page = screen.getSupportFragmentManager().findFragmentById(R.id.frame_content);
        assertTrue(page instanceof PdfMarkFragment);
        View view = page.getView();
        ListView list = view.findViewById(R.id.read_dmn_mark_listview);
        StandIn.waitFor(() -> list.getAdapter() != null
                || view.findViewById(R.id.read_dmn_empty_layout).getVisibility() == View.VISIBLE);
        return view;
    }

    private static String rowText(ListView list, int position) {
        return ((BookMarkInfo) list.getAdapter().getItem(position)).header
                ? "# " + ((BookMarkInfo) list.getAdapter().getItem(position)).chapterName
                : ((BookMarkInfo) list.getAdapter().getItem(position)).markText;
    }

    /**
     * The screen shows the book's name and its directory tab (the PDF has no outline: its empty state); the
     * bookmark tab lists the marked pages under their chapter's heading, and a tapped mark sends its page back
     * to the reader and closes the screen.
     */
    @Test
    public void bookmarkTabListsTheMarkedPagesAndATapSendsThePageBack() throws Exception {
        String pid = "pdf-notes-" + System.nanoTime();
        openPdf(pid, 9, 4);
        ActivityController<PdfDirMarkActivity> controller = openDirMark("Manual", 4);
        PdfDirMarkActivity screen = controller.get();
        assertEquals("Manual", ((TextView) screen.findViewById(R.id.pdf_name_title)).getText().toString());
        TextView dirEmpty = screen.findViewById(R.id.read_dmn_empty_layout);
        assertEquals(View.VISIBLE, dirEmpty.getVisibility());
        assertEquals(screen.getString(R.string.no_dir), dirEmpty.getText().toString());

        ListView marks = showMarkTab(screen).findViewById(R.id.read_dmn_mark_listview);
        assertEquals(3, marks.getAdapter().getCount());
        assertEquals("# " + screen.getString(R.string.no_dir), rowText(marks, 0));
        assertEquals("page 5", rowText(marks, 1));
        assertEquals("page 10", rowText(marks, 2));

        marks.performItemClick(null, 2, 2);
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("9", shadowOf(screen).getResultIntent().getStringExtra("result_code"));
        controller.pause().stop().destroy();
    }

    /**
     * A mark deleted from its menu leaves the list and the stored bookmarks; when the last one goes, its heading
     * goes with it and the list's empty state shows. The back key returns to the reader.
     */
    @Test
    public void deletingTheMarksFromTheirMenuEmptiesTheListAndBackReturnsToTheReader() throws Exception {
        String pid = "pdf-notes-" + System.nanoTime();
        BookMarkDao store = openPdf(pid, 2, 7);
        ActivityController<PdfDirMarkActivity> controller = openDirMark("Atlas", 0);
        PdfDirMarkActivity screen = controller.get();
        View page = showMarkTab(screen);
        ListView marks = page.findViewById(R.id.read_dmn_mark_listview);
        assertEquals(3, marks.getAdapter().getCount());

        marks.getOnItemLongClickListener().onItemLongClick(marks, null, 1, 1);
        Dialog menu = ShadowDialog.getLatestDialog();
        menu.findViewById(R.id.bookshelf_book_delete).performClick();
        assertEquals(2, marks.getAdapter().getCount());
        assertEquals("page 8", rowText(marks, 1));
        assertEquals(1, store.getBookMarkList(pid).size());
        assertEquals(7, store.getBookMarkList(pid).get(0).pageIndex);

        marks.getOnItemLongClickListener().onItemLongClick(marks, null, 1, 1);
        ShadowDialog.getLatestDialog().findViewById(R.id.bookshelf_book_delete).performClick();
        assertEquals(0, store.getBookMarkList(pid).size());
        assertEquals(View.GONE, marks.getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.read_dmn_empty_layout).getVisibility());

        screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(screen.isFinishing());
        controller.pause().stop().destroy();
    }
}

package com.dangdang.buy2.location.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.dangdang.buy2.start.StandIn;
import com.dangdang.reader.dread.PdfReadActivity;
import com.dangdang.reader.dread.format.pdf.PdfReaderView;
import com.dangdang.reader.lib.R;
import com.dangdang.reader.plugin.ReaderPluginActivity;
import com.dangdang.reader.plugin.domain.ReaderPluginBook;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.encryption.AccessPermission;
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** The PDF reader, opened the way the reader plug-in opens a PDF book (book type 4). */
@RunWith(RobolectricTestRunner.class)
public class ReaderPdfJobsTest {

    /** A PDF whose pages have these sizes in points (width, height, width, height, ...). */
    private static File pdfBook(String password, float... sizes) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "book-" + System.nanoTime() + ".pdf");
        try (PDDocument document = new PDDocument()) {
            for (int i = 0; i < sizes.length; i += 2) {
                document.addPage(new PDPage(new PDRectangle(sizes[i], sizes[i + 1])));
            }
            if (password != null) {
                StandardProtectionPolicy policy = new StandardProtectionPolicy("owner-" + password, password, new AccessPermission());
                policy.setEncryptionKeyLength(128);
                document.protect(policy);
            }
            document.save(file);
        }
        return file;
    }

    /** Opens the book in the plug-in, as the host does, and the reading screen that the plug-in starts. */
    private static ActivityController<PdfReadActivity> openInReader(File file) throws Exception {
        ReaderPluginBook book = new ReaderPluginBook();
        book.setId("pdf-job-" + System.nanoTime());
        book.setTitle("Pdf book");
        book.setPath(file.getAbsolutePath());
        book.setBookType(4);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReaderPluginActivity.class);
        intent.putExtra("plugin_action_key", "action_open_book");
        intent.putExtra("params_book_key", JSON.toJSONString(book));
        ReaderPluginActivity plugin = Robolectric.buildActivity(ReaderPluginActivity.class, intent).setup().get();
        StandIn.waitFor(plugin::isFinishing);
        Intent started = shadowOf(plugin).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(PdfReadActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(PdfReadActivity.class, started).setup();
    }

    private static PdfReaderView readerView(PdfReadActivity reader) {
        return reader.findViewById(R.id.read_pdf_readerview);
    }

    /** The page shown, once the engine has drawn it. */
    private static Bitmap shownPage(PdfReaderView view) throws Exception {
        ImageView page = (ImageView) view.getSelectedView();
        StandIn.waitFor(() -> page.getDrawable() != null);
        return ((BitmapDrawable) page.getDrawable()).getBitmap();
    }

    private static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        view.dispatchTouchEvent(down);
        view.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
    }

    private static void pressBack(PdfReadActivity reader) {
        reader.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        reader.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /**
     * The plug-in hands a PDF book to the PDF reader, which opens it and shows its first page fitted to the
     * screen; a tap on the right turns to the next page, a tap in the middle opens the menu with the page
     * number, and the back key (menu closed) ends the reading.
     */
    @Test
    public void pdfBookOpensInTheReaderAndATapTurnsThePage() throws Exception {
        File file = pdfBook(null, 200, 400, 400, 200, 300, 300);
        ActivityController<PdfReadActivity> controller = openInReader(file);
        PdfReadActivity reader = controller.get();
        PdfReaderView view = readerView(reader);
        StandIn.waitFor(() -> view.getAdapter() != null);
        int width = view.getWidth();
        int height = view.getHeight();
        assertTrue(width > 0 && height > 0);
        assertEquals(3, view.getAdapter().getCount());
        assertEquals(0, view.getCurrentPageIndex());
        // each page is drawn at its own proportions, as large as the view holds
        Bitmap first = shownPage(view);
        assertEquals(2.0, first.getHeight() / (double) first.getWidth(), 0.02);
        assertTrue(first.getWidth() == width || first.getHeight() == height);

        tap(view, width * 0.9f, height / 2f);
        assertEquals(1, view.getCurrentPageIndex());
        Bitmap second = shownPage(view);
        assertEquals(2.0, second.getWidth() / (double) second.getHeight(), 0.02);
        assertEquals(width, second.getWidth());

        tap(view, width / 2f, height / 2f);
        assertEquals("2/3", ((TextView) reader.findViewById(R.id.txt_curr_page_num)).getText().toString());
        pressBack(reader);
        assertFalse(reader.isFinishing());
        pressBack(reader);
        StandIn.waitFor(reader::isFinishing);
        controller.pause().stop().destroy();
        assertTrue(file.delete());
    }

    /**
     * A book with a password asks for it before reading: a wrong one keeps the dialog open with an empty
     * field and the pages unread; the right one opens the book.
     */
    @Test
    public void encryptedPdfAsksForItsPasswordAndRefusesAWrongOne() throws Exception {
        File file = pdfBook("secret", 300, 300, 300, 300);
        ActivityController<PdfReadActivity> controller = openInReader(file);
        PdfReadActivity reader = controller.get();
        StandIn.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText field = dialog.findViewById(R.id.dialog_content_edit);

        field.setText("wrong");
        dialog.findViewById(R.id.dialog_right_button).performClick();
        assertTrue(dialog.isShowing());
        assertEquals("", field.getText().toString());
        assertEquals(reader.getString(R.string.password_error), ShadowToast.getTextOfLatestToast());
        assertNull(readerView(reader).getAdapter());

        field.setText("secret");
        dialog.findViewById(R.id.dialog_right_button).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(2, readerView(reader).getAdapter().getCount());
        controller.pause().stop().destroy();
        assertTrue(file.delete());
    }

    /** A file that is no PDF can't be read: the reader says so and closes. */
    @Test
    public void brokenPdfFileClosesTheReaderWithItsError() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "broken-" + System.nanoTime() + ".pdf");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("no pdf here".getBytes("UTF-8"));
        }
        ActivityController<PdfReadActivity> controller = openInReader(file);
        PdfReadActivity reader = controller.get();
        StandIn.waitFor(reader::isFinishing);
        assertEquals(reader.getString(R.string.parser_pdf_error), ShadowToast.getTextOfLatestToast());
        assertNull(readerView(reader).getAdapter());
        controller.pause().stop().destroy();
        assertTrue(file.delete());
    }
}

package com.dangdang.buy2.location.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.dangdang.buy2.start.StandIn;
import com.dangdang.reader.dread.PdfReadActivity;
import com.dangdang.reader.dread.PdfReflowReadActivity;
import com.dangdang.reader.dread.format.pdf.PdfReaderView;
import com.dangdang.reader.dread.view.TipDialog;
import com.dangdang.reader.lib.R;
import com.dangdang.reader.plugin.ReaderPluginActivity;
import com.dangdang.reader.plugin.domain.ReaderPluginBook;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.encryption.AccessPermission;
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/** The PDF reader's reflowed reading, reached from the PDF reader's menu (reflow button). */
@RunWith(RobolectricTestRunner.class)
public class ReaderReflowJobsTest {

    /**
     * A PDF with one page a text, locked with the password where one is given; a null text makes a page
     * with none (as a scanned page).
     */
    private static File pdfBook(String password, String... texts) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "reflow-" + System.nanoTime() + ".pdf");
        try (PDDocument document = new PDDocument()) {
            for (String text : texts) {
                PDPage page = new PDPage();
                document.addPage(page);
                if (text != null) {
                    try (PDPageContentStream content = new PDPageContentStream(document, page)) {
                        content.beginText();
                        content.setFont(new PDType1Font(Standard14Fonts.FontName.HELVETICA), 12);
                        content.newLineAtOffset(72, 700);
                        content.showText(text);
                        content.endText();
                    }
                }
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

    /** Opens the book in the PDF reader through the plug-in, then taps its menu's reflow button. */
    private static ActivityController<PdfReflowReadActivity> openReflowed(File file) throws Exception {
        return openReflowed(file, null);
    }

    /** The same for a book with a password, typed into the PDF reader's password dialog. */
    private static ActivityController<PdfReflowReadActivity> openReflowed(File file, String password) throws Exception {
        ReaderPluginBook book = new ReaderPluginBook();
        book.setId("reflow-job-" + System.nanoTime());
        book.setTitle("Reflow book");
        book.setPath(file.getAbsolutePath());
        book.setBookType(4);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReaderPluginActivity.class);
        intent.putExtra("plugin_action_key", "action_open_book");
        intent.putExtra("params_book_key", JSON.toJSONString(book));
        ReaderPluginActivity plugin = Robolectric.buildActivity(ReaderPluginActivity.class, intent).setup().get();
        StandIn.waitFor(plugin::isFinishing);
        ActivityController<PdfReadActivity> pdfController =
                Robolectric.buildActivity(PdfReadActivity.class, shadowOf(plugin).getNextStartedActivity()).setup();
        PdfReadActivity pdf = pdfController.get();
        if (password != null) {
            StandIn.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            Dialog dialog = ShadowDialog.getLatestDialog();
            ((EditText) dialog.findViewById(R.id.dialog_content_edit)).setText(password);
            dialog.findViewById(R.id.dialog_right_button).performClick();
        }
        PdfReaderView view = pdf.findViewById(R.id.read_pdf_readerview);
        StandIn.waitFor(() -> view.getAdapter() != null);
        tap(view, 0.5f);
        pdf.findViewById(R.id.read_pdf_bottom_reflow).performClick();
        StandIn.waitFor(pdf::isFinishing);
        Intent started = shadowOf(pdf).getNextStartedActivity();
        assertEquals(PdfReflowReadActivity.class.getName(), started.getComponent().getClassName());
        pdfController.pause().stop().destroy();
        return Robolectric.buildActivity(PdfReflowReadActivity.class, started).setup();
    }

    /** A tap at x, a share of the view's width, halfway down. */
    private static void tap(View view, float x) {
        long now = SystemClock.uptimeMillis();
        float px = view.getWidth() * x;
        float py = view.getHeight() / 2f;
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, px, py, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, px, py, 0);
        view.dispatchTouchEvent(down);
        view.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
    }

    /** The menu's button back to the page view; the menu's first child shows the page number. */
    private static View switchButton(PdfReflowReadActivity reader) {
        return reader.findViewById(R.id.read_bottom_switchreflow);
    }

    private static TextView pageView(PdfReflowReadActivity reader) {
        return (TextView) ((ViewGroup) switchButton(reader).getParent().getParent()).getChildAt(0);
    }

    /**
     * The reflow button of the PDF reader opens the book reflowed: its text shows in pages, a tap on the
     * right turns to the next, the menu counts the pages and its button goes back to the page view.
     */
    @Test
    public void reflowButtonShowsThePdfTextAndATapTurnsThePage() throws Exception {
        File file = pdfBook(null, "Alpha page of the book", "Bravo page of the book");
        ActivityController<PdfReflowReadActivity> controller = openReflowed(file);
        PdfReflowReadActivity reader = controller.get();
        TextView page = pageView(reader);
        StandIn.waitFor(() -> page.getText().toString().contains("Alpha"));
        assertFalse(page.getText().toString().contains("Bravo"));

        tap(page, 0.9f);
        assertTrue(page.getText().toString().contains("Bravo"));
        tap(page, 0.5f);
        assertTrue(switchButton(reader).isShown());
        TextView pageNum = (TextView) ((ViewGroup) switchButton(reader).getParent()).getChildAt(0);
        assertEquals("2/2", pageNum.getText().toString());

        switchButton(reader).performClick();
        assertTrue(reader.isFinishing());
        Intent back = shadowOf(reader).getNextStartedActivity();
        assertEquals(PdfReadActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(file.getAbsolutePath(), back.getStringExtra("book_epub"));
        controller.pause().stop().destroy();
        assertTrue(file.delete());
    }

    /**
     * A PDF of scanned pages (no text) switched from the page view can't be reflowed: the tip says so, and
     * "continue" goes back to the page view.
     */
    @Test
    public void scannedPdfTipsThatItCantReflowAndGoesBackToThePageView() throws Exception {
        File file = pdfBook(null, null, null);
        ActivityController<PdfReflowReadActivity> controller = openReflowed(file);
        PdfReflowReadActivity reader = controller.get();
        StandIn.waitFor(() -> ShadowDialog.getLatestDialog() instanceof TipDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog tip = ShadowDialog.getLatestDialog();
        assertEquals(reader.getString(R.string.pdf_notreflow_tip),
                ((TextView) tip.findViewById(R.id.dialog_title)).getText().toString());
        assertEquals("", pageView(reader).getText().toString());

        tip.findViewById(R.id.dialog_left_button).performClick();
        assertTrue(reader.isFinishing());
        Intent back = shadowOf(reader).getNextStartedActivity();
        assertNotNull(back);
        assertEquals(PdfReadActivity.class.getName(), back.getComponent().getClassName());
        tip.dismiss();
        controller.pause().stop().destroy();
        assertTrue(file.delete());
    }

    /**
     * The password the PDF reader took is kept for the book: the reflowed reading opens the encrypted book
     * with it and asks no second time.
     */
    @Test
    public void encryptedPdfReflowsWithThePasswordThePageViewTook() throws Exception {
        File file = pdfBook("secret", "Charlie page behind a password");
        ActivityController<PdfReflowReadActivity> controller = openReflowed(file, "secret");
        Dialog pageViewDialog = ShadowDialog.getLatestDialog();
        PdfReflowReadActivity reader = controller.get();
        TextView page = pageView(reader);
        StandIn.waitFor(() -> page.getText().toString().contains("Charlie"));
        assertTrue(ShadowDialog.getLatestDialog() == pageViewDialog);
        assertFalse(pageViewDialog.isShowing());
        controller.pause().stop().destroy();
        assertTrue(file.delete());
    }
}

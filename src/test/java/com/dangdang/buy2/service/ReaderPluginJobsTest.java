package com.dangdang.buy2.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.dangdang.buy2.start.StandIn;
import com.dangdang.reader.common.data.ShelfBook;
import com.dangdang.reader.common.db.ShelfBookService;
import com.dangdang.reader.plugin.domain.IReaderPluginBook;
import com.dangdang.reader.plugin.service.IReaderPlugin;
import com.dangdang.reader.plugin.service.IReaderPluginCallback;
import com.dangdang.reader.plugin.service.ReaderPluginSerivce;
import com.dangdang.reader.plugin.service.ReaderServiceConnection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The reader plug-in's services: the binder that hands out book certificates, and the plug-in loader. */
@RunWith(RobolectricTestRunner.class)
public class ReaderPluginJobsTest {

    /** Records each certificate answer as "bookId success code". */
    private static final class Answers extends IReaderPluginCallback.Stub {
        final List<String> got = new CopyOnWriteArrayList<>();

        @Override
        public void onGetCertCompelete(String bookId, int type, boolean success, String cert, String msg) {
            got.add(bookId + " " + success + " " + cert);
        }
    }

    /**
     * A bound client sets the server and asks for a book's trial certificate: the service fetches it, keeps the key on the shelf,
     * answers the next ask from the shelf at once, and refuses what is no e-book.
     */
    @Test
    public void pluginBinderFetchesAndKeepsATrialCertificate() throws Exception {
        apistub.ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        ReaderPluginSerivce service = Robolectric.buildService(ReaderPluginSerivce.class).create().get();
        IReaderPlugin plugin = IReaderPlugin.Stub.asInterface(service.onBind(new Intent()));
        assertFalse(plugin.setEnvironment("nowhere"));
        assertTrue(plugin.setEnvironment("online"));
        assertTrue(plugin.initReaderPlugin("shop", "key", "secret"));
        Answers answers = new Answers();

        plugin.getBookCert("2001", IReaderPluginBook.AUTHTYPE_TRY, answers);
        StandIn.waitFor(() -> answers.got.size() == 1);
        assertEquals("2001 true ", answers.got.get(0));
        ShelfBook kept = ShelfBookService.getInstance(app).getShelfBookById("2001");
        assertTrue(kept.getBookKey() != null && kept.getTryOrFull() == ShelfBook.TryOrFull.TRY);

        plugin.getBookCert("2001", IReaderPluginBook.AUTHTYPE_TRY, answers);
        assertEquals("2001 true ", answers.got.get(1));

        plugin.getBookCert("1001", IReaderPluginBook.AUTHTYPE_TRY, answers);
        StandIn.waitFor(() -> answers.got.size() == 3);
        assertTrue(answers.got.get(2).startsWith("1001 false"));
        assertNull(ShelfBookService.getInstance(app).getShelfBookById("1001"));
    }

    /** The plug-in loader waits for the plug-in host; when it never connects, the reader stays closed to binds. */
    @Test
    public void pluginLoaderClosesTheReaderWhenTheHostNeverConnects() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ReaderServiceConnection.pluginConntected = true;
        Intent start = new Intent(app, PluginService.class);
        Robolectric.buildIntentService(PluginService.class, start).create().get().onHandleIntent(start);
        assertFalse(ReaderServiceConnection.pluginConntected);

        new ReaderServiceConnection<IReaderPlugin>(app).bindService(null);
        // the toast layer draws it over the activity it tracks (the first it saw in this JVM), else the system shows it
        String text = "下载功能暂时不可用";
        StandIn.waitFor(() -> {
            android.app.Activity tracked = com.dangdang.core.anydoor.AnyDoor.getInstance().getCurrentActivity();
            return tracked != null && StandIn.texts(tracked.getWindow().getDecorView()).contains(text)
                    || text.equals(ShadowToast.getTextOfLatestToast());
        });
    }
}

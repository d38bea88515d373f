/*
 * Opens a one-picture comic through the reader plug-in, then drives the comics reader's private
 * light listener in night mode and checks where the value lands. The shared ReaderConfig singleton
 * keeps a day light and a night light, and getRealLight reports the one for the current mode. The
 * test flips that mode and puts both lights and the mode back in finally, because the singleton
 * outlives the test.
 */
package com.dangdang.buy2.location.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.SeekBar;

import com.alibaba.fastjson.JSON;
import com.dangdang.buy2.start.StandIn;
import com.dangdang.reader.common.data.ShelfBook;
import com.dangdang.reader.common.db.ShelfBookService;
import com.dangdang.reader.dread.ComicsReadActivity;
import com.dangdang.reader.dread.config.ReaderConfig;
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
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

/** The comics reader's light bar. */
@RunWith(RobolectricTestRunner.class)
public class ReaderLightBarTest {

    /**
     * In night mode the comics reader's light bar keeps the night light apart from the day's, and the screen
     * takes it at once (LightSeekBarListener, the reader's own light listener).
     */
    @Test
    public void lightBarInNightModeKeepsTheNightLightAndLightsTheScreen() throws Exception {
        ReaderConfig config = ReaderConfig.getConfig();
        // The nanoTime suffix gives each run its own file, and a single 40x80 picture under a ch1
        // folder is enough for the reader to load.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "comics-" + System.nanoTime() + ".zip");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file))) {
            zip.putNextEntry(new ZipEntry("ch1/page0.png"));
            ImageIO.write(new BufferedImage(40, 80, BufferedImage.TYPE_INT_RGB), "png", zip);
            zip.closeEntry();
        }
        String id = "comics-light-" + System.nanoTime();
        ShelfBookService.getInstance(RuntimeEnvironment.getApplication()).saveBookKey(id, "key-" + id, ShelfBook.TryOrFull.TRY, true);
        ReaderPluginBook book = new ReaderPluginBook();
        book.setId(id);
        book.setTitle("Comic " + id);
        book.setPath(file.getAbsolutePath());
        book.setBookType(6);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ReaderPluginActivity.class);
        open.putExtra("plugin_action_key", "action_open_book");
        open.putExtra("params_book_key", JSON.toJSONString(book));
        ReaderPluginActivity plugin = Robolectric.buildActivity(ReaderPluginActivity.class, open).setup().get();
        // The plug-in hands the book on and finishes, so waiting for that ensures its started
        // intent is already recorded.
        StandIn.waitFor(plugin::isFinishing);
        Intent started = shadowOf(plugin).getNextStartedActivity();
        assertNotNull(started);
        ActivityController<ComicsReadActivity> controller = Robolectric.buildActivity(ComicsReadActivity.class, started).setup();
        // Read before night mode is on, so finally can restore the day light. nightBefore is read
        // after the switch, so it holds the night light.
        float dayBefore = config.getRealLight();
        config.setNightMode(true);
        float nightBefore = config.getRealLight();
        try {
            ComicsReadActivity reader = controller.get();
            ComicsReaderView view = reader.findViewById(R.id.read_comics_readerview);
            StandIn.waitFor(() -> view.getAdapter() != null);
            // Night mode is set again once the reader has loaded, so the listener runs in night
            // mode whatever the reader's setup did.
            config.setNightMode(true);
            // The two lights start apart, at 0.55 and 0.3, so the asserts can tell which one the
            // listener wrote.
            config.saveLight(0.55f);
            config.saveNightLight(0.3f);
            // Both fields are private and are read by reflection, so renaming either breaks this
            // test.
            Object panel = ReflectionHelpers.getField(reader, "settingsPanel");
            SeekBar.OnSeekBarChangeListener light = ReflectionHelpers.getField(panel, "lightListener");
            SeekBar bar = new SeekBar(reader);
            bar.setMax(90);
            bar.setProgress(45);
            // Progress 45 on a max of 90 is half the bar, which the asserts expect as a light of
            // 0.5.
            light.onProgressChanged(bar, 45, true);
            assertEquals(0.5f, config.getRealLight(), 0.001f);
            assertEquals(0.5f, reader.getWindow().getAttributes().screenBrightness, 0.001f);
            config.setNightMode(false);
            // The day light is still 0.55, so only the night light was written.
            assertEquals(0.55f, config.getRealLight(), 0.001f);
        } finally {
            config.saveLight(dayBefore);
            config.saveNightLight(nightBefore);
            config.setNightMode(false);
            controller.pause().stop().destroy();
            assertTrue(file.delete());
        }
    }
}

/*
 * Drives the widget-base part's screens and views under Robolectric as the app reaches them: by
 * router link, by a static starter, or by feeding a view a result by hand. Each test first sets up
 * the side of the phone it needs, such as granted permissions, a camera profile, media player
 * info, picture files in the cache directory or the PictureStore provider, then builds the screen
 * from the intent the caller started and clicks views while advancing the main looper. Results
 * cross screens by hand: the finished screen's result code and intent are read from its shadow and
 * passed to the caller's handler. PictureStore's static ROWS must be filled before the provider is
 * registered.
 */
package com.dangdang.buy2.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.R;
import com.dangdang.buy2.start.StandIn;
import com.dangdang.buy2.widget.album.AlbumPicker;
import com.dangdang.buy2.widget.album.DDRecordVideoActivity;
import com.dangdang.buy2.widget.album.PhotoPickerActivity;
import com.dangdang.buy2.widget.album.widget.AddPhotoView;
import com.dangdang.business.image.pictureviewer.NewImageViewerActivity;
import com.dangdang.buy2.widget.clipimage.ClipImageActivity;
import com.dangdang.buy2.widget.clipimage.ClipViewLayout;
import com.dangdang.buy2.widget.videoview.ddvideoview.DDProgressManager;
import com.dangdang.core.controller.UrlDispatcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

/** Screens of the buy2-widget-base part opened by their router links. */
@RunWith(RobolectricTestRunner.class)
public class WidgetBaseJobsTest {

    /** Opens a screen the way the app does, through the router's link for it. */
    private static <T extends Activity> T open(String link, Class<T> screen) {
        Application app = RuntimeEnvironment.getApplication();
        // A bare started activity is the origin, so whatever the link dispatches lands in its
        // shadow's started-activity list.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        UrlDispatcher.getInstance().resolveAction(from, link).dispatch();
        Intent started = shadowOf(from).getNextStartedActivity();
        assertNotNull(started);
        // The intent is resolved through the package manager as the system would, so the check
        // proves the manifest maps the link to the expected screen instead of trusting the
        // intent's own component.
        ResolveInfo resolved = app.getPackageManager().resolveActivity(started, 0);
        assertEquals(screen.getName(), resolved.activityInfo.name);
        // The resolved class is written into the intent, so the screen is built with the explicit
        // intent it would get once resolved.
        started.setClassName(app, resolved.activityInfo.name);
        // setup takes the screen through create, start and resume to visible before it is
        // returned.
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    @Test
    public void recordVideoLinkRecordsAtLeastFiveSecondsThenGoesOnToEditing() {
        // Camera, microphone and storage are granted on the shadow application before the screen
        // is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // the phone's back camera records 1280x720 H.264 with AAC sound
        ShadowCamcorderProfile.addProfile(0, CamcorderProfile.QUALITY_HIGH, ShadowCamcorderProfile.createProfile(
                10, CamcorderProfile.QUALITY_HIGH, MediaRecorder.OutputFormat.MPEG_4, MediaRecorder.VideoEncoder.H264,
                5 * 1024 * 1024, 30, 1280, 720, MediaRecorder.AudioEncoder.AAC, 96000, 44100, 1));
        // The bare scheme link must route to the record screen, otherwise open fails its class
        // check.
        DDRecordVideoActivity record = open("recordvideo://", DDRecordVideoActivity.class);
        // the phone makes the preview surface, on which the screen opens the camera and recorder
        SurfaceView surface = record.findViewById(R.id.surface_view);
        // Robolectric never creates the surface itself, so each callback registered on the fake
        // holder is handed surfaceCreated directly.
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(surface.getHolder());
        }
        // After the record button the progress view shows, and it is the control that stops the
        // recording.
        record.findViewById(R.id.iv_record).performClick();
        View stop = record.findViewById(R.id.progress_view);
        assertEquals(View.VISIBLE, stop.getVisibility());
        // Moving the main looper's clock by two seconds runs only the work posted for that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // two seconds are too short: the recording goes on
        stop.performClick();
        // Pending work is drained so that a finish posted by the early stop would show; the screen
        // must still be running.
        ShadowLooper.idleMainLooper();
        assertFalse(record.isFinishing());

        // Four more seconds make six in all, 2 + 4 = 6, which the timer shows as minutes and
        // seconds, "00:06".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals("00:06", ((TextView) record.findViewById(R.id.tv_time)).getText().toString());
        stop.performClick();
        // The stop at six seconds finishes the screen at once: no looper idle runs between the
        // click and this check.
        assertTrue(record.isFinishing());
    }

    @Test
    public void clipScreenCutsTheFramedSquareOfThePictureAndHandsItBack() throws IOException {
        // a 600x300 picture on the phone
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip_source.png");
        // A BufferedImage starts with every pixel zero, so this writes an all-black 600x300 PNG;
        // only its size matters here.
        ImageIO.write(new BufferedImage(600, 300, BufferedImage.TYPE_INT_RGB), "png", file);
        FragmentActivity from = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // One-element arrays let the result lambda, which may capture only effectively final
        // locals, write out the code and the intent.
        Intent[] handedBack = new Intent[1];
        int[] code = {0};
        // The callback given here is the one the hand-delivered result at the end must reach.
        ClipImageActivity.startClipForResult(from, Uri.fromFile(file), (resultCode, data) -> {
            code[0] = resultCode;
            handedBack[0] = data;
        });
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(ClipImageActivity.class.getName(), started.intent.getComponent().getClassName());
        // The clip screen is built from the very intent the caller started, which carries the
        // picture's file URI.
        ClipImageActivity clip = Robolectric.buildActivity(ClipImageActivity.class, started.intent).setup().get();
        // Idling runs the loading and layout work the screen posted, so the frame is placed before
        // the crop is read.
        ShadowLooper.idleMainLooper();
        // the square frame over the picture scaled to cover it: the middle 300x300 of the picture
        Bitmap cut = ((ClipViewLayout) clip.findViewById(R.id.clipViewLayout)).getCroppedBitmap();
        assertEquals(300, cut.getWidth());
        assertEquals(300, cut.getHeight());
        // Commit is expected to save the cut and set the result before finishing, since the result
        // is read right after.
        clip.findViewById(R.id.tv_commit).performClick();
        assertTrue(clip.isFinishing());
        // Robolectric does not carry results between built activities, so the clip screen's code
        // and intent go back to the caller by hand, with the starting intent so the caller can
        // match the request.
        shadowOf(from).receiveResult(started.intent, shadowOf(clip).getResultCode(), shadowOf(clip).getResultIntent());
        assertEquals(Activity.RESULT_OK, code[0]);
        // The returned URI's path names the saved file; the "cropped_" prefix and a non-zero
        // length show the cut was written.
        File saved = new File(handedBack[0].getData().getPath());
        assertTrue(saved.getName().startsWith("cropped_") && saved.length() > 0);
    }

    /** The phone's picture store: three pictures in two folders, newest first. */
    public static class PictureStore extends ContentProvider {
        /**
         * Static so the test can fill it before Robolectric creates the provider; each row must
         * have as many values as the query's projection has columns, or MatrixCursor.addRow
         * throws.
         */
        static final List<Object[]> ROWS = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Selection, arguments and sort order are ignored: every query answers with all of
            // ROWS in list order.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (Object[] row : ROWS) {
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // The store is read-only: no type, inserts give null, and delete and update report
            // zero rows.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void albumPickerListsThePhonesPicturesAndHandsBackUpToTheLimit() throws Exception {
        // Only storage access is granted here; the picker reads pictures and needs no camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        String[] paths = new String[3];
        // ROWS is static and can outlive a test, so it is emptied before this test's three rows go
        // in.
        PictureStore.ROWS.clear();
        for (int i = 0; i < 3; i++) {
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pick_" + i + ".png");
            ImageIO.write(new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB), "png", file);
            paths[i] = file.getPath();
            // Row values are id 1 to 3, file path, folder id and folder name: the first two share
            // "b1"/"Camera", the third sits alone in "b2"/"Screenshots", giving three pictures in
            // two folders.
            PictureStore.ROWS.add(new Object[]{i + 1, paths[i], i == 2 ? "b2" : "b1", i == 2 ? "Screenshots" : "Camera"});
        }
        ProviderInfo store = new ProviderInfo();
        // Registering under the media store authority makes resolver queries for media store URIs
        // reach PictureStore.
        store.authority = MediaStore.AUTHORITY;
        Robolectric.buildContentProvider(PictureStore.class).create(store);

        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // The limit of two is below the three pictures, so the picker must refuse one of them.
        AlbumPicker.openAlbum(from, new ArrayList<>(), 2, false);
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        // This request code is what handleResult matches on later.
        assertEquals(AlbumPicker.REQUEST_CODE, started.requestCode);
        ResolveInfo resolved = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(started.intent, 0);
        assertEquals(PhotoPickerActivity.class.getName(), resolved.activityInfo.name);
        PhotoPickerActivity picker = Robolectric.buildActivity(PhotoPickerActivity.class, started.intent).setup().get();

        // the folders are read off the main thread
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = picker.findViewById(R.id.rv_photos);
        // StandIn.waitFor holds the test until the grid's adapter has items, since the folders are
        // read off the main thread.
        StandIn.waitFor(() -> grid.getAdapter().getItemCount() > 0);
        // All three rows from both folders reach the grid.
        assertEquals(3, grid.getAdapter().getItemCount());
        // A RecyclerView makes no view holders until measured and laid out; this pass at 1080x1920
        // creates them so findViewHolderForAdapterPosition returns items instead of null.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        Button done = picker.findViewById(R.id.btn_done);
        // With nothing ticked the done button is disabled.
        assertFalse(done.isEnabled());
        for (int i = 0; i < 3; i++) {
            grid.findViewHolderForAdapterPosition(i).itemView.performClick();
        }
        // the third is over the limit of two and stays unticked
        assertTrue(done.isEnabled());
        done.performClick();
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // A generic array cannot be created directly, hence the raw one-element array the
        // anonymous callback writes into.
        ArrayList<String>[] picked = new ArrayList[1];
        // The picker's own request code, result code and intent are fed to handleResult, which for
        // an OK result should reach onPickSuccess.
        AlbumPicker.handleResult(started.requestCode, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent(),
                new AlbumPicker.AlbumPickCallback() {
                    public void onPickSuccess(ArrayList<String> chosen) {
                        picked[0] = chosen;
                    }

                    public void onPickFail(String message) {
                    }

                    public void onPickCancel() {
                    }

                    public void onPreviewBack(ArrayList<String> chosen) {
                    }
                });
        // The two paths handed back are the first two clicked, in click order; the third was
        // refused at the limit.
        assertEquals(Arrays.asList(paths[0], paths[1]), picked[0]);
    }

    /** The view under root showing the given text. */
    private static View withText(View root, String text) {
        // Exact text match on a TextView, including its subclasses such as Button; text must not
        // be null since its equals is called.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        // Depth-first in child order: the first match found wins, and null means no view under
        // root shows the text.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void photoStripShowsAPickedPhotoInTheViewerAndDropsTheOneDeletedThere() throws IOException {
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "strip_" + i + ".png");
            ImageIO.write(new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB), "png", file);
            paths.add(file.getPath());
        }
        // the comment floor's photo strip, handed the three pictures the album picker gave back
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The floor layout is inflated without a parent and set as the host's content so the strip
        // is attached to a window.
        View floor = LayoutInflater.from(host).inflate(R.layout.item_comment_view_book, null);
        host.setContentView(floor);
        AddPhotoView strip = floor.findViewById(R.id.comment_albums);
        // The strip gets the result as the album picker would hand it, with the picker's request
        // code and its "SELECTED_PHOTOS" list.
        strip.onActivityResult(AlbumPicker.REQUEST_CODE, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("SELECTED_PHOTOS", paths));
        // The strip's first child is the grid that holds the photo slots.
        RecyclerView grid = (RecyclerView) strip.getChildAt(0);
        // Measured and laid out so the slots have view holders to click.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        // three photos, then the slots that add a photo and a video
        assertEquals(5, grid.getAdapter().getItemCount());

        // tapping the second photo opens the viewer on it
        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_photo).performClick();
        // The viewer is started for a result; its request code is reused when the result goes back
        // to the strip.
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        ResolveInfo resolved = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(started.intent, 0);
        assertEquals(NewImageViewerActivity.class.getName(), resolved.activityInfo.name);
        NewImageViewerActivity viewer = Robolectric.buildActivity(NewImageViewerActivity.class, started.intent).setup().get();
        ShadowLooper.idleMainLooper();
        // The second photo of three shows its one-based place: "2/3".
        assertEquals("2/3", ((TextView) viewer.findViewById(R.id.tv_count)).getText().toString());

        // delete, confirmed: the viewer moves on to what was the third
        View delete = viewer.findViewById(R.id.etv_del);
        // Delete is shown for photos the user picked themselves, and its click opens a confirm
        // dialog.
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The dialog's button is found by its text in the dialog's decor view, since it has no id
        // the test uses.
        withText(confirm.getWindow().getDecorView(), "确定").performClick();
        ShadowLooper.idleMainLooper();
        // After deleting the second of three, the former third is now second of two: "2/2".
        assertEquals("2/2", ((TextView) viewer.findViewById(R.id.tv_count)).getText().toString());

        // back hands the list to the strip, which keeps the first and the third
        viewer.findViewById(R.id.etv_back).performClick();
        assertTrue(viewer.isFinishing());
        // The viewer's result goes back to the strip with the request code the viewer was started
        // with.
        strip.onActivityResult(started.requestCode, shadowOf(viewer).getResultCode(), shadowOf(viewer).getResultIntent());
        assertEquals(Arrays.asList(paths.get(0), paths.get(2)), strip.getPhotoPaths());
        // the pictures load on Glide's threads: they end with the test
        com.bumptech.glide.Glide.tearDown();
    }

    @Test
    public void viewerVideoPausedWhenTheScreenIsLeftPlaysOnWhenBack() throws Exception {
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "viewer.mp4");
        // Sixty-four zero bytes are enough: the player provider set below answers for any source,
        // so the file is never parsed.
        java.nio.file.Files.write(video.toPath(), new byte[64]);
        // Every source the shadow player opens is read as a 5000 ms video.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 0));
        // the video a post holds, opened in the viewer as the post's preview opens it
        com.dangdang.business.image.pictureviewer.model.ImageItem2 item = new com.dangdang.business.image.pictureviewer.model.ImageItem2();
        item.setShowOriginal(true);
        item.setCaption(video.getPath());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The viewer is started from host, and its intent is taken from host's shadow to build the
        // screen.
        com.dangdang.business.image.pictureviewer.ImageViewerBuilder.from(host).withSourceList(new ArrayList<>(Arrays.asList(item)))
                .withSourceTypeDefault().withEnterTypeDefault().withCurrentIndex(0).withoutCommentArea().start();
        // The controller, not just the screen, is kept so the test can drive pause and resume.
        org.robolectric.android.controller.ActivityController<NewImageViewerActivity> viewer =
                Robolectric.buildActivity(NewImageViewerActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        ShadowLooper.idleMainLooper();
        com.dangdang.buy2.widget.videoview.ijkplayer.IjkVideoView player = viewer.get().findViewById(R.id.dv_photo_view);
        // After setup and one idle the video already plays, with no tap.
        assertTrue(player.isPlaying());
        // the screen left pauses it; back on it, it plays on
        viewer.pause();
        assertFalse(player.isPlaying());
        // Resume alone brings playback back; nothing else is done between pause and resume.
        viewer.resume();
        assertTrue(player.isPlaying());
    }

    @Test
    public void videoPlayServicePlaysTheFileTheAppHandsIt() throws Exception {
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "play.mp4");
        java.nio.file.Files.write(video.toPath(), new byte[64]);
        // the phone's player reads it as a five-second video
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.getPath()), new ShadowMediaPlayer.MediaInfo(5000, 0));
        // the app binds the play service on start; the views hand their file and surface to it
        DDProgressManager manager = DDProgressManager.obtainInstance();
        // Idling lets the binding started by obtainInstance finish; before a file is handed over
        // nothing plays.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(manager.isPlaying2());
        // playVideo hands the path and a surface to the bound service, and start3 asks it to
        // start.
        manager.playVideo(video.getPath(), new Surface(new SurfaceTexture(1)));
        manager.start3();
        // Playback start is posted, so the looper is idled before isPlaying2 can report it.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(manager.isPlaying2());
    }
}

/*
 * Hosts either a photo picker or a video picker fragment. onCreate only requests the permissions
 * from PermissionUtils.storagePermissions(). PermissionResultHandler's grant callback then calls
 * setUpPicker, which sets the layout, copies intent extras (the keys
 * PhotoPickerHelper.PhotoPickerBuilder writes) into fields, and attaches the fragment chosen by
 * IS_VIDEO. A VideoEvent finishes the activity, and the lifecycle overrides only add performance
 * tracing around the super calls.
 */
package com.dangdang.buy2.widget.album;

import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.FragmentManager;

import com.dangdang.business.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.editvideo.VideoEvent;
import com.dangdang.buy2.widget.album.fragment.PhotoPickerFragment;
import com.dangdang.buy2.widget.album.fragment.VideoPickerFragment;
import com.dangdang.core.permission.PermissionRequester;
import com.dangdang.utils.PermissionUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.ArrayList;

@NBSInstrumented
public class PhotoPickerActivity extends NormalActivity {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * These are the defaults until setUpPicker reads the MAX_COUNT and column extras, which fall
     * back to the same 9 and 3.
     */
    int maxCount = 9;
    int columnCount = 3;
    /**
     * Preselected paths from ORIGINAL_PHOTOS. The field stays null until setUpPicker runs, and
     * remains null when the intent lacks that extra.
     */
    ArrayList<String> originalPhotos = null;

    // video album
    VideoPickerFragment videoFragment;
    // photo album
    PhotoPickerFragment photoFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before the patch check, so both return paths reach activityCreateEndIns
        // after it.
        NBSTraceEngine.startTracing(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 26242, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        // No content view is set here. The layout comes from setUpPicker only once the permission
        // is granted, so after a denial the screen stays empty.
        PermissionRequester.create().setCallback(new PermissionResultHandler(this)).requestPermissionsWithOptions(this, true, PermissionUtils.codeSix, PermissionUtils.storagePermissions());
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Any VideoEvent passed here finishes the activity, whatever its contents.
     */
    public void onEventMainThread(VideoEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, patchRedirect, false, 26243, new Class[]{VideoEvent.class}, Void.TYPE).isSupported) {
            return;
        }
        finish();
    }

    // Sets up the photo or video picker once the permissions are granted
    static void setUpPicker(PhotoPickerActivity activity) {
        // Because the method is static, activity is passed to PatchProxy as the receiver; a
        // supported result skips the whole setup.
        if (!PatchProxy.proxy(new Object[0], activity, patchRedirect, false, 26244, new Class[0], Void.TYPE).isSupported) {
            activity.setContentView(R.layout.album_activity_photo_picker);
            // Defaults when an extra is absent: camera shown, GIFs hidden, preview on, direct pick
            // off, photo mode.
            boolean showCamera = activity.getIntent().getBooleanExtra("SHOW_CAMERA", true);
            boolean showGif = activity.getIntent().getBooleanExtra("SHOW_GIF", false);
            boolean previewEnabled = activity.getIntent().getBooleanExtra("PREVIEW_ENABLED", true);
            boolean directlyPick = activity.getIntent().getBooleanExtra("DIRECTLY_PICK", false);
            boolean isVideo = activity.getIntent().getBooleanExtra("IS_VIDEO", false);
            activity.maxCount = activity.getIntent().getIntExtra("MAX_COUNT", 9);
            // No PhotoPickerBuilder setter writes the column extra, so launches built only through
            // its setters get the default of 3 columns.
            activity.columnCount = activity.getIntent().getIntExtra("column", 3);
            activity.originalPhotos = activity.getIntent().getStringArrayListExtra("ORIGINAL_PHOTOS");
            FragmentManager fm = activity.getSupportFragmentManager();
            if (!isVideo) {
                // An existing fragment under the tag is reused, so a second setUpPicker call or a
                // restored fragment manager does not stack a duplicate picker; both branches then
                // end setup.
                activity.photoFragment = (PhotoPickerFragment) activity.getSupportFragmentManager().findFragmentByTag("tag");
                if (activity.photoFragment == null) {
                    activity.photoFragment = PhotoPickerFragment.newInstance(showCamera, showGif, previewEnabled, activity.columnCount, activity.maxCount, directlyPick, activity.originalPhotos);
                    // replace clears anything in R.id.container before adding the new fragment;
                    // commit is asynchronous, so the fragment is attached later rather than on
                    // return.
                    fm.beginTransaction().replace(R.id.container, activity.photoFragment, "tag").commit();
                    return;
                }
                return;
            }
            // Video mode uses its own tag, so photo and video fragments are looked up separately.
            activity.videoFragment = (VideoPickerFragment) activity.getSupportFragmentManager().findFragmentByTag("tag_video");
            if (activity.videoFragment == null) {
                activity.videoFragment = VideoPickerFragment.newInstance(0);
                fm.beginTransaction().replace(R.id.container, activity.videoFragment, "tag_video").commit();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the key press for tracing, then leaves the handling entirely to the default.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // Each lifecycle override places performance-monitor begin and end calls around the super
        // call; onStop reports only the stop.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}

package com.dangdang.buy2.widget.album;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.ArrayList;

/**
 * Opens the photo picker (PhotoPickerActivity) and hands its result to an AlbumPickCallback. The
 * screen that opens the picker passes its onActivityResult on to handleResult.
 */
public final class AlbumPicker {
    /** Request code of the picker, as PhotoPickerHelper starts it. */
    public static final int REQUEST_CODE = 233;
    /** Hot-fix hooks that the callers' inlined open calls check. */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static ChangeQuickRedirect patchRedirect;

    private AlbumPicker() {
    }

    private static PhotoPickerHelper.PhotoPickerBuilder builder(ArrayList<String> selected, int maxCount,
                                                                boolean showCamera) {
        return PhotoPickerHelper.newBuilder()
                .setMaxCount(maxCount)
                .setShowCamera(showCamera)
                .setOriginalPhotos(selected);
    }

    /**
     * Opens the picker for up to maxCount photos, with selected already ticked and a camera entry
     * when showCamera is true.
     */
    public static void openAlbum(Activity activity, ArrayList<String> selected, int maxCount, boolean showCamera) {
        builder(selected, maxCount, showCamera).launch(activity);
    }

    public static void openAlbum(Activity activity, ArrayList<String> selected, int maxCount) {
        openAlbum(activity, selected, maxCount, true);
    }

    /** Like openAlbum; GIFs are listed when showGif is true. */
    public static void onGoAlbum(Activity activity, ArrayList<String> selected, int maxCount, boolean showGif,
                                 boolean showCamera) {
        builder(selected, maxCount, showCamera).setShowGif(showGif).launch(activity);
    }

    /** Opens the picker from a fragment, so the result goes to the fragment's onActivityResult. */
    public static void pick(Activity activity, Fragment fragment, ArrayList<String> selected, int maxCount) {
        builder(selected, maxCount, true).launch(activity, fragment);
    }

    public static void pickImages(Activity activity, Fragment fragment, ArrayList<String> selected, int maxCount) {
        pick(activity, fragment, selected, maxCount);
    }

    public static void open(Activity activity, ArrayList<String> selected, int maxCount) {
        openAlbum(activity, selected, maxCount);
    }

    public static void pick(Activity activity, ArrayList<String> selected, int maxCount) {
        openAlbum(activity, selected, maxCount);
    }

    public static void pickPhotos(Activity activity, ArrayList<String> selected, int maxCount) {
        openAlbum(activity, selected, maxCount);
    }

    public static void pickPhotos(Activity activity, ArrayList<String> selected, int maxCount, boolean showCamera) {
        openAlbum(activity, selected, maxCount, showCamera);
    }

    public static void openPicker(Activity activity, ArrayList<String> selected, int maxCount) {
        openAlbum(activity, selected, maxCount);
    }

    public static void openPicker(Activity activity, ArrayList<String> selected, int maxCount, boolean showCamera) {
        openAlbum(activity, selected, maxCount, showCamera);
    }

    public static void startPick(Activity activity, ArrayList<String> selected, int maxCount, boolean showCamera) {
        openAlbum(activity, selected, maxCount, showCamera);
    }

    /**
     * Hands a picker result to the callback: the chosen paths on success, onPickCancel when the
     * user backed out. Results of other requests are left alone.
     */
    public static void handleResult(int requestCode, int resultCode, Intent data, AlbumPickCallback callback) {
        if (requestCode != REQUEST_CODE || callback == null) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            callback.onPickCancel();
            return;
        }
        ArrayList<String> paths = data == null ? null : data.getStringArrayListExtra("SELECTED_PHOTOS");
        if (paths == null) {
            callback.onPickFail("选择图片失败");
        } else {
            callback.onPickSuccess(paths);
        }
    }

    public static void handleActivityResult(int requestCode, int resultCode, Intent data, AlbumPickCallback callback) {
        handleResult(requestCode, resultCode, data, callback);
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data, AlbumPickCallback callback) {
        handleResult(requestCode, resultCode, data, callback);
    }

    /** Receives what the user did in the picker. */
    public interface AlbumPickCallback {
        void onPickSuccess(ArrayList<String> paths);

        void onPickFail(String message);

        void onPickCancel();

        /** The selection as it stood when the user came back from the preview. */
        void onPreviewBack(ArrayList<String> paths);
    }
}

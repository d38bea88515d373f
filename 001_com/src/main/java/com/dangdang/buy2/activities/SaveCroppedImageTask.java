/*
 * Saves the activity's cropped bitmap to a file off the main thread, then closes the cropper and
 * hands the saved file's path back. AsyncTask runs doInBackground on a worker thread and
 * onPostExecute on the main thread with its return value, so finish is called only after the save
 * returns.
 */
package com.dangdang.buy2.activities;

import android.content.Intent;
import android.os.AsyncTask;

import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/** 保存裁剪后的图片 - task */
public final class SaveCroppedImageTask extends AsyncTask<Void, Void, String> {

    public static ChangeQuickRedirect patchRedirect;
    final CropperActivity activity;

    SaveCroppedImageTask(CropperActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPreExecute() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2977, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPreExecute();
    }

    @Override
    public final String doInBackground(Void... params) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{params}, this, patchRedirect, false, 2978, new Class[]{Void[].class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Named image_ plus the current time in milliseconds plus .jpg, so saves made in different
        // milliseconds get different names.
        String fileName = "image_" + System.currentTimeMillis() + ".jpg";
        // Runs off the main thread and only reads the activity's croppedBitmap, the picture initData decoded.
        return CommonUtils.saveBitmapToFile(activity.croppedBitmap, fileName);
    }

    @Override
    public final void onPostExecute(String filePath) {
        if (PatchProxy.proxy(new Object[]{filePath}, this, patchRedirect, false, 2979, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onPostExecute(filePath);
        Intent intent = new Intent();
        intent.putExtra("file_path", filePath);
        // Result code 2, with the path under file_path, is what the caller receives as its
        // activity result; the path is passed on as saveBitmapToFile returned it.
        activity.setResult(2, intent);
        // Finishing here closes the cropper only after the result is set, so the caller sees that
        // result.
        activity.finish();
    }
}

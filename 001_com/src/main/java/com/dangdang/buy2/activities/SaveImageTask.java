/*
 * Background task that writes the cropper activity's cropped bitmap to a timestamp-named JPEG file
 * off the UI thread. It then returns the resulting path to the caller in an Intent extra with
 * result code 2 and finishes the activity.
 */
package com.dangdang.buy2.activities;

import android.content.Intent;
import android.os.AsyncTask;

import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class SaveImageTask extends AsyncTask<Void, Void, String> {

    public static ChangeQuickRedirect patchRedirect;
    final CropperActivity activity;

    SaveImageTask(CropperActivity cropperActivity)
    {
        this.activity = cropperActivity;
    }

    @Override
    public final String doInBackground(Void[] paramArrayOfParams) {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] {
                paramArrayOfParams
        }, this, patchRedirect, false, 4112, new Class[] {
                Void[].class
        }, String.class);
        if (localPatchProxyResult.isSupported)
            return (String)localPatchProxyResult.result;
        // The file name carries the current milliseconds, so a clock reading of 1234 gives
        // image_1234.jpg. Whatever saveToFile returns becomes the task's result.
        return StringUtils.saveToFile(activity.croppedBitmap, "image_" + System.currentTimeMillis() + ".jpg");
    }

    @Override
    public final void onPostExecute(String s) {
        if (PatchProxy.proxy(new Object[]{s}, this, patchRedirect, false, 4113, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onPostExecute(s);
        Intent data = new Intent();
        // The string from doInBackground is passed on unchanged under the file_path key.
        data.putExtra("file_path", s);
        // The result is set before finish() so the calling screen receives it.
        activity.setResult(2, data);
        this.activity.finish();
    }

    @Override
    public final void onPreExecute() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4111, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPreExecute();
    }
}

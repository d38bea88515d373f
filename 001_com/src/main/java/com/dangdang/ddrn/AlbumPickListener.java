/*
 * Receives album picker results for the React Native screen. A non-empty selection replaces the
 * shared DDReactActivity.pendingItems array and hands the paths to an ImageCompressTask on a new
 * thread. A failure message is shown as a short toast, and cancel and preview-back are ignored.
 */
package com.dangdang.ddrn;

import android.widget.Toast;

import com.dangdang.buy2.widget.album.AlbumPicker;
import com.facebook.react.bridge.WritableNativeArray;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

public final class AlbumPickListener implements AlbumPicker.AlbumPickCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final DDReactActivity activity;

    AlbumPickListener(DDReactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPickSuccess(ArrayList<String> arrayList) {
        if (PatchProxy.proxy(new Object[]{arrayList}, this, changeQuickRedirect, false, 25693, new Class[]{ArrayList.class}, Void.TYPE).isSupported) {
            return;
        }
        if (arrayList == null || arrayList.isEmpty()) {
            return;
        }
        // The array is replaced before the thread starts, so the task pushes into a fresh list. A
        // null or empty pick returns earlier and leaves the previous array untouched.
        DDReactActivity.pendingItems = new WritableNativeArray();
        new Thread(new ImageCompressTask(this, arrayList)).start();
    }

    @Override
    public void onPickFail(String s) {
        if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 25694, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        Toast.makeText(DDNativeModule.mContext, s, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPickCancel() {
    }

    @Override
    public void onPreviewBack(ArrayList<String> arrayList) {
    }
}

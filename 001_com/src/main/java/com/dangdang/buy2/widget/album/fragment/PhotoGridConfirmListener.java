/*
 * Called by PhotoGridAdapter when a single picked image is confirmed inside the grid. It does the
 * same hand-off as the confirm button: the selected paths go back under SELECTED_PHOTOS and the
 * activity finishes.
 */
package com.dangdang.buy2.widget.album.fragment;

import android.content.Intent;

import com.dangdang.buy2.widget.album.adapter.PhotoGridAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

/**
 * ADAPTER内部单选图片确认回调
 */
public final class PhotoGridConfirmListener implements PhotoGridAdapter.OnConfirmListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final PhotoPickerFragment fragment;

    PhotoGridConfirmListener(PhotoPickerFragment photoPickerFragment) {
        this.fragment = photoPickerFragment;
    }

    @Override
    public final void onConfirm() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26314, new Class[0], Void.TYPE).isSupported) {
            ArrayList selectedPaths = this.fragment.photoAdapter.getSelectedPhotoPaths();
            // Nothing happens if the adapter reports null or no paths, or if the fragment has no
            // activity.
            if (selectedPaths != null && selectedPaths.size() > 0 && this.fragment.getActivity() != null) {
                Intent intent = new Intent();
                intent.putStringArrayListExtra("SELECTED_PHOTOS", selectedPaths);
                // -1 is Activity.RESULT_OK, the same code the confirm button sends.
                this.fragment.getActivity().setResult(-1, intent);
                this.fragment.getActivity().finish();
            }
        }
    }
}

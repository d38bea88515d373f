/*
 * Receives the photos loaded through MediaStoreHelper and pushes them into PhotoPickerFragment.
 * The fragment's photos list is replaced with the result. The done button is enabled only when a
 * real photo is present. Both adapters are then notified, and updateViews runs last.
 */
package com.dangdang.buy2.widget.album.fragment;

import android.graphics.Color;
import android.text.TextUtils;

import androidx.core.view.ViewCompat;

import com.dangdang.buy2.widget.album.model.PhotoItem;
import com.dangdang.buy2.widget.album.utils.MediaStoreHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * 加载图片回调，将结果集提交ADAPTER刷新
 */
public final class PhotoLoadListener implements MediaStoreHelper.LoadCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final PhotoPickerFragment fragment;

    PhotoLoadListener(PhotoPickerFragment photoPickerFragment) {
        this.fragment = photoPickerFragment;
    }

    @Override
    public final void onPhotosLoaded(List<PhotoItem> photoList) {
        // Starts as true and is cleared only when the loaded list holds real content.
        boolean isEmpty = true;
        // Unless a patch handles the call, the result list replaces the current photos and the
        // buttons are updated.
        if (!PatchProxy.proxy(new Object[]{photoList}, this, changeQuickRedirect, false, 26311, new Class[]{List.class}, Void.TYPE).isSupported) {
            this.fragment.photos.clear();
            this.fragment.photos.addAll(photoList);
            // The list counts as empty when it has no items, or exactly one item whose path is
            // null or empty. One item with a path, or any two items, enables the button.
            if (!photoList.isEmpty() && (photoList.size() != 1 || !TextUtils.isEmpty(photoList.get(0).getPath()))) {
                isEmpty = false;
            }
            this.fragment.doneButton.getTextView().setClickable(!isEmpty);
            // The disabled state uses light gray #dcdcdc. ViewCompat.MEASURED_STATE_MASK is
            // 0xff000000, which as a color is opaque black.
            this.fragment.doneButton.getTextView().setTextColor(isEmpty ? Color.parseColor("#dcdcdc") : ViewCompat.MEASURED_STATE_MASK);
            // Both notifications come after the list is refilled, so anything reading the
            // fragment's photos sees the new content.
            this.fragment.photoAdapter.notifyDataSetChanged();
            this.fragment.folderAdapter.notifyDataSetChanged();
            this.fragment.updateViews();
        }
    }
}

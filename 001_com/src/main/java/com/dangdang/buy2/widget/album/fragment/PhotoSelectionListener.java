/*
 * Decides whether a tap on a photo may change its selection, and keeps the done state and the
 * count label in step. Returning true lets the change go ahead and false rejects it. A locked
 * fragment accepts every change and updates nothing.
 */
package com.dangdang.buy2.widget.album.fragment;

import com.dangdang.business.R;
import com.dangdang.buy2.widget.album.callback.PhotoSelectionCallback;
import com.dangdang.buy2.widget.album.model.AlbumItem;
import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

/**
 * 图片选中事件回调
 */
public final class PhotoSelectionListener implements PhotoSelectionCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final PhotoPickerFragment fragment;

    PhotoSelectionListener(PhotoPickerFragment photoPickerFragment) {
        this.fragment = photoPickerFragment;
    }

    @Override
    public final boolean onPhotoSelectionChanged(int position, AlbumItem albumItem, boolean isSelected, int oldSelection) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(position), albumItem, Byte.valueOf(isSelected ? (byte) 1 : (byte) 0), Integer.valueOf(oldSelection)}, this, changeQuickRedirect, false, 26313, new Class[]{Integer.TYPE, AlbumItem.class, Boolean.TYPE, Integer.TYPE}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (this.fragment.locked) {
            return true;
        }
        // isSelected is treated as the state before the tap, so a selected item lowers the count
        // and an unselected one raises it. For example, oldSelection 3 gives 2 when deselecting
        // and 4 when selecting.
        int newCount = isSelected ? oldSelection - 1 : oldSelection + 1;
        // The done state is updated before the limit checks, so it follows newCount even when the
        // change is rejected below.
        this.fragment.updateDoneState(newCount == 0);
        // With maxCount 0 or 1 the picker allows one choice. Tapping the item already in the
        // selected list keeps it. Any other tap clears the list returned by getSelectedPhotos and
        // redraws the grid, and the count label is never updated here.
        if (this.fragment.maxCount <= 1) {
            List selected = this.fragment.photoAdapter.getSelectedPhotos();
            if (selected.contains(albumItem)) {
                return true;
            }
            selected.clear();
            this.fragment.photoAdapter.notifyDataSetChanged();
            return true;
        } else if (newCount > this.fragment.maxCount) {
            ToastManager.of(this.fragment.anchorView).show(this.fragment.getString(R.string.over_max_count_tips, Integer.valueOf(this.fragment.maxCount)));
            return false;
        } else {
            // Within the limit the label is formatted with newCount and maxCount, for example 4
            // and 9 through done_with_count.
            this.fragment.countText.setText(this.fragment.getString(R.string.done_with_count, Integer.valueOf(newCount), Integer.valueOf(this.fragment.maxCount)));
            return true;
        }
    }
}

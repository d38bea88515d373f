/*
 * Decides each selection toggle in the photo grid. It keeps the done button state and count label
 * current, enforces the pick limit, and drops the earlier pick when the limit is one. Direct-pick
 * mode accepts every change without touching the button.
 */
package com.dangdang.buy2.widget.album.fragment;

import com.dangdang.business.R;
import com.dangdang.buy2.widget.album.listener.SelectionChangeListener;
import com.dangdang.buy2.widget.album.model.Photo;
import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

/**
 * 照片选中事件
 *
 */
public final class PhotoSelectListener implements SelectionChangeListener {
    public static ChangeQuickRedirect changeRedirect;
    final PhotoPickerFragment owner;

    PhotoSelectListener(PhotoPickerFragment photoPickerFragment) {
        this.owner = photoPickerFragment;
    }

    @Override
    public final boolean onSelectionChanged(int position, Photo photo, boolean isChecked, int selectedCount) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position, photo, isChecked ? (byte) 1 : (byte) 0, selectedCount}, this, changeRedirect, false, 22311, new Class[]{int.class, Photo.class, boolean.class, int.class}, Boolean.TYPE);
        if (result.isSupported){
            return ((Boolean) result.result).booleanValue();
        } else if (owner.directPick) {
            return true;
        } else {
            // 选中的图片
            int newCount = selectedCount + (isChecked ? -1 : 1);
            owner.updateDoneButton(newCount == 0);
            // With a limit of 1 or less, choosing a photo not already in the selection empties the
            // adapter's selected list and redraws; true is returned either way.
            if (owner.maxCount <= 1) {
                List<Photo> item = owner.photoAdapter.getSelectedPhotos();
                if (!item.contains(photo)) {
                    item.clear();
                    owner.photoAdapter.notifyDataSetChanged();
                }
                return true;
            }
            // Example with maxCount 3: newCount 4 shows the over-max toast filled with 3 and
            // returns false, while newCount 3 falls through and the label string is filled with 3
            // and 3.
            if (newCount > owner.maxCount) {
                ToastManager
                        .getInstance(owner.context)
                        .showText(
                                owner.getString(R.string.picker_over_max_count,
                                        Integer.valueOf(owner.maxCount)));
                return false;
            }
            owner.doneButton.setText(owner.getString(R.string.picker_done_with_count,
                    Integer.valueOf(newCount),
                    Integer.valueOf(owner.maxCount)));
            return true;
        }
    }
}

/*
 * Receives the album directories loaded through MediaStoreHelper and copies them into the
 * fragment's shared dirList. It then enables or greys out the title bar's right text and refreshes
 * both adapters. Finally it resizes the directory popup.
 */
package com.dangdang.buy2.widget.album.fragment;

import android.graphics.Color;
import android.text.TextUtils;

import com.dangdang.buy2.widget.album.model.PhotoDirectory;
import com.dangdang.buy2.widget.album.utils.MediaStoreHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * 相册目录加载回调
 *
 */
public final class PhotoDirLoadListener implements MediaStoreHelper.PhotoDirLoadCallback {
    public static ChangeQuickRedirect changeRedirect;
    final PhotoPickerFragment fragment;

    PhotoDirLoadListener(PhotoPickerFragment photoPickerFragment) {
        this.fragment = photoPickerFragment;
    }
    @Override
    public final void onPhotoDirsLoaded(List<PhotoDirectory> dirs){
        if (PatchProxy
                .proxy(new Object[]{dirs},
                        this,
                        changeRedirect,
                        false,
                        22309,
                        new Class[]{List.class},
                        Void.TYPE)
                .isSupported){
            return;
        }
        boolean disabled;
        int textColor;
        // The list is refilled in place rather than replaced, because the same list object was
        // passed to both adapters' constructors.
        fragment.dirList.clear();
        fragment.dirList.addAll(dirs);
        // Disabled when no directory came back, or when the only one has a null or empty cover
        // path; in that case the right text stops taking clicks and turns grey.
        disabled = dirs.isEmpty() || (dirs.size() == 1 && TextUtils.isEmpty(dirs.get(0).getCoverPath()));
        fragment.titleBar.getRightText().setClickable(!disabled);
        textColor = disabled ? Color.parseColor("#dcdcdc") : Color.BLACK;
        fragment.titleBar.getRightText().setTextColor(textColor);
        fragment.photoAdapter.notifyDataSetChanged();
        fragment.dirAdapter.notifyDataSetChanged();
        // Recomputes the popup height for the new directory count, capped below the screen height.
        fragment.updatePopupHeight();
    }
}

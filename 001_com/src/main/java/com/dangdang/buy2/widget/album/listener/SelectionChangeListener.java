package com.dangdang.buy2.widget.album.listener;

import com.dangdang.buy2.widget.album.model.Photo;

/**
 * Asked before a picture's selection changes. isChecked tells whether the picture was selected
 * before the tap, selectedCount how many were selected then; returning false keeps the selection
 * as it is.
 */
public interface SelectionChangeListener {
    boolean onSelectionChanged(int position, Photo photo, boolean isChecked, int selectedCount);
}

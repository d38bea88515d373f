package com.dangdang.buy2.editvideo;

import android.graphics.Bitmap;

/**
 * One frame of the video offered as its cover, and whether it is the chosen one.
 */
public class CoverModel {
    private Bitmap bitmap;
    private boolean selected;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

/*
 * Mutable record for one grid tile; the holders treat a null url as the add slot.
 */
package com.dangdang.buy2.widget.album.widget;

import android.graphics.Bitmap;

public class PhotoItem {
    String url;
    Bitmap bitmap;
    int type;
    int index;
    boolean selected;
}

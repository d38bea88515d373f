package com.dangdang.buy2.widget.transition;

import android.os.Bundle;
import android.widget.ImageView;

/**
 * The extras a list row hands the page it opens so that page can show the row's picture at once.
 */
public final class ImageTransition {
    private ImageTransition() {
    }

    /** The picture travels as DEFAULT_IMG_URL, the key the cart and colour/size pages read. */
    public static Bundle buildBundle(ImageView imageView, String imageUrl) {
        Bundle bundle = new Bundle();
        bundle.putString("DEFAULT_IMG_URL", imageUrl);
        return bundle;
    }
}

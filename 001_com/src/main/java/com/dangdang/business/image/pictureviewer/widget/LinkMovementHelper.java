package com.dangdang.business.image.pictureviewer.widget;

import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;

/**
 * The one movement method of the expandable texts: the platform's link handling, so the labels'
 * spans get their pressed state.
 */
final class LinkMovementHelper extends LinkMovementMethod {
    private static LinkMovementHelper instance;

    public static MovementMethod getInstance() {
        if (instance == null) {
            instance = new LinkMovementHelper();
        }
        return instance;
    }
}

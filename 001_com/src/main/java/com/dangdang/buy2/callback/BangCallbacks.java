/*
 * Groups two callback interfaces: one for sharing a name, title and image, one for a plain action.
 */
package com.dangdang.buy2.callback;

import android.content.Context;

public interface BangCallbacks {

    interface ShareListener {

        void onShare(Context context, String name, String title, String image);
    }

    interface ActionListener {

        void onAction();
    }

}

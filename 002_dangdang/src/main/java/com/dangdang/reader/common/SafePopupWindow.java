/*
 * Subclasses PopupWindow and overrides the show methods declared here so that each calls the
 * framework version inside a catch of Throwable. The overrides are final, so a subclass cannot
 * skip the guard by overriding them again.
 */
package com.dangdang.reader.common;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;
import android.widget.PopupWindow;

// 显示时捕获所有异常并打印，避免崩溃
public final class SafePopupWindow extends PopupWindow {

    public SafePopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    @Override
    public final void showAtLocation(View parent, int gravity, int x, int y) {
        try {
            super.showAtLocation(parent, gravity, x, y);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    public final void showAsDropDown(View anchor) {
        try {
            super.showAsDropDown(anchor);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    public final void showAsDropDown(View anchor, int xoff, int yoff) {
        try {
            super.showAsDropDown(anchor, xoff, yoff);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    public final void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        try {
            super.showAsDropDown(anchor, xoff, yoff, gravity);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

}

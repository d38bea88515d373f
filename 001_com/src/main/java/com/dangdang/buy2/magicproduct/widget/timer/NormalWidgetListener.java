/*
 * Relays countdown ticker callbacks to a MagicTimeNormalWidget's views: it hides the whole widget
 * on finish, shows or hides the day label and value together, and writes the hour, minute and
 * second strings. Each callback first hands the call to the Robust PatchProxy, and if that reports
 * it supported the call, the view update here is skipped.
 */
package com.dangdang.buy2.magicproduct.widget.timer;

import android.view.View;

import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class NormalWidgetListener extends CountDownTicker.CountDownListener {

    public static ChangeQuickRedirect patchRedirect;
    /**
     * The widget's child text views are read and updated by every callback.
     */
    final MagicTimeNormalWidget widget;

    /**
     * Package-private, so only classes in this package can create the listener.
     */
    NormalWidgetListener(MagicTimeNormalWidget widget) {
        this.widget = widget;
    }

    @Override
    public final void onFinish2() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 16818, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        widget.setVisibility(View.GONE);
    }

    @Override
    public final void onDayHide() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 16819, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The day label and value are hidden as a pair; onDayShow makes both visible again.
        ViewUtils.setVisibility(widget.dayIndexText, View.GONE);
        ViewUtils.setVisibility(widget.dayText, View.GONE);
    }

    @Override
    public final void onDayShow(String day) {
        if (PatchProxy.proxy(new Object[]{day}, this, patchRedirect, false, 16820, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        ViewUtils.setVisibility(widget.dayIndexText, View.VISIBLE);
        ViewUtils.setVisibility(widget.dayText, View.VISIBLE);
        widget.dayText.setText(day);
    }

    @Override
    public final void onHmsChange(String h, String m, String s) {
        if (PatchProxy.proxy(new Object[]{h, m, s}, this, patchRedirect, false, 16821, new Class[]{String.class, String.class,
        String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The strings are set exactly as given, with no padding or parsing here.
        widget.hourText.setText(h);
        widget.minText.setText(m);
        widget.secText.setText(s);
    }
}

/*
 * Base for popups whose content comes from a subclass layout resource. The constructor asks
 * getLayoutId for the id, inflates it and installs it as the content. It sizes the window to match
 * its parent, ties focus and outside-touch dismissal to isOutsideTouchable, sets a transparent
 * background, and then passes the inflated view to onContentViewInflated. On Android N and newer,
 * showAsDropDown places the popup directly under the anchor with showAtLocation, and from N_MR1 it
 * also limits the height to the screen space below the anchor.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class BasePopupWindow extends PopupWindow {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Stays null when the context is null, the layout id is 0, or a patch takes over the setup
     * block.
     */
    private View contentView;
    public Context context;
    private int layoutId;

    /**
     * Called from this constructor, before any subclass field initializers have run, so it must
     * return a constant layout resource id; returning 0 only logs an error and skips inflation.
     */
    public abstract int getLayoutId();

    public BasePopupWindow(Context context) {
        super(context);
        this.context = context;
        this.layoutId = getLayoutId();
        // Bad input only logs: with a null context or a zero id nothing is inflated and
        // onContentViewInflated is never called.
        if (this.context == null) {
            Log.e("PopupWindow", "the Context can't be null");
        } else if (this.layoutId == 0) {
            Log.e("PopupWindow", "you have to return the true layout value");
        } else {
            // When the hot-patch proxy reports it handled this call, the whole setup block is
            // skipped, but onContentViewInflated below still runs with whatever contentView holds.
            if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 24519, new Class[0], Void.TYPE).isSupported) {
                // Inflating with a null root means no parent is supplied, so the popup's own width
                // and height set below decide the size.
                this.contentView = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(this.layoutId, null);
                setContentView(this.contentView);
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 24521, new Class[0], Integer.TYPE);
                int width;
                if (proxyResult.isSupported) {
                    width = ((Integer) proxyResult.result).intValue();
                } else {
                    this.contentView.getLayoutParams();
                    // -1 is MATCH_PARENT
                    width = -1;
                }
                setWidth(width);
                PatchProxyResult proxyResult2 = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 24522, new Class[0], Integer.TYPE);
                // Height uses the same match-parent value, unless a patched result replaces it.
                int height = -1;
                if (proxyResult2.isSupported) {
                    height = ((Integer) proxyResult2.result).intValue();
                } else {
                    this.contentView.getLayoutParams();
                }
                setHeight(height);
                // Focus and outside touch both follow isOutsideTouchable, so a subclass that
                // overrides it to return false gets a popup that neither takes focus nor closes on
                // outside taps.
                setFocusable(isOutsideTouchable());
                setOutsideTouchable(isOutsideTouchable());
                update();
                // A non-null background is set so that outside touches can dismiss the window on
                // older platform versions; color 0 keeps it fully transparent.
                setBackgroundDrawable(new ColorDrawable(0));
            }
            onContentViewInflated(this.contentView);
        }
    }

    /**
     * Fixed to true here, whatever setOutsideTouchable was given, and the constructor reads it for
     * its focus and touch setup.
     */
    @Override
    public boolean isOutsideTouchable() {
        return true;
    }

    /**
     * Hook that runs after inflation so subclasses can find and bind their child views; it does
     * nothing by default.
     */
    public void onContentViewInflated(View view) {
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        if (!PatchProxy.proxy(new Object[]{anchor, Integer.valueOf(xoff), Integer.valueOf(yoff)}, this, patchRedirect, false, 24520, new Class[]{View.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            // On N and newer, xoff and yoff are ignored and the popup goes to x 0, just under the
            // anchor; for example, an anchor at window y 200 with height 48 puts the popup's top
            // at 248.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                int[] location = new int[2];
                anchor.getLocationInWindow(location);
                int y = location[1] + anchor.getHeight() + 0;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                    Rect visibleFrame = new Rect();
                    anchor.getGlobalVisibleRect(visibleFrame);
                    // The popup fills the screen below the anchor's visible bottom edge; with a
                    // screen 1920 px high and a visible bottom at 248, the height becomes 1672.
                    setHeight(anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom);
                }
                showAtLocation(anchor, Gravity.NO_GRAVITY, 0, y);
                return;
            }
            // Older platforms keep the default drop-down placement with the given offsets.
            super.showAsDropDown(anchor, xoff, yoff);
        }
    }
}

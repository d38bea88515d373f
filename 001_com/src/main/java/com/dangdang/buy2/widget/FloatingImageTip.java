/*
 * Shows an image tip as a separate window placed just above an anchor view, then takes it down
 * after a short delay. create builds the image and the window parameters once, from the anchor's
 * size and screen position. show adds the image to the window manager and posts a delayed message
 * to FloatingTipHandler, which removes the image and clears showing. The showing flag, shared with
 * that handler, keeps repeated show calls from stacking windows while one is up.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.dangdang.utils.SystemCompat;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class FloatingImageTip {

    public static ChangeQuickRedirect patchRedirect;
    private Handler handler = new FloatingTipHandler(this);
    ImageView imageView;
    private WindowManager.LayoutParams layoutParams;
    private View anchorView;
    boolean showing;
    WindowManager windowManager;

    private FloatingImageTip(Context context, View anchorView) {
        this.anchorView = anchorView;
        this.showing = false;
        this.windowManager = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE));
        this.imageView = new ImageView(context);
        this.imageView.setImageResource(WidgetResources.Images.tipImage);
        this.imageView.setVisibility(View.VISIBLE);
        initLayoutParams();
    }

    public static FloatingImageTip create(Context context, View anchorView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, anchorView}, null, patchRedirect, true, 21062, new Class[]{Context.class, View.class}, FloatingImageTip.class);
        if (result.isSupported) {
            return (FloatingImageTip) result.result;
        }
        return new FloatingImageTip(context, anchorView);
    }

    private void initLayoutParams() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 21061, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.layoutParams = new WindowManager.LayoutParams();
        // Size is read from the anchor when the tip is created, so an anchor not yet laid out
        // yields a zero-sized window.
        this.layoutParams.width = this.anchorView.getWidth();
        this.layoutParams.height = this.anchorView.getHeight();
        this.layoutParams.format = -3;
        this.layoutParams.windowAnimations = WidgetResources.StyleIds.tipWindowAnimation;
        SystemCompat.getInstance();
        SystemCompat.setWindowType(this.layoutParams);
        this.layoutParams.flags = 152;
        this.layoutParams.gravity = 51;
        int[] location = new int[2];
        this.anchorView.getLocationInWindow(location);
        // The second call overwrites the array, so the position used below is the anchor's
        // position on screen.
        this.anchorView.getLocationOnScreen(location);
        // The window sits one anchor height plus 10 pixels above the anchor: an anchor at screen y
        // 500 that is 40 high puts the tip at y 450.
        this.layoutParams.y = (location[1] - this.anchorView.getHeight() - 10);
        this.layoutParams.x = location[0];
    }

    public final void show() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 21063, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        try {
            boolean isSupportPermission = SystemCompat.getInstance().checkOverlayPermission();
            // Nothing is shown without overlay permission, or while a tip is already up.
            if ((isSupportPermission) && (!this.showing)) {
                this.showing = true;
                // An image still attached from an earlier show is removed first, since adding an
                // attached view to the window manager again throws.
                if (this.imageView.getParent() != null) {
                    this.windowManager.removeView(this.imageView);
                }
                this.windowManager.addView(this.imageView, this.layoutParams);
                // After 800 ms the handler takes the image down and resets showing.
                this.handler.sendEmptyMessageDelayed(22, 800L);
            }
            return;
        } catch (Exception ex) {
            return;
        }
    }

}

/*
 * Shows a small liked-icon overlay window just above an anchor view for a fixed time. create
 * builds the ImageView and its window layout from the anchor's size and screen position. show adds
 * that view to the WindowManager and posts a delayed message, and FavoriteToastHandler removes the
 * view and clears showing when the message arrives. showing, imageView and windowManager are
 * shared with that handler, so a second show during the display time is ignored.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.dangdang.utils.SystemCompat;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class FavoriteToast {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 显示时间
     */
    private static final int SHOW_TIME = 800;
    /**
     * window管理
     */
    WindowManager windowManager;
    ImageView imageView;
    private WindowManager.LayoutParams layoutParams;
    private View anchorView;
    /**
     * True from show until the handler removes the overlay; it blocks overlapping shows.
     */
    boolean showing;
    private Handler handler;

    private FavoriteToast(Context context, View anchorView) {
        // The handler keeps this toast so its message can later remove imageView and reset
        // showing.
        handler = new FavoriteToastHandler(this);
        this.anchorView = anchorView;
        showing = false;
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        imageView = new ImageView(context);
        imageView.setImageResource(R.mipmap.ic_menu_have_like);
        imageView.setVisibility(View.VISIBLE);

        //显示层参数
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25008, new Class[0], Void.TYPE).isSupported) {
            layoutParams = new WindowManager.LayoutParams();
            // Size and position come from the anchor, so it must already be laid out; before
            // layout its width and height are 0.
            layoutParams.width = this.anchorView.getWidth();
            layoutParams.height = this.anchorView.getHeight();
            //透明背景
            layoutParams.format = PixelFormat.TRANSLUCENT;
            //设置动画
            layoutParams.windowAnimations = R.style.fav_toast_anim_view;
            //由工具类调整窗口参数
            SystemCompat.getInstance();
            SystemCompat.adjustLayoutParams(layoutParams);
            //保持屏幕常亮、不接收触摸、不获取焦点
            layoutParams.flags = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
            //显示在anchor的上方
            int[] location = new int[2];
            this.anchorView.getLocationInWindow(location);
            this.anchorView.getLocationOnScreen(location);
            // An anchor at screen y 500 that is 40 px tall gives y 450, so the 40 px window ends
            // 10 px above the anchor's top.
            layoutParams.y = (location[1] - this.anchorView.getHeight()) - 10;
            layoutParams.x = location[0];
        }
    }


    public static FavoriteToast create(Context context, View anchor) {

        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, anchor}, null, changeQuickRedirect, true, 25009, new Class[]{Context.class, View.class}, FavoriteToast.class);
        if (result.isSupported) {
            return (FavoriteToast) result.result;
        }
        return new FavoriteToast(context, anchor);
    }

    public final void show() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25010, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        try {
            if (SystemCompat.getInstance().canShow() && !showing) {
                showing = true;

                // Detaches a view still attached from an earlier show, because WindowManager
                // rejects adding a view that already has a parent.
                if (imageView.getParent() != null) {
                    windowManager.removeView(imageView);
                }

                windowManager.addView(imageView, layoutParams);
                //设置定时消息
                handler.sendEmptyMessageDelayed(22, SHOW_TIME);
            }
        } catch (Exception e) {
        }
    }
}

/*
 * Wraps a DialogFragment's content in a shared root layout and, unless disabled, sizes that root
 * to a share of the screen height minus the status bar. onCreate selects the bottom-sheet dialog
 * theme. onCreateView then sets the window animation, gets the content from createContentView,
 * inflates the root, resizes contentRoot and adds the content into contentView. Subclasses change
 * the share through getHeightRatio, or keep the XML height through disableHeightAdjustment, which
 * only takes effect if called before onCreateView.
 */
package com.dangdang.buy2.cart.gesture.style;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dangdang.buy2.R;
import com.dangdang.buy2.cart.gesture.FragmentDialogGesture;
import com.dangdang.utils.StatusBarUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 功能描述:DialogFragment 把内容布局放入容器，并按屏幕高度调整容器高度
 */
public class FragmentDialogGestureSign extends FragmentDialogGesture {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * When true, contentRoot keeps the height from its layout XML; only disableHeightAdjustment
     * sets it.
     */
    protected boolean heightFixed;
    private GradientDrawable contentBackground;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 7540, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // DialogFragment applies setStyle when it builds its dialog, so the style has to be set
        // here in onCreate, before that happens.
        setStyle(STYLE_NORMAL, R.style.DefaultBottomSheetDialogTheme);
    }

    /**
     * description: 创建根布局并放入内容布局
     *
     * @param inflater           inflater
     * @param container          container
     * @param savedInstanceState savedInstanceState
     * @return 返回结果
     */
    @Deprecated
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            // getDialog returns null when the fragment is not shown as a dialog, and getWindow can
            // also be null, so both are checked before setting the animation.
            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.BottomDefaultAnimationStyle);// 添加动画
            }
        }
        View contentView = createContentView(inflater, container, savedInstanceState);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{contentView, inflater, container}, this, changeQuickRedirect, false, 7542, new Class[]{View.class, LayoutInflater.class, ViewGroup.class}, View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        // Inflated with a null parent. The contentRoot's layout params are cast to
        // FrameLayout.LayoutParams below, so contentRoot must stay a direct child of a FrameLayout
        // in this layout.
        FrameLayout frameLayout = (FrameLayout) inflater.inflate(R.layout.fragment_gesture_sign_root_view, null, false);
        LinearLayout contentRoothLayout = frameLayout.findViewById(R.id.contentRoot);// 内容布局
        contentBackground = (GradientDrawable) contentRoothLayout.getBackground();
        if (!heightFixed) {
            ViewGroup.LayoutParams layoutParams = contentRoothLayout.getLayoutParams();
            FrameLayout.LayoutParams contentRoothLayoutParams = (FrameLayout.LayoutParams) layoutParams;
            // A non-positive result, such as -1 when no WindowManager is available, leaves the XML
            // height untouched.
            int contentViewHeight = getContentHeight(contentView.getContext());
            if (contentViewHeight > 0) {
                contentRoothLayoutParams.height = contentViewHeight;
                contentRoothLayout.setLayoutParams(contentRoothLayoutParams);
            }
        }
        FrameLayout contentViewLayout = frameLayout.findViewById(R.id.contentView);// 内容布局
        contentViewLayout.addView(contentView); // 添加内容布局
        return frameLayout;
    }

    /**
     * description: 按屏幕高度（去掉状态栏）和高度比例计算内容高度
     *
     * @param context context
     * @return 内容高度，取不到 WindowManager 时为 -1
     */
    private int getContentHeight(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 7543, new Class[]{Context.class}, int.class);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        WindowManager windowManager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            return -1;
        }
        Display display = windowManager.getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(context);
        float heightRatio = getHeightRatio();
        // 比例不在 (0, 1] 内时按 0.99 处理
        float ratio = heightRatio <= 0.0f || heightRatio > 1.0f ? 0.99f : heightRatio;
        // Example: a screen height of 2000 px, a status bar of 80 px and a ratio of 0.99 give
        // (2000 - 80) * 0.99 = 1900.8, truncated to 1900 px.
        return (int) ((point.y - statusBarHeight) * ratio);
    }

    /**
     * description: 创建内容布局
     *
     * @param inflater           inflater
     * @param container          container
     * @param savedInstanceState savedInstanceState
     * @return 返回结果
     */
    public View createContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 7541, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        // The default content is the superclass's view. Subclasses override this method instead of
        // onCreateView so their content still gets wrapped and resized.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * description: 禁用高度调整
     */
    public final void disableHeightAdjustment() {
        // The flag is read only in onCreateView, so views that were already created keep their
        // resized height.
        heightFixed = true;
    }

    /**
     * description: 获取高度百分比
     *
     * @return 返回结果
     */
    public float getHeightRatio() {
        // Overrides should return a value in (0, 1]. Zero, negatives and values above 1 are
        // replaced by 0.99 in getContentHeight.
        return 0.99f;
    }
}

/*
 * Snaps the color and size image list one page at a time using PagerSnapHelper unchanged; the
 * createSnapScroller override only lets changeQuickRedirect substitute the scroller, and otherwise
 * returns the one the super class builds.
 */
package com.dangdang.buy2.magicproduct.dialog.sizecolor;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 多颜色/型号浮层商详图片滚动帮助类
 *
 */
public class ColorSizePagerSnapHelper extends PagerSnapHelper {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public LinearSmoothScroller createSnapScroller(RecyclerView.LayoutManager layoutManager) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutManager}, this, changeQuickRedirect, false, 18381, new Class[]{RecyclerView.LayoutManager.class}, LinearSmoothScroller.class);
        return proxy.isSupported ? (LinearSmoothScroller) proxy.result : super.createSnapScroller(layoutManager);
    }
}

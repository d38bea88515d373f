/*
 * Reaches into TabLayout by reflection, taking its private mTabStrip, the tab view at tabIndex and
 * that view's mTextView. It clears the tab's padding, sets its width to the text width and gives
 * it 10 dp margins on each side. It is meant to run posted, after layout, when widths are known.
 * Missing fields or access errors are printed and the tab is left as it was.
 */
package com.dangdang.utils;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.reflect.Field;

public final class TabPaddingRunnable implements Runnable {
    public static ChangeQuickRedirect patchRedirect;

    final TabLayout tabLayout;

    final int tabIndex;

    TabPaddingRunnable(TabLayout tabLayout, int tabIndex) {
        this.tabLayout = tabLayout;
        this.tabIndex = tabIndex;
    }



    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 33667, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        try {
            // getDeclaredField looks only at the exact runtime class, so for a subclass of
            // TabLayout it throws NoSuchFieldException and nothing changes.
            Field field = tabLayout.getClass().getDeclaredField("mTabStrip");
            field.setAccessible(true);
            LinearLayout mTabStrip = (LinearLayout) field.get(tabLayout);
            Context context = tabLayout.getContext();
            // A redirect through TabLayoutUtil.patchRedirect may supply the margin. Otherwise 10
            // dp is rounded to pixels: at density 3 that is 30 + 0.5, which gives 30.
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, new Float(10.0f)}, null, TabLayoutUtil.patchRedirect, true, 33666, new Class[]{Context.class, Float.TYPE}, Integer.TYPE);
            int resultPadding;
            if (proxyResult.isSupported) {
                resultPadding = (Integer) proxyResult.result;
            } else {
                resultPadding = (int)((float) 10 * context.getResources().getDisplayMetrics().density + 0.5F);
            }
            // An index past the last tab is ignored.
            if (tabIndex < mTabStrip.getChildCount()) {
                View tabView = mTabStrip.getChildAt(tabIndex);
                // 拿到tabView的mTextView字段
                Field textViewField = tabView.getClass().getDeclaredField("mTextView");
                textViewField.setAccessible(true);
                TextView mTextView = (TextView) textViewField.get(tabView);
                tabView.setPadding(0, 0, 0, 0);
                // 因为我们不能确定mTextView的长度，所以需要进行判断
                int textWidth = mTextView.getWidth();
                // A text view not yet laid out reports width 0. measure(0, 0) passes UNSPECIFIED
                // for both dimensions, so the measured width is the text's natural width.
                if (textWidth == 0) {
                    mTextView.measure(0, 0);
                    textWidth = mTextView.getMeasuredWidth();
                }
                // 设置tabView的外边距
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                // With the padding cleared, the tab is exactly as wide as its text. The cast
                // assumes the strip lays tabs out with LinearLayout.LayoutParams.
                params.width = textWidth;
                params.leftMargin = resultPadding;
                params.rightMargin = resultPadding;
                tabView.setLayoutParams(params);
                tabView.invalidate();
            }

        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

}

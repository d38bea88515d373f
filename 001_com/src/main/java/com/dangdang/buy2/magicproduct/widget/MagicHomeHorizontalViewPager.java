/*
 * A ViewPager whose user swiping can be turned off and which records whether its page was last
 * changed from code. setSwipeEnabled gates both touch entry points. Both setCurrentItem overloads
 * raise programmaticSwitch, which stays set until resetProgrammaticSwitch clears it.
 */
package com.dangdang.buy2.magicproduct.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 水平的ViewPager， 没有添加竖直滚动的逻辑
 */
public class MagicHomeHorizontalViewPager extends ViewPager {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Set by every setCurrentItem call and not by swipes. Callers read it with
     * getProgrammaticSwitch and clear it themselves.
     */
    private boolean programmaticSwitch;
    private boolean swipeEnabled = true;

    public MagicHomeHorizontalViewPager(@NonNull Context context) {
        super(context);
    }

    public MagicHomeHorizontalViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }


    public final void setSwipeEnabled(boolean enabled) {
        this.swipeEnabled = enabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ev}, this, patchRedirect, false, 16551, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        try {
            // When swiping is off, this returns false without calling super, so the pager never
            // starts a drag and children keep their events.
            if (!this.swipeEnabled || !super.onInterceptTouchEvent(ev)) {
                return false;
            }
            return true;
        } catch (Exception e) {
            // An exception from ViewPager's own handling is swallowed, and the answer falls back
            // to swipeEnabled.
            return this.swipeEnabled;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ev}, this, patchRedirect, false, 16552, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        try {
            // Same gate for touches that reach the pager itself: with swiping off, nothing is
            // consumed.
            if (!this.swipeEnabled || !super.onTouchEvent(ev)) {
                return false;
            }
            return true;
        } catch (Exception e) {
            return this.swipeEnabled;
        }
    }

    @Override
    public void setCurrentItem(int item) {
        if (!PatchProxy.proxy(new Object[]{item}, this, patchRedirect, false, 16553, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            // Raised before calling super, so code that runs during the switch can already read
            // it.
            this.programmaticSwitch = true;
            super.setCurrentItem(item);
        }
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        if (!PatchProxy.proxy(new Object[]{new Integer(item), new Byte(smoothScroll ? (byte) 1 : 0)}, this, patchRedirect, false, 16554, new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            this.programmaticSwitch = true;
            super.setCurrentItem(item, smoothScroll);
        }
    }

    public final boolean getProgrammaticSwitch() {
        return this.programmaticSwitch;
    }

    public final void resetProgrammaticSwitch() {
        this.programmaticSwitch = false;
    }
}

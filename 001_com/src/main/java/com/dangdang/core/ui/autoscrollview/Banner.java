/*
 * A horizontally paging banner: a RelativeLayout that inflates an AutoScrollViewPager, a
 * WidgetPilotLamp page indicator and a bottom divider, and drives them from a
 * RecyclingPagerAdapter. Callers hand over the adapter with setAdapter, and optionally data with
 * setEntry. They then call updateData or refresh, which counts the data, decides on looping and
 * auto scroll, attaches the adapter and sizes the lamp. MyOnPageChangeListener turns each raw
 * pager index back into a data position for the lamp and the two listener types.
 * dispatchTouchEvent keeps the grandparent view from taking horizontal swipes,
 * onWindowVisibilityChanged pauses and resumes auto scroll, and release tears the pager and
 * adapter down.
 */
package com.dangdang.core.ui.autoscrollview;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.viewpager.widget.ViewPager;

import com.dangdang.buy2.model.EntryView;
import com.dangdang.buy2.widget.WidgetPilotLamp;
import com.dangdang.core.lib.R;
import com.dangdang.core.ui.autoscrollview.adapter.RecyclingPagerAdapter;
import com.dangdang.model.Entry;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;

public class Banner extends RelativeLayout {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * 页面是否可见
     */
    static boolean isVisibleInWindow(Banner banner) {
        // When the PatchProxy redirect reports isSupported, its boxed result is returned and the
        // body is skipped; most methods below open with the same check.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], banner, patchRedirect, false, 28723, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // A banner that has not been measured to any height is never reported visible.
        if (banner.getMeasuredHeight() > 0) {
            int[] location = new int[2];
            banner.getLocationInWindow(location);
            Rect rect = new Rect();
            banner.getLocalVisibleRect(rect);
            // Counts as visible when the banner's top in window coordinates lies below y = 0 or
            // its local visible rectangle is clipped at the top; a banner at window y 0 with
            // rect.top 0 counts as not visible, so positionListener gets nothing for it.
            if (location[1] > 0 || rect.top > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * ViewPager
     */
    private AutoScrollViewPager viewPager;
    /**
     * Banner 支持无限循环
     */
    private boolean infiniteLoop = true;
    /**
     * Banner 支持自动滚动
     */
    private boolean autoScroll = true;
    /**
     * 底部灯 View
     */
    private WidgetPilotLamp pilotLamp;
    /**
     * 单一 itme
     */
    private boolean singleItem = false;
    /**
     * 可见 灯
     */
    private boolean lampVisible = true;
    /**
     * 抑制回调
     */
    private boolean suppressCallback = false;
    /**
     * 底部分割线约束
     */
    private View bottomDivider;
    /**
     * data count
     */
    private int dataCount = 0;
    /**
     * RecyclingPagerAdapter
     */
    private RecyclingPagerAdapter adapter;


    /**
     * Receives the data position (the raw pager index reduced modulo dataCount when looping) on
     * every page selection, but only while pilotLamp is non-null.
     */
    OnSelectedListener selectedListener = null;
    /**
     * Receives position % dataCount only when dataCount > 0, isVisibleInWindow passes and
     * suppressCallback is false.
     */
    private OnPositionListener positionListener;

    public interface OnPositionListener {
        void onPosition(int i);
    }

    /** A position listener under the name some floors implement; onPositionSelected gets each position. */
    public interface PositionListener extends OnPositionListener {
        void onPositionSelected(int position);

        @Override
        default void onPosition(int i) {
            onPositionSelected(i);
        }
    }

    public interface OnSelectedListener {
        void selected(int i);
    }

    public final void setSelectedListener(OnSelectedListener onSelectedListener) {
        this.selectedListener = onSelectedListener;
    }

    public final void setPositionListener(OnPositionListener onPositionListener) {
        this.positionListener = onPositionListener;
    }

    /**
     * Paging touch slop in pixels from ViewConfiguration; horizontal or vertical travel must
     * exceed it before dispatchTouchEvent hands the gesture to either side.
     */
    private int touchSlop;
    private float touchDownX;
    private float touchDownY;

    public Banner(Context context) {
        super(context);
        initView();
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * 初始化View
     */
    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 28693, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.touchSlop = ViewConfiguration.get(getContext()).getScaledPagingTouchSlop();
        // Inflates R.layout.banner into this layout; it must run before the findViewById calls,
        // which look up the pager, lamp and divider inside it.
        inflate(getContext(), R.layout.banner, this);
        this.viewPager = (AutoScrollViewPager) findViewById(R.id.view_pager);
        // 2.0 is the starting factor; resetScrollFactor later raises it to 4.0.
        this.viewPager.setScrollFactor(2.0d);
        this.viewPager.enableLoop();
        this.viewPager.enablePauseOnTouch();
        // Every page change from the pager reaches onPageSelected below through this listener;
        // release removes it again.
        this.viewPager.setOnPageChangeListener(new MyOnPageChangeListener());
        this.viewPager.enableBorderAnimation();
        this.pilotLamp = (WidgetPilotLamp) findViewById(R.id.lamp);
        this.bottomDivider = findViewById(R.id.bottom_divider);
        invalidate();
    }

    @NBSInstrumented
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        public static ChangeQuickRedirect patchRedirect;

        public MyOnPageChangeListener() {
        }

        @Override
        public void onPageScrollStateChanged(int i) {
        }

        @Override
        public void onPageSelected(int position) {
            NBSActionInstrumentation.onPageSelectedEnter(position, this);
            // The NBS enter call comes first, so the redirect path also calls onPageSelectedExit
            // before returning to keep the two paired.
            if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, patchRedirect, false, 28724, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                NBSActionInstrumentation.onPageSelectedExit();
                return;
            }
            if (Banner.this.pilotLamp != null) {
                // With looping the pager index runs far past the data size, so it is reduced to a
                // data position: with dataCount 4, index 4998 becomes 4998 % 4 = 2. Without
                // looping, or with dataCount 0, the index is used as is.
                int realPosition = position;
                if (Banner.this.infiniteLoop && realPosition >= Banner.this.dataCount && realPosition >= Banner.this.dataCount && Banner.this.dataCount != 0) {
                    realPosition %= Banner.this.dataCount;
                }
                Banner.this.pilotLamp.selectPage(realPosition);
                if (Banner.this.selectedListener != null) {
                    Banner.this.selectedListener.selected(realPosition);
                }
            }
            // This listener gets the index modulo dataCount even with looping off; the dataCount >
            // 0 check keeps the division from hitting zero.
            if (Banner.this.dataCount > 0 && Banner.isVisibleInWindow(Banner.this) && !Banner.this.suppressCallback && Banner.this.positionListener != null) {
                Banner.this.positionListener.onPosition(position % Banner.this.dataCount);
            }
            NBSActionInstrumentation.onPageSelectedExit();
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }
    }


    /**
     * 横向滑动时禁止父布局拦截事件，纵向滑动时交还父布局
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ev}, this, patchRedirect, false, 28694, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // With fewer than two pages there is nothing to swipe, so parents may intercept freely.
        if (this.dataCount < 2) {
            return super.dispatchTouchEvent(ev);
        }
        switch (ev.getAction()) {
            // On touch down the grandparent (parent's parent) is asked not to intercept, so a
            // scrolling container above cannot take the gesture before its direction is known.
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null && getParent().getParent() != null) {
                    getParent().getParent().requestDisallowInterceptTouchEvent(true);
                }
                this.touchDownY = ev.getY();
                this.touchDownX = ev.getX();
                break;
            // Once the gesture ends the grandparent may intercept again.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                if (getParent() != null && getParent().getParent() != null) {
                    getParent().getParent().requestDisallowInterceptTouchEvent(false);
                    break;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float y = ev.getY();
                // Travel is measured from the down point, and a move counts as horizontal only
                // when |dx| exceeds touchSlop and is more than half of |dy|. With touchSlop 16, dx
                // 30 and dy 40 is horizontal (30 > 20), so the banner keeps the gesture. dx 10 and
                // dy 40 is not, and because dy exceeds the slop the grandparent may intercept it
                // as a vertical scroll.
                float absX = Math.abs(ev.getX() - this.touchDownX);
                float absY = Math.abs(y - this.touchDownY);
                if (absX <= this.touchSlop || absX <= absY / 2.0f) {
                    if (absY > this.touchSlop && getParent() != null && getParent().getParent() != null) {
                        getParent().getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                    }
                } else if (getParent() != null && getParent().getParent() != null) {
                    getParent().getParent().requestDisallowInterceptTouchEvent(true);
                    break;
                }
                break;
        }
        // The event always continues to the normal dispatch, so the pager and other children still
        // see it.
        return super.dispatchTouchEvent(ev);
    }

    public final void updateData() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 28695, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.adapter != null) {
            // The count is only updated from a non-empty adapter, so an empty adapter leaves the
            // previous dataCount in place.
            if (this.adapter.getDataSize() != 0) {
                this.dataCount = this.adapter.getDataSize();
            }
            // A single item switches off looping and auto scroll, and nothing here turns them back
            // on when more data arrives later; they stay off until setInfiniteLoop or
            // setAutoScroll sets them again.
            if (this.dataCount == 1) {
                this.infiniteLoop = false;
                this.autoScroll = false;
            }
            // singleItem is true for 0 or 1 items, which hides the lamp and stops auto scroll
            // below.
            this.singleItem = this.dataCount > 1 ? false : true;
            this.adapter.setInfiniteLoop(this.infiniteLoop);
            this.adapter.notifyDataSetChanged();
        }
        if (this.viewPager != null) {
            // The adapter is attached on every call, so updateData is what makes a setAdapter call
            // take effect.
            this.viewPager.setAdapter(this.adapter);
            if (this.infiniteLoop && this.dataCount != 0) {
                // Looping starts near index 5000 at a multiple of dataCount, so data position 0
                // shows with thousands of pages to scroll either way. With dataCount 3, 5000 % 3 =
                // 2 and the pager starts at 4998, which is 0 modulo 3.
                this.viewPager.setCurrentItem(5000 - (5000 % this.dataCount));
            }
            // Auto scroll runs only when enabled and there is more than one item.
            if (!this.autoScroll || this.singleItem) {
                this.viewPager.stopAutoScroll();
            } else {
                this.viewPager.startAutoScroll();
            }
        }
        if (this.pilotLamp != null) {
            // The lamp shows one dot per item and selects the current data position; with looping
            // off it selects dot 0.
            if (this.lampVisible && !this.singleItem) {
                this.pilotLamp.setVisibility(VISIBLE);
                this.pilotLamp.setCount(this.dataCount);
                this.pilotLamp.selectPage(this.infiniteLoop && this.dataCount != 0 ? this.viewPager.getCurrentItem() % this.dataCount : 0);
                return;
            }
            // Reached when setLampVisible turned the lamp off or there is at most one item.
            this.pilotLamp.setVisibility(GONE);
        }
    }

    public final void setLampVisible(boolean z) {
        if (PatchProxy.proxy(new Object[]{new Byte(z ? (byte) 1 : 0)}, this, patchRedirect, false, 28696, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Besides changing visibility now, lampVisible is kept so the next updateData makes the
        // same choice; a later updateData with one item still hides the lamp.
        if (z) {
            this.pilotLamp.setVisibility(VISIBLE);
        } else {
            this.pilotLamp.setVisibility(GONE);
        }
        this.lampVisible = z;
    }

    public final void startAutoScroll() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 28697, new Class[0], Void.TYPE).isSupported || this.viewPager == null) {
            return;
        }
        this.viewPager.startAutoScroll();
    }

    public final void stopAutoScroll() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 28698, new Class[0], Void.TYPE).isSupported || this.viewPager == null) {
            return;
        }
        this.viewPager.stopAutoScroll();
    }

    public final RecyclingPagerAdapter getAdapter() {
        return this.adapter;
    }

    public final void layoutPilotLamp() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 28699, new Class[0], Void.TYPE).isSupported || this.pilotLamp == null) {
            return;
        }
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Rules 14 and 8 are RelativeLayout.CENTER_HORIZONTAL and ALIGN_BOTTOM, so the lamp is
        // centred and aligned with the pager's bottom edge, then lifted 8sp (converted to pixels
        // for the current display) above it.
        lp.addRule(14);
        lp.addRule(8, R.id.view_pager);
        lp.bottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 8.0f, getResources().getDisplayMetrics());
        this.pilotLamp.setLayoutParams(lp);
    }

    public final void setLampLayoutParams(RelativeLayout.LayoutParams layoutParams) {
        if (PatchProxy.proxy(new Object[]{layoutParams}, this, patchRedirect, false, 28700, new Class[]{RelativeLayout.LayoutParams.class}, Void.TYPE).isSupported || this.pilotLamp == null) {
            return;
        }
        this.pilotLamp.setLayoutParams(layoutParams);
    }

    public final void showBottomDivider() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 28701, new Class[0], Void.TYPE).isSupported || this.bottomDivider == null) {
            return;
        }
        this.bottomDivider.setVisibility(VISIBLE);
    }

    public final void clearAdapter() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 28702, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Stops auto scroll, then empties the adapter's data; the adapter itself stays set and can
        // be refilled before the next updateData.
        stopAutoScroll();
        if (this.adapter != null) {
            this.adapter.clear();
        }
    }

    public final void release() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 28703, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // clearAdapter runs first, while viewPager is still set, because it stops auto scroll
        // through it. Afterwards viewPager stays null, since only the constructors set it, and
        // every method that checks it returns early.
        clearAdapter();
        if (this.viewPager != null) {
            // Both the single listener and the listener list are cleared, so no page event reaches
            // MyOnPageChangeListener or callers' listeners after release.
            this.viewPager.setOnPageChangeListener(null);
            this.viewPager.clearOnPageChangeListeners();
            this.viewPager.destroy();
            this.viewPager.setAdapter(null);
            this.viewPager = null;
        }
        if (this.adapter != null) {
            this.adapter.onDestroy();
            this.adapter = null;
        }
    }

    public final void resetScrollFactor() {
        if (PatchProxy.proxy(new Object[]{Double.valueOf(4.0d)}, this, patchRedirect, false, 28704, new Class[]{Double.TYPE}, Void.TYPE).isSupported || this.viewPager == null) {
            return;
        }
        // Raises the factor from the 2.0 set in initView to 4.0.
        this.viewPager.setScrollFactor(4.0d);
    }

    public final boolean isScrolling() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 28705, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        return this.viewPager != null && this.viewPager.isAutoScrolling();
    }

    public final void addPageChangeListener(ViewPager.OnPageChangeListener onPageChangeListener) {
        if (PatchProxy.proxy(new Object[]{onPageChangeListener}, this, patchRedirect, false, 28706, new Class[]{ViewPager.OnPageChangeListener.class}, Void.TYPE).isSupported || this.viewPager == null) {
            return;
        }
        this.viewPager.addOnPageChangeListener(onPageChangeListener);
    }

    public final boolean isAutoScroll() {
        return this.autoScroll;
    }

    public final void setAutoScroll(boolean z) {
        // Only stores the flag; auto scroll starts or stops on the next updateData or window
        // visibility change.
        this.autoScroll = z;
    }

    /** Same as setAutoScroll. */
    public final void setAutoScrollEnabled(boolean z) {
        setAutoScroll(z);
    }

    /** Same as setInfiniteLoop. */
    public final void setLoopEnabled(boolean z) {
        setInfiniteLoop(z);
    }

    public final void enableBorderAnimation() {
        if (PatchProxy.proxy(new Object[]{new Byte((byte) 1)}, this, patchRedirect, false, 28719, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.viewPager.enableBorderAnimation();
    }

    /** Auto scroll pauses while a finger is on the pager. */
    public final void enableTouchPause() {
        if (this.viewPager != null) {
            this.viewPager.enablePauseOnTouch();
        }
    }

    /** The name the banner's users set it up by: the wrap between last and first page animates. */
    public final void resetPager() {
        enableBorderAnimation();
    }

    public final void setPagerHeight(int i) {
        // Zero or negative heights are ignored, so MATCH_PARENT and WRAP_CONTENT, both negative,
        // cannot be set this way.
        if (PatchProxy.proxy(new Object[]{new Integer(i)}, this, patchRedirect, false, 28708, new Class[]{Integer.TYPE}, Void.TYPE).isSupported || this.viewPager == null || i <= 0) {
            return;
        }
        ViewGroup.LayoutParams lp = this.viewPager.getLayoutParams();
        lp.height = i;
        this.viewPager.setLayoutParams(lp);
        invalidate();
    }

    public final void setPagerHeightRes(@DimenRes int i) {
        if (PatchProxy.proxy(new Object[]{new Integer(i)}, this, patchRedirect, false, 28709, new Class[]{Integer.TYPE}, Void.TYPE).isSupported || this.viewPager == null) {
            return;
        }
        ViewGroup.LayoutParams lp = this.viewPager.getLayoutParams();
        lp.height = getResources().getDimensionPixelOffset(i);
        this.viewPager.setLayoutParams(lp);
        invalidate();
    }

    public final void setLampDrawables(@DrawableRes int unselectedRes, @DrawableRes int selectedRes) {
        if (PatchProxy.proxy(new Object[]{new Integer(unselectedRes), new Integer(selectedRes)}, this, patchRedirect, false, 28710, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported || this.pilotLamp == null) {
            return;
        }
        this.pilotLamp.setBackgrounds(selectedRes, unselectedRes);
    }

    public final void setPilotLampDrawables(@DrawableRes int unselectedRes, @DrawableRes int selectedRes) {
        setLampDrawables(unselectedRes, selectedRes);
    }

    /** The page dots, for a banner that places them itself. */
    public final WidgetPilotLamp getPilotLamp() {
        return pilotLamp;
    }

    public final void setPilotLampLayoutParams(RelativeLayout.LayoutParams layoutParams) {
        setLampLayoutParams(layoutParams);
    }

    public final void setLampRightMargin(int i) {
        if (PatchProxy.proxy(new Object[]{new Integer(i)}, this, patchRedirect, false, 28713, new Class[]{Integer.TYPE}, Void.TYPE).isSupported || this.pilotLamp == null) {
            return;
        }
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) this.pilotLamp.getLayoutParams();
        lp.rightMargin = i;
        this.pilotLamp.setLayoutParams(lp);
    }

    public final void setLampBottomMargin(int i) {
        if (PatchProxy.proxy(new Object[]{new Integer(i)}, this, patchRedirect, false, 28714, new Class[]{Integer.TYPE}, Void.TYPE).isSupported || this.pilotLamp == null) {
            return;
        }
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) this.pilotLamp.getLayoutParams();
        lp.bottomMargin = i;
        this.pilotLamp.setLayoutParams(lp);
    }

    public final void setLampGravity(int i) {
        if (PatchProxy.proxy(new Object[]{new Integer(i)}, this, patchRedirect, false, 28715, new Class[]{Integer.TYPE}, Void.TYPE).isSupported || this.pilotLamp == null) {
            return;
        }
        this.pilotLamp.setDotMargin(i);
    }

    public final void setScrollInterval(long j) {
        if (PatchProxy.proxy(new Object[]{new Long(j)}, this, patchRedirect, false, 28717, new Class[]{Long.TYPE}, Void.TYPE).isSupported || this.viewPager == null) {
            return;
        }
        this.viewPager.setInterval(j);
    }

    public final void setAutoScrollInterval(long interval) {
        setScrollInterval(interval);
    }

    public final void setPilotLampEnabled(boolean enabled) {
        setLampVisible(enabled);
    }

    public final void refresh() {
        updateData();
    }

    public final void setInfiniteLoop(boolean z) {
        if (PatchProxy.proxy(new Object[]{new Byte(z ? (byte) 1 : 0)}, this, patchRedirect, false, 28718, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.infiniteLoop = z;
        // A one-item adapter forces looping off; the flag reaches the adapter and pager only on
        // the next updateData.
        if (this.adapter != null && this.adapter.getDataSize() == 1) {
            this.infiniteLoop = false;
        }
    }

    public final void setAdapter(RecyclingPagerAdapter recyclingPagerAdapter) {
        // Only stores the adapter; updateData attaches it to the pager and reads its size.
        this.adapter = recyclingPagerAdapter;
    }

    public final int getCurrentItem() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 28720, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // This is the raw pager index, which under looping sits near 5000 rather than at a data
        // position; reduce it modulo the data size to get one.
        return this.viewPager != null ? this.viewPager.getCurrentItem() : 0;
    }

    /** Same as getCurrentItem. */
    public final int getCurrentPosition() {
        return getCurrentItem();
    }

    public final void setCurrentItem(int i, boolean z) {
        if (PatchProxy.proxy(new Object[]{new Integer(i), new Byte(z ? (byte) 1 : 0)}, this, patchRedirect, false, 28721, new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (this.viewPager != null) {
            // i is a raw pager index, in the same range that getCurrentItem returns.
            this.viewPager.setCurrentItem(i, z);
        }
    }

    public final View getLampView() {
        return this.pilotLamp;
    }

    /**
     * 设置数据
     */
    public final void setEntry(Entry entry) {
        // Only an EntryView.EntryViewImageScroll with a non-empty image list, and an adapter
        // already set, changes anything; any other entry is ignored.
        if (entry == null) {
            return;
        }
        if (entry instanceof EntryView.EntryViewImageScroll) {
            ArrayList<EntryView.EntryViewImage> imageList = ((EntryView.EntryViewImageScroll) entry).getImageList();
            if (!imageList.isEmpty()) {
                if (this.adapter != null) {
                    // dataCount and singleItem change here, but the lamp, looping and auto scroll
                    // are only recomputed by the next updateData or refresh.
                    this.dataCount = imageList.size();
                    this.adapter.setData(imageList);
                    this.singleItem = this.dataCount > 1 ? false : true;
                    return;
                }
                return;
            }
            return;
        }
    }

    @Override
    public void onWindowVisibilityChanged(int i) {
        if (PatchProxy.proxy(new Object[]{new Integer(i)}, this, patchRedirect, false, 28722, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onWindowVisibilityChanged(i);
        // Auto scroll resumes when the window is shown, but only if enabled, and stops when the
        // window is hidden or gone.
        if (i == VISIBLE) {
            if (this.autoScroll) {
                startAutoScroll();
            }
        } else if (i == GONE || i == INVISIBLE) {
            stopAutoScroll();
        }
    }
}

/*
 * Row of text tabs, optionally with small icons, above a thin indicator bar that slides to the
 * selected tab. The setters for padding, text size, gravity, indicator size and margins and
 * scrollable mode only store values. setTabs reads them when it rebuilds every tab and resizes the
 * indicator, so they must be called before it. selectTab recolours the tabs, calls the listener
 * and animates the indicator from the old selectedIndex, and only then stores the new index.
 * setSelectedIndexSilently changes the index with none of these effects, and setTabs then colours
 * that tab.
 */
package com.dangdang.buy2.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.utils.DensityUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class TabsView extends LinearLayout {
    public static ChangeQuickRedirect patchRedirect;

    private Context context;
    private OnTabSelectedListener listener;
    private List<TextView> tabViews = new ArrayList<>();
    private LinearLayout tabContainer;
    private View indicator;

    /**
     * 当前选中项
     */
    int selectedIndex = 0;

    /**
     * Applied to each tab container, placing its icon and text inside the tab's slot.
     */
    private int gravity = Gravity.CENTER;
    /**
     * When false, setTabs and selectTab leave tab text in the TextView default colour.
     */
    private boolean textColorEnabled = true;


    /**
     * Indexed by tab position; setTabs clears it when it holds fewer entries than there are tabs.
     */
    private List<Integer> iconIds=new ArrayList<>();//每个tab前的小图标
    private int indicatorMarginLeft = 0;
    private int indicatorMarginRight = 0;
    private int paddingTop = 0;
    private int paddingRight = 0;
    private int paddingBottom = 0;
    private int paddingLeft = 0;
    private int textSize = 15;
    private int indicatorWidth = 0;
    private int indicatorHeight = 0;
    private boolean scrollable = false;

    public TabsView(Context context) {
        this(context, null);
    }

    public TabsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 26110, new Class[0], Void.TYPE).isSupported) {
            setOrientation(LinearLayout.VERTICAL);
            // Total height is 42 dp: the 40 dp tab row plus the 2 dp indicator below it.
            setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, DensityUtils.dip2px(context, 42.0F)));

            tabContainer = new LinearLayout(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, DensityUtils.dip2px(context, 40.0F));
            tabContainer.setOrientation(LinearLayout.HORIZONTAL);
            tabContainer.setLayoutParams(params);

            indicator = new View(context);
            // Width starts at zero, so nothing is drawn until setTabs gives the bar a width.
            indicator.setLayoutParams(new LinearLayout.LayoutParams(0, DensityUtils.dip2px(context, 2.0F)));
            indicator.setBackgroundColor(getResources().getColor(R.color.order_item_selected));

            addView(tabContainer);
            addView(indicator);
        }
    }

    /**
     * 设置标注Icon
     * @param resId
     */
    public final void setIndicatorResource(int resId) {
        if (PatchProxy.proxy(new Object[]{resId}, this, patchRedirect, false, 26111, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        indicator.setBackgroundResource(resId);
    }

    /**
     * 恢复重心
     */
    public final void resetGravity(){
        gravity=Gravity.CENTER;
    }

    public final void setIndicatorMargins(int left,int right){
        indicatorMarginLeft = left;
        indicatorMarginRight = right;
    }

    public final void setTextSize(int ts){
        textSize = ts;
    }

    public final void setTabPadding(int left,int right){
        paddingLeft = left;
        paddingRight = right;
        // Vertical padding is always reset to zero; only the sides can be set.
        paddingTop = 0;
        paddingBottom = 0;
    }

    /** Drops the current tabs; the next setTabs builds the row again. */
    public final void clearTabs() {
        // selectedIndex is kept, so the next setTabs again colours that position.
        tabViews.clear();
        tabContainer.removeAllViews();
    }

    /** When true, each tab is as wide as its text instead of an equal share of the row. */
    public final void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    /** A fixed indicator size, centred under each tab by the next setTabs call. */
    public final void setIndicatorSize(int width, int height) {
        indicatorWidth = width;
        indicatorHeight = height;
    }

    public final void setIndicatorHidden(boolean isHidden) {
        if (PatchProxy.proxy(new Object[]{ isHidden ? (byte)1 : (byte)0}, this, patchRedirect, false, 26114, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        indicator.setVisibility(isHidden?GONE:VISIBLE);
    }

    public final void disableTextColor() {
        textColorEnabled = false;
    }

    public final void setTabs(String[] tabs, OnTabSelectedListener listener) {
        if (PatchProxy.proxy(new Object[]{ tabs, listener }, this, patchRedirect, false, 26116, new Class[]{String[].class, OnTabSelectedListener.class}, Void.TYPE).isSupported) {
            return;
        }
        if (tabs == null)
            return;
        this.listener = listener;
        // Rebuilds from scratch; tabs from an earlier call are discarded.
        tabViews.clear();
        tabContainer.removeAllViews();
        int tabCount = tabs.length;
        if (!PatchProxy.proxy(new Object[]{ Integer.valueOf(tabCount) }, this, patchRedirect, false, 26113, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) indicator.getLayoutParams();
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            // A fixed width overrides margins from setIndicatorMargins and centres the bar in its
            // slot: 1080 px across 4 tabs with width 60 gives margins (270 - 60) / 2 = 105 and a
            // bar width of 270 - 210 = 60.
            if (indicatorWidth > 0)
                indicatorMarginLeft = indicatorMarginRight = (dm.widthPixels / tabCount - indicatorWidth) / 2;
            if (indicatorHeight > 0)
                params.height = indicatorHeight;
            // Each slot is the display width divided by the tab count; without a fixed width the
            // bar fills the slot minus both margins.
            params.width = dm.widthPixels / tabCount - indicatorMarginLeft - indicatorMarginRight;

            params.setMargins(indicatorMarginLeft, 0, indicatorMarginRight, 0);

            indicator.setLayoutParams(params);
        }

        // Keeps iconIds.get(i) below in range: icons are shown only when there is at least one per
        // tab.
        if(tabCount>iconIds.size())
            iconIds.clear();//图标数量少于tab数量时不显示小图标

        for (int i = 0; i < tabCount; i++) {
            LinearLayout container=new LinearLayout(context);
            // Scrollable tabs wrap their content; otherwise width 0 with weight 1 splits the row
            // equally.
            LinearLayout.LayoutParams lp = new LayoutParams(scrollable ? ViewGroup.LayoutParams.WRAP_CONTENT : 0, ViewGroup.LayoutParams.MATCH_PARENT);
            container.setOrientation(LinearLayout.HORIZONTAL);
            lp.weight = scrollable ? 0 : 1;
            container.setLayoutParams(lp);
            container.setPadding(paddingLeft,paddingTop,paddingRight,paddingBottom);
            container.setGravity(gravity);

            TextView tab = new TextView(context);
            tab.setMaxLines(1);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            tab.setLayoutParams(new LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            tab.setText(tabs[i]);
            // Only the tab at selectedIndex is coloured here; the others keep the default TextView
            // colour until selectTab recolours them.
            if (i == selectedIndex){
                if (textColorEnabled)
                    tab.setTextColor(context.getResources().getColor(R.color.order_item_selected));
                // Posted on a Handler bound to the calling thread's looper, 200 ms after this tab
                // is built.
                new Handler().postDelayed(new TabsScrollRunnable(this), 200);
            }

            // With no listener the containers get no click handler, so tapping a tab does nothing.
            if(listener != null)
                container.setOnClickListener(new TabClickListener(this, i));

            if(iconIds.size()>0) {//小图标
                ImageView icon = new ImageView(context);
                int iconSize=DensityUtils.dip2px(context,16.0F);
                LayoutParams lParams = new LayoutParams(iconSize, iconSize);
                // The 8 px right margin is raw pixels, unlike the 16 dp icon size.
                lParams.setMargins(0, 0, 8, 0);
                icon.setLayoutParams(lParams);
                icon.setImageResource(iconIds.get(i));
                icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
                container.addView(icon);
            }
            container.addView(tab);
            tabViews.add(tab);
            tabContainer.addView(container);
        }
    }

    public final void selectTab(int position) {
        if (PatchProxy.proxy(new Object[]{ Integer.valueOf(position) }, this, patchRedirect, false, 26117, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Reselecting the current tab does nothing: no callback and no animation.
        if (selectedIndex == position)
            return;
        // Every tab goes to the normal colour, then the chosen one to the selected colour; skipped
        // when the row is empty.
        if (textColorEnabled
                && !PatchProxy.proxy(new Object[]{ position }, this, patchRedirect, false, 26118, new Class[]{Integer.TYPE}, Void.TYPE).isSupported
                && tabViews.size() != 0) {
            for (int i = 0; i < tabViews.size(); i++)
                tabViews.get(i).setTextColor(context.getResources().getColor(R.color.order_item_normal));
            tabViews.get(position).setTextColor(context.getResources().getColor(R.color.order_item_selected));
        }

        // The listener runs before selectedIndex changes, so getSelectedIndex inside the callback
        // still returns the old tab.
        if (listener != null)
            listener.onTabSelected(position);

        // Must run before the assignment below, because the animation starts from the old
        // selectedIndex.
        animateIndicator(position);

        selectedIndex = position;
    }

    public final int getSelectedIndex() {
        return selectedIndex;
    }

    final void animateIndicator(int position) {
        if (PatchProxy.proxy(new Object[]{ position }, this, patchRedirect, false, 26119, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A hidden indicator is not animated, so its translation stays where it was until a later
        // visible move.
        if (indicator.getVisibility() == View.GONE)
            return;

        // One step equals one slot: bar width plus both margins. With 270 px slots, moving from
        // tab 1 to tab 3 animates translationX from 270 to 810. getWidth is 0 before the indicator
        // is laid out, which leaves a step of just the margins.
        int nextTranslationX = indicator.getWidth() + indicatorMarginLeft + indicatorMarginRight;
        float from = selectedIndex * nextTranslationX,
                to = position * nextTranslationX;

        // ObjectAnimator changes the real translationX property, so the bar stays at its end
        // position with no fill-after setting.
        ObjectAnimator animator = ObjectAnimator.ofFloat(indicator, View.TRANSLATION_X, from, to);
        animator.setDuration(300);
        animator.start();
    }

    public final void setSelectedIndexSilently(int position){
        // Nothing is recoloured, animated or reported; the next setTabs or selectTab works from
        // this index.
        selectedIndex = position;
    }

    public interface OnTabSelectedListener {

        void onTabSelected(int position);

    }
}

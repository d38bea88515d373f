/*
 * A horizontally scrolling tab bar built from a list of title strings rather than a pager.
 * setTabTitles fills a SlidingTabStrip with one tab per title and selects tab 0. A click tells the
 * strip, scrolls to the tab, restyles it and then calls the TabSelectedListener. selectedPosition
 * tracks the styled tab, and setSelectedTab skips work when the index is unchanged. Text colors
 * and the tab layout are read only when tabs are built or restyled, so set them before
 * setTabTitles.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

public class SlidingTabLayout extends HorizontalScrollView {
    public static ChangeQuickRedirect patchRedirect;
    private final SlidingTabStrip tabStrip;
    private int scrollOffset;
    /**
     * -1 means no tab is styled as selected, so any real index differs from it.
     */
    private int selectedPosition = -1;
    /**
     * Color of unselected tabs; changing it affects only tabs built or deselected afterwards.
     */
    private int normalTextColor = -10197916;
    private int selectedTextColor = -13487566;
    private int tabTextViewId;
    private int tabLayoutRes;
    private TabSelectedListener tabSelectedListener;
    private List<String> tabTitles;


    public interface TabColorizer {
        int getDividerColor(int position);

        int getIndicatorColor(int position);
    }


    public interface TabSelectedListener {
        void onTabSelected(int position);
    }

    public SlidingTabLayout(Context context) {
        this(context, (AttributeSet) null);
    }

    public SlidingTabLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        // 24 dp converted to pixels by display density, e.g. 48 at density 2.
        this.scrollOffset = (int) (getResources().getDisplayMetrics().density * 24.0f);
        this.tabStrip = new SlidingTabStrip(context);
        addView(this.tabStrip, -1, -2);
    }

    public final void setSelectedIndicatorColors(int... iArr) {
        if (PatchProxy.proxy(new Object[]{iArr}, (Object) this, patchRedirect, false, 21949, new Class[]{int[].class}, Void.TYPE).isSupported) {
            return;
        }
        this.tabStrip.setSelectedIndicatorColors(iArr);
    }

    public final void setTabTextColor(int i) {
        this.normalTextColor = i;
    }

    /**
     * Only later selections use the new color; the tab already selected keeps its current one.
     */
    public final void resetSelectedTextColor() {
        this.selectedTextColor = -16777216;
    }

    public final void setDefaultTabView() {
        // Only tabs built by a later setTabTitles use this layout.
        this.tabLayoutRes = R.layout.promotion_tab_text;
        this.tabTextViewId = 0;
    }

    public final void setTabTitles(List<String> list) {
        if (PatchProxy.proxy(new Object[]{list}, (Object) this, patchRedirect, false, 21952, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Old tabs are cleared first, so a null list leaves an empty bar and keeps the old
        // selection index.
        this.tabStrip.removeAllViews();
        this.tabTitles = list;
        if (this.tabTitles != null) {
            // The reset is needed: if tab 0 was selected before, setSelectedTab(0) below would
            // return early and leave the new tab 0 unstyled.
            this.selectedPosition = -1;
            if (!PatchProxy.proxy(new Object[0], (Object) this, patchRedirect, false, 21954, new Class[0], Void.TYPE).isSupported) {
                TabClickListener tabClickListener = new TabClickListener();
                for (int i = 0; i < this.tabTitles.size(); i++) {
                    View inflate = this.tabLayoutRes != 0 ? LayoutInflater.from(getContext()).inflate(this.tabLayoutRes, this.tabStrip, false) : null;
                    // With a custom layout, the text view is looked up by id, falling back to the
                    // inflated root when it is a TextView. Each tab must yield a TextView here.
                    TextView textView = this.tabLayoutRes != 0 ? (TextView) inflate.findViewById(this.tabTextViewId) : null;
                    if (inflate == null) {
                        inflate = createDefaultTabView(getContext());
                    }
                    if (textView == null && TextView.class.isInstance(inflate)) {
                        textView = (TextView) inflate;
                    }
                    textView.setTextColor(this.normalTextColor);
                    textView.setText(this.tabTitles.get(i));
                    inflate.setOnClickListener(tabClickListener);
                    this.tabStrip.addView(inflate);
                }
            }
            // Runs even for an empty list; getChildAt then gives null and nothing is styled,
            // though selectedPosition becomes 0.
            setSelectedTab(0);
        }
    }

    // Plain bold, centered tab used when no custom tab layout is set
    private TextView createDefaultTabView(Context context) {
        PatchProxyResult redirectResult = PatchProxy.proxy(new Object[]{context}, (Object) this, patchRedirect, false, 21953, new Class[]{Context.class}, TextView.class);
        if (redirectResult.isSupported) {
            return (TextView) redirectResult.result;
        }
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        textView.setTextColor(this.normalTextColor);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            TypedValue outValue = new TypedValue();
            getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
            textView.setBackgroundResource(outValue.resourceId);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            textView.setAllCaps(true);
        }
        // 16 dp on every side, e.g. 32 px at density 2.
        int padding = (int) (getResources().getDisplayMetrics().density * 16.0f);
        textView.setPadding(padding, padding, padding, padding);
        return textView;
    }

    @Override // android.view.View
    public void onAttachedToWindow() {
        if (PatchProxy.proxy(new Object[0], (Object) this, patchRedirect, false, 21955, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onAttachedToWindow();
        // Each attach scrolls to and selects tab 0, so a selection made earlier is replaced by tab
        // 0.
        scrollToTab(0);
        setSelectedTab(0);
    }

    private void scrollToTab(int i) {
        if (PatchProxy.proxy(new Object[]{new Integer(i), new Integer(0)}, (Object) this, patchRedirect, false, 21956, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        int childCount = this.tabStrip.getChildCount();
        if (childCount == 0 || i < 0 || i >= childCount) {
            return;
        }
        View childAt = this.tabStrip.getChildAt(i);
        if (childAt != null) {
            int left = childAt.getLeft();
            // Keeps a non-first tab scrollOffset away from the left edge; for example, at density
            // 2 a tab at left 400 scrolls to 352. Tab 0 scrolls to 0.
            if (i > 0) {
                left -= this.scrollOffset;
            }
            scrollTo(left, 0);
        }
    }

    public final void setSelectedTab(int i) {
        // An unchanged index is a no-op, so the style is not reapplied.
        if (PatchProxy.proxy(new Object[]{new Integer(i)}, (Object) this, patchRedirect, false, 21957, new Class[]{Integer.TYPE}, Void.TYPE).isSupported || i == this.selectedPosition) {
            return;
        }
        updateTabStyles(this.selectedPosition, i);
        this.selectedPosition = i;
    }

    /**
     * Does not change selectedPosition, so a direct call can leave it out of step with the styled
     * tab.
     */
    public final void updateTabStyles(int oldPosition, int newPosition) {
        if (PatchProxy.proxy(new Object[]{new Integer(oldPosition), new Integer(newPosition)}, (Object) this, patchRedirect, false, 21958, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Both children must be TextViews. An out-of-range index, including -1, yields null and is
        // skipped.
        TextView oldTab = (TextView) this.tabStrip.getChildAt(oldPosition);
        TextView newTab = (TextView) this.tabStrip.getChildAt(newPosition);
        if (oldTab != null) {
            oldTab.setTextColor(this.normalTextColor);
            oldTab.getPaint().setFakeBoldText(false);
        }
        if (newTab != null) {
            newTab.setTextColor(this.selectedTextColor);
            // Fake bold is drawn by the paint, so the text gets bolder without changing its
            // typeface.
            newTab.getPaint().setFakeBoldText(true);
        }
    }

    public final void setOnTabClickListener(TabSelectedListener tabSelectedListener) {
        this.tabSelectedListener = tabSelectedListener;
    }

    @NBSInstrumented
    private final class TabClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect patchRedirect;

        private TabClickListener() {
        }

        @Override 
        public final void onClick(View view) {
            NBSActionInstrumentation.onClickEventEnter(view, this);
            if (PatchProxy.proxy(new Object[]{view}, (Object) this, patchRedirect, false, 21959, new Class[]{View.class}, Void.TYPE).isSupported) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            for (int i = 0; i < SlidingTabLayout.this.tabStrip.getChildCount(); i++) {
                if (view == SlidingTabLayout.this.tabStrip.getChildAt(i)) {
                    // The strip gets the index first, then the bar scrolls and the text is
                    // restyled; the outside listener is told last.
                    SlidingTabLayout.this.tabStrip.setSelectedPosition(i);
                    SlidingTabLayout.this.scrollToTab(i);
                    SlidingTabLayout.this.setSelectedTab(i);
                    // The listener is called even when the clicked tab was already selected,
                    // although setSelectedTab then does nothing.
                    if (SlidingTabLayout.this.tabSelectedListener != null) {
                        SlidingTabLayout.this.tabSelectedListener.onTabSelected(i);
                    }
                    // Every return path calls onClickEventExit to pair with the enter call.
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
            }
            NBSActionInstrumentation.onClickEventExit();
        }
    }
}

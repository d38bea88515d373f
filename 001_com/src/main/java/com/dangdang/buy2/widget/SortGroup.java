/*
 * A horizontal bar of equally weighted sort buttons, one per SortOption. setItems rebuilds the bar
 * and selects the first item. select and selectByKey recolor every button and flip the chosen
 * option's sortedUp flag. That flag picks the next arrow and the text that getDisplayText returns.
 * Each button carries its SortOption as its tag, so the sort state lives in the options rather
 * than the buttons. Clicks go to SortButtonClickListener with the index, option and button, and
 * the package-visible listener fields let it reach this group's callbacks.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.dangdang.buy2.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class SortGroup extends LinearLayout {
    public static ChangeQuickRedirect changeRedirect;
    SortKeyListener keyListener;
    SortListener sortListener;
    /**
     * Button count from the last setItems. The loops read children 0 to itemCount-1 and cast each
     * one to SortButton, so the group must hold only these buttons.
     */
    private int itemCount = 0;
    /**
     * ARGB label colors for unselected and selected buttons.
     */
    private int normalColor = -12303292;
    private int selectedColor = -65536;

    public SortGroup(Context context) {
        this(context, (AttributeSet) null);
    }

    public SortGroup(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public SortGroup(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        if (!PatchProxy.proxy(new Object[0], this, changeRedirect, false, 25981, new Class[0], Void.TYPE).isSupported) {
            setOrientation(HORIZONTAL);
        }
    }

    public final void setItems(List<SortOption> items) {
        if (!PatchProxy.proxy(new Object[]{items}, this, changeRedirect, false, 25982, new Class[]{List.class}, Void.TYPE).isSupported) {
            removeAllViews();
            // Width 0 with weight 1 splits the row equally. This same params object is passed for
            // every button.
            LayoutParams layoutParams = new LayoutParams(0, -1, 1.0f);
            this.itemCount = items.size();
            for (int i = 0; i < this.itemCount; i++) {
                SortOption sortOption = items.get(i);
                SortButton sortButton = new SortButton(getContext());
                sortButton.setTag(sortOption);
                sortButton.setLabelText(sortOption.getTitle());
                // A textSize of zero means the option keeps the button's default text size.
                if (sortOption.textSize != 0.0f) {
                    sortButton.setLabelSize(sortOption.textSize);
                }
                sortButton.setGravity(Gravity.CENTER);
                sortButton.setLabelColor(this.normalColor);
                updateArrow(sortButton, R.mipmap.arrow_price_normal);
                sortButton.setOnClickListener(new SortButtonClickListener(this, i, sortOption, sortButton));
                addView(sortButton, layoutParams);
            }
            // The first option starts selected, which also flips its sortedUp to true. With an
            // empty list, this selects nothing.
            select(0);
        }
    }

    private void updateArrow(SortButton button, int res) {
        // Options whose hasKey is false keep whatever arrow image they already had, which is none
        // after construction.
        if (!PatchProxy.proxy(new Object[]{button, Integer.valueOf(res)}, this, changeRedirect, false, 25983, new Class[]{SortButton.class, Integer.TYPE}, Void.TYPE).isSupported && ((SortOption) button.getTag()).hasKey) {
            button.setArrowResource(res);
        }
    }

    @Deprecated
    public final void setKeyListener(SortKeyListener sortKeyListener) {
        this.keyListener = sortKeyListener;
    }

    public final void setSortListener(SortListener listener) {
        this.sortListener = listener;
    }

    /**
     * An index outside the buttons highlights nothing but still resets every flag to false.
     */
    public final void select(int i) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, changeRedirect, false, 25984, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            for (int j = 0; j < this.itemCount; j++) {
                SortButton sortButton = (SortButton) getChildAt(j);
                SortOption sortOption = (SortOption) sortButton.getTag();
                sortButton.setLabelColor(this.normalColor);
                updateArrow(sortButton, R.mipmap.arrow_price_normal);
                // Selecting the same index again alternates the arrow. With sortedUp false it
                // shows the down arrow and becomes true. The next call shows the up arrow and
                // becomes false. Every other option is reset to false, so switching away and back
                // starts again at the down arrow.
                if (j == i) {
                    sortButton.setLabelColor(this.selectedColor);
                    updateArrow(sortButton, sortOption.sortedUp ? R.mipmap.arrow_price_up : R.mipmap.arrow_price_down);
                    sortOption.sortedUp = !sortOption.sortedUp;
                } else {
                    sortOption.sortedUp = false;
                }
            }
        }
    }

    public final void updateItem(SortOption sortOption) {
        // Replaces only the button at index 4, and only when at least five buttons exist. Color
        // and arrow are not refreshed here.
        if (!PatchProxy.proxy(new Object[]{4, sortOption}, this, changeRedirect, false, 25985, new Class[]{Integer.TYPE, SortOption.class}, Void.TYPE).isSupported && 4 < this.itemCount) {
            SortButton sortButton = (SortButton) getChildAt(4);
            sortButton.setLabelText(sortOption.getTitle());
            if (sortOption.textSize != 0.0f) {
                sortButton.setLabelSize(sortOption.textSize);
            }
            // The new option becomes the tag, so later select and selectByKey calls read its
            // state.
            sortButton.setTag(sortOption);
        }
    }

    public final void selectByKey(String key) {
        if (!PatchProxy.proxy(new Object[]{key}, this, changeRedirect, false, 25986, new Class[]{String.class}, Void.TYPE).isSupported) {
            for (int i = 0; i < this.itemCount; i++) {
                SortButton sortButton = (SortButton) getChildAt(i);
                SortOption sortOption = (SortOption) sortButton.getTag();
                sortButton.setLabelColor(this.normalColor);
                updateArrow(sortButton, R.mipmap.arrow_price_normal);
                // A key match gives the up arrow and stores false, so getDisplayText returns the
                // label. A label-only match gives the down arrow and stores true. Example: an
                // option with key "a" and label "b" shows up for "a" and down for "b". Several
                // buttons can be highlighted if their options share a key or label.
                if (TextUtils.equals(key, sortOption.label) || TextUtils.equals(key, sortOption.key)) {
                    sortButton.setLabelColor(this.selectedColor);
                    sortOption.sortedUp = TextUtils.equals(key, sortOption.key);
                    updateArrow(sortButton, sortOption.sortedUp ? R.mipmap.arrow_price_up : R.mipmap.arrow_price_down);
                    sortOption.sortedUp = !sortOption.sortedUp;
                } else {
                    sortOption.sortedUp = false;
                }
            }
        }
    }

    public interface SortKeyListener {
        void onKeyChanged(int position, String key);
    }

    /**
     * Built fluently as new SortOption(title).withKey(k).withLabel(l).init(). key and label are
     * the two values that the arrow toggles between.
     */
    public static class SortOption {
        public static ChangeQuickRedirect changeRedirect;
        private String key;
        private String label;
        private float textSize;
        private boolean sortedUp = false;
        private boolean hasKey = false;
        private String title;

        public SortOption(String title) {
            this.title = title;
        }

        public final SortOption useLargeText() {
            // 13 is later applied as dp by SortButton.setLabelSize.
            this.textSize = 13.0f;
            return this;
        }

        public final String getTitle() {
            return this.title;
        }

        public final SortOption withKey(String key) {
            this.key = key;
            return this;
        }

        public final SortOption withLabel(String label) {
            this.label = label;
            return this;
        }

        public final SortOption init() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeRedirect, false, 25988, new Class[0], SortOption.class);
            if (result.isSupported) {
                return (SortOption) result.result;
            }
            // hasKey, which enables the arrow, is set only when both key and label are non-empty.
            // init must run after withKey and withLabel, or it sees the earlier values.
            if (!(TextUtils.isEmpty(this.key) || TextUtils.isEmpty(this.label))) {
                this.hasKey = true;
            }
            if (TextUtils.isEmpty(this.label)) {
                // With no label, label falls back to key, so both sort states display the same
                // text.
                this.label = this.key;
            }
            return this;
        }

        public final String getDisplayText() {
            // select and selectByKey flip sortedUp after drawing the arrow, so this returns the
            // text for the state after the last selection.
            return this.sortedUp ? this.key : this.label;
        }
    }

    public interface SortListener {
        void onSortChanged(int position, SortOption sortOption);
    }
}

/*
 * Search-keyword bar: it shows each active keyword as a removable chip in a horizontal scroll row,
 * next to a count view that holds a results label or a hint. setKeywords rebuilds the chips only
 * when the list differs from the current one. It uses setSingleKey for one keyword, and
 * addKeyForce for each keyword otherwise. Both keep selectedKeys, a map from chip index to
 * keyword, in step with the chip views and their tags. Chip and count taps go to listeners built
 * with this widget, which read back through the package-visible fields.
 */
package com.dangdang.buy2.productlist.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dangdang.buy2.R;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.utils.DensityUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class SearchKeyWidget extends LinearLayout {
    public static ChangeQuickRedirect patchRedirect;
    private int chipMargin;
    private LayoutParams chipLayoutParams;
    OnKeyChangeListener keyListener;
    /**
     * Maps chip index, which is also the chip's tag, to its keyword. Keys run 0..n-1 in the order
     * chips were added, so valueAt(i) lines up with the i-th chip in keyContainer.
     */
    SparseArray<String> selectedKeys;
    LinearLayout keyContainer;
    private TextView countView;
    HorizontalScrollView scrollView;
    private int chipPadding;
    private int chipSpacing;
    private int chipTextSize;
    private int containerPadding;
    private int countMaxWidth;
    /**
     * One listener shared by every chip. It is built before the constructor body runs, so
     * createChip can attach it.
     */
    private OnClickListener chipClickListener = new SearchKeywordRemoveListener(this);

    public SearchKeyWidget(Context context) {
        this(context, null);
    }

    public SearchKeyWidget(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchKeyWidget(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With attachToRoot true, the layout's views are added into this LinearLayout before
        // initView looks them up.
        LayoutInflater.from(context).inflate(R.layout.search_key_title_product_list, this, true);
        // initStyle must come before initView and before any chip is made, because it creates
        // selectedKeys and the pixel sizes that createChip reads.
        this.initStyle();
        this.initView();
    }

    public final void setKeyListener(OnKeyChangeListener listener) {
        this.keyListener = listener;
    }

    private void initStyle() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 21394, new Class[0], Void.TYPE).isSupported) {
            this.selectedKeys = new SparseArray<>();
            // All sizes are stored in pixels. createChip reuses chipMargin as the corner radius,
            // containerPadding as the icon padding and chipSpacing as the icon size.
            this.chipPadding = DensityUtils.dip2px(this.getContext(), 6.0f);
            this.chipSpacing = DensityUtils.dip2px(this.getContext(), 13.0f);
            this.chipTextSize = DensityUtils.dip2px(this.getContext(), 11.0f);
            this.chipMargin = DensityUtils.dip2px(this.getContext(), 7.0f);
            this.containerPadding = DensityUtils.dip2px(this.getContext(), 8.0f);
            // countMaxWidth is the fixed width that setCount gives the count view whenever exactly
            // one key is not shown.
            this.countMaxWidth = DensityUtils.dip2px(this.getContext(), 30.0f);
            // Full width, 31dp high.
            this.setLayoutParams(new LayoutParams(-1, DensityUtils.dip2px(this.getContext(), 31.0f)));
            this.setBackgroundResource(R.drawable.product_list_search_key_bg);
            this.setGravity(Gravity.CENTER_VERTICAL);
            this.setOrientation(HORIZONTAL);
            this.setPadding(this.containerPadding, 0, this.containerPadding, 0);
        }
    }

    private void initView() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 21395, new Class[0], Void.TYPE).isSupported) {
            this.keyContainer = (LinearLayout) this.findViewById(R.id.ll_key_container);
            this.countView = (TextView) this.findViewById(R.id.tv_key_count);
            this.scrollView = (HorizontalScrollView) findViewById(R.id.h_scroll_container);
            this.countView.setOnClickListener(new SearchKeywordClickListener(this));
        }
    }

    public final SearchKeyWidget setKeywords(List<String> keywords) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{keywords}, this, patchRedirect, false, 21396, new Class[]{List.class}, SearchKeyWidget.class);
        if (proxy.isSupported) {
            return (SearchKeyWidget) proxy.result;
        } else if (this.isSameKeys(keywords)) {
            return this;
        } else {
            if (keywords == null) {
                return this;
            }
            // One keyword goes through setSingleKey. An empty list or two or more keywords clears
            // the chips and the map, then adds each keyword in order; for example ["a","b","c"]
            // yields tags 0, 1, 2 and the map {0:a, 1:b, 2:c}. An empty list leaves no chips and
            // does not call updateScroll.
            if (keywords.size() == 1) {
                this.setSingleKey(keywords.get(0));
            } else {
                this.keyContainer.removeAllViews();
                this.selectedKeys.clear();
                for (String key : keywords) {
                    this.addKeyForce(key);
                }
            }
            return this;
        }
    }

    public final SearchKeyWidget setCount(String count) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{count}, this, patchRedirect, false, 21400, new Class[]{String.class}, SearchKeyWidget.class);
        if (proxy.isSupported) {
            return (SearchKeyWidget) proxy.result;
        } else if (this.selectedKeys == null || this.selectedKeys.size() != 1) {
            if (this.countView.getLayoutParams() != null) {
                this.countView.getLayoutParams().width = this.countMaxWidth;
            }
            return this;
        } else {
            if (!(this.countView.getLayoutParams() == null || this.countView.getLayoutParams().width == -2)) {
                this.countView.getLayoutParams().width = -2;
            }
            // count is inserted verbatim into the label, so "128" reads as 128 search results in
            // total.
            this.countView.setText(String.format("共%s个搜索结果", new Object[]{count}));
            return this;
        }
    }

    public final SearchKeyWidget setHint(String hint) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{hint}, this, patchRedirect, false, 21401, new Class[]{String.class}, SearchKeyWidget.class);
        if (proxy.isSupported) {
            return (SearchKeyWidget) proxy.result;
        }
        // A TextView shows its hint only while its text is empty, so the results label or the
        // multi-key text set in updateScroll hides it.
        this.countView.setHint(hint);
        return this;
    }

    // True when the given keywords equal the ones already shown, in the same order.
    private boolean isSameKeys(List<String> keywords) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{keywords}, this, patchRedirect, false, 21397, new Class[]{List.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Two nulls count as equal. Once initStyle has set selectedKeys, a null list therefore
        // counts as different, and setKeywords then returns without changes.
        if (keywords == null && this.selectedKeys == null) {
            return true;
        }
        if (keywords == null || keywords.size() != this.selectedKeys.size()) {
            return false;
        }
        // The loop does not stop at the first mismatch; the flag only records that some position
        // differed. Keys are compared by position, so [a,b] against shown [b,a] counts as changed.
        boolean changed = false;
        for (int i = 0; i < keywords.size(); i++) {
            if (!keywords.get(i).equals(this.selectedKeys.valueAt(i))) {
                changed = true;
            }
        }
        return !changed;
    }

    private void setSingleKey(String key) {
        // Nothing happens when keyContainer is missing, and selectedKeys is then left unchanged as
        // well.
        if (PatchProxy.proxy(new Object[]{key}, this, patchRedirect, false, 21398, new Class[]{String.class}, Void.TYPE).isSupported || this.keyContainer == null) {
            return;
        }
        this.keyContainer.removeAllViews();
        View chip = this.createChip(key);
        this.keyContainer.addView(chip, this.chipLayoutParams());
        // The chip's tag and its map key are both 0, so the tag looks up the keyword in
        // selectedKeys.
        chip.setTag(0);
        this.selectedKeys.clear();
        this.selectedKeys.put(0, key);
        this.updateScroll();
    }

    private void addKeyForce(String key) {
        if (PatchProxy.proxy(new Object[]{key}, this, patchRedirect, false, 21399, new Class[]{String.class}, Void.TYPE).isSupported || this.keyContainer == null) {
            return;
        }
        View chip = this.createChip(key);
        this.keyContainer.addView(chip, this.chipLayoutParams());
        // After addView the new chip's index is childCount - 1, so the third chip gets tag and key
        // 2. This relies on the container holding only chips added in order since the last clear.
        chip.setTag(this.keyContainer.getChildCount() - 1);
        this.selectedKeys.put(this.keyContainer.getChildCount() - 1, key);
        // This runs once per added key, so a list of n keys posts n scroll runnables.
        this.updateScroll();
    }

    private LayoutParams chipLayoutParams() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 21402, new Class[0], LayoutParams.class);
        if (proxy.isSupported) {
            return (LayoutParams) proxy.result;
        }
        // Created on first use, then the same instance is passed to every addView: wrap-content
        // width, 20dp high, with a right margin of chipMargin.
        if (this.chipLayoutParams == null) {
            this.chipLayoutParams = new LayoutParams(-2, DensityUtils.dip2px(this.getContext(), 20.0f));
            this.chipLayoutParams.rightMargin = this.chipMargin;
        }
        return this.chipLayoutParams;
    }

    private View createChip(String key) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{key}, this, patchRedirect, false, 21403, new Class[]{String.class}, View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        EasyTextView chip = new EasyTextView(this.getContext());
        chip.setGravity(Gravity.CENTER_VERTICAL);
        chip.setIncludeFontPadding(false);
        chip.setPadding(this.chipPadding, 0, this.chipPadding, 0);
        // -1 is opaque white as an ARGB color int.
        chip.setTextColor(-1);
        // The size is given in raw pixels because chipTextSize was already converted from 11dp.
        chip.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) this.chipTextSize);
        // The keyword is the left text and a close icon sits on the right. apply() returns the
        // view that the shared remove listener is attached to.
        chip.solidColor(Color.parseColor("#838383")).cornerRadius((float) this.chipMargin).rightIcon(R.string.icon_font_close).iconPadding((float) this.containerPadding).iconSize(this.chipSpacing).leftText(key).apply().setOnClickListener(this.chipClickListener);
        return chip;
    }

    private void updateScroll() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 21404, new Class[0], Void.TYPE).isSupported) {
            // With at most one key the row is scrolled back to its start. With several keys the
            // count text is overwritten and the row scrolls right. Both scrolls are posted, so
            // they run after this call returns and the chips have been added.
            if (this.selectedKeys == null || this.selectedKeys.size() <= 1) {
                this.scrollView.post(new SearchScrollStartRunnable(this));
                return;
            }
            // This replaces any results label from setCount while several keys are shown.
            this.countView.setText("　　");
            this.scrollView.post(new SearchScrollRightRunnable(this));
        }
    }

    public interface OnKeyChangeListener {
        void onClearAll();

        void onKeyRemoved(String str);

        void onKeyRemovedAt(String str, int i);
    }
}

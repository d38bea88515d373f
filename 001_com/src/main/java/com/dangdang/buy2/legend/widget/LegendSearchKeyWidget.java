/*
 * Displays selected filter keys as a scrollable strip of removable chips beside a search entry,
 * and reports user actions to one KeyListener. setKeys rebuilds the chips unless their names
 * already match: a single key is placed without a margin, while several keys each get a left
 * margin. selectedKeys maps each chip's index in keyContainer to its FilterType and is compacted
 * when a chip is deleted. After each change, a posted scroll shows the start or end of the strip.
 * Clicking the search text or edit view sends the joined names to onSearch. A chip's text calls
 * onKeyRemoved, and its delete view removes the chip and calls onKeysChanged.
 */
package com.dangdang.buy2.legend.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dangdang.buy2.R;
import com.dangdang.buy2.legend.filter2.FilterType;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.ui.dimen.DimensionUtil;
import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class LegendSearchKeyWidget extends LinearLayout {
    /**
     * Shared by every method here. Each method first passes its arguments to PatchProxy.proxy, and
     * when the result reports isSupported it returns at once, or returns the result's value.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Chip index to key. Indices stay contiguous from 0 so they line up with keyContainer's child
     * positions.
     */
    SparseArray<FilterType> selectedKeys;
    private int keyMargin;
    private int padding;
    private EasyTextView searchText;
    private LinearLayout keyContainer;
    private HorizontalScrollView scrollContainer;
    private View editView;
    private LinearLayout.LayoutParams singleLayoutParams;
    private LinearLayout.LayoutParams spacedLayoutParams;

    public LegendSearchKeyWidget(Context context) {
        this(context, null);
    }

    public LegendSearchKeyWidget(final Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The layout must be inflated before initViews, which looks up its children; initSelf sizes
     * and styles the strip itself.
     */
    public LegendSearchKeyWidget(final Context context, @Nullable AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.legend_search_key_title, this, true);

        this.initSelf();

        this.initViews();
    }

    private void initSelf() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14348, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        selectedKeys = new SparseArray<>();

        keyMargin = DimensionUtil.dipToPx(getContext(), 7);
        padding = DimensionUtil.dipToPx(getContext(), 6);

        // -1 is MATCH_PARENT, so the strip spans the full width at 31dp high.
        setLayoutParams(new LayoutParams(-1, DimensionUtil.dipToPx(getContext(), 31)));
        setBackgroundResource(R.drawable.product_list_search_key_bg);
        setGravity(Gravity.CENTER_VERTICAL);
        setOrientation(HORIZONTAL);
        setPadding(padding, 0, padding, 0);
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14349, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        searchText = findViewById(R.id.etv_search);
        keyContainer = findViewById(R.id.ll_key_container);
        scrollContainer = findViewById(R.id.h_scroll_container);
        editView = findViewById(R.id.v_edit);

        editView.setOnClickListener(editClickListener);
        searchText.setOnClickListener(editClickListener);
    }

    /**
     * Inflated without a parent, so the caller supplies layout params when adding it. The tag must
     * be an Integer, because both click handlers cast it back.
     */
    private View createKeyView(final String key, final Object tag) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key, tag}, this, changeQuickRedirect, false, 14357, new Class[]{String.class, Object.class}, View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        View legendKey = LayoutInflater.from(getContext()).inflate(R.layout.legend_key_layout, null);
        TextView tvKey = (TextView) legendKey.findViewById(R.id.tv_key);
        tvKey.setText(key);
        TextView deleteView = (TextView) legendKey.findViewById(R.id.etv_delete_key);

        tvKey.setOnClickListener(tagClickListener);
        deleteView.setOnClickListener(deleteClickListener);
        // Both views carry the chip's index at creation time (the delete view's follows the chip
        // when an earlier chip is deleted), and the click handlers read it back as an int.
        tvKey.setTag(tag);
        deleteView.setTag(tag);

        return legendKey;
    }

    private View.OnClickListener editClickListener = new OnClickListener() {
        @Override
        public void onClick(final View view) {
            notifySearch();
        }
    };

    /**
     * Reports the tapped chip's stored index to the listener but leaves the chip and selectedKeys
     * untouched.
     */
    private View.OnClickListener tagClickListener = new OnClickListener() {
        @Override
        public void onClick(final View v) {
            Object pos = v.getTag();
            if (pos == null) {
                return;
            }

            if (listener != null) {
                listener.onKeyRemoved((Integer) pos);
            }
        }
    };

    private View.OnClickListener deleteClickListener = new OnClickListener() {
        @Override
        public void onClick(final View view) {
            Object pos = view.getTag();
            if (pos == null) {
                return;
            }
            // Removes chip `removed`, then shifts every later chip down one place. Each following
            // delete view gets its new index, and selectedKeys takes the next key; the last entry,
            // now a duplicate, is dropped. With chips 0, 1, 2 and 1 deleted, old chip 2 becomes 1
            // with its key, and entry 2 is removed.
            int removed = (int) pos;
            selectedKeys.remove(removed);
            keyContainer.removeViewAt(removed);
            for (int i = removed; i < keyContainer.getChildCount(); i++) {
                keyContainer.getChildAt(i).findViewById(R.id.etv_delete_key).setTag(i);
                selectedKeys.put(i, selectedKeys.get(i + 1));
            }
            selectedKeys.remove(keyContainer.getChildCount());
            if (listener != null) {
                listener.onKeysChanged();
            }
        }
    };

    /**
     * Returns this for chaining. The match check runs first, and a null list then changes nothing.
     * One key goes through setFirstKey. Any other size, including an empty list, clears all chips
     * and keys and adds each key in order, so an empty list leaves the strip empty.
     */
    public final LegendSearchKeyWidget setKeys(final List<FilterType> keys) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{keys}, this, changeQuickRedirect, false, 14351, new Class[]{List.class}, LegendSearchKeyWidget.class);
        if (proxyResult.isSupported) {
            return (LegendSearchKeyWidget) proxyResult.result;
        }
        if (isSameKeys(keys)) {
            return this;
        }

        if (null == keys) {
            return this;
        }

        if (keys.size() == 1) {
            // only set the first one.
            FilterType key = keys.get(0);
            setFirstKey(key);
        } else {
            // clear
            if (keyContainer.getChildCount() > 0) {
                keyContainer.removeAllViews();
            }
            selectedKeys.clear();
            for (FilterType key : keys) {
                addKeyInner(key);
            }
        }

        return this;
    }

    /**
     * True when the list has one entry per chip and each displayName equals the text of the chip
     * at the same index. A count mismatch, a null list while keys are stored, or any exception
     * during lookup gives false, which makes setKeys rebuild.
     */
    private boolean isSameKeys(final List<FilterType> keys) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{keys}, this, changeQuickRedirect, false, 14352, new Class[]{List.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        if (keys == null && selectedKeys == null) {
            return true;
        }
        try {

            if (keys != null && keys.size() == keyContainer.getChildCount()) {

                boolean equal = true;
                for (int i = 0; i < keys.size(); i++) {
                    TextView textView = keyContainer.getChildAt(i).findViewById(R.id.tv_key);
                    if (!TextUtils.equals(keys.get(i).displayName, textView.getText())) {
                        equal = false;
                    }
                }
                return equal;

            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Replaces all chips with one chip at index 0 using the margin-less params and makes its key
     * the only stored one. It does nothing when keyContainer is null.
     */
    private void setFirstKey(final FilterType key) {
        if (PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 14353, new Class[]{FilterType.class}, Void.TYPE).isSupported || this.keyContainer == null) {
            return;
        }
        if (keyContainer.getChildCount() > 0) {
            keyContainer.removeAllViews();
        }
        // With an empty name the chips are already gone, and the method clears selectedKeys and
        // returns.
        if (CommonUtils.isEmptyString(key.displayName)) {
            selectedKeys.clear();
            return;
        }
        final int keyPos = 0;
        View keyView = createKeyView(key.displayName, keyPos);
        LinearLayout.LayoutParams childLayoutParams = getSingleLayoutParams();
        keyContainer.addView(keyView, childLayoutParams);

        selectedKeys.clear();
        selectedKeys.put(keyPos, key);

        scheduleScroll();
    }

    /**
     * Created once and reused for every single-key chip: wrap-content width, 20dp high, no margin.
     */
    private LinearLayout.LayoutParams getSingleLayoutParams() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14355, new Class[0], LinearLayout.LayoutParams.class);
        if (proxyResult.isSupported) {
            return (LayoutParams) proxyResult.result;
        }
        if (singleLayoutParams == null) {
            singleLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DimensionUtil.dipToPx(getContext(), 20));
        }
        return singleLayoutParams;
    }

    /**
     * Posted so it runs after the new chips are laid out and their widths are known. With at most
     * one key, the strip goes to its start, or to its end when that chip is long. With more keys,
     * it scrolls fully right to show the newest chip.
     */
    private void scheduleScroll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14358, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (selectedKeys == null || selectedKeys.size() <= 1) {
            scrollContainer.post(new Runnable() {
                @Override
                public void run() {
                    scrollToStart();
                }
            });
        } else {
            scrollContainer.post(new Runnable() {
                @Override
                public void run() {
                    scrollToRight();
                }
            });
        }
    }

    private void scrollToRight() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14361, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        scrollContainer.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
    }

    private void scrollToStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14359, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The threshold is two thirds of the visible width. With a 300px scroll view, a 240px chip
        // row exceeds 200px and is scrolled to its end after 250ms, while a 150px row jumps to the
        // left edge.
        if (keyContainer.getWidth() > scrollContainer.getWidth() * 2f / 3f) {
            scrollContainer.postDelayed(new Runnable() {
                @Override
                public void run() {
                    scrollToEnd();
                }
            }, 250);
        } else {
            scrollContainer.fullScroll(HorizontalScrollView.FOCUS_LEFT);
        }
    }

    private void scrollToEnd() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14360, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The target is the whole row's width, and HorizontalScrollView limits it to its own
        // scroll range, so this ends at the far right.
        scrollContainer.smoothScrollTo(keyContainer.getMeasuredWidth(), 0);
    }

    /**
     * Appends a chip with the spaced params, so every chip added here, the first included, gets
     * the 7dp left margin. Its index is the child count before adding, the same as child count
     * minus one afterwards, where the key is stored.
     */
    private void addKeyInner(FilterType key) {
        if (PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 14354, new Class[]{FilterType.class}, Void.TYPE).isSupported || this.keyContainer == null) {
            return;
        }
        int keyPos = this.keyContainer.getChildCount();
        View keyView = createKeyView(key.displayName, keyPos);
        LinearLayout.LayoutParams childLayoutParams = getSpacedLayoutParams();
        this.keyContainer.addView(keyView, childLayoutParams);
        selectedKeys.put(keyContainer.getChildCount() - 1, key);
        scheduleScroll();
    }

    @NonNull
    private LinearLayout.LayoutParams getSpacedLayoutParams() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14356, new Class[0], LayoutParams.class);
        if (proxyResult.isSupported) {
            return (LayoutParams) proxyResult.result;
        }
        // Created once and shared by every chip added through addKeyInner.
        if (spacedLayoutParams == null) {
            spacedLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DimensionUtil.dipToPx(getContext(), 20));
            spacedLayoutParams.leftMargin = keyMargin;
        }
        return spacedLayoutParams;
    }

    // Passes all selected keys, each preceded by a space, to the listener.
    private void notifySearch() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14350, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Keys A and B give " A B", in index order, since SparseArray.valueAt walks keys
        // ascending.
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < selectedKeys.size(); i++) {
            builder.append(" ");
            builder.append(selectedKeys.valueAt(i).displayName);
        }
        listener.onSearch(builder.toString());
    }

    /**
     * onKeysChanged follows a chip deletion, onKeyRemoved carries a tapped chip's index (the
     * widget keeps that chip), and onSearch receives the joined names.
     */
    public interface KeyListener {
        void onKeysChanged();

        void onKeyRemoved(int keyPos);

        void onSearch(String keys);
    }

    KeyListener listener;

    /**
     * Only one listener is held; a later call replaces it.
     */
    public final void setListener(KeyListener listener) {
        this.listener = listener;
    }
}

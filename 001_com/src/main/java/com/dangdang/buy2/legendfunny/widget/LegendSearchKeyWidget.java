/*
 * Horizontal strip of removable search-key tags inside a scroll view, with an edit button that
 * reports all keys as one string. setKeys replaces the tags unless the new list matches the ones
 * already shown. Each tag view gets its index as its view tag, and keys maps that same index to
 * the tag's text. After each add, a posted scroll brings the newest or overflowing tags into view.
 * Most methods first ask PatchProxy whether a patch handles the call and, if so, return its result
 * instead of running their own body.
 */
package com.dangdang.buy2.legendfunny.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.dangdang.buy2.R;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.ui.dimen.DimensionUtil;
import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class LegendSearchKeyWidget extends LinearLayout {
    public static ChangeQuickRedirect patchRedirect;
    LinearLayout tagContainer;
    /**
     * Maps each tag index to its key text. Indices come from child positions, so valueAt order
     * matches the order in which tags were added.
     */
    SparseArray<String> keys;
    private HorizontalScrollView scrollContainer;

    /**
     * Pixel sizes are converted from dp once in initData. tagTextSize is in px and is applied with
     * COMPLEX_UNIT_PX.
     */
    private int tagPadding;
    private int closeIconSize;
    private int tagTextSize;
    private int tagMargin;
    private int edgePadding;
    View editView;

    public LegendSearchKeyWidget(Context context) {
        this(context, null);
    }

    public LegendSearchKeyWidget(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LegendSearchKeyWidget(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout is inflated before initView looks up its children by id.
        LayoutInflater.from(context).inflate(R.layout.legend_search_key_title, this, true);
        initData();
        initView();
    }

    private void initData() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14777, new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
        keys = new SparseArray();
        tagPadding = DimensionUtil.dipToPx(getContext(), 6f);
        closeIconSize = DimensionUtil.dipToPx(getContext(), 13f);
        tagTextSize = DimensionUtil.dipToPx(getContext(), 11f);
        tagMargin = DimensionUtil.dipToPx(getContext(), 7f);
        edgePadding = DimensionUtil.dipToPx(getContext(), 8f);

        // The widget sets its own LayoutParams, full width and 31dp high, and pads 8dp at both
        // ends.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, DimensionUtil.dipToPx(getContext(), 31f)));
        setBackgroundResource(R.drawable.product_list_search_key_bg);
        setGravity(Gravity.CENTER_VERTICAL);
        setOrientation(HORIZONTAL);
        setPadding(edgePadding, 0, edgePadding, 0);
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14778, new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
        tagContainer = findViewById(R.id.ll_key_container);
        scrollContainer = findViewById(R.id.h_scroll_container);
        editView = findViewById(R.id.v_edit);
        editView.setOnClickListener(v -> onEditClicked(v));
    }

    private void onEditClicked(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 14789, new Class[]{View.class},
                Void.TYPE).isSupported) {
            return;
        }
        // Each key is preceded by a space, so ["red", "shoe"] becomes " red shoe" with a leading
        // space. With no keys, onSearch receives an empty string.
        if (listener != null && keys != null) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < keys.size(); i++) {
                builder.append(" ");
                builder.append(keys.valueAt(i));
            }
            listener.onSearch(builder.toString());
        }
    }

    public LegendSearchKeyWidget setKeys(List<String> keys) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{keys}, this, patchRedirect, false, 14779,
                new Class[]{List.class}, LegendSearchKeyWidget.class);
        if (result.isSupported) {
            return (LegendSearchKeyWidget) result.result;
        }
        // An identical list is skipped, so the tags are not rebuilt and no scroll is scheduled.
        if (isSameKeys(keys)) {
            return this;
        }

        // A null list keeps the current tags unchanged.
        if (keys == null) {
            return this;
        } else if (keys.size() == 1) {
            setSingleKey(keys.get(0));
        } else {
            if (tagContainer.getChildCount() > 0) {
                tagContainer.removeAllViews();
            }
            this.keys.clear();
            for (String key : keys) {
                addSingleKey(key);
            }
        }
        return this;
    }

    private boolean isSameKeys(List<String> keys) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{keys}, this, patchRedirect, false, 14780,
                new Class[]{List.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Compares by position: list item i is checked against valueAt(i), which holds the key at
        // index i because indices run 0..n-1 in add order.
        if (keys == null && this.keys == null) {
            return true;
        }
        if (keys == null || keys.size() != this.keys.size()) {
            return false;
        }

        boolean isSame = true;
        for (int i = 0; i < keys.size(); i++) {
            if (!TextUtils.equals(keys.get(i), this.keys.valueAt(i))) {
                isSame = false;
            }
        }
        return isSame;
    }

    private void addSingleKey(String key) {
        if (PatchProxy.proxy(new Object[]{key}, this, patchRedirect, false, 14782,
                new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (tagContainer == null) {
            return;
        }
        View view = createTagView(key);
        tagContainer.addView(view, getTagLayoutParams());
        // The index is read after addView, so the first tag gets 0 and the third gets 2. The same
        // number goes into the view tag and into keys.
        view.setTag(tagContainer.getChildCount() - 1);
        keys.put(tagContainer.getChildCount() - 1, key);
        scheduleScroll();
    }

    private LayoutParams defaultTagParams;

    private LayoutParams getTagLayoutParams() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14783,
                new Class[0], LayoutParams.class);
        if (result.isSupported) {
            return (LayoutParams) result.result;
        }
        // One LayoutParams instance, 20dp high with a 7dp right margin, is created lazily and
        // shared by every tag view.
        if (defaultTagParams == null) {
            defaultTagParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    DimensionUtil.dipToPx(getContext(), 20));
            defaultTagParams.rightMargin = tagMargin;
        }
        return defaultTagParams;
    }

    private void setSingleKey(String key) {
        if (PatchProxy.proxy(new Object[]{key}, this, patchRedirect, false, 14781,
                new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (tagContainer == null) {
            return;
        }
        // Clearing both the views and keys first means a single key always replaces the whole
        // strip and never appends.
        if (tagContainer.getChildCount() > 0) {
            tagContainer.removeAllViews();
        }
        keys.clear();
        // An empty key leaves the strip empty and skips scrolling.
        if (CommonUtils.isEmptyString(key)) {
            return;
        }
        View view = createTagView(key);
        tagContainer.addView(view, getTagLayoutParams());
        view.setTag(0);
        keys.clear();
        keys.put(0, key);
        scheduleScroll();
    }

    private View createTagView(String key) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key}, this, patchRedirect, false, 14784,
                new Class[]{String.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // Each tag is a single-line label with rounded corners and a close icon. The corner radius
        // reuses tagMargin and the icon padding reuses edgePadding.
        EasyTextView textView = new EasyTextView(getContext());
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setIncludeFontPadding(false);
        textView.setPadding(tagPadding, 0, tagPadding, 0);
        textView.setSingleLine();
        textView.setLines(1);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, tagTextSize);
        textView.solidColor(Color.parseColor("#838383"))
                .cornerRadius(tagMargin)
                .iconRes(R.string.icon_font_close)
                .iconPadding(edgePadding)
                .iconSize(closeIconSize)
                .text(key)
                .build()
                .setOnClickListener(closeClickListener);
        return textView;
    }

    private void scheduleScroll() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14785,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Posting delays the scroll until after the new tag has been laid out. With more than one
        // key the strip jumps to its right end, where the newest tag sits; with one key or none it
        // goes through scrollToLeft.
        if (keys != null && keys.size() > 1) {
            scrollContainer.post(this::scrollToRight);
        } else {
            scrollContainer.post(this::scrollToLeft);
        }
    }

    private void scrollToRight() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14788,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        scrollContainer.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
    }

    private void scrollToLeft() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14786,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Example: with a 300px viewport the threshold is 200px. A 250px tag row waits 250 ms and
        // then smooth-scrolls to its end, while a 150px row snaps to the left edge.
        if (tagContainer.getWidth() > scrollContainer.getWidth() * 2f / 3f) {
            scrollContainer.postDelayed(this::smoothScrollToEnd, 250);
        } else {
            scrollContainer.fullScroll(View.FOCUS_LEFT);
        }
    }

    private void smoothScrollToEnd() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14787,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Scrolling to the container's measured width goes past the maximum scroll. The scroll
        // view clamps it, so the row ends up at its right end.
        scrollContainer.smoothScrollTo(tagContainer.getMeasuredWidth(), 0);
    }

    /**
     * Field initializers run before the constructor body, so this listener is set before any tag
     * is created.
     */
    private View.OnClickListener closeClickListener = new SearchKeyClickListener(this);

    public void setListener(SearchKeyListener listener) {
        this.listener = listener;
    }

    SearchKeyListener listener;

    /**
     * Receiver for the widget's actions. onSearch gets the space-joined keys from the edit button.
     */
    public interface SearchKeyListener {
        void onSearch(String key);

        void onKeyRemoved(String key, int index);

        void onClear();
    }
}

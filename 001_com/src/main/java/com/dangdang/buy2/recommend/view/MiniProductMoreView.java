/*
 * Shows a vertical "more" indicator made of an arrow and a text label. The owner passes the
 * current horizontal offset to updateState. When the offset crosses a pixel threshold, the view
 * flips between two states, rotating the arrow and swapping the label text. The threshold starts
 * at 80dp, converted in initView, and setCollapseThreshold can override it.
 */
package com.dangdang.buy2.recommend.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dangdang.buy2.R;
import com.dangdang.utils.DensityUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MiniProductMoreView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ImageView arrowView;
    private TextView descView;
    private int collapseThreshold;
    /**
     * 0 means the offset is at or below the threshold (arrow at 0°); 1 means past it (arrow at
     * 180°). The field starts at 0.
     */
    private int expandState = 0;

    public MiniProductMoreView(Context context) {
        super(context);
        initView();
    }

    public MiniProductMoreView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MiniProductMoreView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // When a Robust hot patch handles this call, the patch runs instead and the body below is
        // skipped.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22083, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        inflate(getContext(), R.layout.mini_product_banner_more_view, this);
        // Converted to pixels once at construction, so later density changes are not picked up
        // unless setCollapseThreshold is called.
        collapseThreshold = DensityUtils.dpToPx(getContext(), 80.0f);
        arrowView = findViewById(R.id.arrow_iv);
        descView = findViewById(R.id.desc_tv);
    }

    public final void updateState(int offsetX) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(offsetX)}, this, changeQuickRedirect, false, 22084, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The comparison is strict: with a threshold of 240 an offset of 240 stays in state 0, and
        // 241 switches to state 1.
        if (offsetX > collapseThreshold) {
            // Only a state change starts the animation and resets the text, so repeated offsets on
            // the same side of the threshold cost nothing.
            if (expandState != 1) {
                expandState = 1;
                arrowView.animate().rotation(180).setDuration(180);
                // A newline between each character stacks the label vertically inside the narrow
                // view.
                descView.setText("释\n放\n进\n入\n详\n情");
                return;
            }
            return;
        }
        if (expandState != 0) {
            expandState = 0;
            arrowView.animate().rotation(0).setDuration(180);
            descView.setText("滑\n动\n进\n入\n详\n情");
        }
    }

    /**
     * Replaces the dp default. It takes effect on the next updateState call and does not reset
     * expandState.
     */
    public final void setCollapseThreshold(int collapseThreshold) {
        this.collapseThreshold = collapseThreshold;
    }
}

/*
 * A pill-shaped label that the user can toggle on and off, with one of three rating faces shown
 * beside its text. A star rating is mapped to an icon index. The selected state then sets the text
 * colour and picks the selected or the default icon set. Construction reads the rating from XML,
 * assigns a view id, applies fixed styling and installs a click listener that flips selection.
 * Each state change ends in updateIcon, which reads the shared level field and isSelected, so
 * level must hold an index from 0 to 2 whenever it runs. Each method first asks PatchProxy whether
 * a replacement handles the call; if so, it returns that result without running its own body.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.utils.DensityUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The class-wide suppression covers the deprecated Resources.getColor(int),
 * Resources.getDrawable(int) and setBackgroundDrawable calls below.
 */
@SuppressWarnings("deprecation")
public class RoundEdgeLabel extends TextView {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * This is the id counter for platforms without View.generateViewId; it starts at 1, so the
     * first id it hands out is 1.
     */
    private static final AtomicInteger idGenerator = new AtomicInteger(1);
    /**
     * Both arrays are indexed by the value toIconIndex returns, so their order (satisfied,
     * average, bad) must match its 0, 1 and 2; defaultIcons below uses the same order.
     */
    private static final int[] selectedIcons = new int[]{
            R.drawable.icon_evaluate_satisfy_selected,
            R.drawable.icon_evaluate_average_selected,
            R.drawable.icon_evaluate_bad_review_selected
    };
    private static final int[] defaultIcons = new int[]{
            R.drawable.icon_evaluate_satisfy_default,
            R.drawable.icon_evaluate_average_default,
            R.drawable.icon_evaluate_bad_review_default
    };
    private Drawable levelDrawable;
    /**
     * After construction this holds an icon index from 0 to 2, not a star rating; ini briefly
     * stores the raw XML value here until setLevel converts it.
     */
    private int level;

    public RoundEdgeLabel(Context context) {
        this(context, null);
    }

    public RoundEdgeLabel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundEdgeLabel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // ini must run first, because setLevel inside initView compares against the value ini
        // stored.
        ini(attrs);
        initView();
    }

    private void ini(AttributeSet attrs) {
        if (PatchProxy.proxy(new Object[]{attrs}, this, patchRedirect, false, 25823, new Class[]{AttributeSet.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only the first attribute of the RoundEdgeLabel styleable is read, as an int that
        // defaults to 0; recycle hands the TypedArray back once the value is copied out.
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.RoundEdgeLabel);
        level = array.getInt(0, 0);
        array.recycle();
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 25825, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // generateViewId exists only from API 17; older releases take ids from nextViewId's own
        // counter instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            setId(generateViewId());
        } else {
            setId(nextViewId());
        }
        setBackgroundDrawable(getDrawableCompat(R.drawable.round_edge_text_view_bg));
        setLevel(level);
        // Besides setting the grey text colour, setSelected runs updateIcon, so the icon appears
        // even when setLevel skipped applyLevel. For example, an XML value of 2 maps to index 2,
        // equals the stored 2, and nothing else would draw it.
        setSelected(false);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        // Padding of 8dp left and right and 4dp top and bottom is converted to pixels for the
        // current density.
        setPadding(dpToPx(8), dpToPx(4), dpToPx(8), dpToPx(4));
        setGravity(Gravity.CENTER_VERTICAL);
        setOnClickListener(new ToggleClickListener());
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.proxy(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, patchRedirect, false, 25822, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Takes a star rating and rebuilds the icon only when the mapped index differs from the stored
     * one. For example, ratings 1 and 2 both give index 2, so switching between them redraws
     * nothing.
     */
    public final void setLevel(int level) {
        if (PatchProxy.proxy(new Object[]{new Integer(level)}, this, patchRedirect, false, 25824, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        int l = toIconIndex(level);
        if (this.level != l) {
            applyLevel(l);
        }
    }

    private static int nextViewId() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 25826, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        // This is a lock-free loop: read the counter, compute the next value, and retry if another
        // thread changed the counter between the read and compareAndSet. When the counter holds
        // 0x00ffffff the next value wraps to 1, so 0x00ffffff is returned and the next caller
        // receives 1.
        while (true) {
            final int result = idGenerator.get();
            int newValue = result + 1;
            if (newValue > 0x00ffffff)
                newValue = 1; // 0x00ffffff marks the max ID.
            if (idGenerator.compareAndSet(result, newValue)) {
                return result;
            }
        }
    }

    private int dpToPx(int dp) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(dp)}, this, patchRedirect, false, 25827, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        return DensityUtils.dpToPx(getContext(), dp);
    }

    /**
     * The already-mapped index must be stored before updateIcon uses it to index the icon arrays.
     */
    private void applyLevel(int l) {
        if (PatchProxy.proxy(new Object[]{new Integer(l)}, this, patchRedirect, false, 25828, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        level = l;
        updateIcon();
    }

    private void updateIcon() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 25829, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The icon set follows the selected state, so setSelected must call this after it changes
        // that state.
        if (isSelected()) {
            levelDrawable = getDrawableCompat(selectedIcons[level]);
        } else {
            levelDrawable = getDrawableCompat(defaultIcons[level]);
        }
        // setCompoundDrawables draws with the drawable's own bounds, so they are set here to a
        // 20dp square; otherwise the icon keeps whatever bounds it had when loaded.
        levelDrawable.setBounds(0, 0, dpToPx(20), dpToPx(20));
        setCompoundDrawables(levelDrawable, null, null, null);
        setCompoundDrawablePadding(dpToPx(4));
    }

    @Override
    public void setSelected(boolean selected) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(selected ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 25830, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // super runs first so that isSelected, read inside updateIcon, already returns the new
        // state.
        super.setSelected(selected);
        if (selected) {
            setTextColor(getColorCompat(R.color.pink_evaluation_label_selected));
        } else {
            setTextColor(getColorCompat(R.color.grey_evaluation_label_unselected));
        }
        updateIcon();
    }

    private int getColorCompat(int id) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(id)}, this, patchRedirect, false, 25831, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        return getResources().getColor(id);
    }

    private Drawable getDrawableCompat(int id) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(id)}, this, patchRedirect, false, 25832, new Class[]{Integer.TYPE}, Drawable.class);
        if (proxyResult.isSupported) {
            return (Drawable) proxyResult.result;
        }
        return getResources().getDrawable(id);
    }

    // Maps a star rating to an icon index: above 3 satisfied, 3 average, below 3 bad.
    private static int toIconIndex(int level) {
        if (level > 3) {
            return 0;
        } else if (level < 3) {
            return 2;
        }
        return 1;
    }

    @NBSInstrumented
    final class ToggleClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect patchRedirect;

        ToggleClickListener() {
        }

        @Override
        @SensorsDataInstrumented
        public final void onClick(View v) {
            // The enter, exit and tracking calls bracket the click on both return paths, so the
            // early patched return repeats the exit and tracking steps.
            NBSActionInstrumentation.onClickEventEnter(v, this);
            if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 25833, new Class[]{View.class}, Void.TYPE).isSupported) {
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            setSelected(!isSelected());
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }
}

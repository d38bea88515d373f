/*
 * Shows a five-step rating bar with a score line and a label for the chosen score. The constructor
 * inflates the layout into this view, and onFinishInflate looks up the title, count, label and bar
 * children, fills in the texts for score 5 and hooks a select listener to the bar. Reading the
 * score, setting a change listener and the clickable state are all passed on to the bar. Each
 * method except the two short constructors first asks PatchProxy and returns at once when it
 * reports the call as supported.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class EvaluateStarsView extends RelativeLayout {
    /**
     * One label per score from 1 to 5, looked up at index score - 1.
     */
    private static final String[] ratingLabels = {"不满意", "不太满意", "一般", "满意", "非常满意"};
    public static ChangeQuickRedirect quickRedirect;
    private RatingStarBar ratingBar;
    private View rootView;
    private TextView contentView;
    private TextView countView;
    private TextView titleView;

    public EvaluateStarsView(Context context) {
        this(context, null);
    }

    public EvaluateStarsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EvaluateStarsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (!PatchProxy.proxy(new Object[]{context}, this, quickRedirect, false, 21030, new Class[]{Context.class}, Void.TYPE).isSupported) {
            // Inflated with this view as parent, so the children are added directly and rootView
            // is this layout's own root.
            this.rootView = LayoutInflater.from(context).inflate(R.layout.evaluate_star_view, this);
        }
    }

    @Override
    public void onFinishInflate() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 21031, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onFinishInflate();
        this.titleView = (TextView) this.rootView.findViewById(R.id.tv_evaluate_title);
        this.countView = (TextView) this.rootView.findViewById(R.id.tv_evaluate_stars_count);
        this.contentView = (TextView) this.rootView.findViewById(R.id.tv_evaluate_content);
        this.ratingBar = (RatingStarBar) this.rootView.findViewById(R.id.rateBar_evaluate_stars);
        // Sets only the texts, not the bar, so the labels start at the top score.
        showScore(5);
        // The listener receives this view, so bar selections can be reflected back in the labels.
        this.ratingBar.setSelectListener(new EvaluateStarsListener(this));
    }

    public final void setTitle(String title) {
        if (PatchProxy.proxy(new Object[]{title}, this, quickRedirect, false, 21032, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        this.titleView.setText(title);
    }

    public final int getScore() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 21033, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        return this.ratingBar.getLastRating();
    }

    public final void setOnRatingChangeListener(RatingStarBar.OnRatingChangeListener changeListener) {
        if (PatchProxy.proxy(new Object[]{changeListener}, this, quickRedirect, false, 21034, new Class[]{RatingStarBar.OnRatingChangeListener.class}, Void.TYPE).isSupported) {
            return;
        }
        this.ratingBar.setChangeListener(changeListener);
    }

    public final void showScore(int score) {
        // Scores outside 1 to 5 are ignored and leave the texts unchanged. For score 3 the count
        // reads "3分" and the label is ratingLabels[2].
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(score)}, this, quickRedirect, false, 21035, new Class[]{Integer.TYPE}, Void.TYPE).isSupported || score <= 0 || score > 5) {
            return;
        }
        this.countView.setText(score + "分");
        this.contentView.setText(ratingLabels[score - 1]);
    }

    public final void setScore(int score) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(score)}, this, quickRedirect, false, 21036, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Unlike showScore, this also moves the bar and has no range check before indexing
        // ratingLabels.
        this.ratingBar.setRating(score);
        this.countView.setText(score + "分");
        this.contentView.setText(ratingLabels[score - 1]);
    }

    @Override
    public void setClickable(boolean clickable) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(clickable ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 21037, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.setClickable(clickable);
        // The bar's indicator flag is set to the inverse, so making this view non-clickable sets
        // the flag on the bar.
        this.ratingBar.setIsIndicator(!clickable);
    }
}

/*
 * Full-size overlay that lists feedback options for a recommended product. showItems clears the
 * option list, fades the overlay in over its parent and posts FeedbackShowRunnable with the
 * options. addFeedbackItem inflates one hidden row per option and gives it a click listener that
 * carries that option. onFeedbackSelected passes the item set by setData and the chosen option to
 * the HomeItemListener set by setCallback, while a click on the overlay itself goes to
 * FeedbackCloseClickListener.
 */
package com.dangdang.buy2.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.transition.Fade;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import com.dangdang.buy2.R;
import com.dangdang.buy2.home.display.HomeItemListener;
import com.dangdang.buy2.home.floor.RecommendItem;
import com.dangdang.buy2.recommend.model.ProductAttr;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

/**
 * 推荐商品的反馈选项浮层，点击选项后回调给列表
 */
public class RecommendFeedbackLayout extends FrameLayout {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Vertical, centered column holding one inflated row per option; showItems empties it first.
     */
    LinearLayout container;
    /**
     * Item reported with each chosen option; setData must supply it before a selection for the
     * callback to receive it.
     */
    RecommendItem data;
    HomeItemListener callback;

    public RecommendFeedbackLayout(@NonNull Context context) {
        super(context);
        initViews();
    }

    public RecommendFeedbackLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public RecommendFeedbackLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    void addFeedbackItem(LayoutInflater inflater, ProductAttr attr) {
        if (PatchProxy.proxy(new Object[]{inflater, attr}, this, changeQuickRedirect, false, 14539, new Class[]{LayoutInflater.class, ProductAttr.class}, Void.TYPE).isSupported) {
            return;
        }
        // Inflated with the container as parent for its layout params but not attached, since
        // addView below adds it explicitly.
        View itemView = inflater.inflate(R.layout.recommend_feedback_item_layout, container, false);
        ImageView iconView = (ImageView) itemView.findViewById(R.id.recommend_feedback_icon);
        ((TextView) itemView.findViewById(R.id.recommend_feedback_name)).setText(attr.name);
        ImageLoader.getInstance().load(getContext(), attr.url, iconView);
        itemView.setOnClickListener(new FeedbackItemClickListener(this, attr));
        // Rows are added GONE and take no space until made visible.
        itemView.setVisibility(View.GONE);
        container.addView(itemView);
    }

    void onFeedbackSelected(ProductAttr attr) {
        // The callback is skipped when a patch handles the call or no callback has been set.
        if (!PatchProxy.proxy(new Object[]{attr}, this, changeQuickRedirect, false, 14540, new Class[]{ProductAttr.class}, Void.TYPE).isSupported && callback != null) {
            callback.bindItem(data, attr);
        }
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14536, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        container = new LinearLayout(getContext());
        container.setOrientation(LinearLayout.VERTICAL);
        container.setGravity(Gravity.CENTER);
        // The column wraps its rows horizontally, fills the height and is centered, so the options
        // sit in the middle of the overlay.
        container.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        addView(container);
        setOnClickListener(new FeedbackCloseClickListener(this));
    }

    public final boolean showItems(List<ProductAttr> items) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{items}, this, changeQuickRedirect, false, 14538, new Class[]{List.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        container.removeAllViews();
        // Clearing happens before the empty check, so null or empty input removes old options and
        // returns false without changing visibility.
        if (items == null || items.isEmpty()) {
            return false;
        }
        // Fade-in of 400 ms with a fast-out-slow-in curve.
        TransitionSet set = new TransitionSet();
        set.addTransition(new Fade(Fade.IN));
        set.setDuration(400);
        set.setInterpolator(new FastOutSlowInInterpolator());
        if (getParent() != null) {
            try {
                // The fade covers the parent's next layout change, including this view turning
                // visible below; any exception is swallowed and the overlay still appears, just
                // without animation.
                TransitionManager.beginDelayedTransition((ViewGroup) getParent(), set);
            } catch (Exception e) {
            }
        }
        setVisibility(View.VISIBLE);
        // The options reach FeedbackShowRunnable through post, so it runs on a later pass of the
        // UI thread after the visibility change.
        post(new FeedbackShowRunnable(this, items));
        return true;
    }

    public final void setData(RecommendItem data) {
        this.data = data;
    }

    public final void setCallback(HomeItemListener callback) {
        this.callback = callback;
    }
}

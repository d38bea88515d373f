/*
 * A follow toggle whose icon, label text, label color and background all switch between two
 * resource sets on one collected flag. setCollected either redraws at once or first shows a
 * floating tip anchored on the icon; both paths end in updateView.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 关注视图
 */
public class CollectView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    private View backgroundView;
    private ImageView iconView;
    private TextView labelView;

    private Context context;

    private boolean collected = false;

    public CollectView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Stored before the redirect guard, so it is set even when the inflation below is skipped.
        this.context = context;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20775, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Adds the layout's children to this view; the three lookups below expect those ids in
        // that layout.
        inflate(this.context, R.layout.book_follow_activiy, this);
        backgroundView = findViewById(R.id.book_follow_activiy);
        iconView = (ImageView) findViewById(R.id.add_shopcar);
        labelView = (TextView) findViewById(R.id.title);
        // collected starts false, so a new view shows the unfollowed state.
        updateView();
    }

    public CollectView(Context context, AttributeSet attrs) {
        // The text-view style attribute serves as the default style for attributes not set in XML.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public CollectView(Context context) {
        this(context, null);
    }

    public final void setCollected(boolean isDirect, boolean yes) {
        if (PatchProxy.proxy(new Object[]{isDirect ? (byte) 1 : (byte) 0, yes ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 20776, new Class[]{Boolean.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        collected = yes;
        // true redraws without a tip; false goes through runCollectAnim.
        if (isDirect) {
            updateView();
        } else {
            runCollectAnim();
        }
    }

    private void updateView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20777, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        int iconResId = collected ? R.drawable.getpicsopcar : R.drawable.getpic;
        iconView.setImageResource(iconResId);

        labelView.setText(collected ? "已关注" : "关注");
        labelView.setTextColor(getResources().getColor(collected ? R.color.follow_text_selected : R.color.follow_text_normal));

        int bgResId = collected ? R.drawable.book_follow_selected : R.drawable.book_follow;
        backgroundView.setBackgroundResource(bgResId);
    }

    /**
     * 运行收藏动画
     */
    private void runCollectAnim() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20778, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The tip appears only when the new state is collected; unfollowing just redraws.
        if (collected) {
            FloatingImageTip.create(context, iconView).show();
        }

        // 完成后同步到UI
        updateView();
    }
}

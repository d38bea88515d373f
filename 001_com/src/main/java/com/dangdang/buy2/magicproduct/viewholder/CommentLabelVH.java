/*
 * Fills a two-line flow layout with tappable comment-label chips. The constructor converts all
 * spacing to pixels once and fixes the container's margins, padding and white background. bind
 * rebuilds the chips from the floor's label list. getLabel styles each chip and tags it with the
 * floor's eventType for the click handler. setClickListener has to run before bind for the chips
 * to be clickable.
 */
package com.dangdang.buy2.magicproduct.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dangdang.business.product.R;
import com.dangdang.buy2.magicproduct.helper.ClickListenerBinder;
import com.dangdang.buy2.magicproduct.model.ProductCommentLabelFloor;
import com.dangdang.buy2.magicproduct.widget.MagicFlowLayout;
import com.dangdang.utils.DensityUtils;
import com.dangdang.model.ProductCommentLabel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Iterator;

public class CommentLabelVH extends ComponentVH implements ClickListenerBinder {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Dark grey text colour shared by every label chip.
     */
    public static final int labelColor = Color.parseColor("#353535");
    private View.OnClickListener clickListener;
    private int containerPadding;
    private int extraSpacing;
    private MagicFlowLayout flowLayout;
    private int itemGap;
    private ViewGroup.MarginLayoutParams labelLayoutParams;
    private int labelPadding;
    private int textSize;

    /**
     * z chooses whether the container gets 8 dp side margins or none.
     */
    public CommentLabelVH(Context context, View view, boolean z) {
        super(context, view);
        // Stored in pixels because getLabel applies it with COMPLEX_UNIT_PX; 11 dp on a screen
        // with density 2.0 gives 22 px.
        this.textSize = DensityUtils.dip2px(context, 11.0f);
        this.itemGap = DensityUtils.dip2px(context, 4.0f);
        this.containerPadding = DensityUtils.dip2px(context, 8.0f);
        this.labelPadding = DensityUtils.dip2px(context, 14.0f);
        this.extraSpacing = DensityUtils.dip2px(context, 12.0f);
        this.flowLayout = (MagicFlowLayout) view;
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (z) {
            layoutParams.leftMargin = this.containerPadding;
            layoutParams.rightMargin = this.containerPadding;
        } else {
            layoutParams.leftMargin = DensityUtils.dip2px(context, 0.0f);
            layoutParams.rightMargin = DensityUtils.dip2px(context, 0.0f);
        }
        this.flowLayout.limitToTwoLines();
        // Side padding is 8 dp and bottom padding is itemGap (4 dp); there is no top padding.
        this.flowLayout.setPadding(this.containerPadding, 0, this.containerPadding, this.itemGap);
        // Every chip is 24 dp tall and as wide as its text.
        this.labelLayoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtils.dip2px(context, 24.0f));
        this.flowLayout.setLayoutParams(layoutParams);
        this.flowLayout.setBackgroundColor(-1);
    }

    @Override // com.dangdang.buy2.magicproduct.viewholder.ComponentVH
    public final void bind(int i, Object obj) {
        ProductCommentLabelFloor productCommentLabelFloor = (ProductCommentLabelFloor) obj;
        // A null floor, a null list or an empty list returns before the container is cleared, so
        // chips from the previous bind stay in place.
        if (PatchProxy.proxy(new Object[]{new Integer(i), productCommentLabelFloor}, this, patchRedirect, false, 19317, new Class[]{Integer.TYPE, ProductCommentLabelFloor.class}, Void.TYPE).isSupported || productCommentLabelFloor == null || productCommentLabelFloor.labelList == null || productCommentLabelFloor.labelList.size() == 0) {
            return;
        }
        if (this.flowLayout.getChildCount() > 0) {
            this.flowLayout.removeAllViews();
        }
        Iterator<ProductCommentLabel> it = productCommentLabelFloor.labelList.iterator();
        while (it.hasNext()) {
            TextView label = getLabel(it.next(), productCommentLabelFloor);
            // Each chip gets itemGap on both sides, so adjacent chips sit 8 dp apart, and a bottom
            // margin equal to the text size in pixels separates the rows.
            this.labelLayoutParams.setMargins(this.itemGap, 0, this.itemGap, this.textSize);
            this.flowLayout.addView(label, this.labelLayoutParams);
        }
    }

    private TextView getLabel(ProductCommentLabel productCommentLabel, ProductCommentLabelFloor productCommentLabelFloor) {
        TextView textView = new TextView(this.context);
        // The size is already in pixels, so the raw unit avoids scaling it a second time.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.textSize);
        textView.setTextColor(labelColor);
        textView.setText(productCommentLabel.name);
        textView.setBackgroundResource(R.drawable.magic_product_comment_more);
        textView.setPadding(this.labelPadding, 0, this.labelPadding, 0);
        textView.setTag(Integer.valueOf(productCommentLabelFloor.eventType));
        // Text is centred inside 14 dp of horizontal padding on the 24 dp tall chip.
        textView.setGravity(Gravity.CENTER);
        // The label model rides along under a second tag for the click handler
        textView.setTag(Integer.MAX_VALUE, productCommentLabel);
        textView.setOnClickListener(this.clickListener);
        return textView;
    }

    @Override // com.dangdang.buy2.magicproduct.helper.ClickListenerBinder
    public final void setClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }
}

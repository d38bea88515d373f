/*
 * Binds the review tag filter row. bind reads the label list, the selected position and the
 * expanded flag from a ProductCommentTypeModel. initTagList then restores the expand state,
 * attaches new toggle, expand and tag-click listeners built around this holder, and replaces the
 * flow layout's adapter. Most fields are package-private, so those listener and adapter classes in
 * this package can reach them. formatScore turns a numeric score into a one-decimal string.
 */
package com.dangdang.buy2.magicproduct.viewholder.comment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.dangdang.business.product.R;
import com.dangdang.buy2.magicproduct.helper.ClickListenerBinder;
import com.dangdang.buy2.magicproduct.model.ProductCommentTypeModel;
import com.dangdang.buy2.magicproduct.viewholder.ComponentVH;
import com.dangdang.buy2.widget.TagFlowAdapter;
import com.dangdang.buy2.widget.CommentFlowLayout;
import com.dangdang.model.ProductCommentLabel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;
import java.util.Locale;

/**
 * 评论产品标签
 */
public class CommentTaglVH extends ComponentVH implements ClickListenerBinder {
    public static ChangeQuickRedirect patchRedirect;
    Context holderContext;
    CommentFlowLayout flowLayout;
    ImageView arrowView;
    TagFlowAdapter tagAdapter;
    ProductCommentTypeModel commentTypeModel;
    List<ProductCommentLabel> labelList;
    View.OnClickListener clickListener;
    /**
     * Copied from the model on each bind, so the selection shown matches the model.
     */
    int selectPosition;
    /*展开、收起箭头图标*/
    Drawable arrowUpDrawable;
    Drawable arrowDownDrawable;
    private boolean expanded;

    public CommentTaglVH(Context context, View itemView) {
        super(context, itemView);
        this.holderContext = context;
        this.flowLayout = (CommentFlowLayout) itemView.findViewById(R.id.fl_comment_tag);
        this.arrowView = (ImageView) itemView.findViewById(R.id.iv_comment_arrow);

        // Both arrows are loaded once per holder and reused by every setExpanded call.
        this.arrowUpDrawable = holderContext.getResources().getDrawable(R.drawable.icon_list_arrow_up);
        this.arrowDownDrawable = holderContext.getResources().getDrawable(R.drawable.icon_list_arrow_down);
    }

    @Override
    public final void bind(int position, Object o) {
        ProductCommentTypeModel data = (ProductCommentTypeModel) o;
        if (PatchProxy.proxy(new Object[]{position, data}, this,
                patchRedirect, false, 19518,
                new Class[]{Integer.TYPE, ProductCommentTypeModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // With a null model or label list the method returns at once, and the row keeps the tags
        // of an earlier bind.
        if (data == null || data.getmProductCommentLabelList() == null) {
            return;
        }
        commentTypeModel = data;
        labelList = data.getmProductCommentLabelList();
        selectPosition = data.getSelectPosition();
        expanded = data.isShow();
        initTagList();
    }

    /**
     * 评论标签
     */
    private void initTagList() {
        if (PatchProxy.proxy(new Object[0], this,
                patchRedirect, false, 19519,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The expand state is restored before the listeners and adapter are replaced, using the
        // expanded flag copied in bind.
        setExpanded(expanded);
        //设置展开闭合动画监听
        arrowView.setOnClickListener(new TagToggleClickListener(this));
        //设置展开动画回调
        flowLayout.setOnExpandListener(new TagExpandListener(this));
        flowLayout.setOnTagClickListener(new TagItemClickListener(this));

        // A new adapter over the current label list is built on every bind.
        tagAdapter = new TagItemAdapter(this, labelList);
        flowLayout.setAdapter(tagAdapter);
    }

    /**
     * 设置展开或闭合
     */
    private void setExpanded(boolean expand) {
        if (PatchProxy.proxy(new Object[]{(byte) (expand ? 1 : 0)}, this,
                patchRedirect, false, 19521,
                new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A missing flow layout or arrow view makes this a no-op.
        if (flowLayout == null || arrowView == null) {
            return;
        }
        // The layout and arrow change only when the requested state differs from the layout's
        // current one: expanding shows the down arrow, and collapsing shows the up arrow.
        if (expand) {
            if (!flowLayout.isExpanded()) {
                flowLayout.setExpanded(true);
                arrowView.setImageDrawable(arrowDownDrawable);
            }
        } else {
            if (flowLayout.isExpanded()) {
                flowLayout.setExpanded(false);
                arrowView.setImageDrawable(arrowUpDrawable);
            }
        }
    }

    public final String formatScore(double score) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{score}, this,
                patchRedirect, false, 19520,
                new Class[]{Double.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        try {
            // Formats to two decimals with Locale.US, so the decimal separator is always a dot
            // that BigDecimal can parse, then rounds HALF_UP to one decimal: 4.25 gives "4.25" and
            // then "4.3", and 3.0 gives "3.00" and then "3.0".
            return String.valueOf(new BigDecimal(String.format(Locale.US, "%.2f", score)).setScale(1, RoundingMode.HALF_UP));
        } catch (Throwable e) {
            // Any failure gives an empty string; e.g. NaN formats as "NaN", which BigDecimal
            // rejects.
            return "";
        }
    }

    @Override
    public final void setClickListener(View.OnClickListener listener) {
        // Only stored; nothing in this class attaches it to a view.
        clickListener = listener;
    }
}

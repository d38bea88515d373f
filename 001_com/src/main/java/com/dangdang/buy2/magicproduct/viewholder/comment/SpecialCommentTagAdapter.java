/*
 * Produces the tag views for the review label flow layout in its special style. Each getView call
 * inflates a new product_comment_tag_item view, fills it with CommentLabelVH.getLabelText, and
 * compares the label name with floorModel.getSelectLabelName(). A match gets the selected
 * background and red text, anything else the comment_tag_special_n background and dark text. Only
 * that unselected background differs from CommentTagAdapter.
 */
package com.dangdang.buy2.magicproduct.viewholder.comment;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.dangdang.business.product.R;
import com.dangdang.buy2.magicproduct.model.CommentLabelFloorModel;
import com.dangdang.buy2.widget.TagFlowAdapter;
import com.dangdang.buy2.widget.CommentFlowLayout;
import com.dangdang.model.ProductCommentLabel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

/**
 * review标签流式布局adapter(特殊样式)
 *
 */
public final class SpecialCommentTagAdapter extends TagFlowAdapter {
    final CommentLabelVH labelVh;
    final CommentLabelFloorModel floorModel;

    SpecialCommentTagAdapter(CommentLabelVH labelVh, List datas, CommentLabelFloorModel floorModel) {
        super(datas);
        this.labelVh = labelVh;
        this.floorModel = floorModel;
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final View getView(CommentFlowLayout parent, int position, Object o) {
        ProductCommentLabel model = (ProductCommentLabel) o;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(position), model},
                this, changeQuickRedirect, false, 19488, new Class[]{
                        CommentFlowLayout.class, Integer.TYPE, ProductCommentLabel.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // Inflated without a parent, so the flow layout attaches and measures the view; nothing is
        // reused between calls.
        final View tagLabel = View.inflate(labelVh.context, R.layout.product_comment_tag_item, null);
        TextView tagLabelText = (TextView) tagLabel.findViewById(R.id.tv_comment_tag_item);
        tagLabelText.setText(labelVh.getLabelText(model));
        // Requires a non-null label name; the match is exact and case-sensitive, so with no
        // selection no tag is highlighted.
        if (model.name.equals(floorModel.getSelectLabelName())) { // 选中状态
            tagLabelText.setBackgroundResource(R.drawable.comment_tag_s);
            tagLabelText.setTextColor(Color.parseColor("#FF463C"));
        } else {
            tagLabelText.setBackgroundResource(R.drawable.comment_tag_special_n);
            tagLabelText.setTextColor(Color.parseColor("#222222"));
        }
        return tagLabel;
    }
}

/*
 * Builds one tag chip per ProductCommentLabel for the CommentFlowLayout in a CommentTaglVH. Each
 * getView call inflates a new product_comment_tag_item layout, writes the label's name with its
 * count, and styles the chip as selected when its position equals the view holder's
 * selectPosition. TagItemClickListener changes that position and asks the adapter to redraw, which
 * is how the highlight moves.
 */
package com.dangdang.buy2.magicproduct.viewholder.comment;

import android.view.View;
import android.widget.TextView;

import com.dangdang.business.product.R;
import com.dangdang.buy2.widget.TagFlowAdapter;
import com.dangdang.buy2.widget.CommentFlowLayout;
import com.dangdang.model.ProductCommentLabel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public final class TagItemAdapter extends TagFlowAdapter {
    public static ChangeQuickRedirect patchRedirect;
    final CommentTaglVH viewHolder;

    /**
     * The list goes to TagFlowAdapter as is; getView casts each item to ProductCommentLabel, so it
     * must hold only that type.
     */
    TagItemAdapter(CommentTaglVH commentTaglVH, List list) {
        super(list);
        this.viewHolder = commentTaglVH;
    }

    @Override
    public final View getView(CommentFlowLayout parent, int position, Object o) {
        String tagItem;
        // o is cast while building the argument array, so a non-label item throws
        // ClassCastException here even when the redirect would handle the call.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{parent, Integer.valueOf(position), (ProductCommentLabel) o}, this, patchRedirect, false, 19526, new Class[]{CommentFlowLayout.class, Integer.TYPE, ProductCommentLabel.class}, View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        ProductCommentLabel tag = (ProductCommentLabel) o;
        // Inflated with a null parent, so every call returns a newly created view.
        View itemView = View.inflate(this.viewHolder.context14, R.layout.product_comment_tag_item, null);
        TextView itemTag = (TextView) itemView.findViewById(R.id.tv_comment_tag_item);
        // The label named 最新 is shown by name alone, with no count.
        if ("最新".equals(tag.name)) {
            tagItem = tag.name;
        } else {
            StringBuilder sb = new StringBuilder();
            // Counts of 10000 and up are divided by 10000, formatted by formatScore and given the
            // 万 suffix: num 25000 becomes formatScore(2.5) then 万, while num 9999 gives
            // name(9999).
            if (tag.num >= 10000) {
                sb = sb.append(this.viewHolder.formatScore(((double) tag.num) / 10000.0d)).append("万");
            } else {
                sb.append(tag.num);
            }
            tagItem = tag.name + "(" + sb.toString() + ")";
        }
        itemTag.setText(tagItem);
        // Only the chip at selectPosition gets the selected background and white text; every other
        // chip is explicitly given the unselected style.
        if (position == this.viewHolder.selectPosition) {
            itemTag.setBackgroundResource(R.drawable.magic_product_comment_tag_bg_selected);
            itemTag.setTextColor(this.viewHolder.context14.getResources().getColor(R.color.white));
        } else {
            itemTag.setBackgroundResource(R.drawable.magic_product_comment_more);
            itemTag.setTextColor(this.viewHolder.context14.getResources().getColor(R.color.magic_product_text_black));
        }
        return itemView;
    }
}

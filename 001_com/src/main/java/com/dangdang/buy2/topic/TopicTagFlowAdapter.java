/*
 * Builds each tag view for TopicTagsActivity's flow layout from the activity's tagItems list. Tags
 * sit two to a row: even positions take the width stored in the activity's itemCount, and odd
 * positions take the rest of the flow layout's measured width. Each label shows the product name
 * with a rounded count, the selected tag is highlighted, and a TopicTagClickListener is attached.
 * itemCount must already be set when views are built.
 */
package com.dangdang.buy2.topic;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.widget.CommentFlowLayout;
import com.dangdang.buy2.widget.TagFlowAdapter;
import com.dangdang.model.TopicTagData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public final class TopicTagFlowAdapter extends TagFlowAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    final TopicTagsActivity activity;

    TopicTagFlowAdapter(TopicTagsActivity activity, List list) {
        super(list);
        this.activity = activity;
    }

    @Override
    public final View getView(CommentFlowLayout parent, int position, Object t) {
        String productName;
        // When a patch handles the call, its returned view is used as is.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{parent, Integer.valueOf(position), (TopicTagData.TagItem) t}, this, changeQuickRedirect, false, 20320,
                new Class[]{CommentFlowLayout.class, Integer.TYPE, TopicTagData.TagItem.class}, View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        // The item is read from activity.tagItems by position rather than from t, so the adapter's
        // list and tagItems must hold the same entries in the same order.
        TopicTagData.TagItem tagItem = this.activity.tagItems.get(position);
        View tagView = View.inflate(this.activity, R.layout.item_topic_tag_layout, null);
        TextView tv = (TextView) tagView.findViewById(R.id.tag);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) tv.getLayoutParams();
        // The label fills the full column width that the activity computed.
        layoutParams.width = this.activity.itemCount;
        ViewGroup.MarginLayoutParams lp;
        // Example: with a 700 px flow layout and itemCount 336, even tags are 336 px wide and odd
        // tags are 364 px, so each pair fills a row.
        if (position % 2 == 0) {
            lp = new ViewGroup.MarginLayoutParams(this.activity.itemCount, this.activity.getResources().getDimensionPixelSize(R.dimen.dd_dimen_72px));
            lp.topMargin = this.activity.getResources().getDimensionPixelSize(R.dimen.dd_dimen_20px);
            tagView.setLayoutParams(lp);
        } else {
            lp = new ViewGroup.MarginLayoutParams(this.activity.productFlowLayout.getMeasuredWidth() - this.activity.itemCount, this.activity.getResources().getDimensionPixelSize(R.dimen.dd_dimen_72px));
            lp.topMargin = this.activity.getResources().getDimensionPixelSize(R.dimen.dd_dimen_20px);
            tagView.setLayoutParams(lp);
        }
        tv.setLayoutParams(layoutParams);
        // The tag at position 0 shows only its name, with no count.
        if (position == 0) {
            productName = tagItem.getProduct_name();
        } else if (tagItem.getNum() > 100000) {
            productName = tagItem.getProduct_name() + " (10万+)";
        } else if (tagItem.getNum() > 10000) {
            productName = tagItem.getProduct_name() + " (1万+)";
        } else if (tagItem.getNum() > 999) {
            productName = tagItem.getProduct_name() + " (999+)";
        } else {
            productName = tagItem.getProduct_name() + " (" + tagItem.getNum() + ")";
        }
        tv.setText(productName);
        // tagId is compared with the position, so selection is matched by index in the flow.
        if (this.activity.tagId == position) {
            tv.setBackgroundResource(R.drawable.topic_tag_item_selected);
            tv.setTextColor(Color.parseColor("#FFFFFFFF"));
        } else {
            tv.setBackgroundResource(R.drawable.topic_tag_item_normal);
            tv.setTextColor(Color.parseColor("#FF686868"));
        }
        // Each view gets a new listener bound to its own position and item.
        tv.setOnClickListener(new TopicTagClickListener(this, position, tagItem));
        return tagView;
    }
}

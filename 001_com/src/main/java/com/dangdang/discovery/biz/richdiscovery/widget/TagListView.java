/*
 * Horizontal row built once, in the constructor, from a list of HeadInfo tags. Each non-null tag
 * becomes an inflated item whose text is its headIcon parsed as HTML, with a TagClickListener that
 * reports that tag to the RichItemListener. The list and listener are stored before addTags runs,
 * since addTags needs both. addTags is private and called only from the constructor, so later
 * changes to the list never rebuild the row.
 */
package com.dangdang.discovery.biz.richdiscovery.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.core.utils.AppSwitches;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.discovery.DiscoveryResources;
import com.dangdang.discovery.biz.richdiscovery.card.HeadInfo;
import com.dangdang.discovery.biz.richdiscovery.view.RichItemListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class TagListView
        extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    RichItemListener listener;
    private Context context;
    private List<HeadInfo> tags;

    public TagListView(Context context, List<HeadInfo> tags, RichItemListener listener) {
        super(context);
        this.context = context;
        this.tags = tags;
        this.listener = listener;
        setOrientation(HORIZONTAL);
        addTags();
    }

    // One clickable item per tag; items after the first get a left margin, the last one a right padding
    private void addTags() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28452, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (!ListUtils.isEmpty(this.tags)) {
            LinearLayout.LayoutParams  params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // One LayoutParams instance with a 20dp left margin is shared by every item after
            // index 0. Item 0 is inflated with no parent, so it gets the row's default
            // wrap-content params.
            params.leftMargin = CommonUtils.dpToPx(context, 20);
            for (int i = 0; i < this.tags.size(); i++) {
                HeadInfo tag = this.tags.get(i);
                // Null entries are skipped but still count in i. With tags [null, A, B], A sits at
                // i=1 and gets the 20dp left margin. With [A, B, null], no item gets the 12dp
                // right padding, because i == size-1 only for the skipped null.
                if (tag != null) {
                    View itemView = LayoutInflater.from(context).inflate(DiscoveryResources.LayoutRes2.tagItem, null);
                    EasyTextView textView = (EasyTextView) itemView.findViewById(DiscoveryResources.IdRes2.tagText);
                    textView.setText(Html.fromHtml(tag.headIcon));
                    if (AppSwitches.isHotPromotionAtmosphere()) {
                        textView.setTextColor(-1);
                    } else {
                        textView.setTextColor(Color.parseColor("#141414"));
                    }
                    if (i != 0) {
                        itemView.setLayoutParams(params);
                    }
                    if (i == this.tags.size() - 1) {
                        itemView.setPadding(0, 0, CommonUtils.dpToPx(context, 12), 0);
                    }
                    addView(itemView);
                    itemView.setOnClickListener(new TagClickListener(this, tag, itemView));
                }
            }
        }
    }
}

/*
 * Supplies one view per guide-text string for a SingleNewsAdapter host, reusing the view passed in
 * when there is one. The inflated layout's TextView is cached in a holder stored as the view's
 * tag, so a reused view only needs its text reset. The strings come from the inherited items list,
 * indexed by position.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.widget.singlenewsview.SingleNewsAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 单一新闻视图适配器
 */
public final class VerifiedGuideTextAdapter extends SingleNewsAdapter<String> {
    public static ChangeQuickRedirect changeRedirect;
    /**
     * Used only to obtain a LayoutInflater for new views.
     */
    private Context context;

    public VerifiedGuideTextAdapter(Context context) {
        this.context = context;
    }

    @Override
    public final View getView(int position,
                        View view) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(position), view}, this, changeRedirect, false, 1103, new Class[]{Integer.TYPE, View.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        GuideTextViewHolder holder;
        // A null view means there is nothing to reuse. A non-null view must have been built by
        // this method, because its tag is cast to GuideTextViewHolder.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_verified_guide_text, null);
            holder = new GuideTextViewHolder();
            holder.guideText = (TextView) view.findViewById(R.id.guide_text_tv);
            view.setTag(holder);
        } else {
            holder = (GuideTextViewHolder) view.getTag();
        }
        // position must be a valid index into items.
        holder.guideText.setText(items.get(position));
        return view;
    }

    final class GuideTextViewHolder {
        TextView guideText;
    }
}

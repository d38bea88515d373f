/*
 * Adapter for a single-news widget that shows one guide string per item. Each item view is
 * inflated from a layout with one TextView, and a holder kept in the view's tag lets a recycled
 * view skip the lookup.
 */
package com.dangdang.setting.guide;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dangdang.buy2.widget.singlenewsview.SingleNewsAdapter;
import com.dangdang.setting.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class GuideTextAdapter extends SingleNewsAdapter<String> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;

    public GuideTextAdapter(Context context) {
        this.context = context;
    }

    /**
     * A new view is inflated with no parent and tagged with a holder; a recycled view takes the
     * holder from its tag, so findViewById runs once per view, not once per item.
     */
    @Override
    public final View getView(final int i, View view) {
        GuideTextHolder guideTextHolder;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(i), view}, this, changeQuickRedirect, false, 38146, new Class[]{Integer.TYPE, View.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        if (view == null) {
            view = LayoutInflater.from(this.context).inflate(R.layout.item_verified_guide_text, null);
            guideTextHolder = new GuideTextHolder();
            guideTextHolder.text = (TextView) view.findViewById(R.id.guide_text_tv);
            view.setTag(guideTextHolder);
        } else {
            guideTextHolder = (GuideTextHolder) view.getTag();
        }
        // Position i must be within items.
        guideTextHolder.text.setText(this.items.get(i));
        return view;
    }

    /**
     * Caches the item's TextView between uses of the same view.
     */
    final class GuideTextHolder {
        TextView text;

        GuideTextHolder() {
        }
    }
}

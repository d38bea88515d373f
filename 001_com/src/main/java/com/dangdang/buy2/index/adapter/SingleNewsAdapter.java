/*
 * Builds the rows of a single-line notice view from the String items held by the widget's base
 * SingleNewsAdapter. Each row inflates mix_new_cust_broadcast_item once, caches its title TextView
 * in a ViewHolder stored as the view's tag, and reuses it when a recycled view is passed back.
 * Before display, each notice has its full-width currency sign swapped for the regular one.
 */
package com.dangdang.buy2.index.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class SingleNewsAdapter extends com.dangdang.buy2.widget.singlenewsview.SingleNewsAdapter<String> {
    public static ChangeQuickRedirect redirect;
    private Context context;

    public SingleNewsAdapter(Context context) {
        // Used only to get a LayoutInflater for new rows.
        this.context = context;
    }

    @Override
    public final View getView(int position, View contentView) {
        // A supported PatchProxy result supplies the view directly, skipping inflation and
        // binding.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position, contentView}, this, redirect, false, 16005, new Class[]{Integer.TYPE, View.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        ViewHolder holder;
        // A null contentView means there is no recycled row, so one is inflated and its holder
        // attached by tag. Any recycled view must carry a ViewHolder tag, or the cast below fails.
        if (contentView == null) {
            contentView = LayoutInflater.from(context).inflate(R.layout.mix_new_cust_broadcast_item, null);
            holder = new ViewHolder();
            holder.titleText = (TextView) contentView.findViewById(R.id.title_tv);
            contentView.setTag(holder);
        } else {
            holder = (ViewHolder) contentView.getTag();
        }
        // position indexes the base class's items list and must be within its bounds.
        String notice = items.get(position);
        // The replacement runs only on non-empty text. For example, "满100减20￥" becomes "满100减20¥".
        // An empty notice is set as is.
        if (!StringUtils.isEmpty(notice)) {
            notice = notice.replaceAll("￥", "¥");
        }
        holder.titleText.setText(notice);
        return contentView;
    }

    /**
     * Caches the title view so recycled rows skip findViewById.
     */
    static final class ViewHolder {
        TextView titleText;

        ViewHolder() {
        }
    }
}

/*
 * Builds the rows of a logistics list from the AgileCardInfo entries in the inherited items list.
 * Each row shows the entry's value as its title and its label as the time text, and loads its name
 * as the product image URL. Clicking a row passes its position to LogisticsItemClickListener,
 * which also reads the context and module item kept here.
 */
package com.dangdang.buy2.agilemydang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.agilemydang.model.AgileCardInfo;
import com.dangdang.buy2.agilemydang.model.AgileModuleItem;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.singlenewsview.SingleNewsAdapter;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 物流信息adapter
 */
public final class LogisticsAdapter extends SingleNewsAdapter<AgileCardInfo> {

    public static ChangeQuickRedirect patchRedirect;

    AgileModuleItem model;
    Context context;

    public LogisticsAdapter(AgileModuleItem model,
                            Context context) {
        this.context = context;
        this.model = model;
    }

    @Override
    public final View getView(int position, View convertView) {

        // When a Robust patch supports this method, the patch returns the row instead.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{position, convertView}, this, patchRedirect, false, 6127, new Class[]{Integer.TYPE, View.class}, View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        } else {
            // For a position at or past the end of items, nothing is bound and convertView is
            // returned as passed, which may be null.
            if (position < this.items.size()) {
                LogisticsViewHolder holder;
                // A new row is inflated and its three child views are looked up once, then cached
                // in the view's tag. A recycled row gets them back from that tag.
                if (convertView == null) {
                    convertView = LayoutInflater.from(this.context).inflate(R.layout.agile_mydd_logist_item, null);
                    holder = new LogisticsViewHolder();
                    holder.titleView = (TextView) convertView.findViewById(R.id.tv_agile_logist);
                    holder.productImage = (ImageView) convertView.findViewById(R.id.iv_logistic_product);
                    holder.timeView = (EasyTextView) convertView.findViewById(R.id.etv_time);
                    convertView.setTag(holder);
                } else {
                    holder = (LogisticsViewHolder) convertView.getTag();
                }

                // Set the Title
                holder.titleView.setText(this.items.get(position).value);
                holder.timeView.setText(this.items.get(position).label);

                ImageLoader.getInstance().load(this.context, this.items.get(position).name, holder.productImage);

                // A fresh listener is set on each bind, so a recycled row reports its new position
                // rather than the one it was first built for.
                convertView.setOnClickListener(new LogisticsItemClickListener(this, position));
            }

            return convertView;
        }
    }

    /**
     * Data holder for logistic infomation
     */
    private static final class LogisticsViewHolder {
        TextView titleView;
        EasyTextView timeView;
        ImageView productImage;

        /**
         * 构造
         */
        private LogisticsViewHolder() {
            this.titleView = null;
            this.timeView = null;
            this.productImage = null;
        }
    }
}

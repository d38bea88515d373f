/*
 * Binds book-set product entries into cards. Each row shows the entry's image, title, price and an
 * optional tag strip, and sets the title's bottom margin from the entry's lineBreak flag. It also
 * attaches a click listener that holds the entry, and sends a 6403 trace to the context when the
 * context implements TraceListener. Items come from NormalAdapter's getItem, and the two margin
 * sizes are fixed once in the constructor from the context's density.
 */
package com.dangdang.buy2.legend.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.adapter.NormalAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.legend.bean.ProductEntry;
import com.dangdang.buy2.widget.taglayout.TagLayout;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.utils.DensityUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.utils.PriceFormatter;
import com.dangdang.buy2.legend.contract.TraceListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class LegendBookSetProductAdapter extends NormalAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Used for inflation, image loading and dp conversion, and as the optional TraceListener.
     */
    final Context context;
    private final int normalMargin;
    private final int specialMargin;

    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder vh = (ViewHolder) holder;
        if (!PatchProxy.proxy(new Object[]{vh, new Integer(position)}, this, changeQuickRedirect, false, 16700, new Class[]{ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            ProductEntry productEntry = (ProductEntry) getItem(position);
            // The tag style is reapplied on every bind because holders are recycled. Text, stroke
            // and selected text all use the same hex color.
            vh.tagLayout.setTextSize(DensityUtils.dp2px(this.context, 8.0f)).setCornerStyle().setTextColor(Color.parseColor("#ff463c")).setStrokeColor(Color.parseColor("#ff463c")).setSelectedTextColor(Color.parseColor("#ff463c"));
            ConstraintLayout.LayoutParams param = (ConstraintLayout.LayoutParams) vh.titleView.getLayoutParams();
            // Entries flagged lineBreak get the 30dp margin and others get 48dp. The params object
            // is set back so the layout picks up the change.
            param.bottomMargin = productEntry.lineBreak ? this.specialMargin : this.normalMargin;
            vh.titleView.setLayoutParams(param);
            ImageLoader.getInstance().load(this.context, productEntry.imageUrl, vh.productImage);
            vh.titleView.setText(productEntry.title);
            // A null or empty tag list hides the strip, and a non-empty one shows it again. This
            // way a recycled holder does not keep the previous item's visibility.
            if (ListUtils.isEmpty(productEntry.productTags)) {
                ViewUtils.hide(vh.tagLayout);
            } else {
                vh.tagLayout.setTags(productEntry.productTags);
                ViewUtils.show(vh.tagLayout);
            }
            vh.priceView.setText(PriceFormatter.formatYenWithScale(productEntry.priceValue, 0.77f));
            vh.itemView.setOnClickListener(new BookSetClickListener(this, productEntry));
            // The trace data is one string: the floor label, '#', then product_trace=... It is
            // sent on every bind, so a row scrolled back into view is traced again.
            if (this.context instanceof TraceListener) {
                ((TraceListener) this.context).onTrace(6403, "floor=套装书子品#product_trace=" + productEntry.productTrace);
            }
        }
    }

    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 16699, new Class[]{ViewGroup.class, Integer.TYPE}, ViewHolder.class);
        if (proxyResult.isSupported) {
            return (ViewHolder) proxyResult.result;
        }
        View itemView = LayoutInflater.from(this.context).inflate(R.layout.legend_book_set_product_item, parent, false);
        return new ViewHolder(itemView);
    }

    public LegendBookSetProductAdapter(Context context) {
        this.context = context;
        // Both sizes are converted once here; onBindViewHolder picks between them per entry.
        this.normalMargin = DensityUtils.dp2px(context, 48.0f);
        this.specialMargin = DensityUtils.dp2px(context, 30.0f);
    }

    /**
     * Holds the four views found once in legend_book_set_product_item, so binding does no repeated
     * lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView productImage;
        TextView priceView;
        TextView titleView;
        TagLayout tagLayout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.productImage = (ImageView) itemView.findViewById(R.id.product_image_iv);
            this.titleView = (TextView) itemView.findViewById(R.id.product_title_tv);
            this.tagLayout = (TagLayout) itemView.findViewById(R.id.product_tag_layout);
            this.priceView = (TextView) itemView.findViewById(R.id.product_price_tv);
        }
    }
}

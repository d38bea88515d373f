/*
 * Shows a list of GuanInfo products in a RecyclerView, one item_guan_gallery_c_product view per
 * entry. onCreateViewHolder builds a GalleryProductViewHolder, which caches its six child views
 * and attaches a click listener made from the holder and this adapter. onBindViewHolder passes the
 * adapter's stored context and the item at that position to bind. bind records the item in the
 * holder's info field and then fills the image, label, name, price, tags and e-book price. Before
 * running its own body, each of these three methods asks PatchProxy.proxy, and returns the proxy's
 * result instead whenever that result reports isSupported.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.model.GuanInfo;
import com.dangdang.buy2.widget.taglayout.TagLayout;
import com.dangdang.utils.StringUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.image.RequestBuilder;
import com.dangdang.utils.PriceFormatter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class GuanGalleryProductAdapter extends RecyclerArrayAdapter<GuanInfo, RecyclerView.ViewHolder> {
    /**
     * Static hook passed to PatchProxy.proxy by every method below. When the proxy reports
     * isSupported, the method returns the proxy's result and skips its own body.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Kept from construction and handed to every bind call, so strings and images load against
     * this context. Inflation uses parent.getContext() instead.
     */
    private Context context;

    public GuanGalleryProductAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // If the proxy reports isSupported, its result is cast and returned as the holder, and no
        // layout is inflated.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, patchRedirect, false, 516, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
        if (patchProxyResult.isSupported) {
            return (RecyclerView.ViewHolder) patchProxyResult.result;
        }
        // attachToRoot is false because RecyclerView adds the view itself. The parent is still
        // passed so the layout params resolve against it.
        return new GalleryProductViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_guan_gallery_c_product, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast below holds because onCreateViewHolder only ever creates
        // GalleryProductViewHolder instances.
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, patchRedirect, false, 517, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        ((GalleryProductViewHolder) holder).bind(context, getItem(position));
    }

    class GalleryProductViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect patchRedirect;
        GuanInfo info;
        private ImageView labelImage;
        private ImageView productImage;
        private TextView productName;
        private TextView productPrice;
        private TagLayout tagLayout;
        private TextView eBookPrice;

        /**
         * Transparent placeholder and fallback, used only for the label image, so nothing shows
         * while a label loads or when it fails.
         */
        private RequestBuilder imageOptions = new RequestBuilder()
                .setFallback(R.drawable.transparent)
                .setPlaceholderRes(R.drawable.transparent);

        public GalleryProductViewHolder(View itemView) {
            super(itemView);
            productImage = itemView.findViewById(R.id.product_img_iv);
            productName = itemView.findViewById(R.id.product_name_tv);
            productPrice = itemView.findViewById(R.id.product_price_tv);
            eBookPrice = itemView.findViewById(R.id.e_book_price_tv);
            tagLayout = itemView.findViewById(R.id.tag_layout);
            labelImage = itemView.findViewById(R.id.index_view_label_iv);
            // Built once per holder from the holder and the enclosing adapter, so the same
            // listener stays attached across every rebind.
            itemView.setOnClickListener(new GuanGalleryProductClickListener(this, GuanGalleryProductAdapter.this));
        }

        public final void bind(Context context, GuanInfo item) {
            if (PatchProxy.proxy(new Object[]{context, item}, this, patchRedirect, false, 518, new Class[]{Context.class, GuanInfo.class}, Void.TYPE).isSupported) {
                return;
            }
            // info is assigned before the null check, so binding a null item also clears the
            // stored item.
            info = item;
            if (info == null) {
                return;
            }
            ImageLoader.getInstance().load(context, info.imgUrl, productImage);

            // The label is shown only when imgLabel is non-empty. Otherwise it is GONE and takes
            // no space.
            if (!StringUtils.isEmpty(info.imgLabel)) {
                ImageLoader.getInstance().loadWithOptionsAndListener(context,
                        info.imgLabel, labelImage, imageOptions, null);
                labelImage.setVisibility(View.VISIBLE);
            } else {
                labelImage.setVisibility(View.GONE);
            }

            // The empty case clears the text explicitly because a recycled holder still carries
            // the previous row's text.
            if (StringUtils.isEmpty(info.productName)) {
                productName.setText("");
            } else {
                productName.setText(info.productName);
            }

            if (StringUtils.isEmpty(info.productPrice)) {
                productPrice.setText("");
            } else {
                // The raw price string goes through PriceFormatter before it is displayed.
                productPrice.setText(PriceFormatter.formatPrice(info.productPrice));
            }

            // Tags need a list that is both non-null and non-empty; otherwise the layout is GONE.
            if (info.tags != null && !info.tags.isEmpty()) {
                tagLayout.setTags(info.tags);
                tagLayout.setVisibility(View.VISIBLE);
            } else {
                tagLayout.setVisibility(View.GONE);
            }

            // With no e-book price the view is INVISIBLE, so it keeps its space in the row.
            if (StringUtils.isEmpty(info.eBookPrice)) {
                eBookPrice.setText("");
                eBookPrice.setVisibility(View.INVISIBLE);
            } else {
                try {
                    // The value is parsed only to test for zero. "0" or "0.00" gives the free
                    // text, while e.g. "12.5" is shown through money_symbol_s using the original
                    // string, not the parsed float.
                    float price = Float.parseFloat(info.eBookPrice);
                    if (price == 0) {
                        eBookPrice.setText("电子书版 " + context.getString(R.string.product_buy_ebook_free));
                    } else {
                        eBookPrice.setText("电子书版 "
                                + context.getString(R.string.money_symbol_s, info.eBookPrice));
                    }
                } catch (Exception e) {
                    // A non-numeric string such as "abc" lands here. The text is emptied, but the
                    // view below is still made VISIBLE.
                    e.printStackTrace();
                    eBookPrice.setText("");
                }
                eBookPrice.setVisibility(View.VISIBLE);
            }
        }
    }
}

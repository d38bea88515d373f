/*
 * Binds a list of products, each row showing an image, a price prefixed with "¥ " and an
 * add-to-cart button. setRichVideoProductModels supplies the list together with the page type and
 * article id, and setOnClickListener supplies one listener shared by every item view and every
 * add-cart button. onBindViewHolder reads these fields as they stand, so both setters should run
 * before binding. The tags on each view carry the product id and page context that the shared
 * listener needs.
 */
package com.dangdang.discovery.biz.richdiscovery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.util.ViewUtils;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.model.richdetail.RichVideoProductModel;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class RichVideoProductAdpater extends RecyclerView.Adapter<RichVideoProductAdpater.Viewholder> {
    private Context context;
    private List<RichVideoProductModel> richVideoProductModels;
    private LayoutInflater inflater;
    public static ChangeQuickRedirect changeQuickRedirect;
    private View.OnClickListener onClickListener;
    private String articleId;
    private String pageType;

    /**
     * Rows come from setRichVideoProductModels; until it is called, getItemCount reports zero.
     */
    public RichVideoProductAdpater(Context context, List<RichVideoProductModel> richVideoProductModels) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public RichVideoProductAdpater.Viewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, viewType}, this, changeQuickRedirect, false, 31782, new Class[]{ViewGroup.class, Integer.TYPE}, RichVideoProductAdpater.Viewholder.class);
        if (result.isSupported) {
            return (RichVideoProductAdpater.Viewholder) result.result;
        }
        return new Viewholder(LayoutInflater.from(parent.getContext()).inflate(R.layout.rich_detail_video_product_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RichVideoProductAdpater.Viewholder holder, final int position) {
        if (PatchProxy.proxy(new Object[]{holder, position}, this, changeQuickRedirect, false, 31783, new Class[]{RichVideoProductAdpater.Viewholder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
            final RichVideoProductModel richVideoProductModel = richVideoProductModels.get(position);
            ImageLoader.getInstance().load(context, richVideoProductModel.videoProductImageUrl, holder.ivDetailVideoProduct);
            holder.tvDetailVideoProductPrice.setText("¥ " + richVideoProductModel.videoProductPrice);
        //外层与点击位置区分
        holder.itemView.setTag(Integer.MIN_VALUE, "product://pid=" + richVideoProductModel.videoProductId);
        // The item view and the add-cart button get the same listener but different plain tags, 22
        // and 23, so the listener can tell which of the two was clicked.
        holder.itemView.setTag(22);
        holder.itemView.setTag(Integer.MAX_VALUE, "pageType=" + pageType + "#articleId=" + articleId + "#productId=" + richVideoProductModel.videoProductId);
        holder.itemView.setOnClickListener(onClickListener);
        // The button's MIN_VALUE tag is the bare product id with ".1" appended, for example
        // "345.1". Its MAX_VALUE tag repeats the item's context string.
        holder.etvDetailVideoProductAddCart.setTag(Integer.MIN_VALUE, richVideoProductModel.videoProductId + ".1");
        holder.etvDetailVideoProductAddCart.setTag(Integer.MAX_VALUE, "pageType=" + pageType + "#articleId=" + articleId + "#productId=" + richVideoProductModel.videoProductId);
        holder.etvDetailVideoProductAddCart.setTag(23);
        holder.etvDetailVideoProductAddCart.setOnClickListener(onClickListener);
        // Every item gets 14dp on its left, and only the last item also gets 14dp on its right.
        // With three products, that gives 14dp before each item and 14dp after the third. The else
        // branch resets the right padding because a recycled view may still carry the last item's
        // padding.
        if (position == richVideoProductModels.size() - 1) {
            holder.itemView.setPadding(ViewUtils.dpToPx(context, 14.0F), 0, ViewUtils.dpToPx(context, 14.0F), 0);
        } else {
            holder.itemView.setPadding(ViewUtils.dpToPx(context, 14.0F), 0, 0, 0);
        }
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31784, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        return richVideoProductModels != null ? richVideoProductModels.size() : 0;
    }

    public class Viewholder extends RecyclerView.ViewHolder {
        public ImageView ivDetailVideoProduct;
        public TextView tvDetailVideoProductPrice;
        public EasyTextView etvDetailVideoProductAddCart;

        public Viewholder(View itemView) {
            super(itemView);
            if (itemView == null) {
                itemView = inflater.inflate(R.layout.rich_detail_video_product_item, null);
            }
            ivDetailVideoProduct = (ImageView) itemView.findViewById(R.id.iv_detail_video_product);
            tvDetailVideoProductPrice = (TextView) itemView.findViewById(R.id.tv_detail_video_product_price);
            etvDetailVideoProductAddCart = (EasyTextView) itemView.findViewById(R.id.etv_detail_video_product_add_cart);
        }
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Stores the list and the two context strings without notifying the RecyclerView, so the
     * caller must trigger a refresh before rows already on screen pick them up.
     */
    public void setRichVideoProductModels(List<RichVideoProductModel> richVideoProductModels, String pageType, String articleId) {
        this.richVideoProductModels = richVideoProductModels;
        this.pageType = pageType;
        this.articleId = articleId;
    }
}

/*
 * Shows one recommended product card with its image, name, price and tags, sized so that three
 * cards fit across the screen. It does not extend BaseProductVH. Instead, bindItem takes a typed
 * item and its position, because the position decides the card's left margin. The item's tag beans
 * are converted into ProductTag objects for the tag layout. A click listener built from this
 * holder and the item is attached to the card root.
 */
package com.dangdang.business.product.viewholder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.product.R;
import com.dangdang.business.product.model.ProductDetailBean;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.taglayout.TagLayout;
import com.dangdang.utils.DensityUtils;
import com.dangdang.helper.DDApplication;
import com.dangdang.image.ImageLoader;
import com.dangdang.image.transform.HighQualityOptions;
import com.dangdang.model.ProductTag;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐商品条目ViewHolder
 */
public class ProductRecommendVerticalVH extends RecyclerView.ViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    ImageView image;

    private ImageView badgeIcon;

    private FrameLayout colorInfoLayout;
    private TextView colorInfoText;

    private TextView nameView;
    private TagLayout tagLayout;

    private EasyTextView priceView;

    /**
     * Card root; its width and left margin are set on every bind.
     */
    LinearLayout rootLayout;

    public ProductRecommendVerticalVH(@NonNull View itemView) {
        super(itemView);
        image=itemView.findViewById(R.id.iv_item_product_img_product);
        badgeIcon=itemView.findViewById(R.id.iv_bang_icon_product);
        colorInfoLayout=itemView.findViewById(R.id.fl_color_info_product);
        colorInfoText=itemView.findViewById(R.id.tv_color_info_product);
        nameView=itemView.findViewById(R.id.tv_item_product_name_product);
        tagLayout=itemView.findViewById(R.id.tag_container_product);
        priceView=itemView.findViewById(R.id.tv_item_product_price_product);

        rootLayout=itemView.findViewById(R.id.ll_root_recommand_product);
    }

    public final void bindItem(ProductDetailBean.DetailBean.ItemsBean itemsBean, int position) {
        if (PatchProxy.proxy(new Object[]{itemsBean, position}, this, changeQuickRedirect, false, 2183, new Class[]{ProductDetailBean.DetailBean.ItemsBean.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // Screen width comes from the application's resources on each bind, not from the view.
        int screenWidth= DDApplication.getInstance().getResources().getDisplayMetrics().widthPixels;
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)rootLayout.getLayoutParams();
        // Example: on a 1080px screen at density 3, 50dp is 150px, so each card is (1080 - 150) /
        // 3 = 310px. Integer division drops any remainder.
        params.width=(screenWidth- DensityUtils.dpToPx(25+25))/3;
        // Only the first card has no left margin; every later card sits 10dp after the one before
        // it.
        if (position==0){
            params.leftMargin=DensityUtils.dpToPx(0);
        }else {
            params.leftMargin=DensityUtils.dpToPx(10);
        }
        rootLayout.setLayoutParams(params);


        ImageLoader.getInstance().loadWithOptionsAndListener(image.getContext(), itemsBean.image_url, image, HighQualityOptions.getArgbOptions(),new RecommendImageLoadCallback(this));

        nameView.setText(itemsBean.product_name);

        // The price text is rebuilt on every bind in a fixed order: reset, prepare, style, then
        // the price itself.
        priceView.reset();
        priceView.prepare();
        priceView.setTextStyle(1);
        priceView.appendPrice(itemsBean.price);

        // product_tags must not be null, since the conversion reads its size.
        List<ProductTag> tags = convertProductTags(itemsBean.product_tags);

        tagLayout.setTextSize(DensityUtils.dpToPx(9));
        tagLayout.setItemMargin(DensityUtils.dpToPx(1));
        tagLayout.setItemMargin(DensityUtils.dpToPx(1));
        tagLayout.setTags(tags);

        rootLayout.setOnClickListener(new RecommendItemClickListener(this,itemsBean));
    }

    /**
     * Copies only name and type from each tag bean into a new ProductTag, keeping the order. An
     * empty input gives an empty list.
     */
    private List<ProductTag> convertProductTags(List<ProductDetailBean.DetailBean.ItemsBean.ProductTagsBeanX> product_tags) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{product_tags}, this, changeQuickRedirect, false, 2184, new Class[]{List.class}, List.class);
        // When a Robust patch handles the call, its result is returned instead of the conversion.
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        List<ProductTag> tagList = new ArrayList<>();
        for (int i = 0; i < product_tags.size(); i++) {
            ProductDetailBean.DetailBean.ItemsBean.ProductTagsBeanX productTag = product_tags.get(i);
            ProductTag tag = new ProductTag();
            tag.name = productTag.name;
            tag.type = productTag.type;
            tagList.add(tag);
        }
        return tagList;

    }
}

/*
 * Binds a ranked list of shops in which each shop row shows a rank badge, logo, name, a follow
 * toggle and up to three product previews. Rows of view type 1 only wire the footer image to an
 * open listener. Row layouts come from the MallBangShopLayoutProvider built in
 * offerMultiItemViewType. Every click handler is a separate listener object built with this
 * adapter plus the data it needs: the shop, the row position, or the product and its slot index.
 * label, listener and subtitle are stored by their setters and are not read in onBind.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.listener.ShopMallListener;
import com.dangdang.utils.StringUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.BaseProductInfo;
import com.dangdang.model.ShopMallData;
import com.dangdang.utils.PriceFormatter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class MallBangShopListAdapter extends SuperAdapter<ShopMallData> {
    public static ChangeQuickRedirect patchRedirect;
    private String label;
    ShopMallListener listener;
    String subtitle;

    public final void setLabel(String label) {
        this.label = label;
    }

    public final void setListener(ShopMallListener listener) {
        this.listener = listener;
    }

    public final void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public MallBangShopListAdapter(Context context) {
        super(context, null, null);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, final int layoutPosition, final ShopMallData item) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(viewType), new Integer(layoutPosition), item}, this, patchRedirect, false, 620, new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, ShopMallData.class}, Void.TYPE).isSupported) {
            return;
        }
        // Footer rows get only the open listener and skip all shop binding.
        if (viewType == 1) {
            holder.setOnClickListener(R.id.footer_iv, new MallBangShopOpenListener(this));
            return;
        }
        // The rank here uses layoutPosition directly, with no header offset. Position 0 shows "1",
        // and positions 0 to 2 get the highlighted background.
        if (layoutPosition < 3) {
            holder.setBackgroundResource(R.id.shop_rank_tv, R.drawable.ic_bang_shop_rank_bg);
        } else {
            holder.setBackgroundResource(R.id.shop_rank_tv, R.drawable.ic_bang_shop_rank_gray_bg);
        }
        holder.setText(R.id.shop_rank_tv, String.valueOf(layoutPosition + 1));
        ImageView imageView = (ImageView) holder.getView(R.id.shop_logo_iv);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        // Both branches set the logo width, so a recycled row never keeps the previous shop's
        // width. A missing logo uses the fixed logo-size dimension with the default icon, and a
        // present one wraps the loaded image.
        if (StringUtils.isEmpty(item.shopLogo)) {
            layoutParams.width = getContext().getResources().getDimensionPixelOffset(R.dimen.dimen_bang_shop_logo_size);
            imageView.setLayoutParams(layoutParams);
            imageView.setImageResource(R.drawable.default_icon);
        } else {
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            imageView.setLayoutParams(layoutParams);
            ImageLoader.getInstance().load(getContext(), item.shopLogo, imageView);
        }
        holder.setText(R.id.shop_name_tv, item.shopName);
        TextView textView = (TextView) holder.getView(R.id.follow_shop_tv);
        if (item.isCollect) {
            // The label starts with an icon-font glyph taken from a string resource, so glyph and
            // text render in the same TextView.
            textView.setText(getContext().getString(R.string.icon_font_check) + "已关注");
        } else {
            textView.setText(getContext().getString(R.string.icon_font_collection1) + " 关注");
        }
        // The selected state mirrors isCollect, so state-based styling on the view follows the
        // follow status.
        textView.setSelected(item.isCollect);
        textView.setOnClickListener(new MallBangShopItemClickListener(this, item));
        // The self-shop label is hidden on every row, whatever the data.
        holder.setVisibility(R.id.self_shop_tv, View.GONE);
        // When shopFlag is set the follow button is hidden; otherwise it is shown
        // again, which a recycled row needs.
        if (item.shopFlag) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
        }
        // The shop title listener receives the row position and the shop.
        holder.setOnClickListener(R.id.shop_title_layout, new MallBangShopFloorClickListener(this, layoutPosition, item));
        // All three product slots are hidden first, so a recycled row shows none of the previous
        // shop's products. INVISIBLE keeps their space in the layout.
        holder.setVisibility(R.id.product_layout1, View.INVISIBLE);
        holder.setVisibility(R.id.product_layout2, View.INVISIBLE);
        holder.setVisibility(R.id.product_layout3, View.INVISIBLE);
        List<BaseProductInfo> list = item.mProductInfos;
        // A null or empty product list leaves every slot hidden.
        if (list == null || list.isEmpty()) {
            return;
        }
        int size = list.size();
        // Only indexes 0, 1 and 2 match a case, so with five products the last two pass through
        // the loop with no effect. Each slot gets its own listener class, and each is given the
        // product, the row position and the slot index.
        for (int i = 0; i < size; i++) {
            BaseProductInfo baseProductInfo = list.get(i);
            switch (i) {
                case 0:
                    ImageLoader.getInstance().load(getContext(), baseProductInfo.image_url, (ImageView) holder.getView(R.id.product_img_iv1));
                    holder.setText(R.id.product_name_tv1, baseProductInfo.name);
                    holder.setText(R.id.product_price_tv1, PriceFormatter.formatPrice(baseProductInfo.price));
                    holder.setVisibility(R.id.product_layout1, View.VISIBLE);
                    holder.setOnClickListener(R.id.product_layout1, new MallBangProductLinkClickListener(this, baseProductInfo, layoutPosition, i));
                    break;
                case 1:
                    ImageLoader.getInstance().load(getContext(), baseProductInfo.image_url, (ImageView) holder.getView(R.id.product_img_iv2));
                    holder.setText(R.id.product_name_tv2, baseProductInfo.name);
                    holder.setText(R.id.product_price_tv2, PriceFormatter.formatPrice(baseProductInfo.price));
                    holder.setVisibility(R.id.product_layout2, View.VISIBLE);
                    holder.setOnClickListener(R.id.product_layout2, new MallBangProductLinkAltClickListener(this, baseProductInfo, layoutPosition, i));
                    break;
                case 2:
                    ImageLoader.getInstance().load(getContext(), baseProductInfo.image_url, (ImageView) holder.getView(R.id.product_img_iv3));
                    holder.setText(R.id.product_name_tv3, baseProductInfo.name);
                    holder.setText(R.id.product_price_tv3, PriceFormatter.formatPrice(baseProductInfo.price));
                    holder.setVisibility(R.id.product_layout3, View.VISIBLE);
                    holder.setOnClickListener(R.id.product_layout3, new MallBangProductLinkRepeatClickListener(this, baseProductInfo, layoutPosition, i));
                    break;
            }
        }
    }

    @Override
    public org.byteam.superadapter.IMulItemViewType<ShopMallData> offerMultiItemViewType() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 621, new Class[0], org.byteam.superadapter.IMulItemViewType.class);
        if (result.isSupported) {
            return (org.byteam.superadapter.IMulItemViewType) result.result;
        }
        return new MallBangShopLayoutProvider(this);
    }
}

/*
 * Pages a list of shops in a ViewPager, with one page per shop followed by a single trailing
 * load-more page. getCount reports that extra page, and instantiateItem recognises it because its
 * index equals the list size. Every other page is inflated fresh, filled with the shop's logo,
 * name, rank badge and up to three product previews, then added to the container and returned as
 * its own key. destroyItem removes that same view, and isViewFromObject relies on the page view
 * being the key. Clicks on the shop title and on the product slots go to listener objects built
 * with this adapter and the page index.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.dangdang.buy2.R;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.ShopMallData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.open.utils.Global;

import java.util.List;

public class MallBangHomeShopAdapter extends PagerAdapter {
    public static ChangeQuickRedirect patchRedirect;
    Context context;
    private List<ShopMallData> shopMalls;

    @Override // androidx.viewpager.widget.PagerAdapter
    public int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 615, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // A null list yields no pages, so instantiateItem, which reads the list size, is not
        // reached in that case.
        if (this.shopMalls == null) {
            return 0;
        }
        // One extra page for the "load more" item
        return this.shopMalls.size() + 1;
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public boolean isViewFromObject(View view, Object obj) {
        // instantiateItem returns the inflated page view itself as the key object, so an identity
        // comparison is enough.
        return view == obj;
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public Object instantiateItem(ViewGroup viewGroup, int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{viewGroup, new Integer(i)}, this, patchRedirect, false, 617, new Class[]{ViewGroup.class, Integer.TYPE}, Object.class);
        if (result.isSupported) {
            return result.result;
        }
        // With five shops, getCount is 6 and index 5 is the load-more page, while indexes 0 to 4
        // are shops.
        if (i == this.shopMalls.size()) {
            View loadMoreView = View.inflate(this.context, R.layout.item_mall_home_shop_load_more, null);
            viewGroup.addView(loadMoreView);
            return loadMoreView;
        }
        ShopMallData shopMallData = this.shopMalls.get(i);
        View itemView = View.inflate(this.context, R.layout.item_mall_home_shop, null);
        ImageView logoView = (ImageView) itemView.findViewById(R.id.iv_mall_bang_shop_logo);
        TextView nameView = (TextView) itemView.findViewById(R.id.tv_mall_bang_shop_name);
        View selfFlagView = itemView.findViewById(R.id.tv_mall_bang_shop_slef);
        // The title listener receives both the shop record and its page index.
        itemView.findViewById(R.id.rl_mall_bang_shop_title).setOnClickListener(new MallBangHomeShopClickListener(this, shopMallData, i));
        nameView.setText(shopMallData.shopName);
        selfFlagView.setVisibility(shopMallData.shopFlag ? View.VISIBLE : View.GONE);
        View product1Layout = itemView.findViewById(R.id.rl_product_1);
        View product2Layout = itemView.findViewById(R.id.rl_product_2);
        View product3Layout = itemView.findViewById(R.id.rl_product_3);
        // Each of the three product slots is a third of the screen width after 50dp is taken off.
        // For a 1080-pixel-wide screen where 50dp is 150 pixels, this gives (1080 - 150) / 3 = 310
        // pixels, and integer division drops any remainder.
        int itemWidth = (this.context.getResources().getDisplayMetrics().widthPixels - StringUtils.dpToPx(this.context, 50)) / 3;
        ViewGroup.LayoutParams layoutParams = product1Layout.getLayoutParams();
        layoutParams.width = itemWidth;
        product1Layout.requestLayout();
        product2Layout.getLayoutParams().width = itemWidth;
        product2Layout.requestLayout();
        product3Layout.getLayoutParams().width = itemWidth;
        product3Layout.requestLayout();
        // Slots start INVISIBLE rather than GONE, so they keep their width. A shop with fewer than
        // three products leaves empty space instead of shifting the other slots.
        product1Layout.setVisibility(View.INVISIBLE);
        product2Layout.setVisibility(View.INVISIBLE);
        product3Layout.setVisibility(View.INVISIBLE);
        // One listener serves all three slots. Each slot is told apart by the number 1, 2 or 3
        // stored under the Integer.MAX_VALUE tag key, while the plain setTag further down carries
        // the product id.
        MallBangHomeShopProductClickListener mallBangHomeShopProductClickListener = new MallBangHomeShopProductClickListener(this, i);
        product1Layout.setOnClickListener(mallBangHomeShopProductClickListener);
        product2Layout.setOnClickListener(mallBangHomeShopProductClickListener);
        product3Layout.setOnClickListener(mallBangHomeShopProductClickListener);
        product1Layout.setTag(Integer.MAX_VALUE, 1);
        product2Layout.setTag(Integer.MAX_VALUE, 2);
        product3Layout.setTag(Integer.MAX_VALUE, 3);
        ImageView product1Image = (ImageView) itemView.findViewById(R.id.iv_product_1);
        ImageView product2Image = (ImageView) itemView.findViewById(R.id.iv_product_2);
        ImageView product3Image = (ImageView) itemView.findViewById(R.id.iv_product_3);
        TextView product1Price = (TextView) itemView.findViewById(R.id.tv_product_1_price);
        TextView product2Price = (TextView) itemView.findViewById(R.id.tv_product_2_price);
        TextView product3Price = (TextView) itemView.findViewById(R.id.tv_product_3_price);
        TextView product1Title = (TextView) itemView.findViewById(R.id.tv_product_1_title);
        TextView product2Title = (TextView) itemView.findViewById(R.id.tv_product_2_title);
        TextView product3Title = (TextView) itemView.findViewById(R.id.tv_product_3_title);
        TextView rankView = (TextView) itemView.findViewById(R.id.tv_top_search_ranking);
        // Page indexes 0 to 2, which are ranks 1 to 3, get the highlighted badge.
        if (i < 3) {
            rankView.setBackgroundResource(R.drawable.bg_top_search_top1);
        } else {
            rankView.setBackgroundResource(R.drawable.bg_top_search_top_other);
        }
        rankView.setText((i + 1) + "");
        // Images on this page load through Global.getContext() rather than the adapter's context
        // field.
        ImageLoader.getInstance().load(Global.getContext(), shopMallData.shopLogo, logoView);
        // Slots are filled in order for the first three products only, and any further products
        // are ignored. An empty or null list leaves all three slots invisible.
        if (shopMallData.mProductInfos != null && shopMallData.mProductInfos.size() > 0) {
            product1Layout.setVisibility(View.VISIBLE);
            product1Layout.setTag(shopMallData.mProductInfos.get(0).id);
            ImageLoader.getInstance().load(Global.getContext(), shopMallData.mProductInfos.get(0).image_url, product1Image);
            product1Price.setText(ViewUtils.formatPrice(shopMallData.mProductInfos.get(0).price, this.context));
            product1Title.setText(shopMallData.mProductInfos.get(0).name);
            if (shopMallData.mProductInfos.size() > 1) {
                product2Layout.setTag(shopMallData.mProductInfos.get(1).id);
                product2Layout.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().load(Global.getContext(), shopMallData.mProductInfos.get(1).image_url, product2Image);
                product2Price.setText(ViewUtils.formatPrice(shopMallData.mProductInfos.get(1).price, this.context));
                product2Title.setText(shopMallData.mProductInfos.get(1).name);
            }
            if (shopMallData.mProductInfos.size() > 2) {
                product3Layout.setTag(shopMallData.mProductInfos.get(2).id);
                product3Layout.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().load(Global.getContext(), shopMallData.mProductInfos.get(2).image_url, product3Image);
                product3Price.setText(ViewUtils.formatPrice(shopMallData.mProductInfos.get(2).price, this.context));
                product3Title.setText(shopMallData.mProductInfos.get(2).name);
            }
        }
        viewGroup.addView(itemView);
        return itemView;
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        if (PatchProxy.proxy(new Object[]{viewGroup, new Integer(i), obj}, this, patchRedirect, false, 616, new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // Removes the view that instantiateItem added and returned, which is the object passed
        // back here.
        viewGroup.removeView((View) obj);
    }
}

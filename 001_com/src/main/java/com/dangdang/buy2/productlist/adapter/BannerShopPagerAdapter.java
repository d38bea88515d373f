/*
 * Binds shop banner pages for an auto-scrolling pager, choosing one of three layouts from each
 * ShopBanner's name. Every layout goes through bindShopInfo, which hides the image and promo tab
 * area and fills in the shop icon, name, description and badge. The "big" and "small" paths then
 * show the image again at widths computed once in initProperty, and "small" also builds up to four
 * stacked promo tabs. Each clickable view is tagged with a CartProductItem under the key
 * Integer.MAX_VALUE, and all of them share one BannerShopClickListener, which reads that tag to
 * open the link.
 */
package com.dangdang.buy2.productlist.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.productlist.model.CartProductItem;
import com.dangdang.buy2.productlist.model.ShopBanner;
import com.dangdang.buy2.widget.FlowLayout;
import com.dangdang.buy2.widget.ShapeBuilder;
import com.dangdang.utils.DensityUtils;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.ui.autoscrollview.adapter.BasePagerSuperAdapter;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.SuperViewHolder;

public class BannerShopPagerAdapter extends BasePagerSuperAdapter {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * One listener instance serves every page and tab and tells views apart only by their
     * CartProductItem tag, so the tag key used here must match the one the listener reads.
     */
    private View.OnClickListener clickListener = new BannerShopClickListener(this);

    @Override
    public int getRootViewId() {
        return R.layout.product_list_shop_banner_more;
    }

    /**
     * Pixel sizes derived from the constructor's height and the screen width; they stay fixed for
     * the adapter's lifetime because initProperty runs only from the constructor.
     */
    private float height, bigWidth, smallWidth;
    /**
     * Template that holds only the width and height each promo tab copies; the MATCH_PARENT and
     * WRAP_CONTENT values given at construction are overwritten in initProperty.
     */
    private LinearLayout.LayoutParams tagLayoutParams;
    public BannerShopPagerAdapter(Context context, int height) {
        super(context);
        this.height = height;
        // Must run after height is assigned, since every size computed there depends on it.
        initProperty();
    }

    private void initProperty() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 21321, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The big banner spans the screen minus a 10dp margin on each side.
        bigWidth = StringUtils.getScreenWidth(mContext) - DensityUtils.dp2px(mContext, 10f) * 2;
        // The small banner keeps a 279:113 width-to-height ratio; a 226px height gives 279 * 226 /
        // 113 = 558px.
        smallWidth = 279 * this.height / 113f;
        tagLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Promo tabs take the room left beside the small banner: screen width minus the banner,
        // both 10dp side margins and a 2dp gap.
        tagLayoutParams.width = (int) (StringUtils.getScreenWidth(mContext) - smallWidth - DensityUtils.dp2px(mContext, 10f) * 2 - DensityUtils.dp2px(mContext, 2f));
        // Four tabs are stacked in the banner height with three 1.5dp gaps between them; with
        // height 226px and 1.5dp converting to 3px, this is (226 - 9) / 4 = 54.25, truncated to
        // 54px.
        tagLayoutParams.height = (int) ((this.height - DensityUtils.dp2px(mContext, 1.5f) * 3) / 4f);
    }

    @Override
    public void onBind(final Object data, SuperViewHolder holder, final int viewType) {
        final ShopBanner vData = (ShopBanner) data;
        if (PatchProxy.proxy(new Object[]{vData, holder, new Integer(viewType)}, this, patchRedirect, false, 21322, new Class[]{ShopBanner.class, SuperViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // name must be non-null, since a switch on a null String throws NullPointerException; any
        // value other than the three cases binds nothing and leaves the view as it was.
        switch (vData.name) {
            case "big":
                bindBigLayout(vData, holder, viewType);
                break;
            case "small":
                bindSmallLayout(vData, holder, viewType);
                break;
            case "normal":
                bindShopInfo(vData, holder, viewType);
                break;
        }
    }

    private void bindBigLayout(final ShopBanner vData, SuperViewHolder holder, final int viewType) {
        if (PatchProxy.proxy(new Object[]{vData, holder, new Integer(viewType)}, this, patchRedirect, false, 21326, new Class[]{ShopBanner.class, SuperViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // bindShopInfo hides the image and the tab area, so the two setVisibility calls below must
        // come after it or the banner stays hidden.
        bindShopInfo(vData, holder, viewType);
        holder.setVisibility(R.id.iv_shop_url, View.VISIBLE);
        holder.setVisibility(R.id.fl_id_shop_tab, View.VISIBLE);
        ImageView imageView = (ImageView) holder.getView(R.id.iv_shop_url);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        params.width = (int) bigWidth;
        params.height = (int) height;
        // The image is loaded from the tag field, while the click target is built from imageUrl.
        ImageLoader.getInstance().load(mContext, vData.tag, imageView);
        imageView.setTag(Integer.MAX_VALUE, new CartProductItem(vData.imageUrl, "floor="+"轮播图"));
        imageView.setOnClickListener(clickListener);
    }

    private void bindSmallLayout(final ShopBanner vData, SuperViewHolder holder, int viewType) {
        if (PatchProxy.proxy(new Object[]{vData, holder, new Integer(viewType)}, this, patchRedirect, false, 21325, new Class[]{ShopBanner.class, SuperViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        bindShopInfo(vData, holder, viewType);
        holder.setVisibility(R.id.iv_shop_url, View.VISIBLE);
        holder.setVisibility(R.id.fl_id_shop_tab, View.GONE);
        ImageView imageView = (ImageView) holder.getView(R.id.iv_shop_url);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        params.width = (int) smallWidth;
        params.height = (int) height;
        imageView.setTag(Integer.MAX_VALUE, new CartProductItem(vData.imageUrl, "floor="+"轮播图"));
        ImageLoader.getInstance().load(mContext, vData.tag, imageView);
        imageView.setOnClickListener(clickListener);
        FlowLayout flowLayout = (FlowLayout) holder.getView(R.id.fl_id_shop_tab);
        // Overrides the GONE set just above and in bindShopInfo; old tabs are cleared first so
        // tabs from an earlier bind of the same view are not kept.
        flowLayout.setVisibility(View.VISIBLE);
        flowLayout.removeAllViews();
        // With no promo list, the tab area stays visible but empty.
        if (vData.promoInfoList == null || vData.promoInfoList.size() <= 0) {
            return;
        }
        int maxTab = 4;
        // At most four tabs, matching the four rows sized in initProperty; a list of 6 promos
        // shows only its first 4.
        int realCount = Math.min(maxTab, vData.promoInfoList.size());
        for (int index = 0; index < realCount; index++) {
            int countLimit = realCount;
            ShopBanner.PromoInfoBean promoInfo = vData.promoInfoList.get(index);
            TextView textView = new TextView(mContext);
            textView.setText(promoInfo.title);
            textView.setLines(1);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.dp2px(mContext, 10f));
            textView.setBackgroundColor(Color.parseColor("#f0f0f0"));
            textView.setTextColor(Color.parseColor("#060606"));
            // Each tab is clickable on its own and opens the promo's iconUrl through the shared
            // listener.
            textView.setTag(Integer.MAX_VALUE, new CartProductItem(promoInfo.iconUrl, "floor="+"轮播图"));
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setOnClickListener(clickListener);
            textView.setPadding(DensityUtils.dp2px(mContext, 4f), 0, 0, 0);
            // Each tab gets fresh params that copy the shared template, so setting margins here
            // never changes tagLayoutParams or the other tabs.
            LinearLayout.LayoutParams tagParams = new LinearLayout.LayoutParams(tagLayoutParams.width, tagLayoutParams.height);
            // Only the gaps between tabs get a 1.5dp bottom margin; with 3 promos, indexes 0 and 1
            // get it and index 2 does not, so four tabs plus three gaps fill exactly the height
            // planned in initProperty.
            if (index < countLimit - 1) {
                tagParams.setMargins(0, 0, 0, DensityUtils.dp2px(mContext, 1.5f));
            }
            textView.setLayoutParams(tagParams);
            flowLayout.addView(textView);
        }
        flowLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Bind the shop info to the layout.
     */
    private void bindShopInfo(final ShopBanner vData, SuperViewHolder holder, int viewType) {
        if (PatchProxy.proxy(new Object[]{vData, holder, new Integer(viewType)}, this, patchRedirect, false, 21323, new Class[]{ShopBanner.class, SuperViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Resets the image and tab area to hidden so a "normal" banner shows only text, and so the
        // other layouts start from a known state before showing what they use.
        holder.setVisibility(R.id.iv_shop_url, View.GONE);
        holder.setVisibility(R.id.fl_id_shop_tab, View.GONE);
        bindTextInfo(vData, holder, viewType);
    }

    private void bindTextInfo(ShopBanner vData, SuperViewHolder holder, int viewType) {
        if (PatchProxy.proxy(new Object[]{vData, holder, new Integer(viewType)}, this, patchRedirect, false, 21324, new Class[]{ShopBanner.class, SuperViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The shop icon is loaded from linkUrl and then given a 0.5dp #dcdcdc outline through
        // ShapeBuilder.
        ImageLoader.getInstance().load(mContext, vData.linkUrl, (ImageView) holder.getView(R.id.iv_shop_icon));
        ShapeBuilder.create().setStroke(DensityUtils.dp2px(mContext, 0.5f), Color.parseColor("#dcdcdc")).applyTo(holder.getView(R.id.iv_shop_icon));
        holder.setText(R.id.tv_shop_name, vData.logoUrl);
        holder.setText(R.id.tv_shop_desc, vData.description);
        // The badge shows only when shopName is exactly "1".
        holder.setVisibility(R.id.etv_dd_tag, vData.shopName.equals("1") ? View.VISIBLE : View.GONE);
        // The whole shop row opens subtitle, with a floor label that carries the page position
        // from getPosition(viewType).
        holder.setTag(R.id.rl_id_shop_container, Integer.MAX_VALUE, new CartProductItem(vData.subtitle, "floor="+"店铺轮播-"+getPosition(viewType)));
        holder.setOnClickListener(R.id.rl_id_shop_container, clickListener);
    }

}

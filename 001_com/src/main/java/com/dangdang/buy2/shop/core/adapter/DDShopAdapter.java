/*
 * Turns each floor type of the shop page into a view holder. onCreateViewHolder hands the view
 * type to buildViewHolder, which picks a holder class and its root view: either a layout inflated
 * against the parent or a view built in code. Several code-built roots get equal left and right
 * margins from setHorizontalMargin before being wrapped. Each holder then receives the presenter
 * as its logic handler. The split-line height is read only when a type-30 holder is created, so
 * setSplitHeight must come before the list creates such holders.
 */
package com.dangdang.buy2.shop.core.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.shop.core.presenter.ShopPresenter;
import com.dangdang.buy2.shop.view.HotImageView;
import com.dangdang.buy2.shop.viewholder.BaseShopVH;
import com.dangdang.buy2.shop.viewholder.DDPhoneAd2VH;
import com.dangdang.buy2.shop.viewholder.DDPhoneCommendVH;
import com.dangdang.buy2.shop.viewholder.DDPhoneMinaSlideVH;
import com.dangdang.buy2.shop.viewholder.DDPhoneSearchVH;
import com.dangdang.buy2.shop.viewholder.DDPhoneSecKillVH;
import com.dangdang.buy2.shop.viewholder.DDPhoneSlideVH;
import com.dangdang.buy2.shop.viewholder.DDPhoneTitleVH;
import com.dangdang.buy2.shop.viewholder.PhoneAd1VH;
import com.dangdang.buy2.shop.viewholder.PhoneAd22VH;
import com.dangdang.buy2.shop.viewholder.PhoneAd3VH;
import com.dangdang.buy2.shop.viewholder.PhoneAd4VH;
import com.dangdang.buy2.shop.viewholder.PhoneCategoryVH;
import com.dangdang.buy2.shop.viewholder.PhoneCommendVH;
import com.dangdang.buy2.shop.viewholder.PhoneCouponVH;
import com.dangdang.buy2.shop.viewholder.PhoneImageMapVH;
import com.dangdang.buy2.shop.viewholder.PhoneMoreVH;
import com.dangdang.buy2.shop.viewholder.PhoneProduct2TitleVH;
import com.dangdang.buy2.shop.viewholder.PhoneProduct2VH;
import com.dangdang.buy2.shop.viewholder.PhoneShopCustomVH;
import com.dangdang.buy2.shop.viewholder.PhoneSubcatepicVH;
import com.dangdang.buy2.shop.viewholder.PhoneTabProduct10VH;
import com.dangdang.buy2.shop.viewholder.PhoneTabProduct200VH;
import com.dangdang.buy2.shop.viewholder.ShopAllProductVH;
import com.dangdang.buy2.shop.viewholder.ShopHotBangVH;
import com.dangdang.buy2.shop.viewholder.ShopVideoVH;
import com.dangdang.buy2.shop.viewholder.SplitLineVH;
import com.dangdang.core.ui.dimen.DimensionUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 店铺页面容器
 */
@SuppressWarnings("unchecked")
public class DDShopAdapter extends ShopAdapter {
    /**
     * Separate from the inherited patchRedirect. Only buildViewHolder and setHorizontalMargin pass
     * it to PatchProxy.
     */
    public static ChangeQuickRedirect patchRedirect220;
    /**
     * Handed to each SplitLineVH as it is built. It stays 0 until setSplitHeight is called, and
     * holders already created keep the value they got.
     */
    private int splitHeight = 0;

    public DDShopAdapter(Context context, ShopPresenter presenter) {
        super(context, presenter);
    }

    public final BaseShopVH buildViewHolder(ViewGroup parent, int type) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, type}, this, patchRedirect220, false, 19325, new Class[]{ViewGroup.class, Integer.TYPE}, BaseShopVH.class);
        if (result.isSupported) {
            return (BaseShopVH) result.result;
        }
        BaseShopVH vh;
        // Returns a holder for any int. Types with no case, such as 12 or 17, fall to the default
        // branch and get a plain BaseShopVH.
        switch (type) {
            // 轮播图
            case 1:

                // Inflating with attachToRoot false gives the view layout params generated by the
                // parent, while RecyclerView does the actual adding.
                vh = new DDPhoneSlideVH(context, LayoutInflater.from(context).inflate(R.layout.shop_vh_phone_slide_layout, parent, false));
                break;
            // 商品列表
            case 2:
                // The product list root is a bare nested RecyclerView with no layout params or
                // margins set here, unlike the category roots of types 10, 44 and 42.
                vh = new PhoneProduct2VH(context, new RecyclerView(context));
                break;
            // 活动图
            case 3:
                ImageView ad1Iv = new ImageView(context);
                // 7dp on each side. The helper also sets full width and wrap-content height,
                // replacing any params the view had.
                setHorizontalMargin(ad1Iv, 7);
                vh = new PhoneAd1VH(context, ad1Iv);
                break;
            // 推荐商品通栏（左栏）
            case 4:
                vh = new PhoneCommendVH(context, LayoutInflater.from(context).inflate(R.layout.shop_vh_title_recyclerview_layout, parent, false));
                break;
            // 优惠劵
            case 5:
                vh = new PhoneCouponVH(context, LayoutInflater.from(context).inflate(R.layout.shop_vh_dd_coupon_layout, parent, false));
                break;
            // 活动
            case 6:
                HotImageView imageMapIv = new HotImageView(context);
                setHorizontalMargin(imageMapIv, 7);
                vh = new PhoneImageMapVH(context, imageMapIv);
                break;
            // 自定义
            case 7:
                FrameLayout phoneShopCustomfl = new FrameLayout(context);
                setHorizontalMargin(phoneShopCustomfl, 7);
                vh = new PhoneShopCustomVH(context, phoneShopCustomfl);
                break;
            // 店铺分类
            case 8:
                vh = new PhoneSubcatepicVH(context, new RecyclerView(context));
                break;
            // tab+商品
            case 9:
                vh = new PhoneTabProduct10VH(context, LayoutInflater.from(context).inflate(R.layout.shop_vh_phone_tab_product10_layout, parent, false));
                break;
            // 热销榜
            case 11:
                // Same layout as type 4; only the holder class that fills it differs.
                vh = new ShopHotBangVH(context, LayoutInflater.from(context).inflate(R.layout.shop_vh_title_recyclerview_layout, parent, false));
                break;
            // 视频
            case 32:
                View videoView = LayoutInflater.from(context).inflate(R.layout.shop_video_vh, parent, false);
                setHorizontalMargin(videoView, 7);
                vh = new ShopVideoVH(context, videoView);
                break;
            // 辅助View
            case 30:
                // A bare View whose height is splitHeight as it stood when this holder was
                // created; later calls to setSplitHeight do not change it.
                vh = new SplitLineVH(context, new View(context), splitHeight);
                break;
            // Types 10 and 44 share one category holder, with 4.5dp side margins instead of the
            // 7dp used elsewhere.
            case 10:
            case 44:
                RecyclerView categoryRv = new RecyclerView(context);
                setHorizontalMargin(categoryRv, (float) 4.5);
                vh = new PhoneCategoryVH(context, categoryRv);
                break;
            // 推荐广告
            case 13:
                vh = new PhoneAd22VH(context, LayoutInflater.from(context).inflate(R.layout.shop_vh_phone_ad2_2_layout, parent, false));
                break;
            case 14:
                vh = new PhoneAd4VH(context, LayoutInflater.from(context).inflate(R.layout.shop_vh_phone_ad4_layout, parent, false));
                break;
            case 15:
                vh = new DDPhoneSecKillVH(context, LayoutInflater.from(context).inflate(R.layout.shop_vh_phone_seckill_layout, parent, false));
                break;
            case 16:
                vh = new PhoneAd3VH(context, LayoutInflater.from(context).inflate(R.layout.shop_vh_phone_ad3_layout, parent, false));
                break;
            case 21:
                vh = new PhoneProduct2TitleVH(context, LayoutInflater.from(context).inflate(R.layout.shop_vh_phone_product2_title_layout, parent, false));
                break;
            case 18:
                vh = new PhoneMoreVH(context, LayoutInflater.from(context).inflate(R.layout.shop_vh_phone_more_layout, parent, false));
                break;
            case 19:
                // Reuses the type-9 tab layout with a different holder class.
                vh = new PhoneTabProduct200VH(context, LayoutInflater.from(context).inflate(R.layout.shop_vh_phone_tab_product10_layout, parent, false));
                break;
            case 46:
                vh = new DDPhoneAd2VH(context, LayoutInflater.from(context).inflate(R.layout.shop_vh_phone_ad2_layout, parent, false));
                break;
            case 20:
                vh = new DDPhoneSearchVH(context, LayoutInflater.from(context).inflate(R.layout.shop_vh_phone_search_layout, parent, false));
                break;
            case 22:
                vh = new DDPhoneMinaSlideVH(context, LayoutInflater.from(context).inflate(R.layout.shop_vh_phone_slide2_layout, parent, false));
                break;
            case 41:
                vh = new DDPhoneTitleVH(context, LayoutInflater.from(context).inflate(R.layout.shop_vh_ddshop_title, parent, false));
                break;
            case 42:
                RecyclerView commendRv = new RecyclerView(context);
                setHorizontalMargin(commendRv, (float) 4.5);
                vh = new DDPhoneCommendVH(context, commendRv);
                break;
            case 43:
                vh = new ShopAllProductVH(context, LayoutInflater.from(context).inflate(R.layout.shop_vh_ddall_product_layout, parent, false));
                break;
            default:
                // 未知类型
                vh = new BaseShopVH(context, new TextView(context));
                break;
        }
        // Set on every holder, the fallback included, before RecyclerView can bind it.
        vh.setLogicHandler(presenter);
        return vh;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each viewType, known or not, yields a holder through buildViewHolder.
        return buildViewHolder(parent, viewType);
    }

    private void setHorizontalMargin(View view, float dp) {
        if (PatchProxy.proxy(new Object[]{view, dp}, this, patchRedirect220, false, 19326, new Class[]{View.class, Float.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // New params discard any earlier ones: match-parent width, wrap-content height, and the
        // same dp value converted to pixels on both sides. For example, 4.5dp at density 3 is 13.5
        // before DimensionUtil turns it into an int.
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = DimensionUtil.dipToPx(context, dp);
        params.rightMargin = DimensionUtil.dipToPx(context, dp);
        view.setLayoutParams(params);
    }

    public final void setSplitHeight(int splitHeight) {
        // Affects only type-30 holders created after this call.
        this.splitHeight = splitHeight;
    }
}

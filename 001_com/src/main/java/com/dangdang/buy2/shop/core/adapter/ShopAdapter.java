/*
 * Turns a page module's link key and string arguments into an in-app URL and opens it. The
 * constructor fixes isDdShop and fills linkMappings to match, so the same key can lead to a
 * different scheme for each kind of shop. buildLinkUrl looks the key up in the map and formats a
 * URL from shopId, the arguments and the two sort indexes. handleLinkClick builds that URL and
 * dispatches it through UrlDispatcher, or handles a few action keys itself when no URL results.
 * setShopId, the sort-index setters and setAdapterData have to be called before links that need
 * shopId, a sort type or the login callback.
 */
package com.dangdang.buy2.shop.core.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.shop.core.presenter.ShopPresenter;
import com.dangdang.buy2.shop.core.floor.FloorItem;
import com.dangdang.buy2.shop.model.floor.ShopVideoData;
import com.dangdang.buy2.shop.view.HotImageView;
import com.dangdang.buy2.shop.viewholder.BaseShopVH;
import com.dangdang.buy2.shop.viewholder.PhoneAd1VH;
import com.dangdang.buy2.shop.viewholder.PhoneAd22VH;
import com.dangdang.buy2.shop.viewholder.PhoneAd2VH;
import com.dangdang.buy2.shop.viewholder.PhoneAd3VH;
import com.dangdang.buy2.shop.viewholder.PhoneAd4VH;
import com.dangdang.buy2.shop.viewholder.PhoneCategoryVH;
import com.dangdang.buy2.shop.viewholder.PhoneCommendVH;
import com.dangdang.buy2.shop.viewholder.PhoneCouponVH;
import com.dangdang.buy2.shop.viewholder.PhoneImageMapVH;
import com.dangdang.buy2.shop.viewholder.PhoneMoreVH;
import com.dangdang.buy2.shop.viewholder.PhoneProduct2TitleVH;
import com.dangdang.buy2.shop.viewholder.PhoneProduct2VH;
import com.dangdang.buy2.shop.viewholder.PhoneSecKillVH;
import com.dangdang.buy2.shop.viewholder.PhoneShopCustomVH;
import com.dangdang.buy2.shop.viewholder.PhoneSlide2VH;
import com.dangdang.buy2.shop.viewholder.PhoneSlideVH;
import com.dangdang.buy2.shop.viewholder.PhoneSubcatepicVH;
import com.dangdang.buy2.shop.viewholder.PhoneTabProduct10VH;
import com.dangdang.buy2.shop.viewholder.PhoneTabProduct200VH;
import com.dangdang.buy2.shop.viewholder.ShopAllProductVH;
import com.dangdang.buy2.shop.viewholder.ShopHotBangVH;
import com.dangdang.buy2.shop.viewholder.ShopVideoVH;
import com.dangdang.buy2.shop.viewholder.SplitLineVH;
import com.dangdang.buy2.video.b.VideoItem;
import com.dangdang.utils.DensityUtils;

/**
 * Adds view-holder creation and the video lookups to BaseShopAdapter, which supplies the context
 * and presenter fields and getItem.
 */
public class ShopAdapter extends BaseShopAdapter {
    public ShopAdapter(Context context, ShopPresenter logicHandler) {
        super(context, logicHandler);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Delegates so the same creation logic can also be called directly through
        // createShopViewHolder, which has the narrower BaseShopVH return type.
        return createShopViewHolder(parent, viewType);
    }

    /**
     * Makes a new holder on every call; any view type not listed below falls to the default case
     * instead of failing.
     */
    public BaseShopVH createShopViewHolder(ViewGroup parent, int viewType) {
        BaseShopVH viewHolder;
        switch (viewType) {
            case 12://全部商品
                // Inflating with the parent but attachToRoot false resolves the layout root's
                // params against the RecyclerView and leaves attaching to the RecyclerView itself.
                viewHolder = new ShopAllProductVH(context, LayoutInflater.from(context).inflate(R.layout.shop_vh_all_product_layout, parent, false));
                break;
            case 30:
                // 横线
                viewHolder = new SplitLineVH(context, new View(context));
                break;
            case 21:
                // 商品标题模块
                viewHolder = new PhoneProduct2TitleVH(context, LayoutInflater.from(context).inflate(R.layout.shop_vh_phone_product2_title_layout, parent, false));
                break;
            case 2:
                // 两列商品流模块
                viewHolder = new PhoneProduct2VH(context, new RecyclerView(context));
                break;
            case 4:
                // 推荐模块
                viewHolder = new PhoneCommendVH(context, LayoutInflater.from(context).inflate(R.layout.shop_vh_title_recyclerview_layout, parent, false));
                break;
            case 32:
                // 视频
                viewHolder = new ShopVideoVH(context, LayoutInflater.from(context).inflate(R.layout.shop_video_vh, parent, false));
                break;
            case 11:
                // 热门榜单模块
                viewHolder = new ShopHotBangVH(context, LayoutInflater.from(context).inflate(R.layout.shop_vh_title_recyclerview_layout, parent, false));
                break;
            case 18:
                //查看更多
                viewHolder = new PhoneMoreVH(context, LayoutInflater.from(context).inflate(R.layout.shop_vh_phone_more_layout, parent, false));
                break;
            case 1:
                //轮播海报模块
                viewHolder = new PhoneSlideVH(context, LayoutInflater.from(context).inflate(R.layout.shop_vh_phone_slide_layout, parent, false));
                break;
            case 7:
                //商家自定义
                FrameLayout frameLayout = new FrameLayout(context);
                // Code-built views get no layout params from inflation, so this gives the frame
                // MATCH_PARENT width, WRAP_CONTENT height and 7 dp on each side.
                applyHorizontalMargins(frameLayout, 7);
                viewHolder = new PhoneShopCustomVH(context, frameLayout);
                break;
            case 10:
                //商品分类
                RecyclerView categoryView = new RecyclerView(context);
                // A fractional 4.5 dp inset, which is why the margin helper takes a float.
                applyHorizontalMargins(categoryView, 4.5f);
                viewHolder = new PhoneCategoryVH(context, categoryView);
                break;
            case 5:
                //优惠券
                viewHolder = new PhoneCouponVH(context, LayoutInflater.from(context).inflate(R.layout.shop_vh_coupon_layout, parent, false));
                break;
            case 9:
                // 商品tab模块
                viewHolder = new PhoneTabProduct10VH(context, LayoutInflater.from(context).inflate(R.layout.shop_vh_phone_tab_product10_layout, parent, false));
                break;
            case 19:
                // 商品tab模块，与上面共用布局
                viewHolder = new PhoneTabProduct200VH(context, LayoutInflater.from(context).inflate(R.layout.shop_vh_phone_tab_product10_layout, parent, false));
                break;
            case 15:
                //秒杀
                viewHolder = new PhoneSecKillVH(context, LayoutInflater.from(context).inflate(R.layout.shop_vh_phone_seckill_layout, parent, false));
                break;
            case 17:
                // 广告2
                viewHolder = new PhoneAd2VH(context, LayoutInflater.from(context).inflate(R.layout.shop_vh_phone_ad2_layout, parent, false));
                break;
            case 16:
                // 广告3
                viewHolder = new PhoneAd3VH(context, LayoutInflater.from(context).inflate(R.layout.shop_vh_phone_ad3_layout, parent, false));
                break;
            case 14:
                // 广告4
                viewHolder = new PhoneAd4VH(context, LayoutInflater.from(context).inflate(R.layout.shop_vh_phone_ad4_layout, parent, false));
                break;
            case 13:
                // 广告2-2
                viewHolder = new PhoneAd22VH(context, LayoutInflater.from(context).inflate(R.layout.shop_vh_phone_ad2_2_layout, parent, false));
                break;
            case 8:
                // 分类图
                viewHolder = new PhoneSubcatepicVH(context, new RecyclerView(context));
                break;
            case 6:
                // 图片映射
                HotImageView hotImageView = new HotImageView(context);
                applyHorizontalMargins(hotImageView, 7);
                viewHolder = new PhoneImageMapVH(context, hotImageView);
                break;
            case 3:
                // 广告1
                ImageView imageView = new ImageView(context);
                applyHorizontalMargins(imageView, 7);
                viewHolder = new PhoneAd1VH(context, imageView);
                break;
            case 33:
                // 轮播海报模块2.0
                viewHolder = new PhoneSlide2VH(context, LayoutInflater.from(context).inflate(R.layout.shop_vh_phone_slide2_layout, parent, false));
                break;
            default:
                // Unknown types still get a holder, wrapped around an empty View, so
                // onCreateViewHolder never returns null; this holder also ends up painted white
                // below.
                viewHolder = new BaseShopVH<>(context, new View(context));
                break;
        }
        // Every holder, the default one included, receives the presenter inherited from the base
        // adapter.
        viewHolder.setLogicHandler(presenter);

        // 横线、商品流、标题列表和查看更多楼层不设白色背景
        if (30 != viewType
                && 2 != viewType
                && 21 != viewType
                && 11 != viewType
                && 4 != viewType
                && 18 != viewType) {
            viewHolder.itemView.setBackgroundColor(Color.WHITE);
        }
        // Tests the same six types as the condition above; with either test, type 12 gets a white
        // background and type 4 keeps its own.
        applyBackgroundIfNeeded(viewHolder.itemView, viewType, 30
                , 2
                , 21
                , 11
                , 4
                , 18);
        return viewHolder;
    }

    private void applyBackgroundIfNeeded(View itemView, int currentType, int... allowedTypes) {
        // Reads exactly the first six varargs entries: fewer than six throws
        // ArrayIndexOutOfBoundsException and any extra are ignored. A match returns before any
        // colour is set, so that view keeps its existing background.
        for (int i = 0; i < 6; i++) {
            int type = allowedTypes[i];
            if (currentType == type) {
                return;
            }
        }
        itemView.setBackgroundColor(Color.WHITE);
    }

    private void applyHorizontalMargins(View view, float marginDp) {
        // New params replace any set earlier; they matter because the views passed in are created
        // in code and have no params of their own.
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // One dp value is converted for both sides, so the left and right margins are always
        // equal; for example, 7 dp is applied to each side.
        layoutParams.leftMargin = DensityUtils.dpToPx(context, marginDp);
        layoutParams.rightMargin = DensityUtils.dpToPx(context, marginDp);
        view.setLayoutParams(layoutParams);
    }

    @Override
    public final View getViewAt(int pos, LinearLayoutManager layoutManager) {
        FloorItem floorItem = getItem(pos);
        // Only video floors (type 32) are reported. findViewByPosition returns null when that
        // position is not laid out, so a caller gets null both for other floor types and for an
        // off-screen video.
        if (floorItem != null && floorItem.type == 32) {
            return layoutManager.findViewByPosition(pos);
        }
        return null;
    }

    @Override
    public final VideoItem getItemAt(int pos) {
        FloorItem floorItem = getItem(pos);
        // instanceof is false for null, so a type-32 floor with missing or non-ShopVideoData data
        // yields null rather than a cast failure.
        if (floorItem != null && floorItem.type == 32 && floorItem.getData() != null && floorItem.getData() instanceof ShopVideoData) {
            ShopVideoData shopVideoData = (ShopVideoData) floorItem.getData();
            return shopVideoData.videoData;
        }
        return null;
    }

    @Override
    public final void notifyItemChanged2(int pos) {
        // The "video_play" payload reaches onBindViewHolder's payload list, so a holder can tell a
        // playback refresh from a full rebind.
        notifyItemChanged(pos,"video_play");
    }
}

/*
 * Shows a title image above an auto-scrolling Banner in which each page holds up to ten of the
 * floor's items, with a separate WidgetPilotLamp as the page indicator in place of the banner's
 * own dots. The constructor sizes the title image from the screen width and the banner from the
 * card width. bindComponent splits the items into groups of ten for HomeBrandsPagerAdapter, sets
 * the indicator's count and loads the header title image. Each page selection moves the indicator
 * and logs an exposure key built from the header text and the one-based page number.
 */
package com.dangdang.buy2.home.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.dangdang.adapter.vh.AttachListener;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.PageIdProvider;
import com.dangdang.buy2.home.adapter.HomeBrandsPagerAdapter;
import com.dangdang.buy2.home.helper.StatusBarHelper;
import com.dangdang.buy2.home.pit.BaseFloor;
import com.dangdang.buy2.home.pit.FloorHeader;
import com.dangdang.buy2.home.floor.BaseHomeItem;
import com.dangdang.buy2.home.floor.ItemList;
import com.dangdang.buy2.home.utils.CardStyle;
import com.dangdang.buy2.widget.WidgetPilotLamp;
import com.dangdang.buy2.widget.round.RoundFrameLayout;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.ui.autoscrollview.Banner;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.utils.StringUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 类说明: 品牌位ViewHolder
 */

public class HomeBrandsLoopVH extends BaseComponentVH implements AttachListener, Banner.OnSelectedListener {
    public static ChangeQuickRedirect patchRedirect;
    //圆角所有容器
    private final RoundFrameLayout roundLayout;
    //品牌图片
    private final ImageView titleImage;
    //轮播图
    private final Banner banner;
    private final HomeBrandsPagerAdapter pagerAdapter;

    //指示灯控件
    private final WidgetPilotLamp pilotLamp;
    /**
     * Stays 0 when the context does not implement PageIdProvider; it is sent with every page
     * exposure log.
     */
    private int pageId;
    /**
     * Header text from the last bind, used as the prefix of the exposure keys in selected().
     */
    private String brandId;

    //初始化页面
    public HomeBrandsLoopVH(Context context, @NonNull View itemView) {
        super(context, itemView);
        if (context instanceof PageIdProvider) {
            pageId = ((PageIdProvider) context).getPageID();
        }
        //圆角控件
        roundLayout = itemView.findViewById(R.id.brand_loop_layout);
        //品牌图片
        titleImage = itemView.findViewById(R.id.title_iv);
        //PilotLamp指示灯
        pilotLamp = itemView.findViewById(R.id.pilotLamp);
        banner = itemView.findViewById(R.id.banner_view);
        //设置指示灯属性
        pilotLamp.setDotMargin(context.getResources().getDimensionPixelOffset(R.dimen.dd_dimen_3px));
        //圆点选中展示事件
        pilotLamp.setBackgrounds(R.drawable.home_brand_dot_selected_shape, R.drawable.home_brand_dot_normal_shape);
        // 品牌图片按照宽高比例切图+加载，这个比例fix
        ViewGroup.LayoutParams params = titleImage.getLayoutParams();
        // The title image height follows the screen width at 41:375; for example, 1080 px gives
        // 1080 * 41 / 375 = 118 px.
        params.height = StringUtils.getScreenWidth(context) * 41 / 375;
        titleImage.setLayoutParams(params);

        // 按照宽高比例切图+加载，这个比例fix
        int height = CardStyle.getCardWidth(context) * 103 / 351;
        banner.setAutoScroll(true);
        banner.setScrollInterval(3000L);
        // The pager and the banner's own layout params both get the same height, cardWidth * 103 /
        // 351; for example, 1000 px gives 293 px.
        banner.setPagerHeight(height);
        banner.resetScrollFactor();
        banner.resetPager();
        banner.setSelectedListener(this);
        // 隐藏banner自带的lamp
        banner.setLampVisible(false);

        ViewGroup.LayoutParams params1 = banner.getLayoutParams();
        params1.height = height;
        banner.setLayoutParams(params1);
        //轮播图
        pagerAdapter = new HomeBrandsPagerAdapter(context);
        banner.setAdapter(pagerAdapter);
    }

    @Override
    public final void bindComponent(@NonNull BaseFloor data) {
        if (PatchProxy.proxy(new Object[]{data}, this, patchRedirect, false, 14641, new Class[]{BaseFloor.class}, Void.TYPE).isSupported) {
            return;
        }
        //设置圆角
        applyCorners(roundLayout, data.getIndex());
        brandId = data.getHeaderText();
        List<BaseHomeItem> items = data.getItems();
        //将数据分组（每10个一组）
        PatchProxyResult result = PatchProxy.proxy(new Object[]{items}, null, StatusBarHelper.patchRedirect, true, 14097, new Class[]{List.class}, List.class);
        List<ItemList> subItems;
        if (result.isSupported) {
            subItems = (List<ItemList>) result.result;
        } else {
            subItems = new ArrayList<>();
            int size = ListUtils.size(items);
            // For example, 23 items give two full groups (items 0-9 and 10-19) and a remainder of
            // 3 (items 20-22), so 3 pages; a null or empty list gives no pages. Each group is a
            // subList view onto the floor's list, not a copy.
            int groupCount = size / 10;
            for (int i = 0; i < groupCount; i++) {
                ItemList group = new ItemList();
                int start = i * 10;
                group.items = items.subList(start, start + 10);
                subItems.add(group);
            }
            int remainder = size % 10;
            if (remainder > 0) {
                ItemList group = new ItemList();
                group.items = items.subList(size - remainder, size);
                subItems.add(group);
            }
        }

        //设置轮播图
        pagerAdapter.setData(subItems);
        banner.updateData();

        int total = ListUtils.size(subItems);
        // The indicator appears only when there are two or more pages; the modulo turns the
        // banner's current item into a page index, for example item 7 with 3 pages selects dot 1.
        if (total > 1) {
            //设置指示灯个数
            pilotLamp.setCount(total);
            //设置默认选中位置
            pilotLamp.selectPage(banner.getCurrentItem() % total);
            pilotLamp.setVisibility(View.VISIBLE);
        } else {
            pilotLamp.setVisibility(View.GONE);
        }

        //获取品牌头部图片设置
        FloorHeader headerInfo = data.getHeaderInfo();
        if (headerInfo != null) {
            //加载图片
            ImageLoader.getInstance().load(getContext2(), headerInfo.titleImg, titleImage);
        } else {
            // Without header info, both the background and the image are cleared, so a recycled
            // holder shows no old title.
            titleImage.setBackground(null);
            titleImage.setImageDrawable(null);
        }
    }

    //停止滚动
    @Override
    public void onDetached() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14642, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (banner != null) {
            banner.stopAutoScroll();
        }
    }

    @Override
    public void onAttached() {
        // Starts scrolling on attach with no patch guard and no check on the page count.
        if (banner != null) {
            banner.startAutoScroll();
        }
    }

    //轮播事件
    @Override
    public void selected(int position) {
        if (PatchProxy.proxy(new Object[]{position}, this, patchRedirect, false, 14643, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (pilotLamp != null) {
            pilotLamp.selectPage(position);
        }
        // For example, brandId "Brands" and position 0 give "Brands-1#type=pit"; position is
        // passed to the indicator as it is, with no modulo.
        String key = brandId + "-" + (position + 1);
        key = key + "#type=pit";
        AppLogger.logEvent(getContext2(), pageId, 6403, key);
    }
}

/*
 * Banner pager adapter that builds each slide page as a stretched image whose click is handled per
 * banner item. Before any of its own work, getView asks PatchProxy.proxy and returns that result
 * instead whenever it reports isSupported.
 */
package com.dangdang.buy2.shop.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dangdang.buy2.R;
import com.dangdang.core.ui.autoscrollview.adapter.BannerPagerAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class PhoneMinaSlideVH$1 extends BannerPagerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public View getView(int position, View convertView, ViewGroup container) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position, convertView, container}, this, changeQuickRedirect, false, 19889,
                new Class[]{int.class, View.class, ViewGroup.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        BannerPagerAdapter.BannerViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new BannerPagerAdapter.BannerViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.shop_vh_phone_slide_banner_item_layout, container, false);
            viewHolder.imageView = (ImageView) convertView.findViewById(R.id.banner_image);
            // The holder is stored under a dedicated tag id so the else branch can recover it when
            // a recycled page comes back as convertView.
            convertView.setTag(R.id.tag_viewpager_view, viewHolder);
        } else {
            viewHolder = (BannerPagerAdapter.BannerViewHolder) convertView.getTag(R.id.tag_viewpager_view);
        }
        // With an empty banner list the page is returned without an image or click listener.
        if (banners.size() > 0) {
            // Positions wrap around the list: with 3 banners, position 7 gives index 1, so banners
            // repeat in a cycle.
            int index = position % banners.size();
            //根据list下标,获取一个广告实例
            BannerPagerAdapter.BannerItem bannerItem = banners.get(index);

            //清除背景
            viewHolder.imageView.setBackgroundDrawable(null);
            //图片拉伸填满
            viewHolder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            //设置图片
            loadImage(bannerItem.bannerImageUrl, viewHolder.imageView, null);
            //实现banner点击事件
            viewHolder.imageView.setOnClickListener(new PhoneMinaSlideClickListener(this, position, bannerItem));
        }

        return convertView;
    }

    protected PhoneMinaSlideVH$1() {
        super(null);
    }
}

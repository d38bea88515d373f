/*
 * Supplies the image pages for a banner pager from a list of BannerItem objects handed in through
 * setData. Each page is a single RoundedImageView, and its BannerHolder is stored as a view tag so
 * a recycled page finds its image view again. When the inherited infinite-loop flag is on,
 * getCount reports far more pages than there are banners, and getView maps each pager position
 * back onto the list with a modulo. The list must therefore hold at least one item before any page
 * is drawn.
 */
package com.dangdang.buy2.coupon.view.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.coupon.model.BannerItem;
import com.dangdang.buy2.widget.RoundedImageView;
import com.dangdang.core.ui.autoscrollview.adapter.RecyclingPagerAdapter;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

/**
 * Pager adapter for banners on [领券中心].
 */
public class CouponBannerAdapter extends RecyclingPagerAdapter {
    /**
     * Robust redirect: when a patch handles a method, the proxied result is returned and the
     * method body below it is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;
    private String tag;

    String source;
    public void setSource(String source,String tag){
        this.source = source;
        this.tag = tag;
    }

    /**
     * Holds the one ImageView of a page; it is created only in getView and attached under the
     * R.id.tag_viewpager_view key.
     */
    static final class BannerHolder {
        ImageView imageView;

        private BannerHolder(){

        }
    }

    /**
     * Stays null until setData, and until then getDataSize and getCount report 0.
     */
    List<BannerItem> coupons = null;

    public CouponBannerAdapter() {

    }

    @Override
    public View getView(int position, View view, ViewGroup container) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position, view, container}, this, patchRedirect, false, 10160, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // Wraps the pager position onto the list. For example, with 3 banners and a count of 9000,
        // position 7 gives 7 % 3 = 1, the second banner.
        final int realPosition = position % coupons.size();

        BannerHolder holder;
        // For a new page the image view is itself the page view, and a radius of 0 dp leaves its
        // corners square.
        if (view == null) {
            holder = new BannerHolder();
            view = ((RoundedImageView) (holder.imageView = new RoundedImageView(container.getContext())));
            ((RoundedImageView) holder.imageView).setCornerRadius(CommonUtils.dpToPx(container.getContext(), 0));
            view.setTag(R.id.tag_viewpager_view, holder);
        } else {
            // For a reused page the holder is read back from the same tag key it was stored under.
            holder = (BannerHolder) view.getTag(R.id.tag_viewpager_view);
        }
        // Background and scale type are reset on every bind, so a recycled view carries nothing
        // over from the banner it showed before.
        holder.imageView.setBackgroundDrawable(null);
        holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);

        if (coupons != null) {
            ImageLoader.getInstance().load(container.getContext(), coupons.get(realPosition).getImgUrl(), holder.imageView);
        }

        // Add a click listener for this image
        holder.imageView.setOnClickListener(new BannerClickListener(this, holder, realPosition));

        return view;
    }

    @Override
    public void setData(List data) {
        if (PatchProxy.proxy(new Object[]{data}, this, patchRedirect, false, 10161, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Unchecked cast: the list must hold BannerItem objects, or getView fails when it reads
        // the image URL.
        coupons = (List<BannerItem>) data;
        notifyDataSetChanged();
    }

    @Override
    public int getDataSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10162, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Gives the real number of banners, unlike getCount, which looping may inflate.
        return coupons == null ? 0 : coupons.size();
    }

    @Override
    public int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10164, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // 9000 pages let the user keep swiping while getView repeats the banners in turn.
        if (isInfiniteLoop) {
            return 9000;
        } else {
            return coupons == null ? 0 : coupons.size();
        }
    }

    @Override
    public void onDestroy() {

    }
}

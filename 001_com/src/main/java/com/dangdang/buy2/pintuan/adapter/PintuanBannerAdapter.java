/*
 * Supplies the image pages of a banner carousel built on RecyclingPagerAdapter. Each page is an
 * ImageView stretched to fill, loaded from the banner's image URL through ImageLoader. Each page
 * also gets a BannerClickListener that reads this adapter's banners and floor fields when tapped.
 * setData replaces the list and refreshes the pager, and setFloor sets the floor name and id
 * attached to click logs.
 */
package com.dangdang.buy2.pintuan.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.pintuan.model.BannerResponse;
import com.dangdang.core.ui.autoscrollview.adapter.RecyclingPagerAdapter;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class PintuanBannerAdapter extends RecyclingPagerAdapter {

        public static ChangeQuickRedirect patchRedirect;
        /**
         * Package-private so BannerClickListener can look up the tapped banner's link; null until
         * setData is called.
         */
        List<BannerResponse.BannerImage> banners = null;
        /**
         * Read at click time, so setFloor can be called before or after pages are built.
         */
        String floorName;
        String floorId;

        @Override
        public View getView( int position, View convertView, ViewGroup container) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position), convertView, container}, this, patchRedirect, false, 17619, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
            if (result.isSupported) {
                return (View) result.result;
            } else {
                BannerViewHolder holder;
                // A new page keeps its holder as a tag on the ImageView itself. Since that
                // ImageView is what getView returns, a recycled convertView gives the holder back
                // through the same tag key.
                if (convertView == null) {
                    holder = new BannerViewHolder();
                    holder.image = new ImageView(container.getContext());
                    holder.image.setTag(R.id.tag_viewpager_view, holder);
                } else {
                    holder = (BannerViewHolder) convertView.getTag(R.id.tag_viewpager_view);
                }
                // Applied on every call, to new and recycled views alike, so both render with no
                // background and the image stretched to fill the view.
                holder.image.setBackgroundDrawable(null);
                holder.image.setScaleType(ImageView.ScaleType.FIT_XY);

                // Guards against a null list; getCount returns 0 in that case.
                if (banners != null) {
                    ImageLoader.getInstance().load(container.getContext(), banners.get(position).getImageUrl(), holder.image);
                }
                // A fresh listener is set each time, so a recycled view always routes to the
                // banner at its current position.
                holder.image.setOnClickListener(new BannerClickListener(this, position, holder));
                return holder.image;
            }
        }

        public final void setFloor( String name,  String id) {
            this.floorName = name;
            this.floorId = id;
        }

        @Override
        public void setData(List banners) {
            if (PatchProxy.proxy(new Object[]{banners}, this, patchRedirect, false, 17620, new Class[]{List.class}, Void.TYPE).isSupported) {
                return;
            }
            this.banners = banners;
            this.notifyDataSetChanged();
        }

        @Override
        public int getDataSize() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17621, new Class[0], Integer.TYPE);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            if (banners == null) {
                return 0;
            }
            return this.banners.size();
        }

        @Override
        public int getCount() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17622, new Class[0], Integer.TYPE);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            if (banners == null) {
                return 0;
            }
            return this.banners.size();
        }

        @Override
        public void onDestroy() {
        }

        static final class BannerViewHolder {
            ImageView image;

            BannerViewHolder() {
            }
        }

}

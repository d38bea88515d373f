/*
 * Pager adapter for any items that implement BannerImageProvider. Each page is inflated from
 * common_banner_image_item and shows the item's getBannerImgUrl through the shared ImageLoader,
 * using the options set by setImageOptions. Clicks are reported as a data index to
 * OnItemClickListener through CommonBannerClickListener. setData checks the element type and
 * copies the list, and getView wraps the adapter position over the items. clear and onDestroy
 * empty the items and the recycler.
 */
package com.dangdang.core.ui.autoscrollview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

import com.dangdang.core.lib.R;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.core.ui.autoscrollview.BannerImageProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用的banner adapter
 */
public class CommonBannerAdapter extends RecyclingPagerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final List<BannerImageProvider> items = new ArrayList<>();

    private com.dangdang.image.RequestBuilder imageOptions;

    public OnItemClickListener itemClickListener;

    /**
     * Applied only when getView inflates a new page, so changing it leaves pages that already
     * exist as they are.
     */
    private ScaleType scaleType = ScaleType.FIT_XY;

    private final Context context;

    public CommonBannerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getView(int position, View view, ViewGroup container) {
        ImageViewHolder holder;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(position), view, container}, this, changeQuickRedirect, false, 28749, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }

        if (view == null) {
            holder = new ImageViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.common_banner_image_item, container, false);
            holder.imageView = (ImageView) view.findViewById(R.id.imageView);
            holder.imageView.setScaleType(scaleType);
            // The holder is kept in the view's plain tag, which the else branch reads back for
            // recycled views.
            view.setTag(holder);
        } else {
            holder = (ImageViewHolder) view.getTag();
        }

        int dataSize = getDataSize();
        if (dataSize > 0) {
            // The position is wrapped before both the lookup and the click listener. With 5 items,
            // position 12 becomes 2, and the listener receives 2, a data index rather than the
            // adapter position.
            position %= dataSize;
            BannerImageProvider item = items.get(position);
            // imageOptions is read at each bind, so setImageOptions affects later loads. Null is
            // passed as the load listener.
            com.dangdang.image.ImageLoader.getInstance().loadWithOptionsAndListener(context, item.getBannerImgUrl(), holder.imageView, imageOptions, null);

            holder.imageView.setOnClickListener(new CommonBannerClickListener(this, position));
        }

        return view;
    }

    @Override
    public void setData(@SuppressWarnings("rawtypes") List datas) {
        if (PatchProxy.proxy(new Object[]{datas}, this, changeQuickRedirect, false, 28750, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }

        // Null or empty input returns early and keeps the old items; clear() is the way to empty
        // the adapter.
        if (null == items || ListUtils.isEmpty(datas)) {
            return;
        }

        // The type check looks only at the first element. A mismatch throws ClassCastException
        // before items is touched.
        Object item = datas.get(0);
        if (!(item instanceof BannerImageProvider)) {
            throw new ClassCastException("the element must implements IBannerBean");
        }

        items.clear();
        //noinspection unchecked
        items.addAll(datas);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28751, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Only clears; context is final and stays referenced.
        clear();
    }

    @Override
    public int getCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28752, new Class[0], Integer.TYPE);
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : isInfiniteLoop ? Integer.MAX_VALUE : ListUtils.size(this.items);
    }

    @Override
    public int getDataSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28753, new Class[0], Integer.TYPE);
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : ListUtils.size(this.items);
    }

    /**
     * 根据position得到Item
     */
    public final BannerImageProvider getItem(int position) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, 28754, new Class[]{Integer.TYPE}, BannerImageProvider.class);
        // Indexes items directly with no wrapping, so position must be in 0 to getDataSize() - 1,
        // such as the index an OnItemClickListener receives.
        return proxy.isSupported ? (BannerImageProvider) proxy.result : this.items.get(position);
    }

    /**
     * 清除
     */
    @Override
    public void clear() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28755, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Empties the recycler first, then the items.
        super.clear();

        if (items != null) {
            items.clear();
        }
    }

    /**
     * the option to load image
     */
    public final void setImageOptions(com.dangdang.image.RequestBuilder imageOptions) {
        this.imageOptions = imageOptions;
    }

    public final void setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    /**
     * 设置item的点击事件监听
     */
    public interface OnItemClickListener {

        /**
         * 当item被点击的时候
         * 
         * @param position 位置
         */
        void onItemClick(int position);
    }

    static final class ImageViewHolder {
        ImageView imageView;
    }
}

/*
 * Lays out a row of image-info tiles, each loading its image_url and opening its link_url when
 * tapped. onCreateViewHolder saves the parent's context and inflates one tile. onBindViewHolder
 * passes the item and position to ImageInfoVH.bind, which sizes the tile by the item count, starts
 * the load with an ImageLoadCallback and attaches an ImageInfoClickListener. ImageInfoVH is an
 * inner class, so every holder shares the adapter's context, itemCount and layoutInitialized; the
 * context must be set by onCreateViewHolder before any bind.
 */
package com.dangdang.business.product.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.product.R;
import com.dangdang.business.product.model.ProductDetailBean;
import com.dangdang.buy2.widget.recyclerview.AbstractIRecyclerAdapter;
import com.dangdang.utils.DensityUtils;
import com.dangdang.helper.DDApplication;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ProductImageInfoAdapter extends AbstractIRecyclerAdapter{

    public static ChangeQuickRedirect changeQuickRedirect;
    Context context;
    /**
     * Belongs to the adapter, not to a holder, so once any one bind has set it, setLayoutParams is
     * skipped for every later bind of any holder.
     */
    private boolean layoutInitialized;
    final private int oneColumnType = 1;
    final private int twoColumnType = 2;
    final private int threeColumnType = 3;
    /**
     * Written by each bind from getItemCount and read by setLayout to choose the column layout.
     */
    private int itemCount;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, viewType}, this, changeQuickRedirect, false, 2096, new Class[]{ViewGroup.class, Integer.TYPE}, ImageInfoVH.class);
        if (result.isSupported) {
            return (ImageInfoVH) result.result;
        }
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.product_item_image_info_inner, parent, false);
        return new ImageInfoVH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ImageInfoVH vh = (ImageInfoVH) holder;
        if (PatchProxy.proxy(new Object[]{vh, position}, this, changeQuickRedirect, false, 2097, new Class[]{ImageInfoVH.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        vh.bind((ProductDetailBean.DetailBean.ImageInfoBean) getItem(position), position);
    }

    public class ImageInfoVH extends RecyclerView.ViewHolder {

        public static ChangeQuickRedirect changeQuickRedirect;
        ImageView imageView;
        private RelativeLayout rootLayout;

        public ImageInfoVH(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_image_info_inner);
            rootLayout = itemView.findViewById(R.id.rl_root_image_info);
        }

        // 供点击监听获取外部适配器
        ProductImageInfoAdapter getOwnerAdapter() {
            return ProductImageInfoAdapter.this;
        }

        public final void bind(final ProductDetailBean.DetailBean.ImageInfoBean bean, int position) {
            if (PatchProxy.proxy(new Object[]{bean, position}, this, changeQuickRedirect, false, 2099, new Class[]{ProductDetailBean.DetailBean.ImageInfoBean.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // Recomputed on every bind, so a change in the item count alters the width of tiles
            // bound after the change.
            itemCount = getItemCount();
            setLayout(position);
            // The load result arrives through ImageLoadCallback, which writes into this holder's
            // imageView.
            ImageLoader.getInstance().loadWithListener(DDApplication.getInstance(), bean.image_url, imageView, new ImageLoadCallback(this));
            imageView.setOnClickListener(new ImageInfoClickListener(this, bean));
        }

        private void setLayout(int position) {
            if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 2100, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // The widths are worked out from the full screen width, not the RecyclerView's own
            // width.
            int deviceWidth = context.getResources().getDisplayMetrics().widthPixels;
            RecyclerView.LayoutParams layoutParams;
            // One item gets full width and three items get a third of the width. Any other count,
            // including 2, uses the default branch, which halves the width and leaves the height
            // unchanged.
            switch (itemCount) {
                default:
                    layoutParams = (RecyclerView.LayoutParams) rootLayout.getLayoutParams();
                    // Example: if dip2px(10.0F) returns 30 and dip2px(5.0F) returns 15 on a
                    // 1080-pixel screen, the width is (1080 - 30 - 15) / 2 = 517 after integer
                    // division.
                    layoutParams.width = (deviceWidth - DensityUtils.dip2px(10.0F) - DensityUtils.dip2px(5.0F)) / 2;
                    layoutParams.leftMargin = DensityUtils.dip2px(5.0F);
                    if (position == getItemCount() - 1) {
                        // Every tile has a left margin, so only the last one also gets a right
                        // margin, giving the row equal outer gaps.
                        layoutParams.rightMargin = DensityUtils.dip2px(5.0F);
                    } else {
                        layoutParams.rightMargin = DensityUtils.dip2px(0.0F);
                    }
                    break;
                case threeColumnType:
                    layoutParams = (RecyclerView.LayoutParams) rootLayout.getLayoutParams();
                    // Example: if dip2px(10.0F) returns 30 on a 1080-pixel screen, the width is
                    // (1080 - 30 - 30) / 3 = 340 and the height is (int) (340 * 1.248) = 424.
                    layoutParams.width = (deviceWidth - DensityUtils.dip2px(10.0F) - DensityUtils.dip2px(10.0F)) / 3;
                    layoutParams.height = (int) (layoutParams.width * 1.248f);
                    layoutParams.leftMargin = DensityUtils.dip2px(5.0F);
                    if (position == getItemCount() - 1) {
                        layoutParams.rightMargin = DensityUtils.dip2px(5.0F);
                    } else {
                        layoutParams.rightMargin = DensityUtils.dip2px(0.0F);
                    }
                    break;
                case oneColumnType:
                    layoutParams = (RecyclerView.LayoutParams) rootLayout.getLayoutParams();
                    // A single tile fills the screen width with no margins.
                    layoutParams.width = deviceWidth;
                    layoutParams.leftMargin = 0;
                    layoutParams.rightMargin = 0;
                    break;
            }

            // The LayoutParams object from getLayoutParams is edited in place above.
            // setLayoutParams, which requests a new layout, is called only on the first bind that
            // reaches this point.
            if (!layoutInitialized) {
                rootLayout.setLayoutParams(layoutParams);
                layoutInitialized = true;
            }
        }


    }
    public ProductImageInfoAdapter() {
        // Passes null as the item listener to AbstractIRecyclerAdapter; items come from that
        // class's data.
        super(null);
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2098, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // The tile count also drives the column choice in setLayout, through itemCount.
        return getDataCount();
    }

}

/*
 * Binds a list of BaseProductInfo into square grid cells showing a product image, a price, a
 * recommendation flag and a row of tags. The constructor derives one cell size from the screen
 * width. onCreate applies that size to each new image view, and onBind stretches the tag container
 * to the same width so the image and tags line up.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dangdang.buy2.R;
import com.dangdang.buy2.widget.taglayout.TagLayout;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.BaseProductInfo;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class ProductBookForMallAdapter extends SuperAdapter {
    private int itemSize;
    private RelativeLayout.LayoutParams layoutParams;

    public ProductBookForMallAdapter(Context context, List<BaseProductInfo> list) {
        super(context, list, R.layout.product_book_for_mall_item);
        // a third of the screen width plus a small margin
        itemSize = getContext().getResources().getDisplayMetrics().widthPixels / 3 + CommonUtils.dipToPx(getContext(), 6);
        // One LayoutParams instance of itemSize by itemSize is built here and shared by every
        // image view in onCreate; for example, a 1080-pixel-wide screen gives 360 pixels plus the
        // 6 dp margin converted to pixels.
        layoutParams = new RelativeLayout.LayoutParams(itemSize, itemSize);
    }

    @Override
    public final void onBind(Object helper, int mType, int position, Object item) {
        SuperViewHolder viewHolder = (SuperViewHolder) helper;
        BaseProductInfo bookInfo = (BaseProductInfo) item;
        ImageLoader.getInstance().loadImage(getContext(), bookInfo.image_url, (ImageView) viewHolder.getView(R.id.iv_product_img));
        viewHolder.setText(R.id.tv_price, bookInfo.price);
        // The flag depends on the product's own itemPosition, not the adapter position: values 0,
        // 1 and 2 show it, and 3 and above hide it.
        viewHolder.setVisibility(R.id.product_reco_flag, bookInfo.itemPosition < 3 ? View.VISIBLE : View.GONE);
        TagLayout tagLayout = (TagLayout) viewHolder.getView(R.id.fl_tag_container);
        tagLayout.getLayoutParams().width = itemSize;
        tagLayout.setTags(bookInfo.productTags);

    }


    /**
     * Delegates straight to onCreate and hands back the resulting holder typed as Object.
     */
    public final Object b(View view, ViewGroup viewGroup, int type) {
        return onCreate(view, viewGroup, type);
    }


    @Override
    public final SuperViewHolder onCreate(View view, ViewGroup parent, int type) {
        SuperViewHolder holder = super.onCreate(view, parent, type);
        holder.getView(R.id.iv_product_img).setLayoutParams(layoutParams);
        return holder;
    }
}

/*
 * Binds one product tile of a task. It loads the image, shows the price with a yuan sign, and
 * shows a viewed mark when the product has been looked at. The image view carries the jump URL and
 * a tracking string in tags and gets a SilverTaskProductClickListener built around this holder.
 */
package com.dangdang.buy2.silver.vh;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.business.vh.common.base.DDLayoutVH;
import com.dangdang.buy2.R;
import com.dangdang.buy2.silver.model.SilverTaskListModel;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 单个商品
 * <p>
 * Task product view holder
 */
public class SilverTaskProductVH extends DDLayoutVH {
    public static ChangeQuickRedirect changeQuickRedirect;

    private Context context;
    private ImageView productImage;    // 商品图片
    private TextView priceText;        // 商品价格
    private ImageView lookedImage;     // 已浏览

    /**
     * Constructor
     *
     * @param context
     * @param itemView
     */
    public SilverTaskProductVH(Context context, View itemView) {
        super(context, itemView);
        this.context = context;
        productImage = itemView.findViewById(R.id.iv_product);
        priceText = itemView.findViewById(R.id.tv_product_price);
        lookedImage = itemView.findViewById(R.id.iv_looked);
    }

    @Override
    public final int layoutId() {
        return R.layout.silver_task_product_tem;
    }

    @Override
    public void onBind(int dataPosition, Object originalData) {
        SilverTaskListModel.SilverTaskProduct data = (SilverTaskListModel.SilverTaskProduct) originalData;
        // A null product returns before any view is touched, so the tile keeps whatever it showed
        // before.
        if (PatchProxy.proxy(new Object[]{dataPosition, data}, this, changeQuickRedirect, false, 20211,
                new Class[]{int.class, SilverTaskListModel.SilverTaskProduct.class}, void.class).isSupported || null == data) return;

        // set image
        ImageLoader.getInstance().load(context, data.imageUrl, productImage);

        // set price
        ViewUtils.setTextOrHide(priceText, "¥" + data.price, View.GONE);

        ViewUtils.setVisibility(lookedImage, data.looked ? View.VISIBLE : View.GONE);

        // Set tag info
        productImage.setTag(Integer.MIN_VALUE, data.jumpUrl);
        // The tracking string is built from pageSource, e.g. "home" gives
        // "floor=home#position=content"; the jump URL sits under MIN_VALUE.
        productImage.setTag(Integer.MAX_VALUE, "floor=" + data.pageSource + "#position=content");
        productImage.setTag(R.id.tag_magic_img_carry, 1);
        // A new listener is set on every bind, replacing the one left from an earlier item.
        productImage.setOnClickListener(new SilverTaskProductClickListener(this));
    }
}

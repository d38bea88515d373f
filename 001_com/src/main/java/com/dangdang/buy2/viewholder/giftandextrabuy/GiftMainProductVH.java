/*
 * Binds the main product of a gift floor: its first small image, its name, and a heading chosen by
 * whether the floor is complimentary. It then makes the image and the name open that product's
 * link through the inherited clickListener.
 */
package com.dangdang.buy2.viewholder.giftandextrabuy;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.model.GiftFloorModleInfo;
import com.dangdang.buy2.widget.CustomRoundAngleImageView;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.Product;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * GiftMainProductVH
 * <p/>
 * 赠品主品信息类
 * <p/>
 */
public class GiftMainProductVH extends GiftComponentVH {
    public static ChangeQuickRedirect patchRedirect;
    private Product product;
    private CustomRoundAngleImageView productImage;
    private TextView statusView;
    private TextView nameView;
    private GiftFloorModleInfo floorInfo;
    private Context context;
    private View itemView;//自己内部的视图管理

    public GiftMainProductVH(Context context, View itemView) {
        super(itemView);
        this.context = context;
        this.itemView = itemView;
        productImage = (CustomRoundAngleImageView) itemView.findViewById(R.id.civ_gift_product_image);
        statusView = (TextView) itemView.findViewById(R.id.tv_gift_product_title);
        nameView = (TextView) itemView.findViewById(R.id.tv_gift_product_name);
    }

    @Override
    public final void bindData(int position, Object model) {
        // The cast comes before the proxy check, so a model of any other type throws
        // ClassCastException, while null passes through. When PatchProxy reports isSupported, none
        // of the binding below runs.
        GiftFloorModleInfo modelInfo = (GiftFloorModleInfo) model;
        if (PatchProxy.proxy(new Object[]{position, modelInfo}, this, patchRedirect, false, 24420, new Class[]{int.class, GiftFloorModleInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        //数据不完整的话，就不显示
        if (modelInfo == null || modelInfo.getProduct() == null) {
            // Missing data skips binding entirely, so the views keep whatever an earlier binding
            // put there.
            return;
        }

        this.floorInfo = modelInfo;
        this.product = modelInfo.getProduct();
        //主商品图
        if (product.smallImages != null && product.smallImages.size() > 0) {
            // Only the first image is loaded. A null or empty list skips the load and leaves the
            // old picture in place.
            ImageLoader.getInstance().load(context, product.smallImages.get(0), productImage);
        }

        //主商品名称
        nameView.setText(product.name);

        //选择的状态
        if (floorInfo.isComplimentary()) {
            statusView.setText("选择赠品");
        } else {
            statusView.setText("搭配加价购商品");
        }
        // Runs last because it reads the product field set above.
        initEvent();
    }

    private void initEvent() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 24421, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        productImage.setTag(R.id.tag_magic_img_carry, 2);
        productImage.setTag(Integer.MIN_VALUE, "product://pid=" + product.id);
        productImage.setOnClickListener(clickListener);
        nameView.setTag(2);
        nameView.setTag(Integer.MIN_VALUE, "product://pid=" + product.id);
        nameView.setOnClickListener(clickListener);
    }

}

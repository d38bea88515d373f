/*
 * Binds a single product image in a shop strip and makes it clickable. The click handling lives in
 * ProductClickListener, which receives this holder and the bound entity.
 */
package com.dangdang.live.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.image.ImageLoader;
import com.dangdang.live.R;
import com.dangdang.live.model.DDLiveProductEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LiveShopProductVH extends DDCommonVH {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ImageView productImage;

    @Override
    public void onBind(int i, Object obj) {
        if (!PatchProxy.proxy(new Object[]{new Integer(i), (DDLiveProductEntity) obj}, this, changeQuickRedirect, false, 35896, new Class[]{Integer.TYPE, DDLiveProductEntity.class}, Void.TYPE).isSupported) {
            DDLiveProductEntity dDLiveProductEntity = (DDLiveProductEntity) obj;
            ImageLoader.getInstance().load(this.context, dDLiveProductEntity.productImg, this.productImage);
            // A fresh listener is made on every bind and captures this position's entity, so a
            // recycled holder reports the newly bound product and not the old one.
            this.productImage.setOnClickListener(new ProductClickListener(this, dDLiveProductEntity));
        }
    }

    public LiveShopProductVH(Context context, View view) {
        super(context, view);
        this.productImage = (ImageView) view.findViewById(R.id.iv_product);
    }
}

/*
 * Binds one order item in a horizontal product strip. It loads item.image into the thumbnail,
 * shows the quantity as "x" followed by allotQuantity, and gives only the first item a 12dp left
 * margin, so the strip starts indented and later items sit flush. The root FrameLayout's parent
 * must be a LinearLayout, because its params are cast to LinearLayout.LayoutParams.
 */
package com.dangdang.buy2.logistics.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.R;
import com.dangdang.utils.StringUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.NewGetOrderExpressInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PackagesProductVH extends DDCommonVH {

    public static ChangeQuickRedirect changeQuickRedirect;
    private ImageView productImage;
    private TextView countText;
    private FrameLayout rootLayout;

    public PackagesProductVH(Context context, View itemView) {
        super(context, itemView);
        this.productImage = (ImageView) itemView.findViewById(R.id.iv_product);
        this.countText = (TextView) itemView.findViewById(R.id.tv_product_count);
        this.rootLayout = (FrameLayout) itemView.findViewById(R.id.fl_root);
    }

    @Override // com.dangdang.business.vh.common.base.DDCommonVH
    public void onBind(int position, Object object) {
        NewGetOrderExpressInfo.Items item = (NewGetOrderExpressInfo.Items) object;
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(position), item}, this, changeQuickRedirect, false, 17758, new Class[]{Integer.TYPE, NewGetOrderExpressInfo.Items.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(position), item}, this, changeQuickRedirect, false, 17759, new Class[]{Integer.TYPE, NewGetOrderExpressInfo.Items.class}, Void.TYPE).isSupported) {
            ImageLoader.getInstance().load(this.context, item.image, this.productImage);
            // For example, allotQuantity 3 is shown as "x3".
            this.countText.setText("x" + item.allotQuantity);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) this.rootLayout.getLayoutParams();
            // The margin is set for every position, not just position 0, because a recycled holder
            // that once showed the first item would otherwise keep its 12dp offset.
            params.setMargins(position == 0 ? StringUtils.dpToPx(this.context, 12) : 0, 0, 0, 0);
            this.rootLayout.setLayoutParams(params);
        }
    }
}

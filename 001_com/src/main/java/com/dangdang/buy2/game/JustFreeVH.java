/*
 * Shows one JustFreeItem in the free-try list: the constructor looks up its views, sizes the
 * product image from the screen width and attaches a JustFreeClickListener, and onBind fills the
 * image, name, price and time text and keeps the item for that listener.
 */
package com.dangdang.buy2.game;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.R;
import com.dangdang.core.ui.dimen.DimensionUtil;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * VH for "Just Free" entry item.
 */
public class JustFreeVH extends DDCommonVH {

    public static ChangeQuickRedirect changeQuickRedirect;

    private ImageView productImage;
    private TextView productName;
    private TextView priceText;
    private TextView timeText;
    private View buttonLayout;

    JustFreeItem currentItem;

    public JustFreeVH(Context context, View itemView) {
        super(context, itemView);

        productImage = (ImageView) itemView.findViewById(R.id.iv_product);
        ViewGroup.LayoutParams lp = productImage.getLayoutParams();
        if (lp != null) {
            // The height is half of the screen width minus 33dp; on a 1080px screen at density 3
            // that is (1080 - 99) / 2 = 490px after integer division. Without layout params the
            // inflated height is kept.
            lp.height = (CommonUtils.getScreenWidth(context) - DimensionUtil.dipToPx(context, 33.0F)) / 2;
        }

        productName = (TextView) itemView.findViewById(R.id.tv_product_name);
        priceText = (TextView) itemView.findViewById(R.id.tv_price);
        timeText = (TextView) itemView.findViewById(R.id.tv_time);

        buttonLayout = itemView.findViewById(R.id.ll_button);

        // The listener holds this holder, not an item, so it always sees whatever onBind stored
        // last.
        itemView.setOnClickListener(new JustFreeClickListener(this, context));
    }

    @Override
    public void onBind(int position, Object object) {
        JustFreeItem item = (JustFreeItem) object;
        if (!PatchProxy.proxy(new Object[]{position, item}, this, changeQuickRedirect, false, 11378, new Class[]{int.class, JustFreeItem.class}, void.class).isSupported) {
            // Kept so JustFreeClickListener can read it at click time; the cast above requires the
            // adapter to bind only JustFreeItem objects here.
            currentItem = item;

            ImageLoader.getInstance().load(context, item.imgUrl, productImage);
            productName.setText(item.productName);
            priceText.setText(item.price);
            // The time text comes from extraInfo, which this holder shows without formatting.
            timeText.setText(item.extraInfo);
        }

    }
}

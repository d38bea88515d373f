/*
 * Binds one CollectProduct into a grid cell: the image, name, a tips label, the sale price and a
 * struck-through original price. The constructor looks up the child views once, and onBind fills
 * them for each item and attaches a click listener tied to that item.
 */
package com.dangdang.buy2.collect;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.business.vh.common.base.DDLayoutVH;
import com.dangdang.buy2.R;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.StrikeTextView;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.utils.PriceFormatter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class GridCollectProductVH extends DDLayoutVH {

    private ImageView productImage;
    private TextView tipsText;
    private TextView nameText;
    private EasyTextView priceText;
    private StrikeTextView originalPriceText;

    public static ChangeQuickRedirect patchRedirect;
    @Override
    public int layoutId() {
        return R.layout.grid_auto_delete_collect_item;
    }

    @Override
    public void onBind(int position, Object data) {
        // The cast runs before the patch check, so data that is not a CollectProduct throws a
        // ClassCastException even when a patch would take the call.
        CollectProduct itemModel = (CollectProduct) data;
        if (PatchProxy.proxy(new Object[]{position, itemModel}, this, patchRedirect, false, 10828, new Class[]{Integer.TYPE, CollectProduct.class}, Void.TYPE).isSupported) {
            return;
        }
        // A new listener is made on each bind, so a reused holder sends clicks for the item it
        // shows now, not the one it showed before.
        root.setOnClickListener(new GridCollectProductClickListener(this, itemModel));
        nameText.setText(itemModel.productName);
        ImageLoader.getInstance().load(context, itemModel.imageUrl, productImage);
        // stockText wins over downTips. When both are empty, the tips view is cleared.
        if (!StringUtils.isEmpty(itemModel.stockStr)) {
            // Stock text sits on semi-transparent black with alpha 0x66, about 40%. Down tips use
            // alpha 0xd8, about 85%.
            tipsText.setBackgroundColor(Color.parseColor("#66000000"));
            tipsText.setText(itemModel.stockStr);
        } else if (!StringUtils.isEmpty(itemModel.downTips)) {
            tipsText.setBackgroundColor(Color.parseColor("#d8F84723"));
            tipsText.setText(itemModel.downTips);
        } else {
            // Both the text and the background are cleared, because a reused holder would
            // otherwise keep an earlier item's tip.
            tipsText.setBackgroundColor(Color.TRANSPARENT);
            tipsText.setText("");
        }
        // An empty sale price hides the price view. Otherwise the view is shown and given
        // PriceFormatter's rich text. The original price is hidden or shown the same way, with its
        // text set as given.
        if (StringUtils.isEmpty(itemModel.salePrice)) {
            ViewUtils.hide(priceText);
        } else {
            ViewUtils.show(priceText);
            priceText.setRichText(PriceFormatter.formatDecimalPart(itemModel.salePrice));
        }
        if (StringUtils.isEmpty(itemModel.originalPrice)) {
            ViewUtils.hide(originalPriceText);
        } else {
            originalPriceText.setText(itemModel.originalPrice);
            ViewUtils.show(originalPriceText);
        }
    }

    public GridCollectProductVH(Context context, View root) {
        super(context, root);
        productImage = (ImageView) root.findViewById(R.id.iv_img);
        tipsText = (TextView) root.findViewById(R.id.tv_tips);
        nameText = (TextView) root.findViewById(R.id.tv_name);
        priceText = (EasyTextView) root.findViewById(R.id.etv_price);
        originalPriceText = (StrikeTextView) root.findViewById(R.id.tv_original_price);
    }
}

/*
 * Binds the basic price row: the price text is always set, and an e-book price entry is shown only
 * when the floor has one, wired to the listener given through setClickListener. The e-book link is
 * handled separately. When a link is present, the entry gets an arrow as extra text and carries
 * the floor in a keyed tag. When it is absent, the extra text is cleared.
 */
package com.dangdang.buy2.magicproduct.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dangdang.business.product.R;
import com.dangdang.buy2.magicproduct.helper.ClickListenerBinder;
import com.dangdang.buy2.magicproduct.model.ProductPriceFloor;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PriceNoneVH extends ComponentVH implements ClickListenerBinder {

    public static ChangeQuickRedirect patchRedirect;

    private EasyTextView ebookPriceView;
    private TextView priceView;
    //点击回调
    private View.OnClickListener clickListener;

    /**
     * The listener is only stored here; bind passes it to the views, so it must be set before bind
     * for the e-book entry to react to clicks.
     */
    @Override
    public final void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public PriceNoneVH(Context context, View itemView) {
        super(context, itemView);
        ebookPriceView = (EasyTextView) itemView.findViewById(R.id.etv_ebook_price);
        priceView = (TextView) itemView.findViewById(R.id.tv_price);
        itemView.setBackgroundColor(Color.WHITE);
    }

    @Override
    public final void bind(int position, Object itemModel) {
        final ProductPriceFloor floor = (ProductPriceFloor) itemModel;
        if (PatchProxy.proxy(new Object[]{position, floor}, this, patchRedirect, false, 19445, new Class[]{int.class, ProductPriceFloor.class}, Void.TYPE).isSupported) {
            return;
        }
        // Set without an emptiness check, so a null or empty price just shows no text.
        priceView.setText(floor.price);
        if (TextUtils.isEmpty(floor.ebookPrice)) {
            ViewUtils.setVisibility(ebookPriceView, View.GONE);
        } else {
            ViewUtils.setVisibility(ebookPriceView, View.VISIBLE);
            // An OnClickListener receives the clicked view, so the eBookEvent stored as its tag is
            // what the handler can read back.
            ebookPriceView.setTag(floor.eBookEvent);
            ebookPriceView.setOnClickListener(clickListener);
            // The exact text "免费" is shown on its own; any other value, e.g. "9.99", is prefixed
            // with the R.string.icon_font_67c glyph.
            if (TextUtils.equals(floor.ebookPrice, "免费")) {
                ebookPriceView.setIconText(context.getString(R.string.icon_font_arrow_right))
                        .setMainText(floor.ebookPrice).apply();
            } else {
                ebookPriceView.setIconText(context.getString(R.string.icon_font_arrow_right))
                        .setMainText(context.getString(R.string.icon_font_67c) + floor.ebookPrice).apply();
            }
        }
        if (TextUtils.isEmpty(floor.ebookLink)) {
            ebookPriceView.setExtraText((CharSequence) "");
        } else {
            ebookPriceView.setTag(floor.eBookEvent);
            // Integer.MAX_VALUE is used as a tag key for the whole floor, kept apart from the
            // default tag that holds eBookEvent.
            ebookPriceView.setTag(Integer.MAX_VALUE, floor);
            ebookPriceView.setOnClickListener(clickListener);
            ebookPriceView.setExtraText((CharSequence) context.getString(R.string.icon_font_arrow_right));
        }
    }
}

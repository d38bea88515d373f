/*
 * A vertical list of gift rows: addGifts appends the new gifts to those already held, then
 * rebuilds every row from the whole list. Each row shows an image, name, price with the money
 * symbol and quantity, with a thin divider between rows.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.OrderItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 赠品填充View
 * </p>
 *
 */
public class DDGiftView extends LinearLayout {

    /**
     * Accumulates across calls; nothing in this class removes entries, so each addGifts call shows
     * every gift passed so far.
     */
    private List<OrderItem.Gift> gifts = new ArrayList<OrderItem.Gift>();

    private Context context;

    public DDGiftView(Context context) {
        super(context);
        this.context = context;
        setOrientation(VERTICAL);
    }

    public DDGiftView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setOrientation(VERTICAL);
    }

    public static ChangeQuickRedirect patchRedirect;

    public final void addGifts(List<OrderItem.Gift> newgifts) {
        if (PatchProxy.proxy(new Object[]{newgifts}, this, patchRedirect, false, 20885, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // newgifts must not be null, as addAll would throw.
        this.gifts.addAll(newgifts);
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 20887, new Class[0], Void.TYPE).isSupported) {
            // Clearing first prevents duplicate rows, since the loop re-adds a row for every
            // stored gift, not just the new ones.
            removeAllViews();
            int size = gifts.size();
            for (int i = 0; i < size; i++) {
                OrderItem.Gift gift = gifts.get(i);
                View giftView = LayoutInflater.from(context).inflate(R.layout.product_gift_item, this, false);
                ImageLoader imageLoader = ImageLoader.getInstance();
                imageLoader.load(context, gift.gift_img_path, (ImageView) giftView.findViewById(R.id.gift_image));
                String moneySymbol = context.getString(R.string.money_symbol);

                TextView textView = (TextView) giftView.findViewById(R.id.gift_name);
                textView.setText(gift.gift_product_name);
                textView = (TextView) giftView.findViewById(R.id.gift_price);
                // Price and quantity are shown as stored, prefixed with the money symbol and with
                // x, so a quantity of 2 reads x2.
                textView.setText(moneySymbol + gift.gift_sale_price);
                textView = (TextView) giftView.findViewById(R.id.gift_count);
                textView.setText("x" + gift.gift_quantity);
                addView(giftView);

                //加分割线
                if (i != size - 1)
                    if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 20886, new Class[0], Void.TYPE).isSupported) {
                        // A divider follows every row except the last, so three gifts give two
                        // dividers; its own PatchProxy check can skip just the divider.
                        View view = new View(context);
                        view.setBackgroundColor(getResources().getColor(R.color.fuxk_base_divide_line_color));
                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT);
                        lp.setMargins(getResources().getDimensionPixelSize(R.dimen.dd_dimen_35px), getResources().getDimensionPixelSize(R.dimen.dd_dimen_20px), getResources()
                                .getDimensionPixelSize(R.dimen.dd_dimen_35px), getResources().getDimensionPixelSize(R.dimen.dd_dimen_20px));
                        // The dd_dimen_2px dimension sets the line's height, overriding
                        // WRAP_CONTENT; the margins inset it by the dd_dimen_35px dimension at the
                        // sides and dd_dimen_20px above and below.
                        lp.height = getResources().getDimensionPixelSize(R.dimen.dd_dimen_2px);
                        addView(view, lp);
                    }
            }
        }

    }

}

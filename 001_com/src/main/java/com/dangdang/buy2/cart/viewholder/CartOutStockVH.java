/*
 * Renders one cart product in a stock-warning list: image, name, count and up to three stock
 * indicators chosen by comparing entity.stock with productCount. The title's line limit comes from
 * singleLineTitle, so setSingleLineTitle must be called before bindData to take effect.
 */
package com.dangdang.buy2.cart.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.CartProductEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CartOutStockVH extends RecyclerView.ViewHolder {
    public static ChangeQuickRedirect patchRedirect;
    private TextView titleText, countText, lowStockText, outStockText;
    private ImageView productImage, outStockIcon;
    /**
     * True gives a one-line title, false allows two lines.
     */
    private boolean singleLineTitle = true;
    private Context context;

    public CartOutStockVH(Context context, View itemView) {
        super(itemView);
        this.context = context;
        titleText = (TextView) itemView.findViewById(R.id.title_tv);
        countText = (TextView) itemView.findViewById(R.id.count_tv);
        lowStockText = (TextView) itemView.findViewById(R.id.low_stock_tv);
        outStockText = (TextView) itemView.findViewById(R.id.out_stock_tv);
        productImage = (ImageView) itemView.findViewById(R.id.img_iv);
        outStockIcon = (ImageView) itemView.findViewById(R.id.out_stock_iv);
    }

    public final void bindData(CartProductEntity entity) {
        if (PatchProxy.proxy(new Object[]{entity}, this, patchRedirect, false, 7756, new Class[]{CartProductEntity.class},
                Void.TYPE).isSupported) {
            return;
        }
        ImageLoader.getInstance().load(this.context, entity.productImage, this.productImage);
        this.titleText.setMaxLines(this.singleLineTitle ? 1 : 2);
        this.titleText.setText(entity.productName);
        this.countText.setText("x" + entity.productCount);
        // A stock of zero or below counts as sold out and shows the sold-out icon.
        if (entity.stock <= 0) {
            this.outStockIcon.setVisibility(View.VISIBLE);
            this.outStockIcon.setImageResource(R.drawable.ic_cart_sold_out);
        } else {
            this.outStockIcon.setVisibility(View.GONE);
        }
        // Low-stock text covers stock 1 to 5 inclusive; stock 3, for example, formats
        // cart_low_stock with "3".
        if (entity.stock > 0 && entity.stock <= 5) {
            this.lowStockText.setText(this.context.getString(R.string.cart_low_stock, String.valueOf(entity.stock)));
            this.lowStockText.setVisibility(View.VISIBLE);
        } else {
            this.lowStockText.setVisibility(View.GONE);
        }
        // Shown only when some stock exists but less than the ordered count. Stock 2 with count 4
        // shows it; stock 0 or stock 4 hides it. Stock 3 with count 5 shows both this and the
        // low-stock text.
        if (entity.stock <= 0 || entity.stock >= entity.productCount) {
            this.outStockText.setVisibility(View.GONE);
        } else {
            this.outStockText.setVisibility(View.VISIBLE);
        }
    }

    public final void setSingleLineTitle(boolean singleLineTitle) {
        this.singleLineTitle = singleLineTitle;
    }
}

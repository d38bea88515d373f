/*
 * Binds product rows for a new-release list in one of two layouts chosen by the style field. Style
 * 1 fills the image, title, tags, shop name and price, and opens the row through
 * ProductItemClickListener. Style 0 shows publisher, publication time and author in place of the
 * shop name, and opens the row through FirstStartClickListener. onBind reads style on every bind,
 * so setStyle should be called before rows are bound.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.widget.taglayout.TagLayout;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

/*
 * 新首发商品的适配器
 */
public class NewProductFirstStartAdapter extends SuperAdapter<BaseProductInfo> {
    /**
     * Patch hook: when PatchProxy reports isSupported for a call, the patched result is used and
     * the method's own body is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;
    // 1: 显示店铺名; 0: 显示出版社、出版时间和作者
    private int style;

    /**
     * Nothing is notified here, so rows already on screen keep their old layout until the list
     * rebinds them.
     */
    public final void setStyle(int i) {
        this.style = i;
    }

    /**
     * The list and the int are handed unchanged to SuperAdapter.
     */
    public NewProductFirstStartAdapter(Context context, List<BaseProductInfo> list, int i) {
        super(context, list, i);
    }

    @Override
    public void onBind(SuperViewHolder superViewHolder, int viewType, int layoutPosition, BaseProductInfo baseProductInfo) {
        if (!PatchProxy.proxy(new Object[]{superViewHolder, new Integer(viewType), new Integer(layoutPosition), baseProductInfo}, this, patchRedirect, false, 765, new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, BaseProductInfo.class}, Void.TYPE).isSupported) {
            if (this.style == 1) {
                ImageView imageView2 = (ImageView) superViewHolder.getView(R.id.product_img_iv);
                TextView textView2 = (TextView) superViewHolder.getView(R.id.tv_newfirst_shop_name);
                ((TextView) superViewHolder.getView(R.id.product_original_price_tv)).getPaint().setStrikeThruText(true);
                ImageLoader.getInstance().load(getContext(), baseProductInfo.image_url, imageView2);
                superViewHolder.setText(R.id.product_title_tv, baseProductInfo.name);
                ((TagLayout) superViewHolder.getView(R.id.product_tag_layout)).setTags(baseProductInfo.productTags);
                textView2.setText(baseProductInfo.shop_name);
                // The price is the single argument of the money_symbol_s format string, so the
                // resource decides how the amount is written.
                superViewHolder.setText(R.id.product_price_tv, getContext().getString(R.string.money_symbol_s, new Object[]{baseProductInfo.price}));
                // Shop-style rows open through ProductItemClickListener and book-style rows
                // through BookItemClickListener. Both receive the position layoutPosition.
                superViewHolder.itemView.setOnClickListener(new ProductItemClickListener(this, baseProductInfo, layoutPosition));
            }
            // This is a separate check, not an else: with a style other than 0 or 1 neither branch
            // runs and the row's views are left untouched.
            if (this.style == 0) {
                ImageView imageView3 = (ImageView) superViewHolder.getView(R.id.product_img_iv);
                ((TextView) superViewHolder.getView(R.id.product_original_price_tv)).getPaint().setStrikeThruText(true);
                ImageLoader.getInstance().load(getContext(), baseProductInfo.image_url, imageView3);
                superViewHolder.setText(R.id.product_title_tv, baseProductInfo.name);
                TagLayout tagLayout = (TagLayout) superViewHolder.getView(R.id.product_tag_layout);
                tagLayout.setTags(baseProductInfo.productTags);
                superViewHolder.setText(R.id.pubname, baseProductInfo.pubname);
                superViewHolder.setText(R.id.pubtime, baseProductInfo.pubtime);
                superViewHolder.setText(R.id.author_name, baseProductInfo.authorname);
                superViewHolder.setText(R.id.product_price_tv, getContext().getString(R.string.money_symbol_s, new Object[]{baseProductInfo.price}));
                // The listener receives the bound item together with its layout position.
                superViewHolder.itemView.setOnClickListener(new FirstStartClickListener(this, baseProductInfo, layoutPosition));
            }
        }
    }
}

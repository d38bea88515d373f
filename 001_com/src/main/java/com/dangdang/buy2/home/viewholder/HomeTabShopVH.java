/*
 * Binds a shop card in a tab feed: logo, name, a product image, a description and an optional
 * label. bind accepts only an ArticleResult. setData stores it in shopItem, passes its trace to
 * reportPageEvent and fills the views. One click listener on the whole card, given this holder,
 * handles taps.
 */
package com.dangdang.buy2.home.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dangdang.buy2.R;
import com.dangdang.buy2.home.pit.ArticleResult;
import com.dangdang.buy2.home.pit.ViewTypeItem;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class HomeTabShopVH extends BaseTabVH {
    public static ChangeQuickRedirect changeRedirect;
    private final ImageView logoImage;
    private final TextView nameText;
    private final ImageView productImage;
    private final TextView descText;
    private final View labelLayout;
    private final TextView labelText;
    /**
     * The item last bound; package-private, and the holder is what the click listener receives.
     */
    ArticleResult shopItem;

    public HomeTabShopVH(Context context, @NonNull View view) {
        super(context, view);
        logoImage = view.findViewById(R.id.shop_logo_iv);
        nameText = view.findViewById(R.id.shop_name_tv);
        productImage = view.findViewById(R.id.shop_product_iv);
        descText = view.findViewById(R.id.shop_desc_tv);
        labelLayout = view.findViewById(R.id.shop_label_layout);
        labelText = view.findViewById(R.id.shop_label_tv);

        view.setOnClickListener(new ShopClickListener(this));
    }

    @Override
    public final void bind(ViewTypeItem item) {
        if (PatchProxy.proxy(new Object[]{item}, this, changeRedirect, false, 14871, new Class[]{ViewTypeItem.class}, Void.TYPE).isSupported) {
            return;
        }
        // Any other item type is ignored, and the card keeps its previous content.
        if (!(item instanceof ArticleResult)) {
            return;
        }
        setData((ArticleResult) item);
    }

    private void setData(ArticleResult item) {
        if (PatchProxy.proxy(new Object[]{item}, this, changeRedirect, false, 14872, new Class[]{ArticleResult.class}, Void.TYPE).isSupported) {
            return;
        }
        shopItem = item;
        reportPageEvent(item.itemTrace);
        ImageLoader.getInstance().load(getContext2(), item.logoUrl, logoImage);
        // Missing text becomes empty text rather than leaving the previous shop's values in place.
        nameText.setText(StringUtils.isEmpty(item.name) ? "" : item.name);
        ImageLoader.getInstance().load(getContext2(), item.productImageUrl, productImage);
        descText.setText(StringUtils.isEmpty(item.desc) ? "" : item.desc);

        // When the label is null or empty, the whole label layout is hidden, not just its text.
        if (!StringUtils.isEmpty(item.label)) {
            labelText.setText(item.label);
            ViewUtils.setVisible(labelLayout);
        } else {
            ViewUtils.setGone(labelLayout);
        }
    }
}

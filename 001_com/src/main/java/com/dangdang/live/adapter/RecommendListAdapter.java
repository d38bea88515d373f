/*
 * Binds DDLiveProductEntity rows for a product list. Each row shows an image, a title and a price
 * with an enlarged leading part, plus an optional struck-through original price and discount,
 * several labels and a QuantityChangeView. Selected quantities live in an ArrayMap keyed by
 * productId, which setQuantities can replace. onBind reads that map to show each row's count, and
 * calculateTotal walks the bound data to sum count and price into totalCount and totalPrice.
 * Per-row quantity changes go through a QuantityListener object built from this adapter, the
 * product and the row position; it is attached only when a quantityListener has been set.
 */
package com.dangdang.live.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.ImageView;

import androidx.collection.ArrayMap;

import com.dangdang.utils.StringUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.live.R;
import com.dangdang.live.model.DDLiveProductEntity;
import com.dangdang.live.viewer.ui.QuantityChangeView;
import com.dangdang.live.viewer.ui.RecommendFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class RecommendListAdapter extends SuperAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Receives quantity and total changes; onBind attaches per-row change listeners only while
     * this is non-null.
     */
    QuantityListener quantityListener;
    OnProductSelectListener selectListener;
    String source;
    /**
     * totalCount and totalPrice are derived only by calculateTotal; onBind never updates them.
     */
    int totalCount = 0;
    float totalPrice = 0.0f;
    /**
     * Maps productId to the selected count. setQuantities replaces the whole map and may set it to
     * null, so onBind and calculateTotal both check for null before reading it.
     */
    ArrayMap<String, Integer> quantities = new ArrayMap<>();
    private ImageLoader imageLoader = ImageLoader.getInstance();

    public interface OnProductSelectListener {
        void onProductSelect(DDLiveProductEntity productEntityModel);
    }

    public interface QuantityListener {
        void onQuantityChanged(DDLiveProductEntity dDLiveProductEntity, int i);

        void onTotalChanged(int i, float f);
    }

    // Sums price and count of all products that have a selected quantity
    static void calculateTotal(RecommendListAdapter adapter) {
        if (!PatchProxy.proxy(new Object[0], adapter, changeQuickRedirect, false, 35077, new Class[0], Void.TYPE).isSupported) {
            // Both totals are reset before summing, so repeated calls recompute the totals rather
            // than add to them.
            adapter.totalPrice = 0.0f;
            adapter.totalCount = 0;
            if (adapter.mData != null && adapter.quantities != null) {
                for (Object item : adapter.mData) {
                    DDLiveProductEntity entity = (DDLiveProductEntity) item;
                    // Products with no entry in the map or with a blank price are skipped. For
                    // example, A at 12.50 with quantity 2 and B at 3.00 with quantity 1 give
                    // totalPrice 28.0 and totalCount 3.
                    if (adapter.quantities.containsKey(entity.productId) && !StringUtils.isBlank(entity.productPrice)) {
                        float price = RecommendFragment.parsePrice(entity.productPrice);
                        int quantity = adapter.quantities.get(entity.productId).intValue();
                        adapter.totalPrice += price * quantity;
                        adapter.totalCount += quantity;
                    }
                }
            }
        }
    }

    @Override
    public void onBind(Object viewHolder, int viewType, int layoutPosition, Object o) {
        SuperViewHolder superViewHolder = (SuperViewHolder) viewHolder;
        DDLiveProductEntity productEntityModel = (DDLiveProductEntity) o;
        if (!PatchProxy.proxy(new Object[]{superViewHolder, new Integer(viewType), new Integer(layoutPosition), productEntityModel}, this, changeQuickRedirect, false, 35076, new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, DDLiveProductEntity.class}, Void.TYPE).isSupported) {
            this.imageLoader.load(getContext(), productEntityModel.productImg, (ImageView) superViewHolder.getView(R.id.iv_recommend_icon));
            superViewHolder.setText(R.id.tv_recommend_title, productEntityModel.productName);
            String corePrices = RecommendFragment.formatPrice(productEntityModel.productPrice);
            SpannableString corePriceSpan = new SpannableString(corePrices);
            // Enlarges the text from index 1 up to the '.' by 1.3x, so "X12.50" enlarges "12". The
            // formatted price must contain '.' after its first character, or indexOf returns -1
            // and setSpan throws.
            corePriceSpan.setSpan(new RelativeSizeSpan(1.3f), 1, corePrices.indexOf("."), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            superViewHolder.setText(R.id.tv_recommend_price, corePriceSpan);
            // The original price and discount are hidden first, so a recycled row does not keep
            // them from an earlier product. They are shown again only when the check below passes.
            superViewHolder.setVisibility(R.id.tv_recommend_origin_price, View.INVISIBLE);
            superViewHolder.setVisibility(R.id.tv_recommend_off, View.GONE);
            if (productEntityModel.prices != null && !StringUtils.isBlank(productEntityModel.prices.price_2)) {
                String originPrices = RecommendFragment.formatPrice(productEntityModel.prices.price_2);
                float originPrice = RecommendFragment.parsePrice(originPrices);
                float corePrice = RecommendFragment.parsePrice(productEntityModel.productPrice);
                // They are shown only when the original price is strictly greater than the current
                // one; an equal or lower original price keeps them hidden.
                if (originPrice > corePrice) {
                    superViewHolder.setVisibility(R.id.tv_recommend_origin_price, View.VISIBLE);
                    superViewHolder.setVisibility(R.id.tv_recommend_off, View.VISIBLE);
                    SpannableString originPriceSpan = new SpannableString(originPrices);
                    originPriceSpan.setSpan(new StrikethroughSpan(), 0, originPriceSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    superViewHolder.setText(R.id.tv_recommend_origin_price, originPriceSpan);
                    // The discount is the current price divided by the original price, scaled by
                    // 10. For example, 30 against 50 gives 30 * 10 / 50 = 6, shown as "6.00折".
                    superViewHolder.setText(R.id.tv_recommend_off, String.format("%.2f折", Float.valueOf((corePrice * 10.0f) / originPrice)));
                }
            }
            // The two labels each appear only when their flag is exactly "1"; any other value,
            // including null, hides them.
            superViewHolder.setVisibility(R.id.tv_recommend_label_ddsale, TextUtils.equals(productEntityModel.show_dangdangsale, "1") ? View.VISIBLE : View.GONE);
            superViewHolder.setVisibility(R.id.tv_recommend_label_mobile, TextUtils.equals(productEntityModel.mobileExclusivePrice, "1") ? View.VISIBLE : View.GONE);
            // The promotion label uses INVISIBLE rather than GONE, so its space in the row stays
            // reserved when it is hidden.
            superViewHolder.setVisibility(R.id.tv_recommend_label_promotion, productEntityModel.hasReductionSale() ? View.VISIBLE : View.INVISIBLE);
            // hasPromotionWord supplies both the visibility test and the text; an empty or null
            // word hides the view.
            superViewHolder.setVisibility(R.id.tv_recommend_promotion, !TextUtils.isEmpty(productEntityModel.hasPromotionWord()) ? View.VISIBLE : View.GONE);
            superViewHolder.setText(R.id.tv_recommend_promotion, productEntityModel.hasPromotionWord());
            superViewHolder.setVisibility(R.id.tv_recommend_gift_list, productEntityModel.hasGiftList() ? View.VISIBLE : View.GONE);
            superViewHolder.setOnClickListener(R.id.tv_recommend_gift_list, new ProductClickListener(this, productEntityModel));
            QuantityChangeView changeView = (QuantityChangeView) superViewHolder.getView(R.id.v_change_quantity);
            // The source string is passed to each change view as its prefix on every bind.
            changeView.setPrefix(this.source);
            if (this.quantityListener != null) {
                changeView.setListener(new com.dangdang.live.adapter.QuantityListener(this, productEntityModel, layoutPosition));
            }
            // A missing map, a missing key or a stored 0 all show a quantity of 0; otherwise the
            // stored count is shown.
            if (this.quantities == null || !this.quantities.containsKey(productEntityModel.productId) || this.quantities.get(productEntityModel.productId).intValue() == 0) {
                changeView.setQuantity(0);
            } else {
                changeView.setQuantity(this.quantities.get(productEntityModel.productId).intValue());
            }
        }
    }

    public RecommendListAdapter(Context context, List list, int layoutId) {
        super(context, list, layoutId);
    }

    public final void setSource(String source) {
        this.source = source;
    }

    public final void setQuantityListener(QuantityListener quantityListener) {
        this.quantityListener = quantityListener;
    }

    public final void setSelectListener(OnProductSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public final void setQuantities(ArrayMap<String, Integer> quantities) {
        this.quantities = quantities;
    }
}

/*
 * Fills the product-order card for an order bound through its first product. The base class
 * supplies the shop header and bottom rows. This subclass supplies the content layout and puts a
 * count stepper row at the top of the bottom list. bind calls super.bind, then sets the title,
 * tags, price, count and image, and rebuilds the gift rows through the base class's clear-then-add
 * pair. Last, it wires the stepper's buttons. For a title without a specification it posts a
 * ProductNameEllipsizeTask to the title view. getHiddenTextEnd gives the text offset just past the
 * last fully visible line, and 0 before layout.
 */
package com.dangdang.buy2.checkout.viewmodel.viewholder.recyclerviewholder;

import android.graphics.Color;
import android.text.TextUtils;
import android.text.Layout;
import android.view.View;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.checkout.callback.CheckoutContract;
import com.dangdang.buy2.checkout.models.CheckoutListModel;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.ProductsEntity;
import com.dangdang.buy2.checkout.viewmodel.viewholder.item.ProductCountViewHolder;
import com.dangdang.buy2.checkout.viewmodel.viewholder.item.GivePresentViewHolder;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.buy2.checkout.widget.CheckoutTitleTextView;
import com.dangdang.buy2.widget.CustomRoundAngleImageView;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.image.ImageLoader;
import com.dangdang.utils.PriceFormatter;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class CheckoutSingleProductViewHolder extends CheckoutProductRootViewHolder {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final int getLayoutResId() {
        return R.layout.checkout_single_product_content_view_layout;
    }

    private CustomRoundAngleImageView productIconView;
    CheckoutTitleTextView productTitleView;
    private TextView productHintView;
    private EasyTextView tagLayoutView;
    private EasyTextView giftTagView;
    private TextView productPriceView;
    private EasyTextView countView;
    private EasyTextView explainButtonView;
    EasyTextView titleDetailView;
    public TextView vipView;
    public TextView iconTagView;

    public CheckoutSingleProductViewHolder(View view) {
        super(view);
        productIconView = (CustomRoundAngleImageView) view.findViewById(R.id.product_icon);
        productTitleView = (CheckoutTitleTextView) view.findViewById(R.id.product_title);
        productHintView = (TextView) view.findViewById(R.id.product_hint);
        tagLayoutView = (EasyTextView) view.findViewById(R.id.tag_layout);
        giftTagView = (EasyTextView) view.findViewById(R.id.etv_gift_tag);
        productPriceView = (TextView) view.findViewById(R.id.product_price);
        countView = (EasyTextView) view.findViewById(R.id.product_count);
        explainButtonView = (EasyTextView) view.findViewById(R.id.explain_button);
        titleDetailView = (EasyTextView) view.findViewById(R.id.title_detail);
        vipView = (TextView) view.findViewById(R.id.vip_textview);
        iconTagView = (TextView) view.findViewById(R.id.product_icon_tag);

        // Created right after super(view), so any later bind sees a non-null countRow. It is
        // inserted at index 0 so the stepper sits above every row the base constructor added.
        countRow = new ProductCountViewHolder();
        View viewDeposit = countRow.createView(bottomListRootView, false);
        bottomListRootView.addView(viewDeposit, 0);
    }

    /**
     * Offset just past the last character on the last line that fits the view's height; 0 before
     * layout.
     */
    final int getHiddenTextEnd(TextView textView) {
        Layout layout = textView.getLayout();
        if (layout == null) {
            return 0;
        }
        int lastVisibleLine = layout.getLineForVertical(textView.getHeight() - textView.getPaddingTop()
                - textView.getPaddingBottom() - textView.getLineHeight());
        return layout.getLineEnd(lastVisibleLine);
    }

    /**
     * Always clears earlier gift rows first, so a recycled holder never shows another product's
     * gifts. A null or empty list leaves the panel hidden. Otherwise it adds one
     * GivePresentViewHolder per gift, with the gift's name and count.
     */
    private void addGiftProducts(List<ProductsEntity> giftProducts) {
        if (PatchProxy.proxy(new Object[]{giftProducts}, this, changeQuickRedirect, false, 10518, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        clearExtraRows();
        if (giftProducts == null) {
            return;
        }
        for (int i = 0; i < giftProducts.size(); i++) {
            GivePresentViewHolder row = new GivePresentViewHolder();
            // addExtraRow calls createView, so the row's view exists before its title and value
            // are set.
            addExtraRow(row);
            row.setTitle(giftProducts.get(i).getProductName());
            row.setValue("" + giftProducts.get(i).getProductCount());
        }
    }

    @Override
    public final void bind(CheckoutListModel binder, final CheckoutContract.Presenter<CheckoutListModel> presenter, final int position) {
        if (PatchProxy.proxy(new Object[]{binder, presenter, position}, this, changeQuickRedirect, false, 10519, new Class[]{CheckoutListModel.class, CheckoutContract.Presenter.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.bind(binder, presenter, position);
        if (null == binder) {
            return;
        }
        presenter.trackItem("");
        // Starts true and is cleared only in the three-line title branch; the result decides
        // whether the ellipsize task is posted.
        boolean isShortTitle = true;

        // Only the first product is bound. The order must hold at least one product, because
        // get(0) throws on an empty list.
        final ProductsEntity productInfo = binder.getProductOrder().getProductList().getProducts().get(0);

        // The bundle panel shows the main page title and content joined by a space, and the
        // preview button opens the sub-products through SubProductsClickListener.
        if (productInfo.getVirtualBundleEntity() != null && productInfo.getVirtualBundleEntity().isIsShow()) {
            this.previewChildProductView.setVisibility(View.VISIBLE);
            this.childTitleView.setText(
                    productInfo.getVirtualBundleEntity().getMainPage().getTitle() + " " +
                            productInfo.getVirtualBundleEntity().getMainPage().getContent()
            );
            previewProductView.setText(String.format("", previewProductView.getContext().getResources().getString(R.string.icon_font_arrow_20_right)));
            previewProductView.setOnClickListener(new SubProductsClickListener(this, productInfo, presenter, position));
        } else {
            this.previewChildProductView.setVisibility(View.GONE);
        }

        if (StringUtils.isEmpty(productInfo.getPresaleDesc())) {
            iconTagView.setVisibility(View.GONE);
        } else {
            iconTagView.setVisibility(View.VISIBLE);
            iconTagView.setText(productInfo.getPresaleDesc());
        }
        productPriceView.setText(PriceFormatter.formatPrice(productInfo.getProductPrice()));
        // a product with a specification shows it below a one-line title
        PatchProxyResult result = PatchProxy.proxy(new Object[]{productInfo}, this, changeQuickRedirect, false, 10522, new Class[]{ProductsEntity.class}, Boolean.TYPE);
        // If patched, the boolean comes from the patch. Otherwise a present specification gives
        // maxLines 1 and shows the hint, and an absent one gives maxLines 3 and hides the hint.
        if (result.isSupported ? ((Boolean) result.result).booleanValue() : !StringUtils.isEmpty(productInfo.getProductSpecification())) {
            productTitleView.setMaxLines(1);
            productTitleView.setEllipsize(TextUtils.TruncateAt.END);
            productHintView.setVisibility(View.VISIBLE);
        } else {
            productTitleView.setEllipsize(TextUtils.TruncateAt.END);
            productTitleView.setMaxLines(3);
            productHintView.setVisibility(View.GONE);
            isShortTitle = false;
        }
        // The tag color is applied to both text and stroke only when given; with an empty color
        // both are left unchanged.
        if (productInfo.getFreeRefundIn7d() != null) {
            tagLayoutView.setVisibility(View.VISIBLE);
            tagLayoutView.setText(productInfo.getFreeRefundIn7d().getContent());
            if (!TextUtils.isEmpty(productInfo.getFreeRefundIn7d().getColor())) {
                tagLayoutView.setTextColor(Color.parseColor(productInfo.getFreeRefundIn7d().getColor()));
                tagLayoutView.setStrokeColor(Color.parseColor(productInfo.getFreeRefundIn7d().getColor()));
            }
        } else {
            tagLayoutView.setVisibility(View.GONE);
        }

        // The gift tag is hidden when the tag or its content is missing. Content without a color
        // gets the fixed colors of the inner else branch.
        if (productInfo.getGiftTag() != null) {
            ProductsEntity.GiftTag giftTag = productInfo.getGiftTag();
            if (!TextUtils.isEmpty(giftTag.getContent())) {//赠品标签
                giftTagView.setVisibility(View.VISIBLE);
                giftTagView.setText(giftTag.getContent());
                if (!TextUtils.isEmpty(giftTag.getColor())) {
                    giftTagView.setTextColor(Color.parseColor(giftTag.getColor()));
                    giftTagView.setStrokeColor(Color.parseColor(giftTag.getColor()));
                } else {
                    giftTagView.setTextColor(Color.parseColor(""));
                    giftTagView.setStrokeColor(Color.parseColor(""));
                }
            } else {
                giftTagView.setVisibility(View.GONE);
            }
        } else {
            giftTagView.setVisibility(View.GONE);
        }




        // The listener is cleared when the button is hidden, so the recycled button keeps no
        // earlier product.
        if (productInfo.getPriceStatement() != null) {
            explainButtonView.setVisibility(View.VISIBLE);
            explainButtonView.setOnClickListener(new PriceStatementClickListener(this, presenter, productInfo));
        } else {
            explainButtonView.setVisibility(View.GONE);
            explainButtonView.setOnClickListener(null);
        }

        if (productInfo.getVip() != null) {
            vipView.setVisibility(View.VISIBLE);
            vipView.setText(productInfo.getVip().getDesc());
        } else {
            vipView.setVisibility(View.GONE);
        }
        productHintView.setText(productInfo.getProductSpecification());
        productTitleView.setText(CommonUtils.toHalfWidth(productInfo.getProductName()));
        // Only the three-line title posts ProductNameEllipsizeTask, which post defers to the
        // view's message queue until after this bind returns. The one-line title hides
        // titleDetailView instead.
        if (!isShortTitle) {
            productTitleView.post(new ProductNameEllipsizeTask(this, productInfo, presenter));
        } else {
            titleDetailView.setVisibility(View.GONE);
        }
        // The count is turned into text by string concatenation; the volume-and-weight extra text
        // is blanked when absent, so a recycled view drops the old value.
        countView.setMainText(productInfo.getProductCount() + "");
        if (!TextUtils.isEmpty(productInfo.getVolumeAndWeight())) {
            countView.setExtraText(productInfo.getVolumeAndWeight());
            countView.setExtraTextColor(Color.parseColor(""));
        }else{
            countView.setExtraText("");
            countView.setExtraTextColor(Color.parseColor(""));
        }
        ImageLoader.getInstance().load(productIconView.getContext(), productInfo.getProductImage(), productIconView);

        addGiftProducts(productInfo.getGiftProducts());

        // The stepper row shows only when the order allows changing the count, yet it is still
        // filled below even when hidden.
        if (binder.getProductOrder().isCanModiftyProductCount()) {
            countRow.setVisibility(View.VISIBLE);
        } else {
            countRow.setVisibility(View.GONE);
        }

        // A count of 1 or less clears the minus button's listener, so the count cannot be lowered.
        // For example, count 2 keeps an ItemToggleClickListener on that button and count 1 removes
        // it. The plus and focus listeners are replaced on every bind with the current position.
        if( countRow instanceof ProductCountViewHolder ) {
            ((ProductCountViewHolder)countRow).countEditText.setText(productInfo.getProductCount() + "");
            if (productInfo.getProductCount() <= 1) {
                ((ProductCountViewHolder)countRow).removeCountButton.setTextColor(Color.parseColor(""));
                ((ProductCountViewHolder)countRow).removeCountButton.setOnClickListener(null);
            } else {
                ((ProductCountViewHolder)countRow).removeCountButton.setTextColor(Color.parseColor(""));
                ((ProductCountViewHolder)countRow).removeCountButton.setOnClickListener(new ItemToggleClickListener(this, presenter, position));
            }
            ((ProductCountViewHolder)countRow).countEditText.setOnFocusChangeListener(new ProductFocusChangeListener(this, presenter, position));
            ((ProductCountViewHolder)countRow).addCountButton.setOnClickListener(new ItemExpandClickListener(this, presenter, position));
        }
    }
}

/*
 * Renders the mum-and-baby club product list. A row of view type 0 shows a left product and,
 * optionally, a right product. Type 2 shows a network-error panel with a retry button, and any
 * other type shows an empty-result panel. Each product card is filled by bindPrice, bindPromoFlag
 * and bindReviewCount. Its header is then tagged with the product and given one shared click
 * listener. Clicks reach onProductClick, which reads the tag and opens the product page with
 * tracking that includes the current requestId. Each method first hands its call to PatchProxy.
 */
package com.dangdang.discovery.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.MumBabyClubActivity;
import com.dangdang.discovery.model.MumBabyClubModel;
import com.dangdang.discovery.model.ProductInfoOfBabyModel;
import com.dangdang.discovery.widget.MumBabyProductItemView;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class MumBabyClubAdapter extends SuperAdapter {
    public static ChangeQuickRedirect patchRedirect;
    Context context;
    /**
     * Set back to empty at the start of each bindPrice call. It then holds the digits after the
     * point of the price bound most recently, if that price had any.
     */
    private String decimalPart = "";
    /**
     * Suffix appended directly after the review count in bindReviewCount.
     */
    private String reviewLabel = "人评价";
    MumBabyClubActivity.RefreshListener actionListener;
    String requestId = "";
    /**
     * One instance is shared by every card. It tells cards apart only by the product stored in the
     * clicked view's tag, so each card must be tagged before it can be clicked.
     */
    private View.OnClickListener itemClickListener = new MumBabyClubItemClickListener(this);

    // Opens the product page of the clicked item with its tracking info
    static void onProductClick(MumBabyClubAdapter adapter, View view) {
        if (PatchProxy.proxy(new Object[]{view}, adapter, patchRedirect, false, 29993, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // The tag is set on headerLayout in onBind. A view without a tag makes pro null, and
        // pro.product_id then throws NullPointerException.
        ProductInfoOfBabyModel pro = (ProductInfoOfBabyModel) view.getTag();
        // For example, requestId "r1", product_id 123 and product_position 2 give
        // "requestid=r1#model_name=mb_babyclub_reco#pid=123#position=2". A later setRequestId call
        // changes the tracking for clicks that follow.
        String trackInfo = "requestid=" + adapter.requestId + "#model_name=mb_babyclub_reco#pid=" + pro.product_id + "#position=" + pro.product_position;
        UrlDispatcher.getInstance().build(adapter.context, "product://pid=" + pro.product_id).setTrackInfo(trackInfo).start();
    }

    public final void setActionListener(MumBabyClubActivity.RefreshListener mumBabyClubRetryCallback) {
        this.actionListener = mumBabyClubRetryCallback;
    }

    public MumBabyClubAdapter(Context context, List<MumBabyClubModel> list, org.byteam.superadapter.IMulItemViewType<MumBabyClubModel> multiItemViewType, String requestId) {
        super(context, list, multiItemViewType);
        this.context = context;
        this.requestId = requestId;
    }

    public final void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    @Override
    public void onBind(Object holderObject, int viewType, int layoutPosition, Object itemObject) {
        SuperViewHolder holder = (SuperViewHolder) holderObject;
        MumBabyClubModel item = (MumBabyClubModel) itemObject;
        if (PatchProxy.proxy(new Object[]{holder, viewType, layoutPosition, item}, this, patchRedirect, false, 29988, new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, MumBabyClubModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // Type 0 holds the two product cards, type 2 the error panel, and every other type the
        // empty-result panel.
        switch (viewType) {
            case 0:
                MumBabyProductItemView mumBabyProductItemView_Left = (MumBabyProductItemView) holder.getView(R.id.mbp_left);
                MumBabyProductItemView mumBabyProductItemView_Right = (MumBabyProductItemView) holder.getView(R.id.mbp_right);
                ProductInfoOfBabyModel pro_L = item.productInfoLeft;
                ProductInfoOfBabyModel pro_R = item.productInfoRight;
                mumBabyProductItemView_Left.titleText.setText(pro_L.name);
                ImageLoader.getInstance().load(this.context, pro_L.image_url, mumBabyProductItemView_Left.productImage);
                bindPrice(mumBabyProductItemView_Left, pro_L);
                bindPromoFlag(mumBabyProductItemView_Left, pro_L);
                bindReviewCount(mumBabyProductItemView_Left, pro_L);
                mumBabyProductItemView_Left.headerLayout.setTag(pro_L);
                mumBabyProductItemView_Left.headerLayout.setOnClickListener(this.itemClickListener);
                // When the right slot is flagged isDatuBalanceItem, its card is hidden and the
                // method returns, so only the left product appears.
                if (pro_R.isDatuBalanceItem) {
                    mumBabyProductItemView_Right.headerLayout.setVisibility(View.GONE);
                    return;
                }
                // Shown again explicitly because a recycled holder may still have the card hidden
                // from an earlier row.
                mumBabyProductItemView_Right.headerLayout.setVisibility(View.VISIBLE);
                mumBabyProductItemView_Right.titleText.setText(pro_R.name);
                ImageLoader.getInstance().load(this.context, pro_R.image_url, mumBabyProductItemView_Right.productImage);
                bindPrice(mumBabyProductItemView_Right, pro_R);
                bindPromoFlag(mumBabyProductItemView_Right, pro_R);
                bindReviewCount(mumBabyProductItemView_Right, pro_R);
                mumBabyProductItemView_Right.headerLayout.setTag(pro_R);
                mumBabyProductItemView_Right.headerLayout.setOnClickListener(this.itemClickListener);
                return;
            case 2:
                ((LinearLayout) holder.getView(R.id.ll_network_error)).setVisibility(View.VISIBLE);
                ((TextView) holder.getView(R.id.btn_error)).setOnClickListener(new MumBabyClubClickListener(this));
                return;
            default:
                ((LinearLayout) holder.getView(R.id.ll_null_result)).setVisibility(View.VISIBLE);
                return;
        }
    }

    private void bindPromoFlag(MumBabyProductItemView mumBabyProductItemView, ProductInfoOfBabyModel pro) {
        if (PatchProxy.proxy(new Object[]{mumBabyProductItemView, pro}, this, patchRedirect, false, 29989, new Class[]{MumBabyProductItemView.class, ProductInfoOfBabyModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // The tag label is visible only for shop_id 0; any other shop id hides it.
        mumBabyProductItemView.tagText.setVisibility(pro.shop_id == 0 ? View.VISIBLE : View.GONE);
        // The text is set even when the flag is empty, so a recycled card does not keep the
        // previous product's flag. Only the bottom layout's visibility differs between the two
        // paths.
        if (TextUtils.isEmpty(pro.promo_flag)) {
            mumBabyProductItemView.salesText.setText(pro.promo_flag);
            mumBabyProductItemView.bottomLayout.setVisibility(View.GONE);
            return;
        }
        mumBabyProductItemView.salesText.setText(pro.promo_flag);
        mumBabyProductItemView.bottomLayout.setVisibility(View.VISIBLE);
    }

    private void bindReviewCount(MumBabyProductItemView mumBabyProductItemView, ProductInfoOfBabyModel pro) {
        if (PatchProxy.proxy(new Object[]{mumBabyProductItemView, pro}, this, patchRedirect, false, 29990, new Class[]{MumBabyProductItemView.class, ProductInfoOfBabyModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // For example, a review_count of 15 shows as 15 followed by reviewLabel.
        mumBabyProductItemView.commentText.setText(pro.review_count + this.reviewLabel);
    }

    private void bindPrice(MumBabyProductItemView mumBabyProductItemView, ProductInfoOfBabyModel pro) {
        if (PatchProxy.proxy(new Object[]{mumBabyProductItemView, pro}, this, patchRedirect, false, 29991, new Class[]{MumBabyProductItemView.class, ProductInfoOfBabyModel.class}, Void.TYPE).isSupported) {
            return;
        }
        this.decimalPart = "";
        float discountPrice = 0.0f;
        if (!(pro == null || TextUtils.isEmpty(pro.price))) {
            // Commas are removed before parsing, so "1,299.00" parses. A price that is still not a
            // number throws NumberFormatException.
            discountPrice = Float.valueOf(pro.price.replace(",", "")).floatValue();
        }
        String priceStr = pro.price;
        // A second redirect may return the formatted price string in place of the trimming below.
        PatchProxyResult trimResult = PatchProxy.proxy(new Object[]{priceStr}, this, patchRedirect, false, 29992, new Class[]{String.class}, String.class);
        if (trimResult.isSupported) {
            priceStr = (String) trimResult.result;
        } else if (!TextUtils.isEmpty(priceStr)) {
            // Prices with more than four integer digits lose the trailing zeros of their decimal part
            String[] parts = priceStr.split("\\.");
            // Only prices with more than four digits before the point are trimmed. For example,
            // "12345.600" gives haveNum 2 and becomes "12345.6", "12345.00" becomes "12345", and
            // "99.90" is left as it is. Commas count toward the length, so "12,345.60" has six
            // characters before the point and is trimmed.
            if (parts.length > 1 && parts[0].length() > 4) {
                int haveNum = 0;
                int i = parts[1].length() - 1;
                while (true) {
                    if (i < 0) {
                        break;
                    } else if (!("" + parts[1].charAt(i)).equals("0")) {
                        break;
                    } else {
                        haveNum++;
                        i--;
                    }
                }
                String floatResult = "";
                for (int j = 0; j < parts[1].length() - haveNum; j++) {
                    floatResult = floatResult + parts[1].charAt(j);
                }
                if (!TextUtils.isEmpty(floatResult)) {
                    priceStr = parts[0] + "." + floatResult;
                } else {
                    priceStr = parts[0];
                }
            }
        }
        if (!TextUtils.isEmpty(pro.price)) {
            discountPrice = Float.valueOf(pro.price.replace(",", "")).floatValue();
        }
        // A null price gives an empty array, which falls through to the branch without a decimal
        // part.
        String[] priceArr = priceStr == null ? new String[0] : priceStr.split("\\.");
        // For example, "99.90" shows "99" in priceText and ".90" in originalPriceText.
        if (priceArr.length > 1) {
            mumBabyProductItemView.priceText.setText(priceArr[0]);
            this.decimalPart = priceArr[1];
            mumBabyProductItemView.originalPriceText.setText("." + this.decimalPart);
            return;
        }
        // With no decimal point the whole string goes to priceText, and originalPriceText is
        // cleared so a recycled card does not keep the previous fraction.
        mumBabyProductItemView.priceText.setText(priceStr);
        mumBabyProductItemView.originalPriceText.setText("");
    }
}

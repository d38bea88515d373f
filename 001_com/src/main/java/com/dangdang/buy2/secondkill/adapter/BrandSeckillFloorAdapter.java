/*
 * Binds one brand flash-sale shop to a recycled list row. Each bind sizes the banner to the screen
 * width at a fixed aspect ratio and loads the banner and up to three product images. It fills each
 * product slot with its sale price and a struck-through original price. It finally sends a
 * tracking event built from the shop's jump URL and trace. A null shop hides the row, and products
 * beyond the third are ignored.
 */
package com.dangdang.buy2.secondkill.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.secondkill.model.BrandSeckillFloorModel;
import com.dangdang.buy2.widget.CustomRoundAngleImageView;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.utils.SchemeUrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class BrandSeckillFloorAdapter extends SuperAdapter<BrandSeckillFloorModel.Shop> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Row width in pixels: the screen width minus twice 12 dp (the shift by one doubles it). If 12
     * dp is 36 px on a 1080 px screen, that gives 1080 - 72 = 1008. The initializer runs after the
     * SuperAdapter constructor returns, so mContext is read as that constructor left it.
     */
    private float itemWidth = ((float) (StringUtils.getScreenWidth(mContext) - (StringUtils.dp2px(mContext, 12) << 1)));

    public BrandSeckillFloorAdapter(Context context) {
        super(context, (List) null, R.layout.brand_floor_item_layout);
    }

    @Override
    public void onBind(SuperViewHolder superViewHolder, int i, int i2, BrandSeckillFloorModel.Shop shop) {
        if (!PatchProxy.proxy(new Object[]{superViewHolder, Integer.valueOf(i), Integer.valueOf(i2), shop}, this, changeQuickRedirect, false, 22427, new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, BrandSeckillFloorModel.Shop.class}, Void.TYPE).isSupported) {
            // Rows are recycled, so a null shop hides the row and a non-null shop must show it
            // again.
            if (shop == null) {
                ViewUtils.hide(superViewHolder.itemView);
                return;
            }
            ViewUtils.show(superViewHolder.itemView);
            CustomRoundAngleImageView customRoundAngleImageView2 = (CustomRoundAngleImageView) superViewHolder.getView(R.id.iv_banner);
            ViewGroup.LayoutParams layoutParams = customRoundAngleImageView2.getLayoutParams();
            layoutParams.width = (int) this.itemWidth;
            // The banner keeps a 351:103 width-to-height ratio; with a width of 1008 the height is
            // 1008 × 103 / 351 = 295.8, truncated to 295 px.
            layoutParams.height = (int) (this.itemWidth * 103.0f / 351.0f);
            customRoundAngleImageView2.setLayoutParams(layoutParams);
            ImageLoader.getInstance().load(this.mContext, shop.brandImageUrl, customRoundAngleImageView2);
            CustomRoundAngleImageView customRoundAngleImageView3 = (CustomRoundAngleImageView) superViewHolder.getView(R.id.iv_product_1);
            CustomRoundAngleImageView customRoundAngleImageView4 = (CustomRoundAngleImageView) superViewHolder.getView(R.id.iv_product_2);
            CustomRoundAngleImageView customRoundAngleImageView5 = (CustomRoundAngleImageView) superViewHolder.getView(R.id.iv_product_3);
            EasyTextView easyTextView = (EasyTextView) superViewHolder.getView(R.id.tv_sale_price_1);
            EasyTextView easyTextView2 = (EasyTextView) superViewHolder.getView(R.id.tv_sale_price_2);
            EasyTextView easyTextView3 = (EasyTextView) superViewHolder.getView(R.id.tv_sale_price_3);
            TextView textView4 = (TextView) superViewHolder.getView(R.id.tv_original_price_1);
            TextView textView5 = (TextView) superViewHolder.getView(R.id.tv_original_price_2);
            TextView textView6 = (TextView) superViewHolder.getView(R.id.tv_original_price_3);
            // All three slots start INVISIBLE on every bind, so a recycled row never shows the
            // previous shop's products. INVISIBLE rather than GONE keeps their space in the
            // layout.
            superViewHolder.setVisibility(R.id.rl_1, View.INVISIBLE);
            superViewHolder.setVisibility(R.id.rl_2, View.INVISIBLE);
            superViewHolder.setVisibility(R.id.rl_3, View.INVISIBLE);
            List<BrandSeckillFloorModel.Product> list = shop.productList;
            // A null product list leaves all slots hidden and also skips the tracking call at the
            // end.
            if (list != null) {
                for (int j = 0; j < list.size(); j++) {
                    BrandSeckillFloorModel.Product product = list.get(j);
                    // Only indexes 0 to 2 map to slots; a fourth or later product passes through
                    // the loop with no effect.
                    if (j == 0) {
                        // A null product ends the bind at once: later slots stay invisible and no
                        // tracking event is sent.
                        if (product == null) {
                            return;
                        }
                        superViewHolder.setVisibility(R.id.rl_1, View.VISIBLE);
                        ImageLoader.getInstance().load(this.mContext, product.imageUrl, customRoundAngleImageView3);
                        // post queues the task on the view's message queue, so it runs on the UI
                        // thread after this bind returns.
                        customRoundAngleImageView3.post(new SquareImageRunnable(this, customRoundAngleImageView3));
                        // An empty sale price hides its label rather than showing a blank one;
                        // otherwise the label is made visible again, since a recycled row may have
                        // hidden it.
                        if (StringUtils.isEmpty(product.salePrice)) {
                            ViewUtils.setVisibility(easyTextView, View.GONE);
                        } else {
                            ViewUtils.setVisibility(easyTextView, View.VISIBLE);
                            easyTextView.setContent(product.salePrice);
                        }
                        if (StringUtils.isEmpty(product.originPrice)) {
                            ViewUtils.setVisibility(textView4, View.GONE);
                        } else {
                            ViewUtils.setVisibility(textView4, View.VISIBLE);
                            // The strikethrough spans the whole original-price string.
                            SpannableString spannableString = new SpannableString(product.originPrice);
                            spannableString.setSpan(new StrikethroughSpan(), 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            textView4.setText(spannableString);
                        }
                    } else if (j == 1) {
                        // The second slot repeats the first slot's steps with its own views and
                        // posts FloorImageSquareTask.
                        if (product == null) {
                            return;
                        }
                        superViewHolder.setVisibility(R.id.rl_2, View.VISIBLE);
                        ImageLoader.getInstance().load(this.mContext, product.imageUrl, customRoundAngleImageView4);
                        customRoundAngleImageView4.post(new FloorImageSquareTask(this, customRoundAngleImageView4));
                        if (StringUtils.isEmpty(product.salePrice)) {
                            ViewUtils.setVisibility(easyTextView2, View.GONE);
                        } else {
                            ViewUtils.setVisibility(easyTextView2, View.VISIBLE);
                            easyTextView2.setContent(product.salePrice);
                        }
                        if (StringUtils.isEmpty(product.originPrice)) {
                            ViewUtils.setVisibility(textView5, View.GONE);
                        } else {
                            ViewUtils.setVisibility(textView5, View.VISIBLE);
                            SpannableString spannableString2 = new SpannableString(product.originPrice);
                            spannableString2.setSpan(new StrikethroughSpan(), 0, spannableString2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            textView5.setText(spannableString2);
                        }
                    } else if (j == 2) {
                        // The third slot repeats the same steps with its own views and posts
                        // FloorImageSquareTaskAlt.
                        if (product == null) {
                            return;
                        }
                        superViewHolder.setVisibility(R.id.rl_3, View.VISIBLE);
                        ImageLoader.getInstance().load(this.mContext, product.imageUrl, customRoundAngleImageView5);
                        customRoundAngleImageView5.post(new FloorImageSquareTaskAlt(this, customRoundAngleImageView5));
                        if (StringUtils.isEmpty(product.salePrice)) {
                            ViewUtils.setVisibility(easyTextView3, View.GONE);
                        } else {
                            ViewUtils.setVisibility(easyTextView3, View.VISIBLE);
                            easyTextView3.setContent(product.salePrice);
                        }
                        if (StringUtils.isEmpty(product.originPrice)) {
                            ViewUtils.setVisibility(textView6, View.GONE);
                        } else {
                            ViewUtils.setVisibility(textView6, View.VISIBLE);
                            SpannableString spannableString3 = new SpannableString(product.originPrice);
                            spannableString3.setSpan(new StrikethroughSpan(), 0, spannableString3.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            textView6.setText(spannableString3);
                        }
                    }
                }
                String url = SchemeUrlUtils.convertUrl(shop.jumpUrl);
                // The tracking payload joins the converted jump URL, the module tag and the shop
                // trace, then every & becomes #. If convertUrl returns "p?a=1&b=2" and the trace
                // is "t", the result is "p?a=1#b=2#module=brandseckill#t".
                String str = url + "#module=brandseckill#" + shop.trace;
                if (str.contains("&")) {
                    str = str.replaceAll("&", "#");
                }
                // The event fires on every bind that gets this far, so a row that is bound again
                // after scrolling logs again.
                AppLogger.track(this.mContext, 1407, 6403, "", "", 0, str);
            }
        }
    }
}

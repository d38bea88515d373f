/*
 * Binds one catalog product row: cover image, title, author and publisher, current and
 * struck-through original price, an e-book price label and a rating line, then makes the whole row
 * clickable. The constructor looks up every child view once, and bind fills them from a GuanInfo.
 * Each bind therefore has to set the text or visibility of any view that a recycled row may carry
 * over from an earlier item.
 */
package com.dangdang.buy2.guan;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.model.GuanInfo;
import com.dangdang.core.utils.NumberParser;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.utils.PriceFormatter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CategoryProductVH extends BaseVH {
    public static ChangeQuickRedirect changeQuickRedirect;

    private ImageView image;
    private TextView productTitle;
    private TextView author;
    private TextView publisher;
    private TextView price;
    private TextView originalPrice;
    private TextView ebookPrice;
    private TextView commentText;
    private View publishInfoLayout;
    private View priceLayout;

    public CategoryProductVH(View itemView) {
        super(itemView);

        image = itemView.findViewById(R.id.category_img_iv);

        productTitle = itemView.findViewById(R.id.category_product_title_tv);
        author = itemView.findViewById(R.id.category_book_author_tv);
        publisher = itemView.findViewById(R.id.category_book_publisher_tv);
        price = itemView.findViewById(R.id.category_product_price_tv);
        originalPrice = itemView.findViewById(R.id.category_product_original_price_tv);
        ebookPrice =  itemView.findViewById(R.id.category_ebook_price_tv);
        commentText = itemView.findViewById(R.id.category_comment_tv);

        publishInfoLayout = itemView.findViewById(R.id.category_publish_info_layout);
        priceLayout = itemView.findViewById(R.id.priceLayout);
    }

    @Override
    public final void recycle() {
    }

    @Override
    public final void bind(final Context context, final GuanInfo info) {
        // When PatchProxy reports a patch for this method as supported, the patched code has
        // already run and the body is skipped.
        if (PatchProxy.proxy(new Object[]{context, info}, this, changeQuickRedirect, false, 11513, new Class[]{Context.class, GuanInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        if (info == null) {
            return;
        }


        ImageLoader.getInstance().load(context, info.imgUrl, image);

        productTitle.setText(info.productName);
        // The cast assumes the price block sits in a LinearLayout; its top margin is edited in
        // place and only takes effect once the params are set back below.
        LinearLayout.LayoutParams greyPriceParams = (LinearLayout.LayoutParams)priceLayout.getLayoutParams();

        // With neither author nor publisher, the info line is removed and the price block gets 15
        // dp of top margin instead of 8 dp to close the gap.
        if (TextUtils.isEmpty(info.authorName) && TextUtils.isEmpty(info.publisher)){
            publishInfoLayout.setVisibility(View.GONE);
            greyPriceParams.topMargin = CommonUtils.dpToPx(context, 15);
        }else{
            publishInfoLayout.setVisibility(View.VISIBLE);
            greyPriceParams.topMargin = CommonUtils.dpToPx(context,8);
        }
        priceLayout.setLayoutParams(greyPriceParams);
        author.setText(info.authorName);
        publisher.setText(info.publisher);
        price.setText(PriceFormatter.formatYuan(info.productPrice));

        if (TextUtils.isEmpty(info.originalPrice)) {
            originalPrice.setVisibility(View.GONE);
        } else {
            originalPrice.setText(info.originalPrice);
            // OR-ing the strike-through flag into the paint's existing flags keeps anti-aliasing
            // and any other flags intact.
            originalPrice.getPaint().setFlags(originalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            originalPrice.setVisibility(View.VISIBLE);
        }

        if(! CommonUtils.isEmptyString(info.eBookPrice)){
            // This local shadows the price field. Parsing with -1 as the fallback means any
            // negative result hides the label: "0" shows the free-edition text, while "12.5" shows
            // the raw string through the money_symbol_s format.
            float price = NumberParser.toFloat(info.eBookPrice,-1.0F);
            if(price == 0){
                ebookPrice.setText("电子书版 免费");
                ebookPrice.setVisibility(View.VISIBLE);
            }else if(price > 0){
                ebookPrice.setText("电子书版 "+ context.getString(R.string.money_symbol_s, info.eBookPrice));
                ebookPrice.setVisibility(View.VISIBLE);
            }else{
                ebookPrice.setVisibility(View.GONE);
            }

        }else{
            ebookPrice.setVisibility(View.GONE);
        }

        // Only a positive comment count shows the rating; for example, rate 98 and count 120 give
        // "98%好评（120人）". Otherwise INVISIBLE keeps the line's space, so the row height does not
        // change.
        if(!CommonUtils.isEmptyString(info.commentNum) && NumberParser.toInt(info.commentNum) > 0){
            commentText.setText(info.highCommonRate +"%好评（"+info.commentNum+"人）");
            commentText.setVisibility(View.VISIBLE);
        }else{
            commentText.setVisibility(View.INVISIBLE);
        }

        itemView.setOnClickListener(new CategoryProductClickListener(this,info

        ));


    }

}

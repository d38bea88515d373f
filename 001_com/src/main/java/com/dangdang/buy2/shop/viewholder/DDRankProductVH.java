/*
 * Binds one ranked book product into a list row and opens the product page when the row is tapped.
 * The constructor looks up every child view once and converts the fixed dp sizes to pixels. onBind
 * then fills the row from a RankProductData, hands the tag chips to bindProductTags and the price
 * text to getSouce, and keeps the item in rankProduct so onClick can read its productId. Because
 * the holder is reused across rows, both branches of each visibility and margin choice set a
 * value, so no state from the previous row survives.
 */
package com.dangdang.buy2.shop.viewholder;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.R;
import com.dangdang.buy2.shop.model.product.ProductTag;
import com.dangdang.buy2.shop.model.product.RankProductData;
import com.dangdang.buy2.widget.CommentFlowLayout;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.utils.StringUtils;
import com.dangdang.helper.DeepLinkUrls;
import com.dangdang.image.ImageLoader;
import com.dangdang.utils.DensityUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * 类名: DDRankProductVH<br>
 * 包名: com.dangdang.buy2.shop.viewholder<br>
 */
@NBSInstrumented
public class DDRankProductVH extends DDCommonVH implements View.OnClickListener {

	/**
	 * Static redirect hook checked at the start of each method below; when it is set and the proxy
	 * reports the call as supported, the method returns without running its own body.
	 */
	public static ChangeQuickRedirect patchRedirect;
	private ImageView productImage;
    private TextView rankView;
    private TextView titleView;
    private RatingBar scoreBar;
    private TextView commentView;
    private TextView authorView;
    private TextView publisherView;
    private TextView salePriceView;
    private TextView originalPriceView;
    private CommentFlowLayout tagLayout;
    private LinearLayout ebookLayout;
    private TextView ebookPriceView;
    /**
     * Product from the last successful onBind; it stays null until then, and while it is null
     * onClick does nothing.
     */
    private RankProductData rankProduct;

    /**
     * Pixel values converted from dp in the constructor: a 4dp right margin and 2dp padding per
     * tag chip, a 6dp top margin for the first row, and 9dp used as the tag text size.
     */
    private int tagMarginRight;
    private int tagPadding;
    private int topMargin;
    private int rankTextSize;

	public DDRankProductVH(Context context, View itemView) {
		super(context, itemView);
        productImage = (ImageView) itemView.findViewById(R.id.iv_product_img);
        rankView = (TextView) itemView.findViewById(R.id.tv_product_rank);
        titleView = (TextView) itemView.findViewById(R.id.tv_product_title);
        scoreBar = (RatingBar) itemView.findViewById(R.id.rb_product_score);
        commentView = (TextView) itemView.findViewById(R.id.tv_comment);
        authorView = (TextView) itemView.findViewById(R.id.tv_author);
        publisherView = (TextView) itemView.findViewById(R.id.tv_publisher);
        salePriceView = (TextView) itemView.findViewById(R.id.tv_sale_price);
        originalPriceView = (TextView) itemView.findViewById(R.id.tv_original_price);
        tagLayout = (CommentFlowLayout) itemView.findViewById(R.id.fl_tag);
        ebookLayout = (LinearLayout) itemView.findViewById(R.id.ly_ebook_price);
        ebookPriceView = (TextView) itemView.findViewById(R.id.tv_ebook_price);        

        rankTextSize = StringUtils.dipToPx(context, 9);
        topMargin = StringUtils.dipToPx(context, 6);
        tagMarginRight = StringUtils.dipToPx(context, 4);
        tagPadding = StringUtils.dipToPx(context, 2);

        // Only the whole row is registered as a click target, which is why onClick acts only when
        // v is itemView.
        itemView.setOnClickListener(this);
	}

	@Override
	public void onBind(int position, Object productItem) {
		RankProductData temp = (RankProductData) productItem;
		if (patchRedirect != null && PatchProxy.proxy(new Object[] { position, temp }, this, patchRedirect, false, 23651, new Class[] { int.class, RankProductData.class }, Void.TYPE).isSupported) {
			return;
		}
		// On a null item nothing is updated, so rankProduct keeps the previous row's product.
		if(temp == null) {
			return;
		}
		rankProduct = temp;

        // Only position 0 gets the 6dp top gap. The else branch must reset it to 0 because a
        // recycled holder may still carry the first row's margin.
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) root.getLayoutParams();
        if (position == 0) {
            lp.topMargin = topMargin;
        } else {
            lp.topMargin = 0;
        }

		//商品封面
		ImageLoader.getInstance().load(context, temp.imgUrl, productImage);

		//商品标题
		titleView.setText(temp.productName);

		// noText is the shared placeholder put after the label when the author or publisher is
		// missing.
		Resources res = context.getResources();
		String noText = res.getString(R.string.bookbang_no_author);
		//作者
		if(TextUtils.isEmpty(temp.author)) {
			authorView.setText(res.getString(R.string.bookbang_author) + noText);
		} else {
			authorView.setText(res.getString(R.string.bookbang_author) + temp.author);
		}
		//出版社
		String publish = res.getString(R.string.bookbang_publisher);
		// A publisher made only of whitespace, or the literal "-1", is treated as missing.
		if (TextUtils.isEmpty(temp.publisher.trim()) || "-1".equals(temp.publisher)) {
			publisherView.setText(publish + noText);
		} else {
			publisherView.setText(publish + temp.publisher);
		}
		//评论数 ＋ 评分
		if("0".equals(temp.reviewCount)) {
			// A review count of exactly "0" hides both the stars and the count; any other value
			// shows the count followed by the tpl string, plus the score.
			scoreBar.setVisibility(View.GONE);
			commentView.setVisibility(View.GONE);
		} else {
			commentView.setText(temp.reviewCount + res.getString(R.string.tpl));
			scoreBar.setRating((float) temp.score);
			// Indicator mode makes the bar display-only, so a tap cannot change the rating.
			scoreBar.setIsIndicator(true);
			commentView.setVisibility(View.VISIBLE);
			scoreBar.setVisibility(View.VISIBLE);
		}

		//价格
		salePriceView.setText(getSouce(temp.price));
		// An empty original price hides the struck-through view instead of showing a bare ¥ sign.
		if(!TextUtils.isEmpty(temp.originPrice)) {
            originalPriceView.setText("\u00a5" + temp.originPrice);
            // OR-ing STRIKE_THRU_TEXT_FLAG into the current paint flags keeps the other flags
            // while striking the text through.
            originalPriceView.getPaint().setFlags(originalPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            originalPriceView.setVisibility(View.VISIBLE);
		} else {//否则隐藏原价显示
			originalPriceView.setVisibility(View.GONE);
		}

		//电子书价格
		if(TextUtils.isEmpty(temp.eBookPrice)) {
			// An empty eBookPrice hides the whole e-book block. "0" shows the free label, and any
			// other value shows ¥ plus the price.
			ebookLayout.setVisibility(View.GONE);
		} else {
			ebookLayout.setVisibility(View.VISIBLE);
			if(TextUtils.equals("0", temp.eBookPrice)) {//免费
                ebookPriceView.setText("免费");
			} else {
                ebookPriceView.setText("\u00a5" + temp.eBookPrice);
			}
		}

		// Concatenating with an empty string turns the int rank into text; setText with a bare int
		// would be read as a string resource id.
		rankView.setText("" + temp.rank);
		// Ranks up to 3 get the high-rank background with white text, and higher ranks get the
		// low-rank background with a fixed colour. For example, rank 3 takes the first branch and
		// rank 4 the second.
		if (temp.rank <= 3) {
            rankView.setBackgroundResource(R.drawable.book_bang_high_rank);
            rankView.setTextColor(Color.WHITE);
		} else {
            rankView.setBackgroundResource(R.drawable.book_bang_low_rank);
            rankView.setTextColor(Color.parseColor("#C59A59"));
		}

		//标签
        bindProductTags(temp.productTags);
	}
	
	/**
	 * 绑定商品标签
	 */
	private void bindProductTags(List<ProductTag> productTagList) {
	    if(patchRedirect != null) {
	        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { productTagList }, this, patchRedirect, false, 23653, new Class[] { List.class }, Void.TYPE);
	        if(proxyResult.isSupported) {
	            return;
	        }
	    }
	    // A null or empty tag list hides the tag area and returns.
	    if(ListUtils.isEmpty(productTagList)) {
            tagLayout.setVisibility(View.GONE);
	        return;
	    }

        tagLayout.setVisibility(View.VISIBLE);
        // Clearing first is needed because the holder is reused; without it the previous row's
        // chips would stay in front of the new ones.
        tagLayout.removeAllViews();
	    int size = productTagList.size();
	    // At most three chips are shown: a list of 5 tags yields chips for indexes 0, 1 and 2
	    // only.
	    if(size > 3) {
	        size = 3;
	    }
	    
	    for(int index = 0; index < size; index++) {
	        TextView tagText = new TextView(context);
	        tagText.setText(productTagList.get(index).name);
	        // Type 0 gets the shape_ziying_new background and a fixed text colour; any other type
	        // gets shape_fill_new with white text.
	        tagText.setBackgroundResource(productTagList.get(index).type == 0 ? R.drawable.shape_ziying_new : R.drawable.shape_fill_new);
	        tagText.setTextColor(productTagList.get(index).type == 0 ? Color.parseColor("#f2303c") : Color.WHITE);
	        // The size is given in raw pixels because rankTextSize is already converted from 9dp.
	        tagText.setTextSize(TypedValue.COMPLEX_UNIT_PX, rankTextSize);
	        RelativeLayout.LayoutParams relayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	        relayoutParams.rightMargin = tagMarginRight;
	        tagText.setLayoutParams(relayoutParams);
	        // Dropping the font padding and adding equal 2dp padding on every side keeps the chip
	        // tight around its text.
	        tagText.setIncludeFontPadding(false);
	        tagText.setPadding(tagPadding, tagPadding, tagPadding, tagPadding);
	        tagText.setGravity(Gravity.CENTER);
	        tagLayout.addView(tagText);
	    }
	}
	
	/**
	 * 处理商品价格
	 * @param price
	 * @return
	 */
	private SpannableString getSouce(String price) {
		if(patchRedirect != null){
	         PatchProxyResult proxyResult =  PatchProxy.proxy(new Object[]{price}, this, patchRedirect, false, 23652, new Class[]{String.class}, SpannableString.class);
	        if(proxyResult.isSupported){
	           return (SpannableString) proxyResult.result;
	        }
	     }
		// For price "12.50", cont is "¥12.50" and dot is 3. The ¥ at index 0 gets 11dp, indexes 1
		// to 3 ("12.") get 18dp, and indexes 3 to 5 (".50") get 14dp, so the dot lies under both
		// the 18dp and the 14dp span.
		String cont = "\u00a5" + price; // ¥
		int dot =  cont.indexOf(".");
		SpannableString sS = new SpannableString(cont);
		sS.setSpan(new AbsoluteSizeSpan(DensityUtils.dipToPx(context, 11)), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		// dot > 0 means the same as "a dot was found", since index 0 always holds ¥. For "12" the
		// else branch sizes "12" at 18dp.
		if(dot > 0) {
			sS.setSpan(new AbsoluteSizeSpan(DensityUtils.dipToPx(context, 18)), 1, dot + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
			sS.setSpan(new AbsoluteSizeSpan(DensityUtils.dipToPx(context, 14)), dot, cont.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		} else {
			sS.setSpan(new AbsoluteSizeSpan(DensityUtils.dipToPx(context, 18)), 1, cont.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		}
		return sS;
	}

	@Override
	@SensorsDataInstrumented
	public void onClick(View v) {
		// Every exit path below pairs this enter call with onClickEventExit and then
		// trackViewOnClick, so any new return must repeat both.
		NBSActionInstrumentation.onClickEventEnter(v, this);
		if(patchRedirect != null && PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 23654, new Class[]{View.class}, Void.TYPE).isSupported){
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
			return;
		}
		// Taps before any successful bind do nothing beyond the tracking calls.
		if(rankProduct == null) {
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
			return;
		}
		if(v == itemView) {
			//打开商品详情
			String url = DeepLinkUrls.getProductUrl(rankProduct.productId);
			UrlDispatcher.getInstance().resolveAction(context, url).execute();
		}
		NBSActionInstrumentation.onClickEventExit();
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}
}

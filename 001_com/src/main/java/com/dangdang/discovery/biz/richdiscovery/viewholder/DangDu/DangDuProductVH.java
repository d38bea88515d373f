/*
 * Binds a product card in an article detail list from a ProductFloorModel. onBind fills the card's
 * views, stores the model and calls initEvent, which tags the clickable views and attaches
 * handlers. Card, add-to-cart and e-book price clicks go to the inherited onClickListener. The
 * want-read button calls wantRead, which sends a SetWantReadRequest and flips the model's flag
 * when the error code is 0. Each method first offers its call to PatchProxy and returns early if a
 * patch handles it.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.DangDu;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.discovery.biz.richdiscovery.request.SetWantReadRequest;
import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.widget.CustomRatingBar;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.model.dangdudetail.ProductFloorModel;
import com.dangdang.image.ImageLoader;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class DangDuProductVH extends DDCommonVH<ProductFloorModel> {

	public static ChangeQuickRedirect changeQuickRedirect;
	private View view;

	// 商品卡片部分
	private View vDetailProduct;
	private ImageView ivDetailProductImage; // 商品图片
	EasyTextView etvWantRead; // 想读
	private TextView tvDetailProductTitle; // 商品标题
	private CustomRatingBar ivCommentLevel; // 评论等级
	private TextView tvScore; // 评论分数
	private TextView tvProductAuthor; // 商品作者
	private TextView tvProductPrice; // 商品价格
	private EasyTextView etvAddCart; // 加入购物车
	private TextView tvEbookPrice; // 电子书价格
	private EasyTextView etvGo;

	/**
	 * Model from the latest non-null bind. initEvent and wantRead dereference it, so onBind must
	 * have stored one first.
	 */
	ProductFloorModel mProductFloorModel;

	public DangDuProductVH(Context context, View itemView) {
		super(context, itemView);
		view = itemView;
		vDetailProduct = view.findViewById(R.id.v_detail_product);
		ivDetailProductImage = (ImageView) view.findViewById(R.id.iv_detail_product_image);
		etvWantRead = (EasyTextView) view.findViewById(R.id.etv_want_read);
		tvDetailProductTitle = (TextView) view.findViewById(R.id.tv_detail_product_title);
		ivCommentLevel = (CustomRatingBar) view.findViewById(R.id.iv_comment_level);
		tvScore = (TextView) view.findViewById(R.id.tv_score);
		tvProductAuthor = (TextView) view.findViewById(R.id.tv_product_author);
		tvProductPrice = (TextView) view.findViewById(R.id.tv_product_price);
		etvAddCart = (EasyTextView) view.findViewById(R.id.etv_add_cart);
		tvEbookPrice = (TextView) view.findViewById(R.id.tv_ebook_price);
		etvGo = (EasyTextView) view.findViewById(R.id.etv_go);
	}

	@Override
	public void onBind(int position, ProductFloorModel productFloorModel) {
		if (PatchProxy.proxy(new Object[]{position, productFloorModel}, this, changeQuickRedirect, false, 32847, new Class[]{int.class, ProductFloorModel.class}, Void.TYPE).isSupported) {
			return;
		}
		// A null model returns before any view is touched, so the views keep the previous bind's
		// content and mProductFloorModel is unchanged.
		if (productFloorModel == null) {
			return;
		}
		this.mProductFloorModel = productFloorModel;
		ImageLoader.getInstance().load(context, productFloorModel.productImageUrl, ivDetailProductImage);
		tvDetailProductTitle.setText(productFloorModel.productTitle);
		tvProductAuthor.setText(productFloorModel.productAuthor);
		tvProductPrice.setText("¥" + productFloorModel.productPrice);
		// Only an empty score or the exact strings "0" and "0.0" hide the stars and the number.
		// "0.00" would still be shown.
		if (StringUtils.isEmpty(productFloorModel.productScore) || productFloorModel.productScore.equals("0") || productFloorModel.productScore.equals("0.0")) {
			ViewUtils.hide(tvScore);
			ViewUtils.hide(ivCommentLevel);
		} else {
			ViewUtils.show(ivCommentLevel);
			// The bar gets half the parsed score: "8.6" becomes a rating of 4.3.
			ivCommentLevel.setRating(StringUtils.isEmpty(productFloorModel.productScore) ? 0f : (Float.parseFloat(productFloorModel.productScore) / 2));
			ViewUtils.setTextAndVisibility(tvScore, productFloorModel.productScore, View.GONE);
		}
		// The response callback in wantRead makes the same text and background choice after a
		// successful toggle.
		etvWantRead.setText(productFloorModel.isWantRead ? context.getResources().getString(R.string.icon_font_643) :
				context.getResources().getString(R.string.icon_font_642));
		etvWantRead.setBackgroundResource(productFloorModel.isWantRead ? R.drawable.readed_top_bg : R.drawable.want_read_top_bg);
		if (StringUtils.isEmpty(productFloorModel.productElectronicPrice)) {
			ViewUtils.hide(tvEbookPrice);
		} else {
			ViewUtils.show(tvEbookPrice);
			ViewUtils.setTextAndVisibility(tvEbookPrice, "电子书价 ¥ " + productFloorModel.productElectronicPrice, View.GONE);
		}
		// The go button needs both a link and an e-book price. A link without a price, or a price
		// without a link, leaves it gone.
		ViewUtils.setVisibility(etvGo, !StringUtils.isEmpty(productFloorModel.productElectronicPriceUrl) && !StringUtils.isEmpty(productFloorModel.productElectronicPrice)
				? View.VISIBLE : View.GONE);
		// Runs on every bind, so a recycled holder's tags describe the model just bound rather
		// than the one it showed before.
		initEvent();
	}

	private void initEvent() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32848, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// Each clickable view gets a plain integer tag plus keyed tags under Integer.MIN_VALUE and
		// Integer.MAX_VALUE. Both keys satisfy Android's rule that setTag keys look like resource
		// ids.
		vDetailProduct.setTag(Integer.MIN_VALUE, "product://pid=" + mProductFloorModel.productId);
		vDetailProduct.setTag(2);
		vDetailProduct.setTag(2147483647, "#articleId=" + mProductFloorModel.articleId + "#productId=" + mProductFloorModel.productId);
		vDetailProduct.setOnClickListener(onClickListener);

		// Add-to-cart stores the product id with ".1" appended, e.g. "12345.1", instead of a
		// product link.
		etvAddCart.setTag(Integer.MIN_VALUE, mProductFloorModel.productId + ".1");
		etvAddCart.setTag(8);
		etvAddCart.setTag(2147483647, "articleId=" + mProductFloorModel.articleId + "#productId=" + mProductFloorModel.productId);
		etvAddCart.setOnClickListener(onClickListener);

		tvEbookPrice.setTag(Integer.MIN_VALUE, mProductFloorModel.productElectronicPriceUrl);
		tvEbookPrice.setTag(2);
		tvEbookPrice.setOnClickListener(onClickListener);

		etvWantRead.setOnClickListener(new View.OnClickListener() {
			@SensorsDataInstrumented
			@Override
			public void onClick(View v) {
				NBSActionInstrumentation.onClickEventEnter(v, this);
				if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 32850, new Class[]{View.class}, Void.TYPE).isSupported) {
					NBSActionInstrumentation.onClickEventExit();
					SensorsDataAutoTrackHelper.trackViewOnClick(v);
					return;
				}
				wantRead();
				NBSActionInstrumentation.onClickEventExit();
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
			}
		});
	}

	final void wantRead() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32849, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// Logged before the context check, so the event is recorded even when no request is sent.
		// The type names the action about to be taken.
		AppLogger.logEvent(context, 2107, 7140, "", "", 0, "floor=" + mProductFloorModel.floorType + "#"
				+ "attentionId=" + mProductFloorModel.articleId + "#"
				+ "type=" + (mProductFloorModel.isWantRead ? "取消想读" : "想读"), "");
		if (context == null) {
			return;
		}
		// Captured so the callback toggles the model that was requested, even if the holder is
		// rebound before the response arrives.
		final ProductFloorModel requestedModel = mProductFloorModel;
		// "0" is sent when the product is already marked and "1" otherwise, so each click asks for
		// the opposite state.
		final SetWantReadRequest likeRequest = new SetWantReadRequest(context, mProductFloorModel.productId,
				mProductFloorModel.isWantRead ? "0" : "1");
		// The request's own loading and toast are off. The callback shows the server's message
		// itself.
		likeRequest.setShowLoading(false);
		likeRequest.setShowToast(false);
		likeRequest.asyncJsonRequest(new ApiRequest2.RequestCallback() {
			@Override
			public void callBack() {
				if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32851, new Class[0], Void.TYPE).isSupported) {
					return;
				}
				if (context == null) {
					return;
				}
				if (likeRequest.getErrorCode() == 0) {
					requestedModel.isWantRead = !requestedModel.isWantRead;
					// The button is redrawn only while the holder still shows the requested model.
					// After a rebind, only the stored flag changes.
					if (requestedModel == mProductFloorModel) {
						etvWantRead.setText(mProductFloorModel.isWantRead ?
								context.getResources().getString(R.string.icon_font_643) :
								context.getResources().getString(R.string.icon_font_642));
						etvWantRead.setBackgroundResource(mProductFloorModel.isWantRead ? R.drawable.readed_top_bg : R.drawable.want_read_top_bg);
					}
				}
				// Shown after success and failure alike, using whatever message the request
				// returned.
				ToastManager.getInstance(context).show(likeRequest.getErrorMsg());
			}
		});
	}
}

/*
 * Applies a top-search product response to one of two floor kinds. For component 482, the products
 * become child rows of a tab and are inserted below the parent floor only while that tab is still
 * selected. For component 483, they become the floor's own items, with a trailing more-link row,
 * and the floor row is redrawn. After the destroyed check, hideHeaderViews runs whatever the
 * response held.
 */
package com.dangdang.buy2.fragment;

import android.text.TextUtils;

import com.dangdang.discovery.biz.home.model2.TopSearchModel;
import com.dangdang.buy2.model.GuanInfo;
import com.dangdang.helper.GuanInfoHelper;
import com.dangdang.model.BaseProductInfo;
import com.dangdang.request.ApiRequest2;
import com.dangdang.request.BangProductListRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 实时搜索楼层
 */
public final class GuanTopSearchCallback implements ApiRequest2.RequestCallback {
	public static ChangeQuickRedirect changeRedirect;
	final GuanFragment fragment;
	final int position;
	final int offset;
	final GuanInfo info;
	final BangProductListRequest2 response;
	final boolean scrollToParent;

	GuanTopSearchCallback(GuanFragment fragment, BangProductListRequest2 response, GuanInfo info, boolean scrollToParent, int position, int offset) {
		this.fragment = fragment;
		this.response = response;
		this.info = info;
		this.scrollToParent = scrollToParent;
		this.position = position;
		this.offset = offset;
	}

	@Override
	public final void callBack() {
		if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 12835, new Class[0], Void.TYPE).isSupported) {
			return;
		}

		if (fragment.isDestroyed || fragment.adapter == null) {
			return;
		}
		if (response.checkResponse()) {
			TopSearchModel model = response.getProductModel();
			if (model != null) {
				List<BaseProductInfo> products = model.mTopSearchItemList;
				if (products != null && !products.isEmpty()) {
					if ("482".equals(info.componentId)) {
						GuanInfo parentInfo = info.parentInfo;
						List<GuanInfo> infos;
						// The conversion is routed through the helper's patch redirect by hand: a
						// supported patch supplies the list, and otherwise the loop below builds
						// it.
						PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{products, parentInfo},
								null, GuanInfoHelper.changeRedirect, true, 33657,
								new Class[]{List.class, GuanInfo.class}, List.class);
						if (proxyResult.isSupported) {
							infos = (List<GuanInfo>) proxyResult.result;
						} else {
							// 商品转换为楼层数据
							infos = new ArrayList<>();
							int index = 0;
							for (BaseProductInfo product : products) {
								GuanInfo productInfo = new GuanInfo();
								// Each row takes its floor id and componentId from the parent, or
								// empty strings without a parent, plus the product's fields.
								// Positions count from 0 in response order.
								productInfo.floorIdentification = parentInfo != null ? parentInfo.floorIdentification : "";
								productInfo.parentInfo = parentInfo;
								productInfo.componentId = parentInfo != null ? parentInfo.componentId : "";
								productInfo.productId = product.id;
								productInfo.productName = product.name;
								productInfo.imgUrl = product.image_url;
								productInfo.productPrice = product.price;
								productInfo.originalPrice = product.original_price;
								productInfo.showWord = product.label_promotion;
								productInfo.shopId = String.valueOf(product.shop_id);
								productInfo.addCartEnabled = product.add_cart_btn_show;
								productInfo.addCartTips = product.add_cart_false_content;
								productInfo.isCatalogProduct = product.is_catalog_product;
								productInfo.tags = product.productTags;
								productInfo.position = index;
								infos.add(productInfo);
								index++;
							}
						}
						// The parent floor must still be in the adapter; an index of -1 drops the
						// result.
						int parentPos = fragment.adapter.getItems().indexOf(info.parentInfo);
						if (parentPos >= 0 && parentPos < fragment.adapter.getItemCount()) {
							// Only a tab with no items takes the result, so the first response to
							// arrive wins.
							if (info.items == null || info.items.isEmpty()) {

								info.items = infos;
								// 校验点击
								boolean match = false;
								// As with the chart tabs, rows are stored on the tab but inserted
								// only if the tab sits at parent.position, the selected index.
								GuanInfo parent = info.parentInfo;
								if (parent != null) {
									if (parent.items != null) {
										int childIndex = parent.items.indexOf(info);
										if (childIndex == parent.position) {
											match = true;
										}
									}
								}

								if (match) {
									fragment.adapter.insertAll(parentPos + 1, info.items);
									// scrollToParent brings the floor to the top; otherwise the
									// caller's saved position and offset are restored.
									if (scrollToParent) {
										fragment.gridLayoutManager.scrollToPositionWithOffset(parentPos, 0);
									} else {
										fragment.gridLayoutManager.scrollToPositionWithOffset(position, offset);
									}
								}
							}
						}
					} else if ("483".equals(info.componentId)) {
						List<GuanInfo> infos = GuanInfoHelper.convertProducts(products, info.floorIdentification);
						int pos = fragment.adapter.getItems().indexOf(info);
						if (pos >= 0 && pos < fragment.adapter.getItemCount()) {
							// A non-empty floorLinkUrl appends one extra row that carries only
							// that URL, so 6 products become 7 items.
							if (!TextUtils.isEmpty(info.floorLinkUrl)) {
								GuanInfo moreInfo = new GuanInfo();
								moreInfo.floorLinkUrl = info.floorLinkUrl;
								infos.add(moreInfo);
							}
							info.items = infos;
							// Only the floor's own row is rebuilt, because here the products live
							// inside it as items rather than as separate adapter rows.
							fragment.adapter.notifyItemChanged(pos);
						}
					}
				}
			}
		}
		fragment.hideHeaderViews();
	}
}

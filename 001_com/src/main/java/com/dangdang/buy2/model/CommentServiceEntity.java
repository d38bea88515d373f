/*
 * Maps a list of per-order service ratings into CommentServiceInfo display models. The outer
 * entity holds the item list, and its transform walks the items in order, calling each
 * ServiceBean's transform. That per-item transform copies the four integer ratings and the advice
 * text, and derives the self-sale flag from shop_id. Both transform methods first ask PatchProxy
 * whether it supports a replacement result; if it does, they return that result and skip the local
 * mapping.
 */
package com.dangdang.buy2.model;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务评分列表bean
 */
public class CommentServiceEntity implements EntityMapper<List<CommentServiceInfo>> {
	public static ChangeQuickRedirect changeQuickRedirect;
	private List<ServiceBean> items;
	public List<ServiceBean> getItems() {
		return items;
	}

	public void setItems(List<ServiceBean> items) {
		this.items = items;
	}

	@Override
	public List<CommentServiceInfo> transform() {
		// PatchProxy.proxy is checked before any local work. When its result reports isSupported,
		// that object is cast and returned unchanged.
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17091, new Class[0], List.class);
		if (proxyResult.isSupported) {
			return (List<CommentServiceInfo>) proxyResult.result;
		}
		// Outside the proxy path a fresh list is returned: a null items field yields an empty list
		// rather than null. Output matches items one-to-one and in the same order, so three beans
		// give three infos.
		List<CommentServiceInfo> infos = new ArrayList<CommentServiceInfo>();
		if (items != null) {
			for (ServiceBean serviceBean : items) {
				infos.add(serviceBean.transform());
			}
		}

		return infos;
	}

	/**
	 * One rating row. Its transform reads shop_id, the four ratings and other_advice; order_id and
	 * merchant_reply are reachable only through their getters.
	 */
	public static class ServiceBean implements EntityMapper<CommentServiceInfo> {
		public static ChangeQuickRedirect changeQuickRedirect;
		private String shop_id;
		private String order_id;
		private int product_description_rating;
		private int service_attitude;
		private int delivery_speed;
		private int tight_package;
		private String other_advice;
		public String getShop_id() {
			return shop_id;
		}

		public void setShop_id(String shop_id) {
			this.shop_id = shop_id;
		}

		public String getOrder_id() {
			return order_id;
		}

		public void setOrder_id(String order_id) {
			this.order_id = order_id;
		}

		public int getProduct_description_rating() {
			return product_description_rating;
		}

		public void setProduct_description_rating(int product_description_rating) {
			this.product_description_rating = product_description_rating;
		}

		public int getService_attitude() {
			return service_attitude;
		}

		public void setService_attitude(int service_attitude) {
			this.service_attitude = service_attitude;
		}

		public int getDelivery_speed() {
			return delivery_speed;
		}

		public void setDelivery_speed(int delivery_speed) {
			this.delivery_speed = delivery_speed;
		}

		public int getTight_package() {
			return tight_package;
		}

		public void setTight_package(int tight_package) {
			this.tight_package = tight_package;
		}

		public String getOther_advice() {
			return other_advice;
		}

		public void setOther_advice(String other_advice) {
			this.other_advice = other_advice;
		}

		public String getMerchant_reply() {
			return merchant_reply;
		}

		public void setMerchant_reply(String merchant_reply) {
			this.merchant_reply = merchant_reply;
		}

		private String merchant_reply;



		@Override
		public CommentServiceInfo transform() {
			PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17092, new Class[0], CommentServiceInfo.class);
			if (proxyResult.isSupported) {
				return (CommentServiceInfo) proxyResult.result;
			}
			CommentServiceInfo info = new CommentServiceInfo();
			// TextUtils.equals tolerates null, so the flag is true only for the exact string "0".
			// For example, "0" gives true, while "10", "" or null give false.
			info.setmIsDDSale(TextUtils.equals("0", shop_id));
			info.setmMatchRating(product_description_rating);
			info.setmAttitudeRating(service_attitude);
			info.setmDeliverySpeedRating(delivery_speed);
			info.setmPackageRating(tight_package);
			info.setmServiceAdvice(other_advice);
			return info;
		}
	}
}

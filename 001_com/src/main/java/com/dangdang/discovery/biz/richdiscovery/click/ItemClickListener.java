/*
 * Handles clicks on detail-page views by integer keys kept in view tags: opening links, switching
 * page status, expanding info, showing tag lists and adding goods to the cart. onClick drops
 * repeat clicks within 500 ms and clicks after the page is gone, then dispatches on an Integer
 * main tag or otherwise on R.id.super_tag through handleTagClick. addToCart starts an async
 * AddCartRequest answered by AddToCartCallback, which reads this listener's package-private
 * context and getEanCount when the response arrives, so both must still be set then.
 */
package com.dangdang.discovery.biz.richdiscovery.click;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.DebugLog;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.common.Releasable;
import com.dangdang.discovery.biz.richdiscovery.main.RichDetailView;
import com.dangdang.discovery.biz.richdiscovery.model.detail.DetailStatus;
import com.dangdang.discovery.biz.richdiscovery.model.detail.RichDetail;
import com.dangdang.discovery.biz.richdiscovery.model.detail.RichDetailTags;
import com.dangdang.request.AddCartRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 详情页点击事件监听器
 */
public final class ItemClickListener implements View.OnClickListener, Releasable {

	public static ChangeQuickRedirect changeQuickRedirect;

	/** host */
	RichDetailView host;
	/** context */
	Context context;
	/** 上次点击时间 */
	private long lastClickTime;

	/**
	 * 商品数量，商品以“,”隔开
	 */
	int getEanCount() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27559,
				new Class[0], Integer.TYPE);
		if (result.isSupported) {
			return (Integer) result.result;
		}
		// Counts comma-separated EANs from the host's link info; split drops trailing empties, so
		// "a,b," gives 2, and a null host, null link info or empty string gives 0.
		if (host != null && host.getLinkInfo() != null && !TextUtils.isEmpty(host.getLinkInfo().eans)) {
			List<String> list = Arrays.asList(host.getLinkInfo().eans.split(","));
			if (list != null) {
				return list.size();
			}
		}
		return 0;
	}

	/**
	 * Context is read once from the host's activity reference, which must be non-null here.
	 */
	public ItemClickListener(RichDetailView host) {
		this.host = host;
		context = (Context) host.getActivityRef().get();
	}

	@Override
	public final void onClick(View v) {
		if (PatchProxy.proxy(new Object[] { v }, this, changeQuickRedirect, false, 27552, new Class[] {
				View.class }, Void.TYPE).isSupported) {
			return;
		}
		// 防重复点击
		if (shouldRejectAddCarClick()) { return; }

		// 页面已经被销毁
		if (shouldRejectDueToHostCheck()) { return; }

		// A missing main tag or any ImageView goes to the super_tag path only.
		if (v.getTag() == null || v instanceof ImageView) {
			handleTagClick(v); // 兼容没有设置主标签的view
			return;
		}

		Object tag = v.getTag();

		if (tag == null) { return; }

		if (tag instanceof Integer) {
			int mkey = (int) tag;
			host.setTargetView(v, mkey);
			switch (mkey) {
			case 18:
			case 19:
			case 20:
			case 22:
				// The MIN_VALUE tag is the route target; the MAX_VALUE tag becomes both fromPage
				// and tracking info.
				openPage(String.valueOf(v.getTag(Integer.MIN_VALUE)), (String) v.getTag(Integer.MAX_VALUE));
				break;
			case 21:
				if (host.getPageInfo() != null) {
					// Switches the page to the DetailStatus carried in the MIN_VALUE tag; skipped
					// when page info is null.
					host.getPageInfo().switchStatus((DetailStatus) v.getTag(Integer.MIN_VALUE));
				}
				break;
			case 23:
				// With type 0 any failure just toasts the error; the event is logged with the EAN
				// tag after the request is sent.
				addToCart((String) v.getTag(Integer.MIN_VALUE), (String) v.getTag(Integer.MAX_VALUE), 0);
				DebugLog.logEventDetailed(context, 2107, 4031,
						"", "", 0, (String) v.getTag(Integer.MAX_VALUE));
				break;
			case 38:
				DebugLog.logEventDetailed(context, 2107, 7142,
						"", "", 0, "");
				// Type 1 lets the callback open the cart when the checked count differs from
				// getEanCount.
				addToCart((String) v.getTag(Integer.MIN_VALUE), (String) v.getTag(Integer.MAX_VALUE), 1);
				break;
			case 35:
				if (v.getTag(Integer.MIN_VALUE) != null && v.getTag(Integer.MIN_VALUE) instanceof Boolean) {
					// Any tag value other than a Boolean leaves the page unchanged.
					host.getPageInfo().showAllInfo((boolean) v.getTag(Integer.MIN_VALUE));
				}
				break;
			default:
				break;
			}
		} else {
			handleTagClick(v);
		}

	}

	/**
	 * 页面是否已经被销毁
	 * @return boolean
	 */
	private boolean shouldRejectDueToHostCheck() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27555,
				new Class[0], Boolean.TYPE);
		if (result.isSupported) {
			return (Boolean) result.result;
		}

		// A null host or activity reference counts as destroyed; isFinishing is consulted only
		// when the detail model is itself an Activity.
		return host == null || host.getActivityRef() == null
				|| (host.getDetailModel() instanceof Activity && ((Activity) host.getActivityRef().get()).isFinishing());
	}

	/**
	 * 
	 * Description : 是否拒绝重复点击
	 * @return
	 */
	private boolean shouldRejectAddCarClick() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27554,
				new Class[0], Boolean.TYPE);
		if (result.isSupported) {
			return (Boolean) result.result;
		}

		// 判定上下点击时间，小于500毫秒不触发点击；
		long currentTime = System.currentTimeMillis();
		long timeInterval = Math.abs(currentTime - lastClickTime);
		// Clicks strictly between 0 and 500 ms after the last accepted one are dropped without
		// moving lastClickTime.
		boolean shouldReject = timeInterval > 0l && timeInterval < 500l;

		if (!shouldReject) {
			lastClickTime = currentTime;
		}
		return shouldReject;
	}

	/***
	 * 加入购物车
	 */
	private void addToCart(String ecCodeStr, String ean, final int type) {
		if (PatchProxy.proxy(new Object[] { ecCodeStr, ean, type }, this, changeQuickRedirect, false, 27553,
				new Class[] { String.class, String.class, int.class }, Void.TYPE).isSupported) {
			return;
		}

		// The loading indicator is on and automatic toasts are off, since the callback shows its
		// own toasts.
		final AddCartRequest request = new AddCartRequest(context, ecCodeStr);
		request.setShowToast(false);
		request.setShowLoading(true);
		request.asyncRequest(new AddToCartCallback(this, request, type));
	}

	/**
	 * 按 super_tag 处理点击
	 * @param v
	 */
	private void handleTagClick(View v) {
		if (PatchProxy.proxy(new Object[] { v }, this, changeQuickRedirect, false, 27556, new Class[] {
				View.class }, Void.TYPE).isSupported) {
			return;
		}
		if (v.getTag(R.id.super_tag) == null) { return; }
		Object key = v.getTag(R.id.super_tag);
		if (key instanceof Integer) {
			int mkey = (int) key;
			// Super_tag keys 19, 22 and 26 navigate like the main switch, 32 shows a tag list, and
			// other keys are ignored.
			if (mkey == 19 || mkey == 22 || mkey == 26) {
				openPage(String.valueOf(v.getTag(Integer.MIN_VALUE)), (String) v.getTag(Integer.MAX_VALUE));
			} else if (mkey == 32) {
				// A non-RichDetail MIN_VALUE tag still dispatches an empty RichDetailTags;
				// otherwise subtitle, link, title and a new list holding detail.tags' elements are
				// copied, so detail.tags must be non-null for addAll.
				RichDetailTags tag = new RichDetailTags();
				if (v.getTag(Integer.MIN_VALUE) != null && v.getTag(Integer.MIN_VALUE) instanceof RichDetail) {
					RichDetail detail = (RichDetail) v.getTag(Integer.MIN_VALUE);
					tag.subtitle = detail.subtitle;
					tag.link = detail.link;
					tag.title = detail.title;
					tag.tags = new ArrayList<>();
					tag.tags.addAll(detail.tags);
				}
				dispatchFloor(tag);
			}
		}
	}

	/**
	 * 标签点击分发
	 * @param detailTag
	 */
	private void dispatchFloor(RichDetailTags detailTag) {
		if (PatchProxy.proxy(new Object[] { detailTag }, this, changeQuickRedirect, false, 27557, new Class[] {
				RichDetailTags.class }, Void.TYPE).isSupported) {
			return;
		}
		// Dropped when the host or its page info is gone.
		if (host != null && host.getPageInfo() != null) {
			host.getPageInfo().showTags(detailTag);
		}
	}

	/**
	 * 跳转到指定页面
	 * 
	 * @param parms
	 *            跳转参数
	 * @param bookId
	 */
	private void openPage(String parms, String bookId) {
		if (PatchProxy.proxy(new Object[] { parms, bookId }, this, changeQuickRedirect, false, 27558, new Class[] {
				String.class, String.class }, Void.TYPE).isSupported) {
			return;
		}
		UrlDispatcher.getInstance().route(context, parms).setFromPage(bookId).setTrackInfo(bookId).start();
	}

	/**
	 * 释放
	 */
	@Override
	public final void release() {
		// After release every click is rejected by the host check because host is null.
		host = null;
		context = null;
		lastClickTime = 0;
	}

}

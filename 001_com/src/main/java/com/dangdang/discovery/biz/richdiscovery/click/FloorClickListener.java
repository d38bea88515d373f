/*
 * Turns clicks on discovery-page floor views into navigation, event logs and model calls, chosen
 * by integer keys stored in view tags. onClick drops clicks within 500 ms of the last accepted one
 * and clicks once the host is gone, then switches on an Integer main tag; every other view goes to
 * handleTagClick, which reads R.id.super_tag. Per-case data travels in the tags keyed
 * Integer.MIN_VALUE and Integer.MAX_VALUE, whose meaning differs by case. release clears host,
 * context and click time.
 */
package com.dangdang.discovery.biz.richdiscovery.click;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.common.Releasable;
import com.dangdang.discovery.biz.richdiscovery.dialog.NavigationPopupWindow;
import com.dangdang.discovery.biz.richdiscovery.main.RichDiscoveryPresenter;
import com.dangdang.discovery.biz.richdiscovery.card.BaseCard;
import com.dangdang.discovery.biz.richdiscovery.card.CategoryInfo2;
import com.dangdang.discovery.biz.richdiscovery.card.ListItemInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 发现页楼层点击事件监听器
 */
public final class FloorClickListener implements View.OnClickListener, Releasable {

	public static ChangeQuickRedirect changeQuickRedirect;

	/** host */
	private RichDiscoveryPresenter host;
	/** context */
	private Context context;
	/** 上次点击时间 */
	private long lastClickTime;

	/**
	 * Reads the context once from the host's activity reference, so host and that reference must
	 * be non-null here; a cleared reference leaves context null.
	 */
	public FloorClickListener(RichDiscoveryPresenter host) {
		this.host = host;
		context = (Context) host.getActivityRef().get();
	}

	@Override
	public final void onClick(View v) {
		if (PatchProxy.proxy(new Object[] { v }, this, changeQuickRedirect, false, 27562, new Class[] {
				View.class }, Void.TYPE).isSupported) {
			return;
		}

		// 防重复点击
		if (shouldRejectAddCarClick()) { return; }

		// 页面已经被销毁
		if (shouldRejectDueToHostCheck()) { return; }

		// A missing main tag or any ImageView is handled by the R.id.super_tag key alone, even if
		// the view also carries an Integer main tag.
		if (v.getTag() == null || v instanceof ImageView) {
			handleTagClick(v); // 兼容没有设置主标签的view
			return;
		}

		Object tag = v.getTag();

		if (tag == null) { return; }

		if (tag instanceof Integer) {
			int mkey = (int) tag;
			// The host learns which view and key were clicked before any case runs, including keys
			// the switch ignores.
			host.setTargetView(v, mkey);
			switch (mkey) {
			case 1:
			case 2:
			case 3:
			case 4:
			case 7:
			case 8:
			case 10:
			case 11:
			case 12:
			case 14:
			case 15:
			case 16:
			case 24:
			case 25:
			case 31:
			case 34: {
				// The tracking string is the MAX_VALUE tag plus whole seconds since the host's
				// last update, e.g. 95,400 ms elapsed gives timeInterval=95; the MIN_VALUE tag is
				// the route target.
				String tmp = (String) v.getTag(Integer.MAX_VALUE) + "#timeInterval="
						+ (int) ((System.currentTimeMillis() - host.getLastUpdateTime()) / 1000);
				UrlDispatcher.getInstance().route(v.getContext(), String.valueOf(v.getTag(Integer.MIN_VALUE))).setTrackInfo(tmp)
						.setFromPage("pageId=2106").start();
				break;
			}
			case 27: {
				if (v.getTag(Integer.MIN_VALUE) instanceof BaseCard) {
					BaseCard lstBookItem = (BaseCard) v.getTag(Integer.MIN_VALUE);
					// The logged type text describes the follow state before toggling, 取消关注 when
					// already following; the R.id.dp_tab_layout_type tag must hold an Integer
					// because it is unboxed.
					String mEventValue = "floor=" + lstBookItem.subtitle + "#" + lstBookItem.viewCount
							+ "#attentionId=" + lstBookItem.labelText + "#type="
							+ (lstBookItem.following ? "取消关注" : "关注");
					DebugLog.logEventDetailed(context, 2106, 7139,
							"", "", 0, mEventValue, "");
					host.getDiscoveryModel().toggleFollow(lstBookItem, (int) v.getTag(R.id.dp_tab_layout_type));
				}
				break;
			}
			case 30: {

				if (v.getTag(Integer.MIN_VALUE) instanceof BaseCard) {
					BaseCard lstBookItem = (BaseCard) v.getTag(Integer.MIN_VALUE);
					String mEventValue = "floor=" + lstBookItem.subtitle + "#" + lstBookItem.viewCount + "#articleId="
							+ lstBookItem.headerText;
					DebugLog.logEventDetailed(context, 2106, 7145,
							"", "", 0, mEventValue, "");
					// 有可选原因时弹出向导层
					if (host.getPageInfo() != null && host.getPageInfo().feedbackReasons != null
							&& host.getPageInfo().feedbackReasons.size() > 0) {
						showNavigationPopupWindow(v, lstBookItem);
					} else {
						// With no page info or an empty reasons list the card is reported at once
						// with an empty reason; otherwise the popup offers the reasons.
						host.getDiscoveryModel().reportNotInterested(lstBookItem.headerText, lstBookItem.layoutType, "");
					}
				}

				break;
			}
			case 33: {

				if (v.getTag(Integer.MIN_VALUE) instanceof BaseCard) {
					BaseCard lstBookItem = (BaseCard) v.getTag(Integer.MIN_VALUE);
					String mEventValue = "floor=" + lstBookItem.subtitle + "#" + "title=" + lstBookItem.iconUrl + "#"
							+ "articleId=" + lstBookItem.headerText + "#" + lstBookItem.viewCount;
					DebugLog.logEventDetailed(context, 2106, 7135,
							"", "", 0, mEventValue, "");
					host.getDiscoveryModel().openArticle(lstBookItem, (int) v.getTag(R.id.dp_tab_layout_type));
				}
				break;
			}
			case 39:
				// Only a CategoryInfo2 in the MIN_VALUE tag is handled; any other value falls
				// through to break.
				if (v.getTag(Integer.MIN_VALUE) != null && v.getTag(Integer.MIN_VALUE) instanceof CategoryInfo2) {
					CategoryInfo2 categoryInfo = (CategoryInfo2) v.getTag(Integer.MIN_VALUE);
					int index = 0;
					// 为空就不设置，默认为0
					if (v.getTag(Integer.MAX_VALUE) != null && v.getTag(Integer.MAX_VALUE) instanceof Integer) {
						index = (Integer) v.getTag(Integer.MAX_VALUE);
					}
					// Acts only when the category has an ID or actionType is "5"; a non-empty link
					// is routed, otherwise the page tracker's switchCategory gets the name and the
					// tag index.
					if (!CommonUtils.isEmptyOrNull(categoryInfo.categoryId)
							|| "5".equals(categoryInfo.actionType)) {
						String tmp = "tab=" + categoryInfo.categoryName;
						DebugLog.logEventDetailed(context, 2106, 6881,
								"", "", 0, tmp);
						if (!CommonUtils.isEmptyString(categoryInfo.categoryLinkUrl)) {
							// 跳转页面
							UrlDispatcher.getInstance().route(v.getContext(), categoryInfo.categoryLinkUrl)
									.setTrackInfo("floor=find_nav" + "#categoryName=" + categoryInfo.categoryName).start();
						} else {
							host.getPageTracker().switchCategory(categoryInfo.categoryName, index);
						}
					}
				}
				break;
			case 40: {
				ListItemInfo listItemInfo = null;
				if (v.getTag(Integer.MIN_VALUE) != null && v.getTag(Integer.MIN_VALUE) instanceof ListItemInfo)
				{ 
					listItemInfo = (ListItemInfo) v.getTag(Integer.MIN_VALUE);
				}
				BaseCard baseCard = null;
				if (v.getTag(Integer.MAX_VALUE) != null && v.getTag(Integer.MAX_VALUE) instanceof BaseCard) {
					baseCard = (BaseCard) v.getTag(Integer.MAX_VALUE);
				}
				// Reporting needs both a ListItemInfo in MIN_VALUE and a BaseCard in MAX_VALUE;
				// the item's imageUrl is logged and sent as the reason, and with either missing
				// nothing happens.
				if (listItemInfo != null && baseCard != null) {
					String logContent = "floor=" + baseCard.subtitle + "#" + baseCard.viewCount + "#articleId="
							+ baseCard.headerText + "#reason=" + listItemInfo.imageUrl;
					DebugLog.logEventDetailed(context, 2106, 7146,
							"", "", 0, logContent, "");
					host.getDiscoveryModel().reportNotInterested(baseCard.headerText, baseCard.layoutType, listItemInfo.imageUrl);
					break;
				}
				break;
			}
			default:
				break;
			}
		} else {
			handleTagClick(v);
		}

	}

	/**
	 * 弹出向导层
	 */
	private void showNavigationPopupWindow(View v, BaseCard card) {
		if (PatchProxy.proxy(new Object[] { v, card }, this, changeQuickRedirect, false, 27563, new Class[] {
				View.class, BaseCard.class }, Void.TYPE).isSupported) {
			return;
		}
		// The popup gets this listener's context and host and is anchored at the clicked view.
		new NavigationPopupWindow(context, host, card).show(v);
	}

	/**
	 * 页面是否已经被销毁
	 * @return boolean
	 */
	private boolean shouldRejectDueToHostCheck() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27565,
				new Class[0], Boolean.TYPE);
		if (result.isSupported) {
			return (Boolean) result.result;
		}

		// A null host or activity reference counts as destroyed; isFinishing is consulted only
		// when the discovery model is itself an Activity.
		return host == null || host.getActivityRef() == null
				|| (host.getDiscoveryModel() instanceof Activity && ((Activity) host.getActivityRef().get()).isFinishing());
	}

	/**
	 * 
	 * Description : 是否拒绝重复点击
	 * @return
	 */
	private boolean shouldRejectAddCarClick() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27564,
				new Class[0], Boolean.TYPE);
		if (result.isSupported) {
			return (Boolean) result.result;
		}

		// 判定上下点击时间，小于500毫秒不触发点击；
		long currentTime = System.currentTimeMillis();
		long timeInterval = Math.abs(currentTime - lastClickTime);
		// Only intervals strictly between 0 and 500 ms are rejected, and a rejected click leaves
		// lastClickTime unchanged: clicks at 1000, 1300 and 1450 ms keep the anchor at 1000, so
		// the last two are dropped, while one at 1500 is accepted.
		boolean shouldReject = timeInterval > 0l && timeInterval < 500l;

		if (!shouldReject) {
			lastClickTime = currentTime;
		}
		return shouldReject;
	}

	/**
	 * 按 super_tag 处理点击
	 * @param v
	 */
	private void handleTagClick(View v) {
		if (PatchProxy.proxy(new Object[] { v }, this, changeQuickRedirect, false, 27566, new Class[] {
				View.class }, Void.TYPE).isSupported) {
			return;
		}
		if (v.getTag(R.id.super_tag) == null) { return; }
		Object key = v.getTag(R.id.super_tag);
		if (key instanceof Integer) {
			int mkey = (int) key;
			// Only super_tag keys 6, 24, 25 and 26 navigate, with the same tracking string as the
			// main switch but no fromPage value; other keys and non-Integer values are ignored.
			if (mkey == 6 || mkey == 24 || mkey == 25 || mkey == 26) {
				// 统一出来:点击事件统计和跳转
				String tmp = (String) v.getTag(Integer.MAX_VALUE) + "#timeInterval="
						+ (int) ((System.currentTimeMillis() - host.getLastUpdateTime()) / 1000);
				UrlDispatcher.getInstance().route(v.getContext(), String.valueOf(v.getTag(Integer.MIN_VALUE))).setTrackInfo(tmp)
						.start();
			}
		}
	}

	/**
	 * 释放
	 */
	@Override
	public final void release() {
		// Zeroing lastClickTime lets the next click pass the interval check, after which the host
		// check rejects it because host is null.
		host = null;
		context = null;
		lastClickTime = 0;
	}


}

/*
 * Drives the reward page. loadData fetches the main page, and LoadedCallback then fans out per-row
 * coupon and ranking requests plus a recommendation request; the coupon and ranking callbacks
 * write into rows of orderItems and refresh the view. needRefresh gates loadData: it starts true,
 * a successful load clears it, and a successful withdrawal, a finished countdown or sharing an
 * item with open shares sets it again. Clicks are routed by an Integer view tag to share, withdraw
 * or URL actions. The presenter also owns one countdown whose ticks go to the last bound
 * EasyTextView.
 */
package com.dangdang.buy2.redorder.presenter;

import android.content.Context;
import android.view.View;

import com.dangdang.buy2.recommend.request.SearchRecommendRequest;
import com.dangdang.buy2.redorder.fission.DoShareRequest;
import com.dangdang.buy2.redorder.fission.GeneralDataRequest;
import com.dangdang.buy2.redorder.fission.MainPageRequest;
import com.dangdang.buy2.redorder.fission.RankListRequest;
import com.dangdang.buy2.redorder.fission.WithdrawRequest;
import com.dangdang.buy2.redorder.model.RedOrderItem;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

/**
 * 奖励金主页列表数据加载及被点击控制器
 */
public final class RedOrderPresenter implements View.OnClickListener, CountDownView, RedOrderContract.CountDownBinder {
	public static ChangeQuickRedirect changeQuickRedirect;
	private Context context;
	/**
	 * Package-visible so the callbacks can reach it; every use checks it for null first.
	 */
	RedOrderContract.RedOrderView viewCallback;
	/**
	 * Replaced wholesale by each successful main page load; the row callbacks read it by index.
	 */
	List<RedOrderItem> orderItems;
	boolean hasLoaded;
	boolean needRefresh = true;
	/**
	 * Passed to setFirstEnterAdvanceSuccess. It is null before any load, "1" right after a
	 * successful withdrawal, and "" once a main page load succeeds.
	 */
	String lastStatus;
	private String fromPage;
	public RedOrderPresenter(Context context, RedOrderContract.RedOrderView viewCallback, String fromPage) {
		this.context = context;
		this.viewCallback = viewCallback;
		this.fromPage = fromPage;
	}

	/**
	 * 请求主页数据
	 */
	public void loadData() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22271, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		if (!needRefresh) {
			return;
		}
		MainPageRequest request = new MainPageRequest(context, fromPage);
		request.setShowLoading(true);
		request.setFirstEnterAdvanceSuccess(lastStatus);
		request.asyncRequest(new LoadedCallback(this, request));
	}

	/**
	 * 加载优惠券或其他默认项数据
	 */

	public void loadCouponItem(int index) {
		if (PatchProxy.proxy(new Object[]{index}, this, changeQuickRedirect, false, 22272, new Class[]{int.class}, Void.TYPE).isSupported) {
			return;
		}
		GeneralDataRequest request = new GeneralDataRequest(context);
		request.setShowLoading(false);
		request.setShowToast(false);
		request.asyncRequest(new CouponItemCallback(this, request, index));
	}


	/**
	 * 加载排行榜数据
	 */
	public void loadProductItem(int index) {
		if (PatchProxy.proxy(new Object[]{index}, this, changeQuickRedirect, false, 22273, new Class[]{int.class}, Void.TYPE).isSupported) {
			return;
		}
		RankListRequest rankListRequest = new RankListRequest(context, fromPage);
		rankListRequest.setShowLoading(false);
		rankListRequest.setShowToast(false);
		rankListRequest.asyncRequest(new ProductItemCallback(this, rankListRequest, index));
	}

	/**
	 * 加载猜你喜欢推荐
	 */
	public void loadRecommend() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22274, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		SearchRecommendRequest recommendRequest = new SearchRecommendRequest(context);
		recommendRequest.setShowLoading(false);
		recommendRequest.setShowToast(false);
		recommendRequest.setSource("mb_sign_reco");
		recommendRequest.asyncJsonRequest(new RecommendCallback(this, recommendRequest));
	}

	private EasyTextView countDownView;
	private CountDownHelper countDownHelper;

	@Override
	public void bindCountDown(EasyTextView view, long leftSecond) {
		if (PatchProxy.proxy(new Object[]{view, new Long(leftSecond)}, this, changeQuickRedirect, false, 22277,
				new Class[]{EasyTextView.class, long.class}, Void.TYPE).isSupported) {
			return;
		}
		countDownView = view;
		// An existing helper is reused and keeps its own remaining time, so leftSecond only
		// matters on the first bind or after a finished countdown has cleared the helper. A zero
		// or negative leftSecond then starts nothing.
		if (countDownHelper == null) {
			if (leftSecond > 0) {
				countDownHelper = new CountDownHelper(this, leftSecond);
			}
		}
		if (countDownHelper != null) {
			// Calling stop before start removes any pending tick, so rebinding does not leave two
			// tick chains running at once.
			countDownHelper.stop();
			countDownHelper.start();
		}
	}

	/**
	 * 停止倒计时
	 */
	public void stopCountDown() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22278, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		if (countDownHelper != null) {
			countDownHelper.stop();
		}
	}

	private long lastClickTime;

	@Override
	public void onClick(View v) {
		if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 22279, new Class[]{View.class}, Void.TYPE).isSupported) {
			return;
		}
		if (isFastClick()) {
			return;
		}
		Object clickId = v.getTag();
		switch (clickId instanceof Integer ? (Integer) clickId : -1) {
			case 1000: {
				// The action id is the plain tag; the payload sits under the Integer.MAX_VALUE
				// key.
				Object obj = v.getTag(Integer.MAX_VALUE);
				if (obj instanceof RedOrderItem) {
					if (viewCallback != null) {
						RedOrderItem item = (RedOrderItem) obj;
						if (item.shareInfo != null) {
							// The share call is sent and needRefresh set only when shares remain
							// unfinished; the header is shown either way.
							if (item.hasUnfinishedShares) {
								doShare();
								needRefresh = true;
							}
							viewCallback.showHeader(item.shareInfo);
						}
					}
				}
				break;
			}
			case 1001: {
				Object obj = v.getTag(Integer.MAX_VALUE);
				// Only the payload's type is checked; withdraw is given fromPage, not this string.
				if (obj instanceof String) {
					withdraw(fromPage);
				}
				break;
			}
			case 1002: {
				Object obj = v.getTag(Integer.MAX_VALUE);
				if (obj instanceof String) {
					String warnTipUrl = (String) obj;
					if (!StringUtils.isEmpty(warnTipUrl)) {
						// Empty URLs are ignored; any other URL is resolved and run by
						// UrlDispatcher in this context.
						UrlDispatcher.getInstance().resolveAction(context, warnTipUrl).execute();
					}
				}
				break;
			}

		}
	}

	/**
	 * 检测快速点击，避免误触重复请求
	 */
	private boolean isFastClick() {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22280, new Class[0], Boolean.TYPE);
		if (proxyResult.isSupported) {
			return ((Boolean) proxyResult.result).booleanValue();
		}
		boolean flag = false;
		long clickTime = System.currentTimeMillis();
		// A click within 500 ms of the last accepted one is dropped and does not move
		// lastClickTime. Example: after a click accepted at 1000, a click at 1300 (300 ms) is
		// dropped, and one at 1600 (600 ms) is accepted and becomes the new base. A difference of
		// exactly 0 also counts as accepted.
		long timeDuration = Math.abs(clickTime - lastClickTime);
		if (0 < timeDuration && timeDuration < 500) {
			flag = true;
		} else {
			lastClickTime = clickTime;
		}
		return flag;
	}

	/**
	 * 分享
	 */
	private void doShare() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22275, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		DoShareRequest request = new DoShareRequest(context, fromPage);
		request.setShowLoading(false);
		request.setShowToast(false);
		// Sent without a callback, so the reply is never read.
		request.asyncRequest(null);
	}

	/**
	 * 提现
	 */
	private void withdraw(String fromPage) {
		if (PatchProxy.proxy(new Object[]{fromPage}, this, changeQuickRedirect, false, 22276, new Class[]{String.class}, Void.TYPE).isSupported) {
			return;
		}
		WithdrawRequest request = new WithdrawRequest(context, fromPage);
		// On success, ShareStatusCallback sets needRefresh, sets lastStatus to "1" and reloads the
		// page.
		request.asyncRequest(new ShareStatusCallback(this, request));
	}

	@Override
	public void showTime(String text) {
		if (PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 22281, new Class[]{String.class}, Void.TYPE).isSupported) {
			return;
		}
		if (countDownView != null) {
			// Goes to whichever view bindCountDown received last.
			countDownView.updateText(text);
		}
	}

	@Override
	public void onCountDownFinished() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22282, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		needRefresh = true;
		// The helper is stopped and dropped before reloading, so the next bindCountDown with a
		// positive time builds a fresh one.
		if (countDownHelper != null) {
			countDownHelper.stop();
			countDownHelper = null;
		}
		loadData();
	}


}

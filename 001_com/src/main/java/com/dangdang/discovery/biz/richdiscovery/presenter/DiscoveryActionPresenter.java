/*
 * Turns user actions on the rich discovery screen into asynchronous API requests and routes each
 * reply through its own callback object back into the host view. Each request method first checks
 * isUnavailable, then builds one request with the loading indicator and toast both off and gives
 * it a callback holding this presenter plus the position or card it concerns. The list callbacks
 * funnel into the static helpers onListLoaded and onListFailed, which update the host's items and
 * the fragment at that position. After release() nulls the shared fields, isUnavailable reports
 * true, so later calls and late replies return early.
 */
package com.dangdang.discovery.biz.richdiscovery.presenter;

import android.app.Activity;
import android.content.Context;

import com.dangdang.discovery.biz.richdiscovery.contract.DiscoveryActionContract;
import com.dangdang.discovery.biz.richdiscovery.fragment.RecommendListView;
import com.dangdang.discovery.biz.richdiscovery.fragment.RichBaseFragment;
import com.dangdang.discovery.biz.richdiscovery.main.RichDiscoveryView;
import com.dangdang.discovery.biz.richdiscovery.card.BaseCard;
import com.dangdang.discovery.biz.richdiscovery.card.FeedPage;
import com.dangdang.discovery.biz.richdiscovery.request.BookCommentListRequest;
import com.dangdang.discovery.biz.richdiscovery.request.DangduActionRequest;
import com.dangdang.discovery.biz.richdiscovery.request.FindListRequest;
import com.dangdang.discovery.biz.richdiscovery.request.FollowRequest;
import com.dangdang.discovery.biz.richdiscovery.request.LiveListRequest;
import com.dangdang.discovery.biz.richdiscovery.request.NavHeadLoader;
import com.dangdang.discovery.biz.richdiscovery.request.RecommendListRequest;
import com.dangdang.discovery.biz.richdiscovery.request.SetCloseFloorRequest;
import com.dangdang.discovery.biz.richdiscovery.request.SetHelpfulRequest2;
import com.dangdang.discovery.biz.richdiscovery.request.ShowTagRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

public final class DiscoveryActionPresenter implements DiscoveryActionContract, Releasable {
	/**
	 * Patch redirect shared by all instances; each method first offers its call to PatchProxy and
	 * returns at once when the result reports isSupported.
	 */
	public static ChangeQuickRedirect redirect;

	/**
	 * The activity reference is resolved here once, so context is whatever activity it held at
	 * construction; a null reference from getActivityRef makes this constructor throw
	 * NullPointerException.
	 */
	public DiscoveryActionPresenter(RichDiscoveryView view) {
		host = view;
		activityRef = host.getActivityRef();
		context = activityRef.get();
	}

	/**
	 * Package-visible so the callbacks can reach the page tracker, items and fragments directly;
	 * null after release().
	 */
	RichDiscoveryView host;
	private WeakReference<Activity> activityRef;
	/**
	 * Holds the activity strongly until release() clears it; the callbacks use it for toasts and
	 * card redraws.
	 */
	Context context;

	// Stops the loading state of the fragment at the given position after a failed list request.
	static void onListFailed(DiscoveryActionPresenter presenter, int position) {
		// Hiding is skipped when no fragment is stored at that position; a stored entry that is
		// not a RecommendListView makes the cast throw ClassCastException.
		if ((!PatchProxy.proxy(new Object[] { Integer.valueOf(position) }, presenter, redirect, false, 27865, new Class[] { Integer.TYPE }, Void.TYPE).isSupported) && (presenter.host.getFragments().get(position) != null)) {
			((RecommendListView) presenter.host.getFragments().get(position)).hideLoading();
		}
	}

	// Replaces the shown items with the loaded list and tells the fragment at the given position.
	static void onListLoaded(DiscoveryActionPresenter presenter, int position, List list, FeedPage page) {
		if (PatchProxy.proxy(new Object[] { Integer.valueOf(position), list, page }, presenter, redirect, false, 27870, new Class[] { Integer.TYPE, List.class, FeedPage.class }, Void.TYPE).isSupported)
			return;
		// The current items are cleared before the new list is set; a null or empty current list
		// skips the clear.
		if ((presenter.host.getItems() != null) && (presenter.host.getItems().size() > 0)) {
			presenter.host.getItems().clear();
		}
		presenter.host.setItems(list);
		presenter.host.setParams(page);
		// The tracker update runs only after both items and paging params are replaced.
		presenter.host.getPageTracker().update();
		// The fragment's refresh-done signal goes out last and only when a fragment exists at that
		// position; the entry must be a RichBaseFragment for the cast.
		if (presenter.host.getFragments().get(position) != null) {
			((RichBaseFragment) presenter.host.getFragments().get(position)).onRefreshDone();
		}
	}

	// True when the view is gone or its activity is finishing.
	final boolean isUnavailable() {
		PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, redirect, false, 27871, new Class[0], Boolean.TYPE);
		if (localPatchProxyResult.isSupported) {
			return ((Boolean) localPatchProxyResult.result).booleanValue();
		}
		// Each missing link is checked in this order: host, activity reference, discovery model,
		// page tracker; each later check runs only once the earlier ones are non-null.
		if (host == null)
			return true;
		if (host.getActivityRef() == null)
			return true;
		if (host.getDiscoveryModel() == null)
			return true;
		if (host.getPageTracker() == null)
			return true;
		// A cleared activity reference or a finishing activity counts as unavailable.
		if ((!(host.getActivityRef().get() instanceof Activity)) || (((Activity) host.getActivityRef().get()).isFinishing())) {
			return true;
		}
		return false;
	}

	/**
	 * DetailCallback later writes categories and heads into the page tracker, or resets it on
	 * error.
	 */
	@Override
	public final void requestDetail(String paramString) {
		if (PatchProxy.proxy(new Object[] { paramString }, this, redirect, false, 27859, new Class[] { String.class }, Void.TYPE).isSupported)
			return;
		if (isUnavailable())
			return;
		NavHeadLoader localNavHeadLoader = new NavHeadLoader(context, paramString);
		localNavHeadLoader.setShowLoading(false);
		localNavHeadLoader.setShowToast(false);
		localNavHeadLoader.asyncJsonRequest(new DetailCallback(this, localNavHeadLoader));
	}

	/**
	 * The three strings go to FindListRequest in the order received; paramInt is the fragment
	 * position that ListFetchCallback later fills or stops loading.
	 */
	@Override
	public final void requestComment(int paramInt, String paramString1, String paramString2, String paramString3) {
		if (PatchProxy.proxy(new Object[] { Integer.valueOf(paramInt), paramString1, paramString2, paramString3 }, this, redirect, false, 27860, new Class[] { Integer.TYPE, String.class, String.class, String.class }, Void.TYPE).isSupported)
			return;
		if (isUnavailable())
			return;
		FindListRequest localFindListRequest = new FindListRequest(context, paramString1, paramString2, paramString3);
		localFindListRequest.setShowLoading(false);
		localFindListRequest.setShowToast(false);
		localFindListRequest.asyncJsonRequest(new ListFetchCallback(this, localFindListRequest, paramInt));
	}

	/**
	 * Sends the map along with the host's page name; RefreshListCallback refreshes the host and
	 * then fills the fragment at paramInt.
	 */
	@Override
	public final void requestFeed(int paramInt, Map<String, String> paramMap) {
		if (PatchProxy.proxy(new Object[] { Integer.valueOf(paramInt), paramMap }, this, redirect, false, 27861, new Class[] { Integer.TYPE, Map.class }, Void.TYPE).isSupported)
			return;
		if (isUnavailable())
			return;
		RecommendListRequest localRecommendListRequest = new RecommendListRequest(context, paramMap, host.getPageName());
		localRecommendListRequest.setShowLoading(false);
		localRecommendListRequest.setShowToast(false);
		localRecommendListRequest.asyncJsonRequest(new RefreshListCallback(this, localRecommendListRequest, paramInt));
	}

	/**
	 * Same flow as requestFeed with a BookCommentListRequest, but FilteredListCallback does not
	 * call host.refresh().
	 */
	@Override
	public final void requestFilteredList(int paramInt, Map<String, String> paramMap) {
		if (PatchProxy.proxy(new Object[] { Integer.valueOf(paramInt), paramMap }, this, redirect, false, 27862, new Class[] { Integer.TYPE, Map.class }, Void.TYPE).isSupported)
			return;
		if (isUnavailable())
			return;
		BookCommentListRequest localBookCommentListRequest = new BookCommentListRequest(context, paramMap, host.getPageName());
		localBookCommentListRequest.setShowLoading(false);
		localBookCommentListRequest.setShowToast(false);
		localBookCommentListRequest.asyncJsonRequest(new FilteredListCallback(this, localBookCommentListRequest, paramInt));
	}

	/**
	 * The map goes to LiveListRequest without the page name; SubscribeCallback fills position
	 * paramInt with the live list.
	 */
	@Override
	public final void requestSubscribe(int paramInt, Map<String, String> paramMap) {
		if (PatchProxy.proxy(new Object[] { Integer.valueOf(paramInt), paramMap }, this, redirect, false, 27863, new Class[] { Integer.TYPE, Map.class }, Void.TYPE).isSupported)
			return;
		if (isUnavailable())
			return;
		LiveListRequest localLiveListRequest = new LiveListRequest(context, paramMap);
		localLiveListRequest.setShowLoading(false);
		localLiveListRequest.setShowToast(false);
		localLiveListRequest.asyncJsonRequest(new SubscribeCallback(this, localLiveListRequest, paramInt));
	}

	/**
	 * The two strings reach DangduActionRequest in swapped order: paramString2 first, then
	 * paramString1.
	 */
	@Override
	public final void requestReply(int paramInt, String paramString1, String paramString2) {
		if (PatchProxy.proxy(new Object[] { Integer.valueOf(paramInt), paramString1, paramString2 }, this, redirect, false, 27864, new Class[] { Integer.TYPE, String.class, String.class }, Void.TYPE).isSupported)
			return;
		if (isUnavailable())
			return;
		DangduActionRequest localDangduActionRequest = new DangduActionRequest(context, paramString2, paramString1);
		localDangduActionRequest.setShowLoading(false);
		localDangduActionRequest.setShowToast(false);
		localDangduActionRequest.asyncJsonRequest(new ReplyCallback(this, localDangduActionRequest, paramInt));
	}

	/**
	 * On error code 0, FollowCallback removes the item at paramInt from the page tracker.
	 */
	@Override
	public final void requestFollow(String paramString1, int paramInt, String paramString2) {
		if (PatchProxy.proxy(new Object[] { paramString1, Integer.valueOf(paramInt), paramString2 }, this, redirect, false, 27866, new Class[] { String.class, Integer.TYPE, String.class }, Void.TYPE).isSupported)
			return;
		if (isUnavailable())
			return;
		SetCloseFloorRequest localSetCloseFloorRequest = new SetCloseFloorRequest(context, paramString1, paramString2);
		localSetCloseFloorRequest.setShowLoading(false);
		localSetCloseFloorRequest.setShowToast(false);
		localSetCloseFloorRequest.asyncJsonRequest(new FollowCallback(this, localSetCloseFloorRequest, paramInt));
	}

	/**
	 * Sends the card's labelText and its current following flag; the flag is flipped only in
	 * FollowToggleCallback2 after error code 0, so the card keeps its state on failure.
	 */
	@Override
	public final void toggleFollow(BaseCard paramBaseCard, int paramInt) {
		if (PatchProxy.proxy(new Object[] { paramBaseCard, Integer.valueOf(paramInt) }, this, redirect, false, 27867, new Class[] { BaseCard.class, Integer.TYPE }, Void.TYPE).isSupported)
			return;
		if (isUnavailable())
			return;
		FollowRequest localFollowRequest = new FollowRequest(context, paramBaseCard.labelText, paramBaseCard.following);
		localFollowRequest.setShowLoading(false);
		localFollowRequest.setShowToast(false);
		localFollowRequest.asyncJsonRequest(new FollowToggleCallback2(this, localFollowRequest, paramBaseCard, paramInt));
	}

	/**
	 * Sends the card's headerText with an empty second argument; LikeCallback changes the card
	 * only on success.
	 */
	@Override
	public final void toggleLike(BaseCard paramBaseCard, int paramInt) {
		if (PatchProxy.proxy(new Object[] { paramBaseCard, Integer.valueOf(paramInt) }, this, redirect, false, 27868, new Class[] { BaseCard.class, Integer.TYPE }, Void.TYPE).isSupported)
			return;
		if (isUnavailable())
			return;
		SetHelpfulRequest2 localSetHelpfulRequest2 = new SetHelpfulRequest2(context, paramBaseCard.headerText, "");
		localSetHelpfulRequest2.setShowLoading(false);
		localSetHelpfulRequest2.setShowToast(false);
		localSetHelpfulRequest2.asyncJsonRequest(new LikeCallback(this, localSetHelpfulRequest2, paramBaseCard, paramInt));
	}

	/**
	 * StatusCallback calls showTag only on code 0 with isShowTag true.
	 */
	@Override
	public final void requestStatus() {
		if (PatchProxy.proxy(new Object[0], this, redirect, false, 27869, new Class[0], Void.TYPE).isSupported)
			return;
		if (isUnavailable())
			return;
		ShowTagRequest localShowTagRequest = new ShowTagRequest(context);
		localShowTagRequest.setShowLoading(false);
		localShowTagRequest.setShowToast(false);
		localShowTagRequest.asyncJsonRequest(new StatusCallback(this, localShowTagRequest));
	}

	/**
	 * Drops all three references; each null check only guards an assignment, so a second call
	 * changes nothing. Afterwards isUnavailable returns true, so pending callbacks and later
	 * request calls return early.
	 */
	@Override
	public final void release() {
		if (host != null)
			host = null;
		if (activityRef != null)
			activityRef = null;
		if (context != null)
			context = null;
	}
}

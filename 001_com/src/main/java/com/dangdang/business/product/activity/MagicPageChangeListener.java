/*
 * Reacts to page selections in the product pager by updating the owning MagicProductActivity,
 * whose package-private fields it reads and writes directly. onPageSelected stores the index in
 * currentPage first, because setTalkVisibleInternal and setProgress read it. It then adjusts the
 * QA button, title opacity, banner video, button group and talk/write-comment buttons for that
 * index, and logs the switch. On page 2 of a book product it asks the server whether to show the
 * write-comment button and sets it from the request's callback. Selections that arrive once
 * isInvalid reports true change nothing.
 */
package com.dangdang.business.product.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.dangdang.buy2.magicproduct.helper.ViewCache;
import com.dangdang.buy2.magicproduct.utils.MagicLogUtils;
import com.dangdang.buy2.magicproduct.request.CommentIconFlagRequest;
import com.dangdang.buy2.magicproduct.widget.MagicVideoView;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class MagicPageChangeListener implements ViewPager.OnPageChangeListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final MagicProductActivity activity;

	MagicPageChangeListener(MagicProductActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int i) {
		NBSActionInstrumentation.onPageSelectedEnter(i, this);
		// When a hot patch handles the call, the exit hook still runs, so each instrumentation
		// enter keeps its matching exit.
		if (PatchProxy.proxy(new Object[]{i}, this, changeQuickRedirect, false, 2076, new Class[]{int.class}, void.class).isSupported) {
			NBSActionInstrumentation.onPageSelectedExit();
			return;
		}
		if (activity.isInvalid()) {
			NBSActionInstrumentation.onPageSelectedExit();
			return;
		}
		activity.currentPage = i;
		activity.setQaVisible(i == 2 && activity.presenter.getMagicProduct().mShowQAPopup);
		if (i == 0) {
			// Returning to page 0 restores the opacity saved while that page scrolled; a saved
			// value of exactly 1.0 already matches the 1.0 every other page sets.
			if (activity.scrollAlpha != 1.0F) {
				activity.setProgress(activity.scrollAlpha);
			}
			// The key is built from the activity's toString, so it matches the
			// String.valueOf(this) keys the activity uses for its cached banner video.
			MagicVideoView view = (MagicVideoView) ViewCache.getInstance().get("product-video" + activity);
			if (view != null) {
				view.resumePlayback();
			}
		} else {
			activity.setProgress(1.0F);
			ViewUtils.setVisibility(activity.titleLayout, View.VISIBLE);
			MagicVideoView view = (MagicVideoView) ViewCache.getInstance().get("product-video" + activity);
			if (view != null) {
				view.togglePlayPause();
			}
		}
		// setScrollable(false) hides the activity's floating button group; here that happens only
		// on page 1 when detailPos is 0.
		if (i == 1 && activity.getPresenter().getMagicProduct().detailPos == 0) {
			activity.setScrollable(false);
		} else {
			activity.setScrollable(true);
		}
		if (i == 2) {
			if (activity.getPresenter().getMagicProduct().isBook) {
				activity.setTalkVisibleInternal(false);
				if (activity.presenter != null && activity.presenter.getProduct() != null) {
					// The write-comment button stays hidden until the icon-flag request answers;
					// the spinner and toasts are turned off, so the request shows nothing while it
					// runs.
					ViewUtils.setVisibility(activity.writeCommentButton, View.GONE);
					CommentIconFlagRequest iconRequest = new CommentIconFlagRequest(activity.mContext, activity.presenter.getProduct().id);
					iconRequest.setShowLoading(false);
					iconRequest.setShowToast(false);
					MagicPageChangeListener listener = this;
					iconRequest.asyncJsonRequest(() -> listener.onIconFlagLoaded(iconRequest));
				}
			}
		} else {
			activity.setTalkVisibleInternal(true);
			ViewUtils.setVisibility(activity.writeCommentButton, View.GONE);
		}
		// Log the tab switch unless it came from a tab click
		if (!activity.viewPager.getProgrammaticSwitch()) {
			AppLogger.logEventWithExtra(activity.mContext, activity.getPageID(), 4206, "", "", 0,
					MagicLogUtils.getTabTag(i));
		}
		// Cleared after every selection, so only the one switch it was set for goes unlogged.
		activity.viewPager.resetProgrammaticSwitch();
		NBSActionInstrumentation.onPageSelectedExit();
	}

	private void onIconFlagLoaded(CommentIconFlagRequest iconRequest) {
		Object[] os = new Object[1];
		int i = View.VISIBLE;
		os[0] = iconRequest;
		if (PatchProxy.proxy(os, this, changeQuickRedirect, false, 2077, new Class[]{CommentIconFlagRequest.class}, void.class).isSupported) {
			return;
		}
		ViewUtils.setVisibility(activity.writeCommentButton, !iconRequest.getShowFlag() ? View.GONE : i);
	}

	@Override
	public void onPageScrollStateChanged(int i) {}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
}

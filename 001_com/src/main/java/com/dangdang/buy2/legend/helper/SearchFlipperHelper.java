/*
 * Fills a ViewFlipper with one text label per recommended search word, and maps the label on
 * screen back to that word's search bundle. Both methods read the shared static list
 * SearchWordRequest.recommendWords, so getDisplayedBundle matches the right word only while that
 * list is unchanged since the last fillFlipper call. Labels come from the caller's
 * TextViewProvider, and the flipper rotates only when it holds two or more labels.
 */
package com.dangdang.buy2.legend.helper;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.dangdang.buy2.mastersearch.model.RecommendWord;
import com.dangdang.buy2.mastersearch.request.SearchWordRequest;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.utils.UrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 搜索框轮播词辅助
 */
public final class SearchFlipperHelper {
	public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * 把搜索框扩展词放到flipper里面
	 *
	 * @param flipper 容器
	 * @param text    扩展词
	 */
	public static ViewFlipper fillFlipper(Context context, final ViewFlipper flipper, String text, TextViewProvider provider) {
		// When the patch proxy reports the call as supported, its result is returned and the body
		// below is skipped.
		PatchProxyResult result = PatchProxy.proxy(new Object[]{context, flipper, text, provider}, null, changeQuickRedirect, true, 14038, new Class[]{Context.class, ViewFlipper.class, String.class, TextViewProvider.class}, ViewFlipper.class);
		if (result.isSupported) {
			return (ViewFlipper) result.result;
		}
		if (flipper == null || context == null) {
			return flipper;
		}

		// Any animation still running on the shown child is cleared before the flipper is stopped
		// and emptied.
		if (flipper.isFlipping()) {
			View currentSearchTabView = flipper.getChildAt(flipper.getDisplayedChild());
			if (currentSearchTabView != null) {
				currentSearchTabView.clearAnimation();
			}
		}

		flipper.stopFlipping();
		flipper.removeAllViews();

		// When recommended words exist, the given text is ignored, and null words or words with
		// empty text are skipped, so a list whose entries all lack text leaves the flipper empty.
		// Only an empty list falls back to a single label of the given text.
		if (SearchWordRequest.recommendWords.size() > 0) {
			for (int i = 0; i < SearchWordRequest.recommendWords.size(); i++) {
				RecommendWord recommendWord = SearchWordRequest.recommendWords.get(i);
				if (recommendWord != null && !CommonUtils.isEmptyString(recommendWord.recWord)) {
					flipper.addView(createLabelView(provider, recommendWord.recWord));
				}
			}
		} else {
			flipper.addView(createLabelView(provider, text));
		}

		if (flipper.getChildCount() > 1) {
			flipper.setAutoStart(true);
			// flipInterval is in seconds: a value of 3 gives 3000 ms between flips.
			flipper.setFlipInterval(SearchWordRequest.flipInterval * 1000);
			flipper.startFlipping();
		}
		return flipper;
	}

	private static TextView createLabelView(TextViewProvider provider, String text) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{provider, text}, null, changeQuickRedirect, true, 14039, new Class[]{TextViewProvider.class, String.class}, TextView.class);
		if (result.isSupported) {
			return (TextView) result.result;
		}
		// provider must not be null, since fillFlipper passes it through unchecked whenever a
		// label is added.
		TextView tv = provider.createTextView();
		tv.setText(text);
		return tv;
	}

	/**
	 * 当前显示的推荐词对应的跳转参数
	 */
	public static Bundle getDisplayedBundle(ViewFlipper searchView) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{searchView}, null, changeQuickRedirect, true, 14040, new Class[]{ViewFlipper.class}, Bundle.class);
		if (result.isSupported) {
			return (Bundle) result.result;
		}
		if (searchView == null) {
			return null;
		}
		// The child index counts only the words that were shown, so null or empty words are
		// skipped here as they were while filling. An index outside the shown words returns null.
		int displayedChild = searchView.getDisplayedChild();
		Bundle bundle = null;
		// Starts at -1 so that the first shown word pre-increments to 0. For words [A, null, B]
		// and displayed child 1, A takes 0, null is skipped, B takes 1 and B's bundle is built.
		// With an empty list, as after the text fallback, the loop never runs and null is
		// returned.
		int shownIndex = -1;
		for (int i = 0; i < SearchWordRequest.recommendWords.size(); i++) {
			RecommendWord recommendWord = SearchWordRequest.recommendWords.get(i);
			if (recommendWord != null && !CommonUtils.isEmptyString(recommendWord.recWord)
					&& ++shownIndex == displayedChild) {
				String title = recommendWord.recWord;
				String linkUrl = recommendWord.linkUrl;
				bundle = UrlUtils.buildSearchBundle(title, linkUrl);
				break;
			}
		}
		return bundle;
	}
}

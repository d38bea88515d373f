/*
 * Fills a ViewFlipper with rotating hint words from the static SearchWordRequest.recommendWords
 * list, and later maps the shown child back to its entry. bind clears the flipper and adds one
 * TextView per usable word, or one for the fallback text. It starts flipping when there are
 * several views. getCurrentKeywordBundle walks the same list with the same skip rule to find the
 * shown entry. The list is read on each call, so the two stay in step only while the list is
 * unchanged between them.
 */
package com.dangdang.buy2.legend.helper;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.dangdang.buy2.mastersearch.model.KeywordInfo;
import com.dangdang.buy2.mastersearch.request.SearchWordRequest;
import com.dangdang.utils.StringUtils;
import com.dangdang.utils.SchemeUrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class LegendViewFlipperHelper {
    public static ChangeQuickRedirect redirectHolder;

    /**
     * Rebuilds the flipper from SearchWordRequest.recommendWords, falling back to the single given text
     * when that list is empty. A null flipper or context returns the flipper unchanged.
     */
    public static ViewFlipper bind(Context context, ViewFlipper viewFlipper, String str, FlipperTextViewFactory viewFactory) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, viewFlipper, str, viewFactory}, null, redirectHolder, true, 17191, new Class[]{Context.class, ViewFlipper.class, String.class, FlipperTextViewFactory.class}, ViewFlipper.class);
        if (result.isSupported) {
            return (ViewFlipper) result.result;
        } else if (viewFlipper == null || context == null) {
            return viewFlipper;
        } else {
            if (viewFlipper.isFlipping()) {
                View childAt = viewFlipper.getChildAt(viewFlipper.getDisplayedChild());
                if (childAt != null) {
                    childAt.clearAnimation();
                }
            }
            viewFlipper.stopFlipping();
            viewFlipper.removeAllViews();
            if (SearchWordRequest.recommendWords.size() > 0) {
                for (int i = 0; i < SearchWordRequest.recommendWords.size(); i++) {
                    KeywordInfo keywordInfo = SearchWordRequest.recommendWords.get(i);
                    // Null or blank entries add no view, so child indexes can differ from list
                    // indexes.
                    if (!(keywordInfo == null || StringUtils.isEmpty(keywordInfo.keyword))) {
                        viewFlipper.addView(createItemView(viewFactory, keywordInfo.keyword));
                    }
                }
            } else {
                // The fallback text is added as given, even when it is empty.
                viewFlipper.addView(createItemView(viewFactory, str));
            }
            // A single child stays still; flipping starts only from two children.
            if (viewFlipper.getChildCount() > 1) {
                viewFlipper.setAutoStart(true);
                // flipInterval is taken in seconds: a value of 3 gives a 3000 ms interval.
                viewFlipper.setFlipInterval(SearchWordRequest.flipInterval * 1000);
                viewFlipper.startFlipping();
            }
            return viewFlipper;
        }
    }

    /**
     * Each call takes a new TextView from the factory, and addView throws if that view already has
     * a parent.
     */
    private static TextView createItemView(FlipperTextViewFactory viewFactory, String str) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{viewFactory, str}, null, redirectHolder, true, 17192, new Class[]{FlipperTextViewFactory.class, String.class}, TextView.class);
        if (result.isSupported) {
            return (TextView) result.result;
        }
        TextView textView = viewFactory.createTextView();
        textView.setText(str);
        return textView;
    }

    /**
     * Reads the static list again, so its contents must match those bind used for the index to
     * point at the right entry.
     */
    public static Bundle getCurrentKeywordBundle(ViewFlipper viewFlipper) {
        KeywordInfo keywordInfo;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{viewFlipper}, null, redirectHolder, true, 17193, new Class[]{ViewFlipper.class}, Bundle.class);
        if (result.isSupported) {
            return (Bundle) result.result;
        } else if (viewFlipper == null) {
            return null;
        } else {
            int displayedChild = viewFlipper.getDisplayedChild();
            // The displayed index counts only the non-null, non-blank entries that bind added. It
            // returns null when the list is empty, such as when the fallback text is showing, or
            // when no such entry matches.
            keywordInfo = null;
            // Example: for entries A, null, B with child 1 shown, A counts as 0, null is skipped,
            // and B counts as 1 and is returned.
            for (int i = 0, n = -1; i < SearchWordRequest.recommendWords.size(); i++) {
                KeywordInfo info = SearchWordRequest.recommendWords.get(i);
                if (info != null && !StringUtils.isEmpty(info.keyword) && ++n == displayedChild) {
                    keywordInfo = info;
                    break;
                }
            }
            if (keywordInfo == null) {
                return null;
            }
            return SchemeUrlUtils.buildBundle(keywordInfo.keyword, keywordInfo.link);
        }
    }
}

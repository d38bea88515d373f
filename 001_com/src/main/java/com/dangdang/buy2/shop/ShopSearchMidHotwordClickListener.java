/*
 * Starts a search from a tapped hot word in the flow layout. The tapped view's text is used as the
 * keyword, then the event is logged and the keyboard is hidden.
 */
package com.dangdang.buy2.shop;

import android.view.View;
import android.widget.TextView;

import com.dangdang.buy2.widget.CommentFlowLayout;
import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShopSearchMidHotwordClickListener implements CommentFlowLayout.OnItemClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final ShopSearchMidActivity activity;

    ShopSearchMidHotwordClickListener(ShopSearchMidActivity shopSearchMidActivity) {
        this.activity = shopSearchMidActivity;
    }

    @Override // com.dangdang.buy2.widget.CommentFlowLayout.OnItemClickListener
    public final void onItemClick(CommentFlowLayout commentFlowLayout, View view, int i) {
        if (PatchProxy.proxy(new Object[]{commentFlowLayout, view, Integer.valueOf(i)}, this, patchRedirect, false, 22918, new Class[]{CommentFlowLayout.class, View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Only TextView children are handled. Taps on other view types are ignored.
        if (view instanceof TextView) {
            String charSequence = ((TextView) view).getText().toString();
            // Hot words use the flags false and false, unlike the editor action path, which passes
            // true as the last flag.
            ShopSearchMidActivity.jumpToSearchResult(this.activity, charSequence, false, false);
            // Event 4502 carries the shop id and the word, for example "shopId=12#hotword=novel".
            AppLogger.logEvent(this.activity, this.activity.pageID, 4502, "shopId=" + this.activity.shopId + "#hotword=" + charSequence);
            StringUtils.hideKeyboard(this.activity);
        }
    }
}

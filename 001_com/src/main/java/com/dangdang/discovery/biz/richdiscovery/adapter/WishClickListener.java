/*
 * Toggles whether the theme's book is on the user's wish list when its button is tapped. After the
 * patch check, it stops if the activity is finishing, and it sends a logged-out user to login
 * instead. Otherwise it fires an add or a cancel request, chosen by the theme's is_wish flag. Both
 * requests run asynchronously without a loading indicator. Their callbacks receive this listener,
 * which gives them its button, theme and adapter fields.
 */
package com.dangdang.discovery.biz.richdiscovery.adapter;

import android.view.View;

import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.business.wish.AddWishRequest;
import com.dangdang.business.wish.CancelWishRequest;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.utils.AppPreferences;
import com.dangdang.discovery.biz.booklist.model.BookListTheme;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class WishClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;

    final EasyTextView button;

    WishClickListener(RichBookListSquareAdapter adapter, BookListTheme theme, EasyTextView button) {
        this.adapter = adapter;
        this.theme = theme;
        this.button = button;
    }

    final RichBookListSquareAdapter adapter;

    final BookListTheme theme;

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 27401, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // No request is sent from a finishing activity. Each early return also calls
        // onClickEventExit.
        if (adapter.activity.isFinishing()) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        if (!AppPreferences.isUserLoggedIn(adapter.activity)) {
            // The wish state is left unchanged on this tap. Login is opened for a result with
            // request code 1001.
            UrlDispatcher.getInstance().route(adapter.activity, "login://").navigateForResult(1001);
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Only 0 means not yet wished; any other value takes the cancel path.
        if (theme.is_wish == 0) {
            // The add request takes the book id in its constructor, while the cancel request
            // receives it through a setter.
            AddWishRequest addRequest = new AddWishRequest(adapter.activity, theme.book_id);
            addRequest.setShowLoading(false);
            addRequest.asyncRequest(new WishAddCallback(this, addRequest));
        } else {
            CancelWishRequest cancelWishRequest = new CancelWishRequest(adapter.activity);
            cancelWishRequest.setBookId(theme.book_id);
            cancelWishRequest.setShowLoading(false);
            cancelWishRequest.asyncRequest(new WishRemoveCallback(this, cancelWishRequest));
        }

        NBSActionInstrumentation.onClickEventExit();
    }
}

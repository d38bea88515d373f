/*
 * Click handler for the collect button on a single-list card; it switches whether the current user
 * has collected the book list. Nothing happens once the Activity is finishing, and a user who is
 * not logged in is sent to the login screen. Otherwise the book's is_wish flag picks an add-wish
 * or a cancel-wish request, sent without a loading indicator. Its callback, $3$1 or $3$2, restyles
 * this button and updates the book model on success, so the next tap sends the opposite request.
 */
package com.dangdang.discovery.biz.richdiscovery.adapter;

import android.view.View;

import com.dangdang.business.wish.AddWishRequest;
import com.dangdang.business.wish.CancelWishRequest;
import com.dangdang.business.model.BookListTheme;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.util.DataHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public class RichBookListSquareAdapter$3 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final RichBookListSquareAdapter adapter;
    /**
     * The same object the card was bound from; the callbacks write wish_num and is_wish into it
     * after a successful request.
     */
    final BookListTheme book;
    /**
     * The button that was tapped; the callbacks restyle it directly instead of rebinding the row.
     */
    final EasyTextView etvBooklistCollect;

    RichBookListSquareAdapter$3(RichBookListSquareAdapter paramRichBookListSquareAdapter, BookListTheme paramBookListTheme, EasyTextView paramEasyTextView) {
        adapter = paramRichBookListSquareAdapter;
        book = paramBookListTheme;
        etvBooklistCollect = paramEasyTextView;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View paramView) {
        NBSActionInstrumentation.onClickEventEnter(paramView, this);
        if (PatchProxy.proxy(new Object[]{paramView}, this, changeQuickRedirect, false, 31722, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(paramView);
            return;
        }
        // A finishing Activity gets no request, so no later callback touches its views or toasts.
        if (this.adapter.mContext.isFinishing()) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(paramView);
            return;
        }
        // collecting requires a logged-in user
        if (!DataHelper.isUserLoggedIn(this.adapter.mContext)) {
            // 1001 matches the adapter's REQUEST_COLLECT value.
            UrlDispatcher.getInstance().resolveAction(this.adapter.mContext, "login://").startForResult(1001);
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(paramView);
            return;
        }
        // Only is_wish == 0 sends an add; any other value, including 1, sends a cancel.
        if (this.book.is_wish == 0) {
            AddWishRequest localAddWishRequest = new AddWishRequest(this.adapter.mContext, this.book.book_id);
            localAddWishRequest.setShowLoading(false);
            localAddWishRequest.asyncRequest(new RichBookListSquareAdapter$3$1(this, localAddWishRequest));
        } else {
            CancelWishRequest localCancelWishRequest = new CancelWishRequest(this.adapter.mContext);
            localCancelWishRequest.setBookId(this.book.book_id);
            localCancelWishRequest.setShowLoading(false);
            localCancelWishRequest.asyncRequest(new RichBookListSquareAdapter$3$2(this, localCancelWishRequest));
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(paramView);
    }
}

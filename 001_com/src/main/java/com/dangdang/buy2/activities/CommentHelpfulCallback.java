/*
 * Applies the result of a helpful or unhelpful vote to a comment model. On code 0 the vote is
 * counted and the model's flags are set, then either the list row at position or a like layout is
 * redrawn. Codes 3011 to 3014 set only the flags, and any tips text is shown as a toast. Anything
 * thrown inside the try block is caught and dropped.
 */
package com.dangdang.buy2.activities;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.model.ICommentModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import com.dangdang.request.ApiRequest;
import com.dangdang.request.WhetherUsefulRequest;

public final class CommentHelpfulCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final BookCommentDetailActivity activity;
    final ICommentModel model;
    final WhetherUsefulRequest response;
    final View view;

    CommentHelpfulCallback(BookCommentDetailActivity arg1, View view, WhetherUsefulRequest response, ICommentModel model, boolean fromList, int position, boolean useFloorLayout, boolean useSecondaryLayout) {
        super();
        this.activity = arg1;
        this.view = view;
        this.response = response;
        this.model = model;
        this.fromList = fromList;
        this.position = position;
        // always true; the constructor argument is ignored
        this.useFloorLayout = true;
        this.useSecondaryLayout = useSecondaryLayout;
    }

    final boolean fromList;
    final boolean useFloorLayout;
    final boolean useSecondaryLayout;
    final int position;

    @Override
    public final void callBack() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2416, new Class[0], Void.TYPE).isSupported
           || this.activity.mContext == null) {
            return;
        }
        try {
            // The view is re-enabled before the response is checked, so the button works again
            // even if the response fails or a later step throws.
            this.view.setEnabled(true);
            if(this.response.checkResponse()) {
                if(this.response.code == 0) {
                    // isUseful decides which counter grows by one, and the helpful and helpless
                    // flags are set opposite to each other.
                    if(this.response.isUseful()) {
                        this.model.setHelpful(true);
                        this.model.increaseHelpfulNum(1);
                        this.model.setHelpless(false);
                    }
                    else {
                        this.model.setHelpful(false);
                        this.model.increaseHelplessNum(1);
                        this.model.setHelpless(true);
                    }

                    // When fromList is set, only the list row at position is refreshed. Otherwise
                    // the like views are redrawn through access$17900, using llLike unless
                    // useSecondaryLayout selects the adapter's likeLayout.
                    if(this.fromList) {
                        this.activity.detailAdapter.notifyItemChanged(this.position);
                    }
                    else if(this.useFloorLayout) {
                        LinearLayout layout = this.activity.llLike;
                        if(this.useSecondaryLayout) {
                            layout = this.activity.detailAdapter.likeLayout;
                        }
                        BookCommentDetailActivity.access$17900(this.activity, layout);
                    }
                    // Returning here keeps a successful vote away from the error-code handling and
                    // the tip toast below.
                    return;
                }

                // Codes 3011 and 3012 mark the model helpful, and 3013 and 3014 mark it helpless,
                // without changing any count. The tip is toasted for any nonzero code that carries
                // one.
                if(this.response.code == 3012 || this.response.code == 3011) {
                    this.model.setHelpful(true);
                    this.model.setHelpless(false);
                }

                if(this.response.code == 3013 || this.response.code == 3014) {
                    this.model.setHelpful(false);
                    this.model.setHelpless(true);
                }

                if(!TextUtils.isEmpty(this.response.tips)) {
                    ToastManager.getInstance(this.activity.mContext).showText(this.response.tips);
                }
            }
        }
        catch(Throwable ignored) {
        }
    }
}

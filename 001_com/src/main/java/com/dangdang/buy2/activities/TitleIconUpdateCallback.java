package com.dangdang.buy2.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.MessageCheckRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Updates the message-count badge on the right-hand title icons after a MessageCheckRequest
 * completes.
 */
public final class TitleIconUpdateCallback implements ApiRequest.RequestCallback2 {
    final BaseWebActivity activity;
    final MessageCheckRequest response;

    TitleIconUpdateCallback(BaseWebActivity activity2, MessageCheckRequest messagecheckrequest) {
        activity = activity2;
        response = messagecheckrequest;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2304, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A failed check leaves every badge untouched.
        if (response.checkResponse()) {
            LinearLayout linearlayout;
            // H5 pages keep their icons in a separate container, so the search uses the one
            // matching isH5.
            if (activity.hasCustomTitle) {
                linearlayout = (LinearLayout) activity.findViewById(R.id.normal_title_right_h5_icon);
            } else {
                linearlayout = (LinearLayout) activity.findViewById(R.id.normal_title_right_icon);
            }
            int i = linearlayout.getChildCount();
            // Icons tagged 1 carry a badge text view tagged 1 as their second child
            for (int j = 0; j < i; j++) {
                View view = linearlayout.getChildAt(j);
                // Tags here must be Integer. Any other tag type throws ClassCastException.
                if (view.getTag() != null && ((Integer) view.getTag()).intValue() == 1) {
                    RelativeLayout relativelayout = (RelativeLayout) view;
                    if (relativelayout.getChildAt(1).getTag() != null && ((Integer) relativelayout.getChildAt(1).getTag()).intValue() == 1) {
                        // An empty count hides the badge (GONE). A non-empty count only sets the
                        // text and leaves visibility as it was.
                        if (CommonUtils.isEmptyString(response.newMessageCount)) {
                            ((TextView) relativelayout.getChildAt(1)).setVisibility(View.GONE);
                        } else {
                            ((TextView) relativelayout.getChildAt(1)).setText(response.newMessageCount);
                        }
                    }
                }
            }

        }
    }

    public static ChangeQuickRedirect patchRedirect;
}

/*
 * After a message-count request passes checkResponse, updates the count badges on the activity's
 * right-hand title icons. The container is the custom title's right view when hasCustomTitle is
 * set, and the normal_title_right_icon view otherwise. Each child tagged with the Integer 1 is
 * treated as a RelativeLayout, and its second child, if also tagged 1, is treated as the badge
 * TextView.
 */
package com.dangdang.buy2.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.business.R;
import com.dangdang.utils.StringUtils;
import com.dangdang.request.ApiRequest2;
import com.dangdang.request.MessageCheckRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RightIconTextUpdateCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect patchRedirect;
    final BaseWebActivity activity;
    final MessageCheckRequest response;

    RightIconTextUpdateCallback(BaseWebActivity activity, MessageCheckRequest response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public final void callBack() {
        LinearLayout layout;
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3426, new Class[0], Void.TYPE).isSupported && this.response.checkResponse()) {
            if (this.activity.hasCustomTitle) {
                // Both sources are cast to LinearLayout, so the right-hand view must be one.
                layout = (LinearLayout) this.activity.findTitleRightView();
            } else {
                layout = (LinearLayout) this.activity.findViewById(R.id.normal_title_right_icon);
            }
            int iconSize = layout.getChildCount();
            for (int j = 0; j < iconSize; j++) {
                View view = layout.getChildAt(j);
                if (view.getTag() != null && ((Integer) view.getTag()).intValue() == 1) {
                    RelativeLayout layout2 = (RelativeLayout) view;
                    // The badge's tag is unboxed without a null test, so each tagged container's
                    // second child needs an Integer tag.
                    if (view.getTag() != null && ((Integer) layout2.getChildAt(1).getTag()).intValue() == 1) {
                        // An empty count hides the badge; a non-empty one only sets the text and
                        // leaves the badge's visibility as it was.
                        if (StringUtils.isEmpty(this.response.newMessageCount)) {
                            ((TextView) layout2.getChildAt(1)).setVisibility(View.GONE);
                        } else {
                            ((TextView) layout2.getChildAt(1)).setText(this.response.newMessageCount);
                        }
                    }
                }
            }
        }
    }
}

/*
 * Toggles a comment text between a collapsed and an expanded layout, using the fragment's
 * isCollapsed flag as the shared state that decides which way each tap goes. The flag is flipped
 * first, then the TextView's ellipsizing and line limit are changed and the arrow image is swapped
 * to match.
 */
package com.dangdang.buy2.fragment;

import android.text.TextUtils;
import android.view.View;

import com.dangdang.buy2.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class ExpandCommentClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final AgainBookCommentFragment againBookCommentFragment;

    ExpandCommentClickListener(AgainBookCommentFragment againBookCommentFragment) {
        this.againBookCommentFragment = againBookCommentFragment;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 12311, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (againBookCommentFragment.isCollapsed) {
            againBookCommentFragment.isCollapsed = false;
            // setSingleLine(false) also lifts the line limit, which undoes the setMaxLines(3)
            // applied on collapse, and removing the ellipsis lets the whole text show.
            this.againBookCommentFragment.commentText.setEllipsize(null);
            // isCollapsed was just set to false, so this turns single-line mode off; the call
            // depends on the assignment above running first.
            this.againBookCommentFragment.commentText.setSingleLine(againBookCommentFragment.isCollapsed);
            this.againBookCommentFragment.arrowImage.setImageResource(R.drawable.arrow_up_again_comment);
        } else {
            againBookCommentFragment.isCollapsed = true;
            this.againBookCommentFragment.commentText.setEllipsize(TextUtils.TruncateAt.END);
            // Collapsing uses an end ellipsis with at most 3 lines rather than single-line mode,
            // so a collapsed comment can still show up to three lines.
            this.againBookCommentFragment.commentText.setMaxLines(3);
            this.againBookCommentFragment.arrowImage.setImageResource(R.drawable.arrow_down_again_comment);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }
}

/*
 * Handles rich-editor text changes unless the floor is mid-update: it shows the edit icon only for
 * empty text, refreshes the full-screen icon, sends the change to onLabelContentChanged when a
 * guide label is given or to onContentChanged otherwise, and then rechecks whether committing is
 * allowed.
 */
package com.dangdang.buy2.comment.viewholder;

import android.view.View;

import com.dangdang.buy2.comment.RichEditText;
import com.dangdang.buy2.comment.model.GuideLabelModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class GuideTextChangeListener implements RichEditText.OnGuideTextChangeListener {
    @Override
    public final void onGuideTextChanged(CharSequence text, int i, int j, int k, GuideLabelModel label, int l) {
        if (PatchProxy.proxy(new Object[]{text, Integer.valueOf(i), Integer.valueOf(j), Integer.valueOf(k), label, Integer.valueOf(l)}, this, patchRedirect, false, 11388, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, GuideLabelModel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (floor.isUpdatingContent) {
            return;
        }
        if (text.toString().isEmpty()) {
            floor.editIcon.setVisibility(View.VISIBLE);
        } else {
            floor.editIcon.setVisibility(View.GONE);
        }
        floor.updateFullScreenIcon();
        if (label != null) {
            floor.onLabelContentChanged(text, label, l);
        } else {
            floor.onContentChanged(text);
        }
        // The commit check runs last on every accepted change, using the length from contentEdit's
        // getRealTextLength rather than text.length().
        floor.checkCommitState(floor.contentEdit.getRealTextLength());
    }

    GuideTextChangeListener(CommentFloorVH floorVH) {
        floor = floorVH;
    }

    public static ChangeQuickRedirect patchRedirect;
    final CommentFloorVH floor;
}

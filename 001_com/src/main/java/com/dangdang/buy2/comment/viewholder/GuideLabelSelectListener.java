/*
 * Updates the floor's label map, edit icon and full-screen icon as guide labels enter or leave the
 * rich editor. Removing the last label stores a blank placeholder under selectedLabelKey, which
 * the next insertion drops, so a removal never leaves the map empty. Removal also posts a
 * CommentCounter with the label's position and rebuilds the content; insertions arriving while
 * isUpdatingContent is set are ignored.
 */
package com.dangdang.buy2.comment.viewholder;

import android.text.TextUtils;
import android.view.View;

import com.dangdang.buy2.comment.RichEditText;
import com.dangdang.buy2.comment.event.CommentCounter;
import com.dangdang.buy2.comment.model.GuideLabelModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

/**
 * Keeps floor.labelMap in step with the labels inserted into or removed from the rich
 * editor.
 */
public final class GuideLabelSelectListener implements RichEditText.OnGuideLabelListener {
    @Override
    public final void onGuideLabelRemoved(GuideLabelModel label) {
        if (PatchProxy.proxy(new Object[]{label}, this, patchRedirect, false, 11386, new Class[]{GuideLabelModel.class}, Void.TYPE).isSupported) {
            return;
        }
        floor.labelMap.remove(label.getLabelName());
        // When the last label goes, the edit icon comes back and a placeholder with empty code and
        // text and zero min and max counts is stored; removing the only label leaves exactly one
        // entry.
        if (floor.labelMap.isEmpty()) {
            floor.editIcon.setVisibility(View.VISIBLE);
            GuideLabelModel emptyLabel = new GuideLabelModel();
            emptyLabel.setLabelCode("");
            emptyLabel.setLabelText("");
            emptyLabel.setMaxCount(0);
            emptyLabel.setMinCount(0);
            floor.labelMap.put(floor.selectedLabelKey, emptyLabel);
        }
        floor.updateFullScreenIcon();
        CommentCounter counter = new CommentCounter();
        counter.setCount(label.getPosition());
        EventBus.getDefault().post(counter);
        floor.rebuildContent();
    }

    @Override
    public final void onGuideLabelInserted(GuideLabelModel label) {
        if (PatchProxy.proxy(new Object[]{label}, this, patchRedirect, false, 11387, new Class[]{GuideLabelModel.class}, Void.TYPE).isSupported) {
            return;
        }
        if (floor.isUpdatingContent) {
            return;
        }
        floor.updateFullScreenIcon();
        floor.editIcon.setVisibility(View.GONE);
        // The placeholder is dropped only when it is the sole entry, sits under selectedLabelKey
        // and has empty text, so a real label stored under that key is kept.
        if (floor.labelMap.size() == 1 && floor.labelMap.containsKey(floor.selectedLabelKey) && TextUtils.isEmpty(floor.labelMap.get(floor.selectedLabelKey).getLabelText())) {
            floor.labelMap.remove(floor.selectedLabelKey);
        }
        floor.labelMap.put(label.getLabelName(), label);
    }

    GuideLabelSelectListener(CommentFloorVH floorVH) {
        floor = floorVH;
    }

    public static ChangeQuickRedirect patchRedirect;
    final CommentFloorVH floor;
}

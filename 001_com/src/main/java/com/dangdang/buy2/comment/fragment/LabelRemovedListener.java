/*
 * Keeps the fragment's labelMap in step with the guide labels that RichEditText removes or
 * inserts. On removal, the label is deleted by name. If the map becomes empty, an empty
 * placeholder is put under defaultLabelKey and editIcon is shown, so the map is never left empty
 * after a removal. A CommentCounter is then posted on EventBus and refreshLabels is called. On
 * insertion, editIcon is hidden, the placeholder is dropped only when it is the sole entry and has
 * empty text, and the label is stored by name. Inserts are ignored while isRefreshing is set.
 */
package com.dangdang.buy2.comment.fragment;

import android.text.TextUtils;
import android.view.View;

import com.dangdang.buy2.comment.RichEditText;
import com.dangdang.buy2.comment.event.CommentCounter;
import com.dangdang.buy2.comment.model.GuideLabelModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

public final class LabelRemovedListener implements RichEditText.OnGuideLabelListener {
    public static ChangeQuickRedirect patchRedirect;
    final CommentFullScreenEditFragment fragment;

    LabelRemovedListener(CommentFullScreenEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onGuideLabelRemoved(GuideLabelModel label) {
        if (!PatchProxy.proxy(new Object[]{label}, this, patchRedirect, false, 11069, new Class[]{GuideLabelModel.class}, Void.TYPE).isSupported) {
            this.fragment.labelMap.remove(label.getLabelName());
            if (this.fragment.labelMap.isEmpty()) {
                this.fragment.editIcon.setVisibility(View.VISIBLE);
                GuideLabelModel emptyLabel = new GuideLabelModel();
                emptyLabel.setLabelCode("");
                emptyLabel.setLabelText("");
                emptyLabel.setMaxCount(0);
                emptyLabel.setMinCount(0);
                // LabelTextChangeListener writes free text into this placeholder while no real
                // label is present.
                this.fragment.labelMap.put(this.fragment.defaultLabelKey, emptyLabel);
            }
            CommentCounter commentCounter = new CommentCounter();
            // The event carries the removed label's position, not how many labels remain.
            commentCounter.setCount(label.getPosition());
            EventBus.getDefault().post(commentCounter);
            this.fragment.refreshLabels();
        }
    }

    @Override
    public final void onGuideLabelInserted(GuideLabelModel label) {
        // While isRefreshing is set, inserts leave both the map and the icon untouched.
        if (!PatchProxy.proxy(new Object[]{label}, this, patchRedirect, false, 11070, new Class[]{GuideLabelModel.class}, Void.TYPE).isSupported && !this.fragment.isRefreshing) {
            this.fragment.editIcon.setVisibility(View.GONE);
            if (this.fragment.labelMap.size() == 1 && this.fragment.labelMap.containsKey(this.fragment.defaultLabelKey)) {
                // A placeholder that already holds text is kept, so text typed before the first
                // label is not dropped from the map.
                if (TextUtils.isEmpty(this.fragment.labelMap.get(this.fragment.defaultLabelKey).getLabelText())) {
                    this.fragment.labelMap.remove(this.fragment.defaultLabelKey);
                }
            }
            // Keyed by label name, so inserting a label whose name is already present replaces the
            // earlier entry.
            this.fragment.labelMap.put(label.getLabelName(), label);
        }
    }
}

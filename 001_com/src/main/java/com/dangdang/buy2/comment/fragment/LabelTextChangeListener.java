/*
 * Copies text typed in the content editor into the GuideLabelModel entries of labelMap, then
 * refreshes the award rule from the editor's real text length. When the change lies inside a
 * label, that label's text becomes the part of s after its getMinCount() prefix, cut at textLength
 * when that bound is set. With no label, the text goes into the defaultLabelKey placeholder: whole
 * when the placeholder is the only entry, or cut to the max count of the first coded label when
 * other labels are present. Nothing runs while isRefreshing is set.
 */
package com.dangdang.buy2.comment.fragment;

import android.text.TextUtils;
import android.view.View;

import com.dangdang.buy2.comment.RichEditText;
import com.dangdang.buy2.comment.model.GuideLabelModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LabelTextChangeListener implements RichEditText.OnGuideTextChangeListener {
    public static ChangeQuickRedirect patchRedirect;
    final CommentFullScreenEditFragment fragment;

    LabelTextChangeListener(CommentFullScreenEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onGuideTextChanged(CharSequence s, int start, int before, int count, GuideLabelModel label, int textLength) {
        if (!PatchProxy.proxy(new Object[]{s, Integer.valueOf(start), Integer.valueOf(before), Integer.valueOf(count), label, Integer.valueOf(textLength)}, this, patchRedirect, false, 11071, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, GuideLabelModel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            if (!this.fragment.isRefreshing) {
                // editIcon is visible only while the changed text is empty.
                if (s.toString().isEmpty()) {
                    this.fragment.editIcon.setVisibility(View.VISIBLE);
                } else {
                    this.fragment.editIcon.setVisibility(View.GONE);
                }
                if (label != null) {
                    // The label argument is used only for its name; the entry held in labelMap is
                    // the one updated.
                    GuideLabelModel realLabel = this.fragment.labelMap.get(label.getLabelName());
                    if (realLabel != null) {
                        // A textLength of 0 or -1, or one no larger than the min count, gives no
                        // end bound, so the text runs from the min count to the end: for s
                        // "abcdefgh" with min count 3, the result is "defgh".
                        if (textLength == 0 || textLength == -1 || textLength <= realLabel.getMinCount()) {
                            int begin;
                            // Clamping begin to the length stops substring from throwing when s is
                            // shorter than the prefix: for s "ab" with min count 3, begin is 2 and
                            // the text is empty.
                            if (s.toString().length() > realLabel.getMinCount()) {
                                begin = realLabel.getMinCount();
                            } else {
                                begin = s.toString().length();
                            }
                            realLabel.setLabelText(s.toString().substring(begin));
                        } else {
                            int end;
                            // Example: for s "abcde\nxyz" with min count 3 and textLength 6, end
                            // is 6, giving "de\n", which becomes "de" after the newline trim.
                            if (s.toString().length() <= textLength) {
                                end = s.toString().length();
                            } else {
                                end = textLength;
                            }
                            String labelText = s.toString().substring(realLabel.getMinCount(), end);
                            // Only one trailing newline is removed; any inner newlines are kept.
                            if (labelText.endsWith("\n")) {
                                labelText = labelText.substring(0, labelText.length() - 1);
                            }
                            realLabel.setLabelText(labelText);
                        }
                    }
                } else if (this.fragment.labelMap.size() == 1 && this.fragment.labelMap.containsKey(this.fragment.defaultLabelKey)) {
                    this.fragment.labelMap.get(this.fragment.defaultLabelKey).setLabelText(s.toString());
                } else if (this.fragment.labelMap.containsKey(this.fragment.defaultLabelKey) && this.fragment.labelMap.size() > 1) {
                    GuideLabelModel defaultLabel = this.fragment.labelMap.get(this.fragment.defaultLabelKey);
                    // Only the first entry with a non-empty label code, in the map's iteration
                    // order, decides the cut, because of the break.
                    for (GuideLabelModel labelModel : this.fragment.labelMap.values()) {
                        if (!TextUtils.isEmpty(labelModel.getLabelCode())) {
                            int begin;
                            // Example: with max count 10 and s of length 25, the placeholder gets
                            // the first 10 characters.
                            if (s.toString().length() > labelModel.getMaxCount()) {
                                begin = labelModel.getMaxCount();
                            } else {
                                begin = s.toString().length();
                            }
                            String labelText = s.toString().substring(0, begin);
                            if (labelText.endsWith("\n")) {
                                labelText = labelText.substring(0, labelText.length() - 1);
                            }
                            defaultLabel.setLabelText(labelText);
                            break;
                        }
                    }
                    // A placeholder left empty is removed; refreshLabels runs only when the
                    // content starts with a newline and the cursor sits at position 0.
                    if (defaultLabel.getLabelText().isEmpty()) {
                        this.fragment.labelMap.remove(this.fragment.defaultLabelKey);
                        if (this.fragment.contentEdit.getText().toString().startsWith("\n") && this.fragment.contentEdit.getSelectionStart() == 0) {
                            this.fragment.refreshLabels();
                        }
                    }
                }
                // The award rule is recalculated on every change made outside a refresh.
                this.fragment.updateAwardRule(this.fragment.contentEdit.getRealTextLength());
            }
        }
    }
}

/*
 * Routes edits from one EditText to the floor: afterTextChanged picks the handler from the watched
 * view's id, passing the Editable for the weight and height fields and calling onTitleChanged with
 * no argument for the title field. The before and on-change callbacks do nothing.
 */
package com.dangdang.buy2.comment.viewholder;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.dangdang.buy2.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class EditTextWatcher implements TextWatcher {
    @Override
    public final void afterTextChanged(Editable editable) {
        if (PatchProxy.proxy(new Object[]{editable}, this, patchRedirect, false, 11378, new Class[]{Editable.class}, Void.TYPE).isSupported) {
            return;
        }
        // The switch uses the id of the EditText captured at construction, not the Editable, so
        // one class serves several fields; an id outside the three cases is ignored.
        switch (editText.getId()) {
            case R.id.et_weight:
                floor.onWeightChanged(editable);
                break;

            case R.id.et_height:
                floor.onHeightChanged(editable);
                break;

            case R.id.et_evaluate_title:
                floor.onTitleChanged();
                break;
        }
    }

    EditTextWatcher(CommentFloorVH floorVH, EditText watchedText) {
        floor = floorVH;
        editText = watchedText;
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int i, int j, int k) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int i, int j, int k) {
    }


    public static ChangeQuickRedirect patchRedirect;
    final CommentFloorVH floor;
    final EditText editText;
}

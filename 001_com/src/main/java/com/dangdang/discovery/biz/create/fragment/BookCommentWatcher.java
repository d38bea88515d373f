/*
 * Keeps the comment editor's counter, submit mask and edit icon in step with the text.
 * afterTextChanged reads the full length of the fragment's commentInput, not the Editable it is
 * given, and picks one of three states. onTextChanged only toggles editIcon on whether the text is
 * empty. Unless a patch in quickRedirect takes the call, each callback writes straight into the
 * fragment's views.
 */
package com.dangdang.discovery.biz.create.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BookCommentWatcher implements TextWatcher {
    public static ChangeQuickRedirect quickRedirect;
    final CreateBookCommentFragment fragment;

    BookCommentWatcher(CreateBookCommentFragment createbookcommentfragment) {
        fragment = createbookcommentfragment;
    }

    public void afterTextChanged(Editable editable) {
        if (PatchProxy.proxy(new Object[]{ editable }, this, quickRedirect, false, 30887, new Class[]{
            android.text.Editable.class
        }, Void.TYPE).isSupported) {
            return;
        }
        int i = fragment.commentInput.getText().toString().length();
        // Over the 2000 limit the counter shows the excess, so 2003 characters puts 3 in the
        // message, and the mask is shown.
        if (i > 2000) {
            fragment.countText.setText((new StringBuilder("\u8D85\u8FC7")).append(i - 2000).append("\u5B57").toString());
            fragment.submitMask.setVisibility(View.VISIBLE);
        } else {
            if (i > 0 && i <= 2000) {
                // From 1 to 4 characters the mask stays shown and from 5 it is hidden, while the
                // counter reads, for example, 4/2000.
                if (i < 5) {
                    fragment.submitMask.setVisibility(View.VISIBLE);
                } else {
                    fragment.submitMask.setVisibility(View.GONE);
                }
                fragment.countText.setText((new StringBuilder()).append(i).append("/2000").toString());
                return;
            }
            // Reached only for a length of 0, which gets a fixed hint and the mask.
            fragment.countText.setText("\u6700\u591A\u53EF\u51992000\u5B57\u54E6~");
            fragment.submitMask.setVisibility(View.VISIBLE);
        }
    }

    public void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
    }

    public void onTextChanged(CharSequence charsequence, int i, int j, int k) {
        if (PatchProxy.proxy(new Object[]{ charsequence, i, j, k }, this, quickRedirect, false, 30886, new Class[]{
            java.lang.CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE
        }, Void.TYPE).isSupported) {
            return;
        }
        if (charsequence.toString().isEmpty()) {
            fragment.editIcon.setVisibility(View.VISIBLE);
        } else {
            fragment.editIcon.setVisibility(View.GONE);
        }
    }
}

/*
 * Handles the keyboard's search action. Typed text, or otherwise the presenter's selected
 * recommendation, is turned into a typed search request.
 */
package com.dangdang.buy2.mastersearch;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.dangdang.core.utils.CommonUtils;
import com.dangdang.helper.DeepLinkUrls;

import java.net.URLEncoder;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final MasterSearchActivity activity;

    SearchEditorActionListener(MasterSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String query = this.activity.searchEdit.getText().toString();
            // Typed text takes priority. It is URL-encoded with the platform default charset
            // before going into the search deep link; for example, a space becomes '+'. The
            // selected item is used only when the field is empty.
            if (!CommonUtils.isEmptyString(query)) {
                query = URLEncoder.encode(query);
                this.activity.presenter.searchWithType(DeepLinkUrls.searchUrl(query), 4);
            } else if (this.activity.presenter.getSelectedItem() != null) {
                this.activity.presenter.searchWithType(this.activity.presenter.getSelectedItem().linkUrl, 5);
            }
        }
        // Returning false leaves the action unconsumed, so the editor's default handling still
        // runs.
        return false;
    }
}

/*
 * Watches the claim code field and switches the submit button to its enabled background once the
 * field holds text; the adapter reference is stored but never read here.
 */
package com.dangdang.discovery.biz.communitytask.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import com.dangdang.discovery.DiscoveryResources;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RewardCodeTextWatcher implements TextWatcher {
    public static ChangeQuickRedirect quickRedirect;

    final EditText editText;

    final Button button;

    final CommunityTaskAdapter adapter;

    RewardCodeTextWatcher(CommunityTaskAdapter communityTaskAdapter, EditText editText, Button button) {
        this.adapter = communityTaskAdapter;
        this.editText = editText;
        this.button = button;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Unless a Robust patch reports the call as handled, this checks the EditText itself
        // rather than the Editable argument; an empty field leaves the background as it is.
        if (!PatchProxy.proxy(new Object[]{editable}, this, quickRedirect, false, 26504, new Class[]{Editable.class}, Void.TYPE).isSupported && !this.editText.getText().toString().equals("")) {
            this.button.setBackgroundResource(DiscoveryResources.DrawableRes2.bg_submit_code_enabled);
        }
    }

    /**
     * Only afterTextChanged reacts; this callback and onTextChanged are required by TextWatcher
     * and do nothing.
     */
    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}

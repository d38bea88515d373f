/*
 * Handler that drives BindWXIngFragment's progress list. Message 1 calls refreshNow. Message 2
 * appends the next entry of statusRequest.bindResults to the adapter, with the fragment's
 * retryCount as the cursor. Once every entry has been shown, it instead marks the fragment
 * finished and reports result code 5; both branches then call refreshDelayed.
 */
package com.dangdang.verify.fragment;

import android.os.Handler;
import android.os.Message;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BindWXIngHandler extends Handler {
    public static ChangeQuickRedirect changeQuickRedirect;

    final BindWXIngFragment fragment;

    BindWXIngHandler(BindWXIngFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 39347, new Class[]{Message.class}, Void.TYPE).isSupported) {
            return;
        }
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                BindWXIngFragment.refreshNow(this.fragment);
                break;

            case 2:
                // Example: with 3 results, messages 2 arriving at retryCount 0, 1 and 2 each add
                // one entry and leave the count at 3, so the fourth message 2 takes the finish
                // branch.
                if (this.fragment.retryCount < this.fragment.statusRequest.bindResults.size()) {
                    this.fragment.bindIngAdapter.add(this.fragment.statusRequest.bindResults.get(this.fragment.retryCount++));
                } else {
                    BindWXIngFragment.markFinished(this.fragment);
                    this.fragment.navigator.onResult(5, null);
                }
                // This runs after both branches, including right after finishing.
                BindWXIngFragment.refreshDelayed(this.fragment);
                break;
            default:
                break;
        }
    }
}

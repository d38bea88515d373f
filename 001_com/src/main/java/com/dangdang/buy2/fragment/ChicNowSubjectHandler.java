/*
 * Handles the subject page's load results on the handler's thread, reading each outcome from the
 * fragment's shared mixPageRequest field rather than from the message. It acts on three message
 * codes and ignores any other: 200 stores the page info, id and name and updates the title; 300
 * merges the response into the stored info and binds the header; 400 merges and binds the mix list
 * or, if there is nothing usable, shows the empty state. A successful branch increments loadCount
 * whether or not the fragment is visible, but the title and adapters are touched only while it is
 * visible.
 */
package com.dangdang.buy2.fragment;

import android.os.Handler;
import android.os.Message;

import com.dangdang.buy2.model.MixViewEntity;
import com.dangdang.buy2.model.MixViewInfo;
import com.dangdang.request.MixPageRequest;

final class ChicNowSubjectHandler extends Handler {

    private final ChicNowSubjectFragment fragment;

    ChicNowSubjectHandler(final ChicNowSubjectFragment subjectFragment) {
        fragment = subjectFragment;
    }

    @Override
    public final void handleMessage(final Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 200:
                // A null request or a failed response leaves the fragment unchanged for this code.
                if (fragment.mixPageRequest != null) {
                    MixPageRequest request = fragment.mixPageRequest;
                    fragment.getActivity();
                    if (request.isSuccessCode()) {
                        fragment.loadCount++;
                        if (fragment.isVisible()) {
                            fragment.mixViewInfo = fragment.mixPageRequest.getMixViewInfo();
                            fragment.mixPageId = fragment.mixViewInfo.getMix_id();
                            fragment.mixName = fragment.mixViewInfo.getMix_name();
                            fragment.updateTitle();
                        }
                    }
                }
                break;
            case 300:
                if (fragment.mixPageRequest != null) {
                    MixPageRequest request = fragment.mixPageRequest;
                    fragment.getActivity();
                    // Without a header adapter the response is neither merged nor counted.
                    if (request.isSuccessCode() && fragment.headerAdapter != null) {
                        // Merges the new response into the stored mixViewInfo with false as the
                        // last flag, where case 400 passes true.
                        ChicNowSubjectFragment.applyMixData(fragment.mixPageRequest.getMixViewInfo(), fragment.mixViewInfo, false);
                        fragment.loadCount++;
                        if (fragment.isVisible()) {
                            fragment.headerAdapter.bind(fragment.mixPageRequest.getMixViewInfo());
                        }
                    }
                }
                break;
            case 400:
                if (fragment.mixPageRequest != null) {
                    MixPageRequest request = fragment.mixPageRequest;
                    fragment.getActivity();
                    if (request.isSuccessCode()) {
                        MixViewInfo mixViewInfo = fragment.mixPageRequest.getMixViewInfo();
                        // The response counts as usable only if its first mix entry has a
                        // non-empty data list; for example, mix_data of size 0, or a first entry
                        // whose data is empty, drops through to the empty state below.
                        if (fragment.mixAdapter != null && mixViewInfo != null && mixViewInfo.getMix_data() != null
                                && mixViewInfo.getMix_data().size() > 0) {
                            MixViewEntity entity = (MixViewEntity) mixViewInfo.getMix_data().get(0);
                            if (entity.getData() != null && entity.getData().size() > 0) {
                                fragment.loadCount++;
                                fragment.hasMixData = true;
                                ChicNowSubjectFragment.applyMixData(mixViewInfo, fragment.mixViewInfo, true);
                                if (fragment.isVisible()) {
                                    fragment.mixAdapter.bind(fragment.mixPageRequest.getMixViewInfo());
                                }
                                // This break leaves the switch, so only a usable response skips
                                // the fallback; every other path through case 400, including a
                                // null request or a failed response, clears hasMixData and shows
                                // the empty state.
                                break;
                            }
                        }
                    }
                }
                fragment.hasMixData = false;
                fragment.showEmptyState();
                break;
            default:
                break;
        }
    }
}

/*
 * Turns message ids 400, 200 and 300 into updates of a ChicNowSubjectFragment; other ids are
 * ignored. Each branch needs request to exist and pass checkResponseAndShowMsg. Id 400 appends a
 * further page through pendingSort or clears loadingMore. Id 200 stores the result and binds it.
 * Id 300 merges the result and hands it to selectedSort.
 */
package com.dangdang.buy2.fragment;

import android.os.Handler;
import android.os.Message;

import com.dangdang.buy2.model.MixViewEntity;
import com.dangdang.buy2.model.MixViewInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SubjectFragmentHandler extends Handler
{
    public static ChangeQuickRedirect changeQuickRedirect;
    final ChicNowSubjectFragment fragment;

    SubjectFragmentHandler(ChicNowSubjectFragment chicnowsubjectfragment1)
    {
        super();
        fragment = chicnowsubjectfragment1;
    }

    @Override
    public final void handleMessage(Message message)
    {
        // A handled Robust patch replaces the whole dispatch.
        if (PatchProxy.proxy(new Object[] {message}, this, changeQuickRedirect, false, 10530, new Class[] {Message.class}, Void.TYPE).isSupported)
        {
            return;
        }
        super.handleMessage(message);
        switch (message.what)
        {
        default:
            return;

        case 400:
            if (fragment.request != null && fragment.request.checkResponseAndShowMsg(fragment.getActivity()))
            {
                MixViewInfo mixviewinfo = fragment.request.getViewInfo();
                // A null pendingSort is treated like an empty result: loadingMore becomes false
                // and the footer refreshes.
                if (fragment.pendingSort != null && mixviewinfo != null && mixviewinfo.mix_data != null && mixviewinfo.mix_data.size() > 0)
                {
                    MixViewEntity mixviewentity = mixviewinfo.mix_data.get(0);
                    if (mixviewentity.data != null && mixviewentity.data.size() > 0)
                    {
                        fragment.pageIndex++;
                        fragment.loadingMore = true;
                        ChicNowSubjectFragment.mergeMixData(fragment, mixviewinfo, fragment.mixViewInfo, true);
                        // pageIndex and the merge via mergeMixData happen even when the fragment
                        // is hidden. Only binding into pendingSort waits for visibility.
                        if (fragment.isVisible())
                        {
                            fragment.pendingSort.onResult(fragment.request.getViewInfo());
                        }
                    } else
                    {
                        fragment.loadingMore = false;
                        fragment.refreshFooter();
                    }
                } else
                {
                    fragment.loadingMore = false;
                    fragment.refreshFooter();
                }
            } else
            {
                fragment.loadingMore = false;
                fragment.refreshFooter();
            }
            break;

        case 200:
            if (fragment.request != null && fragment.request.checkResponseAndShowMsg(fragment.getActivity()))
            {
                // pageIndex advances for any passing response. Stored state and binding change
                // only while the fragment is visible.
                fragment.pageIndex++;
                if (fragment.isVisible())
                {
                    fragment.mixViewInfo = fragment.request.getViewInfo();
                    // mix_id is stored in title and mix_name in url before bindMixData runs.
                    fragment.title = fragment.mixViewInfo.mix_id;
                    fragment.url = fragment.mixViewInfo.mix_name;
                    fragment.bindMixData();
                }
            }
            break;

        case 300:
            // Without selectedSort the whole branch does nothing, not even the merge or the
            // pageIndex step.
            if (fragment.request != null && fragment.request.checkResponseAndShowMsg(fragment.getActivity()) && fragment.selectedSort != null)
            {
                // Merges with flag false, unlike id 400's true, and does not touch loadingMore or
                // the footer.
                ChicNowSubjectFragment.mergeMixData(fragment, fragment.request.getViewInfo(), fragment.mixViewInfo, false);
                fragment.pageIndex++;
                if (fragment.isVisible())
                {
                    fragment.selectedSort.onResult(fragment.request.getViewInfo());
                }
            }
            break;
        }
    }
}

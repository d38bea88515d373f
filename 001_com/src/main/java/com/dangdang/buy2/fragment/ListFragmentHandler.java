/*
 * Turns message ids 200, 300 and 400 into updates of a ChicNowListFragment; any other id is
 * ignored. Each branch first needs requestTask to exist and pass checkResponseAndShowMsg, then
 * reads its MixViewInfo. Id 200 stores that info and renders it. Id 300 merges it and replaces the
 * adapter's products. Id 400 appends another page, or clears hasMore when nothing came back.
 */
package com.dangdang.buy2.fragment;

import android.os.Handler;
import android.os.Message;

import com.dangdang.buy2.model.MixPrdEntity;
import com.dangdang.buy2.model.MixViewEntity;
import com.dangdang.buy2.model.MixViewInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public final class ListFragmentHandler extends Handler
{
    public static ChangeQuickRedirect changeQuickRedirect;
    final ChicNowListFragment fragment;

    ListFragmentHandler(ChicNowListFragment fragment1)
    {
        super();
        fragment = fragment1;
    }

    @Override
    public final void handleMessage(Message message)
    {
        // A handled Robust patch replaces the whole dispatch.
        if (PatchProxy.proxy(new Object[] {message}, this, changeQuickRedirect, false, 10495, new Class[] {Message.class}, Void.TYPE).isSupported)
        {
            return;
        }
        super.handleMessage(message);
        switch (message.what)
        {
        default:
            return;

        case 200:
            if (fragment.requestTask != null && fragment.requestTask.checkResponseAndShowMsg(fragment.getActivity()))
            {
                // pageNumber advances on every passing response, visible or not. Fragment state
                // and rendering change only while the fragment is visible.
                fragment.pageNumber++;
                if (fragment.isVisible())
                {
                    fragment.mixViewInfo = fragment.requestTask.getMixViewInfo();
                    // mix_id goes into prevPageId and mix_name into mixName before renderMixData
                    // runs.
                    fragment.prevPageId = fragment.mixViewInfo.mix_id;
                    fragment.mixName = fragment.mixViewInfo.mix_name;
                    fragment.renderMixData();
                }
            }
            break;

        case 300:
            if (fragment.requestTask != null && fragment.requestTask.checkResponseAndShowMsg(fragment.getActivity()))
            {
                // Merges with flag false, then scans the same result for entries of type
                // single_product.
                ChicNowListFragment.mergeMixData(fragment, fragment.requestTask.getMixViewInfo(), fragment.mixViewInfo, false);
                MixViewInfo mixviewinfo = fragment.requestTask.getMixViewInfo();
                if (mixviewinfo != null)
                {
                    ArrayList<MixViewEntity> arraylist = mixviewinfo.mix_data;
                    if (arraylist != null)
                    {
                        for (MixViewEntity mixviewentity : arraylist)
                        {
                            // Each matching entry advances pageNumber, sets hasMore and replaces
                            // the adapter's items. With two such entries, pageNumber rises by two
                            // and only the later entry's items remain.
                            if (mixviewentity.type.equals("single_product"))
                            {
                                fragment.pageNumber++;
                                fragment.hasMore = true;
                                fragment.updateFooter();
                                if (fragment.mixAdapter != null)
                                {
                                    fragment.mixAdapter.clearItems();
                                    fragment.mixAdapter.addItems((List<MixPrdEntity>) mixviewentity.data);
                                }
                            }
                        }
                    }
                }
            }
            break;

        case 400:
            if (fragment.requestTask != null && fragment.requestTask.checkResponseAndShowMsg(fragment.getActivity()))
            {
                MixViewInfo mixviewinfo1 = fragment.requestTask.getMixViewInfo();
                // A missing info object, an empty mix_data, or a first entry without data all set
                // hasMore false and refresh the footer. A failed check does the same.
                if (mixviewinfo1 != null && mixviewinfo1.mix_data != null && mixviewinfo1.mix_data.size() > 0)
                {
                    MixViewEntity mixviewentity1 = mixviewinfo1.mix_data.get(0);
                    if (mixviewentity1.data != null && mixviewentity1.data.size() > 0)
                    {
                        // Only the first entry is used. Its data is appended rather than replacing
                        // the list, merged with flag true, and the footer is left as it was.
                        fragment.pageNumber++;
                        fragment.hasMore = true;
                        ChicNowListFragment.mergeMixData(fragment, mixviewinfo1, fragment.mixViewInfo, true);
                        if (fragment.mixAdapter != null)
                            fragment.mixAdapter.addItems((List<MixPrdEntity>) mixviewentity1.data);
                    } else
                    {
                        fragment.hasMore = false;
                        fragment.updateFooter();
                    }
                } else
                {
                    fragment.hasMore = false;
                    fragment.updateFooter();
                }
            } else
            {
                fragment.hasMore = false;
                fragment.updateFooter();
            }
            break;
        }
    }
}

package com.dangdang.buy2.fragment;

import com.dangdang.adapter.AddOnItemInnerAdapter;
import com.dangdang.buy2.model.PromotionProductOfShopModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * Keeps AddOnItemDialogFragment in step with the inner adapter's list and closes the dialog when
 * totalCount is 0.
 */
public final class AddOnItemAdapterListener
    implements AddOnItemInnerAdapter.OnListChangedListener
{
    public static ChangeQuickRedirect changeQuickRedirect;
    final AddOnItemDialogFragment.Adapter adapter;

    AddOnItemAdapterListener(AddOnItemDialogFragment.Adapter adapter1)
    {
        adapter = adapter1;
    }

    @Override
    public final void onListChanged(List<PromotionProductOfShopModel> list)
    {
        if (PatchProxy.proxy(new Object[] {list}, this, changeQuickRedirect, false, 10291, new Class[] {List.class}, Void.TYPE).isSupported)
        {
            return;
        }
        // The totals are summed again from the changed list; the old reduction text no longer fits
        // them, so it is left out until the host sends the new one.
        adapter.fragment.totalCount = 0;
        adapter.fragment.fullAmount = 0;
        adapter.fragment.applyAlreadyMinus = false;
        adapter.fragment.sumPromotionProducts(list);
        // At 0 the dialog is dismissed.
        if (adapter.fragment.totalCount == 0)
        {
            adapter.fragment.dismiss();
        }
    }
}

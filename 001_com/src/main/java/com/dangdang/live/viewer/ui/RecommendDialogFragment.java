/*
 * Dialog that hosts a RecommendFragment, with normal mode turned off, to show a list of
 * recommended products. newInstance copies the product entries in. The setters store color-size
 * selections, quantities, extra data and a source tag, and initViews passes all of them to the
 * child when the dialog's views are built. Those setters therefore have to run before initViews
 * for their values to reach the child. A DismissListener, if set, is notified after the dialog
 * closes.
 */
package com.dangdang.live.viewer.ui;

import android.content.DialogInterface;

import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.dangdang.live.LiveResourceIds;
import com.dangdang.live.colorSize.ColorSizeEntity2;
import com.dangdang.live.model.DDLiveProductEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class RecommendDialogFragment extends BaseDialogFragment {
    public static ChangeQuickRedirect patchRedirect;

    private List<DDLiveProductEntity> products = new ArrayList<>();
    private DismissListener dismissListener;

    /**
     * Held by reference and passed on as-is; null until setColorSizeData is called.
     */
    private ArrayMap<String, ColorSizeEntity2.CSProduct> colorSizeMap;
    private ArrayMap<String, Integer> quantityMap;
    private ArrayMap<String, Object> extraMap;

    private RecommendFragment recommendFragment;
    /**
     * Passed to the child as its floor id; an empty string by default.
     */
    private String sourceTag = "";

    @Override
    public final int getLayoutId() {
        return LiveResourceIds.LayoutIds.dialog_recommend;

    }

    public static RecommendDialogFragment newInstance(List<DDLiveProductEntity> products) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{(byte) 0, products}, null, patchRedirect, true, 30898, new Class[]{boolean.class, List.class}, RecommendDialogFragment.class);
        if (proxyResult.isSupported) {
            return (RecommendDialogFragment) proxyResult.result;
        }
        RecommendDialogFragment recommendDialogFragment = new RecommendDialogFragment();
        recommendDialogFragment.setBottom(false);
        recommendDialogFragment.setProducts(products);
        return recommendDialogFragment;
    }

    private void setProducts(List<DDLiveProductEntity> products) {
        if (PatchProxy.proxy(new Object[]{products}, this, patchRedirect, false, 30900, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Null or empty input leaves the list empty rather than failing.
        this.products.clear();
        if (products != null && products.size() > 0) {
            this.products.addAll(products);
        }
    }

    @Override
    public final void initViews() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30899, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        recommendFragment = new RecommendFragment();
        recommendFragment.setNormalMode(false);
        recommendFragment.setProducts(products);
        recommendFragment.setFloorId(sourceTag);
        recommendFragment.setSelections(colorSizeMap, quantityMap, extraMap);

        // Uses the fixed tag so a child left from an earlier initViews is removed before the new
        // one is added in the same transaction, keeping a single child in the container.
        Fragment fragment = getChildFragmentManager().findFragmentByTag("color_size_fragment");
        if (fragment != null) {
            ft.remove(fragment);
        }
        // Records the transaction on the child back stack, so popping it reverses the add.
        ft.addToBackStack(null);
        ft.add(LiveResourceIds.LiveIdRes.fragment_container, recommendFragment, "color_size_fragment");
        // Allows committing after state has been saved; in that case a later state restore can
        // lose this transaction.
        ft.commitAllowingStateLoss();
    }

    public final void setColorSizeData(ArrayMap<String, ColorSizeEntity2.CSProduct> colorSizeMap, ArrayMap<String, Integer> quantityMap, ArrayMap<String, Object> extraMap) {
        this.colorSizeMap = colorSizeMap;
        this.quantityMap = quantityMap;
        this.extraMap = extraMap;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (PatchProxy.proxy(new Object[]{dialog}, this, patchRedirect, false, 30901, new Class[]{DialogInterface.class}, Void.TYPE).isSupported) {
            return;
        }
        // super runs first, so the dialog's own dismissal completes before the listener is
        // notified.
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismissed();
        }
    }

    public final void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public final void setSourceTag(String sourceTag) {
        this.sourceTag = sourceTag;
    }

    public interface DismissListener {
        void onDismissed();
    }
}

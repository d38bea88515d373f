/*
 * Contract a product-page mode fulfils: tab fragments, tab handlers keyed by slot, bottom-button
 * status, share capabilities, the share action and an id key prefix.
 */
package com.dangdang.buy2.magicproduct.mode;

import android.util.SparseArray;

import androidx.fragment.app.Fragment;

import com.dangdang.buy2.magicproduct.button.BaseMagicPresenter;
import com.dangdang.buy2.magicproduct.model.MagicProductBtnStatus;

import java.util.List;

public interface MagicMode {
    List<Fragment> getFragments();

    /**
     * Handlers are looked up by slot key (0 and 3 are read elsewhere), so implementations must
     * keep the slots consistent.
     */
    SparseArray<BaseMagicPresenter> getTabHandlers();

    MagicProductBtnStatus getButtonStatus();

    boolean hasUnionShare();

    boolean isSharable();

    boolean isCollectable();

    String getIdKey();

    boolean isActive();

    void onShare(String shareImageUrl, boolean isUnionShare);
}

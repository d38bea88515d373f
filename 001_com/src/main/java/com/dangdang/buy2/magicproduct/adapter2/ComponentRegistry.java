/*
 * Declares lookup of BasePresenter objects by floor type, all of them as a SparseArray, plus
 * clearing them.
 */
package com.dangdang.buy2.magicproduct.adapter2;

import android.util.SparseArray;

import com.dangdang.buy2.magicproduct.detail.BasePresenter;

public interface ComponentRegistry {

    SparseArray<BasePresenter> getHolders();

    BasePresenter getHolder(int floorType);

    void clearHolders();
}

package com.dangdang.buy2.magicproduct.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.magicproduct.helper.ClickListenerBinder;
import com.dangdang.buy2.magicproduct.model.MagicModel;
import com.dangdang.model.BaseProductInfo;

import java.util.List;

/**
 * Base for product list adapters that take products and a MagicModel and accept a row click
 * listener through ClickListenerBinder.
 */
public abstract class IMagicProductVHAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> implements ClickListenerBinder {

    public abstract void setProducts(List<BaseProductInfo> baseProductInfos);

    public abstract void setModel(MagicModel mMagicModelCopy);
}

/*
 * Base for floor binders that each render one ProductItem4. setItem stores the IndexItem, and bind
 * later unwraps it and hands the product to the subclass's bindData, so setItem must run before
 * bind. getContext returns the context given to the constructor, not the one passed to bind.
 */
package com.dangdang.buy2.index.bindview;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dangdang.buy2.index.component.ProductItem4;
import com.dangdang.buy2.index.model.FloorModule;
import com.dangdang.buy2.index.model.IndexItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.SuperViewHolder;

public abstract class BaseFloorBindView implements FloorBinder, ItemBinder {
    public static ChangeQuickRedirect quickRedirect;
    private Context context;
    /**
     * Set only through setItem. It is null until then, and bind does nothing while it is null.
     */
    protected IndexItem floor;

    public BaseFloorBindView(Context context) {
        this.context = context;
    }

    @Override // com.dangdang.buy2.index.bindview.ItemBinder
    public final void bind(Context context, SuperViewHolder superViewHolder, FloorModule floorModule) {
        if (PatchProxy.proxy(new Object[]{context, superViewHolder, floorModule}, this, quickRedirect, false, 16053, new Class[]{Context.class, SuperViewHolder.class, FloorModule.class}, Void.TYPE).isSupported) {
            return;
        }
        // Skips binding when no item is set or the item is some other FloorItem type, so bind
        // never calls bindData with null or a different type.
        if (this.floor == null || this.floor.item == null || !(this.floor.item instanceof ProductItem4)) {
            return;
        }
        bindData((ProductItem4) this.floor.item);
    }

    public abstract void bindData(@NonNull ProductItem4 productItem4);

    @Override // com.dangdang.buy2.index.bindview.FloorBinder
    public final void setItem(IndexItem indexItem) {
        this.floor = indexItem;
    }

    public final Context getContext() {
        return this.context;
    }

    @Override // com.dangdang.buy2.index.bindview.ItemBinder
    public final void recycle(SuperViewHolder superViewHolder) {
        if (PatchProxy.proxy(new Object[]{superViewHolder}, this, quickRedirect, false, 16054, new Class[]{SuperViewHolder.class}, Void.TYPE).isSupported) {
        }
    }
}

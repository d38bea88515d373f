/*
 * Builds the view holders for a book-list creation list. Every position reports item type 0, so
 * each holder comes from the same layout. create caches a LayoutInflater from the first context
 * and remembers the latest non-null parent as the inflation root. It then wraps the inflated view
 * in a CreateBookListVH that gets the delete listener. setClickListener has to be called before
 * holders are created, because each holder takes the listener set at its creation time.
 */
package com.dangdang.discovery.biz.create.factory;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dangdang.business.vh.common.base.DefaultVHCallback;
import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.business.vh.common.adapter.VHFactory;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.create.viewholder.CreateBookListVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/** 
 * 类描述: viewholder 工厂
*/
public final class CreateBookListFactory extends DefaultVHCallback implements VHFactory {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Created lazily on the first create call. getView relies on create having set it.
     */
    private LayoutInflater inflater;
    /**
     * Used as the root for layout parameters only. Views are inflated with attachToRoot false, and
     * a null parent keeps the previous container.
     */
    private ViewGroup container;
    /**
     * Passed to each new holder as its delete listener. It is null until setClickListener is
     * called.
     */
    private View.OnClickListener clickListener;

    @Override
    public final DDCommonVH create(Context context, ViewGroup parent, int viewType) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context, parent, viewType}, this, patchRedirect, false, 30853, new Class[]{Context.class, ViewGroup.class, Integer.TYPE}, DDCommonVH.class);
        if (patchProxyResult.isSupported) {
            return (DDCommonVH) patchProxyResult.result;
        }
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        if (parent != null) {
            container = parent;
        }

        CreateBookListVH vh = new CreateBookListVH(context, getView(R.layout.item_create_book_list));
        vh.setDeleteListener(clickListener);
        return vh;
    }

    private View getView(int layoutId) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{layoutId}, this, patchRedirect, false, 30854, new Class[]{Integer.TYPE}, View.class);
        if (patchProxyResult.isSupported) {
            return (View) patchProxyResult.result;
        }
        // Inflating against the container without attaching gives the item view layout params that
        // fit the list, and the adapter still adds it itself.
        return inflater.inflate(layoutId, container, false);
    }

    public final void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final int getItemType(int position, Object source) {
        // A single view type means every item in the list uses the same holder type.
        return 0;
    }
}

// Stand-in for SuperAdapter (org.byteam.superadapter): the adapter the project extends; it inflates each
// row's layout and hands the row to the subclass's onBind.
package org.byteam.superadapter;

import android.content.Context;

import java.util.List;

public abstract class SuperAdapter<T> extends ListSupportAdapter<T> implements IViewBindData<T, SuperViewHolder> {

    public SuperAdapter(Context context, List<T> items, int layoutResId) {
        super(context, items, layoutResId);
    }

    public SuperAdapter(Context context, List<T> items, IMulItemViewType<T> mulItemViewType) {
        super(context, items, mulItemViewType);
    }

    @Override
    protected final void bindRow(SuperViewHolder holder, int viewType, int position, T item) {
        onBind(holder, viewType, position, item);
    }
}

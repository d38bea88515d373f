// Stand-in for SuperAdapter (org.byteam.superadapter): picks a row layout per item for an adapter with several row kinds.
package org.byteam.superadapter;

public interface IMulItemViewType<T> {

    int getViewTypeCount();

    int getItemViewType(int position, T item);

    int getLayoutId(int viewType);
}

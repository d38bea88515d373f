// Stand-in for SuperAdapter (org.byteam.superadapter): the bind callback through which an adapter fills a row.
package org.byteam.superadapter;

public interface IViewBindData<T, VH> {

    void onBind(VH holder, int viewType, int layoutPosition, T item);
}

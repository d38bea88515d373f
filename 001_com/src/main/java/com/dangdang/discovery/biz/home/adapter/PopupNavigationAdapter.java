/*
 * Binds NavigationInfo entries into popup tab text views, showing each name and marking only
 * position 0 as selected. The data list is handed to the superclass at construction.
 */
package com.dangdang.discovery.biz.home.adapter;

import android.content.Context;
import android.widget.TextView;

import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.home.model.NavigationInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class PopupNavigationAdapter extends SuperAdapter {
    public static ChangeQuickRedirect patchRedirect;

    public PopupNavigationAdapter(Context context, List dataList, int layoutRes) {
        super(context, dataList, layoutRes);
    }

    @Override
    public void onBind(Object holder, int viewType, final int position, Object data) {
        SuperViewHolder vh = (SuperViewHolder) holder;
        NavigationInfo info = (NavigationInfo) data;

        // When PatchProxy reports the call as supported, the text view is left untouched.
        if (PatchProxy.proxy(new Object[]{vh, viewType, position, info}, this, patchRedirect, false, 31129, new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, NavigationInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        TextView tv = (TextView) vh.getView(R.id.popup_tab_tv);
        tv.setText(info.name);
        // Selection is recomputed on every bind from the position alone. As a result, only the
        // first item ever appears selected, and reused views lose any earlier selected state.
        tv.setSelected(position == 0);
    }
}

/*
 * Item click listener for a list inside a floor view. The clicked position indexes
 * floorView.items, and that item's link_url and main_logger are passed to
 * PageNavigator.openPageWithParam. The link is forwarded without an empty or "-1" check.
 */
package com.dangdang.utils;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.dangdang.buy2.model.EntryView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 下挂列表项点击跳转
 */
@NBSInstrumented
public final class FashionFloorItemClick implements AdapterView.OnItemClickListener {
    	public static ChangeQuickRedirect patchRedirect;
        final FashionFloorBinder owner;
        final Context context;
        final EntryView.FashionFloorView floorView;

        FashionFloorItemClick(FashionFloorBinder owner, Context context,
                EntryView.FashionFloorView floorView) {
            this.owner = owner;
            this.context = context;
            this.floorView = floorView;
        }
        
        @Override
        public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Enter is recorded before the PatchProxy check so that both return paths can call
            // onItemClickExit.
            NBSActionInstrumentation.onItemClickEnter(view, position, this);
            // id is boxed into a Long only to fill the argument array; nothing else here reads it.
            if(PatchProxy.proxy(new Object[]{parent,view,position,new Long(id)},this,patchRedirect,false,33478,new Class[]{AdapterView.class,View.class,Integer.TYPE,Long.TYPE},Void.TYPE).isSupported){
            NBSActionInstrumentation.onItemClickExit();
            return ;
        }
            // position is used directly as an index into floorView.items, e.g. position 2 reads
            // items.get(2), so the adapter rows must line up with that list.
            PageNavigator.openPageWithParam(this.context,
                    floorView.items.get(position).link_url,
                    floorView.items.get(position).main_logger);
            NBSActionInstrumentation.onItemClickExit();
        }
}

/*
 * Item click listener over an ArrayList with no element type. The clicked position selects an
 * element, which is cast to FashionFloorViewItem, and its link_url and main_logger go to
 * PageNavigator.openPageWithParam. NBSActionInstrumentation brackets the call, and PatchProxy may
 * handle the click instead.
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

import java.util.ArrayList;

@NBSInstrumented
public final class FashionFloorListItemClick implements AdapterView.OnItemClickListener {
            public static ChangeQuickRedirect patchRedirect;
            final FashionFloorBinder owner;
            final Context context;
            /**
             * Raw list whose elements must all be FashionFloorViewItem instances, since
             * onItemClick casts them without checking.
             */
            final ArrayList items;

            FashionFloorListItemClick(FashionFloorBinder owner, Context context,
                    ArrayList items) {
                this.owner = owner;
                this.context = context;
                this.items = items;
            }
            @Override
            public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSActionInstrumentation.onItemClickEnter(view, position, this);
                if(PatchProxy.proxy(new Object[]{parent,view,position,new Long(id)},this,patchRedirect,false,33482,new Class[]{AdapterView.class,View.class,Integer.TYPE,Long.TYPE},Void.TYPE).isSupported){
            // Closing the item-click scope here keeps enter and exit paired when PatchProxy
            // handles the click.
            NBSActionInstrumentation.onItemClickExit();
            return ;
        } 	
               // position must be a valid index into items; an element of another type throws
               // ClassCastException, and an index such as 5 in a list of 5 throws
               // IndexOutOfBoundsException.
               PageNavigator.openPageWithParam(this.context,
                       ((EntryView.FashionFloorView.FashionFloorViewItem) this.items.get(position)).link_url,
                       ((EntryView.FashionFloorView.FashionFloorViewItem) this.items.get(position)).main_logger);
               NBSActionInstrumentation.onItemClickExit();
            }
        }

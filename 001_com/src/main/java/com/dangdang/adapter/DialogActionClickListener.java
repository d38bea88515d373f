/*
 * Dialog button listener that carries a view, text, position and flag captured from
 * OrderListAdapter2. On click it passes them unchanged, together with the adapter, to
 * OrderListAdapter2.access$13600.
 */
package com.dangdang.adapter;

import android.content.DialogInterface;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DialogActionClickListener implements DialogInterface.OnClickListener
{
	final View view;
	final String text ;
	final int position ;
	final boolean flag;
	final OrderListAdapter2 owner;
	
	DialogActionClickListener(OrderListAdapter2 owner, View view, String text, int position, boolean flag) {
		this.owner = owner;
		this.view = view;
		this.text = text;
		this.position = position;
		this.flag = flag;
	}
    public static ChangeQuickRedirect patchRedirect;

	@Override
	public final void onClick(DialogInterface dialog, int which) {
        // which is boxed only for the patch proxy. The normal path ignores it, so every button
        // bound to this listener runs the same action.
        if (PatchProxy.proxy(new Object[]{dialog, new Integer(which)}, this, patchRedirect, false, 843, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
		OrderListAdapter2.access$13600(this.owner, this.view, this.text, this.position, this.flag);
	}

}

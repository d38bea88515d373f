/*
 * Handles a tap in a choice dialog. The dialog's which index picks one string from choices, and
 * that string is passed with the stored context to the owner's searchByAuthor. A PatchProxy check
 * runs first and ends the click when it reports the call as supported.
 */
package com.dangdang.utils;

import android.content.Context;
import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ChoiceDialogClick implements DialogInterface.OnClickListener {
        	public static ChangeQuickRedirect patchRedirect;
            final FashionFloorBinder owner;
            final Context context;
            final String[] choices;

            ChoiceDialogClick(FashionFloorBinder owner, Context context,
                    String[] choices) {
                this.owner = owner;
                this.context = context;
                this.choices = choices;
            }
            
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                if(PatchProxy.proxy(new Object[]{dialog,which},this,patchRedirect,false,33483,new Class[]{DialogInterface.class,Integer.TYPE},Void.TYPE).isSupported){
            return ;
        } 	
                // which must be a valid index into choices; an out-of-range value throws
                // ArrayIndexOutOfBoundsException, e.g. which 3 with three choices.
                this.owner.searchByAuthor(this.context, this.choices[which]);
            }
        }

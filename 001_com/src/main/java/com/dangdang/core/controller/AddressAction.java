package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 收货地址页<br>
 */
public final class AddressAction extends Route {

    final PagerTransferAction action;

    final Context context;


    public static ChangeQuickRedirect changeQuickRedirect;



    AddressAction(PagerTransferAction action,Context context,String largeUrl, Context context2) {
        super(context,largeUrl);
        this.action=action;
        this.context = context2;
    }



    @Override
    public final boolean requiresLogin(){
        return true;
    }
    @Override
    public final Bundle createExtras(String type, String typeId, int pageId, String destUrl) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{type,typeId, pageId, destUrl}, this, changeQuickRedirect, false, 23730, new Class[]{String.class,String.class,int.class,String.class}, Bundle.class);
        if (result.isSupported) {
            return (Bundle) result.result;
        }
        DebugLog.logEventDetailed(context,pageId,4045,"address://",destUrl,0,type,typeId);
        // Null means no extras are supplied for this page.
        return null;
    }
}

package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.utils.PageNavigator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
final public class FindClickListener implements View.OnClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	
	final ActivityFind find;
	final String url;
	final String suffix;
	
	FindClickListener(ActivityFind actFind,String uri,String sx){
		this.find=actFind;
		this.url=uri;
		this.suffix=sx;
	}

	@Override
	public final void onClick(View v) {
	    NBSActionInstrumentation.onClickEventEnter(v, this);
		if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1958, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
    	String dotTag = "";
		// Visibility is read before the 9k9 branch hides the image, so the first click still sends
		// the dot tag; later clicks, with the image gone, send only the suffix.
		if(find.indexImage.getVisibility() == View.VISIBLE){
			dotTag = "#hasdot=YES";
		}
		
		if(url.startsWith("9k9://")){
			if (find.indexImage != null) {
				find.indexImage.setVisibility(View.GONE);
			}
			CommonUtils.saveLastClickTime(find);
			DebugLog.info("上次点击时间2->"+CommonUtils.getLastClickTime(find));
		}

		// Example: suffix s with a visible image passes s#hasdot=YES; with the image hidden it
		// passes s alone.
		PageNavigator.openPageFull(find, url, 1603, "",suffix+dotTag);
		NBSActionInstrumentation.onClickEventExit();
	}
}

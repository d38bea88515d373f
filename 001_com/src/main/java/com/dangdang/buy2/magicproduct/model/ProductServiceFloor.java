/*
 * Service floor holding a list of service entries, each with a support flag, description and id;
 * handler sets event 24 and leaves the list untouched.
 */
package com.dangdang.buy2.magicproduct.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class ProductServiceFloor extends MagicModel implements IMagicHandler {
	public static ChangeQuickRedirect changeQuickRedirect;
	
	
	public List<ServiceInfo> services;

	public static class ServiceInfo {
		public boolean isSupport;
		public String serviceDesc;
		public String serviceId;
	}

	@Override
	public void handler(MagicProduct product) {
		if (PatchProxy.proxy(new Object[]{product}, this, changeQuickRedirect, false, 19127,
				new Class[]{MagicProduct.class}, void.class).isSupported) {
			return;
		}
		setEvent(24);
	}
	
}

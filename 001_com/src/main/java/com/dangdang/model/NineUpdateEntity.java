/*
 * Serializable flag recording whether an update exists. Equality and the hash both depend on
 * isUpdate alone, and toString prints that one value.
 */
package com.dangdang.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;

/**
 * 用于判断9.9k，9.9的更新
 */
public class NineUpdateEntity implements Serializable {
	private static final long serialVersionUID = 1L;
	// 是否有更新 1标识有，0标识没有
	public int isUpdate;
	public static ChangeQuickRedirect changeQuickRedirect;

	@Override
	public int hashCode() {
		// The hash is 31 * 1 + isUpdate, so 1 gives 32 and 0 gives 31. Equal objects therefore
		// always share a hash.
		final int prime = 31;
		int result = 1;
		result = prime * result + isUpdate;
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		// A registered Robust patch decides equality instead of the checks below.
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 36683, new Class[]{Object.class}, Boolean.TYPE);
		if (proxyResult.isSupported) {
			return ((Boolean) proxyResult.result).booleanValue();
		} else if (this == obj) {
			return true;
		} else {
			if (obj == null) {
				return false;
			}
			// Exact class match is required, so an instance of a subclass never equals this one
			// even with the same isUpdate.
			if (getClass() != obj.getClass()) {
				return false;
			}
			if (isUpdate != ((NineUpdateEntity) obj).isUpdate) {
				return false;
			} else {
				return true;
			}
		}
	}

	@Override
	public String toString() {
		// A registered Robust patch supplies the string instead.
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36684, new Class[0], String.class);
		if (result.isSupported) {
			return (String) result.result;
		}
		return "_9K9UpdateEntity [isUpdate=" + isUpdate + "]";
	}

}

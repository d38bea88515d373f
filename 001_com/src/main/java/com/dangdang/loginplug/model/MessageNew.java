/*
 * Serializable message record whose equals and hashCode cover every data field except isReaded, so
 * a read and an unread copy count as the same message. Unlike Message it defines no ordering, and
 * its string fields start as null. Both methods first offer the call to PatchProxy and return the
 * hook's result when it reports isSupported.
 */
package com.dangdang.loginplug.model;

import com.dangdang.core.utils.HashBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;

public class MessageNew implements Serializable {
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * Fixed so that serialized copies stay readable while the field layout stays compatible.
	 */
	private static final long serialVersionUID = 1L;
	public int size;

	public int class_name;
	public String last_change_date;
	public String cust_id;
	public String title;
	public String content;
	public String jump;
	public String creation_date;

	public String template_id;
	public String cname;

	public boolean isReaded = false;

	/**
	 * Hashes the eight strings in a fixed order, then size and class_name, the same ten fields
	 * that equals checks.
	 */
	@Override
	public int hashCode() {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31601,
				new Class[0], int.class);
		if (proxyResult.isSupported) {
			return (Integer) proxyResult.result;
		}
		HashBuilder hashBuilder = HashBuilder.create();
		hashBuilder.appendObjects(cust_id, title, content, jump, creation_date, template_id, last_change_date, cname);
		hashBuilder.appendInt(size);
		hashBuilder.appendInt(class_name);
		return hashBuilder.getHash();
	}

	/**
	 * Strings are compared by calling equals on this object's value, so cust_id through cname must
	 * be set first; with the null defaults that call throws NullPointerException.
	 */
	@Override
	public boolean equals(Object obj) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 31602,
				new Class[]{Object.class}, boolean.class);
		if (proxyResult.isSupported) {
			return (Boolean) proxyResult.result;
		}
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		MessageNew other = (MessageNew) obj;
		if (!cust_id.equals(other.cust_id)) {
			return false;
		}
		if (!title.equals(other.title)) {
			return false;
		}
		if (!content.equals(other.content)) {
			return false;
		}
		if (!jump.equals(other.jump)) {
			return false;
		}
		if (!creation_date.equals(other.creation_date)) {
			return false;
		}
		if (!template_id.equals(other.template_id)) {
			return false;
		}
		if (!last_change_date.equals(other.last_change_date)) {
			return false;
		}
		if (!cname.equals(other.cname)) {
			return false;
		}
		if (size != other.size)
			return false;
		if (class_name != other.class_name) {
			return false;
		}
		return true;
	}
}

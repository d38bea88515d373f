/*
 * Message record whose equality and hash come from title, content, jump, creation date and cname,
 * while its natural order comes from its numeric id alone, largest first. Every method first
 * offers the call to PatchProxy and returns the hook's result when it reports isSupported.
 */
package com.dangdang.loginplug.model;

import com.dangdang.core.utils.HashBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class Message implements Comparable<Message> {
	public static ChangeQuickRedirect changeQuickRedirect;
	public String id = "";
	public String title = "";
	public String content = "";
	public String jump = "";
	public String template_id = "";
	public String creation_date = "";
	public String img = "";
	public String cname = "";

	/**
	 * Both ids must be numeric strings, since Long.parseLong throws NumberFormatException on the
	 * default empty id. Example: with this id "12" and the other "5" it returns -1, so 12 sorts
	 * before 5.
	 */
	@Override
	public int compareTo(Message another) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{another}, this, changeQuickRedirect, false, 31598,
				new Class[]{Message.class}, int.class);
		if (proxyResult.isSupported) {
			return (Integer) proxyResult.result;
		}
		// Equal ids return 0; a larger id sorts first.
		if (Long.parseLong(another.id) < Long.parseLong(id)) {
			return -1;
		} else if (Long.parseLong(another.id) == Long.parseLong(id)) {
			return 0;
		} else {
			return 1;
		}
	}

	/**
	 * Feeds the five fields that equals compares into HashBuilder in a fixed order, so equal
	 * messages get equal hashes.
	 */
	@Override
	public int hashCode() {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31599,
				new Class[0], int.class);
		if (proxyResult.isSupported) {
			return (Integer) proxyResult.result;
		}
		HashBuilder hashBuilder = HashBuilder.create();
		hashBuilder.appendObjects(title, content, jump, creation_date, cname);
		return hashBuilder.getHash();
	}

	/**
	 * Each text field is compared by calling equals on this object's value, so fields must not be
	 * null; the empty-string defaults keep that true unless a caller sets null.
	 */
	@Override
	public boolean equals(Object obj) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 31600,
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
		Message other = (Message) obj;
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

		if (!cname.equals(other.cname)) {
			return false;
		}
		return true;
	}
}

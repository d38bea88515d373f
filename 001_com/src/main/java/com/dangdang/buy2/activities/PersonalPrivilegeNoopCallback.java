/*
 * Request callback for ActivityPersonalPrivilege whose callBack is empty, so a reply delivered to
 * it triggers no work, and the stored activity is never read.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest;

public final class PersonalPrivilegeNoopCallback implements ApiRequest.RequestCallback2 {
	final ActivityPersonalPrivilege privilegeActivity;

	PersonalPrivilegeNoopCallback(ActivityPersonalPrivilege activity) {
		this.privilegeActivity = activity;
	}

	public final void callBack() {
	}
}

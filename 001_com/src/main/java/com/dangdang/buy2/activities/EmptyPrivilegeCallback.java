/*
 * Request callback that keeps a reference to an ActivityPersonalPrivilege and does nothing when
 * the request completes.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest2.RequestCallback;

public final class EmptyPrivilegeCallback implements RequestCallback {

    final ActivityPersonalPrivilege activity;

    EmptyPrivilegeCallback(ActivityPersonalPrivilege activityPersonalPrivilege) {
        activity = activityPersonalPrivilege;
    }

    @Override
    public void callBack() {

    }
}

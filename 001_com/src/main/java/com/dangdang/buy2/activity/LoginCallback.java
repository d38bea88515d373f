/*
 * When a login request finishes, posts a UserInfoSaver to a new Handler, so the login details are
 * stored later on that Handler's thread.
 */
package com.dangdang.buy2.activity;

import android.os.Handler;

import com.dangdang.helper.DDApplication;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.LoginRequest;

final class LoginCallback implements ApiRequest.Callback {

	final ActivityMainTab tab;

	final LoginRequest dataSource;
	final DDApplication app;

	LoginCallback(ActivityMainTab activitymaintab,
			LoginRequest loginrequest, DDApplication dDApplication) {
		tab = activitymaintab;
		dataSource = loginrequest;
		app = dDApplication;
	}

	@Override
	public final void onFinished() {
		// The no-argument Handler binds to the calling thread's Looper, so onFinished must run on
		// a thread that has one.
		Handler handler = new Handler();
		handler.post(new UserInfoSaver(this));
	}
}

package com.dangdang.zframework;

import android.app.Application;

/** The Application of an app built on the framework: the app's own start-up goes into onCreateIpml. */
public abstract class BaseApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		onCreateIpml();
	}

	public abstract void onCreateIpml();
}

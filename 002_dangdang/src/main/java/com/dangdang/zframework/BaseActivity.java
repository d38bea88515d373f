/*
 * Runs the subclass's setup right after the platform's onCreate and its teardown just before the
 * platform's onDestroy, and offers short toasts.
 */
package com.dangdang.zframework;

import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

/**
 * Base of the reader's screens: subclasses build in onCreateImpl and release in onDestroyImpl.
 */
public abstract class BaseActivity extends FragmentActivity {
	/**
	 * Each subclass's own simple name, for log tags.
	 */
	protected final String TAG = getClass().getSimpleName();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		onCreateImpl(savedInstanceState);
	}

	@Override
	protected void onDestroy() {
		// Released before super.onDestroy, while the activity is still whole.
		onDestroyImpl();
		super.onDestroy();
	}

	protected abstract void onCreateImpl(Bundle savedInstanceState);

	protected abstract void onDestroyImpl();

	public void showToast(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	}

	public void showToast(int resId) {
		Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
	}
}

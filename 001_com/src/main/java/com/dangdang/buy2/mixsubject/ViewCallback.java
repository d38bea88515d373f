/*
 * Callback that receives a view, or a view action code with its ObjectCallback.
 */
package com.dangdang.buy2.mixsubject;

import android.view.View;

public interface ViewCallback {

	public void onView(View view);

	public void onViewAction(View view, int action, ObjectCallback callback);
}

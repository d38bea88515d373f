/*
 * Callback that receives a named event string together with its Bundle payload.
 */
package com.dangdang.loginplug.callback;

import android.os.Bundle;

public abstract interface BundleCallback
{
  public abstract void onBundleEvent(String paramString, Bundle paramBundle);
}

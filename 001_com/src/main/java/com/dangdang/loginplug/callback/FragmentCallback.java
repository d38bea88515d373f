/*
 * Callback interface that hands a BaseFragment instance to whoever implements it.
 */
package com.dangdang.loginplug.callback;

import com.dangdang.loginplug.fragment.BaseFragment;

public abstract interface FragmentCallback
{
  public abstract void onFragment(BaseFragment paramBaseFragment);
}

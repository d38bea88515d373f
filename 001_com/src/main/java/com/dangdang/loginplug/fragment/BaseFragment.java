package com.dangdang.loginplug.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.dangdang.core.utils.KeyboardUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.loginplug.listener.FragmentCallback;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.EventBusException;

/**
 * Base of the login plug-in's fragments. When attached it tells its screen that it is the one
 * showing (so the back key reaches it first) and keeps the screen as the navigator that shows
 * the next step.
 */
public class BaseFragment extends Fragment {

    protected Context mContext;
    protected View rootView;
    protected FragmentCallback navigator;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        if (context instanceof FragmentCallback) {
            navigator = (FragmentCallback) context;
        }
        if (context instanceof com.dangdang.loginplug.callback.FragmentCallback) {
            ((com.dangdang.loginplug.callback.FragmentCallback) context).onFragment(this);
        }
    }

    /**
     * The forms that take EventBus events (an onEventMainThread method) get them while they
     * live; EventBus refuses a fragment that has no such method.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            EventBus.getDefault().register(this);
        } catch (EventBusException noHandler) {
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * The back key, given first to the fragment that shows: true when it handled it.
     */
    public boolean onBackPressed() {
        return false;
    }

    public final void showToast(String text) {
        ToastManager.getInstance(mContext).show(text);
    }

    public final void showToast(int resId) {
        ToastManager.getInstance(mContext).show(resId);
    }

    public final void hideSoftInput() {
        KeyboardUtils.hideKeyboard(mContext);
    }
}

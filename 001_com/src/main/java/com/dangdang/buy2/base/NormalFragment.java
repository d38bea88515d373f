/*
 * Base fragment that gives subclasses toasts through ToastManager and an error page built from
 * ErrorFragment. The showErrorLayout overloads fill in defaults and lead into three builders. One
 * hides this fragment and adds the error page into this view's parent container. The other two add
 * the page into a container id the caller gives, one of them with a custom button label. Each
 * builder registers a listener object built with this fragment and keeps the page in
 * errorFragment; dismissErrorLayout uses that field to remove the page and show this fragment
 * again. onRetry forwards to errorLayoutOnClick, which is empty here.
 */
package com.dangdang.buy2.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.dangdang.core.lib.R;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.helper.DDApplication;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class NormalFragment extends Fragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Latest error page added by a builder; cleared by dismissErrorLayout and onDestroy.
     */
    protected ErrorFragment errorFragment;
    protected View mView;
    /**
     * Set in onAttach and nulled in onDestroy; both showToast overloads read it.
     */
    public Context mContext;

    @Override
    public void onAttach(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 8311, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onAttach(context);
        this.mContext = context;
    }

    public void showToast(String message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 8312, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        ToastManager.getInstance(mContext).show(message);
    }

    public void showToast(int resId){
        if (PatchProxy.proxy(new Object[]{new Integer(resId)}, this, changeQuickRedirect, false, 8313, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // getResources needs the fragment to be attached, so this overload has to be called while
        // it is added.
        ToastManager.getInstance(mContext).show(getResources().getString(resId));
    }

    public void showErrorLayout(){
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8314, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Default error page: network-unavailable text and image, retry button shown, go-home view
        // hidden.
        showErrorLayout(R.string.network_unable, R.drawable.loading_network_unable);
    }

    public void showErrorLayout(int errorStringId, int errorDrawableId){
        if (PatchProxy.proxy(new Object[]{new Integer(errorStringId), new Integer(errorDrawableId)}, this, changeQuickRedirect, false, 8315, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        showErrorLayout(errorStringId, errorDrawableId,false);
    }

    public void showErrorLayout(int errorStringId, int errorDrawableId, boolean showGoMain){
        if (PatchProxy.proxy(new Object[]{new Integer(errorStringId), new Integer(errorDrawableId), new Byte(showGoMain ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 8316, new Class[]{Integer.TYPE, Integer.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // This path always shows the retry button.
        showErrorLayout(errorStringId,errorDrawableId,true,showGoMain);
    }

    public void showErrorLayout(int errorStringId, int errorDrawableId, boolean showRefresh, boolean showGoMain){
        if (PatchProxy.proxy(new Object[]{new Integer(errorStringId), new Integer(errorDrawableId), new Byte(showRefresh ? (byte) 1 : (byte) 0), new Byte(showGoMain ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 8317, new Class[]{Integer.TYPE, Integer.TYPE, Boolean.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Runs only once this fragment's view has a parent; otherwise nothing is added and
        // errorFragment keeps its earlier value.
        if(getView() != null && getView().getParent() != null) {
            FragmentTransaction localFragmentTransaction = getFragmentManager().beginTransaction();
            // This fragment is hidden and the error page is added into the same container, taking
            // its place until dismissErrorLayout shows it again.
            localFragmentTransaction.hide(this);
            // A second call before dismissal replaces this reference, so dismissErrorLayout then
            // removes only the newest error page.
            this.errorFragment = ErrorFragment.newInstance(errorStringId, errorDrawableId, showRefresh, showGoMain);
            this.errorFragment.setListener(new FragmentRetryListener(this));
            // The parent's id is used as the container id, so the parent must be a container the
            // FragmentManager can find by that id.
            localFragmentTransaction.add(((View) getView().getParent()).getId(), this.errorFragment);
            // commitAllowingStateLoss lets the transaction go through even after state has been
            // saved, at the cost of losing it on restore.
            localFragmentTransaction.commitAllowingStateLoss();
        }
    }

    public void showErrorLayout(int parentId){
        if (PatchProxy.proxy(new Object[]{new Integer(parentId)}, this, changeQuickRedirect, false, 8318, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Default page placed into the given container: network-unavailable text and image, retry
        // shown, go-home hidden.
        showErrorLayout(parentId,R.string.network_unable, R.drawable.loading_network_unable, true, false);
    }

    public void showErrorLayout(int parentId, String buttonText){
        if (PatchProxy.proxy(new Object[]{new Integer(parentId), buttonText}, this, changeQuickRedirect, false, 8319, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Same defaults as above, but the retry button carries the given label.
        showErrorLayout(parentId,R.string.network_unable, buttonText, R.drawable.loading_network_unable, true, false);
    }

    public void showErrorLayout(int parentId, int errorStringId, int errorDrawableId, boolean showRefresh, boolean showGoMain){
        if (PatchProxy.proxy(new Object[]{new Integer(parentId), new Integer(errorStringId), new Integer(errorDrawableId), new Byte(showRefresh ? (byte) 1 : (byte) 0), new Byte(showGoMain ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 8320, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Boolean.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Adds the error page into the given container without hiding this fragment; the
        // attached-view check still looks at this fragment's own view.
        if(getView() != null && getView().getParent() != null) {
            FragmentTransaction localFragmentTransaction = getFragmentManager().beginTransaction();
            this.errorFragment = ErrorFragment.newInstance(errorStringId, errorDrawableId, showRefresh, showGoMain);
            this.errorFragment.setListener(new FragmentReloadListener(this));
            localFragmentTransaction.add(parentId, this.errorFragment);
            localFragmentTransaction.commitAllowingStateLoss();
        }
    }

    public void showErrorLayout(int parentId, int errorStringId, String buttonText, int errorDrawableId, boolean showRefresh, boolean showGoMain){
        if (PatchProxy.proxy(new Object[]{new Integer(parentId), new Integer(errorStringId), buttonText, new Integer(errorDrawableId), new Byte(showRefresh ? (byte) 1 : (byte) 0), new Byte(showGoMain ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 8321, new Class[]{Integer.TYPE, Integer.TYPE, String.class, Integer.TYPE, Boolean.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if(getView() != null && getView().getParent() != null) {
            FragmentTransaction localFragmentTransaction = getFragmentManager().beginTransaction();
            // Label variant: built through newInstanceWithText and given a different listener
            // object than the other builders.
            this.errorFragment = ErrorFragment.newInstanceWithText(errorStringId, buttonText, errorDrawableId, showRefresh, showGoMain);
            this.errorFragment.setListener(new FragmentRefreshListener(this));
            localFragmentTransaction.add(parentId, this.errorFragment);
            localFragmentTransaction.commitAllowingStateLoss();
        }
    }

    /**
     * Empty hook; subclasses put their retry work here.
     */
    public void errorLayoutOnClick(){
    }

    /**
     * Run by the error page's retry button. Subclasses override this or errorLayoutOnClick.
     */
    public void onRetry() {
        errorLayoutOnClick();
    }

    public void dismissErrorLayout(){
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8322, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Does nothing unless an error page is still added. show(this) undoes the hide from the
        // four-argument builder and has no effect after the parentId builders, which never hide
        // this fragment.
        if(errorFragment != null && errorFragment.isAdded()) {
            FragmentTransaction localFragmentTransaction = getFragmentManager().beginTransaction();
            localFragmentTransaction.show(this);
            localFragmentTransaction.remove(this.errorFragment);
            localFragmentTransaction.commitAllowingStateLoss();
            // Cleared so that a later call does not try to remove the same page again.
            this.errorFragment = null;
        }
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8323, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8324, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Nulled before super; a showToast after this passes a null context to ToastManager.
        mContext = null;
        super.onDestroy();
        // When the application exposes a reference watcher, the destroyed fragment is registered
        // with it.
        if (DDApplication.getInstance().getRefWatcher() != null) {
            DDApplication.getInstance().getRefWatcher().watch(this);
        }
        if(errorFragment != null){
            errorFragment = null;
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        // Reported after super so the tracker sees the fragment already resumed.
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}

/*
 * Shows one create-read-plan dialog at a time inside a NormalActivity. The public showDialog
 * dismisses any visible dialog, builds the label, recommend-word or cover fragment for the type
 * string and gives it the shared presenter. The private overload then adds that fragment through a
 * transaction, tagged with the type, once checkDialog accepts the context. dialogFragment is the
 * state shared with onDestroy, which dismisses it and drops the context and presenter; after that,
 * checkDialog's null-context test stops any further dialog from being added. Static helpers run
 * fade and slide animations on a view.
 */
package com.dangdang.discovery.biz.readplan.manager;

import android.content.Context;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.discovery.biz.readplan.dialog.AddRecommendWordDialogFragment;
import com.dangdang.discovery.biz.readplan.dialog.ReadCoverylDialogFragment;
import com.dangdang.discovery.biz.readplan.dialog.ReadLabelDialogFragment;
import com.dangdang.discovery.biz.readplan.model.ReadPlanDialogModel;
import com.dangdang.discovery.biz.readplan.presenter.CreatReadPlanPresenter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 专注创建读书单的DialogManager
 *
 */
public class DialogManagerImp implements IDialogManager {

    public static ChangeQuickRedirect changeQuickRedirect;
    private Context mContext;
    /**
     * The dialog most recently built by showDialog. It is replaced on every call and is null when
     * the type or model gave no fragment.
     */
    private DialogFragment dialogFragment = null;
    /**
     * These three strings are both the switch keys in showDialog and the fragment tags used in the
     * transaction.
     */
    public static final String DIALOG_TYPE = "DIALOG_TYPE";
    public static final String DIALOG_RECOMMEND = "DIALOG_RECOMMEND";
    public static final String DIALOG_COVER = "DIALOG_COVER";
    private CreatReadPlanPresenter mCreatReadPlanPresenter;

    /**
     * The context must be a running NormalActivity for dialogs to appear. This is not checked here
     * but on every show.
     */
    public DialogManagerImp(Context mContext,CreatReadPlanPresenter mCreatReadPlanPresenter) {
        this.mContext = mContext;
        this.mCreatReadPlanPresenter = mCreatReadPlanPresenter;
    }

    @Override
    public void showDialog(String type, @Nullable ReadPlanDialogModel readPlanDialogModel) {

        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{type, readPlanDialogModel}, this,
                changeQuickRedirect, false, 27108, new Class[]{String.class, ReadPlanDialogModel.class}, void.class);
        if (proxy.isSupported) {
            return;
        }

        // Only a visible dialog is dismissed. The field is then cleared at once, so an unknown
        // type or a null model leaves no stale fragment behind.
        if (dialogFragment != null && dialogFragment.isVisible()) {
            dialogFragment.dismissAllowingStateLoss();
        }

        dialogFragment = null;
        // A switch on a String throws NullPointerException when type is null, so callers must pass
        // one of the three constants.
        switch (type){
            case DIALOG_TYPE:
                // With a null model no fragment is built, and the later check rejects the null, so
                // nothing is shown.
                if(readPlanDialogModel != null) {
                    dialogFragment = ReadLabelDialogFragment.newInstance(readPlanDialogModel);
                    ((ReadLabelDialogFragment) dialogFragment).setmCreatReadPlanPresenter(mCreatReadPlanPresenter);
                }
                break;
            case DIALOG_RECOMMEND:
                if(readPlanDialogModel != null) {
                    dialogFragment = AddRecommendWordDialogFragment.newInstance(readPlanDialogModel);
                    ((AddRecommendWordDialogFragment) dialogFragment).setmCreatReadPlanPresenter(mCreatReadPlanPresenter);
                }
                break;
            case DIALOG_COVER:
                if(readPlanDialogModel != null) {
                    dialogFragment = ReadCoverylDialogFragment.newInstance(readPlanDialogModel);
                    ((ReadCoverylDialogFragment) dialogFragment).setmCreatReadPlanPresenter(mCreatReadPlanPresenter);
                }
                break;
        }
        // An unmatched type such as "X" reaches here with a null fragment, and the overload
        // silently adds nothing.
        showDialog(type, dialogFragment);
    }


    /**
     * 显示dialog
     */
    private void showDialog(String type, DialogFragment fragment) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{type, fragment}, this,
                changeQuickRedirect, false, 27109, new Class[]{String.class, DialogFragment.class}, void.class);
        if (proxy.isSupported) {
            return;
        }

        // The check must come first because the next line casts mContext to NormalActivity.
        if (!checkDialog(fragment)) return;
        FragmentTransaction transaction = ((NormalActivity) mContext).getSupportFragmentManager().beginTransaction();
        transaction.add(fragment, type);
        // commitAllowingStateLoss does not throw if the activity has already saved its state. The
        // cost is that the added dialog may be lost when the activity is restored.
        transaction.commitAllowingStateLoss();
    }

    /**
     * 检验dialog
     */
    private boolean checkDialog(DialogFragment fragment) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{fragment}, this,
                changeQuickRedirect, false, 27110, new Class[]{DialogFragment.class}, boolean.class);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }

        // Returns true only for a non-null, non-finishing NormalActivity and a non-null fragment.
        // The instanceof test guards the cast on the following line.
        if (mContext == null) return false;
        if (!(mContext instanceof NormalActivity)) return false;
        if (((NormalActivity) mContext).isFinishing()) return false;
        if (fragment == null) return false;
        return true;
    }

    @Override
    public void onDestroy() {

        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this,
                changeQuickRedirect, false, 27111, new Class[]{}, void.class);
        if (proxy.isSupported) {
            return;
        }

        // Dropping the context here makes later showDialog calls fail checkDialog instead of
        // touching a destroyed activity.
        if (mContext != null) {
            mContext = null;
        }

        if (dialogFragment != null) {
            if (dialogFragment.isVisible()) {
                dialogFragment.dismissAllowingStateLoss();
            }
            dialogFragment = null;
        }

        if (mCreatReadPlanPresenter != null){
            mCreatReadPlanPresenter = null;
        }
    }


    public static void slideToShow(View view) {

        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null,
                changeQuickRedirect, true, 27112, new Class[]{View.class}, void.class);
        if (proxy.isSupported) {
            return;
        }

        // Fades from fully transparent to opaque over 250 ms. With fill-after enabled, the view
        // keeps the final opacity when the animation ends.
        AlphaAnimation animation = new AlphaAnimation(0, 1);
        animation.setDuration(250);
        animation.setFillAfter(true);
        animation.setFillEnabled(true);
        view.startAnimation(animation);
        animation.setInterpolator(new LinearInterpolator());
    }

    public static void slideToHide(View view, Animation.AnimationListener listener) {

        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view, listener}, null,
                changeQuickRedirect, true, 27113, new Class[]{View.class, Animation.AnimationListener.class}, void.class);
        if (proxy.isSupported) {
            return;
        }

        // Fades from opaque to transparent over 200 ms without fill-after, so the view is drawn
        // opaque again at the end unless the listener hides or removes it.
        AlphaAnimation animation = new AlphaAnimation(1, 0);
        animation.setDuration(200);
        view.startAnimation(animation);
        animation.setInterpolator(new LinearInterpolator());
        animation.setAnimationListener(listener);
    }

    public static void slideToUp(View view) {

        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null,
                changeQuickRedirect, true, 27114, new Class[]{View.class}, void.class);
        if (proxy.isSupported) {
            return;
        }

        // The Y offset runs from 1 to 0 relative to the view itself, so the view starts one full
        // height below its place and slides up into it over 250 ms.
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF,0, Animation.RELATIVE_TO_SELF,0, Animation.RELATIVE_TO_SELF,1,Animation.RELATIVE_TO_SELF,0);
        animation.setDuration(250);
        animation.setFillAfter(true);
        animation.setFillEnabled(true);
        view.startAnimation(animation);
        animation.setInterpolator(new LinearInterpolator());
    }

    public static void slideToBottom(View view, Animation.AnimationListener listener) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view, listener}, null,
                changeQuickRedirect, true, 27115, new Class[]{View.class, Animation.AnimationListener.class}, void.class);
        if (proxy.isSupported) {
            return;
        }

        // The Y offset runs from 0 to 1 of the view's own height, so the view slides down out of
        // its place over 200 ms. Without fill-after it jumps back unless the listener acts.
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF,0, Animation.RELATIVE_TO_SELF,0, Animation.RELATIVE_TO_SELF,0,Animation.RELATIVE_TO_SELF,1);
        animation.setDuration(200);
        view.startAnimation(animation);
        animation.setInterpolator(new LinearInterpolator());
        animation.setAnimationListener(listener);
    }
}

/*
 * Shows a full-screen dialog that slides up with an edit box for a book's recommendation text, and
 * writes the edited text back. newInstance puts the RecommendWordModel taken from the given
 * ReadPlanDialogModel into the arguments. init reads it back, prefills the box and wires the
 * clicks. Commit stores the text in that model and hands it to the presenter set through
 * setmCreatReadPlanPresenter, if there is one. Each close path runs dismissDialog, which starts
 * the slide-down, and the fragment is dismissed only in onAnimationEnd.
 */
package com.dangdang.discovery.biz.readplan.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dangdang.buy2.base.BaseFullScreenDialogFragment;
import com.dangdang.core.lib.R;
import com.dangdang.utils.StringUtils;
import com.dangdang.discovery.biz.readplan.manager.DialogManagerImp;
import com.dangdang.discovery.biz.readplan.model.ReadPlanDialogModel;
import com.dangdang.discovery.biz.readplan.model.RecommendWordModel;
import com.dangdang.discovery.biz.readplan.presenter.CreatReadPlanPresenter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public class AddRecommendWordDialogFragment extends BaseFullScreenDialogFragment implements View.OnClickListener, Animation.AnimationListener {

    /**
     * Bundle key shared by newInstance, which writes the model, and init, which reads it.
     */
    private static final String PARAM_RECOMMEND = "recommendWordModel";

    public static ChangeQuickRedirect changeQuickRedirect;

    private TextView tvCancel;

    private TextView tvCommit;

    private EditText etRecommend;


    private RecommendWordModel mRecommendWordModel;

    /**
     * Set only through the setter and not kept in the arguments, so a fragment recreated by the
     * system has none until the setter runs again, and a commit then only changes the model.
     */
    private CreatReadPlanPresenter mCreatReadPlanPresenter;

    public static AddRecommendWordDialogFragment newInstance(ReadPlanDialogModel model) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{model}, null, changeQuickRedirect, true, 31307, new Class[]{ReadPlanDialogModel.class}, AddRecommendWordDialogFragment.class);
        if (result.isSupported) {
            return (AddRecommendWordDialogFragment) result.result;
        }
        AddRecommendWordDialogFragment fragment = new AddRecommendWordDialogFragment();
        Bundle bundle = new Bundle();
        // Only the nested recommendation model is stored, not the whole dialog model; keeping it
        // in the arguments lets it survive recreation of the fragment.
        bundle.putSerializable(PARAM_RECOMMEND, model.getRecommendWordModel());
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 31308, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // From API 21 the app's full-screen dialog style without a title is used; older versions
        // fall back to a frameless Holo Light theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            setStyle(STYLE_NO_TITLE, R.style.MagicScreenDialogFragment);
        } else {

            setStyle(STYLE_NO_FRAME,
                    android.R.style.Theme_Holo_Light);
        }
    }

    @Override
    public int getLayoutID() {
        return com.dangdang.discovery.R.layout.dialog_add_recommend;
    }

    @Override
    public void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31309, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                // half-transparent black backdrop
                window.setBackgroundDrawable(new ColorDrawable(0x80000000));
                // Resize mode lets the window shrink when the soft keyboard opens, so the focused
                // edit box stays in view.
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }
        }

        if (getArguments() != null) {
            mRecommendWordModel =  (RecommendWordModel)getArguments().getSerializable(PARAM_RECOMMEND);
        }
        // Starts the slide-in of the root view; the matching slide-out runs in dismissDialog.
        DialogManagerImp.slideToUp(mView);

        etRecommend =  mView.findViewById(com.dangdang.discovery.R.id.et_recommend);
        etRecommend.setFocusable(true);
        etRecommend.setFocusableInTouchMode(true);
        // Focus is requested right away so the cursor sits in the box as soon as the dialog opens.
        etRecommend.requestFocus();

        tvCancel =  mView.findViewById(com.dangdang.discovery.R.id.tv_cancel);
        tvCommit =  mView.findViewById(com.dangdang.discovery.R.id.tv_commit);

        tvCancel.setOnClickListener(this);
        tvCommit.setOnClickListener(this);
        mView.setOnClickListener(this);

        if (mRecommendWordModel != null) {
            // The box is prefilled only when a model exists and its word is not empty; otherwise
            // it stays as inflated.
            if (!StringUtils.isEmpty(mRecommendWordModel.getRecommendWord())) {
                etRecommend.setText(mRecommendWordModel.getRecommendWord());
            }
        }

        mView.setOnClickListener(this);
    }


    @Override
    public int statusBarColor() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31310, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // A fully transparent status bar colour, with alpha 00.
        return Color.parseColor("#00000000");
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The instrumentation enter and exit calls wrap the handler; every return path, the
        // patched one included, must call onClickEventExit and trackViewOnClick so the pair stays
        // balanced.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 31311, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // A tap on the root view or on cancel closes without saving anything.
        if (v == mView || v == tvCancel) {
            dismissDialog();
        } else if (v == tvCommit) {
            // The edited text overwrites the word in the same model object read from the
            // arguments, so the presenter receives that object with the new text.
            mRecommendWordModel.setRecommendWord(etRecommend.getText().toString());
            if (mCreatReadPlanPresenter != null) {
                mCreatReadPlanPresenter.updateBook(mRecommendWordModel);
            }
            dismissDialog();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    public void dismissDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31312, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Passes this fragment, which is an AnimationListener, to the slide-out; the fragment is
        // removed later in onAnimationEnd, not here.
        DialogManagerImp.slideToBottom(mView, this);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 31313, new Class[]{Animation.class}, Void.TYPE).isSupported) {
            return;
        }
        // The state-loss variant lets the dismissal go through even if the animation ends after
        // the activity has saved its state.
        dismissAllowingStateLoss();
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }


    public void setmCreatReadPlanPresenter(CreatReadPlanPresenter mCreatReadPlanPresenter) {
        this.mCreatReadPlanPresenter = mCreatReadPlanPresenter;
    }


}

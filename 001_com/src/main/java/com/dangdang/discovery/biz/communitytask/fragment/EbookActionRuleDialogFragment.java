/*
 * Shows a full-screen, frameless dialog of ebook activity rules: three images and three text views
 * from a fixed layout. It closes on its close button or on a touch outside. onCreate sets the
 * style and dismisses the fragment when it is not shown as a dialog. onCreateView styles the
 * window, inflates the layout into rootView and then calls initView, which binds the views through
 * rootView. onSaveInstanceState turns off the shows-dialog flag, so a recreated instance closes
 * itself in onCreate instead of coming back. Most methods first ask PatchProxy whether to take
 * over the call and return early if so.
 */
package com.dangdang.discovery.biz.communitytask.fragment;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.discovery.DiscoveryResources;
import com.dangdang.discovery.biz.communitytask.share.ShareCodePopup;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

/**
 * 电子书活动规则弹窗
 */
@NBSInstrumented
public class EbookActionRuleDialogFragment extends DialogFragment implements
        View.OnClickListener {

    /**
     * Static, so one redirect serves every instance; each PatchProxy.proxy call below passes it
     * with its own int, 26507 through 26514, one per method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set in onCreateView from the inflated layout; initView looks up every child through it, so
     * it must be assigned before initView runs.
     */
    protected View rootView;
    /**
     * Bound in initView to the layout's three rule text views.
     */
    private TextView firstText;
    private TextView secondText;
    private TextView thirdText;

    /**
     * The three rule images; initView passes each one to applyHeightRatio and loads its own
     * drawable into it.
     */
    private ImageView imageOne;
    private ImageView imageTwo;
    private ImageView imageThree;

    /**
     * Close control; its clicks reach onClick, which dismisses the dialog.
     */
    private EasyTextView closeButton;

    @Override
    public void onAttach(Context activity) {
        // If PatchProxy reports the call as supported, the method returns here and super.onAttach
        // is not reached.
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 26507, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onAttach(activity);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Tracing starts before the PatchProxy check, so each of the three exits below ends it
        // with fragmentOnCreateEnd; any new return path must do the same.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 26508, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
            return;
        }
        super.onCreate(savedInstanceState);
        // STYLE_NO_FRAME drops the standard dialog frame, and the dialog window uses the Holo
        // Light theme.
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Holo_Light);
        // super.onCreate has restored the flag that onSaveInstanceState turned off, so a recreated
        // instance ends up here and closes itself.
        if (!getShowsDialog()) {
            dismiss();
            NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
            return;
        }
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The trace is opened before the PatchProxy check, so both return paths close it with
        // fragmentOnCreateViewEnd.
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName ( ), "com.dangdang.discovery.biz.communitytask.fragment.EbookActionRuleDialogFragment" ,container);
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 26509, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (patchProxyResult.isSupported) {
            View view = (View) patchProxyResult.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.discovery.biz.communitytask.fragment.EbookActionRuleDialogFragment");
            return view;
        }
        // Window features must be requested before the dialog's content is set, so the title is
        // dropped before anything else touches the window.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        rootView = inflater.inflate(DiscoveryResources.layout.community_task_ebook_action_rule_dialog, container);
        // A touch outside the content cancels the dialog, in addition to the close button.
        getDialog().setCanceledOnTouchOutside(true);
        Window window = getDialog().getWindow();
        if (getDialog().getWindow() != null) {
            // Integer.MIN_VALUE read as ARGB is 0x80000000: alpha 128 of 255 over black, so
            // whatever lies behind the content is dimmed by about half.
            window.setBackgroundDrawable(new ColorDrawable(Integer.MIN_VALUE));
        }
        // The window is centred and then stretched to MATCH_PARENT both ways, so the layout covers
        // the whole screen.
        window.setGravity(Gravity.CENTER);
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        // initView must run after rootView is inflated, because every lookup goes through it.
        initView();
        View view = rootView;
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.discovery.biz.communitytask.fragment.EbookActionRuleDialogFragment");
        return view;
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26510, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The lookups run one, three, two, but each field pairs with its own id, ratio and
        // drawable, so this order has no effect.
        imageOne = (ImageView) rootView.findViewById(DiscoveryResources.id.action_rule_image_one);
        imageThree = (ImageView) rootView.findViewById(DiscoveryResources.id.action_rule_image_three);
        imageTwo = (ImageView) rootView.findViewById(DiscoveryResources.id.action_rule_image_two);

        ShareCodePopup.applyHeightRatio(getActivity(), imageOne, 0.3322F);
        ShareCodePopup.applyHeightRatio(getActivity(), imageTwo, 0.2308F);
        ShareCodePopup.applyHeightRatio(getActivity(), imageThree, 0.3601F);

        // Each drawable is loaded by resource id through the shared ImageLoader instance, with the
        // activity as context.
        ImageLoader.getInstance().loadResource(getActivity(), DiscoveryResources.drawable.action_rule_one, imageOne);
        ImageLoader.getInstance().loadResource(getActivity(), DiscoveryResources.drawable.action_rule_three, imageThree);
        ImageLoader.getInstance().loadResource(getActivity(), DiscoveryResources.drawable.action_rule_two, imageTwo);

        firstText = (TextView) rootView
                .findViewById(DiscoveryResources.id.ebook_action_rule_dialog_text1);
        secondText = (TextView) rootView
                .findViewById(DiscoveryResources.id.ebook_action_rule_dialog_text2);
        thirdText = (TextView) rootView
                .findViewById(DiscoveryResources.id.ebook_action_rule_dialog_text3);
        closeButton = (EasyTextView) rootView
                .findViewById(DiscoveryResources.id.community_task_dialog_butoom_close);
        // onClick checks the view id before it dismisses, so it does not rely on this being the
        // only view wired to it.
        closeButton.setOnClickListener(this);
    }

    @Override
    public void onDestroyView() {
        // A supported PatchProxy call skips super.onDestroyView.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26511, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // A supported PatchProxy call skips super.onDestroy.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26512, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Returning here on a supported call skips both the flag change and super, so this method
        // then saves no state.
        if (PatchProxy.proxy(new Object[]{outState}, this, changeQuickRedirect, false, 26513, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }

        // Cleared before super saves state, so the stored flag is false, and onCreate of a
        // recreated instance dismisses it rather than showing the rules again.
        setShowsDialog(false);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onClick(View v) {
        // Click tracing is entered first and exited on both paths; any new return must call
        // onClickEventExit as well.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 26514, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Only the close button dismisses; clicks from any other view pass through without effect.
        if (v.getId() == DiscoveryResources.id.community_task_dialog_butoom_close) {
            dismiss();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onPause() {
        // There is no PatchProxy check here; the tracing session is paused with the current
        // visibility before super runs.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        // Resume tracing brackets super.onResume with begin and end calls.
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dangdang.discovery.biz.communitytask.fragment.EbookActionRuleDialogFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.discovery.biz.communitytask.fragment.EbookActionRuleDialogFragment");
    }

    @Override
    public void onStart() {
        // Start tracing wraps super.onStart in the same way.
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dangdang.discovery.biz.communitytask.fragment.EbookActionRuleDialogFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.discovery.biz.communitytask.fragment.EbookActionRuleDialogFragment");
    }
}

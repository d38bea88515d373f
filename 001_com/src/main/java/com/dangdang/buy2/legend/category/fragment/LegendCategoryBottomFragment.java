/*
 * Presents a full-screen, transparent dialog whose content panel slides in from the bottom and
 * embeds a LegendCategoryFragment for picking a category. newInstance stores the caller's Bundle
 * as arguments, onCreate copies it into initialArgs, and onCreateView stretches the dialog window.
 * onViewCreated then hands off to initView, which wires the three click targets, installs the
 * child fragment and starts the enter animation. hostContext, captured in onAttach, is shared by
 * the animations and the confirm logging. Tapping the blank area or back only plays the exit
 * animation, while confirm first reports categoryFragment.getCurrentCategory() to the listener
 * from setSelectionListener and then plays the same exit.
 */
package com.dangdang.buy2.legend.category.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.legend.category.listener.SelectCompletedListener;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

@NBSInstrumented
public class LegendCategoryBottomFragment extends DialogFragment implements View.OnClickListener {
    /**
     * Shared by every PatchProxy.proxy call below; each method passes its own id, and when the
     * returned result reports isSupported the redirect's outcome is used and the rest of the
     * method body is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Null until onCreate finds arguments; passed unchanged to LegendCategoryFragment.newInstance
     * in initView.
     */
    private Bundle initialArgs;
    private View blankView;
    private EasyTextView backButton;
    private TextView confirmButton;
    private LinearLayout contentContainer;
    private View rootView;
    /**
     * Child fragment created in initView; confirm reads its current category.
     */
    private LegendCategoryFragment categoryFragment;
    private SelectCompletedListener selectionListener;
    /**
     * Set in onAttach, so it is available before any view or animation code runs.
     */
    private Context hostContext;

    public static LegendCategoryBottomFragment newInstance(Bundle bundle) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bundle}, null, patchRedirect, true, 13770, new Class[]{Bundle.class}, LegendCategoryBottomFragment.class);
        if (result.isSupported) {
            return (LegendCategoryBottomFragment) result.result;
        }
        LegendCategoryBottomFragment fragment = new LegendCategoryBottomFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 13771, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
            return;
        }
        super.onCreate(savedInstanceState);
        // No dialog frame plus a light theme; the window itself is further reshaped in
        // onCreateView.
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Holo_Light);
        Bundle extra = getArguments();
        // Without arguments initialArgs stays null and the child fragment is created from null.
        if (extra != null) {
            this.initialArgs = extra;
        }
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.buy2.legend.category.fragment.LegendCategoryBottomFragment", container);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, 13772, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            View view = (View) result.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.legend.category.fragment.LegendCategoryBottomFragment");
            return view;
        }
        // Relies on getDialog() being non-null, which holds when the fragment is shown as a dialog
        // through show(), as LegendCategoryLauncher does.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        // Transparent background, zero decor padding, full width and height and no dim: the
        // layout's own root view supplies the backdrop, and animatePanel fades it in place of the
        // system dim.
        lp.dimAmount = 0.0f;
        window.setAttributes(lp);
        View view = inflater.inflate(R.layout.bottom_category_layout, container);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.legend.category.fragment.LegendCategoryBottomFragment");
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, patchRedirect, false, 13773, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    private void initView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 13774, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        blankView = view.findViewById(R.id.view_blank);
        backButton = (EasyTextView) view.findViewById(R.id.etv_back);
        confirmButton = (TextView) view.findViewById(R.id.tv_confirm);
        blankView.setOnClickListener(this);
        backButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        // Built from initialArgs each time the view is set up; the false flag is passed as given.
        categoryFragment = LegendCategoryFragment.newInstance(initialArgs, false);
        contentContainer = (LinearLayout) view.findViewById(R.id.ll_content_container);
        rootView = view.findViewById(R.id.root_view);
        // Installs the child fragment into the fl_container slot of this layout under the tag
        // category, using the child fragment manager so it is tied to this dialog.
        CommonUtils.replaceFragment(getChildFragmentManager(), R.id.fl_container, categoryFragment, "category");
        // Must come after contentContainer and rootView are looked up: animatePanel returns early
        // when contentContainer is null and starts an animation on rootView without checking it.
        animatePanel(true);
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 13775, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Blank area and back close without notifying the listener.
        if (v == blankView || v == backButton) {
            animatePanel(false);
        } else if (v == confirmButton) {
            // If either the listener or the child fragment is missing, confirm just closes like
            // back.
            if (selectionListener != null && categoryFragment != null) {
                // Event 8713 is logged only while the host activity exists, is not finishing and
                // is a NormalActivity; the listener is notified regardless.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    FragmentActivity activity = getActivity();
                    if (activity instanceof NormalActivity) {
                        DebugLog.logEventDetailed(hostContext, ((NormalActivity) activity).getPageID(), 8713, "", "", 0, "");
                    }
                }
                // Called before the exit animation starts, so the listener runs while the panel is
                // still on screen.
                selectionListener.onSelectCompleted(categoryFragment.getCurrentCategory());
            }
            animatePanel(false);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Must be set before the user taps confirm; LegendCategoryLauncher sets it right after
     * newInstance and before show.
     */
    public final void setSelectionListener(SelectCompletedListener callback) {
        selectionListener = callback;
    }

    /**
     * With show true, rootView fades from 0 to 1 over 300 ms while contentContainer plays the
     * bottom push-in resource; with false, it fades from 1 to 0 and plays the top push-out
     * resource. fillAfter keeps the final alpha, so after hiding, the root stays fully transparent
     * until the exit animation's listener acts.
     */
    private void animatePanel(boolean show) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(show ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 13776, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Guards calls made before initView has found the content container.
        if (contentContainer == null) {
            return;
        }
        if (show) {
            Animation animation = AnimationUtils.loadAnimation(hostContext, R.anim.moba_push_bottom_in);
            AlphaAnimation alphaAnimation = new AlphaAnimation(0.0F, 1.0F);
            alphaAnimation.setDuration(300);
            alphaAnimation.setFillAfter(true);
            alphaAnimation.setFillEnabled(true);
            rootView.startAnimation(alphaAnimation);
            contentContainer.startAnimation(animation);
        } else {
            Animation animation = AnimationUtils.loadAnimation(hostContext, R.anim.moba_push_top_out);
            AlphaAnimation alphaAnimation = new AlphaAnimation(1.0F, 0.0F);
            alphaAnimation.setDuration(300);
            alphaAnimation.setFillAfter(true);
            alphaAnimation.setFillEnabled(true);
            // Only the exit path gets a listener; BottomDismissListener receives this fragment and
            // the content animation's events, so what follows the exit is decided there.
            animation.setAnimationListener(new BottomDismissListener(this));
            rootView.startAnimation(alphaAnimation);
            contentContainer.startAnimation(animation);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, patchRedirect, false, 13777, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onAttach(context);
        // Stored after super so that AnimationUtils and DebugLog in later callbacks have a
        // Context.
        hostContext = context;
    }

    @Override
    public void onPause() {
        // The lifecycle overrides from here on only wrap the superclass calls with
        // NBSFragmentSession tracing hooks and add no behavior of their own.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dangdang.buy2.legend.category.fragment.LegendCategoryBottomFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.buy2.legend.category.fragment.LegendCategoryBottomFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dangdang.buy2.legend.category.fragment.LegendCategoryBottomFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.buy2.legend.category.fragment.LegendCategoryBottomFragment");
    }
}

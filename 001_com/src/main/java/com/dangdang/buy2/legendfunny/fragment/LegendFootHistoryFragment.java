/*
 * Shows the user's browse history as a full-screen dialog with a product grid, which slides in
 * over a fading blank backdrop. onAttach() keeps the host activity, onCreate() loads the history
 * with it, onCreateView() makes the window transparent and full-screen, and onViewCreated() binds
 * the grid, the empty state and both close triggers before starting the entry animation. Closing
 * goes through hidePanel() and showPanel(false), whose slide-out listener dismisses the dialog
 * once the animation ends. Most lifecycle methods are wrapped in the Robust patch check and NBS
 * tracing calls.
 */
package com.dangdang.buy2.legendfunny.fragment;

import android.content.Context;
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
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.dangdang.adapter.FootPrintAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.business.util.StatusBarUtils2;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.model.BaseProductInfo;
import com.dangdang.utils.BrowseHistoryStore;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.List;

@NBSInstrumented
public class LegendFootHistoryFragment extends DialogFragment {
    public static ChangeQuickRedirect patchRedirect;
    private NormalActivity activity;
    private FootPrintAdapter adapter;
    private View blankView;
    private View contentLayout;
    private View emptyView;
    private GridView gridView;
    private View rootView;
    private List<BaseProductInfo> footPrints;
    /**
     * Created with the fragment and reused; it only calls hidePanel() on this fragment.
     */
    private View.OnClickListener closeListener = new CloseClickListener(this);

    // Plays the closing animation; the dialog is dismissed when it ends.
    static void hidePanel(LegendFootHistoryFragment fragment) {
        // The fragment is passed as the patch target, so a patch for this id can act on that
        // instance.
        if (!PatchProxy.proxy(new Object[0], fragment, patchRedirect, false, 14505, new Class[0], Void.TYPE).isSupported) {
            fragment.showPanel(false);
        }
    }

    public static LegendFootHistoryFragment newInstance() {
        // The null target and true flag mark this as the static-method form of the patch check.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 14499, new Class[0], LegendFootHistoryFragment.class);
        if (result.isSupported) {
            return (LegendFootHistoryFragment) result.result;
        }
        return new LegendFootHistoryFragment();
    }

    @Override
    public void onAttach(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, patchRedirect, false, 14500, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onAttach(context);
        // The host must be a NormalActivity, since the cast throws otherwise; it is needed in
        // onCreate and by the adapter and animations.
        this.activity = (NormalActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        if (PatchProxy.proxy(new Object[]{bundle}, this, patchRedirect, false, 14501, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
            return;
        }
        super.onCreate(bundle);
        // No frame, with a light no-title theme, so the layout itself draws the whole panel.
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Light_NoTitleBar);
        // onAttach runs before onCreate, so the activity is already set when the history is loaded
        // here.
        this.footPrints = BrowseHistoryStore.loadBrowseHistory(this.activity);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.buy2.legendfunny.fragment.LegendFootHistoryFragment", viewGroup);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, bundle}, this, patchRedirect, false, 14502, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            View view = (View) result.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.legendfunny.fragment.LegendFootHistoryFragment");
            return view;
        }
        Window window = getDialog().getWindow();
        // A colour of 0 is fully transparent, so the backdrop comes from the layout's blank view
        // rather than the window.
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Both dimensions are MATCH_PARENT, and the decor padding is zeroed above, so the dialog
        // fills the screen.
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(attributes);
        // -1 as an ARGB colour int is opaque white.
        StatusBarUtils2.setStatusBarColor(getDialog().getWindow(), -1);
        // Inflated with a null parent; the dialog window later hosts the returned view.
        this.rootView = layoutInflater.inflate(R.layout.legend_foot_history_layout, (ViewGroup) null);
        View inflatedView = this.rootView;
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.legendfunny.fragment.LegendFootHistoryFragment");
        return inflatedView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{view, bundle}, this, patchRedirect, false, 14503, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, bundle);
        view.findViewById(R.id.tv_close).setOnClickListener(this.closeListener);
        this.emptyView = view.findViewById(R.id.rl_no_data);
        this.contentLayout = view.findViewById(R.id.ll_content_layout);
        this.blankView = view.findViewById(R.id.view_blank);
        this.gridView = (GridView) view.findViewById(R.id.gv_foot_print);
        this.adapter = new FootPrintAdapter(this.activity);
        // The adapter gets the list loaded in onCreate, which may be empty or null.
        this.adapter.setProducts(this.footPrints);
        this.gridView.setAdapter(this.adapter);
        this.blankView.setOnClickListener(new BlankClickListener(this));
        // With no history, the empty view is shown and the grid hidden. With history, only the
        // empty view is hidden, and the grid keeps the visibility set in the layout.
        if (ListUtils.isEmpty(this.footPrints)) {
            this.emptyView.setVisibility(View.VISIBLE);
            ViewUtils.setVisibility(this.gridView, View.GONE);
        } else {
            this.emptyView.setVisibility(View.GONE);
        }
        // The entry animation starts only after every view field is set, because showPanel uses
        // blankView and contentLayout.
        showPanel(true);
    }

    /**
     * true runs the entry animation; false runs the exit animation and leads to dismissal.
     */
    final void showPanel(boolean z) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(z ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 14504, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (z) {
            Animation slideAnimation = AnimationUtils.loadAnimation(this.activity, R.anim.push_bottom_in);
            // The backdrop fades over 300 ms, and the fill flags hold it at full opacity once the
            // fade ends.
            AlphaAnimation fadeAnimation = new AlphaAnimation(0.0f, 1.0f);
            fadeAnimation.setDuration(300L);
            fadeAnimation.setFillAfter(true);
            fadeAnimation.setFillEnabled(true);
            this.blankView.startAnimation(fadeAnimation);
            this.contentLayout.startAnimation(slideAnimation);
            return;
        }
        Animation slideOutAnimation = AnimationUtils.loadAnimation(this.activity, R.anim.push_top_out);
        AlphaAnimation fadeOutAnimation = new AlphaAnimation(1.0f, 0.0f);
        fadeOutAnimation.setDuration(300L);
        fadeOutAnimation.setFillAfter(true);
        fadeOutAnimation.setFillEnabled(true);
        // Only the slide-out carries the dismiss listener, so the dialog closes when the content
        // has left, whatever the backdrop fade is doing.
        slideOutAnimation.setAnimationListener(new DismissAnimationListener(this));
        this.blankView.startAnimation(fadeOutAnimation);
        this.contentLayout.startAnimation(slideOutAnimation);
    }

    @Override
    public void onPause() {
        // Lifecycle methods from here on only add NBS session tracing around the normal super
        // calls.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dangdang.buy2.legendfunny.fragment.LegendFootHistoryFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.buy2.legendfunny.fragment.LegendFootHistoryFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dangdang.buy2.legendfunny.fragment.LegendFootHistoryFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.buy2.legendfunny.fragment.LegendFootHistoryFragment");
    }
}

/*
 * Shows a menu as a panel that slides in over a dimmed background, built from the DetailMenu that
 * newInstance placed in its arguments. onCreateView inflates the layout and runs initData,
 * initView and initListener in that order. onResume then starts the opening animators, unless
 * rootLayout.shown says the panel is already open. dismiss reverses those animators and removes
 * the fragment from its manager: at once when there is no content animator, otherwise through a
 * listener on the reversed content animation. The dismissing flag and the four animator fields are
 * the state shared by opening, closing and the static end hooks, and the lifecycle overrides also
 * report to the tracing agent and the analytics helper.
 */
package com.dangdang.buy2.magicproduct.fragment;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.product.R;
import com.dangdang.buy2.magicproduct.adapter.MagicDetailMenuAdapter;
import com.dangdang.buy2.magicproduct.model.DetailMenu;
import com.dangdang.buy2.magicproduct.widget.MagicMenuLinearLayout;
import com.dangdang.utils.DensityUtils;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;

/**
 * Extends a plain Fragment, so closing means removing it with a transaction in removeFromManager.
 */
@NBSInstrumented
public class MagicMenuDialogFragment extends Fragment {
    /**
     * Each method that checks PatchProxy against this field returns early, or returns the patch's
     * result, when a patch handles the call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    RecyclerView recyclerView;
    /**
     * Items and title come from the MENU_DATA argument in initData, and both stay null when that
     * argument is missing.
     */
    List<DetailMenu.MenuItem> menuItems;
    private SuperAdapter adapter;
    private TextView titleView;
    private View rootView;
    private View backgroundView;
    private LinearLayout dismissTipView;
    View talkView;
    View topView;
    private TextView talkTagView;
    private String title;
    OnMenuSelectListener listener;
    Context context;
    /**
     * Opening animators created in onResume. dismiss reverses whichever ones are non-null, and the
     * static end hooks set them back to null.
     */
    ValueAnimator contentAnimator;
    ValueAnimator talkAnimator;
    ValueAnimator topAnimator;
    private ValueAnimator backgroundAnimator;
    private MagicMenuLinearLayout rootLayout;
    /**
     * True from the start of the reversed content animation until onDismissAnimationEnd. While it
     * is set, dismiss returns right after hiding the tip view.
     */
    boolean dismissing;
    private DetailMenu menu;

    /**
     * Callback for a chosen item, stored by setListener.
     */
    public interface OnMenuSelectListener {
        void onSelect(String addrId);
    }

    /**
     * Stores the menu as a Parcelable under MENU_DATA, the key that initData reads back. When a
     * patch handles the call, its fragment is returned instead.
     */
    public static MagicMenuDialogFragment newInstance(DetailMenu menu) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{menu}, null, changeQuickRedirect, true, 18480, new Class[]{DetailMenu.class}, MagicMenuDialogFragment.class);
        if (patchProxyResult.isSupported) {
            return (MagicMenuDialogFragment) patchProxyResult.result;
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable("MENU_DATA", menu);
        MagicMenuDialogFragment menuDialogFragment = new MagicMenuDialogFragment();
        menuDialogFragment.setArguments(bundle);
        return menuDialogFragment;
    }


    /**
     * Closes the panel by playing the opening animations backwards. The tip view is hidden on
     * every call, even a repeated one, before the dismissing guard.
     */
    public final void dismiss() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18481,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ViewUtils.setVisibility(dismissTipView, View.GONE);
        // A call made during the closing animation returns here, so only one end listener is
        // added.
        if (dismissing) {
            return;
        }
        if (talkAnimator != null) {
            talkAnimator.reverse();
        }
        if (topAnimator != null) {
            topAnimator.reverse();
        }
        // Removal waits for the content animation to finish running backwards. dismissing is set
        // so that repeated calls stop above.
        if (contentAnimator != null) {
            contentAnimator.reverse();
            dismissing = true;
            contentAnimator.addListener(
                    new DismissAnimatorListener(MagicMenuDialogFragment.this));
        } else {
            // There is no content animation to reverse, so the fragment is removed right away and
            // dismissing stays false.
            removeFromManager();
        }
        if (backgroundAnimator != null) {
            backgroundAnimator.reverse();
        }
        // Marks the panel closed, so the next onResume replays the opening animation.
        rootLayout.shown = false;
    }

    /** The close animation has finished: the panel is no longer dismissing. */
    static void onDismissAnimationEnd(MagicMenuDialogFragment fragment) {
        fragment.dismissing = false;
    }

    /** Each stopped animator is dropped, so the next opening creates a fresh one. */
    static void onContentAnimatorEnd(MagicMenuDialogFragment fragment) {
        fragment.contentAnimator = null;
    }

    static void onTalkAnimatorEnd(MagicMenuDialogFragment fragment) {
        fragment.talkAnimator = null;
    }

    static void onTopAnimatorEnd(MagicMenuDialogFragment fragment) {
        fragment.topAnimator = null;
    }

    /**
     * Does nothing when the fragment is not attached to a manager. commitAllowingStateLoss lets
     * the removal go through even after the host has saved its state, where commit would throw.
     */
    final void removeFromManager() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18482,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FragmentManager mgr = getFragmentManager();
        if (mgr == null) {
            return;
        }
        FragmentTransaction fragmentTransaction = mgr.beginTransaction();
        fragmentTransaction.remove(MagicMenuDialogFragment.this);
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void onAttach(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 18483,
                new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Tracing starts before the patch check, so both paths close the create session.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 18484,
                new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
            return;
        }
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), this.isVisible());
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18485,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initData must run before initView, which builds the adapter from menuItems and title.
        // initListener must run after initView, since it needs the adapter and the background
        // view.
        NBSFragmentSession.fragmentOnCreateViewBegin(this.getClass().getName(), "com.dangdang.buy2.magicproduct.fragment.MagicMenuDialogFragment", container);
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 18486, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (patchProxyResult.isSupported) {
            View result = (View) patchProxyResult.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(this.getClass().getName(), "com.dangdang.buy2.magicproduct.fragment.MagicMenuDialogFragment");
            return result;
        } else {
            // Inflated with no parent, so the root's layout params from the XML are not applied.
            this.rootView = LayoutInflater.from(this.context).inflate(R.layout.menu_dialog_layout, null);
            this.initData();
            this.initView();
            this.initListener();
            View view = this.rootView;
            NBSFragmentSession.fragmentOnCreateViewEnd(this.getClass().getName(), "com.dangdang.buy2.magicproduct.fragment.MagicMenuDialogFragment");
            return view;
        }
    }

    private void initData() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 18488,
                new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // Without arguments or a menu, the fields menu, menuItems and title stay null, and the
        // later null checks on menu skip selection and talk setup.
        Bundle arguments = getArguments();
        if (arguments != null) {
            menu = arguments.getParcelable("MENU_DATA");
            if (menu != null) {
                menuItems = menu.items;
                title = menu.title;
            }
        }
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 18489,
                new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        dismissTipView = rootView.findViewById(R.id.ll_dismiss_tip);
        rootLayout = (MagicMenuLinearLayout) rootView.findViewById(R.id.magic_menu_root);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.rcy);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter takes menuItems as loaded, which is null when no menu was passed.
        adapter = new MagicDetailMenuAdapter(context, menuItems, R.layout.item_magic_menu);
        if (menu != null) {
            ((MagicDetailMenuAdapter) adapter).setSelectedPos(menu.curSelect);
        }
        // The title header is added before the adapter is attached to the list.
        initTitle();
        recyclerView.setAdapter(adapter);
        talkView = rootView.findViewById(R.id.ll_menu_talk);
        talkTagView = rootView.findViewById(R.id.tv_talk_tag);
        if (menu != null) {
            // The talk row is shown only when the menu asks for it, and onResume animates it only
            // if it is visible.
            ViewUtils.setVisibility(talkView, menu.isShowTalk ? View.VISIBLE : View.GONE);
            talkTagView.setText(menu.talkStr);
        }
        topView = rootView.findViewById(R.id.ll_menu_top);
        backgroundView = rootView.findViewById(R.id.v_menu_bg);
    }

    private void initTitle() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 18490,
                new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // A 50 dp high text header with 28 dp left padding, grey text and 14 dp text size. The
        // size is converted with dpToPx and set in pixels, so the system font scale is not
        // applied.
        titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextColor(Color.parseColor("#878787"));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.dpToPx(context, 14f));
        titleView.setPadding(DensityUtils.dpToPx(context, 28f), 0, 0, 0);
        titleView.setGravity(Gravity.CENTER_VERTICAL);
        titleView.setHeight(DensityUtils.dpToPx(context, 50f));
        adapter.addHeaderView(titleView);
    }

    private void initListener() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 18487,
                new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // Row clicks go to MenuItemClickListener, and a tap on the dimmed background goes to
        // CloseClickListener.
        adapter.setOnItemClickListener(new MenuItemClickListener(this));
        backgroundView.setOnClickListener(new CloseClickListener(this));
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        // Both the patched path and the normal path end the tracing session and report the resume
        // to analytics.
        NBSFragmentSession.fragmentSessionResumeBegin(this.getClass().getName(), "com.dangdang.buy2.magicproduct.fragment.MagicMenuDialogFragment");
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18491, new Class[0], Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentSessionResumeEnd(this.getClass().getName(), "com.dangdang.buy2.magicproduct.fragment.MagicMenuDialogFragment");
            SensorsDataAutoTrackHelper.trackFragmentResume(this);
        } else {
            super.onResume();
            // Animations play only when the panel is not already shown, so a resume after
            // returning from another screen does not replay them.
            if (!rootLayout.shown) {
                // Dims the background from transparent to 60% opacity over 150 ms.
                backgroundAnimator = ObjectAnimator.ofFloat(backgroundView, "alpha", 0f, 0.6f);
                backgroundAnimator.setInterpolator(new AccelerateInterpolator());
                backgroundAnimator.setDuration(150l);
                backgroundAnimator.start();

                LinearLayout.LayoutParams contentLayoutParams = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
                // Values run from -222.5 dp to 0 over 350 ms and go to MarginUpdateListener with
                // the list's layout params. At 3 px per dp, the start value is about -667 px.
                contentAnimator = ValueAnimator.ofFloat(-DensityUtils.dpToPx(context, 222.5f), 0f);
                contentAnimator.setDuration(350l);
                contentAnimator.addUpdateListener(new MarginUpdateListener(this,
                        contentLayoutParams));
                contentAnimator.start();

                // The talk row, only when visible, moves from -45 dp to 7 dp over 350 ms after a
                // 50 ms delay. When it is hidden, talkAnimator stays null and dismiss skips it.
                if (talkView.getVisibility() == View.VISIBLE) {
                    talkAnimator = ValueAnimator.ofFloat(-DensityUtils.dpToPx(context, 45f), DensityUtils.dpToPx(context, 7f));
                    LinearLayout.LayoutParams talkLayoutParams = (LinearLayout.LayoutParams) talkView.getLayoutParams();
                    talkAnimator.setDuration(350l);
                    talkAnimator.addUpdateListener(new DpMarginUpdateListener(this,
                            talkLayoutParams));
                    talkAnimator.setStartDelay(50l);
                    talkAnimator.start();
                }

                // The top bar uses the same range and duration but starts after 150 ms. This
                // staggers the opening: background and list at once, the talk row at 50 ms and the
                // top bar at 150 ms.
                topAnimator = ValueAnimator.ofFloat(-DensityUtils.dpToPx(context, 45f), DensityUtils.dpToPx(context, 7f));
                LinearLayout.LayoutParams topLayoutParams = (LinearLayout.LayoutParams) topView.getLayoutParams();
                topAnimator.setDuration(350l);
                topAnimator.addUpdateListener(new BottomDpMarginUpdateListener(this,
                        topLayoutParams));
                topAnimator.setStartDelay(150l);
                topAnimator.start();
            }
            // Set after the check, so later resumes skip the animations until dismiss clears the
            // flag.
            rootLayout.shown = true;
            NBSFragmentSession.fragmentSessionResumeEnd(this.getClass().getName(), "com.dangdang.buy2.magicproduct.fragment.MagicMenuDialogFragment");
            SensorsDataAutoTrackHelper.trackFragmentResume(this);
        }
    }

    public final void setListener(OnMenuSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Forwards the hidden-state change to the analytics helper after the normal handling.
     */
    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    /**
     * Reports the start to the tracing agent on both sides of the normal onStart.
     */
    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dangdang.buy2.magicproduct.fragment.MagicMenuDialogFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.buy2.magicproduct.fragment.MagicMenuDialogFragment");
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    /**
     * Forwards the visibility hint to the analytics helper after the normal handling.
     */
    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}

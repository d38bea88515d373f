/*
 * Shows a full-width share sheet with no dimming that offers two targets, each paired with its own
 * poster bitmap, and hands the chosen one to MobaShareFragment. The caller must call setShareInfo
 * before the user taps a target, because onClick writes into shareInfo and reads the stored
 * bitmaps. onAttach stores the context that onCreateView later uses to size the window and that
 * onViewCreated uses to load icons. A click on either target sets a share type and bitmap on the
 * shared ShareInfo and picks a channel key. Every click, including close, then dismisses the
 * sheet. The lifecycle overrides wrap their super calls with tracing and analytics hooks.
 */
package com.dangdang.buy2.author.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.dangdang.business.share.MobaShareFragment;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.share.ShareInfo;
import com.dangdang.utils.StringUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.business.util.StatusBarUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 转发给好友弹框
 */
@NBSInstrumented
public class AuthorShareFragment extends DialogFragment implements View.OnClickListener {

    /**
     * Set in onAttach and null until the fragment is attached. It is needed for the window sizing
     * and image loading that follow.
     */
    private Context context;
    public static ChangeQuickRedirect patchRedirect;

    private View wxShareView;
    private View friendShareView;

    /**
     * wxPoster goes with channel key "3" and friendPoster with key "4". Both are only stored here
     * and are copied into shareInfo when a target is clicked.
     */
    private Bitmap wxPoster;
    private Bitmap friendPoster;
    private ShareInfo shareInfo;

    public static AuthorShareFragment newInstance() {
        // Static dispatch with a null target. When it reports supported, its result is returned in
        // place of a new instance.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 7939, new Class[0], AuthorShareFragment.class);
        if (patchProxyResult.isSupported) {
            return (AuthorShareFragment) patchProxyResult.result;
        }
        return new AuthorShareFragment();
    }

    @Override
    public void onAttach(@NonNull Context context2) {
        if (!PatchProxy.proxy(new Object[]{context2}, this, patchRedirect, false, 7940, new Class[]{Context.class}, Void.TYPE).isSupported) {
            super.onAttach(context2);
            this.context = context2;
        }
    }

    /**
     * Stores the references as given. share must be non-null before a target is clicked, because
     * onClick writes its fields.
     */
    public final void setShareInfo(ShareInfo share, Bitmap bitmap, Bitmap friendPoster) {
        this.shareInfo = share;
        this.wxPoster = bitmap;
        this.friendPoster = friendPoster;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The trace start and end calls bracket the body and still run when the dispatch skips it.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        if (!PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 7941, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            super.onCreate(savedInstanceState);
            setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogFullScreen);
        }
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());

    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.buy2.author.dialog.AuthorShareFragment", viewGroup);

        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, savedInstanceState}, this, patchRedirect, false, 7942, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (patchProxyResult.isSupported) {
            View view = (View) patchProxyResult.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.author.dialog.AuthorShareFragment");
            return view;
        }

        // attachToRoot is false, so the inflated view is not added to viewGroup here.
        View commentDialog = layoutInflater.inflate(R.layout.author_share_layout, viewGroup, false);
        // When getDialog or its window is null, the window keeps its default size and background,
        // but the view is still returned.
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                // A transparent background and zero decor padding let the layout reach the window
                // edges.
                window.setBackgroundDrawable(new ColorDrawable(0));
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
                int h = StringUtils.getNavBarHeight(context);
                int status = StatusBarUtils2.getStatusBarHeight(context);
                // The height is the navigation bar height plus twice the status bar height. For
                // example, 48 + 2 × 24 gives 120 px. A dimAmount of 0 leaves the content behind
                // the sheet undimmed.
                attributes.height = h + status * 2;
                attributes.dimAmount = 0.0f;
                window.setAttributes(attributes);
            }
        }
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.author.dialog.AuthorShareFragment");
        return commentDialog;
    }


    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Even when the dispatch handles the call, the analytics hook fires before the method
        // returns.
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, patchRedirect, false, 7943, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // The close view is not kept in a field. In onClick it matches neither target, so a tap on
        // it goes straight to dismiss.
        View mCancelTxtView = view.findViewById(R.id.etv_close);
        wxShareView = view.findViewById(R.id.rl_wx_share);
        friendShareView = view.findViewById(R.id.rl_friend_share);
        ImageView wxShareIcon = view.findViewById(R.id.iv_wx_share_icon);
        ImageView friendShareIcon = view.findViewById(R.id.iv_friend_share_icon);

        ImageView topFlagImg = view.findViewById(R.id.wx_top_flag);
        ImageView topFlagImg2 = view.findViewById(R.id.friend_top_flag);


        // The fragment is the single listener for all three views, and onClick tells them apart by
        // identity.
        mCancelTxtView.setOnClickListener(this);
        wxShareView.setOnClickListener(this);
        friendShareView.setOnClickListener(this);


        // The icons and top flag images are local drawables, loaded through ImageLoader with the
        // context saved in onAttach.
        ImageLoader.getInstance().loadResource(context, R.drawable.top_normal_view, topFlagImg);
        ImageLoader.getInstance().loadResource(context, R.drawable.top_poster_view, topFlagImg2);
        ImageLoader.getInstance().loadResource(context, R.drawable.moba_share_wx_icon, wxShareIcon);
        ImageLoader.getInstance().loadResource(context, R.drawable.moba_share_wxf_icon, friendShareIcon);
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 7944, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Compares by identity against the views saved in onViewCreated. Any other view skips both
        // branches.
        if (view == wxShareView) {
            // A new MobaShareFragment is created for each click and used only to call
            // selectChannelByKey. getActivity is cast to NormalActivity, so the host must be one,
            // or the cast throws ClassCastException.
            MobaShareFragment fragment = MobaShareFragment.newInstance(null, false);
            // shareType 200 goes with wxPoster and key "3", while the other branch uses 100,
            // friendPoster and key "4". These writes change the ShareInfo object the caller passed
            // in.
            shareInfo.shareType = 200;
            shareInfo.shareBitmap = wxPoster;
            fragment.selectChannelByKey("3", shareInfo, (NormalActivity) getActivity());
        } else if (view == friendShareView) {
            MobaShareFragment fragment = MobaShareFragment.newInstance(null, false);
            shareInfo.shareType = 100;
            shareInfo.shareBitmap = friendPoster;
            fragment.selectChannelByKey("4", shareInfo, (NormalActivity) getActivity());
        }
        // Runs after either branch and also for the close view, so every tap closes the sheet.
        dismiss();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        // The pause, resume and start overrides only report session timing and visibility to the
        // tracing and analytics agents around the super calls.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dangdang.buy2.author.dialog.AuthorShareFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.buy2.author.dialog.AuthorShareFragment");
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dangdang.buy2.author.dialog.AuthorShareFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.buy2.author.dialog.AuthorShareFragment");
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

}

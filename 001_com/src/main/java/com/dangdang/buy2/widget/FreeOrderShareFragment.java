/*
 * A full-screen dialog offering two share targets for a ready-made share payload. The caller
 * builds it with newInstance and must pass the ShareInfo and bitmaps through setShareData and
 * setFriendBitmap before the user taps a share row. onCreate applies a no-title full-screen style,
 * onCreateView makes the dialog window transparent and sizes it, and onViewCreated wires the close
 * view and both share rows to onClick and loads their images. onClick writes the chosen type and
 * bitmap into the shared ShareInfo, passes it to MobaShareFragment with a channel key and
 * dismisses the dialog.
 */
package com.dangdang.buy2.widget;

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
import com.dangdang.image.RequestBuilder;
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

@NBSInstrumented
public class FreeOrderShareFragment extends DialogFragment implements View.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Set in onAttach; used for the window height and for every image load, so both depend on the
     * fragment being attached.
     */
    private Context context;
    /**
     * Caller-owned ShareInfo; onClick overwrites its shareType and shareBitmap in place, so the
     * caller's object is changed.
     */
    private ShareInfo shareData;
    private Bitmap wxBitmap;
    private View wxShareView;
    private View friendShareView;
    private ImageView wxTopFlagView;
    private ImageView friendTopFlagView;
    /**
     * While non-null, a tap on the friend row does nothing: no share and no dismiss.
     */
    private ShareListener pendingShareListener;
    private ImageView wxShareIconView;
    private ImageView friendShareIconView;
    private Bitmap friendBitmap;
    /**
     * Gives each of the four image loads a transparent drawable as its fallback.
     */
    private RequestBuilder imageOptions = new RequestBuilder().setFallback(R.drawable.transparent);

    public static FreeOrderShareFragment newInstance() {
        // A static method, so the proxy gets null as the target and true as the static flag; a
        // patch may return a different instance.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, quickRedirect, true, 25047, new Class[0], FreeOrderShareFragment.class);
        if (proxy.isSupported) {
            return (FreeOrderShareFragment) proxy.result;
        }
        return new FreeOrderShareFragment();
    }

    public void onAttach(@NonNull Context context) {
        // super.onAttach and the context assignment both run only on the unpatched path.
        if (!PatchProxy.proxy(new Object[]{context}, this, quickRedirect, false, 25048, new Class[]{Context.class}, Void.TYPE).isSupported) {
            super.onAttach(context);
            this.context = context;
        }
    }

    /**
     * Stores references only, with no copy or null check; onClick reads both later.
     */
    public final void setShareData(ShareInfo shareData, Bitmap wxBitmap) {
        this.shareData = shareData;
        this.wxBitmap = wxBitmap;
    }

    /**
     * The bitmap used for the friend share (type 100), stored by reference.
     */
    public final void setFriendBitmap(Bitmap bitmap) {
        this.friendBitmap = bitmap;
    }

    public void onCreate(@Nullable Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, quickRedirect, false, 25049, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
            return;
        }
        super.onCreate(savedInstanceState);
        // The style has to be set before the dialog is
        // created, which is why this happens in onCreate.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogFullScreen);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.buy2.widget.FreeOrderShareFragment", container);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, quickRedirect, false, 25050, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxy.isSupported) {
            View view = (View) proxy.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.widget.FreeOrderShareFragment");
            return view;
        }
        View inflate = inflater.inflate(R.layout.free_order_share_layout, container, false);
        // getDialog() is null when the fragment is shown as a plain fragment rather than as a
        // dialog; then the window setup is skipped and only the view is returned.
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                // Color 0 makes the window background fully transparent, and zero decor padding
                // lets the content reach the window edges.
                window.setBackgroundDrawable(new ColorDrawable(0));
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                // The height is the screen height plus twice the status bar height, for example
                // 1920 + 2 × 60 = 2040 pixels, so the window covers more than the reported screen
                // height.
                lp.height = StringUtils.getScreenHeight(this.context) + (StatusBarUtils2.getStatusBarHeight(this.context) * 2);
                // Nothing behind the dialog is dimmed.
                lp.dimAmount = 0.0f;
                window.setAttributes(lp);
            }
        }
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.widget.FreeOrderShareFragment");
        return inflate;
    }

    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, quickRedirect, false, 25051, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        View etvClose = view.findViewById(R.id.etv_close);
        this.wxShareView = view.findViewById(R.id.rl_wx_share);
        this.friendShareView = view.findViewById(R.id.rl_friend_share);
        this.wxShareIconView = (ImageView) view.findViewById(R.id.iv_wx_share_icon);
        this.friendShareIconView = (ImageView) view.findViewById(R.id.iv_friend_share_icon);
        this.wxTopFlagView = (ImageView) view.findViewById(R.id.wx_top_flag);
        this.friendTopFlagView = (ImageView) view.findViewById(R.id.friend_top_flag);
        // Only these three views are wired to this fragment here, so onClick tells them apart by
        // identity.
        etvClose.setOnClickListener(this);
        this.wxShareView.setOnClickListener(this);
        this.friendShareView.setOnClickListener(this);
        // Loaded through ImageLoader with imageOptions rather than set directly, so each view gets
        // the transparent fallback.
        ImageLoader.getInstance().loadResourceWithOptions(this.context, R.drawable.top_normal_view, this.wxTopFlagView, this.imageOptions);
        ImageLoader.getInstance().loadResourceWithOptions(this.context, R.drawable.top_poster_view, this.friendTopFlagView, this.imageOptions);
        ImageLoader.getInstance().loadResourceWithOptions(this.context, R.drawable.moba_share_wx_icon, this.wxShareIconView, this.imageOptions);
        ImageLoader.getInstance().loadResourceWithOptions(this.context, R.drawable.moba_share_wxf_icon, this.friendShareIconView, this.imageOptions);
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @SensorsDataInstrumented
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 25052, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (view == this.wxShareView) {
            // For the wx row, the shared ShareInfo becomes type 200 with wxBitmap and is sent with
            // channel key "3"; the host activity must be a NormalActivity or the cast throws.
            MobaShareFragment shareFragment = MobaShareFragment.newInstance(null, false);
            this.shareData.shareType = 200;
            this.shareData.shareBitmap = this.wxBitmap;
            shareFragment.selectChannelByKey("3", this.shareData, (NormalActivity) getActivity());
        } else if (view == this.friendShareView) {
            // Returning here skips the dismiss below but still closes the NBS and Sensors click
            // tracking.
            if (this.pendingShareListener != null) {
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            MobaShareFragment shareFragment = MobaShareFragment.newInstance(null, false);
            // For the friend row the type is 100 with friendBitmap and channel key "4";
            // friendBitmap is null if setFriendBitmap was never called.
            this.shareData.shareType = 100;
            this.shareData.shareBitmap = this.friendBitmap;
            shareFragment.selectChannelByKey("4", this.shareData, (NormalActivity) getActivity());
        }
        // Reached after either share and on the close view, so all those taps close the dialog.
        dismiss();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dangdang.buy2.widget.FreeOrderShareFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.buy2.widget.FreeOrderShareFragment");
    }

    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @SensorsDataInstrumented
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dangdang.buy2.widget.FreeOrderShareFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.buy2.widget.FreeOrderShareFragment");
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    /**
     * Declares no methods; the fragment only tests whether one is held.
     */
    public interface ShareListener {
    }
}

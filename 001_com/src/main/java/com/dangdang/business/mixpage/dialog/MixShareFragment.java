/*
 * Shows a borderless, full-width share dialog with one close control and two share buttons, each
 * with its own icon and preview image. The caller builds it with newInstance and hands it a
 * ShareInfo and two bitmaps through setShareData. onAttach stores the Context, which onCreateView
 * and onViewCreated use to size the window and load the drawables. A share-button click fills in
 * the stored ShareInfo for that button and passes it to MobaShareFragment with a fixed channel
 * key; every click, the close control included, ends by dismissing the dialog.
 */
package com.dangdang.business.mixpage.dialog;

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

import com.dangdang.business.ResourceIds;
import com.dangdang.business.share.MobaShareFragment;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.share.ShareInfo;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.utils.StatusBarUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

@NBSInstrumented
public class MixShareFragment extends DialogFragment implements View.OnClickListener {

    public static MixShareFragment newInstance() {
        // Every method opens with a Robust PatchProxy check: when isSupported is true, the patched
        // result is returned and the body below is skipped.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 1213, new Class[0], MixShareFragment.class);
        if (result.isSupported) {
            return (MixShareFragment) result.result;
        }
        return new MixShareFragment();
    }

    /**
     * Set in onAttach, which the fragment lifecycle runs before onCreateView and onViewCreated, so
     * both can read it.
     */
    private Context context;

    @Override
    public void onAttach(@NonNull Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 1214, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Kept only to be read in onClick; none of these are saved in the Bundle, so they hold
     * whatever setShareData last stored.
     */
    private ShareInfo shareInfo;
    private Bitmap primaryShareImage;
    private Bitmap secondaryShareImage;

    /**
     * Must be called before a share button can be clicked, because onClick writes shareType and
     * bitmap straight into shareInfo.
     */
    public final void setShareData(ShareInfo shareInfo, Bitmap primaryShareImage, Bitmap secondaryShareImage) {
        this.shareInfo = shareInfo;
        this.primaryShareImage = primaryShareImage;
        this.secondaryShareImage = secondaryShareImage;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The NBS start and end calls bracket the method so the tracing session records it; the
        // end call is made on both the patched return and the normal return.
        NBSTraceEngine.startTracingInFragment(this.getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1215, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentOnCreateEnd(this.getClass().getName());
            return;
        }
        super.onCreate(savedInstanceState);
        // The dialog style has to be set here in onCreate, before DialogFragment builds its
        // Dialog, or the no-title style and the mixShareDialog theme would not apply.
        setStyle(DialogFragment.STYLE_NO_TITLE, ResourceIds.StyleRes2.mixShareDialog);
        NBSFragmentSession.fragmentOnCreateEnd(this.getClass().getName());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(this.getClass().getName(), "com.dangdang.business.mixpage.dialog.MixShareFragment", container);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 1216, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            View patchedView = (View) result.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(this.getClass().getName(), "com.dangdang.business.mixpage.dialog.MixShareFragment");
            return patchedView;
        }
        View view = inflater.inflate(ResourceIds.LayoutRes2.fragmentMixShare, container, false);
        // getDialog() is null when the fragment is embedded as a plain view rather than shown as a
        // dialog, so the window is only resized when a dialog exists.
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                // ColorDrawable(0) is fully transparent, and clearing the decor view padding lets
                // the inflated layout reach the window edges.
                window.setBackgroundDrawable(new ColorDrawable(0));
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
                // The height is the screen height plus two status-bar heights; for example, a 1920
                // px screen with a 72 px status bar gives 1920 + 2 × 72 = 2064 px.
                attributes.height = CommonUtils.getScreenHeight(context) + StatusBarUtil.getStatusBarHeight(context) * 2;
                // A dimAmount of 0 turns off the darkening that a dialog normally draws over the
                // activity behind it.
                attributes.dimAmount = 0;
                window.setAttributes(attributes);
            }
        }
        NBSFragmentSession.fragmentOnCreateViewEnd(this.getClass().getName(), "com.dangdang.business.mixpage.dialog.MixShareFragment");
        return view;
    }

    private View primaryShareButton;
    private View secondaryShareButton;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 1217, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        View mClose = view.findViewById(ResourceIds.IdRes2.close);
        // The two share buttons are kept as fields because onClick tells which button was tapped
        // by comparing references, not by view id.
        primaryShareButton = view.findViewById(ResourceIds.IdRes2.primaryShareButton);
        secondaryShareButton = view.findViewById(ResourceIds.IdRes2.secondaryShareButton);
        ImageView primaryShareIcon = (ImageView) view.findViewById(ResourceIds.IdRes2.primaryShareIcon);
        ImageView secondaryShareIcon = (ImageView) view.findViewById(ResourceIds.IdRes2.secondaryShareIcon);
        ImageView primaryShare = (ImageView) view.findViewById(ResourceIds.IdRes2.primaryShareImage);
        ImageView secondaryShare = (ImageView) view.findViewById(ResourceIds.IdRes2.secondaryShareImage);

        mClose.setOnClickListener(this);
        primaryShareButton.setOnClickListener(this);
        secondaryShareButton.setOnClickListener(this);
        // All four images come from fixed drawable resources, so the bitmaps given to setShareData
        // are used only for the shared content, not for these previews.
        ImageLoader.getInstance().loadResource(context, ResourceIds.DrawableRes2.primaryShareImage, primaryShare);
        ImageLoader.getInstance().loadResource(context, ResourceIds.DrawableRes2.secondaryShareImage, secondaryShare);
        ImageLoader.getInstance().loadResource(context, ResourceIds.DrawableRes2.primaryShareIcon, primaryShareIcon);
        ImageLoader.getInstance().loadResource(context, ResourceIds.DrawableRes2.secondaryShareIcon, secondaryShareIcon);
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1218, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Each button sets its own shareType, bitmap and channel on the shared ShareInfo object
        // before handing it to MobaShareFragment. These writes change the object passed to
        // setShareData.
        if (v == primaryShareButton) {
            MobaShareFragment mobaShareFragment = MobaShareFragment.newInstance(null, false);
            shareInfo.shareType = 200;
            shareInfo.bitmap = primaryShareImage;
            // The activity is cast to NormalActivity, so this dialog has to be hosted by a
            // NormalActivity subclass.
            mobaShareFragment.selectChannelByKey("3", shareInfo, (NormalActivity) getActivity());
        } else if (v == secondaryShareButton) {
            MobaShareFragment mobaShareFragment = MobaShareFragment.newInstance(null, false);
            shareInfo.shareType = 100;
            shareInfo.bitmap = secondaryShareImage;
            mobaShareFragment.selectChannelByKey("4", shareInfo, (NormalActivity) getActivity());
        }
        // Any click that reaches this point, whether on a share button or the close control,
        // dismisses the dialog.
        dismiss();
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onPause() {
        // The pause, resume and start overrides add no behaviour. They only report the lifecycle
        // step to the NBS fragment session around the call to super.
        NBSFragmentSession.getInstance().fragmentSessionPause(this.getClass().getName(), this.isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(this.getClass().getName(), "com.dangdang.business.mixpage.dialog.MixShareFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(this.getClass().getName(), "com.dangdang.business.mixpage.dialog.MixShareFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(this.getClass().getName(), "com.dangdang.business.mixpage.dialog.MixShareFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(this.getClass().getName(), "com.dangdang.business.mixpage.dialog.MixShareFragment");
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}

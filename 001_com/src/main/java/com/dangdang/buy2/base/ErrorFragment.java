/*
 * Shows a full error page: the two factories pack a message resource, an image resource, an
 * optional button label and two visibility flags into the arguments Bundle, and onCreateView reads
 * them back, inflates fragment_error and sets up the retry button, the go-home view, the message,
 * the image and the upload-log view. With no network, the message and image are forced to the
 * network-unavailable resources whatever the arguments say; otherwise argument ids above zero are
 * used and zero falls back to the server-error resources. Owners register an OnErrorClickListener
 * through setListener. The lifecycle overrides only wrap the framework calls with NBS tracing and
 * SensorsDataAutoTrackHelper reports.
 */
package com.dangdang.buy2.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dangdang.core.lib.R;
import com.dangdang.utils.NetworkUtils;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public class ErrorFragment extends Fragment {

    private View rootView;
    OnErrorClickListener listener;
    /**
     * Message resource used only when no arguments Bundle is set; with arguments it is replaced by
     * the stringId value, where a missing key reads as 0.
     */
    private int errorStringId = R.string.network_unable;
    private int errorDrawableId = R.drawable.loading_network_unable;
    /**
     * These defaults hold only for a fragment created without arguments, since both factories
     * always store both flags.
     */
    private boolean showRefresh = true;
    private boolean showGoMain = false;
    /**
     * Optional retry-button label; stays null for fragments built by newInstance, which stores no
     * buttonText key.
     */
    private String buttonText;
    /**
     * Null when the layout has no loading_error_btn, in which case no label, listener or
     * visibility is applied.
     */
    private Button retryButton;
    /**
     * Set in onAttach and read by the network check in onCreateView, which the framework runs
     * after attach.
     */
    Context context;

    @Override
    public void onAttach(Context context) {
        // When the redirect reports the call as supported, the body is skipped; the same early
        // return, using the static changeQuickRedirect, guards most methods in this class.
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 8229, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Public no-argument constructor, which the framework uses to recreate the fragment, so all
     * configuration has to travel in the arguments Bundle.
     */
    public ErrorFragment() {
    }

    /**
     * Used when the retry button needs its own label. Example: newInstanceWithText(id, "Reload",
     * 0, true, false) stores drawableId 0, so with the network up the default load_error_icon is
     * shown.
     */
    public static ErrorFragment newInstanceWithText(int errorStringId, String buttonText, int errorDrawableId, boolean showRefresh, boolean showGoMain) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(errorStringId), buttonText, new Integer(errorDrawableId), new Byte(showRefresh ? (byte) 1 : (byte) 0), new Byte(showGoMain ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 8230, new Class[]{Integer.TYPE, String.class, Integer.TYPE, Boolean.TYPE, Boolean.TYPE}, ErrorFragment.class);
        if (proxy.isSupported) {
            return (ErrorFragment) proxy.result;
        }
        // Each key here must match the getInt, getString and getBoolean reads in onCreateView.
        Bundle bundle = new Bundle();
        bundle.putInt("stringId", errorStringId);
        bundle.putString("buttonText", buttonText);
        bundle.putInt("drawableId", errorDrawableId);
        bundle.putBoolean("showRefresh", showRefresh);
        bundle.putBoolean("showGoMain", showGoMain);
        ErrorFragment fragment = new ErrorFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Same as newInstanceWithText but with no label, so the button keeps the text and drawables
     * from the layout.
     */
    public static ErrorFragment newInstance(int errorStringId, int errorDrawableId, boolean showRefresh, boolean showGoMain) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(errorStringId), new Integer(errorDrawableId), new Byte(showRefresh ? (byte) 1 : (byte) 0), new Byte(showGoMain ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 8231, new Class[]{Integer.TYPE, Integer.TYPE, Boolean.TYPE, Boolean.TYPE}, ErrorFragment.class);
        if (proxy.isSupported) {
            return (ErrorFragment) proxy.result;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("stringId", errorStringId);
        bundle.putInt("drawableId", errorDrawableId);
        bundle.putBoolean("showRefresh", showRefresh);
        bundle.putBoolean("showGoMain", showGoMain);
        ErrorFragment fragment = new ErrorFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Tracing starts before the redirect check, and fragmentOnCreateEnd is called on both
        // exits so the trace is closed either way.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 8232, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
            return;
        }
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The begin call here is paired with an end call on each of the two return paths below.
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.buy2.base.ErrorFragment", container);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 8233, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxy.isSupported) {
            View view = (View) proxy.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.base.ErrorFragment");
            return view;
        }
        // Inflated with no parent, so layout params declared on the XML root are not applied.
        rootView = inflater.inflate(R.layout.fragment_error, null);
        Bundle bundle = getArguments();
        // Arguments override every field default; a key absent from the Bundle reads as 0, false
        // or null.
        if (bundle != null) {
            errorStringId = bundle.getInt("stringId");
            errorDrawableId = bundle.getInt("drawableId");
            showRefresh = bundle.getBoolean("showRefresh");
            showGoMain = bundle.getBoolean("showGoMain");
            buttonText = bundle.getString("buttonText");
        }
        // When this redirect is supported, all widget setup below is skipped and the bare inflated
        // layout is returned.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8235, new Class[0], Void.TYPE).isSupported) {
            View errorlayout = rootView.findViewById(R.id.loading_error_layout);
            if (errorlayout != null) {
                errorlayout.setVisibility(View.VISIBLE);
            }
            retryButton = rootView.findViewById(R.id.loading_error_btn);
            if (retryButton != null) {
                // Only a non-empty label replaces the text, and then the button's compound
                // drawables are cleared so the label stands alone.
                if (!StringUtils.isEmpty(buttonText)) {
                    String text = buttonText;
                    if (!PatchProxy.proxy(new Object[]{text, new Integer(0)}, this, changeQuickRedirect, false, 8234, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported && retryButton != null) {
                        retryButton.setText(text);
                        retryButton.setCompoundDrawables(null, null, null, null);
                    }
                }
                // The click listener is attached even when showRefresh then hides the button.
                retryButton.setOnClickListener(new ErrorFragmentRetryClickListener(this));
                if (showRefresh) {
                    retryButton.setVisibility(View.VISIBLE);
                } else {
                    retryButton.setVisibility(View.GONE);
                }
            }
            // The back-to-main view follows showGoMain the same way the retry button follows
            // showRefresh.
            View okWebViewback = rootView.findViewById(R.id.back_to_main);
            if (okWebViewback != null) {
                okWebViewback.setOnClickListener(new ErrorFragmentHomeClickListener(this));
                if (showGoMain) {
                    okWebViewback.setVisibility(View.VISIBLE);
                } else {
                    okWebViewback.setVisibility(View.GONE);
                }
            }
            TextView loadingErrorText = rootView.findViewById(R.id.loading_error_text);
            ImageView loadingErrorImage = rootView.findViewById(R.id.loading_image);
            // With no network, the network-unavailable text and image take precedence over any ids
            // passed in the arguments.
            if (!NetworkUtils.isNetworkAvailable(context)) {
                if (loadingErrorText != null) {
                    loadingErrorText.setText(R.string.network_unable);

                }
                if (loadingErrorImage != null) {
                    loadingErrorImage.setImageResource(R.drawable.loading_network_unable);

                }

            } else {
                if (loadingErrorText != null) {
                    // Zero, the Bundle default, selects the server-error fallbacks. Example:
                    // newInstance(0, 0, true, false) with the network up shows server_unable and
                    // load_error_icon.
                    if (errorStringId > 0) {
                        loadingErrorText.setText(errorStringId);

                    } else {
                        loadingErrorText.setText(R.string.server_unable);

                    }
                }
                if (loadingErrorImage != null) {
                    if (errorDrawableId > 0) {
                        loadingErrorImage.setImageResource(errorDrawableId);

                    } else {
                        loadingErrorImage.setImageResource(R.drawable.load_error_icon);

                    }
                }
            }
            // The upload-log view is re-enabled on each view creation and given its own click
            // listener built with this fragment and the view.
            TextView uploadLogTxt = rootView.findViewById(R.id.upload_log_text);
            if (uploadLogTxt != null) {
                uploadLogTxt.setEnabled(true);
                uploadLogTxt.setOnClickListener(new ErrorFragmentUploadClickListener(this, uploadLogTxt));
            }
        }
        View view = rootView;
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.base.ErrorFragment");
        return view;
    }

    /**
     * The listener is held in a plain field and not in the Bundle, so a fragment recreated by the
     * framework has none until this is called again.
     */
    public final void setListener(OnErrorClickListener listener) {
        this.listener = listener;
    }

    /**
     * Callback for the retry action; it receives the clicked view.
     */
    public interface OnErrorClickListener {
        void onRetry(View v);
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        // Pause is reported with the current visibility before the framework pauses.
        NBSFragmentSession.getInstance().fragmentSessionPause(this.getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        // Resume is wrapped by NBS begin and end calls, then reported to
        // SensorsDataAutoTrackHelper.
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dangdang.buy2.base.ErrorFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.buy2.base.ErrorFragment");
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(this.getClass().getName(), "com.dangdang.buy2.base.ErrorFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(this.getClass().getName(), "com.dangdang.buy2.base.ErrorFragment");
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

    /**
     * Static redirect hook passed to every PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}

package com.dangdang.buy2.shareassist.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dangdang.buy2.R;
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
public class ShareBookDigestFragment extends Fragment implements View.OnClickListener {
	/**
	 * Robust patch hook; a loaded patch for one of these methods runs in place of its body.
	 */
	public static ChangeQuickRedirect patchRedirect;
    private View albumView;
    private View wxView;
    private View pyqView;
    private View cancelView;
    /**
     * Receives the option codes from onClick; while it is null, clicks send nothing.
     */
    private DigestActionListener listener;

    /**
     * No arguments are needed, so this only creates a plain instance unless a patch supplies one.
     */
    public static ShareBookDigestFragment newInstance() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 22811, new Class[0], ShareBookDigestFragment.class);
        if(proxyResult.isSupported) {
            return (ShareBookDigestFragment)proxyResult.result;
        }

        ShareBookDigestFragment fragment = new ShareBookDigestFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    	NBSFragmentSession.fragmentOnCreateViewBegin(this.getClass().getName(),"com.dangdang.buy2.shareassist.fragment.ShareBookDigestFragment",container);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, 22812, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if(proxyResult.isSupported) {
            View proxyView = (View)proxyResult.result;
        	// Ending the NetworkBench trace on the patch path keeps every begin call matched by an
        	// end call.
        	NBSFragmentSession.fragmentOnCreateViewEnd(this.getClass().getName(),"com.dangdang.buy2.shareassist.fragment.ShareBookDigestFragment");
            return proxyView;
        }

        View view = inflater.inflate(R.layout.share_book_digest_fragment, container, false);
    	NBSFragmentSession.fragmentOnCreateViewEnd(this.getClass().getName(),"com.dangdang.buy2.shareassist.fragment.ShareBookDigestFragment");
        return view;
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if(PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, patchRedirect, false, 22813, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            // The view-created event is sent even when the patched body runs, so Sensors Data sees
            // it on both paths.
            SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
            return;
        }

        super.onViewCreated(view, savedInstanceState);
        albumView = view.findViewById(R.id.album_iv);
        wxView = view.findViewById(R.id.wx_iv);
        pyqView = view.findViewById(R.id.pyq_iv);
        cancelView = view.findViewById(R.id.cancel_btn);

        // All four views share this fragment as their click listener, and onClick tells them apart
        // by identity.
        albumView.setOnClickListener(this);
        wxView.setOnClickListener(this);
        pyqView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
    	NBSActionInstrumentation.onClickEventEnter(v, this);
    	if(PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 22814, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Codes sent to the listener: cancel is 0, album is 1, the friend option on wxView is 2
        // and the friends-circle option on pyqView is 3. A click on any other view sends nothing.
        // Example: tapping album_iv calls onOptionSelected(1).
        if(v == cancelView) {
            //取消
            if(listener != null) {
                listener.onOptionSelected(0);
            }
        } else if(v == albumView) {
            //相册
            if(listener != null) {
                listener.onOptionSelected(1);
            }
        } else if(v == wxView) {
            //好友
            if(listener != null) {
                listener.onOptionSelected(2);
            }
        } else if(v == pyqView) {
            //朋友圈
            if(listener != null) {
                listener.onOptionSelected(3);
            }
        }
        // The click is closed with both agents on every path, whether or not a code was sent.
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    @Nullable
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(transit), enter ? (byte) 1 : (byte) 0, Integer.valueOf(nextAnim)}, this, patchRedirect, false, 22815, new Class[]{Integer.TYPE, Boolean.TYPE, Integer.TYPE}, Animation.class);
        if(proxyResult.isSupported) {
            return (Animation)proxyResult.result;
        }

        // Entering loads push_bottom_in and leaving loads push_top_out; transit and nextAnim are
        // not used.
        return enter?AnimationUtils.loadAnimation(getActivity(), R.anim.push_bottom_in):AnimationUtils.loadAnimation(getActivity(), R.anim.push_top_out);
    }

    /**
     * Can be called before or after the view exists, because onClick reads the field only at click
     * time.
     */
    public final void setListener(DigestActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the create work falls inside the fragment trace.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),"com.dangdang.buy2.shareassist.fragment.ShareBookDigestFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),"com.dangdang.buy2.shareassist.fragment.ShareBookDigestFragment");
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(),"com.dangdang.buy2.shareassist.fragment.ShareBookDigestFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(),"com.dangdang.buy2.shareassist.fragment.ShareBookDigestFragment");
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    /**
     * Callback the host implements to receive the option code, 0 to 3, chosen in onClick.
     */
    public interface DigestActionListener {
        void onOptionSelected(int option);
    }
}

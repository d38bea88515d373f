/*
 * Shows a full-screen, transparent dialog offering two share targets, each with its own prepared
 * bitmap. The caller creates it with newInstance and must call setShareData before a tap, since
 * onClick writes into the stored ShareContent. onAttach keeps the context that onCreateView and
 * onViewCreated use for sizing and image loading. onViewCreated wires the close button and both
 * share rows to onClick, which passes the content to a MobaShareFragment for the chosen channel
 * and then dismisses. The NBS calls bracket lifecycle and click methods with tracing hooks, and
 * PatchProxy may replace a method body when it reports isSupported.
 */
package com.dangdang.buy2.bookshelf.widget;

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
import com.dangdang.buy2.share.ShareContent;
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
public class BookShelfShareFragment extends DialogFragment implements View.OnClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	private Context context;
	private View wxShareView;
	private View friendShareView;
	private ImageView wxShareIcon;
	private ImageView friendShareIcon;
	private ImageView wxTopFlag;
	private ImageView friendTopFlag;
	private ShareContent shareModel;
	private Bitmap wxShareBitmap;
	private Bitmap friendShareBitmap;

	public static BookShelfShareFragment newInstance() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 7105, new Class[0], BookShelfShareFragment.class);
		if (result.isSupported) {
			return (BookShelfShareFragment) result.result;
		}
		BookShelfShareFragment fragment = new BookShelfShareFragment();
		return fragment;
	}

	@Override
	public void onAttach(@NonNull Context context) {
		if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 7106, new Class[]{Context.class}, Void.TYPE).isSupported) {
			return;
		}
		super.onAttach(context);
		this.context = context;
	}

	/**
	 * Stores references only; onClick later changes the ShareContent in place, so the caller's
	 * object sees the new shareType and bitmap.
	 */
	public final void setShareData(final ShareContent shareModel, final Bitmap wxShareBitmap, final Bitmap friendShareBitmap) {
		this.shareModel = shareModel;
		this.wxShareBitmap = wxShareBitmap;
		this.friendShareBitmap = friendShareBitmap;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		// Tracing starts before the PatchProxy check so the matching end call runs on both return
		// paths.
		NBSTraceEngine.startTracingInFragment(getClass().getName());
		if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 7107, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
			NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
			return;
		}
		super.onCreate(savedInstanceState);
		// The no-title, full-screen style is set here, before the dialog is built.
		setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogFullScreen);
		NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.buy2.bookshelf.widget.BookShelfShareFragment", container);
		PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 7108, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
		if (result.isSupported) {
			View view = (View) result.result;
			NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.bookshelf.widget.BookShelfShareFragment");
			return view;
		}
		View view = inflater.inflate(R.layout.book_shelf_share_layout, container, false);
		// getDialog can be null when the fragment is not shown as a dialog, so window setup is
		// skipped then.
		if (getDialog() != null) {
			Window window = getDialog().getWindow();
			if (window != null) {
				// A zero color is fully transparent, and zero decor padding lets the layout reach
				// the window edges.
				window.setBackgroundDrawable(new ColorDrawable(0));
				window.getDecorView().setPadding(0, 0, 0, 0);
				WindowManager.LayoutParams params = window.getAttributes();
				params.width = WindowManager.LayoutParams.MATCH_PARENT;
				// The height exceeds the screen height by two status bar heights, e.g. 1920 + 2 ×
				// 72 = 2064 px; dimAmount 0 keeps the activity behind undimmed.
				params.height = CommonUtils.getScreenHeight(context) + 2 * StatusBarUtil.getStatusBarHeight(context);
				params.dimAmount = 0;
				window.setAttributes(params);
			}
		}
		NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.bookshelf.widget.BookShelfShareFragment");
		return view;
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 7109, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
			return;
		}
		super.onViewCreated(view, savedInstanceState);
		View closeView = view.findViewById(R.id.etv_close);
		wxShareView = view.findViewById(R.id.rl_wx_share);
		friendShareView = view.findViewById(R.id.rl_friend_share);
		wxShareIcon = (ImageView) view.findViewById(R.id.iv_wx_share_icon);
		friendShareIcon = (ImageView) view.findViewById(R.id.iv_friend_share_icon);
		wxTopFlag = (ImageView) view.findViewById(R.id.wx_top_flag);
		friendTopFlag = (ImageView) view.findViewById(R.id.friend_top_flag);
		closeView.setOnClickListener(this);
		wxShareView.setOnClickListener(this);
		friendShareView.setOnClickListener(this);
		// The top flags and share icons come from fixed drawables; the bitmaps from setShareData
		// are used only when sharing.
		ImageLoader.getInstance().loadResource(context, R.drawable.top_normal_view, wxTopFlag);
		ImageLoader.getInstance().loadResource(context, R.drawable.top_poster_view, friendTopFlag);
		ImageLoader.getInstance().loadResource(context, R.drawable.moba_share_wx_icon, wxShareIcon);
		ImageLoader.getInstance().loadResource(context, R.drawable.moba_share_wxf_icon, friendShareIcon);
	}

	@Override
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7110, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		// Each branch sets shareType and the matching bitmap before passing the same ShareContent
		// with a channel key: the wx row uses type 200 and key "3", the friend row type 100 and
		// key "4". The casts require the ShareContent to be a ShareInfo and the host activity a
		// NormalActivity.
		if (v == wxShareView) {
			MobaShareFragment mobaShareFragment = MobaShareFragment.newInstance(null, false);
			shareModel.shareType = 200;
			shareModel.bitmap = wxShareBitmap;
			mobaShareFragment.selectChannelByKey("3", (ShareInfo) shareModel, (NormalActivity) getActivity());
		} else if (v == friendShareView) {
			MobaShareFragment mobaShareFragment = MobaShareFragment.newInstance(null, false);
			shareModel.shareType = 100;
			shareModel.bitmap = friendShareBitmap;
			mobaShareFragment.selectChannelByKey("4", (ShareInfo) shareModel, (NormalActivity) getActivity());
		}
		// Reached for every click, the close view included, so any handled tap closes the dialog.
		dismiss();
		NBSActionInstrumentation.onClickEventExit();
	}

	@Override
	public void onPause() {
		NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
		super.onPause();
	}

	@Override
	public void onResume() {
		NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dangdang.buy2.bookshelf.widget.BookShelfShareFragment");
		super.onResume();
		NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.buy2.bookshelf.widget.BookShelfShareFragment");
	}

	@Override
	public void onStart() {
		NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dangdang.buy2.bookshelf.widget.BookShelfShareFragment");
		super.onStart();
		NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.buy2.bookshelf.widget.BookShelfShareFragment");
	}
}

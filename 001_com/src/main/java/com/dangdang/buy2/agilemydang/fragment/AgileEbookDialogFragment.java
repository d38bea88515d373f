/*
 * Shows a full-screen, frameless dialog for the EbookDialogData passed through newInstance. It has
 * a close button and a share button that routes to the data's url. onCreate reads the model and
 * sets GlobalState.dirty to true. onCreateView then sizes the window and calls init to bind the
 * text and click listeners, and onDestroyView sets the flag back to false. Because
 * onSaveInstanceState dismisses the dialog and turns off showsDialog, an instance restored from
 * that state dismisses itself in onCreate rather than reappearing. NBS tracing calls bracket the
 * lifecycle methods, and each begin call has its matching end call on every return path.
 */
package com.dangdang.buy2.agilemydang.fragment;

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
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.dangdang.buy2.R;
import com.dangdang.buy2.agilemydang.main.GlobalState;
import com.dangdang.buy2.agilemydang.model.EbookDialogData;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

@NBSInstrumented
public class AgileEbookDialogFragment extends DialogFragment implements
		View.OnClickListener {

	public static ChangeQuickRedirect changeQuickRedirect;

	private Context context;
	protected View rootView;
	
	private EbookDialogData infoModel;

	public static AgileEbookDialogFragment newInstance(EbookDialogData infoModel) {
		// When a PatchProxy replacement handles this static call, its result is returned as the
		// fragment.
		PatchProxyResult result = PatchProxy.proxy(new Object[]{infoModel}, null, changeQuickRedirect, true, 6248,
				new Class[]{EbookDialogData.class}, AgileEbookDialogFragment.class);
		if (result.isSupported) {
			return (AgileEbookDialogFragment) result.result;
		}

		Bundle infoBundle = new Bundle();
		// The model is stored as a Serializable under the same key that onCreate reads back, so it
		// travels with the fragment arguments.
		infoBundle.putSerializable("agileEbookDialogInfoModel", infoModel);
		AgileEbookDialogFragment agileEbookDialogFragment = new AgileEbookDialogFragment();
		agileEbookDialogFragment.setArguments(infoBundle);
		return agileEbookDialogFragment;
	}

	@Override
	public void onAttach(Context activity) {
		if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 6249, new Class[]{Context.class}, void.class).isSupported) {
			return;
		}
		super.onAttach(activity);
		context = activity;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		NBSTraceEngine.startTracingInFragment(getClass().getName());
		if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 6250, new Class[]{Bundle.class}, void.class).isSupported) {
			// The trace end call is repeated before each early return so the onCreate trace is
			// always closed.
			NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
			return;
		}

		super.onCreate(savedInstanceState);
		// After onSaveInstanceState has called setShowsDialog(false), super saves that value. A
		// restored instance therefore arrives here with showsDialog false and is dismissed at
		// once.
		if (!getShowsDialog()) {
			dismiss();
			NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
			return;
		}
		GlobalState.dirty = true;
		setStyle(STYLE_NO_FRAME, android.R.style.Theme_Holo_Light);
		Bundle bundle = getArguments();
		if (bundle != null) {
			// With no arguments, infoModel stays null and init leaves the text views as the layout
			// defines them.
			infoModel = (EbookDialogData) bundle.getSerializable("agileEbookDialogInfoModel");
		}
		NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
	}

	@Override
	public @Nullable
	View onCreateView(LayoutInflater inflater,  @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),"com.dangdang.buy2.agilemydang.fragment.AgileEbookDialogFragment",container);
		PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 6251,
				new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
		if (result.isSupported) {
			View patched = (View) result.result;
			NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),"com.dangdang.buy2.agilemydang.fragment.AgileEbookDialogFragment");
			return patched;
		}

		// The title feature has to be removed before content is added to the dialog window, so
		// this comes before the inflate.
		getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
		rootView = inflater
				.inflate(R.layout.agile_ebook_dialog, container);
		getDialog().setCanceledOnTouchOutside(true);
		Window window = getDialog().getWindow();

		if (getDialog().getWindow() != null) {
			// 0x99000000 is black with alpha 0x99 (153 of 255), a translucent backdrop behind the
			// content.
			window.setBackgroundDrawable(new ColorDrawable(0x99000000));
		}
		window.setGravity(Gravity.CENTER);
		DisplayMetrics dm = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Width and height are set to MATCH_PARENT on the attributes object. They take effect only
		// when setAttributes runs after init.
		WindowManager.LayoutParams p = window.getAttributes();
		p.width = WindowManager.LayoutParams.MATCH_PARENT;
		p.height = WindowManager.LayoutParams.MATCH_PARENT;
		init();

		window.setAttributes(p);
		View t;
		t = rootView;
		NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),"com.dangdang.buy2.agilemydang.fragment.AgileEbookDialogFragment");
		return t;
	}
	
	private void init(){
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6252, new Class[0], void.class).isSupported) {
			return;
		}
		EasyTextView btn_close = (EasyTextView) rootView
				.findViewById(R.id.etv_close);
		TextView tv_ebook_title = (TextView) rootView
				.findViewById(R.id.tv_ebook_dialog_title);
		TextView tv_ebook_des = (TextView) rootView
				.findViewById(R.id.tv_ebook_dialog_des);
		TextView tv_ebook_date = (TextView) rootView
				.findViewById(R.id.tv_ebook_dialog_date);
		TextView tv_ebook_share = (TextView) rootView
				.findViewById(R.id.tv_ebook_dialog_share);
		TextView tv_ebook_bottom = (TextView) rootView
				.findViewById(R.id.tv_ebook_dialog_bottom);
		// Only the title, description, date and bottom text come from the model. Both click
		// listeners are set whether or not the model is present.
		if (null!=infoModel) {
			tv_ebook_title.setText(infoModel.title);
			tv_ebook_des.setText(infoModel.description);
			tv_ebook_date.setText(infoModel.date);
			tv_ebook_bottom.setText(infoModel.bottomText);
		}
		tv_ebook_share.setOnClickListener(this);
		btn_close.setOnClickListener(this);
	}
	
	@Override
	public void onDestroy() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6253, new Class[0], void.class).isSupported) {
			return;
		}
		super.onDestroy();
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		if (PatchProxy.proxy(new Object[]{outState}, this, changeQuickRedirect, false, 6254, new Class[]{Bundle.class}, void.class).isSupported) {
			return;
		}
		// Dismissing with state loss allowed avoids committing a transaction after state is saved.
		// setShowsDialog(false) must precede super so that the false value is written into
		// outState.
		dismissAllowingStateLoss();
		setShowsDialog(false);
		super.onSaveInstanceState(outState);
	}
	
	@Override
	public void onDestroyView() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6255, new Class[0], void.class).isSupported) {
			return;
		}
		// Resets the flag that onCreate set, once the dialog's view is torn down.
		GlobalState.dirty = false;
		super.onDestroyView();
	}

	@Override
	public void show(FragmentManager manager, String tag) {
		if (PatchProxy.proxy(new Object[]{manager, tag}, this, changeQuickRedirect, false, 6256,
				new Class[]{FragmentManager.class, String.class}, void.class).isSupported) {
			return;
		}
		// Any exception from super.show is caught and ignored. A failed show leaves no dialog and
		// gives the caller no signal.
		try {
			super.show(manager, tag);
		} catch (Exception e) {
		}
	}

	@Override
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 6257, new Class[]{View.class}, void.class).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		int i = v.getId();
		if (i == R.id.etv_close) {
			dismiss();

		} else if (i == R.id.tv_ebook_dialog_share) {
			// Without a model or url, the share click does nothing and the dialog stays open.
			if (infoModel!=null&&infoModel.url!=null) {
				// Routes with request code 1034 and the parameter type=new. The track info is
				// built from the model, e.g. floor=2#title=Books, and the dialog is dismissed
				// after start.
				UrlDispatcher.getInstance()
						.route(v.getContext(), infoModel.url)
						.setRequestCode(1034)
						.appendParams("type=" + "new")
						.setTrackInfo("floor=" + infoModel.floor
								+ "#title=" + infoModel.floorTitle)
						.start();
				dismiss();
			}
		}
        // Pairs with onClickEventEnter on both the patched and the normal path.
        NBSActionInstrumentation.onClickEventExit();
	}

	/**
	 * The pause, resume and start overrides only wrap super with tracing calls and have no
	 * PatchProxy check.
	 */
	@Override
	public void onPause() {
		NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(),isVisible());
		super.onPause();
	}

	@Override
	public void onResume() {
		NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),"com.dangdang.buy2.agilemydang.fragment.AgileEbookDialogFragment");
		super.onResume();
		NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),"com.dangdang.buy2.agilemydang.fragment.AgileEbookDialogFragment");
	}

	@Override
	public void onStart() {
		NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(),"com.dangdang.buy2.agilemydang.fragment.AgileEbookDialogFragment");
		super.onStart();
		NBSFragmentSession.fragmentStartEnd(getClass().getName(),"com.dangdang.buy2.agilemydang.fragment.AgileEbookDialogFragment");
	}

}

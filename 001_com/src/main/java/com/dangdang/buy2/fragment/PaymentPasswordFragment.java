/*
 * Hosts a payment password prompt. onCreateView wires a draggable content area, a password field,
 * a link to password setup, and the confirm and cancel buttons to separate listener objects, each
 * of which is given this fragment. The host activity must implement OnPayPswListener, which
 * onAttach checks by casting. Both constructors create the handler, so it exists before any view
 * callback runs.
 */
package com.dangdang.buy2.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.widget.DragableView;
import com.dangdang.request.PaymentPasswordRequest;

public class PaymentPasswordFragment extends Fragment  {
	private View rootView;
	Handler handler;
	OnPayPswListener listener;
	PaymentPasswordRequest payHandlerTarget;
	Context context;


	public PaymentPasswordFragment() {
		handler =  new PaymentPasswordHandler(this);
	}

	public PaymentPasswordFragment(Context mContext) {
		handler =  new PaymentPasswordHandler(this);
		this.context = mContext;
	}

	public interface OnPayPswListener {
		public void onPayPasswordSet(String password);
	}
	
	private DragableView.OnSlideOutListener dragListener = new PaymentPasswordSettleCloseListener(PaymentPasswordFragment.this);
	
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// A context passed to the constructor takes priority; otherwise the attaching activity is
		// used.
		if (context == null) {
			context = activity;
		}
		try {
			// A host that does not implement OnPayPswListener fails here with a ClassCastException
			// naming the activity.
			listener = (OnPayPswListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ "must implement OnPayPswListener");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.settle_psw, null);
		DragableView flt = (DragableView) rootView
				.findViewById(R.id.pay_psw_content_layout_);
		flt.setListener(dragListener);
		final EditText pswEdt = (EditText) rootView
				.findViewById(R.id.settle_pay_pw);
		Button cancelBtn = (Button) rootView.findViewById(R.id.cancel);
		Button sureBtn = (Button) rootView.findViewById(R.id.sure);
		TextView setPswTxt = (TextView) rootView
				.findViewById(R.id.settle_payment_pw_set);
		String tipString = getResources().getString(R.string.settle_giftmoney_tip_set_);
		// The second tip string is wrapped in a colored font tag and substituted into the first as
		// a format argument, then parsed with Html.fromHtml so that only that part is colored.
		String showString2 = String.format(tipString, "<font color='#3f38fb'>"+getString(R.string.settle_giftmoney_tip_set1)+"</font>");
		setPswTxt.setText(Html.fromHtml(showString2));
		setPswTxt.setOnClickListener(new PaymentPasswordClickListener(PaymentPasswordFragment.this));
		// The confirm listener receives the password field so it can read the entered text when
		// clicked.
		sureBtn.setOnClickListener(new PaymentPasswordConfirmListener(PaymentPasswordFragment.this, pswEdt));
		cancelBtn.setOnClickListener(new PaymentPasswordSettleListener(PaymentPasswordFragment.this));
		return rootView;
	}
}

/*
 * Enables and recolors the confirm button of the coupon activation screen as text changes,
 * checking the edited text together with the code input's current text after each edit. Only
 * afterTextChanged does any work; the other two callbacks are empty.
 */
package com.dangdang.buy2.activities;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ActivationCouponTextWatcher implements TextWatcher
{
	final ActivationCouponActivity activity;
	final EditText codeInput;
	final TextView confirmButton;

	/**
	 * The confirm view is cast to TextView here, so a view that is not a TextView fails when the
	 * watcher is built rather than on the first edit.
	 */
	ActivationCouponTextWatcher(ActivationCouponActivity activity, EditText codeInput, View confirmButton)
	{
		this.activity = activity;
		this.codeInput = codeInput;
		this.confirmButton = (TextView) confirmButton;
	}

	@Override
	public final void beforeTextChanged( CharSequence s, int start, int count, int after )
	{

	}

	@Override
	public final void onTextChanged( CharSequence s, int start, int before, int count )
	{

	}

	@Override
	public final void afterTextChanged( Editable s )
	{
		// When a Robust hot patch reports that it handled the call, the patched code replaces the
		// body below.
		if( PatchProxy.proxy( new Object[]
		{ s }, this, patchRedirect, false, 2916, new Class[]
		{ Editable.class }, void.class ).isSupported )
		{
			return;
		}
		// the confirm button is enabled only when both inputs have text
		if( s.length() > 0 && false == TextUtils.isEmpty( codeInput.getText().toString() ) )
		{
			confirmButton.setEnabled( true );
			confirmButton.setTextColor( Color.parseColor( "#ec0007" ) );
		}
		else
		{
			confirmButton.setTextColor( Color.parseColor( "#c8c8c8" ) );
			confirmButton.setEnabled( false );
		}
	}

	public static ChangeQuickRedirect patchRedirect;

}

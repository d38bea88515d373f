/*
 * Fragment that shows a text message in a toast-style layout, consuming touches so views beneath
 * it do not react.
 */
package com.dangdang.buy2.base;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dangdang.buy2.R;

public class NormalToastFragment extends Fragment {

	private CharSequence message = "";
	private int gravity = 0;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.dd_normal_toast_layout, null);
		TextView titleMsg = (TextView) rootView.findViewById(R.id.normal_title_toast_msg);
		// The empty check skips the replacement for an empty message.
		if (!TextUtils.isEmpty(message)) {
			// Replaces each literal two-character backslash-n sequence with a full-width comma, so
			// "a\\nb" is shown as "a，b" on one line.
			message = message.toString().replace("\\n", "\uff0c");
		}
		titleMsg.setText(message);
		// A clickable root consumes touch events, so taps do not fall through to the views below.
		rootView.setClickable(true);
		return rootView;
	};

}

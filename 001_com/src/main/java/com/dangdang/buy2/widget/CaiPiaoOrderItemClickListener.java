/*
 * Opens CaiPiaoActivity when a row of the order list is tapped. The fragment supplies both the
 * context and the startActivity call, and a "type" extra is chosen from the tapped position.
 */
package com.dangdang.buy2.widget;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dangdang.buy2.activities.CaiPiaoActivity;

final class CaiPiaoOrderItemClickListener implements AdapterView.OnItemClickListener {
	final FragmentCiaopiaoOrderList fragment;

	CaiPiaoOrderItemClickListener(FragmentCiaopiaoOrderList fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(fragment.context, CaiPiaoActivity.class);
		// Only position 0 sends "order"; every other position sends "home".
		if (position == 0) {
			intent.putExtra("type", "order");
		} else {
			intent.putExtra("type", "home");
		}
		fragment.startActivity(intent);
	}
}

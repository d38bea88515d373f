/*
 * Contract the presenter uses to reach its screen: host activity and fragment manager, the row
 * adapter, launch arguments, and hooks to show rows, counts and loading.
 */
package com.dangdang.buy2.legend.filter;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.dangdang.business.vh.common.DDCommonAdapter;

import java.util.List;

public interface FilterView {

	void refresh();

	void updateSummary(String str, String str2);

	DDCommonAdapter<FilterItem> getAdapter();

	void showItems(List<FilterItem> list);

	void setLoading(boolean isLoading);

	FragmentManager getHostFragmentManager();

	Bundle getFilterArguments();

	FragmentActivity getHostActivity();
}

package com.dangdang.reader.dread;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.dangdang.reader.dread.core.base.DreadBaseActivity;
import com.dangdang.reader.dread.view.ReaderScrollView;
import com.dangdang.reader.lib.R;

/**
 * Base of the reader's own screens (plug-in entry, directory, footprints).
 */
public abstract class BaseReadActivity extends DreadBaseActivity {

	@Override
	protected void onResume() {
		super.onResume();
		onStatisticsResume();
	}

	@Override
	protected void onPause() {
		onStatisticsPause();
		super.onPause();
	}

	/** The screen shows: the screens that are counted tell the statistics agent. */
	protected void onStatisticsResume() {
	}

	/** The screen leaves. */
	protected void onStatisticsPause() {
	}

	/** Shows the fragment in the container, in place of the one there. */
	protected void replaceFragment(Fragment fragment, int containerId, String tag) {
		getSupportFragmentManager().beginTransaction().replace(containerId, fragment, tag).commitAllowingStateLoss();
	}

	/**
	 * Shows the fragment in the container with a slide: forward when the new page stands after the
	 * old one, back otherwise; kept on the back stack when asked.
	 */
	protected void replaceFragmentAnim(Fragment fragment, int containerId, String tag, boolean forward, boolean addToBackStack) {
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		if (forward) {
			transaction.setCustomAnimations(R.anim.push_right_in_fast, R.anim.push_left_out_fast);
		} else {
			transaction.setCustomAnimations(R.anim.reader_base_push_right_in, R.anim.reader_base_push_left_out);
		}
		transaction.replace(containerId, fragment, tag);
		if (addToBackStack) {
			transaction.addToBackStack(tag);
		}
		transaction.commitAllowingStateLoss();
	}

	/** Goes back to the reading screen under this one. */
	void snapToReadScreen() {
		finish();
		overridePendingTransition(R.anim.reader_base_push_right_in, R.anim.reader_base_push_left_out);
	}

	/** A scroll of the screen's reader view starts; the screens that follow it override this. */
	public void onScrollStart(ReaderScrollView.ScrollInfo scrollInfo) {
	}

	/** A scroll of the screen's reader view ends. */
	public void onScrollComplete(ReaderScrollView.ScrollInfo scrollInfo) {
	}
}

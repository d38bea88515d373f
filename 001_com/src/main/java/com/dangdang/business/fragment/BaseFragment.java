/*
 * Fragment base that adds helpers for a load-error layout and a loading indicator. showErrorState
 * fills the layout found under R.id.layout_load_error in the given view with one of three
 * contents: a no-network message, a retry message with a button, or a no-data message.
 * showLoadError is its no-data shortcut, and hideErrorLayout hides the layout again. showLoading
 * and hideLoading forward to the hosting activity, cast to NormalActivity.
 */
package com.dangdang.business.fragment;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.business.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.base.NormalFragment;
import com.dangdang.utils.NetworkUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BaseFragment extends NormalFragment {
    public static ChangeQuickRedirect quickRedirect;

    public final void hideErrorLayout(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 1309, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // view must contain R.id.layout_load_error; the visibility is only changed when it is not
        // already GONE.
        if (view.findViewById(R.id.layout_load_error).getVisibility() != View.GONE) {
            view.findViewById(R.id.layout_load_error).setVisibility(View.GONE);
        }
    }

    public final void showLoadError(View view) {
        // Passes its fixed state 0 to the patch proxy along with the view.
        if (PatchProxy.proxy(new Object[]{0, view}, this, quickRedirect, false, 1310, new Class[]{Integer.TYPE, View.class}, Void.TYPE).isSupported) {
            return;
        }
        // State 0 with a null message yields the no-data text, unless the network is down.
        showErrorState(0, null, view);
    }

    public final void showErrorState(int state, String msg, View view) {
        if (PatchProxy.proxy(new Object[]{state, msg, view}, this, quickRedirect, false, 1311, new Class[]{Integer.TYPE, String.class, View.class}, Void.TYPE).isSupported) {
            return;
        }

        // Returns without changes when the given view has no error layout.
        if (view.findViewById(R.id.layout_load_error) == null) {
            return;
        }

        view.findViewById(R.id.layout_load_error).setVisibility(View.VISIBLE);

        // The network check comes first: with no connection, the bad-network text and icon take
        // precedence over state and msg, and the retry button is hidden with its listener removed.
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            ((TextView) view.findViewById(R.id.tv_error)).setText(R.string.fx_bad_network);
            ((ImageView) view.findViewById(R.id.iv_error)).setImageResource(R.drawable.ic_load_bad_network);
            view.findViewById(R.id.btn_error).setVisibility(View.GONE);
            view.findViewById(R.id.btn_error).setOnClickListener(null);
            return;
        }

        // Any non-zero state shows the retry text and a visible button whose click listener gets
        // this fragment and the view.
        if (state != 0) {
            ((TextView) view.findViewById(R.id.tv_error)).setText(R.string.fx_refresh_again);
            ((ImageView) view.findViewById(R.id.iv_error)).setImageResource(R.drawable.ic_load_error);
            view.findViewById(R.id.btn_error).setVisibility(View.VISIBLE);
            view.findViewById(R.id.btn_error).setOnClickListener(new FragmentClickListener(this, view));
        } else {
            // A null or empty msg falls back to the no-data string resource.
            if (TextUtils.isEmpty(msg)) {
                ((TextView) view.findViewById(R.id.tv_error)).setText(R.string.fx_no_data);
            } else {
                ((TextView) view.findViewById(R.id.tv_error)).setText(msg);
            }
            ((ImageView) view.findViewById(R.id.iv_error)).setImageResource(R.drawable.icon_data_error);
            view.findViewById(R.id.btn_error).setVisibility(View.GONE);
            view.findViewById(R.id.btn_error).setOnClickListener(null);
        }
    }

    public final void showLoading() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 1313, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ((NormalActivity) getActivity()).showLoadingProgress();
    }

    public final void hideLoading() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 1314, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Activity activity = getActivity();
        // Skips dismissing when the fragment has no activity or the activity is finishing.
        if (activity != null && !activity.isFinishing()) {
            ((NormalActivity) activity).dismissLoadingDialog();
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 1315, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // NormalFragment's onDestroy runs only when no patch takes the call.
        super.onDestroy();
    }
}

/*
 * Shows a full-screen dialog with one product task's entries in a three-column grid, under a title
 * whose text is partly colored. newInstance() stores the SilverSection in the arguments Bundle
 * under "productTaskModel", which keeps it across fragment re-creation. init() reads the section
 * back, binds its rules through a DDCommonAdapter using a SilverProductTaskAdapter binder, and
 * colors the title ranges listed in the section's items. Taps on the backdrop go to a close
 * listener that receives this fragment.
 */
package com.dangdang.buy2.silver.dialog;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.vh.common.DDCommonAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.BaseFullScreenDialogFragment;
import com.dangdang.buy2.silver.model.SilverSection;
import com.dangdang.buy2.silver.model.SilverTier;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class SilverProductTaskDialogFragment extends BaseFullScreenDialogFragment {
    public static ChangeQuickRedirect patchRedirect;
    private TextView titleView;
    private RecyclerView productList;
    private SilverSection task;
    private DDCommonAdapter adapter;

    public static SilverProductTaskDialogFragment newInstance(SilverSection section) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{section}, null, patchRedirect, true, 20040, new Class[]{SilverSection.class}, SilverProductTaskDialogFragment.class);
        if (result.isSupported) {
            return (SilverProductTaskDialogFragment) result.result;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("productTaskModel", section);
        SilverProductTaskDialogFragment dialog = new SilverProductTaskDialogFragment();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void init() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 20041, new Class[0], void.class).isSupported) {
            return;
        }
        // The arguments are missing when the fragment was built without newInstance. task then
        // stays null, so the grid stays empty and the title keeps its layout text.
        Bundle data = getArguments();
        if (data != null) {
            task = (SilverSection) data.getSerializable("productTaskModel");
        }
        mView.setOnClickListener(new SilverProductTaskCloseListener(this));
        titleView = (TextView) mView.findViewById(R.id.tv_title);
        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        productList = (RecyclerView) mView.findViewById(R.id.rv_product);
        productList.setLayoutManager(new GridLayoutManager(mContext, 3));
        adapter = new DDCommonAdapter(mContext);
        productList.setAdapter(adapter);
        adapter.setModelBinder(new SilverProductTaskAdapter(this));
        if (task != null) {
            adapter.setData(task.rules);
            // The title text is the section's link string. Each SilverTier in items marks a range
            // from start up to, but not including, end, painted #FFEF96.
            SpannableString span = new SpannableString(task.link);
            if (task.items != null && task.items.size() > 0) {
                for (SilverTier silverTier : task.items) {
                    // A tier is applied only when both of its ends fit in the text. For a
                    // 10-character link, a tier from 2 to 6 is colored and a tier from 8 to 12 is
                    // skipped, because setSpan rejects an end beyond the text length.
                    if (task.link.length() >= silverTier.start && task.link.length() >= silverTier.end)
                        span.setSpan(new ForegroundColorSpan(Color.parseColor("#FFEF96")), silverTier.start, silverTier.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            titleView.setText(span);
        }
    }

    @Override
    public int statusBarColor() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 20042, new Class[0], int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return Color.parseColor("#80000000");
    }

    @Override
    public int getLayoutID() {
        return R.layout.silver_product_dialog;
    }
}

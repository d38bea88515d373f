/*
 * Shows a list of combined activity entries in a bottom sheet dialog. A caller builds it with
 * newInstance, which stores the list in the arguments Bundle. initBundle reads the list back into
 * a field. initView finds the RecyclerView and close button and styles the root, and initData
 * hands the list to a CombineActiveInfoAdapter. The close button dismisses the sheet, and initData
 * relies on the recyclerView that initView assigns, so initView must run first.
 */
package com.dangdang.discovery.biz.richdiscovery.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.ShapeBuilder;
import com.dangdang.core.ui.bottomsheet.BaseBottomSheetDialogFragment;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.adapter.CombineActiveInfoAdapter;
import com.dangdang.discovery.biz.richdiscovery.model.CombineActivityInfoItem;
import com.dangdang.utils.DensityUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * The type Combine active info fragment.
 */
public class CombineActiveInfoFragment extends BaseBottomSheetDialogFragment {
    /**
     * Static hook checked by every PatchProxy.proxy call below; when a patch answers with
     * isSupported, the method body is skipped and the patched result is used instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private RecyclerView recyclerView;
    private CombineActiveInfoAdapter mAdapter;
    private EasyTextView etvClose;
    /**
     * Items to display, read from the arguments in initBundle; it stays null when no arguments
     * were set, and that null is passed to the adapter as is.
     */
    private List<CombineActivityInfoItem> list;

    /**
     * New instance combine active info fragment.
     *
     * @param list the list
     * @return the combine active info fragment
     */
    public static CombineActiveInfoFragment newInstance(ArrayList<CombineActivityInfoItem> list) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{list}, null, changeQuickRedirect, true, 31971, new Class[]{ArrayList.class}, CombineActiveInfoFragment.class);
        if (result.isSupported) {
            return (CombineActiveInfoFragment) result.result;
        }
        CombineActiveInfoFragment fragment = new CombineActiveInfoFragment();
        Bundle args = new Bundle();
        // The list goes in as a Serializable under the key "list", the same key initBundle reads,
        // which is why an ArrayList rather than a plain List is taken.
        args.putSerializable("list", list);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initBundle(Bundle arguments) {
        if (PatchProxy.proxy(new Object[]{arguments}, this, changeQuickRedirect, false, 31972, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        if (arguments != null) {
            // Unchecked cast back to a typed List; the elements are whatever newInstance stored
            // under this key.
            list = (List<CombineActivityInfoItem>) arguments.getSerializable("list");
        }
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 31973, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityCreated(savedInstanceState);
        // Clears the background of the container holding rootView so only the white shadowed shape
        // set in initView shows; skipped when rootView is missing or its parent is not a
        // ViewGroup.
        if (rootView != null && rootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) (rootView.getParent())).setBackgroundResource(android.R.color.transparent);
        }
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_active_info;
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31974, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        recyclerView = rootView.findViewById(R.id.rv_active_info);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        etvClose = rootView.findViewById(R.id.etv_close);
        // Paints the sheet background on rootView: a shadow built from 8dp converted to pixels
        // twice plus the two float values, over a white fill.
        ShapeBuilder.create().shadow(DensityUtils.dp2px(getContext(), 8), (DensityUtils.dp2px(getContext(), 8)), 0f, 8f).solidColor(Color.WHITE).into(rootView);
        etvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The click-instrumentation enter call is paired with the exit call and view
                // tracking on both the patched early return and the normal path.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 31976, new Class[]{View.class}, Void.TYPE).isSupported) {
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                dismiss();
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31975, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Uses recyclerView assigned in initView; if this ran first, setAdapter would hit a null
        // field.
        mAdapter = new CombineActiveInfoAdapter(getContext());
        mAdapter.setData(list);
        recyclerView.setAdapter(mAdapter);
    }
}

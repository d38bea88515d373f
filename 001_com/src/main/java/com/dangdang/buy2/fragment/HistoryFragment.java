/*
 * Shows the browsing history as a grid of products, opened through newInstance with a product id.
 * History is loaded in onCreate and again in onCreateView only if it is still null. Taps on the
 * close button or the transparent area pop the back stack of the hosting ActivityProduct.
 */
package com.dangdang.buy2.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.dangdang.adapter.RecommendAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.activities.ActivityProduct;
import com.dangdang.model.BaseProductInfo;
import com.dangdang.utils.BrowseHistoryManager;

import java.util.List;

public class HistoryFragment extends Fragment implements View.OnClickListener {
    public static HistoryFragment newInstance(String pid) {
        HistoryFragment f = new HistoryFragment();
        Bundle b = new Bundle();
        // Stored as Serializable but read back with getString, which works because the value is a
        // String.
        b.putSerializable("pid", pid);
        f.setArguments(b);
        return f;
    }

    List<BaseProductInfo> historyProducts;
    String productId;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dd_danpin_transparent:
            case R.id.dd_danpin_history_close:
                // The cast requires the host to be ActivityProduct; any other host throws
                // ClassCastException.
                FragmentManager fragmentManager = ((ActivityProduct) getActivity())
                        .getSupportFragmentManager();
                // Removes the top back-stack entry right away, which dismisses this panel when it
                // was added to the back stack.
                fragmentManager.popBackStackImmediate();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        historyProducts = BrowseHistoryManager.getHistory(getActivity());
        // getArguments() is non-null only when the instance came from newInstance; the default
        // constructor would fail here.
        productId = getArguments().getString("pid");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dd_danpin_history_layout, null);
        GridView mGridView = (GridView) v.findViewById(R.id.alsobuy_list);
        // Covers the case where getHistory returned null in onCreate.
        if (historyProducts == null) {
            historyProducts = BrowseHistoryManager.getHistory(getActivity());
        }
        mGridView.setAdapter(new RecommendAdapter(historyProducts, getActivity()));
        mGridView.setOnItemClickListener(new HistoryItemClickListener(this));
        v.findViewById(R.id.dd_danpin_history_close).setOnClickListener(this);
        v.findViewById(R.id.dd_danpin_transparent).setOnClickListener(this);
        v.setOnTouchListener(new HistoryTouchListener(this));
        return v;
    }








}

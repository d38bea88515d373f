/*
 * Shows a cart screen's province picker: a list whose header shows the province stored in
 * LocationPrefs and whose rows are provinces read from the bundled province.json asset. The
 * context saved in onAttach is needed by onCreate to build the LocationPrefs, and later by
 * loadProvinces and the adapter, so the fragment only works once attached. onViewCreated fills the
 * header and installs a ProvinceAdapter, whose constructor calls loadProvinces once to parse the
 * provinces and sort them by initial. getView then groups the rows by showing each initial only on
 * its group's first row. Most methods first call PatchProxy.proxy and, when it reports
 * isSupported, return its result instead of running their own body; the lifecycle overrides also
 * wrap their work in NBS trace and session begin/end calls.
 */
package com.dangdang.buy2.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dangdang.buy2.R;
import com.dangdang.helper.LocationPrefs;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 购物车选择省份fragment
 */
@NBSInstrumented
public class CartChoseProvinceFragment extends Fragment implements View.OnClickListener {
    /**
     * Read by every PatchProxy.proxy call in the outer class; the inner adapter and comparator
     * each declare their own field of this name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    ListView provinceListView = null;
    View headerView = null;
    TextView provinceChoiceView;
    TextView areaExplainView;
    LocationPrefs locationHelper;
    String currentCity;
    /**
     * Set in onAttach to the application context and read by onCreate, loadProvinces and the
     * adapter's inflater, so it must be set before any of them runs.
     */
    Context appContext = null;
    ProvinceListener listener;
    /**
     * Read from the "is_area_store" argument in onCreate and false when there are no arguments;
     * when true, onViewCreated replaces the header's explanation text.
     */
    boolean isAreaStore = false;

    public interface ProvinceListener {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 10435, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            // The trace started above must be closed on both exit paths, so the early return for a
            // supported patch also ends it here.
            NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
            return;
        }
        super.onCreate(savedInstanceState);
        // Relies on onAttach having already stored appContext; the fragment lifecycle calls
        // onAttach before onCreate, so reaching here unattached would throw a
        // NullPointerException.
        locationHelper = new LocationPrefs(appContext.getApplicationContext());
        this.isAreaStore = getArguments() != null ? getArguments().getBoolean("is_area_store") : false;
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void onAttach(Activity activity) {
        if (!PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 10436, new Class[]{Activity.class}, Void.TYPE).isSupported) {
            super.onAttach(activity);
            // Stored only when no patch handles the call, so a supported patch must set appContext
            // itself or onCreate fails.
            appContext = activity.getApplicationContext();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.buy2.fragment.CartChoseProvinceFragment", container);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 10437, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            View view = (View) result.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.fragment.CartChoseProvinceFragment");
            return view;
        }
        // Inflating with a null root applies no layout parameters from the container and leaves
        // the view detached; the framework attaches the returned view.
        View view = inflater.inflate(R.layout.fragment_cart_choseprovince, null);
        headerView = inflater.inflate(R.layout.item_fragment_cart_choseprovince_listview_head, null);
        this.provinceListView = (ListView) view.findViewById(R.id.choseprovince_listview);
        this.provinceChoiceView = (TextView) this.headerView.findViewById(R.id.province_listview_choice);
        this.areaExplainView = (TextView) this.headerView.findViewById(R.id.area_explain_tv);
        // The header is added here, before onViewCreated sets the adapter, as older ListView
        // versions require; it takes list position 0, so adapter rows sit one position below their
        // list position.
        this.provinceListView.addHeaderView(this.headerView);
        view.findViewById(R.id.choseprovince_btn_close).setOnClickListener(this);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.fragment.CartChoseProvinceFragment");
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (!PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 10438, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            super.onViewCreated(view, savedInstanceState);
            if (this.isAreaStore) {
                this.areaExplainView.setText(getString(R.string.area_store_explain));
            }
            // A null or empty stored province shows the fixed default name in the header instead.
            this.currentCity = locationHelper.getCurrentProvince();
            this.provinceChoiceView.setText(TextUtils.isEmpty(this.currentCity) ? "北京" : this.currentCity);
            // Building the adapter reads and parses the asset synchronously on the thread that
            // runs onViewCreated.
            this.provinceListView.setAdapter(new ProvinceAdapter());
        }
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 10439, new Class[]{View.class}, Void.TYPE).isSupported) {
            v.getId();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    public final List<Province> loadProvinces() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10440, new Class[0], List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        List<Province> proviceList = new ArrayList();
        try {
            // The file is buffered in 4096-byte chunks and decoded as UTF-8 only once it is fully
            // read, so a multibyte character split across two chunks still decodes correctly.
            InputStream in = this.appContext.getResources().getAssets().open("province.json");
            ByteArrayOutputStream sb = new ByteArrayOutputStream();
            byte[] b = new byte[4096];
            while (true) {
                int n = in.read(b);
                if (n == -1) {
                    break;
                }
                sb.write(b, 0, n);
            }
            String json = sb.toString("utf-8");
            in.close();
            try {
                JSONArray jsonArray = NBSJSONArrayInstrumentation.init(json);
                int m = jsonArray.length();
                for (int i = 0; i < m; i++) {
                    // optString yields an empty string for a missing key instead of throwing, so
                    // every Province field is non-null; the "fA" value becomes the grouping
                    // initial.
                    JSONObject object = jsonArray.getJSONObject(i);
                    Province p = new Province();
                    p.fullName = object.optString("fullName");
                    p.shortName = object.optString("shortName");
                    p.initial = object.optString("fA");
                    proviceList.add(p);
                }
                // Collections.sort is stable, so provinces sharing an initial keep the order they
                // have in the file.
                Collections.sort(proviceList, new ProvinceComparator());
            } catch (JSONException e) {
                // If parsing fails midway, the entries added so far stay in the list unsorted; an
                // IOException while reading leaves the list empty.
                e.printStackTrace();
            }
        } catch (IOException e2) {
            e2.printStackTrace();
        }
        // On the unpatched path the result is never null, only possibly empty.
        return proviceList;
    }

    @Override
    public void onPause() {
        // Reports the pause and whether the fragment is visible before the framework's own onPause
        // runs.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dangdang.buy2.fragment.CartChoseProvinceFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.buy2.fragment.CartChoseProvinceFragment");
    }

    @Override
    public void onStart() {
        // The session start is recorded before super.onStart and closed after it, bracketing the
        // framework's start work.
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dangdang.buy2.fragment.CartChoseProvinceFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.buy2.fragment.CartChoseProvinceFragment");
    }

    final class ProvinceAdapter extends BaseAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Filled once by the constructor and never reloaded; getCount and getView index into it,
         * and the grouping in getView relies on it being sorted by initial.
         */
        List<Province> provinces = null;
        /** The fragment this adapter lists provinces for; its click listener reads the fragment's views and listener. */
        final CartChoseProvinceFragment fragment = CartChoseProvinceFragment.this;
        /**
         * Built from appContext when the adapter is created, so the fragment must already be
         * attached.
         */
        LayoutInflater inflater = LayoutInflater.from(CartChoseProvinceFragment.this.appContext);

        public ProvinceAdapter() {
            provinces = CartChoseProvinceFragment.this.loadProvinces();
        }

        @Override
        public final int getCount() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10441, new Class[0], int.class);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            return provinces.size();
        }

        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{position, convertView, parent}, this, changeQuickRedirect, false, 10442,
                    new Class[]{int.class, View.class, ViewGroup.class}, View.class);
            if (result.isSupported) {
                return (View) result.result;
            }
            // A recycled row is reused as is and only its texts, visibility and click listener are
            // rebound below.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_fragment_cart_choseprovince_listview_item, null);
            }
            TextView alphaView = (TextView) convertView.findViewById(R.id.item_alpha);
            TextView nameView = (TextView) convertView.findViewById(R.id.province_listview_choice);
            Province province = provinces.get(position);
            nameView.setText(province.fullName);
            alphaView.setText(province.initial);
            // Reset to visible first because a recycled row may still be hidden from its previous
            // position.
            alphaView.setVisibility(View.VISIBLE);
            // only show the initial letter on the first item of each group
            if (position > 0) {
                // For initials A, B, B: row 0 always shows, row 1 differs from A and shows, row 2
                // matches B and is hidden. The match is an exact string comparison, so "b" and "B"
                // count as separate groups.
                if (provinces.get(position - 1).initial.equals(province.initial)) {
                    alphaView.setVisibility(View.GONE);
                } else {
                    alphaView.setVisibility(View.VISIBLE);
                }
            }
            // A new listener holding this adapter and the row position is set on every bind,
            // replacing the one left on a recycled row.
            nameView.setOnClickListener(new ProvinceClickListener(this, position));
            return convertView;
        }

        @Override
        public final Object getItem(int position) {
            return null;
        }

        @Override
        public final long getItemId(int position) {
            return 0L;
        }
    }

    class Province {
        String fullName;
        String shortName;
        String initial;
    }

    /**
     * Used by loadProvinces as a raw Comparator; it casts both arguments to Province and orders by
     * initial only, so ties fall back to the stable sort's file order.
     */
    final class ProvinceComparator implements Comparator {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Collation uses the Chinese locale's rules rather than plain char order.
         */
        Collator collator = Collator.getInstance(Locale.CHINA);

        @Override
        public final int compare(Object o1, Object o2) {
            Province p1 = (Province) o1;
            Province p2 = (Province) o2;
            PatchProxyResult result = PatchProxy.proxy(new Object[]{p1, p2}, this, changeQuickRedirect, false, 10444,
                    new Class[]{Province.class, Province.class}, int.class);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            // Initials come from optString, so they are never null here.
            return collator.compare(p1.initial, p2.initial);
        }
    }
}

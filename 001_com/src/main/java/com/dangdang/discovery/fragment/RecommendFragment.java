/*
 * Fragment that shows a vertical list of recommended books or products for one channel, loaded
 * once when its view is created. newInstance stores the tab type, channel id and model name.
 * onCreateView builds the views and adapters and then starts the floor request, and
 * FloorDataListener writes the request id and list data back through package-private fields. Item
 * clicks open the product page with tracking parameters, and a back-to-top button appears once the
 * list has scrolled at least one screen height.
 */
package com.dangdang.discovery.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.home.a.FloorRequest;
import com.dangdang.discovery.biz.home.adapter.MainPopularBookAdapter;
import com.dangdang.discovery.biz.home.adapter.MainPopularProductAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public class RecommendFragment extends Fragment implements View.OnClickListener{
    /**
     * Static redirect consulted by every PatchProxy.proxy call in this class; whenever a call
     * reports isSupported, the method skips the rest of its own logic.
     */
    public static ChangeQuickRedirect patchRedirect;
    RecyclerView recyclerView;
    MainPopularBookAdapter bookAdapter;
    MainPopularProductAdapter productAdapter;
    ImageView backToTopButton;
    /**
     * Request id from the last successful floor response, sent with each item click's tracking
     * parameters; it stays null until a response arrives.
     */
    String requestId;
    /**
     * "0" makes the floor callback show the book adapter; any other value shows products.
     */
    String tabType;

    private View rootView;
    /**
     * Created on the first request and reused afterwards.
     */
    private FloorRequest floorLoader;

    private String channelId;
    private String modelName;
    public static RecommendFragment newInstance(String tabType, String channelId, String modelName) {
        // A patched result replaces the fragment that would otherwise be built.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{tabType, channelId, modelName}, null, patchRedirect, true, 33331, new Class[]{String.class, String.class, String.class}, RecommendFragment.class);
        if (result.isSupported) {
            return (RecommendFragment) result.result;
        }
        RecommendFragment fragment = new RecommendFragment();
        fragment.tabType = tabType;
        fragment.channelId = channelId;
        fragment.modelName = modelName;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each return path closes the create-view session begun here, the patched path included.
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.discovery.fragment.RecommendFragment", container);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, 33332, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            View patchedView = (View) result.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.discovery.fragment.RecommendFragment");
            return patchedView;
        }
        rootView = inflater.inflate(R.layout.fragment_recommend_layout, null);
        // initView must run before requestFloorData because the floor callback uses recyclerView
        // and the two adapters that initView creates.
        initView();
        requestFloorData();
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.discovery.fragment.RecommendFragment");
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 33333, new Class[]{Bundle.class}, void.class).isSupported) {
            return;
        }
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Finds the back-to-top button and the list, gives the list a vertical LinearLayoutManager and
     * a scroll listener, and builds both adapters with this fragment as their click listener.
     */
    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 33334, new Class[0], void.class).isSupported) {
            {
                return;
            }
        }

        backToTopButton = (ImageView) rootView.findViewById(R.id.btn_to_top);
        backToTopButton.setOnClickListener(this);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.rl_recommend);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        // onScrolled adds each vertical delta to scrollOffset, and the button's visibility is
        // recomputed from that running total only when the scroll state changes.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (PatchProxy.proxy(new Object[]{recyclerView, newState}, this, patchRedirect, false, 33338, new Class[]{RecyclerView.class, int.class}, void.class).isSupported) {
                    {
                        return;
                    }
                }

                // The button shows once the offset reaches the screen height: with heightPixels
                // 1920, an offset of 2000 makes it visible and an offset of 1500 hides it.
                backToTopButton.setVisibility(scrollOffset < getResources().getDisplayMetrics().heightPixels ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (PatchProxy.proxy(new Object[]{recyclerView, dx, dy}, this, patchRedirect, false, 33339, new Class[]{RecyclerView.class, int.class, int.class}, void.class).isSupported) {
                    {
                        return;
                    }
                }

                scrollOffset += dy;
            }
        });

        // Both adapters exist from the start, and FloorDataListener attaches one of them per
        // response.
        bookAdapter = new MainPopularBookAdapter(getActivity(), R.layout.item_main_sub_popular_book_xin_pin);
        bookAdapter.setClickListener(this);
        bookAdapter.enableRecommendTags();

        productAdapter = new MainPopularProductAdapter(getActivity(), R.layout.item_main_sub_popular_xin_pin_product);
        productAdapter.setClickListener(this);
        productAdapter.enableRecommendTags();
    }

    /**
     * Two separate patch checks guard this method, and either one can end it before the request is
     * made.
     */
    private void requestFloorData() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 33335, new Class[0], void.class).isSupported) {
            {
                return;
            }
        }

        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 33336, new Class[0], void.class).isSupported) {
            {
                return;
            }
        }

        if (floorLoader == null) {
            floorLoader = new FloorRequest(getActivity());
        }
        // The request is keyed "recommend" and scoped to this fragment's channel id, and its
        // result arrives in a new FloorDataListener.
        floorLoader.setKey("recommend");
        floorLoader.setCategoriesPath(channelId);
        floorLoader.requestAsync(new FloorDataListener(this));
    }

    /**
     * Running total of vertical scroll deltas, reset to 0 by the back-to-top button.
     */
    int scrollOffset = 0;


    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // The click instrumentation opened here is closed on both exit paths below.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 33337, new Class[]{View.class}, void.class).isSupported) {
            {
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
        }

        // Item clicks are recognized by the IDs of the book and product containers, and each such
        // view must carry a recommend id tag and a position tag.
        if (view.getId() == R.id.rl_popular_book_container
                || view.getId() == R.id.rl_popular_product_container) {
            // String.valueOf turns a missing id tag into the text "null" rather than failing.
            String recommendId = String.valueOf(view.getTag(R.id.tag_recommend_id));
            // An empty or null model name becomes "foru" and stays in the field for later clicks.
            if (TextUtils.isEmpty(modelName)) {
                modelName = "foru";
            }
            // Tracking parameters are joined with '#', and the zero-based position tag is shifted
            // by one. For example, request id R, pid 123, the default model and position tag 0
            // give "requestid=R#pid=123#model_name=foru#position=1".
            UrlDispatcher.getInstance().resolveAction(getActivity(), "product://pid=" + recommendId).setTrackParams("requestid=" + requestId+ "#pid=" + recommendId + "#model_name=" + modelName + "#position=" + ((Integer) view.getTag(R.id.tag_recommend_position)+1)).dispatch();
        } else {
            // Any other clicked view is acted on only if it is the back-to-top button.
            if (view == backToTopButton) {
                backToTopButton.setVisibility(View.GONE);
                recyclerView.scrollToPosition(0);
                // Resetting the offset keeps the next visibility check in step with the list's new
                // top position.
                scrollOffset = 0;
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * NBS tracing for this fragment class starts before the superclass runs, and creation is
     * marked finished afterwards.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    /**
     * The pause hook reports whether the fragment is visible before the superclass pause runs.
     */
    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dangdang.discovery.fragment.RecommendFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.discovery.fragment.RecommendFragment");
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dangdang.discovery.fragment.RecommendFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.discovery.fragment.RecommendFragment");
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Sensors is told about the created view after the superclass has handled it.
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

}

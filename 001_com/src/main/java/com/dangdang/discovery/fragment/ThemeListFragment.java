/*
 * Shows discovery themes in a pull-to-refresh list, fetched page by page using pageIndex and
 * pageSize, and opens a theme's detail screen when a row is tapped. onCreateView sets up the title
 * bar, pull handler and list listeners, then asks for the current page through loadThemes;
 * showThemes then either builds the adapter or replaces or extends its data. A theme's
 * collect_status is updated in two ways: from detail-screen results keyed by ITEM_POSITION, and
 * from ChangeLikeStatus events applied at clickedPosition. The EventBus registration made in
 * onCreate is undone in onDestroy.
 */
package com.dangdang.discovery.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.ui.pulltorefresh.DDDefaultPtrHeader;
import com.dangdang.core.util.UserUtil;
import com.dangdang.discovery.AppResources;
import com.dangdang.discovery.adapter.ThemeListAdapter;
import com.dangdang.discovery.model.ChangeLikeStatus;
import com.dangdang.discovery.model.Theme;
import com.dangdang.discovery.request.DiscoveryRequest;
import com.dangdang.discovery.request.ThemeListRequest;
import com.dangdang.discovery.widget.XListView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import de.greenrobot.event.EventBus;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

/**
 * 发现主题列表页
 */
@NBSInstrumented
public class ThemeListFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    View rootView;
    PtrClassicFrameLayout ptrFrame;
    XListView listView;
    private TextView titleView;
    private TextView createButton;
    ThemeListAdapter themeAdapter;

    boolean loadingMore;
    List<String> themeIds;

    /**
     * Sent with every page request, so each page asks for 10 themes.
     */
    private int pageSize = 10;
    /**
     * Zero means the first page: showThemes clears old rows and shows the empty view only at this
     * index.
     */
    int pageIndex = 0;
    private final int detailRequestCode = 1016;
    private int lastPosition = -1;
    /**
     * Set on each tap and read by onEventMainThread, so like events change the row last opened.
     */
    private int clickedPosition;

    public ThemeListFragment() {
    }

    // 批量查询主题的收藏状态
    void requestCollectStatus(List<String> ids) {
        HashMap<String, Object> params = new HashMap<>();
        // The whole id list goes under one key, so all the statuses are asked for in a single
        // batch.
        params.put("theme_id", ids);
        params.put("user_id", UserUtil.getUserId(context));
        Type type = new CollectStatusTypeToken(this).getType();
        // The success and error listeners get this fragment, so they can work on its state.
        new DiscoveryRequest<>("theme/batch/collected/status", params, type,
                new CollectStatusSuccessListener(this), new CollectStatusErrorListener(this));
    }

    // 展示主题列表，第一页为空时显示空页面
    void showThemes(List<Theme> themes) {
        hideStateView(rootView);
        // Both null and empty results end up in the empty-page branch below.
        if (themes != null && themes.size() != 0) {
            if (themeAdapter == null) {
                // The first non-empty result builds the adapter; style and options are set up
                // before it is attached to the list.
                themeAdapter = new ThemeListAdapter(context, themes, new ThemeAdapterCallback(this));
                themeAdapter.initStyle();
                themeAdapter.initOptions();
                listView.setAdapter(themeAdapter);
            } else {
                // Page 0 is a refresh, so old rows are dropped first; any other page appends, so
                // page 2 with 10 themes adds rows after the earlier ones.
                if (pageIndex == 0) {
                    themeAdapter.clear();
                }
                themeAdapter.addData(themes);
            }
        } else if (pageIndex == 0) {
            // An empty first page shows the empty state view; an empty later page leaves the
            // loaded rows as they are.
            showStateView(0, null, rootView);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for onEventMainThread to get ChangeLikeStatus events; it is paired with the
        // unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(AppResources.layout.fragment_theme_list, null);
        listView = (XListView) rootView.findViewById(AppResources.id.theme_list_view);

        titleView = (TextView) rootView.findViewById(AppResources.id.title_text);
        titleView.setText(AppResources.string.theme_list_title);
        createButton = (TextView) rootView.findViewById(AppResources.id.title_right_text);
        createButton.setVisibility(View.VISIBLE);
        createButton.setText("创建");
        createButton.setTextColor(getResources().getColor(AppResources.color.title_action_text));

        ptrFrame = (PtrClassicFrameLayout) rootView.findViewById(AppResources.id.ptr_frame);

        DDDefaultPtrHeader ptrHeader = new DDDefaultPtrHeader(context);
        ptrFrame.setHeaderView(ptrHeader);
        ptrFrame.addPtrUIHandler(ptrHeader);

        // Pull-down gestures on the frame go to ThemePtrHandler, which is given this fragment.
        ptrFrame.setPtrHandler(new ThemePtrHandler(this));

        listView.setOnItemClickListener(this);
        listView.setListViewListener(new ThemeListViewListener(this));

        createButton.setOnClickListener(new CreateThemeClickListener(this));

        // Asks for the page at pageIndex, which starts at 0, as soon as the view exists.
        loadThemes();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        AppLogger.sendEvent(context, 1775, 6000, "", "", 0, "");
    }

    final void loadThemes() {
        ThemeListRequest themeRequest = new ThemeListRequest(context);
        // Both values are sent as strings, for example "0" and "10" for the first page.
        themeRequest.setPage(String.valueOf(pageIndex), String.valueOf(pageSize));
        themeRequest.request(new ThemeListCallback(this, themeRequest), false);
    }

    @Override
    protected final void onReload(View errorView) {
        super.onReload(errorView);
        // Retrying from the error view asks for the same pageIndex again.
        loadThemes();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 0 with result 100 resets to the first page, so the list is rebuilt from
        // scratch.
        if (requestCode == 0 && resultCode == 100) {
            pageIndex = 0;
            loadThemes();
        } else if (requestCode == detailRequestCode && resultCode == 1010) {
            // Result 1010 marks the theme as collected and 1011 unmarks it; the position is the
            // one onItemClick put in the bundle, and it falls back to 0 if missing.
            int position = data.getIntExtra("ITEM_POSITION", 0);
            ((Theme) themeAdapter.getData().get(position)).collect_status = true;
            themeAdapter.notifyDataSetChanged();
        } else if (requestCode == detailRequestCode && resultCode == 1011) {
            int position = data.getIntExtra("ITEM_POSITION", 0);
            ((Theme) themeAdapter.getData().get(position)).collect_status = false;
            themeAdapter.notifyDataSetChanged();
        }
        // The base class sees every result after the local handling.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        Bundle bundle = new Bundle();
        // The position goes to the detail screen so it can be sent back as ITEM_POSITION in its
        // result.
        bundle.putInt("ITEM_POSITION", position);
        clickedPosition = position;
        // The detail route is built from the tapped theme's theme_id and started with
        // detailRequestCode, so its result reaches onActivityResult.
        UrlDispatcher.getInstance().build(context, "theme://id=" + ((Theme) themeAdapter.getData().get(position)).theme_id).
                startForResult(detailRequestCode, bundle);
        NBSEventTraceEngine.onItemClickExit();
    }

    public void onEventMainThread(ChangeLikeStatus event) {
        ((Theme) themeAdapter.getData().get(clickedPosition)).collect_status = event.isLike;
        themeAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}

/*
 * Lists discovery books in a pull-to-refresh XListView, with an optional auto-scrolling banner.
 * onCreateView wires the title, back button, list and refresh header, then starts loadBooks.
 * loadBooks runs a DiscoveryBookRequest through a callback object built with this fragment.
 * loadCollectAmount and loadCollectStatus build batch ApiRequests keyed by theme ids, with
 * listener objects for success and error. The fragment is registered with EventBus from onCreate
 * to onDestroy; like and collect events update the entry at selectedIndex - 1 in bookList and
 * refresh the adapter.
 */
package com.dangdang.discovery.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.core.log.AppLogger;
import com.dangdang.core.ui.autoscrollview.Banner;
import com.dangdang.core.ui.autoscrollview.adapter.BannerPagerAdapter;
import com.dangdang.core.ui.pulltorefresh.DDDefaultPtrHeader;
import com.dangdang.utils.StringUtils;
import com.dangdang.discovery.AppResources;
import com.dangdang.discovery.adapter.DiscoveryBookAdapter;
import com.dangdang.discovery.model.ChangeLikeStatus;
import com.dangdang.discovery.model.ChangeReadBookCollectStatus;
import com.dangdang.discovery.model.DiscoveryBook;
import com.dangdang.discovery.model.DiscoveryBookImg;
import com.dangdang.discovery.request.ApiRequest;
import com.dangdang.discovery.request.DiscoveryBookRequest;
import com.dangdang.discovery.widget.XListView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import de.greenrobot.event.EventBus;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@NBSInstrumented
public class DiscoveryBookFragment extends BaseFragment implements View.OnClickListener {
    View rootView;
    PtrClassicFrameLayout refreshLayout;
    XListView listView;
    DiscoveryBookAdapter adapter;

    View bannerContainer;
    Banner banner;
    BannerPagerAdapter bannerAdapter;
    boolean loading;

    List<DiscoveryBook> books = new ArrayList<DiscoveryBook>();
    List<DiscoveryBook> bookList = new ArrayList<DiscoveryBook>();
    private int pageSize = 10;
    int pageIndex = 0;
    List<DiscoveryBookImg> rawBannerImages = new ArrayList<DiscoveryBookImg>();
    /**
     * The filtered copy rebuilt by showBanner from rawBannerImages.
     */
    List<DiscoveryBookImg> bannerImages;

    private final int requestCodeList = 1003;
    private final int requestCodeBanner = 1015;
    private final int requestCodeDetail = 1110;
    private ImageView backButton;
    private TextView titleView;

    public DiscoveryBookFragment() {

    }

    /**
     * The ids go as one list under "theme_id"; the response type comes from
     * CollectAmountTypeToken, and results and failures go to separate listener objects built with
     * this fragment.
     */
    void loadCollectAmount(List<String> themeIds) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("theme_id", themeIds);
        Type type = new CollectAmountTypeToken(this).getType();
        new ApiRequest<>("theme/batch/amount/1", params, type,
                new CollectAmountListener(this), new CollectAmountErrorListener(this));
    }

    void showBanner() {
        // A null or empty raw list leaves any current banner as it is.
        if (rawBannerImages != null && rawBannerImages.size() != 0) {
            // 只保留图片地址和跳转地址都有效的轮播图
            bannerImages = new ArrayList<DiscoveryBookImg>();
            for (int i = 0; i < rawBannerImages.size(); i++) {
                if (rawBannerImages.get(i).img_url != null && rawBannerImages.get(i).link_url != null
                        && !"".equals(rawBannerImages.get(i).img_url) && !"".equals(rawBannerImages.get(i).link_url)) {
                    // Each kept entry carries the same two URLs in both pairs of fields.
                    DiscoveryBookImg img = new DiscoveryBookImg();
                    img.img_url = rawBannerImages.get(i).img_url;
                    img.link_url = rawBannerImages.get(i).link_url;
                    img.bannerImageUrl = img.img_url;
                    img.bannerLinkUrl = img.link_url;
                    bannerImages.add(img);
                }
            }
            int size = bannerImages.size();
            // If every entry was filtered out, the existing banner is left unchanged.
            if (bannerImages != null && size != 0) {
                if (banner != null) {
                    // The old banner is stopped before its container is replaced, so it does not
                    // keep scrolling in the background.
                    banner.stopAutoScroll();
                }
                bannerContainer = LayoutInflater.from(context).inflate(AppResources.layout.discovery_book_banner, null);
                banner = (Banner) bannerContainer.findViewById(AppResources.id.banner);
                banner.setVisibility(View.VISIBLE);
                banner.setScrollInterval(3000L);
                // The pager adapter and its click listener are created once and reused with each
                // new banner.
                if (bannerAdapter == null) {
                    bannerAdapter = new BannerPagerAdapter(context);
                    bannerAdapter.setOnBannerClickListener(new BannerItemClickListener(this));
                }
                bannerAdapter.setData(bannerImages);
                banner.setBannerAdapter(bannerAdapter);
                // A single image does not loop; more than one loops, advancing every 3000 ms.
                if (size == 1) {
                    banner.setLoopEnabled(false);
                } else if (size > 1) {
                    banner.setLoopEnabled(true);
                }
                banner.startAutoScroll();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy; EventBus delivers the onEventMainThread methods on
        // the main thread.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (banner != null) {
            banner.stopAutoScroll();
        }
    }

    public void onEventMainThread(ChangeLikeStatus changeObj) {
        // selectedIndex is taken as one past the bookList position, so it must lie between 1 and
        // bookList.size().
        bookList.get(selectedIndex - 1).collect_status = changeObj.isLike;
        adapter.notifyDataSetChanged();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with no parent, so the root layout's own layout params are not applied.
        rootView = inflater.inflate(AppResources.layout.fragment_discovery_book, null);

        backButton = (ImageView) rootView.findViewById(AppResources.id.back);
        backButton.setOnClickListener(new DiscoveryBookBackListener(this));
        titleView = (TextView) rootView.findViewById(AppResources.id.title);
        titleView.setText("悦读");

        listView = (XListView) rootView.findViewById(AppResources.id.list_view);

        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new DiscoveryBookItemClickListener(this));

        refreshLayout = (PtrClassicFrameLayout) rootView.findViewById(AppResources.id.refresh_layout);
        DDDefaultPtrHeader ddDefaultPtrHeader = new DDDefaultPtrHeader(context);
        refreshLayout.setHeaderView(ddDefaultPtrHeader);
        refreshLayout.addPtrUIHandler(ddDefaultPtrHeader);
        // The refresh handler is built with this fragment so a pull can reach its loading methods.
        refreshLayout.setPtrHandler(new DiscoveryBookRefreshHandler(this));

        // A load starts every time the view is created, including after the view is recreated.
        loadBooks();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A log record is written on every resume, not only the first.
        AppLogger.record(context, 1773, 6000, "", "", 0, "");
    }

    final void loadBooks() {
        // books is recreated if it was nulled before a new request starts.
        if (books == null) {
            books = new ArrayList<DiscoveryBook>();
        }
        DiscoveryBookRequest req = new DiscoveryBookRequest(context);
        req.execute(new DiscoveryBookLoadCallback(this, req), false);

    }

    protected final void loadCollectStatus(List<String> theme_ids) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("theme_id", theme_ids);
        // Adds the current user's id so the collected status is per user.
        params.put("user_id", StringUtils.getUserId(context));
        Type type = new CollectStatusTypeToken(this).getType();
        new ApiRequest<>("theme/batch/collected/status", params,
                type, new CollectStatusListener(this), new CollectStatusErrorListener(this));
    }

    int selectedIndex;

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);

        if (v.getId() != AppResources.id.like_button && v.getId() != AppResources.id.like_layout) {
            v.getId();
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * Updates both the collected flag and the collect count for the same selected entry.
     */
    public void onEventMainThread(ChangeReadBookCollectStatus changeObj) {
        bookList.get(selectedIndex - 1).collect_status = changeObj.isCollect;
        bookList.get(selectedIndex - 1).collect_amount = changeObj.collectAmount;
        adapter.notifyDataSetChanged();
    }
}

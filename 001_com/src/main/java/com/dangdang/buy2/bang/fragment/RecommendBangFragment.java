/*
 * Shows a paged list of recommended rankings in a RecyclerView and switches between list, empty
 * and error views. onViewCreated wires the list to a DDCommonAdapter with RecommendBangFactory and
 * a scroll listener, then requests page 1. loadPage sends a BangRecommendRequest whose callback,
 * handleResponse, replaces or appends rows and then adds either a load-more marker or the footer
 * row. RecommendBangScrollListener reads and writes the shared fields page, loading and adapter,
 * and calls hasMore, to decide when the next page is requested. handleResponse also builds
 * CardImages from the response's share category and starts two image loads whose callbacks receive
 * this fragment.
 */
package com.dangdang.buy2.bang.fragment;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.vh.common.DDCommonAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.activities.ActivityBookBang;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.base.NormalFragment;
import com.dangdang.buy2.bang.adapter.RecommendBangFactory;
import com.dangdang.buy2.bang.model.BangCategory;
import com.dangdang.buy2.bang.model.BangPageInfo;
import com.dangdang.buy2.bang.model.BangRecommendData;
import com.dangdang.buy2.share.ShareInfo;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.lottie.LottieEmptyView;
import com.dangdang.buy2.widget.lottie.LottieErrorView;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.request.BangRecommendRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

@NBSInstrumented
public class RecommendBangFragment extends NormalFragment {

    public static ChangeQuickRedirect patchRedirect;
    /**
     * Back-to-top button; the scroll listener shows it once the list is scrolled past position 10,
     * and a click hides it again.
     */
    EasyTextView easyTextView;
    /**
     * True from the moment loadPage sends a request until handleResponse runs; the scroll listener
     * will not start another page while it is set.
     */
    boolean loading;
    DDCommonAdapter adapter;
    private LottieEmptyView loadingEmptyLayout;
    private LottieErrorView loadingErrorLayout;
    /**
     * Current page number, starting at 1; the scroll listener increments it just before calling
     * loadPage, and hasMore compares it against pageInfo.totalPage.
     */
    int page = 1;
    /**
     * Paging data from the latest successful response; it stays null until then, which makes
     * hasMore return false.
     */
    private BangPageInfo pageInfo;
    /**
     * One footer row with itemType -2, appended after the last page's rows; the same instance is
     * reused whenever it is added.
     */
    BangRecommendData footer = new BangRecommendData((byte) 0);
    RecyclerView recyclerView;
    /**
     * Built in handleResponse only when the response carries a share category; until then it is
     * null, and getCardImages returns null.
     */
    CardImages cardImages;

    public static RecommendBangFragment newInstance() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 8146, new Class[0], RecommendBangFragment.class);
        return proxy.isSupported ? (RecommendBangFragment) proxy.result : new RecommendBangFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The NBS start and end calls bracket creation, and the end call also runs on the patched
        // path, so every start is matched by an end.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 8147, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
            return;
        }
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.buy2.bang.fragment.RecommendBangFragment", container);
        View view;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, 8148, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxy.isSupported) {
            view = (View) proxy.result;
        } else {
            // Inflated with attachToRoot false; the fragment framework adds the returned view to
            // the container.
            view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_recommend_bang, container, false);
        }
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.bang.fragment.RecommendBangFragment");
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (!PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, patchRedirect, false, 8149, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            recyclerView = (RecyclerView) view.findViewById(R.id.rc_recommend_bang_list);
            loadingEmptyLayout = (LottieEmptyView) view.findViewById(R.id.loading_empty_layout);
            loadingErrorLayout = (LottieErrorView) view.findViewById(R.id.loading_error_layout);
            easyTextView = (EasyTextView) view.findViewById(R.id.back_to_top);
            // The refresh listener is handed this fragment, so a retry from the error view can act
            // on it.
            loadingErrorLayout.setRefreshListener(new RecommendBangRefreshListener(this));
            // The list setup below is its own patchable step; a patch that reports support
            // replaces the whole block, including creating the adapter.
            if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 8151, new Class[0], Void.TYPE).isSupported) {
                RecyclerView.LayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
                recyclerView.setLayoutManager(linearLayoutManager);
                adapter = new DDCommonAdapter(getContext());
                recyclerView.setAdapter(adapter);
                // Added before any data arrives, so paging and the back-to-top button react from
                // the first scroll.
                recyclerView.addOnScrollListener(new RecommendBangScrollListener(this));
                RecommendBangFactory factory = new RecommendBangFactory();
                // The factory creates a view holder for each row from its item type; the model
                // binder, which also gets this fragment, is registered on the same adapter.
                adapter.addFactory(factory);
                adapter.setModelBinder(new RecommendBangItemTypeProvider(this));
            }
            // Requests the first page, which shows the request's loading indicator and later
            // replaces all rows.
            loadPage(1);
            easyTextView.setOnClickListener(view1 -> {
                onBackToTopClick(view1);
            });
        }
    }

    @SensorsDataInstrumented
    private void onBackToTopClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 8159, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The button is hidden at once, and the scroll itself runs in a task posted on the list 20
        // ms later. The click is reported to the analytics helper on both the patched and the
        // normal path.
        easyTextView.setVisibility(View.GONE);
        recyclerView.postDelayed(new RecommendBangScrollToTopTask(this), 20L);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public final CardImages getCardImages() {
        return this.cardImages;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (!PatchProxy.proxy(new Object[]{Byte.valueOf(isVisibleToUser ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 8152, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            super.setUserVisibleHint(isVisibleToUser);
            // Only a change to visible sets the host's current id. A host that is null or not a
            // NormalActivity throws, and the exception is caught and only printed.
            if (!PatchProxy.proxy(new Object[]{Byte.valueOf(isVisibleToUser ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 8153, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported && isVisibleToUser) {
                try {
                    ((NormalActivity) getActivity()).setCurrentId(getElementParam());
                } catch (Exception exc) {
                    exc.printStackTrace();
                }
            }
        }
    }

    /**
     * Builds a '#'-separated key=value string with fixed values for the recommend tab and empty
     * category path and time region text. It ends with the time_region key, whose value is the
     * host's A/B test params when the host is an ActivityBookBang that is not finishing, and empty
     * otherwise. Example: in any other activity the string ends with '#time_region='.
     */
    private String getElementParam() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 8154, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        StringBuffer elementParam = new StringBuffer();
        elementParam.append("bookbangid=");
        elementParam.append("#bang_name=");
        elementParam.append("recommend");
        elementParam.append("#bang_name_text=");
        elementParam.append("推荐");
        elementParam.append("#cat_path_text=");
        elementParam.append("");
        elementParam.append("#time_region_text=");
        elementParam.append("");
        elementParam.append("#time_region=");
        Activity activity = getActivity();
        PatchProxyResult proxy2 = PatchProxy.proxy(new Object[]{activity}, this, patchRedirect, false, 8155, new Class[]{Activity.class}, Boolean.TYPE);
        // The host counts only if it is attached, not finishing and an ActivityBookBang; this
        // check is itself a separate patchable step.
        boolean isBookBangActivity = proxy2.isSupported ? ((Boolean) proxy2.result).booleanValue() : activity != null && !activity.isFinishing() && (activity instanceof ActivityBookBang);
        if (isBookBangActivity) {
            elementParam.append(((ActivityBookBang) getActivity()).getAbTestParams());
        }
        return elementParam.toString();
    }

    /**
     * Only page 1 shows the request's loading indicator, so later pages load quietly under the
     * existing rows; toasts are on for every page. loading is set before the async call, so the
     * scroll listener cannot request again until handleResponse clears it.
     */
    void loadPage(int pageNum) {
        if (!PatchProxy.proxy(new Object[]{new Integer(pageNum)}, this, patchRedirect, false, 8156, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            BangRecommendRequest recommendRequest = new BangRecommendRequest(getContext());
            if (pageNum == 1) {
                recommendRequest.setShowLoading(true);
            } else {
                recommendRequest.setShowLoading(false);
            }
            recommendRequest.setShowToast(true);
            recommendRequest.setPage(String.valueOf(pageNum));
            loading = true;
            // The callback captures pageNum, so the response is applied as the page that was
            // requested.
            recommendRequest.asyncJsonRequest(() -> handleResponse(recommendRequest, pageNum));
        }
    }

    /**
     * Clears loading and hides both placeholder views, then takes one of three branches. A failed
     * check shows the error view only for page 1, so a failed later page keeps the rows already
     * shown. A successful response with rows renders them, and a successful one with no rows shows
     * the empty view.
     */
    private void handleResponse(BangRecommendRequest recommendRequest, int pageNum) {
        if (!PatchProxy.proxy(new Object[]{recommendRequest, new Integer(pageNum)}, this, patchRedirect, false, 8158, new Class[]{BangRecommendRequest.class, Integer.TYPE}, Void.TYPE).isSupported) {
            loading = false;
            loadingEmptyLayout.setVisibility(View.GONE);
            loadingErrorLayout.setVisibility(View.GONE);
            if (recommendRequest.checkResponse()) {
                // Stored before rendering because hasMore, called below, reads it.
                pageInfo = recommendRequest.getPageInfo();
                BangCategory category = recommendRequest.getShareInfo();
                // Share step: when a category is present, CardImages gets a new ShareInfo holding
                // its image URL, name, title and banner URL. Two image loads then start, one for
                // the image URL and one for the banner URL, each with a callback that gets this
                // fragment.
                if (!PatchProxy.proxy(new Object[]{category}, this, patchRedirect, false, 8150, new Class[]{BangCategory.class}, Void.TYPE).isSupported && category != null) {
                    cardImages = new CardImages();
                    ShareInfo product = new ShareInfo();
                    product.imageUrl = category.imageUrl;
                    product.name = category.bangName;
                    product.title = category.bangTitle;
                    product.bannerUrl = category.bannerUrl;
                    cardImages.product = product;
                    ImageLoader.getInstance().loadCallbackOnly(mContext, category.imageUrl, new RecommendBangTopImageCallback(this));
                    ImageLoader.getInstance().loadCallbackOnly(mContext, category.bannerUrl, new RecommendBangBottomImageCallback(this));
                }
                if (!ListUtils.isEmpty(recommendRequest.getRecommendList())) {
                    List<BangRecommendData> recommendList = recommendRequest.getRecommendList();
                    // Rendering step, patchable on its own; the repeated emptiness check keeps a
                    // patched-in list from being rendered when it is empty.
                    if (!PatchProxy.proxy(new Object[]{Integer.valueOf(pageNum), recommendList}, this, patchRedirect, false, 8157, new Class[]{Integer.TYPE, List.class}, Void.TYPE).isSupported && !ListUtils.isEmpty(recommendList)) {
                        recyclerView.setVisibility(View.VISIBLE);
                        // The old load-more marker is removed before rows change, so it never ends
                        // up between two pages.
                        adapter.removeLoadMore();
                        // Page 1 replaces every row and scrolls to the top; later pages append to
                        // the rows already shown.
                        if (pageNum == 1) {
                            adapter.setData(recommendList);
                            recyclerView.scrollToPosition(0);
                        } else {
                            adapter.addAll(recommendList);
                        }
                        // hasMore uses the field page, which the scroll listener has already
                        // advanced to pageNum. Example: page 2 with totalPage 3 adds a load-more
                        // marker, and page 3 with totalPage 3 appends the footer.
                        if (hasMore()) {
                            adapter.showLoadMore(new Object());
                        } else {
                            adapter.add(footer);
                        }
                    }
                    return;
                }
                // Reached on success with a null or empty list, for any page number.
                loadingEmptyLayout.setVisibility(View.VISIBLE);
                return;
            }
            if (pageNum == 1) {
                recyclerView.setVisibility(View.GONE);
                loadingErrorLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * False until a response has set pageInfo; then true only while page is below totalPage.
     * Example: page 1 with totalPage 1 gives false.
     */
    final boolean hasMore() {
        if (pageInfo == null) {
            return false;
        }
        return page < pageInfo.totalPage;
    }

    @Override
    public void onPause() {
        // The lifecycle overrides below only report session pause, resume and start around the
        // superclass calls.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dangdang.buy2.bang.fragment.RecommendBangFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.buy2.bang.fragment.RecommendBangFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dangdang.buy2.bang.fragment.RecommendBangFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.buy2.bang.fragment.RecommendBangFragment");
    }

    /**
     * Holder for the share card: product is filled in handleResponse, and the two bitmaps are
     * stored alongside it. getCardImages exposes the holder to other code.
     */
    public static final class CardImages {

        public ShareInfo product;
        public Bitmap blurredImage;
        public Bitmap coverImage;
    }
}

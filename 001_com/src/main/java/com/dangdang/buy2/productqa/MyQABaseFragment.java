/*
 * Abstract base for the paged question-and-answer list tabs: create() picks a subclass by tab
 * name, and each subclass supplies the request and the adapter. onViewCreated builds the list,
 * error layout, footer and scroll listener. Both onViewCreated and setUserVisibleHint call
 * tryLoadData, so the first load waits until the view exists and the page is visible. Loading
 * checks the network, then requestData sends the subclass request with a MyQAListCallback. pageNo,
 * noMoreData and dataList are shared with the scroll listener and, through updateEmptyView, decide
 * whether the list, the empty layout or the end-of-list footer shows.
 */
package com.dangdang.buy2.productqa;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.productqa.adapter.MyQAFragmentBaseAdapter;
import com.dangdang.buy2.productqa.model.QaItem;
import com.dangdang.buy2.productqa.question.MyQuestionListRequest;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.utils.NetworkUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

@NBSInstrumented
public abstract class MyQABaseFragment extends Fragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Package-private so the scroll listener can read its item count; it is assigned only in
     * onViewCreated, so it is null before the view exists.
     */
    MyQAFragmentBaseAdapter adapter;
    /**
     * One of the two gates tryLoadData waits for, together with userVisible; both are cleared
     * after a load starts and in onDestroyView.
     */
    private boolean viewCreated;
    protected RecyclerView recyclerView;
    protected View progressView;
    protected View footerView;
    protected View rootView;
    protected Button moreButton;
    protected View emptyLayout;
    protected OnTypeChangeListener typeChangeListener;
    protected View loadingErrorLayout;
    protected Button retryButton;
    protected LinearLayoutManager layoutManager;
    /**
     * Used to detect the last page: a response of fewer than 10 items sets noMoreData in
     * updateEmptyView.
     */
    protected final int pageSize = 10;
    /**
     * Starts at 1 and is read by the subclass request; the scroll listener increments it before
     * each next-page request.
     */
    protected int pageNo = 1;
    protected boolean noMoreData = false;
    /**
     * Handed to the adapter in onViewCreated; updateEmptyView judges emptiness from this list's
     * size, not from its size argument.
     */
    protected ArrayList<QaItem> dataList = new ArrayList<>();
    protected ArrayList<QaItem> cachedList = new ArrayList<>();
    /**
     * Once true, tryLoadData does nothing more; later pages come only from the scroll listener
     * calling requestData directly.
     */
    protected boolean loadStarted;
    private TextView emptyText;
    /**
     * Weak self-reference read by isFragmentAlive; it is set in onCreate, so isFragmentAlive
     * returns false before then.
     */
    private WeakReference<MyQABaseFragment> fragmentRef;
    private boolean userVisible;

    public static MyQABaseFragment create(String tab) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{tab}, null, changeQuickRedirect, true, 18080, new Class[]{String.class}, MyQABaseFragment.class);
        if (result.isSupported) {
            return (MyQABaseFragment) result.result;
        }
        // Unknown tab names, like "my-follow", yield the followed-questions fragment; a null tab
        // throws NullPointerException from the string switch.
        switch (tab) {
            case "my-question":
                return new MyQAQuestionFragment();
            case "come-to-answer":
                return new MyQAToAnswerFragment();
            case "my-answer":
                return new MyQAAnsweredFragment();
            case "my-follow":
                return new MyQAFollowedFragment();
            default:
                return new MyQAFollowedFragment();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 18081, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
            return;
        }
        super.onCreate(savedInstanceState);
        fragmentRef = new WeakReference<>(this);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.buy2.productqa.MyQABaseFragment", container);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 18082, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            View view = (View) result.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.productqa.MyQABaseFragment");
            return view;
        }
        // Inflated with attachToRoot false because the fragment manager adds the returned view to
        // the container itself.
        rootView = inflater.inflate(R.layout.fragment_my_question_answer, container, false);
        View root = rootView;
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.productqa.MyQABaseFragment");
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 18083, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // When not redirected, the setup steps run in order: list and adapter first, then the
        // retry button, then the footer. The footer step needs the adapter to exist before
        // setFooterView.
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 18086, new Class[]{View.class}, Void.TYPE).isSupported) {
            recyclerView = (RecyclerView) view.findViewById(R.id.rv_qa);
            loadingErrorLayout = view.findViewById(R.id.loading_error_layout);
            layoutManager = new LinearLayoutManager(getContext());
            recyclerView.setLayoutManager(layoutManager);
            adapter = createAdapter();
            adapter.setItems(dataList);
            recyclerView.setAdapter(adapter);
            // Adds 12dp below every item and also above the first one; the dp value is converted
            // to pixels here.
            recyclerView.addItemDecoration(new SpaceItemDecoration(UIUtil.dip2px(getActivity(), 12.0), (byte) 0));
            emptyLayout = view.findViewById(R.id.empty_layout);
            emptyText = (TextView) view.findViewById(R.id.empty_txt);
            if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 18096, new Class[]{View.class}, Void.TYPE).isSupported) {
                loadingErrorLayout = view.findViewById(R.id.loading_error_layout);
                retryButton = (Button) this.loadingErrorLayout.findViewById(R.id.loading_error_btn);
                retryButton.setOnClickListener(new MyQAClickListener(this));
            }
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18095, new Class[0], Void.TYPE).isSupported) {
                // The footer holds the more button and the progress view that showNoMoreFooter
                // toggles. The scroll listener is added only after the footer is set.
                footerView = LayoutInflater.from(getActivity()).inflate(R.layout.my_qa_recyclerview_paging_loading_footer, null);
                if (footerView != null) {
                    moreButton = (Button) footerView.findViewById(R.id.list_btn_more);
                    progressView = footerView.findViewById(R.id.list_progress_more);
                }
                adapter.setFooterView(footerView);
                recyclerView.addOnScrollListener(new MyQABaseFragment$2(this));
            }
        }
        // Set only after every view is found, so tryLoadData cannot start a request before the
        // views it updates exist.
        viewCreated = true;
        tryLoadData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (PatchProxy.proxy(new Object[]{isVisibleToUser ? (byte) 1 : 0}, this, changeQuickRedirect, false, 18084, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            userVisible = false;
            return;
        }
        // Becoming visible may be the second of the two conditions tryLoadData needs, so the first
        // load can start here.
        userVisible = true;
        tryLoadData();
    }

    // Loads only once, after the view exists and the page is visible to the user.
    public final void tryLoadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18085, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Example: a tab built while hidden has viewCreated true but userVisible false, so nothing
        // loads until setUserVisibleHint(true) arrives.
        if (viewCreated && userVisible && !loadStarted) {
            loadStarted = true;
            checkNetworkAndLoad();
            viewCreated = false;
            userVisible = false;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 18087, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18088, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
        // A rebuilt view must again be both created and visible. Because loadStarted stays true,
        // tryLoadData still will not reload.
        viewCreated = false;
        userVisible = false;
    }

    private void checkNetworkAndLoad() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18089, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // When getNetworkType returns an empty string, the error layout with its retry button
        // appears and a toast is shown. Otherwise the error layout is hidden before the request.
        if (NetworkUtils.getNetworkType(getActivity()).equals("")) {
            ViewUtils.setVisibility(loadingErrorLayout, View.VISIBLE);
            ToastManager.getInstance(getActivity()).showText("抱歉网络错误，请稍后再试!");
        } else {
            ViewUtils.setVisibility(loadingErrorLayout, View.GONE);
            requestData();
        }
    }

    public final void requestData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18090, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Builds a fresh request from the subclass on each call (MyFollowRequest, for example,
        // receives the current pageNo). The request's own toasts are turned off, and the reply
        // goes to MyQAListCallback with this fragment.
        MyQuestionListRequest request = createRequest();
        request.setShowToast(false);
        request.asyncJsonRequest(new MyQAListCallback(this, request));
    }

    public final boolean isFragmentAlive() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18091, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // True only when the weak reference still holds this fragment and that fragment is added
        // and not being removed. This lets an async reply check it before touching views.
        return fragmentRef != null && fragmentRef.get() != null && fragmentRef.get().isAdded() && !fragmentRef.get().isRemoving();
    }

    public abstract MyQuestionListRequest createRequest();

    public abstract MyQAFragmentBaseAdapter createAdapter();

    /**
     * Takes the number of items just received and the tab name. Visibility follows
     * dataList.size(), while size only decides the last page: e.g. with 14 items in dataList and
     * size 4, the list stays visible, but because 4 < 10 noMoreData is set and the end footer
     * shows.
     */
    public final void updateEmptyView(int size, String tab) {
        if (PatchProxy.proxy(new Object[]{size, tab}, this, changeQuickRedirect, false, 18092, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (dataList.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            footerView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.GONE);
            // Empty case: clears the list, refreshes the adapter and sets the empty text for the
            // tab. An unrecognized tab leaves the previous text in place.
            if (!PatchProxy.proxy(new Object[]{tab}, this, changeQuickRedirect, false, 18093, new Class[]{String.class}, Void.TYPE).isSupported) {
                dataList.clear();
                adapter.notifyDataSetChanged();
                recyclerView.setVisibility(View.GONE);
                switch (tab) {
                    case "my-question":
                        emptyText.setText("犹豫不决？提问让大家帮帮你吧");
                        break;
                    case "my-answer":
                        emptyText.setText("你还没回答过问题呢");
                        break;
                    case "my-follow":
                        emptyText.setText("你没关注任何问题哦");
                        break;
                    case "come-to-answer":
                        emptyText.setText("还没有人向你提问过呢");
                        break;
                }
                emptyLayout.setVisibility(View.VISIBLE);
            }
            // The footer is hidden along with the list so that only the empty layout shows.
            footerView.setVisibility(View.GONE);
        }
        if (size < pageSize) {
            noMoreData = true;
            showNoMoreFooter();
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Turns the footer's more button into a disabled end-of-list label and hides the spinner.
     * moreButton and progressView are assigned only when the footer inflated in onViewCreated, so
     * this depends on that setup.
     */
    public final void showNoMoreFooter() {
        if (PatchProxy.proxy(new Object[]{(byte) 1}, this, changeQuickRedirect, false, 18094, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        moreButton.setText("已经到底啦~");
        moreButton.setVisibility(View.VISIBLE);
        moreButton.setEnabled(false);
        progressView.setVisibility(View.GONE);
    }

    @Override
    public void onAttach(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 18097, new Class[]{Activity.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onAttach(activity);
        // The host activity becomes the type-change listener only if it implements the interface;
        // otherwise typeChangeListener stays null.
        if (activity instanceof OnTypeChangeListener) {
            try {
                typeChangeListener = (OnTypeChangeListener) activity;
            } catch (Error e) {
                e.printStackTrace();
            }
        }
    }

    public interface OnTypeChangeListener {
        void onTypeChanged(String str);
    }

    class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Spacing in pixels; the caller converts it from dp.
         */
        int spacing;

        private SpaceItemDecoration(int spacing) {
            this.spacing = spacing;
        }

        SpaceItemDecoration(int spacing, byte b) {
            this(spacing);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            if (!PatchProxy.proxy(new Object[]{outRect, view, parent, state}, this, changeQuickRedirect, false, 18102, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE).isSupported) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.bottom = spacing;
                // Every item gets bottom spacing and only adapter position 0 also gets top
                // spacing. Neighbours are therefore one gap apart, and the list has an equal gap
                // at each end.
                if (parent.getChildAdapterPosition(view) == 0)
                    outRect.top = spacing;

            }
        }
    }

    @Override
    public void onPause() {
        // Reports the pause to the NBS session before the base class handles it; onResume and
        // onStart similarly wrap their super calls with begin and end reports.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dangdang.buy2.productqa.MyQABaseFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.buy2.productqa.MyQABaseFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dangdang.buy2.productqa.MyQABaseFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.buy2.productqa.MyQABaseFragment");
    }
}

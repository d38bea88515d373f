/*
 * Shows one product question and a paged list of its answers. newInstance stores the question and
 * its id as arguments; onCreate reads them back and registers for EventBus events, and
 * onViewCreated binds the header, follow toggle, adapter, footer and scroll listener. The first
 * request starts only once the view exists and the user can see the fragment. loadPage sends an
 * AnswerListRequest whose DetailLoadCallback gets this fragment and the page number, and
 * onPageLoaded switches between the list and the empty layout and marks the last page. An enabled
 * FlagHolder event restarts paging at page one.
 */
package com.dangdang.buy2.productqa;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.magicproduct.widget.CenteredImageSpan;
import com.dangdang.buy2.productqa.model.AnswerItem;
import com.dangdang.buy2.productqa.model.QuestionRecord;
import com.dangdang.buy2.productqa.question.AnswerListRequest;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.google.android.material.appbar.AppBarLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Every method except onPause, onResume and onStart first hands its arguments to PatchProxy with
 * patchRedirect; when the result reports isSupported, the patched result is used and the body
 * below is skipped.
 */
@NBSInstrumented
public class ProductQADetailFragment extends Fragment implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    private View rootView;

    private EasyTextView followView;
    private TextView questionText;
    private TextView questionDate;
    View emptyLayout;
    private TextView emptyText;
    /**
     * Read from the arguments in onCreate; loadPage does nothing while it is null, and the header
     * and follow state are built from it in onViewCreated.
     */
    QuestionRecord question;
    String questionId;
    RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    AppBarLayout appBarLayout;
    AppBarLayout.Behavior appBarBehavior;
    /**
     * Weak reference to this fragment, set in onCreate and tested by isFragmentAlive.
     */
    WeakReference<ProductQADetailFragment> selfRef;
    View loadingErrorLayout;
    private Button loadingErrorButton;
    /**
     * Rows are the answers in items followed by the footer row added in onViewCreated.
     */
    DetailAdapter adapter;
    View footerView;
    private Button moreButton;
    private View moreProgress;
    /**
     * A page shorter than this marks the end: with 10, page 3 returning 7 answers sets lastPage.
     */
    private final int pageSize = 10;
    /**
     * 1-based page number: starts at 1, is advanced by the scroll listener before each next-page
     * request, is reset by reload, and is reused by the error retry button.
     */
    int pageIndex = 1;
    /**
     * Starts true and is set back to true by reload; while it is true the scroll listener never
     * asks for another page.
     */
    boolean firstLoad = true;
    boolean followed;
    boolean lastPage = false;
    boolean loadingMore = false;
    /**
     * These three gate tryLoad so the first request runs once, when the view exists and the
     * fragment is visible, whichever of the two comes last.
     */
    private boolean userVisible;
    private boolean showFollowIcon = true;
    private boolean viewCreated;
    private boolean dataLoaded;

    /**
     * Packs the question and id into the argument Bundle under the keys onCreate reads back, so
     * they are restored if the framework recreates the fragment; the question is stored as a
     * Serializable.
     */
    public static ProductQADetailFragment newInstance(QuestionRecord question, String questionId) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{question, questionId}, null, patchRedirect, true, 18223, new Class[]{QuestionRecord.class, String.class}, ProductQADetailFragment.class);
        if (patchResult.isSupported) {
            return (ProductQADetailFragment) patchResult.result;
        }
        ProductQADetailFragment fragment = new ProductQADetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("questionId", questionId);
        bundle.putSerializable("question", question);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 18224, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
            return;
        }
        super.onCreate(savedInstanceState);
        // Expects the arguments set by newInstance; getArguments() is null for a fragment created
        // without them, which would fail here.
        question = (QuestionRecord) getArguments().getSerializable("question");
        questionId = getArguments().getString("questionId");
        selfRef = new WeakReference<>(this);
        // Pairs with unregister in onDestroy and is what routes posted FlagHolder events to
        // onEvent.
        EventBus.getDefault().register(this);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.buy2.productqa.ProductQADetailFragment", container);
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, 18225, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (patchResult.isSupported) {
            View patchView =  (View) patchResult.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.productqa.ProductQADetailFragment");
            return patchView;
        }
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view =  inflater.inflate(R.layout.fragment_product_qa_detail_layout, container, false);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.productqa.ProductQADetailFragment");
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, patchRedirect, false, 18226, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        rootView = view;
        // All view binding below sits in one patch check; if a patch handles it, these fields are
        // not set by this block.
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18229, new Class[0], Void.TYPE).isSupported) {
            questionText = (TextView) rootView.findViewById(R.id.question_text);
            questionDate = (TextView) rootView.findViewById(R.id.question_date);
            emptyLayout = rootView.findViewById(R.id.empty_layout);
            emptyText = (TextView) rootView.findViewById(R.id.empty_txt);
            appBarLayout = (AppBarLayout) rootView.findViewById(R.id.app_bar_layout);
            recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
            followView = (EasyTextView) rootView.findViewById(R.id.question_follow);
            layoutManager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(layoutManager);
            adapter = new DetailAdapter();
            recyclerView.setAdapter(adapter);
            questionText.setText(getSpannableQuestionText());
            questionText.setGravity(Gravity.CENTER_VERTICAL);
            questionDate.setText(question.productId);
            emptyText.setText("还没人回答这个问题哦");
            // Status 0 shows the not-followed look and any other value shows followed; both also
            // set the followed flag.
            if (question.status == 0) {
                showUnfollowState();
            } else {
                showFollowedState();
            }
            if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18233, new Class[0], Void.TYPE).isSupported) {
                // The retry button reports to onClick, which requests the page in pageIndex again.
                loadingErrorLayout = rootView.findViewById(R.id.loading_error_layout);
                loadingErrorButton = (Button) loadingErrorLayout.findViewById(R.id.loading_error_btn);
                loadingErrorButton.setOnClickListener(this);
            }
            if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18235, new Class[0], Void.TYPE).isSupported) {
                // Inflated with no parent, so it becomes a row only through setFooterView; the
                // tv_normal child is hidden, while the button and progress are kept for
                // showNoMore.
                footerView = LayoutInflater.from(getActivity()).inflate(R.layout.product_qa_footer_more, null);
                footerView.findViewById(R.id.tv_normal).setVisibility(View.GONE);
                moreButton = (Button) footerView.findViewById(R.id.list_btn_more);
                moreProgress = footerView.findViewById(R.id.list_progress_more);
                adapter.setFooterView(footerView);
                // The listener is added after the footer, so its last-row check, getItemCount() -
                // 1, lands on the footer row.
                recyclerView.addOnScrollListener(new ProductQADetailFragment$3(this));
            }
            followView.setOnClickListener(new FollowClickListener(this));
            appBarLayout.getViewTreeObserver().addOnGlobalLayoutListener(new DetailLayoutListener(this));
        }
        // Set only after binding, so tryLoad cannot call loadPage against unbound views.
        viewCreated = true;
        tryLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The boolean is boxed as a Byte, 1 for true and 0 for false, for the proxy call.
        if (PatchProxy.proxy(new Object[]{new Byte(isVisibleToUser ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 18227, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.setUserVisibleHint(isVisibleToUser);
        // The hint may arrive before onViewCreated; tryLoad then waits until the view exists.
        userVisible = isVisibleToUser;
        tryLoad();
    }

    private void tryLoad() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18228, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Example: the hint becomes true first, so nothing loads; onViewCreated then sets
        // viewCreated and the current pageIndex, 1 on a fresh fragment, is requested. Later hint
        // changes do nothing because dataLoaded stays true.
        if (userVisible && viewCreated && !dataLoaded) {
            dataLoaded = true;
            loadPage(pageIndex);
        }
    }

    @NonNull
    private CharSequence getSpannableQuestionText() {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18232, new Class[0], CharSequence.class);
        if (patchResult.isSupported) {
            return (CharSequence) patchResult.result;
        }
        String contentUrl = question.questionContent;
        StringBuilder text = new StringBuilder();
        // Null or empty content becomes an empty string, so the prefix below still has text to
        // attach to.
        if (TextUtils.isEmpty(contentUrl)) {
            contentUrl = "";
        }
        text.append(contentUrl);
        final SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text.toString());
        // The "1 " prefix gives the image span a character to replace; only index 0 is covered, so
        // the space stays between icon and text. Example: "Is it waterproof?" becomes "1 Is it
        // waterproof?" with the first character drawn as the question icon.
        spannableStringBuilder.insert(0, "1" + " ");
        spannableStringBuilder.setSpan(new CenteredImageSpan(getContext(), R.drawable.product_qa_question_small_icon), 0, 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableStringBuilder;
    }

    final void showFollowedState() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18230, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Grey icon and text mark the followed state; apply() commits the chained settings to the
        // view.
        followView.setIconText(getFollowIcon()).setIconColor(Color.parseColor("#B2B2B2")).
                setRightText("已关注").setRightTextColor(Color.parseColor("#B2B2B2")).apply();
        followed = true;
    }

    final void showUnfollowState() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18231, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        followView.setIconText(getFollowIcon()).setIconColor(Color.parseColor("#FF463C")).
                setRightText("关注问题").setRightTextColor(Color.parseColor("#353535")).apply();
        followed = false;
    }

    /**
     * Returns the icon-font glyph string, or an empty string when showFollowIcon is false so the
     * follow view shows text only; needs an attached activity.
     */
    private String getFollowIcon() {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{new Integer(R.string.icon_font_601)}, this, patchRedirect, false, 18234, new Class[]{Integer.TYPE}, String.class);
        if (patchResult.isSupported) {
            return (String) patchResult.result;
        }
        if (showFollowIcon) {
            return getActivity().getString(R.string.icon_font_601);
        }
        return "";
    }

    /**
     * Resets pageIndex, firstLoad and lastPage to their starting values before requesting page
     * one; items is not cleared here.
     */
    public final void reload() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18236, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        pageIndex = 1;
        firstLoad = true;
        lastPage = false;
        loadPage(pageIndex);
    }

    final void loadPage(int pn) {
        if (PatchProxy.proxy(new Object[]{new Integer(pn)}, this, patchRedirect, false, 18237, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (question == null) {
            return;
        }
        // The error layout is hidden before every request so a retry does not leave it over the
        // list.
        ViewUtils.setVisibility(loadingErrorLayout, View.GONE);
        final AnswerListRequest request = new AnswerListRequest(getActivity(), question.questionTitle, pn);
        // Turns off the request's own loading indicator.
        request.setShowLoading(false);
        // The callback receives this fragment, the request and the page number pn.
        request.asyncJsonRequest(new DetailLoadCallback(this, request, pn));
    }

    /**
     * count is the number of answers in the page just received, while items.size() is the whole
     * list. With pageSize 10: page 1 with 10 answers leaves paging open; page 2 with 4 sets
     * lastPage and shows the end text; page 1 with 0 answers and empty items shows the empty
     * layout, hides the footer and also sets lastPage.
     */
    final void onPageLoaded(int count) {
        if (PatchProxy.proxy(new Object[]{new Integer(count)}, this, patchRedirect, false, 18238, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (items.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            footerView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.GONE);
            showEmptyView();
            footerView.setVisibility(View.GONE);
        }
        // fewer items than a full page means there is nothing more to load
        if (count < pageSize) {
            lastPage = true;
            showNoMore();
        }
        // Refreshes rows after the visibility and footer changes above.
        adapter.notifyDataSetChanged();
    }

    final void showNoMore() {
        // The button is disabled so the end text cannot be tapped, and the progress indicator is
        // hidden; the scroll listener also calls this when lastPage is already set.
        if (!PatchProxy.proxy(new Object[]{new Byte((byte) 1)}, this, patchRedirect, false, 18239, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            moreButton.setText("已经到底啦~");
            moreButton.setVisibility(View.VISIBLE);
            moreButton.setEnabled(false);
            moreProgress.setVisibility(View.GONE);
        }
    }

    private void showEmptyView() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18240, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Clears any answers and resets loadingMore, so no stale rows remain under the empty view.
        loadingMore = false;
        items.clear();
        adapter.notifyDataSetChanged();
        recyclerView.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
        int appBarHeight = appBarLayout.getMeasuredHeight();
        // the app bar may not be measured yet; wait for layout before placing the empty view below it
        if (appBarHeight == 0) {
            appBarLayout.getViewTreeObserver().addOnGlobalLayoutListener(new DetailHeightListener(this));
        } else {
            // Example: an app bar measured at 480 px gives a 480 px top margin, so the empty view
            // starts just below it.
            setEmptyTopMargin(appBarHeight);
        }
    }

    /**
     * The cast requires emptyLayout's parent to use MarginLayoutParams; setting the params back
     * triggers a new layout with the margin.
     */
    final void setEmptyTopMargin(int offset) {
        if (PatchProxy.proxy(new Object[]{new Integer(offset)}, this, patchRedirect, false, 18241, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) emptyLayout.getLayoutParams();
        layoutParams.topMargin = offset;
        emptyLayout.setLayoutParams(layoutParams);
    }

    /**
     * Attaches an AppBarDragCallback to the app bar's CoordinatorLayout behavior at most once.
     * Until the behavior exists appBarBehavior stays null, so a later call tries again.
     */
    final void setupAppBarDragCallback() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18242, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (appBarBehavior != null) {
            return;
        }
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        if (layoutParams != null) {
            appBarBehavior = (AppBarLayout.Behavior) layoutParams.getBehavior();
            if (appBarBehavior != null) {
                appBarBehavior.setDragCallback(new AppBarDragCallback(this));
            }
        }
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 18243, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Only the error retry button uses this listener; it requests the page in pageIndex rather
        // than starting again at page one.
        if (v.getId() == R.id.loading_error_btn) {
            loadPage(pageIndex);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18244, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // Pairs with the registration in onCreate, so the bus stops delivering events to this
        // fragment once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus finds this handler by its public onEvent name and FlagHolder parameter, so both
     * must stay as they are; a holder with enabled false is ignored, and otherwise paging restarts
     * at page one.
     */
    public void onEvent(FlagHolder holder) {
        if (PatchProxy.proxy(new Object[]{holder}, this, patchRedirect, false, 18245, new Class[]{FlagHolder.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!holder.enabled) {
            return;
        }
        reload();
        adapter.notifyDataSetChanged();
    }

    final boolean isFragmentAlive() {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18246, new Class[0], Boolean.TYPE);
        if (patchResult.isSupported) {
            return (Boolean) patchResult.result;
        }
        // True only while the weak reference is set and still points to a fragment that is added
        // and not being removed.
        return selfRef != null && selfRef.get() != null && selfRef.get().isAdded()
                && !selfRef.get().isRemoving();
    }

    /**
     * These three lifecycle methods only wrap the super calls with NBS session tracing and have no
     * patch check.
     */
    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), this.isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dangdang.buy2.productqa.ProductQADetailFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.buy2.productqa.ProductQADetailFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dangdang.buy2.productqa.ProductQADetailFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.buy2.productqa.ProductQADetailFragment");
    }


    /**
     * Answer list shared by the adapter, onPageLoaded and showEmptyView; adapter positions index
     * it directly.
     */
    ArrayList<AnswerItem> items = new ArrayList<>();

    /**
     * View types are 0 for the header, 1 for the footer and 2 for an answer; headerView is never
     * assigned in this class, so rows are answers followed by the footer.
     */
    class DetailAdapter extends RecyclerView.Adapter {
        public static ChangeQuickRedirect patchRedirect;
        final ProductQADetailFragment fragment = ProductQADetailFragment.this;
        private View headerView;
        Bundle extras = new Bundle();
        private View footerView;

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, patchRedirect, false, 18257, new Class[]{DetailHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            DetailHolder detailHolder = (DetailHolder) holder;
            int type = getItemViewType(position);
            // Header and footer rows get no binding; the footer's button and progress are driven
            // by the fragment.
            if (type == 2) {
                // With no header row, position indexes items directly.
                final AnswerItem item = items.get(position);
                detailHolder.userName.setText(item.userName);
                detailHolder.userDate.setText(item.date);
                detailHolder.answer.setText(item.answer);
                ImageLoader.getInstance().load(getActivity(), item.userIcon, detailHolder.userIcon);
                ImageLoader.getInstance().load(getActivity(), item.userType, detailHolder.userType);
                // loadingMore is cleared only when the last answer is bound while position 0 is
                // fully visible, as when the whole list fits on screen.
                if (position == items.size() - 1 && layoutManager.findFirstCompletelyVisibleItemPosition() == 0)
                    loadingMore = false;
                // A reply count of 0 or less leaves the comment label empty.
                if (item.replyNum > 0) {
                    detailHolder.toComment.setContentText((CharSequence) String.valueOf(item.replyNum));
                } else {
                    detailHolder.toComment.setContentText((CharSequence) "");
                }
                if (item.isLike == 0) {
                    detailHolder.helpfulIcon.setImageResource(R.drawable.product_qa_review_not_tthumbs);
                    detailHolder.helpful.setTextColor(Color.parseColor("#878787"));
                } else {
                    detailHolder.helpfulIcon.setImageResource(R.drawable.product_qa_review_thumbs);
                    detailHolder.helpful.setTextColor(Color.parseColor("#FF5349"));
                }
                // A zero helpful count shows the text label and forces grey text even when isLike
                // made it red above; e.g. isLike 1 with helpfulNum 0 gives a red icon beside grey
                // text.
                if (item.helpfulNum == 0) {
                    detailHolder.helpful.setText("有用");
                    detailHolder.helpful.setTextColor(Color.parseColor("#878787"));
                } else {
                    detailHolder.helpful.setText(String.valueOf(item.helpfulNum));
                }
                // Listeners are rebuilt on every bind because holders are recycled and each must
                // capture the current item and position.
                detailHolder.itemView.setOnClickListener(new AnswerReplyClickListener(this, item, position));
                detailHolder.tipOffs.setOnClickListener(new ReportAnswerClickListener(this, item));
                detailHolder.actionLayout.setOnClickListener(new ThumbsClickListener(this, item, detailHolder, position));
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, patchRedirect, false, 18256, new Class[]{ViewGroup.class, Integer.TYPE}, DetailHolder.class);
            if (patchResult.isSupported) {
                return (DetailHolder) patchResult.result;
            }
            DetailHolder holder;
            // Header and footer rows each wrap their one shared view, and their holders skip the
            // answer-view lookups.
            if (headerView != null && viewType == 0) {
                holder = new DetailHolder(headerView, 0);
            } else if (footerView != null && viewType == 1) {
                holder = new DetailHolder(footerView, 1);
            } else {
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_product_qa_detail_layout, parent, false);
                holder = new DetailHolder(view, 2);
            }
            return holder;
        }

        @Override
        public int getItemViewType(int position) {
            PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{new Integer(position)}, this, patchRedirect, false, 18258, new Class[]{Integer.TYPE}, Integer.TYPE);
            if (patchResult.isSupported) {
                return ((Integer) patchResult.result).intValue();
            } else if (headerView == null && footerView == null) {
                return 2;
            } else if (position == 0 && headerView != null) {
                return 0;
            } else if (position == getItemCount() - 1 && footerView != null) {
                return 1;
            }
            return 2;
        }

        @Override
        public int getItemCount() {
            PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18259, new Class[0], Integer.TYPE);
            if (patchResult.isSupported) {
                return ((Integer) patchResult.result).intValue();
            } else if (headerView == null && footerView == null) {//都不存在
                return items.size();
            } else if (headerView == null && footerView != null) {//头部不存在,尾部存在
                return items.size() + 1;
            } else if (headerView != null && footerView == null) {//头部存在，尾部不存在
                return items.size() + 1;
            }
            return items.size() + 2;
        }


        public final void setFooterView(View view) {
            if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 18260, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            footerView = view;
            // Announces the footer as a new row at the last index, which getItemCount now
            // includes.
            notifyItemInserted(getItemCount() - 1);
        }

        /**
         * Looks up child views only for answer rows; header and footer holders leave these fields
         * null, which is why onBindViewHolder binds type 2 only.
         */
        class DetailHolder extends RecyclerView.ViewHolder {

            private ImageView userIcon;
            private ImageView userType;
            private TextView userName;
            private TextView userDate;
            private TextView tipOffs;
            private EasyTextView toComment;
            private TextView answer;
            TextView helpful;
            ImageView helpfulIcon;
            private LinearLayout actionLayout;

            private DetailHolder(View itemView, int type) {
                super(itemView);

                if (type == 2) {
                    userIcon = (ImageView) itemView.findViewById(R.id.user_icon);
                    userType = (ImageView) itemView.findViewById(R.id.user_type);
                    userName = (TextView) itemView.findViewById(R.id.user_name);
                    userDate = (TextView) itemView.findViewById(R.id.user_date);
                    tipOffs = (TextView) itemView.findViewById(R.id.tip_offs);
                    answer = (TextView) itemView.findViewById(R.id.answer);
                    toComment = (EasyTextView) itemView.findViewById(R.id.to_comment);
                    helpful = (TextView) itemView.findViewById(R.id.helpful);
                    helpfulIcon = (ImageView) itemView.findViewById(R.id.helpful_icon);
                    actionLayout = (LinearLayout) itemView.findViewById(R.id.ll);
                }
            }
        }
    }
}

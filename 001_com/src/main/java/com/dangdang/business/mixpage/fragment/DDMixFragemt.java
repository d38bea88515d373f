/*
 * Fragment for a mixed page of components and comments. onCreate builds a CommentPresenter for the
 * "id" argument and starts loading, and the presenter answers through the MixPageView methods here
 * (showGroups, showItems, showInfo, showLoading, hideLoading), which fill the RecyclerView
 * adapter. Scroll state drives two floating controls: a top item of view type 4 or 5, or reaching
 * the last item, animates the back-to-top button in and hides the locate button, and any other top
 * item does the reverse. Reaching the last item also asks the presenter for the next comment page,
 * guarded by the loadingMore flag. The comment box is checked for empty or over-300 text before
 * submitComment, and showLoading clears it and arms a one-shot scroll for the next page of
 * comments.
 */
package com.dangdang.business.mixpage.fragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.dangdang.business.R;
import com.dangdang.business.mixpage.adapter.MixPageAdapter;
import com.dangdang.business.mixpage.component.BaseComponent;
import com.dangdang.business.mixpage.component.CommentComponent;
import com.dangdang.business.mixpage.component.HeaderInfo;
import com.dangdang.business.mixpage.component.TextComponent;
import com.dangdang.business.mixpage.event.MixPageEvent;
import com.dangdang.business.mixpage.presenter.CommentPresenter;
import com.dangdang.business.mixpage.presenter.CommentPresenterImpl;
import com.dangdang.business.vh.common.DDCommonAdapter;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.base.NormalFragment;
import com.dangdang.buy2.widget.lottie.LottieErrorView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.utils.AnimationInterpolators;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import de.greenrobot.event.EventBus;

import java.util.List;

@NBSInstrumented
public class DDMixFragemt extends NormalFragment
        implements View.OnClickListener, MixPageView {


    /**
     * Redirect consulted by the PatchProxy.proxy call that opens every method here except onPause
     * and onResume. When the result reports isSupported, the method returns that result, or
     * nothing, and skips its own body.
     */
    public static ChangeQuickRedirect patchRedirect15;

    /**
     * Read from the "id" argument and stays null when no arguments were set; it is handed to the
     * presenter builder as is.
     */
    private String fragmentId;

    private LottieErrorView errorView;

    /**
     * Tinted in showInfo when the header supplies a non-empty background color.
     */
    private View bgView;

    /**
     * Jumps to presenter.getPageOffset() when clicked. It is shown only while the presenter
     * hasCommentInfo, and hidden whenever the back-to-top state is entered.
     */
    ImageView locateButton;

    /**
     * Shown together with the back-to-top state when comment info exists, hidden in showGroups,
     * and set INVISIBLE when scrolling brings a non-4/5 item to the top.
     */
    View placeholderView;

    private EditText commentInput;

    private View sendButton;

    private View actionButton;

    /**
     * Package-visible because both animator listeners set its visibility, and that visibility
     * decides which animator may start: show needs GONE, hide needs VISIBLE.
     */
    View backToTopButton;

    private RecyclerView recyclerView;

    /**
     * Its data list is the one refreshPraise searches and the one whose last index isAtBottom
     * compares against.
     */
    DDCommonAdapter adapter;
    CommentPresenter presenter;

    /**
     * Page id of the hosting NormalActivity, used only for event logging and for the from-info of
     * product routes; it stays 0 for any other host.
     */
    private int pageId;
    /**
     * Both animators are built lazily on first use and then reused. Each one cancels the other
     * before it starts, so a late hide cannot undo a newer show.
     */
    private AnimatorSet hideAnimator = null;
    private AnimatorSet showAnimator = null;
    /**
     * Set while a comment page is being fetched so that repeated scroll-to-end events don't
     * request again. Cleared in showItems and hideLoading, including when the page comes back
     * empty.
     */
    boolean loadingMore = false;
    /**
     * Armed by showLoading and consumed by the next showItems, which scrolls to the item at
     * presenter.getTotalCount().
     */
    private boolean scrollToBottomPending = false;

    /**
     * Stores the id under "id", which onCreate reads back. Because the method is static, the
     * redirect gets a null target.
     */
    public static DDMixFragemt newInstance(String id) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{id}, null, patchRedirect15, true, 1223, new Class[]{String.class}, DDMixFragemt.class);
        if (result.isSupported) {
            return (DDMixFragemt) result.result;
        }
        Bundle args = new Bundle();
        args.putString("id", id);
        DDMixFragemt fragment = new DDMixFragemt();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect15, false, 1224, new Class[]{Bundle.class}, void.class).isSupported) {
            NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
            return;
        }
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment was made without newInstance; fragmentId then
        // stays null.
        Bundle args = getArguments();
        if (args != null) {
            fragmentId = args.getString("id");
        }

        // 页面初始数据加载
        presenter = new CommentPresenterImpl.Builder()
                .setView(this)
                .setPageId(fragmentId)
                .build();
        // Loading starts here, before onCreateView has built any view, and showGroups and
        // showItems null-check the adapter and views they touch.
        loadPageData();
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.business.mixpage.fragment.DDMixFragemt", container);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect15, false, 1225, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            View view = (View) result.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.business.mixpage.fragment.DDMixFragemt");
            return view;
        }
        // With a null root, layout_ attributes on the layout's root element are not applied.
        mView = inflater.inflate(R.layout.fragment_dd_mix, null);
        if (getActivity() != null && (getActivity() instanceof NormalActivity)) {
            pageId = ((NormalActivity) getActivity()).getPageID();
            DebugLog.logEvent(mContext, ((NormalActivity) getActivity()).getPageID(), 8400);
        }

        if (getActivity() != null) {
            getActivity().getWindow().setSoftInputMode(32);
        }

        errorView = (LottieErrorView) mView.findViewById(R.id.error_view);
        bgView = mView.findViewById(R.id.bg_view);
        locateButton = (ImageView) mView.findViewById(R.id.locate_button);
        placeholderView = mView.findViewById(R.id.placeholder_view);
        placeholderView.getLayoutParams();

        commentInput = (EditText) mView.findViewById(R.id.comment_input);
        // The hint begins with a glyph string resource that is drawn by the iconfont.ttf asset
        // typeface. Without a context or an activity, the box keeps its default typeface and gets
        // no hint.
        if (getContext() != null && getActivity() != null && getContext().getResources() != null) {
            Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "iconfont.ttf");
            commentInput.setTypeface(font);
            String str = getContext().getResources().getString(R.string.icon_comment);
            commentInput.setHint(str + " 说说你的想法...");
        }

        // The watcher only shows a toast and never truncates, so onClick repeats the length check
        // when sending.
        commentInput.addTextChangedListener(createLengthWatcher(commentInput));
        sendButton = mView.findViewById(R.id.send_button);
        actionButton = mView.findViewById(R.id.action_button);
        backToTopButton = mView.findViewById(R.id.back_to_top_button);

        recyclerView = (RecyclerView) mView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        // The one MixPageAdapter is registered as both the factory and the model binder of the
        // common adapter.
        adapter = new DDCommonAdapter(mContext);
        final MixPageAdapter pageAdapter = new MixPageAdapter();
        adapter.addFactory(pageAdapter);
        adapter.setModelBinder(pageAdapter);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(scrollListener);

        // With change animations off, notifyItemChanged from refreshPraise redraws a row in place
        // instead of cross-fading it.
        if (recyclerView.getItemAnimator() != null) {
            ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }

        // initListener dereferences the buttons, the input and the adapter directly, so it must
        // run after all of them are assigned above.
        initListener();
        View view2 = mView;
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.business.mixpage.fragment.DDMixFragemt");
        return view2;
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dangdang.business.mixpage.fragment.DDMixFragemt");
        if (PatchProxy.proxy(new Object[0], this, patchRedirect15, false, 1226, new Class[0], void.class).isSupported) {
            NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.business.mixpage.fragment.DDMixFragemt");
            return;
        }
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.business.mixpage.fragment.DDMixFragemt");
    }

    /**
     * The EditText argument is not used; the watcher only needs this fragment, for its context.
     */
    private TextWatcher createLengthWatcher(EditText editText) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{editText}, this, patchRedirect15, false, 1227, new Class[]{EditText.class}, TextWatcher.class);
        if (result.isSupported) {
            return (TextWatcher) result.result;
        }
        return new CommentLengthWatcher(this);
    }

    private void initListener() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect15, false, 1228, new Class[0], void.class).isSupported) {
            return;
        }
        sendButton.setOnClickListener(this);
        locateButton.setOnClickListener(this);
        backToTopButton.setOnClickListener(this);
        // onClick also handles ids such as product_cover and tracked_view, and the "RefreshPraise"
        // tag, which belong to list items rather than to this layout; the adapter gets this
        // fragment as its callback.
        adapter.injectCallback(this);

        actionButton.setOnClickListener(this);

        // The listener returns isSendKey's answer as whether the event was consumed; it calls no
        // presenter method.
        commentInput.setOnEditorActionListener((v, actionId, event) -> isSendKey(v, actionId, event));
    }

    /**
     * Returns true only for a KEYCODE_ENTER key event; the view and actionId are ignored.
     */
    private static boolean isSendKey(TextView v, int actionId, KeyEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{v, actionId, event}, null, patchRedirect15, true, 1247, new Class[]{TextView.class, int.class, KeyEvent.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // IME actions deliver no key event
        return event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
    }

    /**
     * Enters the back-to-top state: the locate button hides, the placeholder shows when comment
     * info exists, and showAnimator runs if the button is GONE.
     */
    final void showBackToTop() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect15, false, 1229, new Class[0], void.class).isSupported) {
            return;
        }
        ViewUtils.hide(locateButton);
        if (presenter != null && presenter.hasCommentInfo()) {
            ViewUtils.show(placeholderView);
        }

        showAnimator();
    }

    /**
     * Slides the back-to-top button 65dp down while fading it from 1 to 0 over 300 ms;
     * HideOnEndListener then sets it GONE.
     */
    final void hideBackToTop() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect15, false, 1234, new Class[0], void.class).isSupported) {
            return;
        }

        if (hideAnimator == null) {
            int toY = CommonUtils.dpToPx(mContext, 65);
            ObjectAnimator translationY = ObjectAnimator.ofFloat(backToTopButton, "translationY", 0.0f, (float) toY);
            ObjectAnimator alpha = ObjectAnimator.ofFloat(backToTopButton, "alpha", 1.0f, 0.0f);
            hideAnimator = new AnimatorSet();
            hideAnimator.play(translationY).with(alpha);
            hideAnimator.setDuration(300L);
            hideAnimator.setInterpolator(AnimationInterpolators.hideInterpolator());
            hideAnimator.addListener(new HideOnEndListener(this));
        }

        // Cancelling a running show fires only onAnimationEnd, which ShowOnStartListener ignores.
        // The button stays VISIBLE, so the check below still lets the hide start.
        if (showAnimator != null) {
            showAnimator.cancel();
        }

        // Does nothing while a hide is already running or when the button is not VISIBLE, so
        // repeated scroll callbacks don't restart it.
        if (!hideAnimator.isRunning() && backToTopButton.getVisibility() == View.VISIBLE) {
            hideAnimator.start();
        }
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect15, false, 1236, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The branches are separate ifs, so one click can run several of them, for example an id
        // branch and the "RefreshPraise" tag branch; only the send branch returns early.
        if (v == backToTopButton) {
            if (recyclerView != null) {
                // The button is hidden at once instead of waiting for the scroll listener to
                // notice position 0.
                recyclerView.smoothScrollToPosition(0);
            }
            hideBackToTop();
        }
        if (v == locateButton) {
            showComment();
        }
        if (v == sendButton) {
            DebugLog.logEvent(mContext, 2500, 7708);
            // A null box or empty text is rejected first, then any text longer than 300
            // characters; for example, 301 characters shows the limit toast and nothing is
            // submitted.
            if (commentInput == null || CommonUtils.isEmptyOrNull(commentInput.getText().toString())) {
                ToastManager.getInstance(getContext()).showText("不允许发布空评论哦");
                NBSActionInstrumentation.onClickEventExit();
                return;
            } else if (commentInput != null && commentInput.getText().toString().length() > 300) {
                ToastManager.getInstance(getContext()).showText("评论字数最多300字哦～");
                NBSActionInstrumentation.onClickEventExit();
                return;
            } else {
                // The box is not cleared here; showLoading is where the input is emptied.
                if (presenter != null && commentInput != null) {
                    CommentPresenter commentPresenter = presenter;
                    commentPresenter.submitComment(commentInput.getText().toString());
                }
            }
        }
        if (v == actionButton) {
            DebugLog.logEvent(mContext, pageId, 6304);
            if (presenter != null) {
                presenter.showShareDialog();
            }
        }
        if (v.getId() == R.id.tracked_view) {
            DebugLog.logEvent(mContext, 2500, 7022);
        }
        if (v.getId() == R.id.product_cover || v.getId() == R.id.product_title) {
            UrlDispatcher.getInstance().route(getContext(), "product://pid=" + v.getTag()).setFromInfo("pageId=" + pageId + "书单专题页").setFromPage("书单专题页").start();
        }
        // Praise views are marked by the tag string "RefreshPraise"; refreshPraise then reads two
        // keyed tags from the same view.
        if (v.getTag() != null && v.getTag().equals("RefreshPraise")) {
            refreshPraise(v);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Copies praise state, praise count and replies from the clicked comment to another row with
     * the same comment id. The view carries its adapter position under the key Integer.MAX_VALUE
     * and its CommentComponent under Integer.MIN_VALUE. Only the first match at a different
     * position is updated; for example, with one comment at positions 3 and 12, a click at 3
     * updates and redraws 12 and then stops.
     */
    private void refreshPraise(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect15, false, 1237, new Class[]{View.class}, void.class).isSupported) {
            return;
        }
        int position = (Integer) v.getTag(Integer.MAX_VALUE);
        CommentComponent component = (CommentComponent) v.getTag(Integer.MIN_VALUE);
        if (component == null) {
            return;
        }
        List<BaseComponent> items;
        if (adapter != null && adapter.getData() != null && (items = adapter.getData()) != null) {
            for (BaseComponent bean : items) {
                if (bean instanceof CommentComponent) {
                    CommentComponent mBean = (CommentComponent) bean;
                    // The position test skips the clicked row itself, since that row is the source
                    // of the copied values.
                    if (mBean.getCommentId().equals(component.getCommentId()) && items.indexOf(mBean) != position) {
                        mBean.setIsPraised(component.getIsPraised());
                        mBean.setPraiseCount(component.getPraiseCount());
                        mBean.setReplies(component.getReplies());
                        adapter.notifyItemChanged(items.indexOf(mBean));
                        return;
                    }
                }
            }
        }
    }

    /**
     * Counterpart of hideBackToTop's animator: the button slides up from 65dp below while fading
     * from 0 to 1 over 300 ms, and ShowOnStartListener makes it VISIBLE on the first frame.
     */
    private void showAnimator() {
        int toY;
        if (PatchProxy.proxy(new Object[0], this, patchRedirect15, false, 1233, new Class[0], void.class).isSupported) {
            return;
        }
        if (showAnimator == null) {
            toY = CommonUtils.dpToPx(mContext, 65);
            ObjectAnimator translationY = ObjectAnimator.ofFloat(backToTopButton, "translationY", (float) toY, 0.0f);
            ObjectAnimator alpha = ObjectAnimator.ofFloat(backToTopButton, "alpha", 0.0f, 1.0f);
            showAnimator = new AnimatorSet();
            showAnimator.addListener(new ShowOnStartListener(this));
            showAnimator.play(translationY).with(alpha);
            showAnimator.setDuration(300L);
            showAnimator.setInterpolator(AnimationInterpolators.showInterpolator());
        }

        // Cancelling a running hide fires onAnimationEnd, so HideOnEndListener sets the button
        // GONE right here.
        if (hideAnimator != null) {
            hideAnimator.cancel();
        }

        // Starting only from GONE keeps an already shown button still. After a hide was cancelled
        // above, the button is GONE and the show takes its place.
        if (!showAnimator.isRunning() && backToTopButton.getVisibility() == View.GONE) {
            showAnimator.start();
        }
    }

    /**
     * Jumps without animation so that the item at presenter.getPageOffset() sits at the top, then
     * enters the back-to-top state.
     */
    private void showComment() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect15, false, 1238, new Class[0], void.class).isSupported) {
            return;
        }
        if (recyclerView != null) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (layoutManager != null) {
                layoutManager.scrollToPositionWithOffset(presenter.getPageOffset(), 0);
            }
        }

        showBackToTop();
    }

    /**
     * The presenter is released here, matching its creation in onCreate rather than the view
     * lifecycle.
     */
    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect15, false, 1239, new Class[0], void.class).isSupported) {
            return;
        }
        super.onDestroy();
        if (presenter != null) {
            presenter.release();
        }
    }

    /**
     * Replaces the whole list: it hides the error view, clears and refills the adapter, scrolls to
     * the top and returns the controls to the locate state. A null list leaves the old items in
     * place but still hides the error view.
     */
    @Override
    public final void showGroups(List<BaseComponent> items) {
        if (PatchProxy.proxy(new Object[]{items}, this, patchRedirect15, false, 1240, new Class[]{List.class}, void.class).isSupported) {
            return;
        }
        if (errorView != null) {
            ViewUtils.hide(errorView);
            errorView.stopAnimation();
        }
        if (items == null) {
            return;
        }

        if (adapter != null) {
            adapter.clear();
            adapter.addAll(items);
        }

        if (recyclerView != null) {
            recyclerView.smoothScrollToPosition(0);
        }

        ViewUtils.hide(placeholderView);

        if (presenter != null && presenter.hasCommentInfo()) {
            ViewUtils.show(locateButton);
        }
        hideBackToTop();
    }

    /**
     * Appends one page of comments. loadingMore is cleared before the null and empty checks, so an
     * empty page still allows a later request.
     */
    @Override
    public final void showItems(List<CommentComponent> items) {
        if (PatchProxy.proxy(new Object[]{items}, this, patchRedirect15, false, 1241, new Class[]{List.class}, void.class).isSupported) {
            return;
        }
        loadingMore = false;
        DebugLog.debug("------setCommentData");

        if (items == null) {
            return;
        } else if (items.size() == 0) {
            return;
        }

        if (adapter != null) {
            adapter.addAll(items);
            if (presenter != null && presenter.getShareInfo() != null) {
                // lastPage == 1 is the same test that stops paging in isAtBottom. A type-6
                // TextComponent holding the first new comment's extra text is then appended after
                // the comments.
                if (presenter.getShareInfo().getLastPage() == 1) {
                    TextComponent textBean = new TextComponent();
                    textBean.setType(6);
                    textBean.setText(items.get(0).getExtra());
                    adapter.add(textBean);
                }
            }
        }

        // The flag is cleared even when no scroll happens. The scroll needs more items than
        // getTotalCount(): with a total of 20 and 25 items, the list jumps so index 20 is on top;
        // with 20 items, it stays put.
        if (scrollToBottomPending) {
            scrollToBottomPending = false;
            if (recyclerView != null && adapter != null && adapter.getItemCount() > presenter.getTotalCount()) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    layoutManager.scrollToPositionWithOffset(presenter.getTotalCount(), 0);
                }
                ViewUtils.hide(locateButton);
                if (presenter != null && presenter.hasCommentInfo()) {
                    ViewUtils.show(placeholderView);
                }
            }
        }
    }

    /**
     * Empties the comment box, arms scrollToBottomPending for the next showItems, hides the
     * keyboard and reloads the page data through the presenter.
     */
    @Override
    public final void showLoading() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect15, false, 1242, new Class[0], void.class).isSupported) {
            return;
        }
        commentInput.setText("");
        scrollToBottomPending = true;
        CommonUtils.hideSoftInput(getActivity());

        if (presenter != null) {
            presenter.loadPageData();
        }
    }

    /**
     * The same reload as in showLoading, without touching the input or the scroll flag; it is
     * called only from onCreate.
     */
    private void loadPageData() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect15, false, 1235, new Class[0], void.class).isSupported) {
            return;
        }
        if (presenter != null) {
            presenter.loadPageData();
        }
    }

    /**
     * A null header changes nothing. Otherwise the optional color is applied and a MixPageEvent,
     * marked ready and carrying the title, is posted on the default EventBus.
     */
    @Override
    public final void showInfo(HeaderInfo headerInfo) {
        if (PatchProxy.proxy(new Object[]{headerInfo}, this, patchRedirect15, false, 1243, new Class[]{HeaderInfo.class}, void.class).isSupported) {
            return;
        }
        if (headerInfo == null) {
            return;
        }

        if (!TextUtils.isEmpty(headerInfo.getBackgroundColor())) {
            // Only null or empty strings are skipped; Color.parseColor throws
            // IllegalArgumentException for any other text it cannot parse.
            bgView.setBackgroundColor(Color.parseColor(headerInfo.getBackgroundColor()));
        }

        MixPageEvent event = new MixPageEvent();
        event.markReady();
        event.setText(headerInfo.getTitle());
        EventBus.getDefault().post(event);
    }

    /**
     * MixPageView accessor returning getActivity(), which is null while the fragment is detached.
     */
    @Override
    public final FragmentActivity getActivity2() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect15, false, 1244, new Class[0], FragmentActivity.class);
        if (result.isSupported) {
            return (FragmentActivity) result.result;
        }
        return getActivity();
    }

    /**
     * Clears loadingMore so that a later scroll can request again, then shows the load-error state
     * in errorView with a MixPageFragmentListener bound to this fragment.
     */
    @Override
    public final void hideLoading() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect15, false, 1245, new Class[0], void.class).isSupported) {
            return;
        }
        loadingMore = false;
        if (errorView != null) {
            errorView.setVisibility(View.VISIBLE);
            errorView.showState(R.string.load_error_text, R.drawable.load_error_image, true, false);
            errorView.setListener(new MixPageFragmentListener(this));
        }
    }

    @Override
    public void onDetach() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect15, false, 1246, new Class[0], void.class).isSupported) {
            return;
        }
        super.onDetach();
    }

    /**
     * On each scroll-state change, the top visible item decides which floating control shows. When
     * the adapter's last item is visible, the listener enters the back-to-top state and may
     * request the next comment page.
     */
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        public static ChangeQuickRedirect patchRedirect;

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            if (PatchProxy.proxy(new Object[]{recyclerView, dx, dy}, this, patchRedirect, false, 1250, new Class[]{RecyclerView.class, int.class, int.class}, void.class).isSupported) {
                return;
            }
            super.onScrolled(recyclerView, dx, dy);
            recyclerView.getBaseline();
        }

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            if (PatchProxy.proxy(new Object[]{recyclerView, newState}, this, patchRedirect, false, 1249, new Class[]{RecyclerView.class, int.class}, void.class).isSupported) {
                return;
            }
            super.onScrollStateChanged(recyclerView, newState);
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager == null) {
                return;
            }

            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            int lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition();
            int firstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition();
            showBackToTopIfNeed(firstVisiblePosition);
            // For example, with 30 items, position 29 counts as the end. For an empty list,
            // findLastVisibleItemPosition gives NO_POSITION (-1), which equals getItemCount() - 1.
            if (lastVisiblePosition == adapter.getItemCount() - 1) {
                showBackToTop();
                loadMoreOnIsAtBottom(lastVisiblePosition);
            }
        }
    };

    /**
     * loadingMore is set before the presenter call, so another state change during the fetch fails
     * isAtBottom.
     */
    private void loadMoreOnIsAtBottom(int lastVisiblePosition) {
        if (PatchProxy.proxy(new Object[]{lastVisiblePosition}, this, patchRedirect15, false, 1230, new Class[]{int.class}, void.class).isSupported) {
            return;
        }
        if (isAtBottom(lastVisiblePosition)) {
            loadingMore = true;
            if (presenter != null) {
                presenter.loadCommentData();
            }
        }
    }

    /**
     * True only when the last item is visible, share info exists with a lastPage other than 1, and
     * no fetch is in flight; either null share info or lastPage 1 stops paging.
     */
    private boolean isAtBottom(int lastVisiblePosition) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{lastVisiblePosition}, this, patchRedirect15, false, 1231, new Class[]{int.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return lastVisiblePosition == adapter.getItemCount() - 1
                && presenter.getShareInfo() != null && presenter.getShareInfo().getLastPage() != 1
                && !loadingMore;
    }

    /**
     * Item types 4 and 5 at the top enter the back-to-top state. Any other type shows the locate
     * button when comment info exists, hides back-to-top, makes the placeholder INVISIBLE and
     * closes the keyboard.
     */
    private void showBackToTopIfNeed(int firstVisiblePosition) {
        if (PatchProxy.proxy(new Object[]{firstVisiblePosition}, this, patchRedirect15, false, 1232, new Class[]{int.class}, void.class).isSupported) {
            return;
        }
        if (adapter.getItemViewType(firstVisiblePosition) == 5
                || adapter.getItemViewType(firstVisiblePosition) == 4) {
            showBackToTop();
        } else {
            if (presenter != null && presenter.hasCommentInfo()) {
                ViewUtils.show(locateButton);
            }
            hideBackToTop();
            ViewUtils.setVisibility(placeholderView, View.INVISIBLE);
            CommonUtils.hideSoftInput(getActivity());
        }
    }

    /**
     * onPause and onResume only report to the session instrumentation and have no redirect check.
     */
    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dangdang.business.mixpage.fragment.DDMixFragemt");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.business.mixpage.fragment.DDMixFragemt");
    }
}

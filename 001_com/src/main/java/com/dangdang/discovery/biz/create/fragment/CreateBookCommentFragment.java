/*
 * Runs a screen for writing a book comment: a text field, a horizontal photo strip, a topic label,
 * a chosen-book card and a submit button, all driven by a BookCommentPresenter that this fragment
 * builds with itself as the view. onViewCreated wires the views, creates the presenter and photo
 * adapter, asks the presenter to refresh and load tips, applies a topic from the arguments and
 * then attaches listeners. The presenter calls back through the View2 methods to fill the list,
 * the topic label, the book card and the tips banner. Results from the book picker (request 1010)
 * and the album picker (request 233) arrive in onActivityResult and are written into
 * presenter.getComment() before bindComment re-renders. Every method first checks the static
 * patchRedirect, and if PatchProxy accepts the call it runs the replacement instead of the body.
 */
package com.dangdang.discovery.biz.create.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.base.NormalFragment;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.ShapeBuilder;
import com.dangdang.buy2.widget.album.AlbumPicker;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.EditThemeActivity;
import com.dangdang.discovery.biz.bookcommend.model.CommentForm;
import com.dangdang.discovery.biz.bookcommend.model.CombineResult;
import com.dangdang.discovery.biz.bookcommend.model.PhotoItem;
import com.dangdang.discovery.biz.bookcommend.model.WriteCommentResponse;
import com.dangdang.discovery.biz.bookcommend.presenter.BookCommentContract;
import com.dangdang.discovery.biz.bookcommend.presenter.BookCommentPresenter;
import com.dangdang.discovery.biz.create.adapter.ContentCreateBookCommentAdapter;
import com.dangdang.discovery.model.ProductBook;
import com.dangdang.image.ImageLoader;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.Serializable;
import java.util.List;

/**
 * The shared state is the inherited mView and mContext, the presenter and adapter, and topicId,
 * which holds the last non-empty tips string.
 */
@NBSInstrumented
public class CreateBookCommentFragment extends NormalFragment implements View.OnClickListener, BookCommentContract.View2 {

    /**
     * Static, so one redirect object serves every instance; while it is null each method runs its
     * own body.
     */
    public static ChangeQuickRedirect patchRedirect;

    private RecyclerView photoList;
    EditText commentInput;
    ImageView editIcon;
    TextView countText;
    private EasyTextView topicText;
    private EasyTextView selectBookButton;
    private View bookContainer;
    private TextView bookName;
    private ImageView bookIcon;
    private TextView bookAuthor;
    private TextView bookPress;
    private EasyTextView bookDeleteButton;
    private View selectBookRoot;

    private View tagRoot;
    private EasyTextView examPromoteText;

    private TextView submitButton;
    View submitMask;

    /**
     * Stays null until initList runs, so showItems and refreshList check it and drop calls that
     * come earlier.
     */
    private ContentCreateBookCommentAdapter adapter;

    /**
     * Built once and kept even when the view is rebuilt, because initPresenter only creates it
     * while it is null.
     */
    BookCommentContract.Presenter presenter;

    /**
     * Mirrors the last value given to setUserVisibleHint.
     */
    private boolean userVisible;
    /**
     * Holds the string last passed to showTips, not the "topicId" argument; the exam promote click
     * passes it to UrlDispatcher as the action.
     */
    private String topicId;

    /**
     * The id and title go into the arguments under "topicId" and "topicTitle", and resolveArgs
     * reads them back after the view exists, so they are still there when the framework recreates
     * the fragment.
     */
    public static CreateBookCommentFragment newInstance(String topicId, String topicTitle) {
        // If a redirect is installed and PatchProxy reports support for this static method, its
        // result is returned and the body below is skipped; the same check opens every method that
        // follows.
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{topicId, topicTitle}, null, patchRedirect, true, 30855, new Class[]{String.class, String.class}, CreateBookCommentFragment.class))
            return (CreateBookCommentFragment) PatchProxy.accessDispatch(new Object[]{topicId, topicTitle}, null, patchRedirect, true, 30855, new Class[]{String.class, String.class}, CreateBookCommentFragment.class);
        CreateBookCommentFragment fragment = new CreateBookCommentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("topicId", topicId);
        bundle.putString("topicTitle", topicTitle);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Pagers call this when the page is switched, so leaving the page always hides the keyboard,
     * while becoming visible only records the flag.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{new Byte(isVisibleToUser ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 30856, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isVisibleToUser ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 30856, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        if (!isVisibleToUser) {
            hideSoftKeyboard();
        }
    }

    /**
     * 强制隐藏键盘
     */
    private void hideSoftKeyboard() {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 30880, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 30880, new Class[0], Void.TYPE);
            return;
        }
        // getActivity() is null once the fragment is detached, and then there is no window to take
        // a token from.
        if (getActivity() != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            // 隐藏软键盘
            View view = getActivity().getWindow().peekDecorView();
            if (view != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    @Override
    public void onAttach(Context mContext) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{mContext}, this, patchRedirect, false, 30857, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{mContext}, this, patchRedirect, false, 30857, new Class[]{Context.class}, Void.TYPE);
            return;
        }
        super.onAttach(mContext);
        // mContext is inherited; storing it here, before onCreateView, gives dipToPx, the
        // presenter and the adapter a context in every later step.
        this.mContext = mContext;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Each Begin has a matching End on both the redirected path and the normal path, so the
        // tracing session is always closed.
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.discovery.biz.create.fragment.CreateBookCommentFragment", container);
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, 30858, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            View patchedView = (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, 30858, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.discovery.biz.create.fragment.CreateBookCommentFragment");
            return patchedView;
        }
        View viewTemp;
        // The view tree is inflated only the first time and then reused, so text and state survive
        // when the fragment's view is destroyed and recreated; it is inflated without a parent and
        // the framework attaches it.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_book_comment, null, false);
        }
        viewTemp = mView;
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.discovery.biz.create.fragment.CreateBookCommentFragment");
        return viewTemp;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, patchRedirect, false, 30859, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, patchRedirect, false, 30859, new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        // Order matters: initView fills the fields everything else uses, initPresenter must come
        // before initList because the adapter takes the presenter, and resolveArgs uses presenter
        // without a null check.
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        initPresenter();
        initList();
        initData();
        resolveArgs();
        bindEvent();
    }

    private void initList() {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 30863, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 30863, new Class[0], Void.TYPE);
            return;
        }
        // Photos scroll sideways in a single row.
        photoList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        adapter = new ContentCreateBookCommentAdapter(presenter);
        photoList.setAdapter(adapter);
        // Because the cached view can pass through onViewCreated again, this check stops a second
        // decoration from stacking extra offsets on the same RecyclerView.
        if (photoList.getItemDecorationCount() == 0) {
            photoList.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    if (PatchProxy.isSupport(new Object[]{outRect, view, parent, state}, this, patchRedirect, false, 30882, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{outRect, view, parent, state}, this, patchRedirect, false, 30882, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE);
                        return;
                    }
                    super.getItemOffsets(outRect, view, parent, state);
                    // With three items, position 0 gets a 16dp left gap, position 1 gets 8dp left,
                    // and position 2 gets 8dp left plus 16dp right; a single item gets only its
                    // 16dp left gap because the end check sits in the else branch.
                    int position = parent.getChildAdapterPosition(view);
                    int count = parent.getAdapter().getItemCount();
                    if (position == 0) {
                        outRect.left = CommonUtils.dipToPx(mContext, 16);
                    } else {
                        outRect.left = CommonUtils.dipToPx(mContext, 8);
                        if (position == count - 1) {
                            outRect.right = CommonUtils.dipToPx(mContext, 16);
                        }
                    }
                }
            });
        }
    }

    private void initPresenter() {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 30862, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 30862, new Class[0], Void.TYPE);
            return;
        }
        // Reuses the existing presenter across view recreation, so its comment form and image list
        // are kept.
        if (presenter == null) {
            presenter = new BookCommentPresenter(mContext, this);
        }
    }

    private void initData() {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 30861, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 30861, new Class[0], Void.TYPE);
            return;
        }
        // Both requests report back through this fragment's View2 methods, since the presenter was
        // built with this as its view.
        if (presenter != null) {
            presenter.refresh();
            presenter.loadTips();
        }
    }

    private void bindEvent() {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 30864, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 30864, new Class[0], Void.TYPE);
            return;
        }
        submitButton.setOnClickListener(this);
        selectBookRoot.setOnClickListener(this);
        tagRoot.setOnClickListener(this);
        bookDeleteButton.setOnClickListener(this);
        examPromoteText.setOnClickListener(this);
        // Removing before adding keeps the reused EditText from holding the same watcher twice
        // after another onViewCreated.
        commentInput.removeTextChangedListener(textWatcher);
        commentInput.addTextChangedListener(textWatcher);
        setEnterListener();
    }

    /**
     * Set up when the fragment is constructed, so it already exists by the time bindEvent attaches
     * it; the watcher receives this fragment.
     */
    private TextWatcher textWatcher = new BookCommentWatcher(this);

    private void setEnterListener() {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 30865, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 30865, new Class[0], Void.TYPE);
            return;
        }
        // A one-element array gives the touch listener a mutable slot for the previous Y
        // coordinate that carries over between touch events.
        final float[] lastY = new float[]{0};
        commentInput.setOnTouchListener(new ScrollDirectionTouchListener(this, lastY));
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // The analytics enter and exit calls bracket the handler, and the redirected path also
        // exits and tracks the click so the pair stays balanced.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, 30867, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, 30867, new Class[]{View.class}, Void.TYPE);
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Views are matched by reference against the fields set in initView; any other view falls
        // through with only the tracking calls.
        if (view == submitButton) {
            if (presenter != null) {
                presenter.submitComment();
            }
        } else if (view == tagRoot) {
            if (presenter != null) {
                presenter.onCancel();
            }
        } else if (view == selectBookRoot) {
            if (presenter != null) {
                presenter.onSubmit();
            }
        } else if (view == bookDeleteButton) {
            if (presenter != null) {
                // Drops the chosen book through the presenter, then swaps the book card back to
                // the select-book entry; nothing changes if there is no presenter.
                presenter.clearTags();
                bookContainer.setVisibility(View.GONE);
                selectBookRoot.setVisibility(View.VISIBLE);
            }
        } else if (view == examPromoteText) {
            // topicId is only set by a non-empty showTips, so the promote link does nothing until
            // tips have arrived.
            if (!CommonUtils.isEmpty(topicId)) {
                UrlDispatcher.getInstance().resolveAction(mContext, topicId).addParam("floor=书评规范").open();
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void initView(View view) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, 30866, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, 30866, new Class[]{View.class}, Void.TYPE);
            return;
        }
        photoList = view.findViewById(R.id.rv_photo);
        commentInput = view.findViewById(R.id.edit_comment);
        editIcon = view.findViewById(R.id.iv_edit_icon);
        countText = view.findViewById(R.id.tv_count);
        // Starts the counter at zero against a 2000-character limit, before any text is typed.
        countText.setText("0/2000");
        topicText = view.findViewById(R.id.etv_tag);
        selectBookButton = view.findViewById(R.id.etv_select_book);
        bookContainer = view.findViewById(R.id.productContent);
        bookName = view.findViewById(R.id.bookName);
        bookIcon = view.findViewById(R.id.bookIcon);
        bookAuthor = view.findViewById(R.id.bookAuthor);
        bookPress = view.findViewById(R.id.bookPress);
        bookDeleteButton = view.findViewById(R.id.bookDelete);
        selectBookRoot = view.findViewById(R.id.fr_select_book_root);
        tagRoot = view.findViewById(R.id.fr_tag);
        examPromoteText = view.findViewById(R.id.etv_exam_promote);
        submitButton = view.findViewById(R.id.tv_submit);
        submitMask = view.findViewById(R.id.etv_submit_mask);
        // Gives the submit button rounded 22dp corners and a left-to-right two-color gradient.
        ShapeBuilder.getInstance()
                .setRadius(CommonUtils.dipToPx(mContext, 22))
                .setGradient(GradientDrawable.Orientation.LEFT_RIGHT, Color.parseColor("#EA0E0E"), Color.parseColor("#F84C24"))
                .apply(submitButton);
    }

    private void resolveArgs() {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 30860, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 30860, new Class[0], Void.TYPE);
            return;
        }
        // A fragment built with the plain constructor has no arguments, and then no topic is
        // preselected.
        Bundle bundle = getArguments();
        if (bundle != null) {
            String topicId = bundle.getString("topicId");
            String topicTitle = bundle.getString("topicTitle");
            // An empty id leaves the comment's combine untouched; a null title becomes "", so the
            // combine name is never null.
            if (!StringUtils.isEmpty(topicId)) {
                CombineResult.CombineItem combineItem = new CombineResult.CombineItem();
                combineItem.setCombineId(topicId);
                combineItem.setCombineName(StringUtils.nullToEmpty(topicTitle));

                // presenter is non-null here only because onViewCreated calls initPresenter first;
                // bindComment then re-renders through showComment and updateComment.
                presenter.getComment().setCombine(combineItem);
                presenter.bindComment();
            }
        }
    }

    @Override
    public final void showItems(List<PhotoItem> items) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{items}, this, patchRedirect, false, 30868, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{items}, this, patchRedirect, false, 30868, new Class[]{List.class}, Void.TYPE);
            return;
        }
        // Items that arrive before initList has made the adapter are dropped.
        if (adapter != null) {
            adapter.setItems(items);
        }
    }

    @Override
    public final void refreshList() {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 30869, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 30869, new Class[0], Void.TYPE);
            return;
        }
        if (adapter != null) {
            // Redraws the whole strip after the presenter changes its items in place.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void close() {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 30870, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 30870, new Class[0], Void.TYPE);
            return;
        }
        // Opens the challenge route with request code 1000 from the host activity; this fragment's
        // onActivityResult has no branch for that code.
        UrlDispatcher.getInstance().resolveAction(getActivity(), "publishbookcommentchallenge://").setRequestCode(1000).open();
    }

    @Override
    public final void showComment(CommentForm commend) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{commend}, this, patchRedirect, false, 30871, new Class[]{CommentForm.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{commend}, this, patchRedirect, false, 30871, new Class[]{CommentForm.class}, Void.TYPE);
            return;
        }
        Drawable drawable;
        // Three cases show the "add topic" placeholder with the normal icon: no combine, an empty
        // id, or the id "local_CombineId". For example, an id of "12" with the name " Reading "
        // shows "Reading" in highlight color with the selected icon; a real id with an empty name
        // leaves the label as it was.
        if (commend.getCombine() == null || StringUtils.isEmpty(commend.getCombine().getCombineId()) || StringUtils.nullToEmpty(commend.getCombine().getCombineId()).equals("local_CombineId")) {
            topicText.setTextColor(Color.parseColor("#141414"));
            topicText.setText("添加话题");
            drawable = getResources().getDrawable(R.drawable.book_comment_topic_normal);
            topicText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        } else {
            if (!CommonUtils.isEmpty(commend.getCombine().getCombineName())) {
                topicText.setTextColor(Color.parseColor("#FF463C"));
                topicText.setText(commend.getCombine().getCombineName().trim());
                drawable = getResources().getDrawable(R.drawable.book_comment_topic_selected);
                topicText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            }
        }

    }

    @Override
    public final void updateComment(CommentForm commend) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{commend}, this, patchRedirect, false, 30872, new Class[]{CommentForm.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{commend}, this, patchRedirect, false, 30872, new Class[]{CommentForm.class}, Void.TYPE);
            return;
        }
        // A null list hides the card and shows the select entry, an empty but non-null list leaves
        // both views as they are, and otherwise only the first book is displayed.
        if (commend.getProducts() != null) {
            if (!ListUtils.isEmpty(commend.getProducts())) {
                ProductBook productBook = commend.getProducts().get(0);
                ImageLoader.getInstance().load(mContext, productBook.imgUrl, bookIcon);
                bookName.setText(productBook.product_name);
                bookAuthor.setText(productBook.authorName);
                bookPress.setText(productBook.publisher);
                bookContainer.setVisibility(View.VISIBLE);
                selectBookRoot.setVisibility(View.GONE);
            }
        } else {
            bookContainer.setVisibility(View.GONE);
            selectBookRoot.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void pickPhoto() {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 30873, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 30873, new Class[0], Void.TYPE);
            return;
        }
        if (presenter != null) {
            // Passes the presenter's current image paths as the existing selection with a limit of
            // 5; the handler below treats request code 233 as the picker's result.
            AlbumPicker.pickImages((Activity) mContext, this, presenter.getImagePaths(), 5);
        }
    }

    @Override
    public final void showPreview() {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 30874, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 30874, new Class[0], Void.TYPE);
            return;
        }
        // The result comes back to onActivityResult under request code 1010 with result code 100.
        Intent intent = new Intent(mContext, EditThemeActivity.class);
        intent.putExtra("FROM_DATA", 1);
        EditThemeActivity.RequestModel model = new EditThemeActivity.RequestModel();
        model.pageIndex = 1;
        model.refreshOnResult = true;
        model.pageSize = 1;
        if (presenter != null && presenter.getComment() != null && !ListUtils.isEmpty(presenter.getComment().getProducts())) {
            // Books already chosen are sent so the picker can start from them; the cast needs the
            // stored list object to be Serializable, as ArrayList is.
            intent.putExtra("book_list", (Serializable) presenter.getComment().getProducts());
        }
        intent.putExtra("REQUEST_MODEL_DATA", model);
        startActivityForResult(intent, 1010);
    }

    @Override
    public final String getInputText() {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 30875, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 30875, new Class[0], String.class);
        }
        // Returns the raw text, untrimmed, so length checks in the presenter see leading and
        // trailing spaces.
        return StringUtils.nullToEmpty(commentInput.getText().toString());
    }

    @Override
    public final void showTags(WriteCommentResponse response) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{response}, this, patchRedirect, false, 30876, new Class[]{WriteCommentResponse.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{response}, this, patchRedirect, false, 30876, new Class[]{WriteCommentResponse.class}, Void.TYPE);
            return;
        }
        if (response != null) {
            UrlDispatcher.getInstance().resolveAction(mContext, "mycommunity://").open();
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }

    @Override
    public void showToast(String msg) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{msg}, this, patchRedirect, false, 30877, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{msg}, this, patchRedirect, false, 30877, new Class[]{String.class}, Void.TYPE);
            return;
        }
        // Uses the context saved in onAttach, so this needs the fragment to have been attached.
        ToastManager.with(mContext).show(msg);
    }

    @Override
    public final void showTips(String tips) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{tips}, this, patchRedirect, false, 30878, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tips}, this, patchRedirect, false, 30878, new Class[]{String.class}, Void.TYPE);
            return;
        }
        // Empty tips hide the promote text but leave the earlier topicId in place; the hidden view
        // cannot be clicked, so that stale value is never used.
        if (!TextUtils.isEmpty(tips)) {
            examPromoteText.setVisibility(View.VISIBLE);
            topicId = tips;
        } else {
            examPromoteText.setVisibility(View.GONE);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, patchRedirect, false, 30879, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, patchRedirect, false, 30879, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 100 with data counts as a selection; a missing or empty "book_list"
        // keeps the current products. bindComment still runs when getComment() is null.
        if (requestCode == 1010) {
            if (resultCode == 100 && data != null) {
                List<ProductBook> books = (List<ProductBook>) data.getSerializableExtra("book_list");
                if (!ListUtils.isEmpty(books)) {
                    if (presenter != null) {
                        if (presenter.getComment() != null) {
                            presenter.getComment().setProducts(books);
                        }
                        presenter.bindComment();
                    }
                }
            }
        } else if (requestCode == 233) {
            if (data != null) {
                AlbumPicker.handleResult(requestCode, resultCode, data, new PickResultCallback(this));
            }
        }
    }

    /**
     * Stores the combine even when the "data" extra is missing, which clears it, but only
     * re-renders for a non-null one, so clearing this way leaves the old label on screen.
     */
    public final void setTopicRequest(Intent data) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{data}, this, patchRedirect, false, 30881, new Class[]{Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, patchRedirect, false, 30881, new Class[]{Intent.class}, Void.TYPE);
            return;
        }
        if (data != null) {
            CombineResult.CombineItem commend = (CombineResult.CombineItem) data.getSerializableExtra("data");
            if (presenter != null) {
                if (presenter.getComment() != null) {
                    presenter.getComment().setCombine(commend);
                    if (commend != null) {
                        presenter.bindComment();
                    }
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Starts tracing before super.onCreate and ends after it, so the measured span covers the
        // parent's work.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(bundle);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void onPause() {
        // Reports the pause, together with the current visibility, before the parent handles it.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        // The begin and end calls wrap super.onResume so the resume timing includes it.
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dangdang.discovery.biz.create.fragment.CreateBookCommentFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.discovery.biz.create.fragment.CreateBookCommentFragment");
    }

    @Override
    public void onStart() {
        // Same wrapping for onStart, keeping the session start and end paired around the parent
        // call.
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dangdang.discovery.biz.create.fragment.CreateBookCommentFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.discovery.biz.create.fragment.CreateBookCommentFragment");
    }
}

/*
 * Lets the user assemble a book list: they pick a cover image, pick books in EditThemeActivity,
 * type a title and a description, and then post. Cover picking and book picking come back through
 * onActivityResult, which fills the shared books list and refreshes the adapter and the button
 * states. Posting checks every input, then uploads the cover with uploadImageFirst.
 * requestAddBookList later sends the title and description fields, which are captured when the
 * user posts, so those fields must be set before it runs. Almost every method first asks the
 * Robust PatchProxy whether changeQuickRedirect supplies a replacement body, and returns early
 * when it does.
 */
package com.dangdang.discovery.biz.create.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.vh.common.DDCommonAdapter;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.base.NormalFragment;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.album.AlbumPicker;
import com.dangdang.buy2.widget.clipimage.ClipImageActivity;
import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.EditThemeActivity;
import com.dangdang.discovery.biz.booklist.model.CreatBookListModel;
import com.dangdang.discovery.biz.create.factory.CreateBookListFactory;
import com.dangdang.buy2.commentcentre.model.CommitImageInfo;
import com.dangdang.discovery.biz.create.request.AddBooklistRequest;
import com.dangdang.discovery.biz.create.request.UploadImageRequest;
import com.dangdang.discovery.model.ProductBook;
import com.dangdang.model.ShowLoadingEvent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class CreateBookListFragment extends NormalFragment implements View.OnClickListener {
    /**
     * Robust redirect hook. It stays null unless the Robust runtime assigns it, and every
     * PatchProxy.proxy check in this class reads it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static CreateBookListFragment newInstance() {
        // When PatchProxy reports isSupported, the redirected result is returned instead of a new
        // fragment.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 30888, new Class[0], CreateBookListFragment.class);
        if (result.isSupported) {
            return (CreateBookListFragment) result.result;
        }
        return new CreateBookListFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // NBS tracing is started before the redirect check. Both exit paths call
        // fragmentOnCreateEnd, so the trace is closed even when the body is replaced.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 30889, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
            return;
        }
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The begin and end session hooks bracket the inflation. The redirected path also calls
        // the end hook before it returns.
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),
                "com.dangdang.discovery.biz.create.fragment.CreateBookListFragment", container);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 30890, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            View patchedView = (View) result.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),
                    "com.dangdang.discovery.biz.create.fragment.CreateBookListFragment");
            return patchedView;
        }
        View view = inflater.inflate(R.layout.fragment_create_book_list, container, false);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),
                "com.dangdang.discovery.biz.create.fragment.CreateBookListFragment");
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 30891, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // initViews must run before init and before any click or text callback, because all later
        // methods dereference the views it looks up.
        initViews(view);
        init();
    }

    ImageView coverImage;
    /**
     * Local path of the chosen cover. The post checks, updatePostButtonState and uploadImageFirst
     * all treat an empty or null value as no cover.
     */
    String coverImagePath;
    private RelativeLayout addPhotoLayout;
    RelativeLayout changeCoverLayout;
    private TextView changeCoverText;
    TextView bookCountText;
    private EasyTextView addBookButton;
    TextView addPhotoText, addBookText;
    EditText titleEdit;
    EditText descEdit;
    private TextView postButton;
    /**
     * title and description are overwritten from the edit boxes on every updatePostButtonState
     * call and on every post tap. requestAddBookList sends whatever they last held.
     */
    String title;
    String description;
    CreatBookListModel bookListModel;
    private RecyclerView bookRecyclerView;
    private DDCommonAdapter adapter;
    public String pendingMessage;
    AddBooklistRequest bookListRequest;
    /**
     * The books the user has chosen. onActivityResult replaces its contents, deletion removes
     * entries, and it is sent both to the picker screen and to the create request.
     */
    List<ProductBook> books = new ArrayList<>();

    private void initViews(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 30893, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        coverImage = (ImageView) view.findViewById(R.id.iv_book);
        addPhotoLayout = (RelativeLayout) view.findViewById(R.id.rl_add_book_photo);
        changeCoverLayout = (RelativeLayout) view.findViewById(R.id.rl_change);
        changeCoverText = (TextView) view.findViewById(R.id.tv_change);
        bookCountText = (TextView) view.findViewById(R.id.countText);
        addBookButton = (EasyTextView) view.findViewById(R.id.addBook);
        addPhotoText = (TextView) view.findViewById(R.id.tv_add_photo);
        addBookText = (TextView) view.findViewById(R.id.etv_add_book);
        titleEdit = (EditText) view.findViewById(R.id.et_title);
        descEdit = (EditText) view.findViewById(R.id.et_desc);
        postButton = (TextView) view.findViewById(R.id.post);
        // The post button stays clickable while it is dimmed to alpha 0.2; onClick runs the full
        // input checks itself. The watchers receive this fragment, and updatePostButtonState
        // raises the alpha once a cover, a title, a description and at least one book are all
        // present.
        postButton.setOnClickListener(this);
        postButton.setAlpha(0.2f);
        view.findViewById(R.id.rl_addBook).setOnClickListener(this);
        titleEdit.addTextChangedListener(new BookTitleWatcher(this));
        descEdit.addTextChangedListener(new BookDescriptionWatcher(this));
        addPhotoLayout.setOnClickListener(this);

        bookRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        bookRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new DDCommonAdapter(mContext);
        CreateBookListFactory bookListFactory = new CreateBookListFactory();
        // The factory gets this fragment as its click listener, which lets onClick handle
        // bookDelete clicks that carry a tag_position tag.
        bookListFactory.setClickListener(this);
        adapter.addFactory(bookListFactory).setModelBinder(bookListFactory);
        bookRecyclerView.setAdapter(adapter);
    }

    private void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30892, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Only creates the model when none exists, so calling init again after a view is
        // re-created keeps the existing model.
        if (bookListModel == null) {
            bookListModel = new CreatBookListModel();
        }
    }

    /**
     * Handed to AlbumPicker as the current selection, with a maximum of 1 photo.
     */
    private ArrayList<String> selectedPhotos = new ArrayList<String>();

    private String imageType = "COMMENT_IMAGE";//上传的图片类型

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 30894, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        int id = v.getId();
        if (id == R.id.rl_addBook) {//添加图书
            // Each inline block has its own redirect check, so it can be replaced without
            // replacing the rest of onClick.
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30900, new Class[0], Void.TYPE).isSupported) {
                Intent intent = new Intent(mContext, EditThemeActivity.class);
                // The current books are sent as a Serializable extra, so the picker starts with
                // them. Request code 1010 is the code onActivityResult matches to read the new
                // selection back.
                intent.putExtra("book_list", (Serializable) books);
                EditThemeActivity.RequestModel requestModel = new EditThemeActivity.RequestModel();
                requestModel.pageIndex = 1;
                requestModel.refreshOnResult = true;
                requestModel.pageSize = 100;
                requestModel.enabled = true;
                intent.putExtra("REQUEST_MODEL_DATA", requestModel);
                startActivityForResult(intent, 1010);
            }
            // The click is logged even when the redirect replaced the block above. The cast needs
            // a NormalActivity host, otherwise it throws ClassCastException.
            AppLogger.logEvent(mContext, ((NormalActivity) mContext).getPageID(), 2143, "tab=添加图书");
        }
        //添加封面
        else if (id == R.id.rl_add_book_photo) {
            AlbumPicker.pickPhotos((NormalActivity) mContext, selectedPhotos, 1, true);
            AppLogger.logEvent(mContext, ((NormalActivity) mContext).getPageID(), 2142, "tab=添加封面");
        }
        //删除图书
        else if (id == R.id.bookDelete) {
            // The row position is read from the view tag as text and parsed; a tag of "2" removes
            // the third book. The adapter is then redrawn and both the label and the post state
            // are recomputed.
            int position = Integer.parseInt(v.getTag(R.id.tag_position).toString());
            books.remove(position);
            adapter.notifyDataSetChanged();
            updateAddBookButtonText();
            updatePostButtonState();
        }
        //发布书单
        else if (id == R.id.post) {
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30896, new Class[0], Void.TYPE).isSupported) {
                title = titleEdit.getText().toString().trim();
                description = descEdit.getText().toString().trim();
                // The checks run in order and only the first failure shows a toast. For example, a
                // title typed as "  Hi  " trims to "Hi" (length 2) and is rejected, while "Hello"
                // (length 5) passes.
                if (TextUtils.isEmpty(coverImagePath)) {
                    ToastManager.getInstance(mContext).showToast("请上传封面图哦");
                } else if (TextUtils.isEmpty(title) || title.length() < 5) {
                    ToastManager.getInstance(mContext).showToast("标题至少5个字哦");
                } else if (TextUtils.isEmpty(description) || description.length() < 5) {
                    ToastManager.getInstance(mContext).showToast("描述至少5个字哦");
                } else if (adapter.getItemCount() <= 0) {
                    ToastManager.getInstance(mContext).showToast("请添加图书哦");
                } else if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30897, new Class[0], Void.TYPE).isSupported) {
                    // A selection of 31 books shows the maximum-count toast, and 30 goes on to the
                    // upload. Only a passing post reaches uploadImageFirst.
                    if (books.size() > 30) {
                        ToastManager.getInstance(mContext).showToast(R.string.fx_book_max_num_toast);
                    } else {
                        uploadImageFirst(coverImagePath);
                    }
                }
            }
            AppLogger.logEvent(mContext, ((NormalActivity) mContext).getPageID(), 2144, "tab=书单发布");
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public final void updatePostButtonState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30895, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        title = titleEdit.getText().toString().trim();
        description = descEdit.getText().toString().trim();
        // Unlike the post checks, this only requires non-empty trimmed text, so a 3-character
        // title already lights the button even though posting still rejects it.
        if (TextUtils.isEmpty(coverImagePath)
                || TextUtils.isEmpty(title)
                || TextUtils.isEmpty(description)
                || books.size() == 0) {
            postButton.setAlpha(0.2f);
        } else {
            postButton.setAlpha(1.0f);
        }
    }

    void uploadImageFirst(String photoPath) {
        if (PatchProxy.proxy(new Object[]{photoPath}, this, changeQuickRedirect, false, 30899, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // An empty path returns before the loading event is posted, so no loading indicator is
        // left showing.
        if (TextUtils.isEmpty(photoPath)) {
            return;
        }
        // Loading is shown through an EventBus event keyed by the host page tag, and the request's
        // own loading and toast are switched off. Whoever clears loading must therefore post
        // through that same channel.
        EventBus.getDefault().post(new ShowLoadingEvent(((NormalActivity) mContext).pageTag, true));
        pendingMessage = "";

        final CommitImageInfo listener = new CommitImageInfo();

        // The CommitImageInfo instance is handed both to the request and to the result callback,
        // so they share one object.
        UploadImageRequest request = new UploadImageRequest(mContext, listener);
        request.setRequestPost(true);
        request.setShowToast(false);
        request.setShowLoading(false);
        // The image is sent as the string StringUtils.encodeFile produces from the file, in a POST
        // request.
        request.imageFile = StringUtils.encodeFile(photoPath);
        request.imageType = imageType;
        request.mainProductId = "123456";
        request.productCategory = "123456";
        request.productId = "123456";
        request.sort = "0";
        // BookCreateResultCallback receives the fragment, the request and the shared info object;
        // the result of the upload is handled there.
        request.asyncJsonRequest(new BookCreateResultCallback(this, request, listener));
    }

    // Sends the title, description, given image and selected books to create the book list.
    void requestAddBookList(String imageUrl) {
        if (PatchProxy.proxy(new Object[]{imageUrl}, this, changeQuickRedirect, false, 30898, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The request object is created once and reused. setParams overwrites its parameters on
        // every call, and they come from the current fields.
        if (bookListRequest == null) {
            bookListRequest = new AddBooklistRequest(mContext);
        }
        bookListRequest.setShowLoading(false);
        bookListRequest.setParams(title, description, imageUrl, books);
        bookListRequest.asyncJsonRequest(new BookCreateCallback(this));
    }

    // Opens the clip screen for the picked cover image.
    void clipCoverImage(String imagePath) {
        if (PatchProxy.proxy(new Object[]{imagePath}, this, changeQuickRedirect, false, 30903, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The local path is turned into a file Uri. BookCoverCropCallback receives this fragment
        // to handle the clipped image.
        ClipImageActivity.startClipForCover((NormalActivity) mContext, Uri.fromFile(new File(imagePath)), new BookCoverCropCallback(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 30901, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }

        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with request code 233 and non-null data is handed to
        // AlbumPicker.handleResult.
        if (resultCode == Activity.RESULT_OK && requestCode == 233 && data != null) {
            AlbumPicker.handleResult(requestCode, resultCode, data, new BookCoverPickCallback(this));
        }


        // 1010 matches the book picker started in onClick, and the picker reports a selection with
        // result code 100.
        if (requestCode == 1010 && resultCode == 100) {
            List selectedBooks = (List<ProductBook>) data.getSerializableExtra("book_list");
            if (selectedBooks != null && selectedBooks.size() >= 0) {
                // The old selection is cleared before the new list is added, so books holds
                // exactly what the picker returned and has no duplicates from an earlier pick.
                books.clear();
                books.addAll(selectedBooks);
                adapter.setData(books);
                updatePostButtonState();
            }
            // The label is refreshed after every book-picker result, including one without a
            // book_list extra.
            updateAddBookButtonText();
        }
    }

    private void updateAddBookButtonText() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30902, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The label reads "继续添加图书" ("continue adding books") once at least one book is chosen, and
        // "添加图书" ("add books") when none is.
        if (books != null && books.size() > 0) {

            addBookButton.setContentText("继续添加图书");
        } else {

            addBookButton.setContentText("添加图书");
        }
    }

    @Override
    public void onPause() {
        // NBS session hooks wrap the lifecycle super calls so each screen visit is timed. The
        // pause hook is told whether the fragment is visible.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),
                "com.dangdang.discovery.biz.create.fragment.CreateBookListFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),
                "com.dangdang.discovery.biz.create.fragment.CreateBookListFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance()
                .fragmentSessionStarted(getClass().getName(),
                        "com.dangdang.discovery.biz.create.fragment.CreateBookListFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(),
                "com.dangdang.discovery.biz.create.fragment.CreateBookListFragment");
    }
}

/*
 * Drives the book-comment publishing screen as the view side of a presenter pair. onCreate lays
 * out and looks up the views, builds a BookCommentPresenter with this activity as its view, wires
 * the three-column photo grid to that presenter, and asks it to refresh and load tips. The View2
 * methods (showItems, showComment, updateComment, showTips, showTags and others) render state
 * handed to them. User actions flow the other way through onClick and the helper listeners into
 * presenter calls. The topic, book-list and photo screens are opened for a result, and
 * onActivityResult writes what they return into presenter.getComment() before calling bindComment.
 */
package com.dangdang.discovery.biz.bookcommend;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.album.AlbumPicker;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.EditThemeActivity;
import com.dangdang.discovery.biz.bookcommend.adapter.BookCommentPhotoAdapter;
import com.dangdang.discovery.biz.bookcommend.model.CommentForm;
import com.dangdang.discovery.biz.bookcommend.model.CombineResult;
import com.dangdang.discovery.biz.bookcommend.model.PhotoItem;
import com.dangdang.discovery.biz.bookcommend.model.WriteCommentResponse;
import com.dangdang.discovery.biz.bookcommend.presenter.BookCommentContract;
import com.dangdang.discovery.biz.bookcommend.presenter.BookCommentPresenter;
import com.dangdang.discovery.model.ProductBook;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.Serializable;
import java.util.List;

/**
 * 说明：发布书评--列表页
 */
@NBSInstrumented
public class BookCommentActivity extends NormalActivity implements View.OnClickListener, BookCommentContract.View2 {
	/**
	 * Static hook shared by every PatchProxy.proxy call in the class; whenever a call reports
	 * isSupported, the rest of that method body is skipped.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;
	BookCommentContract.Presenter presenter;
	/**
	 * Built at field initialisation around this activity, and only attached to commentEdit later,
	 * inside initView.
	 */
	private TextWatcher commentTextWatcher = new CommentTextWatcher(BookCommentActivity.this);
	EditText commentEdit;
	private RecyclerView photoRootView;
	private FrameLayout productContent;
	private EasyTextView examPromoteView;
	private BookCommentPhotoAdapter photoAdapter;
	private EasyTextView tagRoot;
	TextView countLimit;

	private TextView bookName;
	private ImageView bookIcon;
	private TextView bookAuthor;
	private TextView bookPress;
	private EasyTextView backTv;
	private TextView addBook;
	private RelativeLayout addBookLayout;
	private EasyTextView bookDelete;
	TextView countText;

	/**
	 * The init steps run in a fixed order. initView fills the view fields that initData then wires
	 * up. initPresenter must precede initData and bindProductExtra, because both dereference
	 * presenter.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		NBSTraceEngine.startTracing(this.getClass().getName());
		// On a handled call the trace opened above is still ended, so the start/end pair stays
		// balanced even though super.onCreate never runs.
		if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 30222, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
			NBSAppInstrumentation.activityCreateEndIns();
			return;
		}
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_comment_publish_list);
		setPageId(2122);
		initView();
		initPresenter();
		initData();
		bindProductExtra();
		NBSAppInstrumentation.activityCreateEndIns();
	}

	/**
	 * Only hands the list to the adapter; the redraw is the separate refreshList step. Before
	 * initData has created the adapter, the list is dropped.
	 */
	@Override
	public final void showItems(List<PhotoItem> photoItems) {
		if (PatchProxy.proxy(new Object[]{photoItems}, this, changeQuickRedirect, false, 30227, new Class[]{List.class}, Void.TYPE).isSupported) {
			return;
		}
		if (photoAdapter != null) {
			photoAdapter.setItems(photoItems);
		}
	}

	@Override
	public final void refreshList() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30228, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		if (photoAdapter != null) {
			photoAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public final void close() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30229, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// Opens the topic screen through the URL dispatcher with request code 1000. The "data"
		// extra that comes back is read as a CombineItem in onActivityResult.
		UrlDispatcher.getInstance().resolveAction(this, "publishbookcommentchallenge://").setRequestCode(1000).dispatch();
	}

	@Override
	public final void showComment(CommentForm data) {
		if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 30230, new Class[]{CommentForm.class}, Void.TYPE).isSupported) {
			return;
		}
		// Falls back to the unselected "添加话题" look when there is no combine, its id is empty, or
		// its id is the literal "local_CombineId". For example, an id of "local_CombineId" with
		// the name "X" still shows the placeholder.
		if (data.getCombine() == null || StringUtils.isEmpty(data.getCombine().getCombineId()) || StringUtils.nullToEmpty(data.getCombine().getCombineId()).equals("local_CombineId")) {
			tagRoot.setBackground(getResources().getDrawable(R.drawable.bg_book_comment_tag));
			tagRoot.setText("添加话题");
			Drawable drawable = getResources().getDrawable(R.drawable.bg_book_comment_tag_unselected_icon);
			tagRoot.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
		} else {
			// With a real id but a blank name, tagRoot keeps whatever look it already had instead
			// of being reset.
			if(!StringUtils.isBlank(data.getCombine().getCombineName())){
				tagRoot.setBackground(getResources().getDrawable(R.drawable.bg_book_comment_tag_selected));
				tagRoot.setText(data.getCombine().getCombineName().trim());
				Drawable drawable = getResources().getDrawable(R.drawable.bg_book_comment_tag_selected_icon);
				tagRoot.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
			}
		}
	}

	@Override
	public final void updateComment(CommentForm data) {
		if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 30231, new Class[]{CommentForm.class}, Void.TYPE).isSupported) {
			return;
		}
		// There are three cases. A null list shows the add-book row. A non-empty list shows only
		// its first book. An empty but non-null list leaves both views as they are.
		if(data.getProducts() == null){
			productContent.setVisibility(View.GONE);
			addBookLayout.setVisibility(View.VISIBLE);
		} else if (!ListUtils.isEmpty(data.getProducts())) {
			ProductBook product = data.getProducts().get(0);
			ImageLoader.getInstance().load(BookCommentActivity.this, product.imgUrl, bookIcon);
			bookName.setText(product.product_name);
			bookAuthor.setText(product.authorName);
			bookPress.setText(product.publisher);
			productContent.setVisibility(View.VISIBLE);
			addBookLayout.setVisibility(View.GONE);
		}
	}

	@Override
	public final void pickPhoto() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30232, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// The presenter's current image paths are passed to the picker. onActivityResult hands
		// results with request code 233 to AlbumPicker.handleResult.
		AlbumPicker.pick(this, presenter.getImagePaths(), 5);
	}

	@Override
	public final void showPreview() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30233, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// Opens EditThemeActivity for request code 1010 with a first-page, one-item request model
		// and "FROM_DATA" set to 1.
		Intent intent = new Intent(BookCommentActivity.this, EditThemeActivity.class);
		intent.putExtra("FROM_DATA", 1);
		EditThemeActivity.RequestModel requestModel = new EditThemeActivity.RequestModel();
		requestModel.pageIndex = 1;
		requestModel.refreshOnResult = true;
		requestModel.pageSize = 1;
		if(presenter.getComment() != null && !ListUtils.isEmpty(presenter.getComment().getProducts())) {
			// The cast throws ClassCastException if the list's runtime type is not Serializable.
			// The extra is only added when the comment holds a non-empty product list.
			intent.putExtra("book_list", (Serializable) presenter.getComment().getProducts());
		}
		intent.putExtra("REQUEST_MODEL_DATA", requestModel);
		startActivityForResult(intent, 1010);
	}

	@Override
	public final String getInputText() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30234, new Class[0], String.class);
		if (result.isSupported) {
			return (String) result.result;
		}
		String text = commentEdit.getText().toString();
		// Always returns a non-null string, so callers can measure or compare it without a null
		// check.
		return StringUtils.nullToEmpty(text);
	}

	@Override
	public final void showTags(WriteCommentResponse response) {
		if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 30235, new Class[]{WriteCommentResponse.class}, Void.TYPE).isSupported) {
			return;
		}
		// Navigates away rather than drawing tags. A non-null response is forwarded in "data" to
		// CommentResultActivity and this screen finishes; a null response does nothing.
		if(response != null) {
			Intent intent = new Intent();
			intent.setClass(this, CommentResultActivity.class);
			intent.putExtra("data", response);
			startActivity(intent);
			finish();
		}
	}

	@Override
	public void showToast(String str) {
		if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 30236, new Class[]{String.class}, Void.TYPE).isSupported) {
			return;
		}
		ToastManager.getInstance(mContext).show(str);
	}

	@Override
	public final void showTips(String promoteText) {
		if (PatchProxy.proxy(new Object[]{promoteText}, this, changeQuickRedirect, false, 30237, new Class[]{String.class}, Void.TYPE).isSupported) {
			return;
		}
		// TextUtils.isEmpty treats both null and "" as empty, so either one hides the promotion
		// view. Each non-empty call replaces the click listener with one carrying that call's
		// text.
		if (!TextUtils.isEmpty(promoteText)) {
			examPromoteView.setVisibility(View.VISIBLE);
			examPromoteView.setOnClickListener(new GuideClickListener(BookCommentActivity.this, promoteText));
		} else {
			examPromoteView.setVisibility(View.GONE);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 30238, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
			return;
		}
		super.onActivityResult(requestCode, resultCode, data);
		// Book-list result. Only result code 100 with a non-empty "book_list" replaces the
		// products; an empty or missing list keeps the books already shown.
		if (requestCode == 1010 && resultCode == 100 && data != null) {
			List<ProductBook> list = (List<ProductBook>) data.getSerializableExtra("book_list");
			if(!ListUtils.isEmpty(list)) {
				presenter.getComment().setProducts(list);
				presenter.bindComment();
			}
		}
		if(requestCode == 1000 && data != null) {
			// Topic result, accepted with any result code. The combine is overwritten even when
			// the extra is missing, so a null item clears it in the model, but the view is only
			// rebound for a non-null item.
			CombineResult.CombineItem combineItem = (CombineResult.CombineItem) data.getSerializableExtra("data");
			presenter.getComment().setCombine(combineItem);
			if(combineItem != null) {
				presenter.bindComment();
			}
		}
		if (requestCode == 233 && data != null) {
			// The raw photo result is passed on together with a PickerCallback bound to this
			// activity.
			AlbumPicker.handleResult(requestCode, resultCode, data, new PickerCallback(BookCommentActivity.this));
		}
	}

	@Override
	@SensorsDataInstrumented
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v,this);
		// Enter/exit instrumentation brackets both return paths, so this early-return branch
		// repeats the exit and click-tracking calls.
		if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 30239, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
			return;
		}
		// These are separate ifs, so each click is checked against all three views. tagRoot and
		// bookDelete are registered in initView, while addBookLayout is registered in initData.
		if(v == tagRoot){
			presenter.onCancel();
		}
		if(v == addBookLayout) {
			presenter.onSubmit();
		}
		if(v == bookDelete) {
			// Besides the presenter call, the book card is hidden and the add-book row is shown
			// directly here, without waiting for a rebind.
			presenter.clearTags();
			productContent.setVisibility(View.GONE);
			addBookLayout.setVisibility(View.VISIBLE);
		}
		NBSActionInstrumentation.onClickEventExit();
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}

	/**
	 * These lifecycle overrides only add monitoring calls around the superclass behaviour.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
		NBSActionInstrumentation.onKeyDownAction(keyCode,this.getClass().getName());
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onRestart() {
		NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
		super.onRestart();
		NBSAppInstrumentation.activityRestartEndIns();
	}

	@Override
	protected void onResume() {
		NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
		super.onResume();
		NBSAppInstrumentation.activityResumeEndIns();
	}

	@Override
	protected void onStart() {
		NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
		super.onStart();
		NBSAppInstrumentation.activityStartEndIns();
	}

	@Override
	protected void onStop() {
		NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
		super.onStop();
	}

	/**
	 * Must run first among the init steps. Every later step reads the fields filled here, and
	 * findViewById depends on the content view set just before.
	 */
	private void initView(){
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30224, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		((TextView) findViewById(R.id.normal_title_name)).setText("写书评");
		commentEdit = (EditText) findViewById(R.id.comment);
		bookIcon = (ImageView) findViewById(R.id.bookIcon);
		bookName = (TextView) findViewById(R.id.bookName);
		bookAuthor = (TextView) findViewById(R.id.bookAuthor);
		bookPress = (TextView) findViewById(R.id.bookPress);
		commentEdit.addTextChangedListener(commentTextWatcher);
		addBook = (TextView) findViewById(R.id.addBook);
		countText = (TextView) findViewById(R.id.countText);
		countLimit = (TextView) findViewById(R.id.countLimit);
		countLimit.setText("最多可写2000字哦~");
		photoRootView = (RecyclerView) findViewById(R.id.photoRootView);
		tagRoot = (EasyTextView) findViewById(R.id.tagRoot);
		productContent = (FrameLayout) findViewById(R.id.productContent);
		backTv = (EasyTextView) findViewById(R.id.backTv);
		tagRoot.setOnClickListener(this);
		examPromoteView = (EasyTextView) findViewById(R.id.etv_exam_promote);
		addBookLayout = (RelativeLayout) findViewById(R.id.rl_addBook);
		bookDelete = (EasyTextView) findViewById(R.id.bookDelete);
		bookDelete.setOnClickListener(this);

		// Submission hangs off the title-bar my_msg_tv view through its own listener, not through
		// onClick.
		findViewById(R.id.my_msg_tv).setOnClickListener(new BookCommentSubmitListener(this));
	}

	private void initPresenter(){
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30226, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		presenter = new BookCommentPresenter(this, this);
	}

	/**
	 * Links the views to the presenter, so it needs both initView and initPresenter to have run.
	 * It finishes by asking the presenter to refresh and load tips.
	 */
	private void initData(){
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30225, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		backTv.setOnClickListener(new CloseClickListener(this));
		photoAdapter = new BookCommentPhotoAdapter(presenter);
		// Photos are laid out three per row.
		photoRootView.setLayoutManager(new GridLayoutManager(this, 3));
		photoRootView.setAdapter(photoAdapter);
		// Registering the add-book row here, not in initView, is what makes the onSubmit branch of
		// onClick reachable.
		addBookLayout.setOnClickListener(this);
		presenter.refresh();
		presenter.loadTips();
	}

	private void bindProductExtra() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30223, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// A caller can preselect a topic with the "topicId" and "topicTitle" extras. An empty or
		// missing id leaves the combine untouched, and a missing title becomes "". For example,
		// topicId "12" with no title yields an item with id "12" and a blank name, which
		// showComment's selected branch skips.
		String topicId = getIntent().getStringExtra("topicId");
		String topicTitle = getIntent().getStringExtra("topicTitle"); //标签名
		if(!StringUtils.isEmpty(topicId)) {
			CombineResult.CombineItem combineItem = new CombineResult.CombineItem();
			combineItem.setCombineId(topicId);
			combineItem.setCombineName(StringUtils.nullToEmpty(topicTitle));
			presenter.getComment().setCombine(combineItem);
			presenter.bindComment();
		}
	}

	//隐藏软键盘
	static void hideSoftInput(BookCommentActivity activity) {
		if (PatchProxy.proxy(new Object[0], activity, changeQuickRedirect, false, 30240, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		// peekDecorView returns null before the window's decor exists, and in that case no
		// keyboard hide is attempted.
		View decorView = activity.getWindow().peekDecorView();
		if (decorView != null) {
			inputManager.hideSoftInputFromWindow(decorView.getWindowToken(), 0);
		}
	}
}

/*
 * Runs the editor for a long book review: a title field, a star rating, a visibility switch and a
 * body held as a list of RichModel items, text (type 0) or image (type 1), which a RichAdapter
 * shows under a header view. initViews reads limits from KvStore, builds the body from saved draft
 * state or from the productScore argument, and keeps the working copy in tempData. On submit,
 * images are handed to background work, ScoreHandler messages upload local files and swap each
 * image item's path for the value held in urlMap, and tempData is then posted with
 * AddLongCommentRequest. On leaving, the draft is compared with the original, and the host is
 * closed with a result intent. Most methods first let PatchProxy handle the call and return its
 * result when it reports the call as supported.
 */
package com.dangdang.buy2.product.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.adapter.RichAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.product.comment.AddLongCommentRequest;
import com.dangdang.buy2.product.comment.UploadCommentImageRequest;
import com.dangdang.buy2.product.model.ProductScore2;
import com.dangdang.buy2.widget.album.AlbumPicker;
import com.dangdang.business.task.communitytask.CommunityTaskCallback;
import com.dangdang.business.task.communitytask.CommunityTaskData;
import com.dangdang.business.task.communitytask.CommunityTaskManager;
import com.dangdang.core.event.BackgroundExecutor;
import com.dangdang.core.utils.CommonDialog;
import com.dangdang.core.util.KvStore;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.model.GoLeaveEvent;
import com.dangdang.model.LeaveLongEvent;
import com.dangdang.model.RichModel;
import com.dangdang.utils.ImageUtils;
import com.dangdang.utils.ScoreConverter;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

@SuppressWarnings("rawtypes")
public class LongBookScoreFragment extends BaseScoreFragment implements CommunityTaskCallback {

	public static ChangeQuickRedirect changeQuickRedirect;
	public String httpPrefix = "http";
	/**
	 * These four limits are only defaults; initViews overwrites them with KvStore values before
	 * any check reads them.
	 */
	int maxImgCount = 20;
	int unusedLimit = 9;
	int titleMaxLen = 40;
	int titleMinLen = 4;
	int contentMinLen = 300;
	/**
	 * The tip codes match the cases of showTip. checkAndSubmit uses the literal values 1 to 4 for
	 * them, and -1 for none.
	 */
	private final int tipNone = -1;
	private final int tipImageLimit = 0;
	private final int tipNoScore = 1;
	private final int tipNoTitle = 2;
	private final int tipTitleTooShort = 3;
	private final int tipContentTooShort = 4;
	private final int tipCompressFailed = 5;
	private final int tipUploadFailed = 6;
	private final int tipSubmitSuccess = 7;
	private final int tipSubmitFailed = 8;
	private final int tipTitleTooLong = 9;
	/**
	 * Receives the upload pipeline messages 10, 11, 100 and 101; onDestroy clears its queue.
	 */
	ScoreHandler handler = new ScoreHandler();
	/**
	 * Working copy of the review that the views write into and that submit, save-state and the
	 * community task results all send out; productScore stays the original for the change check.
	 */
	ProductScore2 tempData;
	private TextView submitView;
	/**
	 * Copied into tempData.anonymous as 1 or 0 just before each submit.
	 */
	boolean anonymous;
	private View headerView;
	EditText headEdit;
	List<RichModel> richModels;
	/**
	 * Holds the path or URL of every image in the body, from loaded content and from each new
	 * photo. Its size limits adding in canAddImage, and when it is non-empty, submitting uploads
	 * images first.
	 */
	ArrayList<String> imgUrls;
	/**
	 * Emptied at the start of each upload. Message 11 reads its values as the files to upload, and
	 * message 100 looks up each image item's current imgUrl as a key to get the replacement.
	 */
	ArrayMap<String, String> urlMap;
	private ImageView closeKeyboardView;
	RecyclerView richEditList;
	/**
	 * Batch of new paths passed to insertImages; the camera path clears it after each insert.
	 */
	ArrayList<String> pendingImages;
	private ImageView albumView;
	private ImageView switchView;
	/**
	 * Counts the urlMap entries that need no upload; message 11 moves to submit once it equals
	 * urlMap.size().
	 */
	int doneCount = 0;
	private RichAdapter richAdapter;
	boolean submitting = false;
	private Gson jsonParser = new Gson();
	private boolean uploadPending = false;


	/**
	 * Both CommunityTaskCallback results close the host through finishWith, with the current draft
	 * tempData as the result.
	 */
	@Override
	public final void onTaskResult(CommunityTaskData d) {
		if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 21205, new Class[]{CommunityTaskData.class}, Void.TYPE).isSupported)
			return;
		/*传入的don't care*/
		finishWith(tempData);
	}
	
	@Override
	public final void onTaskFinish() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21206, new Class[0], Void.TYPE).isSupported)
			return;
		finishWith(tempData);
	}

	/**
	 * Stores the score in the arguments Bundle under the key "productScore" instead of passing it
	 * to the constructor.
	 */
	public static BaseScoreFragment newInstance(ProductScore2 s) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{s}, null, changeQuickRedirect, true, 21207, new Class[]{ProductScore2.class}, BaseScoreFragment.class);
		if (result.isSupported) {
			return (BaseScoreFragment) result.result;
		} else {
			BaseScoreFragment fragment = new LongBookScoreFragment();

			Bundle array = new Bundle();
			array.putSerializable("productScore", s);
			fragment.setArguments(array);
			return fragment;
		}
	}

	/**
	 * The inflated header is kept in headerView because initViews looks up the title and switch in
	 * it and gives it to the adapter as the head view, so this must run before initViews.
	 */
	@Override
	public final View getRootView() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21208, new Class[0], View.class);
		if (result.isSupported) {
			return (View) result.result;
		}
		headerView = LayoutInflater.from(mContext).inflate(R.layout.header_long_book_score, null);
		return headerView;
	}

	@Override
	public final void initViews(View container) {
		if (PatchProxy.proxy(new Object[]{container}, this, changeQuickRedirect, false, 21209, new Class[]{View.class}, Void.TYPE).isSupported)
			return;

		// Registers this fragment as the task callback, so a task result or finish can close the
		// screen at any point after this.
		CommunityTaskManager.getInstance().setCallback(this).start(getActivity());
		// The title field and the switch sit in the header; the other controls are looked up in
		// the container.
		switchView = (ImageView) headerView.findViewById(R.id.iv_switch);
		headEdit = (EditText) headerView.findViewById(R.id.et_head);
		closeKeyboardView = (ImageView) container.findViewById(R.id.iv_close_keyboard);
		albumView = (ImageView) container.findViewById(R.id.iv_album);
		submitView = (TextView) container.findViewById(R.id.tv_long_submit);
		richEditList = (RecyclerView) container.findViewById(R.id.rich_edit);
		richEditList.setLayoutManager(new LinearLayoutManager(mContext));

		// This block builds the body and the adapter; the listener block below needs richAdapter
		// and must run after it.
		if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21210, new Class[0], Void.TYPE).isSupported) {
			this.titleMinLen = KvStore.getInstance().getInt("long_comment_title_min_len");
			this.titleMaxLen = KvStore.getInstance().getInt("long_comment_title_max_len");
			this.contentMinLen = KvStore.getInstance().getInt("long_comment_content_min_len");
			this.maxImgCount = KvStore.getInstance().getInt("long_comment_content_img_max_len");
			this.richModels = new LinkedList();
			this.imgUrls = new ArrayList();
			// The label switches from "publish" to "edit" when the original score has a non-zero
			// anonymous value.
			String actionText = "发表评论";
			if (this.productScore != null && this.productScore.anonymous != 0) {
				actionText = "修改评论";
			}

			// tempData is non-null here when restoreState filled it from saved state, so the draft
			// wins over the argument.
			if (this.tempData != null) {
				if (!TextUtils.isEmpty(this.tempData.content)) {
					// The saved draft is used as parsed, without fillRichText, since it was
					// serialized from an already normalized list.
					this.richModels = jsonParser.fromJson(this.tempData.content, new LongBookRichListTokenA(this).getType());
					this.collectImageUrls();
				} else {
					this.richModels.add(new RichModel(0, "", "正文写在这里，文中还能插入图片哦"));
					// The placeholder list is written back so tempData.content never stays empty
					// after setup.
					this.tempData.content = this.jsonParser.toJson(this.richModels);
				}
			} else {
				if (this.productScore != null && !TextUtils.isEmpty(this.productScore.content)) {
					try {
						this.richModels = jsonParser.fromJson(this.productScore.content, new LongBookRichListTokenB(this).getType());
					} catch (Exception var4) {
						this.richModels.clear();
					}

					this.fillRichText();
					this.collectImageUrls();
				} else {
					this.richModels.add(new RichModel(0, "", "正文写在这里，文中还能插入图片哦"));
					if (this.productScore == null) {
						this.productScore = new ProductScore2();
					}

					// The original gets the same placeholder JSON, so it matches the editor list
					// when isUnchanged compares them.
					this.productScore.content = this.jsonParser.toJson(this.richModels);
				}

				// tempData starts as a copy so edits never touch productScore, which later serves
				// as the baseline.
				this.tempData = ScoreConverter.copy(this.productScore);
			}

			this.applyTempData();
			this.richAdapter = new RichAdapter(this.richModels, this.mContext);
			this.richAdapter.setHeadView(this.headerView);
			this.richEditList.setAdapter(this.richAdapter);
			this.pendingImages = new ArrayList();
			this.submitView.setText(actionText);
		}

		if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21214, new Class[0], Void.TYPE).isSupported) {
			this.richAdapter.setPositionListener(this.richListener);
			this.richAdapter.setRemoveListener(this.richItemListener);
			this.headEdit.addTextChangedListener(new LongBookTextWatcher(this));
			this.albumView.setOnClickListener(this.clickListener);
			this.closeKeyboardView.setOnClickListener(this.clickListener);
			this.submitView.setOnClickListener(this.clickListener);
			this.switchView.setOnClickListener(this.clickListener);
		}
	}

	RichAdapter.PositionListener richListener = new LongBookScrollListener(this);

	RichAdapter.OnItemRemovedListener richItemListener = new LongBookRemoveListener(this);

	/**
	 * Adds each type-1 item's imgUrl, so loaded images count toward maxImgCount and go into the
	 * next upload.
	 */
	private void collectImageUrls() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21212, new Class[0], Void.TYPE).isSupported)
			return;
		for (RichModel model : this.richModels) {
			if (model.type == 1) {
				this.imgUrls.add(model.imgUrl);
			}
		}
	}

	// Makes sure the body has a placeholder text item and ends with a text item
	private void fillRichText() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21211, new Class[0], Void.TYPE).isSupported)
			return;
		if (this.richModels == null) {
			this.richModels = new LinkedList<>();
			this.richModels.add(new RichModel(0, "", "正文写在这里，文中还能插入图片哦"));
		} else if (this.richModels.size() == 0) {
			this.richModels.add(new RichModel(0, "", "正文写在这里，文中还能插入图片哦"));
		} else {
			// A lone text item gets the hint as its defaultSource.
			if (this.richModels.size() == 1 && this.richModels.get(0).type == 0) {
				this.richModels.get(0).defaultSource = "正文写在这里，文中还能插入图片哦";
			}
			// If the body ends with an image, an empty text item is appended so there is a place
			// to type after it.
			if (this.richModels.get(this.richModels.size() - 1).type != 0) {
				this.richModels.add(new RichModel(0, "", ""));
			}
		}
	}

	private void applyTempData() {

		if (!PatchProxy.proxy(new Object[]{tempData}, this, changeQuickRedirect, false, 21213, new Class[]{ProductScore2.class}, Void.TYPE).isSupported) {
			ProductScore2 productScore = tempData;
			headEdit.setText(TextUtils.isEmpty(productScore.title) ? "" : productScore.title);
			switchView.setTag(Integer.valueOf(productScore.switchState));
			// Stored scores use a 0–10 scale and the bar uses stars: 0 means unrated and shows 5
			// stars, while a score of 7 shows 3.5.
			if (productScore.score == 0.0d) {
				ratingBar.setRating(5.0f);
			} else {
				ratingBar.setRating((float) productScore.score / 2);
			}
			if (productScore.switchState == 1) {
				switchView.setImageResource(R.drawable.rich_key_show);
			} else {
				switchView.setImageResource(R.drawable.rich_key_unshow);
			}

		}
	}

	String getDefaultIconUri() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21224, new Class[0], String.class);
		if (result.isSupported) {
			return (String) result.result;
		}
		Resources resources = mContext.getResources();
		return Uri.parse("android.resource://"
				+ resources.getResourcePackageName(R.drawable.dd_default_icon_white) + "/"
				+ resources.getResourceTypeName(R.drawable.dd_default_icon_white) + "/"
				+ resources.getResourceEntryName(R.drawable.dd_default_icon_white)).toString();
	}

	// Submits without checking rating, title and content length
	void submitUnchecked() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21216, new Class[0], Void.TYPE).isSupported)
			return;
		// Unlike checkAndSubmit, this path neither turns loading on nor validates anything; it
		// goes straight to upload or submit.
		this.submitting = true;
		if (this.imgUrls.size() != 0) {
			uploadImages(this.imgUrls);
			return;
		}
		submitScore();
	}

	/**
	 * The view's tag holds the state as Integer 0 or 1; applyTempData sets it first, and
	 * syncFromViews reads it back.
	 */
	void toggleSwitch(View view) {
		if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 21227, new Class[]{View.class}, Void.TYPE).isSupported)
			return;
		if (((Integer) view.getTag()).intValue() == 0) {
			((ImageView) view).setImageResource(R.drawable.rich_key_show);
			view.setTag(Integer.valueOf(1));
			return;
		}
		((ImageView) view).setImageResource(R.drawable.rich_key_unshow);
		view.setTag(Integer.valueOf(0));
	}

	/**
	 * With maxImgCount 20, a body that already has 20 images returns false.
	 */
	boolean canAddImage() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21226, new Class[0], Boolean.TYPE);
		if (result.isSupported) {
			return (Boolean) result.result;
		}
		return this.imgUrls.size() < this.maxImgCount;
	}

	/**
	 * Checks run in order: rating, empty title, title shorter than titleMinLen, then body length;
	 * the first failure picks the tip.
	 */
	void checkAndSubmit() {
		int contentLength = 0;
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21215, new Class[0], Void.TYPE).isSupported)
			return;
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21217, new Class[0], Integer.TYPE);
		int tipCode;
		if (result.isSupported) {
			tipCode = (Integer) result.result;
		} else if (this.ratingBar.getRating() == 0.0F) {
			setLoading(false);
			tipCode = 1;
		} else if (this.headEdit.getText().length() == 0) {
			setLoading(false);
			tipCode = 2;
		} else if (this.headEdit.getText().length() < this.titleMinLen) {
			tipCode = 3;
		} else {
			PatchProxyResult lengthResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21218, new Class[0], Integer.TYPE);
			if (lengthResult.isSupported) {
				contentLength = (Integer) lengthResult.result;
			} else {
				// Only text items count, so images add nothing: text items of 120 and 200
				// characters give 320, which passes a contentMinLen of 300.
				for (RichModel model : this.richModels) {
					if (model.type == 0) {
						contentLength += model.txt.length();
					}
				}
			}
			if (contentLength < this.contentMinLen) {
				tipCode = 4;
			} else {
				tipCode = -1;
			}
		}
		// On success, loading turns on and submit goes through the image upload when there are
		// images.
		if (tipCode == -1) {
			setLoading(true);
			if (this.imgUrls.size() != 0) {
				uploadImages(this.imgUrls);
				return;
			}
			submitScore();
			return;
		}
		showTip(tipCode);
	}

	View.OnClickListener clickListener = new LongBookClickListener(this);

	final void submitScore() {

		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21219, new Class[0], Void.TYPE).isSupported)
			return;
		// Submit can arrive from the handler after async uploads, by which time the view may be
		// gone.
		if (!this.isViewAlive()) {
			return;
		}
		// Views are synced first so the posted draft holds the latest title, rating, switch and
		// body JSON.
		this.syncFromViews();
		this.tempData.anonymous = this.anonymous ? 1 : 0;
		AddLongCommentRequest request = new AddLongCommentRequest(this.mContext, this.tempData);
		request.setRequestPost(true);
		request.asyncRequest(new LongBookCommentCallback(this, request));
	}

	private void syncFromViews() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21220, new Class[0], Void.TYPE).isSupported)
			return;
		// Converts stars back to the 0–10 scale, truncating: 3.5 stars gives 7, and 4.3 gives 8.
		this.tempData.score = (int) (this.ratingBar.getRating() * 2);
		this.tempData.title = this.headEdit.getText().toString();
		this.tempData.switchState = this.switchView.getTag().equals(Integer.valueOf(1)) ? 1 : 0;
		this.tempData.content = new Gson().toJson(this.richModels);
	}

	/**
	 * The map is reset here on the calling thread before the background runnable starts, so a
	 * second submit starts from an empty map.
	 */
	void uploadImages(final List<String> list) {
		if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 21223, new Class[]{List.class}, Void.TYPE).isSupported)
			return;

		if (urlMap == null) {
			urlMap = new ArrayMap();
		} else {
			urlMap.clear();
		}

		BackgroundExecutor.getInstance().execute(new LongBookImageRunnable(this, list));
	}

	/**
	 * The code selects a message; the minimum, maximum and image-limit texts insert the current
	 * limit values.
	 */
	void showTip(final int tipCode) {
		if (PatchProxy.proxy(new Object[]{Integer.valueOf(tipCode)}, this, changeQuickRedirect, false, 21225, new Class[]{Integer.TYPE}, Void.TYPE).isSupported)
			return;
		StringBuilder formatter = new StringBuilder();
		switch (tipCode) {
			case 0:
				formatter.append("最多只能上传").append(this.maxImgCount).append("张图片");
				break;
			case 1:
				formatter.append("请对内容进行评分");
				break;
			case 2:
				formatter.append("请填写标题");
				break;
			case 3:
				formatter.append("标题至少").append(this.titleMinLen).append("个字哟");
				break;
			case 4:
				formatter.append("正文内容至少").append(this.contentMinLen).append("个字哟");
				break;
			case 5:
				formatter.append("图片压缩失败，请重试");
				break;
			case 6:
				formatter.append("上传失败，请尝试重新上传");
				break;
			case 7:
				formatter.append("发表成功");
				break;
			case 8:
				formatter.append("发表失败，请重试");
				break;
			case 9:
				formatter.append("标题最多").append(this.titleMaxLen).append("个字哟");
				break;
		}
		ToastManager.getInstance(this.mContext).show(formatter);
	}

	/**
	 * Created with the fragment, so it runs on the looper of the thread that built the fragment;
	 * every pipeline step after the background work passes through here.
	 */
	final class ScoreHandler extends Handler {

		public static ChangeQuickRedirect changeQuickRedirect;

		@Override
		public final void handleMessage(Message msg) {
			if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 21250, new Class[]{Message.class}, Void.TYPE).isSupported)
				return;
			// Messages may arrive after the fragment detaches; a null context drops them.
			if (LongBookScoreFragment.this.mContext == null) {
				return;
			}
			switch (msg.what) {
				case 10:
					LongBookScoreFragment.this.setLoading(false);
					break;
				// Starts one async upload per entry whose value is neither an http URL nor a
				// resource URI, and counts resource URIs as done.
				case 11:
					if (!PatchProxy.proxy(new Object[0], LongBookScoreFragment.this, LongBookScoreFragment.changeQuickRedirect, false, 21222, new Class[0], Void.TYPE).isSupported) {
						if (!LongBookScoreFragment.this.isViewAlive()) {
							return;
						}
						for (Map.Entry<String, String> entry : urlMap.entrySet()) {
							String url = entry.getValue();
							if (!url.startsWith(LongBookScoreFragment.this.httpPrefix)) {
								if (url.startsWith("android.resource")) {
									LongBookScoreFragment.this.doneCount++;
								} else {
									UploadCommentImageRequest request = new UploadCommentImageRequest(LongBookScoreFragment.this.mContext, url, tempData.productId, entry.getKey());
									request.asyncUploadRequest(new LongBookPicCallback(LongBookScoreFragment.this, request));
								}
							}
						}
						// When every entry was a resource URI, no upload is pending, so this step
						// moves to rewriting and submitting at once.
						if (LongBookScoreFragment.this.doneCount == urlMap.size()) {
							handler.sendEmptyMessage(100);
						}
					}
					break;
				case 100:
					// Each image item's imgUrl is replaced by the map value for its current
					// imgUrl, in list order, stopping once urlMap.size() image items are handled.
					if (!(urlMap == null || urlMap.size() == 0)) {
						if (!PatchProxy.proxy(new Object[0], LongBookScoreFragment.this, LongBookScoreFragment.changeQuickRedirect, false, 21221, new Class[0], Void.TYPE).isSupported) {
							int counter = 0;
							for (RichModel model : richModels) {
								if (model.type == 1) {
									model.imgUrl = urlMap.get(model.imgUrl);
									counter++;
									if (counter == urlMap.size()) {
										break;
									}
								}
							}
						}
					}
					// Submit runs whether or not any URLs were rewritten.
					LongBookScoreFragment.this.submitScore();
					break;
				// Shows the compression-failure tip and turns loading off.
				case 101:
					LongBookScoreFragment.this.setLoading(false);
					LongBookScoreFragment.this.showTip(5);
					break;
			}
		}
	}

	@Override
	public final int getLayoutId() {
		return R.layout.fragment_long_book_score;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (PatchProxy.proxy(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data}, this, changeQuickRedirect, false, 21228, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported)
			return;
		super.onActivityResult(requestCode, resultCode, data);
		// Any cancelled or failed result is ignored before both the camera and album handling.
		if (resultCode != Activity.RESULT_OK) {
			return;
		}
		try {
			if (requestCode == ImageUtils.REQUEST_CAPTURE_IMAGE) {
				File cameraFile = ImageUtils.getTempImageFile();
				// Files of 100 bytes or less are skipped as not a usable capture; accepted photos
				// are compressed, and the compressed path is what gets stored.
				if (cameraFile.exists() && cameraFile.length() > 100) {
					String path = cameraFile.getAbsolutePath();
					path = ImageUtils.compressImage(path);
					this.imgUrls.add(path);
					this.pendingImages.add(path);
					insertImages(this.pendingImages);
					this.pendingImages.clear();
				}
			}
			// Runs for every OK result; the album callback handles picks for its own request code.
			AlbumPicker.handleResult(requestCode, resultCode, data, new LongBookAlbumCallback(this));
		} catch (Exception e) {
			e.printStackTrace();
			showTip(tipCompressFailed);
		}
	}

	void insertImages(ArrayList<String> pathList) {
		if (PatchProxy.proxy(new Object[]{pathList}, this, changeQuickRedirect, false, 21229, new Class[]{ArrayList.class}, Void.TYPE).isSupported)
			return;
		if (richModels == null || richAdapter == null) {
			return;
		}
		// With a single item, the hint is cleared, and if that item has no text it is removed so
		// the images replace it.
		if (richModels.size() == 1) {
			richModels.get(0).defaultSource = "";
			if (richModels.get(0).txt.length() == 0) {
				richModels.remove(0);
				richAdapter.focusedPosition = 0;
			}
		}
		if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21230, new Class[0], Void.TYPE).isSupported) {
			// If the focused item is an empty text item, it is removed and focus moves back one,
			// so images do not leave a blank line above them.
			boolean whetherRemove = (((richModels.size() > 0 ? 1 : 0) & (richAdapter.focusedPosition < richModels.size() ? 1 : 0)) != 0) && (richModels.get(richAdapter.focusedPosition).type == 0) && (richModels.get(richAdapter.focusedPosition).txt.length() == 0);
			if (whetherRemove) {
				richModels.remove(richAdapter.focusedPosition);
				richAdapter.focusedPosition--;
			}
		}
		// Appending at the end: the images are followed by a fresh empty text item and focus goes
		// to the last image. For example, [text, img] with focus 1 plus two paths gives [text,
		// img, p1, p2, empty], with focus 3.
		if (richModels.size() == 0 || richAdapter.focusedPosition == richModels.size() - 1) {
			for (String s : pathList) {
				BitmapFactory.Options ops = com.dangdang.core.utils.ImageUtils.decodeBounds(s);
				richModels.add(new RichModel(1, s, ops.outWidth, ops.outHeight));
			}
			richModels.add(new RichModel(0, "", ""));
			richAdapter.focusedPosition = richModels.size() - 2;
		} else {
			// Inserting in the middle: each image goes just after the focus, which moves onto it.
			// [A, B] with focus 0 plus p1 and p2 gives [A, p1, p2, B], with focus 2.
			for (String s : pathList) {
				BitmapFactory.Options ops = com.dangdang.core.utils.ImageUtils.decodeBounds(s);
				richAdapter.focusedPosition++;
				richModels.add(richAdapter.focusedPosition, new RichModel(1, s, ops.outWidth, ops.outHeight));
			}
		}

		richAdapter.refresh();
		// Scrolls one past focusedPosition.
		richEditList.scrollToPosition(richAdapter.focusedPosition + 1);
	}


	/**
	 * Only the title and the body are compared; rating and switch changes do not count.
	 */
	private boolean isUnchanged() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21231, new Class[0], Boolean.TYPE);
		if (result.isSupported) {
			return (Boolean) result.result;
		}
		// Syncing first puts the current title into tempData for the comparison.
		syncFromViews();
		// Null and empty titles are treated as equal.
		productScore.title = nullToEmpty(productScore.title);
		tempData.title = nullToEmpty(tempData.title);
		if (!TextUtils.equals(productScore.title, tempData.title)) {
			return false;
		}
		List<RichModel> list = new ArrayList<>();
		if (!TextUtils.isEmpty(productScore.content)) {
			try {
				list = jsonParser.fromJson(productScore.content, new LongBookRichListTokenC(this).getType());
			} catch (Exception e) {
				list.clear();
			}
			// The parsed original gets a trailing empty text item when it ends in an image,
			// matching the editor list that fillRichText built.
			spliceStringList(list);
		}
		if (list.size() != richModels.size()) {
			return false;
		} else {
			int i = 0;
			for (; i < list.size() && i < richModels.size(); i++) {
				RichModel model = list.get(i);
				RichModel other = richModels.get(i);
				// Items must match in type, then text for text items or imgUrl for image items;
				// the first difference means changed.
				if (model.type != other.type) {
					return false;
				} else if (other.type == 0) {//文本
					if (!TextUtils.equals(model.txt, other.txt)) {
						return false;
					}
				} else if (!TextUtils.equals(model.imgUrl, other.imgUrl)) {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Normalizes a parsed original the way fillRichText normalizes the editor list, so their sizes
	 * line up in isUnchanged.
	 */
	private void spliceStringList(List<RichModel> list) {
		if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 21232, new Class[]{List.class}, Void.TYPE).isSupported) {
			return;
		}
		if (list == null) {
			list = new LinkedList<>();
			list.add(new RichModel(0, "", "正文写在这里，文中还能插入图片哦"));
		} else if (list.size() == 0) {
			list.add(new RichModel(0, "", "正文写在这里，文中还能插入图片哦"));
		} else if (list.get(list.size() - 1).type != 0) {
			list.add(new RichModel(0, "", ""));
		}
	}

	private String nullToEmpty(String str) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 21233, new Class[]{String.class}, String.class);
		if (result.isSupported) {
			return (String) result.result;
		}
		return TextUtils.isEmpty(str) ? "" : str;
	}

	/**
	 * Delivered on the main thread by EventBus when the user tries to leave.
	 */
	public void onEventMainThread(LeaveLongEvent e) {
		if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 21234, new Class[]{LeaveLongEvent.class}, Void.TYPE).isSupported) {
			return;
		}
		// While a submit is loading, leaving cancels it and returns the original productScore.
		if (loading) {
			loading = false;
			finishWith(productScore);
			return;
		}
		final int state = e.getState();
		// An unchanged draft leaves at once, passing the event's state on in a GoLeaveEvent.
		if (isUnchanged()) {
			EventBus.getDefault().post(new GoLeaveEvent(state));
			return;
		}
		// Otherwise a dialog asks whether to save a draft; the confirm and cancel listeners decide
		// the outcome.
		CommonDialog.CommonDialogBuilder mHostActivity = new CommonDialog.CommonDialogBuilder(mContext);
		mHostActivity.setMessage("是否保存草稿？").setPositiveButton("确认",
				new LongBookConfirmListener(this))

				.setNegativeButton("取消",
						new LongBookCancelListener(this)).show();
	}

	/**
	 * Puts the given score into the result under "scoreData", then closes the host.
	 */
	final void finishWith(final ProductScore2 productScore2) {
		if (PatchProxy.proxy(new Object[]{productScore2}, this, changeQuickRedirect, false, 21235, new Class[]{ProductScore2.class}, Void.TYPE).isSupported) {
			return;
		}
		Intent data = new Intent();
		data.putExtra("scoreData", productScore2);
		setResultIntent(data);
		closeHost();
	}

	@Override
	public void onDestroy() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21236, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// Drops queued pipeline messages so no upload or submit step runs after destruction.
		if (handler != null) {
			handler.removeCallbacksAndMessages(null);
		}
		super.onDestroy();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		if (PatchProxy.proxy(new Object[]{outState}, this, changeQuickRedirect, false, 21237, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
			return;
		}
		super.onSaveInstanceState(outState);
		// Syncs before saving so the stored draft holds the current view contents; the key matches
		// what restoreState reads.
		syncFromViews();
		outState.putSerializable("mTempData", tempData);
	}


	@Override
	public final void restoreState(Bundle bundle) {
		if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 21238, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
			return;
		}
		super.restoreState(bundle);
		// The restored draft goes into tempData, and initViews prefers it over the argument.
		tempData = (ProductScore2) bundle.getSerializable("mTempData");
	}
	
}

/*
 * Runs the screen where a buyer writes a review for one ordered product, in one of two modes
 * chosen by the "is_b2c" extra. The b2c mode hides the title and picture button, shows an image
 * grid and uses the b2c score labels; the other mode asks for a title and uses the book score
 * labels. onCreate reads the order and product extras, fills in the header and rating row, and
 * attaches same-package listener classes that get the activity itself, so the fields they may use
 * are left package-private. The right-hand submit action checks the text and then starts an
 * asynchronous AddReviewRequest. Picked images come back through onActivityResult and the image
 * row is rebuilt each time; the back key hands RESULT_OK to the caller once hasReviewed is true.
 */
package com.dangdang.buy2.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.util.KvStore;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.helper.AppConfig;
import com.dangdang.image.ImageLoader;
import com.dangdang.request.AddReviewRequest;
import com.dangdang.utils.BrowseHistoryManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 写评论
 * 
 */
public class ActivityWriteReview extends NormalActivity implements View.OnClickListener {
	/**
	 * orderId : 订单号 isB2c : 是否是b2c productId : 商品ID categoryId : 商品分类ID score :
	 * 商品分数 （总分为:5分） productName : 商品名称 imageUrl : 商品封面图片URL
	 */
	private static final int REQUEST_IMAGE = 99;
	private static final int REQUEST_PHO_REVIEW = 119;
	private ImageView starImage;
	private String categoryId = "";
	String productId = "";
	private String productName = "";
	String orderId = "";
	private String imageUrl = "";
	String scoreText;
	private String scoreText1, scoreText2, scoreText3, scoreText4, scoreText5,bookScoreText1,bookScoreText2,bookScoreText3,bookScoreText4,bookScoreText5;
	String titleSizeText, contentSizeText;
	private String titleHint;
	RatingBar ratingBar;
	TextView scoreTextView;
	TextView titleSizeView;
	TextView contentSizeView;
	EditText titleEdit, bodyEdit;
	Button submitButton;
	Button pictureButton;
	private String praiseText;
	private String successMsg;
	private String nullMsg;
	private String failNetMsg;
	private LinearLayout imagesContainer;
	String score = "5";
	private ImageView productImage;
	private RelativeLayout titleZone;
	private TextView titleView;
	private ImageView dividerImage;
	boolean hasReviewed = false;
	AddReviewRequest uploadRequest;
	/** b2c 图片路径地址 */
	ArrayList<String> imageUrls = new ArrayList<String>();
	/** 是否是b2c */
	boolean isB2c = false;
	private int screenWidth = 0;
	private int screenHeight = 0;
	/**
	 * Created when the field is initialised, so it posts to the looper of the thread that builds
	 * the activity.
	 */
	Handler handler = new WriteReviewResultHandler(this);
	private Button newSubmitButton;
	private RelativeLayout.LayoutParams starLayoutParams;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		setContentView(R.layout.dd_write_review);

		screenWidth = CommonUtils.getScreenWidth(mContext);
		screenHeight = CommonUtils.getScreenHeight(mContext);

		// Every extra stays at its "" or false default when the intent carries no bundle.
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			orderId = bundle.getString("OID");
			isB2c = bundle.getBoolean("is_b2c");
			productId = bundle.getString("PID");
			categoryId = bundle.getString("CATID");
			productName = bundle.getString("NAME");
			imageUrl = bundle.getString("image_url");
		}

		setTitleInfo("订单评论");

		setTitleOperateRight(R.string.register_submit, -1);

		getTitleOperate(false).setVisibility(View.GONE);

		praiseText = getString(R.string.haoping);
		successMsg = getString(R.string.review_success);
		nullMsg = getString(R.string.review_null_msg);
		failNetMsg = getString(R.string.review_fail_net);

		scoreText = getString(R.string.review_score_text);
		scoreText1 = getString(R.string.review_score_text_1);
		scoreText2 = getString(R.string.review_score_text_2);
		scoreText3 = getString(R.string.review_score_text_3);
		scoreText4 = getString(R.string.review_score_text_4);
		scoreText5 = getString(R.string.review_score_text_5);

		bookScoreText1 = getString(R.string.review_score_book_text_1);
		bookScoreText2 = getString(R.string.review_score_book_text_2);
		bookScoreText3 = getString(R.string.review_score_book_text_3);
		bookScoreText4 = getString(R.string.review_score_book_text_4);
		bookScoreText5 = getString(R.string.review_score_book_text_5);

		titleSizeText = getString(R.string.review_title_size);
		contentSizeText = getString(R.string.review_review_content_size);
		titleHint = getString(R.string.review_title_hint);
		titleZone = (RelativeLayout) findViewById(R.id.review_title_zone);
		pictureButton = (Button) findViewById(R.id.get_picture);
		imagesContainer = (LinearLayout) findViewById(R.id.imgaes_container);
		imagesContainer.setPadding(16, 0, 16, 0);
		titleEdit = (EditText) findViewById(R.id.write_review_title);
		bodyEdit = (EditText) findViewById(R.id.write_review_body);
		ratingBar = (RatingBar) findViewById(R.id.write_review_rate);
		submitButton = (Button) findViewById(R.id.write_review_submit);
		scoreTextView = (TextView) findViewById(R.id.write_review_score_text);
		titleSizeView = (TextView) findViewById(R.id.write_review_title_size);
		contentSizeView = (TextView) findViewById(R.id.write_review_content_size);
		productImage = (ImageView) findViewById(R.id.product_img);
		titleView = (TextView) findViewById(R.id.title_tv);
		dividerImage = (ImageView) findViewById(R.id.get_picture_divider);
		if (!CommonUtils.isEmptyString(imageUrl)) {
			ImageLoader.getInstance().load(ActivityWriteReview.this, imageUrl, productImage);
		}

		titleView.setText(productName);

		newSubmitButton = (Button) findViewById(R.id.new_submit_btn);
		newSubmitButton.setOnClickListener(this);

		// The title view already shows the full name, so the cut to six characters plus "..." only
		// changes the field from here on.
		productName = productName.length() > 6 ? productName.substring(0, 6) + "..." : productName;

		// Matches the default score of "5": the number is drawn orange, followed by the score text
		// and the level-5 label for the current mode.
		scoreTextView.setText(Html.fromHtml("<font color='#ff7d00'>5</font>" + scoreText + getScoreText(5)));

		titleSizeView.setText("0" + titleSizeText);
		contentSizeView.setText("0" + contentSizeText);

		// 星级控件高度按屏幕高度等比缩放（屏幕高 800 时为 30）
		starLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, 30 * screenHeight / 800);
		starLayoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.write_review_star_img);
		starLayoutParams.addRule(RelativeLayout.ALIGN_TOP, R.id.write_review_star_img);
		ratingBar.setLayoutParams(starLayoutParams);

		starImage = (ImageView) findViewById(R.id.write_review_star_img);

		submitButton.setEnabled(false);
		// The b2c mode builds the image row at once, so the add tile shows even before any picture
		// is chosen.
		if (isB2c) {
			titleZone.setVisibility(View.GONE);
			pictureButton.setVisibility(View.GONE);
			bodyEdit.setHint(R.string.write_review_hint);
			refreshImages();
		} else {
			dividerImage.setVisibility(View.GONE);
			bodyEdit.setHint(R.string.book_review_hint);
		}

		bodyEdit.requestFocus();
		InputMethodManager mInputManager = (InputMethodManager) getApplicationContext().getSystemService(INPUT_METHOD_SERVICE);
		mInputManager.showSoftInput(bodyEdit, 0);

		titleEdit.addTextChangedListener(new ReviewTitleCounterWatcher(ActivityWriteReview.this));
		bodyEdit.addTextChangedListener(new ReviewContentWatcher(ActivityWriteReview.this));
		ratingBar.setOnRatingBarChangeListener(new ReviewRatingChangeListener(ActivityWriteReview.this));
		starImage.setOnClickListener(new ReviewRatingResetListener(ActivityWriteReview.this));
		submitButton.setOnClickListener(new ReviewSubmitListener(ActivityWriteReview.this));
		pictureButton.setOnClickListener(new ReviewImageAddListener(ActivityWriteReview.this));

		// The body field took focus earlier, so in the book mode this moves it to the title.
		if (!isB2c) {
			titleEdit.requestFocus();
		}
	}

	/**
	 * Keeps the request in uploadRequest and hands the activity to ReviewUploadCallback, which
	 * runs when the upload ends.
	 */
	final void uploadReview(String productId, String title, String body, String score, String orderId, List<String> imagePaths) {

		uploadRequest = new AddReviewRequest(ActivityWriteReview.this, productId, title, body, score, orderId, imagePaths);
		uploadRequest.asyncUploadRequest(new ReviewUploadCallback(ActivityWriteReview.this));
	}

	/**
	 * Stores the text just sent under the product's id.
	 */
	final void save2Draft() {
		// The key is the fixed prefix plus productId, so a second save for the same product
		// replaces the first.
		KvStore.getInstance().putString("review_draft_" + productId, bodyEdit.getText().toString());
	}

	/**
	 * Turns a whole-star score into its label, using the b2c set or the book set. Any value
	 * outside 1 to 5 gets scoreText5 in both modes.
	 */
	final String getScoreText(int scoreNum) {
		if (isB2c) {
			if (scoreNum == 1) {
				return scoreText1;
			} else if (scoreNum == 2) {
				return scoreText2;
			} else if (scoreNum == 3) {
				return scoreText3;
			} else if (scoreNum == 4) {
				return scoreText4;
			} else if (scoreNum == 5) {
				return scoreText5;
			}
			return scoreText5;
		} else {
			if (scoreNum == 1) {
				return bookScoreText1;
			} else if (scoreNum == 2) {
				return bookScoreText2;
			} else if (scoreNum == 3) {
				return bookScoreText3;
			} else if (scoreNum == 4) {
				return bookScoreText4;
			} else if (scoreNum == 5) {
				return bookScoreText5;
			}
			return scoreText5;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back event is handled here; repeats from a held key and all other keys go
		// to the base class.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			// The caller only gets RESULT_OK, with an intent naming MyReviewActivity, after
			// hasReviewed has been set; otherwise no result is set before the screen closes.
			if (hasReviewed) {
				Intent intent = new Intent();
				intent.setClass(ActivityWriteReview.this, MyReviewActivity.class);
				intent.putExtra("activity_id", MyReviewActivity.class.getName());
				ActivityWriteReview.this.setResult(Activity.RESULT_OK, intent);
			}
			BrowseHistoryManager.finishActivity(ActivityWriteReview.this, ActivityWriteReview.class.getName());
			// Returning true consumes the key, so the base class never runs its own back handling.
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	public Dialog onCreateDialog(int id) {
		// Ids that AppConfig accepts belong to the base class; the rest are built here.
		if (AppConfig.isOkCode(id))
			return super.onCreateDialog(id);

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		// Id 0 is the chooser for where a picture comes from. Any other id gets a dialog with no
		// title and no items.
		if (id == 0) {
			builder.setTitle(R.string.send_pho);
			builder.setItems(R.array.send_img, new ReviewImageSourceDialogListener(ActivityWriteReview.this));
		}
		return builder.create();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			// A single picked path is handled by a ReviewImageAddTask posted to the handler, not
			// run inline.
			if (requestCode == REQUEST_IMAGE) {
				String imagePath = data.getExtras().getString("PATH");
				handler.post(new ReviewImageAddTask(ActivityWriteReview.this, imagePath, screenWidth, screenHeight));
			}
			if (requestCode == REQUEST_PHO_REVIEW) {
				// The returned "URLS" list replaces the whole current list before the row is
				// rebuilt.
				imageUrls = (ArrayList<String>) data.getExtras().get("URLS");
				refreshImages();
			}
		}
	}

	final void refreshImages() {
		// The row is cleared and built again from imageUrls, so calling this twice never
		// duplicates thumbnails.
		imagesContainer.removeAllViews();
		// Fits five square tiles across the screen. On a 1080-pixel-wide screen, (1080 - 56 - 32)
		// / 5 = 198 pixels each.
		int width = (screenWidth - 56 - 32) / 5;
		LinearLayout.LayoutParams layoutParameters = new LinearLayout.LayoutParams(width, width);
		layoutParameters.gravity = Gravity.CENTER_VERTICAL;
		layoutParameters.leftMargin = 8;
		for (int i = 0; i < imageUrls.size(); i++) {
			ImageView imageView = new ImageView(this);
			final String imageURL = imageUrls.get(i);
			imageView.setOnClickListener(new ReviewImageClickListener2(ActivityWriteReview.this, imageURL));
			ImageLoader.getInstance().load(mContext, "file://" + imageUrls.get(i), imageView);
			imagesContainer.addView(imageView, layoutParameters);
		}
		// The add tile appears only while fewer than five images are held. With five images the
		// row shows only thumbnails.
		if (imageUrls != null && imageUrls.size() < 5) {
			ImageView imageView = new ImageView(this);
			imageView.setLayoutParams(layoutParameters);
			imageView.setBackgroundResource(R.drawable.get_picture);
			imageView.setOnClickListener(new ReviewProxyClickListener(ActivityWriteReview.this));
			imagesContainer.addView(imageView);
		}
	}

	@Override
	public void setTitleOperate(TitleOperateSide titlePosition) {
		switch (titlePosition) {
		case RIGHT:

			String title = titleEdit.getText().toString().trim();
			String body = bodyEdit.getText().toString().trim();
			// Checks run in order and stop at the first failure: a title is needed only in the
			// book mode, then a body of at least five characters after trimming. For example, " 好评
			// " trims to two characters and is rejected as too short.
			if (!isB2c && title.length() <= 0) {
				ToastManager.getInstance(mContext).showText("请填写标题内容");
				return;
			}

			if (body.length() <= 0) {
				ToastManager.getInstance(mContext).showText("请填写评论内容");
				bodyEdit.setHint(R.string.no_review_hint);
				return;
			}

			if (body.length() < 5) {
				ToastManager.getInstance(mContext).showText("评价内容太短了哦！");
				bodyEdit.setHint(R.string.no_review_hint);
				return;
			}

			// The b2c mode always sends an empty title, whatever is typed in the hidden title
			// field.
			if (!isB2c) {
				uploadReview(productId, title, body, score, orderId, imageUrls);
			} else {
				uploadReview(productId, "", body, score, orderId, imageUrls);
			}
			// The keyboard is hidden only after a request has been started; a failed check returns
			// with it still open.
			InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			break;

		}
	}

	@Override
	public void onClick(View v) {
		// The in-page submit button takes the same checks and upload path as the title bar's
		// right-hand action.
		if (v.getId() == R.id.new_submit_btn) {
			setTitleOperate(TitleOperateSide.RIGHT);
		}
	}
}

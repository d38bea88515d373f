/*
 * Hosts the screen for creating a reading plan from a cover image, title, labels, a description
 * and a list of books, delegating dialogs, cropping and submission to a presenter that calls back
 * through the INoticeCreatRead methods. Five isHave flags record which parts are filled in: text
 * watchers and those callbacks set them, and each change calls checkCommit to swap the commit
 * button background. A commit click runs checkElement and then passes the collected values to the
 * presenter. Book rows live in a DDCommonAdapter whose item clicks come back to onClick, while
 * selectedBooks mirrors the adapter data for the book search screen.
 */
package com.dangdang.discovery.biz.readplan.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.vh.common.DDCommonAdapter;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.RoundedImageView;
import com.dangdang.buy2.widget.album.AlbumPicker;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.discovery.DiscoveryResources;
import com.dangdang.discovery.biz.readplan.event.AddBookEvent;
import com.dangdang.discovery.biz.readplan.manager.INoticeCreatRead;
import com.dangdang.discovery.biz.readplan.model.ReadPlanLableModel;
import com.dangdang.discovery.biz.readplan.model.RecommendWordModel;
import com.dangdang.discovery.biz.readplan.presenter.CreatReadPlanPresenter;
import com.dangdang.discovery.biz.readplan.presenter.CreatReadPlanPresenterImp;
import com.dangdang.discovery.biz.readplan.viewholder.ReadPlanBookVH;
import com.dangdang.discovery.model.ProductBook;
import com.dangdang.image.ImageLoader;
import com.google.android.flexbox.FlexboxLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CreatReadPlanActivity extends NormalActivity implements View.OnClickListener, INoticeCreatRead {
  /**
   * Bundle key under which the current selection is handed to the book search route.
   */
  public static final String KEY_BOOK = "book_list";
  /**
   * Label shown on the add-book row whenever no books are in the list.
   */
  private static final String ADD_BOOK = "添加图书";
  private EasyTextView etvReadType;
  private TextView tvCommit, tvBack;
  private TextView tvReadNum;

  private View vLine, rlAddBook;

  private RoundedImageView ivReadplanCover;
  private FlexboxLayout flexboxLayout;
  private String mActivityId;
  private String mPid;
  private DDCommonAdapter ddCommonAdapter;
  /**
   * Time of the last click that onClick accepted, used by isFastDoubleClick.
   */
  private long mLastClickTime;
  CreatReadPlanPresenter mCreatReadPlanPresenter;
  EditText etReadplanTitle, etReadDes;
  private TextView tvAddBook;
  private RecyclerView rvBook;
  private boolean isHaveCover = false;
  boolean isHaveTitle = false;
  private boolean isHaveLable = false;
  private boolean isHaveDes = false;
  private boolean isHaveBook = false;
  /**
   * Only the labels marked selected in the last non-empty addLabel call; sent with the commit.
   */
  private List<ReadPlanLableModel> mLableModels;
  /**
   * Kept in step with the adapter data, but as a separate list; removeBook removes from both by
   * the same position.
   */
  private List<ProductBook> selectedBooks = new ArrayList<>();
  /**
   * Cover URL from addCover, sent with the commit.
   */
  private String mUrl;


  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(DiscoveryResources.LayoutRes.activity_creat_read_plan);
    // Both ids stay null when the intent has no extras; mActivityId is later passed unchanged to
    // commitReadPlan.
    if (getIntent().getExtras() != null) {
      mPid = getIntent().getExtras().getString("pid");
      mActivityId = getIntent().getExtras().getString("activityid");
    }
    mCreatReadPlanPresenter = new CreatReadPlanPresenterImp(this);
    mCreatReadPlanPresenter.getInitData(mPid);
    initView();
    initEvent();

  }

  private void initView() {
    ivReadplanCover = findViewById(DiscoveryResources.IdRes.iv_readplan_cover);
    etReadplanTitle = findViewById(DiscoveryResources.IdRes.et_readplan_title);
    etvReadType = findViewById(DiscoveryResources.IdRes.etv_read_type);
    etReadDes = findViewById(DiscoveryResources.IdRes.et_read_des);
    tvReadNum = findViewById(DiscoveryResources.IdRes.tv_read_num);
    tvAddBook = findViewById(DiscoveryResources.IdRes.tv_add_book);
    tvCommit = findViewById(DiscoveryResources.IdRes.tv_commit);
    rvBook = findViewById(DiscoveryResources.IdRes.rv_book);
    tvBack = findViewById(DiscoveryResources.IdRes.tv_back);
    vLine = findViewById(DiscoveryResources.IdRes.v_line);
    rlAddBook = findViewById(DiscoveryResources.IdRes.rl_add_book);
    flexboxLayout = findViewById(DiscoveryResources.IdRes.flexbox_layout);
    rvBook.setLayoutManager(new LinearLayoutManager(this));
    creatBookAdapter();
    rvBook.setAdapter(ddCommonAdapter);
  }

  /**
   * -1 checks upward and 1 downward, so this is true when the field has hidden text in either
   * direction.
   */
  final boolean canVerticalScroll(EditText editText) {
    return editText.canScrollVertically(-1) || editText.canScrollVertically(1);
  }

  private void creatBookAdapter() {
    ddCommonAdapter = new DDCommonAdapter<>(mContext);
    // Passing this as the callback lets the delete and recommend-word views inside each row reach
    // onClick below.
    ddCommonAdapter.injectCallback(this);
    ddCommonAdapter.addFactory((context, root, viewType) -> new ReadPlanBookVH(mContext,
        LayoutInflater.from(mContext).inflate(DiscoveryResources.LayoutRes.item_read_plan_book, root, false)));
  }

  @SuppressLint("ClickableViewAccessibility")
  private void initEvent() {
    ivReadplanCover.setOnClickListener(this);
    etvReadType.setOnClickListener(this);
    etReadDes.addTextChangedListener(getTextWatcher(etReadDes));
    tvCommit.setOnClickListener(this);
    tvBack.setOnClickListener(this);
    rlAddBook.setOnClickListener(this);
    etReadplanTitle.addTextChangedListener(getTextWatcher(etReadplanTitle));
    etReadplanTitle.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // IME actions deliver no key event
        return keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER;
      }
    });
    etReadDes.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        // When the description can scroll itself, the parent is told not to steal the drag until
        // the finger lifts; returning false keeps the EditText's own touch handling.
        if (canVerticalScroll(etReadDes)) {
          //scrollView禁止响应滑动
          v.getParent().requestDisallowInterceptTouchEvent(true);
          //ScrollView停止滑动
          if (event.getAction() == MotionEvent.ACTION_UP) {
            //scrollView恢复滑动
            v.getParent().requestDisallowInterceptTouchEvent(false);
          }
        }
        return false;
      }
    });
  }

  public void onEventMainThread(AddBookEvent addBookEvent) {
    if (addBookEvent != null) {
      // Replaces the whole book list with the event's list rather than appending to it.
      setBook(addBookEvent.getProductBooks());
    }
  }

  private TextWatcher getTextWatcher(EditText editText) {
    return new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int start, int count,
          int after) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int start, int before,
          int count) {

      }

      @Override
      public void afterTextChanged(Editable editable) {
        if (editText == etReadplanTitle) {
          // Any non-empty title counts; the warning toast appears on every edit that leaves 30 or
          // more characters.
          isHaveTitle = editable.length() > 0;
          if (editable.length() >= 30) {
            ToastManager.getInstance(mContext).showText("标题最多30个字符哦");
          }
        } else if (editText == etReadDes) {
          handleTvReadNum(editable);
        }
        checkCommit();
      }
    };
  }

  @SuppressLint("SetTextI18n")
  final void handleTvReadNum(Editable editable) {
    // Example: 3 characters shows the minimum hint, 12 shows "12/1400", and 1400 also shows the
    // limit toast; a length above 1400 leaves the label as it was.
    if (editable.length() < 5) {
      tvReadNum.setText("至少填写5字哦");
    } else if (5 <= editable.length() && editable.length()
        <= 1400) {
      tvReadNum.setText(editable.length() + "/1400");
      if (editable.length() == 1400) {
        ToastManager.getInstance(mContext).showText("简介最多1400个字符哦");
      }
    }
    // The description counts as filled from 5 characters on, e.g. 4 gives false and 5 gives true.
    isHaveDes = !(editable.length() < 5);
  }

  @Override
  public void onClick(View view) {
    // Rejected clicks return before any branch, including the row delete and recommend-word
    // clicks.
    if (isFastDoubleClick()) {
      return;
    }
    if (view == ivReadplanCover) {
      if (checkContext()) {
        mCreatReadPlanPresenter.showCoverDialog();
      }
    } else if (view == etvReadType) {
      if (checkContext()) {
        mCreatReadPlanPresenter.showReadTypeDialog();

      }
    } else if (view == rlAddBook) {
      toSearchBook();
    } else if (view == tvCommit) {
      // The button background does not block clicks, so this check is what stops an incomplete
      // commit.
      if (!checkElement()) {
        return;
      }
      if (checkContext()) {
        mCreatReadPlanPresenter.commitReadPlan(etReadDes.getText().toString(), mUrl
            , etReadplanTitle.getText().toString(),
            selectedBooks, mLableModels, mActivityId);
      }
    } else if (view == tvBack) {
      finish();
    }
    // Runs after the chain above, so row views from the adapter are matched by id; their default
    // tag must hold the row position as an Integer.
    if (view.getId() == DiscoveryResources.IdRes.book_delete) {
      removeBook((int) view.getTag());
    } else if (view.getId() == DiscoveryResources.IdRes.book_recommend_word) {
      if (checkContext()) {
        // The default tag carries the current recommend text and the tag keyed Integer.MIN_VALUE
        // the row position.
        mCreatReadPlanPresenter.showRecommendDialog((String) view.getTag(),
            (int) view.getTag(Integer.MIN_VALUE));
      }
    }
  }

  /**
   * Checks run in a fixed order (cover, title, label, description, books); only the first missing
   * part is reported.
   */
  private boolean checkElement() {
    if (!isHaveCover) {
      ToastManager.getInstance(mContext).showText("您还没有添加封面哦");
      return false;
    }
    if (!isHaveTitle) {
      ToastManager.getInstance(mContext).showText("您还没有添加标题哦");
      return false;
    }
    if (!isHaveLable) {
      ToastManager.getInstance(mContext).showText("您还没有添加标签哦");
      return false;
    }
    if (!isHaveDes) {
      ToastManager.getInstance(mContext).showText("您还没有添加简介哦");
      return false;
    }
    if (!isHaveBook) {
      ToastManager.getInstance(mContext).showText("您还没有添加图书哦");
      return false;
    }
    return true;
  }

  private void removeBook(int pos) {
    ddCommonAdapter.remove(pos);
    ddCommonAdapter.notifyDataSetChanged();
    // Once the last row is removed, the label and flag return to their empty state and the button
    // is restyled.
    if (ddCommonAdapter.getData() == null || ddCommonAdapter.getData().size()
        == 0) {
      tvAddBook.setText(ADD_BOOK);
      isHaveBook = false;
      checkCommit();
    }
    // Guarded so a position the adapter had but the mirror list lacks does not throw.
    if (selectedBooks.size() > pos) {
      selectedBooks.remove(pos);
    }
  }

  private void toSearchBook() {
    Bundle bundle = new Bundle();
    // The cast holds because selectedBooks is always the ArrayList created at declaration.
    bundle.putSerializable(KEY_BOOK, (Serializable) selectedBooks);
    UrlDispatcher.getInstance().route(mContext, "searchbook://")
        .withBundle(bundle).start();
  }

  /**
   * Also returns false after onDestroy, because the presenter has been set to null there.
   */
  private boolean checkContext() {
    if (mContext == null) {
      return false;
    }
    if (isFinishing()) {
      return false;
    }
    if (mCreatReadPlanPresenter == null) {
      return false;
    }
    return true;
  }

  /**
   * A null list is ignored; an empty list, or one with nothing selected, brings back the label
   * button and clears the label flag.
   */
  @Override
  public void addLabel(List<ReadPlanLableModel> labels) {
    if (labels == null) {
      return;
    }
    if (labels.size() > 0) {
      // Clears chips from any earlier call before the selected labels are added again.
      showLabelLayout();
      checkCommit();
      List<ReadPlanLableModel> formatLabels = new ArrayList<>();
      for (ReadPlanLableModel item : labels) {
        if (item.isSelected()) {
          formatLabels.add(item);
          TextView textView = mCreatReadPlanPresenter.getTextView(item);
          flexboxLayout.addView(textView);
          FlexboxLayout.LayoutParams lp = (FlexboxLayout.LayoutParams) textView.getLayoutParams();
          // 8dp right margin separates the chips; only the right side gets one.
          lp.setMargins(0, 0, CommonUtils.dpToPx(this, 8), 0);
          textView.setLayoutParams(lp);
        }
      }
      mLableModels = formatLabels;
      if (formatLabels.size() == 0) {
        showReadLabelBotton();
      }
    } else {
      showReadLabelBotton();
    }
  }

  private void showLabelLayout() {
    flexboxLayout.setVisibility(View.VISIBLE);
    etvReadType.setVisibility(View.GONE);
    flexboxLayout.removeAllViews();
    isHaveLable = true;
    checkCommit();

  }

  private void showReadLabelBotton() {
    flexboxLayout.setVisibility(View.GONE);
    etvReadType.setVisibility(View.VISIBLE);
    isHaveLable = false;
    checkCommit();
  }

  @Override
  public void addCover(final String mUrl) {
    // An empty or null URL leaves any earlier cover and flag untouched.
    if (CommonUtils.isEmptyOrNull(mUrl)) {
      return;
    }
    this.mUrl = mUrl;
    isHaveCover = true;
    checkCommit();
    ivReadplanCover.setScaleType(ImageView.ScaleType.CENTER);
    ImageLoader.getInstance().load(this, mUrl, ivReadplanCover);
    ivReadplanCover.setCornerRadius(CommonUtils.dpToPx(mContext, 8));
  }

  @Override
  public void updateBook(RecommendWordModel recommendWordModel) {
    if (recommendWordModel == null || ddCommonAdapter == null) {
      return;
    }
    ((ProductBook) ddCommonAdapter.getData().get(recommendWordModel.getPos())).recommendText =
        recommendWordModel.getRecommendWord();
    ddCommonAdapter.notifyItemChanged(recommendWordModel.getPos());
  }

  /**
   * Only changes the background; all five flags must be true for the enabled look.
   */
  final void checkCommit() {
    if (isHaveBook && isHaveCover && isHaveLable && isHaveDes && isHaveTitle) {
      tvCommit.setBackgroundResource(DiscoveryResources.DrawableRes.bg_commit_enable);
    } else {
      tvCommit.setBackgroundResource(DiscoveryResources.DrawableRes.bg_commit_disable);
    }
  }

  @Override
  public void setBook(List<ProductBook> addBookEvent) {
    // A null list only resets the label; the existing books and isHaveBook stay as they were.
    if (addBookEvent == null) {
      tvAddBook.setText(ADD_BOOK);
      return;
    }
    selectedBooks.clear();
    selectedBooks.addAll(addBookEvent);
    // The adapter gets its own copy so that its list and selectedBooks are never the same object.
    List<ProductBook> books = new ArrayList<>();
    books.addAll(addBookEvent);
    if (addBookEvent.size() > 0) {
      ddCommonAdapter.setData(books);
      isHaveBook = true;
      rvBook.setVisibility(View.VISIBLE);
      vLine.setVisibility(View.VISIBLE);
      tvAddBook.setText("继续添加图书");
    } else {
      ddCommonAdapter.setData(books);
      isHaveBook = false;
      tvAddBook.setText(ADD_BOOK);
    }
    checkCommit();
  }

  @Override
  public void creatSucceed() {
    finish();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Flags are reset and the presenter released; setting it to null makes later checkContext and
    // onActivityResult calls skip it.
    isHaveCover = false;
    isHaveTitle = false;
    isHaveLable = false;
    isHaveDes = false;
    isHaveBook = false;
    if (mCreatReadPlanPresenter != null) {
      mCreatReadPlanPresenter.onDestroy();
      mCreatReadPlanPresenter = null;
    }
  }

  /***
   * 判断是否是快速点击·
   */
  public boolean isFastDoubleClick() {
    long time = System.currentTimeMillis();
    // Example: a click accepted at 1000 ms then clicks at 1300 (300, rejected) and 1550 (550,
    // accepted); rejected clicks do not move the reference time, and a gap of exactly 0 is not
    // treated as fast.
    long timeD = Math.abs(time - mLastClickTime);
    if ((0 < timeD) && (timeD < 500)) {
      return true;
    }
    mLastClickTime = time;
    return false;
  }

  @Override
  public Context getContext() {
    return mContext;
  }

  @Override
  public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Any result with data is handed to AlbumPicker; only the first picked path is sent on to the
    // presenter's cropper.
    if (data != null) {
      AlbumPicker.handleResult(requestCode, resultCode, data, new AlbumPicker.AlbumPickCallback() {
        @Override
        public void onPickSuccess(ArrayList<String> uris) {
          if (null == uris || uris.isEmpty()) {
            return;
          }
          String path = uris.get(0);
          if (mCreatReadPlanPresenter != null) {
            mCreatReadPlanPresenter.startCropper(path);
          }
        }

        @Override
        public void onPickFail(String msg) {
          ToastManager.showQuick(msg);
        }

        @Override
        public void onPickCancel() {

        }

        @Override
        public void onPreviewBack(ArrayList<String> mSelectedList) {

        }
      });
    }
  }
}

/*
 * Runs the screen where a user builds a book list: a header with a cover image, title, description
 * and type, above a list of chosen books, with a button that publishes them. Clicks on header
 * views and on row buttons all go through onClick. Books are added by a round trip to
 * EditThemeActivity that carries the books list and bookListModel. The cover comes either from a
 * preset-image window or from the album and then the crop screen. The type comes from a type
 * window. Choices made in those windows and on the recommendation screen come back through the
 * onEventMainThread handlers, which update selectedType, selectedImage, coverPath and the shared
 * books list.
 */
package com.dangdang.discovery.biz.booklist.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dangdang.business.activity.BaseActivity;
import com.dangdang.business.util.ImageUtils;
import com.dangdang.buy2.widget.album.AlbumPicker;
import com.dangdang.buy2.widget.clipimage.ClipImageActivity;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.utils.CommonDialog;
import com.dangdang.core.utils.KeyboardUtils;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.discovery.R;
import com.dangdang.discovery.adapter.ProductBookAdapter;
import com.dangdang.discovery.biz.EditThemeActivity;
import com.dangdang.discovery.biz.booklist.event.SearchKeywordEvent;
import com.dangdang.discovery.biz.booklist.model.CreatBookListModel;
import com.dangdang.discovery.biz.booklist.model.TypeImage;
import com.dangdang.discovery.biz.booklist.request.BookTypeListRequest;
import com.dangdang.discovery.biz.booklist.request.AddBookListRequest;
import com.dangdang.discovery.biz.booklist.request.DefaultPicRequest;
import com.dangdang.discovery.biz.booklist.view.ChooseImageWindow;
import com.dangdang.discovery.biz.booklist.view.ChooseTypeWindow;
import com.dangdang.discovery.biz.booklist.wrapper.BookTypeHolder;
import com.dangdang.discovery.biz.booklist.wrapper.TypeImageHolder;
import com.dangdang.discovery.model.BookType;
import com.dangdang.discovery.model.ProductBook;
import com.dangdang.fetcher.ImageFetcher;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Handles clicks on its own header views, on the add-book text and on the row buttons the adapter
 * binds. It tells them apart by comparing view references first and then view ids.
 */
@NBSInstrumented
public class CreateBookListActivity extends BaseActivity
  implements View.OnClickListener
{
  /**
   * Passed to each PatchProxy.proxy call along with that method's number. When the proxy reports
   * isSupported, a loaded Robust patch has handled the call and the method body is skipped.
   */
  public static ChangeQuickRedirect patchRedirect135;
  private ProductBookAdapter bookAdapter;
  /**
   * Created on the first publish and then reused for later ones.
   */
  AddBookListRequest uploadRequest;
  private TextView checkedTypeText;
  /**
   * Stays null until a type is picked; publishBookList sends its id, or null when none is picked.
   */
  BookType selectedType;
  /**
   * The preset cover picked from the image window. It is cleared whenever a cropped photo becomes
   * the cover.
   */
  TypeImage selectedImage;
  private List<ProductBook> initialBooks;
  /**
   * Carries title, description and cover path to EditThemeActivity and back, so the header can be
   * refilled when the screen is recreated from the extra.
   */
  CreatBookListModel bookListModel;
  /**
   * Both requests are created on first use and keep their loaded lists, so a second tap opens the
   * window from the cached list without another fetch.
   */
  BookTypeListRequest typeRequest;
  DefaultPicRequest imageRequest;
  private ImageView headerBackButton;
  private TextView headerRightText2;
  ImageView photoView;
  /**
   * Must be non-empty before the publish dialog opens. It comes from the model's bitmap value at
   * start, or from the compressed crop file.
   */
  String coverPath;
  ImageView themeImage;
  EditText titleEdit;
  EditText descEdit;
  private TextView addBookText;
  private LayoutInflater inflater;
  private View headerView;
  private ListView listView;
  /**
   * Stored in and read back from the instance-state bundle under "mFileName".
   */
  public String fileName = "";

  /**
   * The adapter holds this same list instance, so every change mutates it in place and then calls
   * notifyDataSetChanged; replacing the reference would disconnect the ListView.
   */
  List<ProductBook> books = new ArrayList();

  /**
   * The row whose recommendation text is being edited. The SearchKeywordEvent handler writes the
   * new text into it.
   */
  private ProductBook editingBook = null;

  /**
   * Each window is built once with the list from its first showing; later lists are not passed in.
   */
  ChooseTypeWindow typeWindow = null;

  ChooseImageWindow imageWindow = null;

  private int position = 0;
  /**
   * Handed to AlbumPicker.openAlbum when the album entry is chosen in the image window.
   */
  ArrayList<String> imagePaths = new ArrayList();

  private TextWatcher titleWatcher = new TitleLengthWatcher(this);

  private TextWatcher descWatcher = new DescriptionLengthWatcher(this);

  /**
   * These static helpers let the separate listener and callback classes reach the private
   * clipImage, showTypeWindow and showImageWindow.
   */
  static void clipImageFor(CreateBookListActivity activity, String path) {
    activity.clipImage(path);
  }

  static void showTypeWindowFor(CreateBookListActivity activity, List<BookType> types) {
    activity.showTypeWindow(types);
  }

  static void showImageWindowFor(CreateBookListActivity activity, List<TypeImage> images) {
    activity.showImageWindow(images);
  }

  // A cropped photo replaces any preset cover chosen before.
  void setUpdateKey() {
    this.selectedImage = null;
  }

  // Opens the crop screen for the picked image file.
  private void clipImage(String path)
  {
    // The crop screen gets a file Uri for the chosen path. Its result comes back through
    // CreateBookListImageResultListener.
    if (!PatchProxy.proxy(new Object[] { path }, this, patchRedirect135, false, 30475, new Class[] { String.class }, Void.TYPE).isSupported) {
      ClipImageActivity.startClipForCover(this, Uri.fromFile(new File(path)), new CreateBookListImageResultListener(this));
    }
  }

  // Sends the book list with its comma-joined product ids.
  void publishBookList()
  {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect135, false, 30479, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    String title = this.titleEdit.getText().toString().trim();
    String desc = this.descEdit.getText().toString().trim();
    // Up to 30 books go through; at 31 or more a toast is shown and no request is made.
    if (this.books.size() > 30) {
      ToastManager.getInstance(this).show(R.string.fx_book_max_num_toast);
      return;
    }
    int size = this.books.size();
    StringBuilder builder = new StringBuilder();
    for (int i = 0; i < size; i++) {
      builder.append(this.books.get(i).product_id);
      builder.append(",");
    }
    // Needs at least one book, since an empty builder would make deleteCharAt(-1) throw. The
    // publish button opens the confirm dialog only when the adapter count is above zero.
    builder.deleteCharAt(builder.length() - 1);
    if (this.uploadRequest == null) {
      this.uploadRequest = new AddBookListRequest(this);
    }
    String productIds = String.valueOf(builder);
    // Title and description are sent trimmed, along with the current cover path, the book objects
    // and the type id.
    this.uploadRequest.setBookInfo(productIds, title, desc, this.coverPath, this.books, this.selectedType == null ? null : this.selectedType.id);
    this.uploadRequest.asyncUploadRequest(new CreateBookListSuccessCallback(this));
  }

  @Override
  public void onCreate(Bundle paramBundle)
  {
    // Tracing starts here, and each exit path, including the patched early return, calls
    // activityCreateEndIns to close it.
    NBSTraceEngine.startTracing(getClass().getName());
    if (PatchProxy.proxy(new Object[] { paramBundle }, this, patchRedirect135, false, 30466, new Class[] { Bundle.class }, Void.TYPE).isSupported) {
      NBSAppInstrumentation.activityCreateEndIns();
      return;
    }
    super.onCreate(paramBundle);
    setContentView(R.layout.activity_create_book_list);
    this.inflater = LayoutInflater.from(this);
    // Both extras may be missing on a fresh start: books stay empty, and a new empty model is
    // used.
    this.initialBooks = ((List)getIntent().getSerializableExtra("book_list"));
    this.bookListModel = ((CreatBookListModel)getIntent().getSerializableExtra("creat_book"));
    if (this.bookListModel == null) {
      this.bookListModel = new CreatBookListModel();
    }
    setHeaderTitle("创建书单");

    // Binds the views. The listener block at 205 must run after it, because it uses the fields set
    // here.
    if (!PatchProxy.proxy(new Object[0], this, patchRedirect135, false, 30467, new Class[0], Void.TYPE).isSupported) {
      this.headerBackButton = ((ImageView)findViewById(R.id.header_back));
      this.headerRightText2 = ((TextView)findViewById(R.id.header_right_text));
      this.headerRightText2.setText("发表");
      this.headerRightText2.setTextColor(getResources().getColor(R.color.order_type_text_color));
      this.headerRightText2.setVisibility(View.VISIBLE);
      // The header is a ListView header so it scrolls with the books. It is added before
      // setAdapter, which older Android versions require.
      this.headerView = this.inflater.inflate(R.layout.activity_create_book_list_header, null);
      this.themeImage = ((ImageView)this.headerView.findViewById(R.id.iv_book_list_theme_img));
      this.photoView = ((ImageView)this.headerView.findViewById(R.id.iv_create_book_list_photo));
      this.titleEdit = ((EditText)this.headerView.findViewById(R.id.et_theme_info));
      this.descEdit = ((EditText)this.headerView.findViewById(R.id.et_theme_desc));
      if (!TextUtils.isEmpty(this.bookListModel.getDes())) {
        this.descEdit.setText(this.bookListModel.getDes());
      }
      if (!TextUtils.isEmpty(this.bookListModel.getTitle())) {
        this.titleEdit.setText(this.bookListModel.getTitle());
      }
      // The model's bitmap value is a loadable image path. Copying it into coverPath lets a
      // restored cover pass the publish check.
      if (!TextUtils.isEmpty(this.bookListModel.getBitmap())) {
        ImageLoader.getInstance().load(this, this.bookListModel.getBitmap(), this.themeImage);
        this.coverPath = this.bookListModel.getBitmap();
      }
      this.checkedTypeText = ((TextView)this.headerView.findViewById(R.id.textview_checkedtype));
      this.addBookText = ((TextView)findViewById(R.id.tv_add_book));
      this.listView = ((ListView)findViewById(R.id.create_theme_listview));
      this.listView.addHeaderView(this.headerView);
      this.bookAdapter = new ProductBookAdapter(this, this.books);
      this.listView.setAdapter(this.bookAdapter);
      // Both the type row and the label showing the chosen type open the type chooser.
      findViewById(R.id.choosetype).setOnClickListener(this);
      findViewById(R.id.textview_checkedtype).setOnClickListener(this);
    }
    if (!PatchProxy.proxy(new Object[0], this, patchRedirect135, false, 30468, new Class[0], Void.TYPE).isSupported) {
      this.headerBackButton.setOnClickListener(this);
      this.headerRightText2.setOnClickListener(this);
      this.themeImage.setOnClickListener(this);
      this.addBookText.setOnClickListener(this);
      // The adapter forwards clicks on row buttons (delete and recommend-edit) to onClick, which
      // reads the row position from each view's tag.
      this.bookAdapter.setClickListener(this);
      this.titleEdit.setOnTouchListener(new TitleFocusTouchListener(this));
      this.descEdit.setOnTouchListener(new DescriptionFocusTouchListener(this));
      
      this.titleEdit.addTextChangedListener(this.titleWatcher);
      this.descEdit.addTextChangedListener(this.descWatcher);
    }
    // Copied into the adapter's own list instead of replacing it, for the reason given on the
    // books field.
    if (this.initialBooks != null) {
      this.books.clear();
      this.books.addAll(this.initialBooks);
      this.bookAdapter.notifyDataSetChanged();
    }
    NBSAppInstrumentation.activityCreateEndIns();
  }

  @Override
  @SensorsDataInstrumented
  public void onClick(View paramView)
  {
    // Click tracing opens here. Every exit, including the patched return, closes it and reports
    // the click to the Sensors Data helper.
    NBSActionInstrumentation.onClickEventEnter(paramView, this);
    if (PatchProxy.proxy(new Object[] { paramView }, this, patchRedirect135, false, 30469, new Class[] { View.class }, Void.TYPE).isSupported) {
      NBSActionInstrumentation.onClickEventExit();
      SensorsDataAutoTrackHelper.trackViewOnClick(paramView);
      return;
    }if (paramView == this.headerBackButton)
      confirmExit();
    else if (paramView == this.headerRightText2) {
      AppLogger.logEvent(this, 1875, 6874, "", "", 0, "");
      if (!PatchProxy.proxy(new Object[0], this, patchRedirect135, false, 30477, new Class[0], Void.TYPE).isSupported) {
        // Checks run in order: title, description, cover, then at least one book, and the first
        // failing one shows its toast. Title and description are checked untrimmed here, while
        // publishBookList trims them before sending.
        String str1 = this.titleEdit.getText().toString();
        String str2 = this.descEdit.getText().toString();
        if (TextUtils.isEmpty(str1))
          ToastManager.getInstance(this).show("请添加主题哟");
        else if (TextUtils.isEmpty(str2))
          ToastManager.getInstance(this).show("请添加描述哟");
        else if (TextUtils.isEmpty(this.coverPath)) {
          ToastManager.getInstance(this).show("请上传封面图哟");
        } else if (this.bookAdapter.getCount() <= 0)
          ToastManager.getInstance(this).show("请添加图书哟");
        else {
          // Publishing happens only after the user confirms in this dialog; the positive button is
          // handled by CreateBookListConfirmClickListener.
          CommonDialog.CommonDialogBuilder localAlertDialogBuilder = new CommonDialog.CommonDialogBuilder(this);
          localAlertDialogBuilder.setTitle("提交之后不可修改");
          localAlertDialogBuilder.setPositiveButton("确定", new CreateBookListConfirmClickListener(this));
          localAlertDialogBuilder.setNegativeButton("取消", new DismissDialogClickListener(this));
          localAlertDialogBuilder.show();
        }
      }
    }
    else if (paramView == this.themeImage) {
      // Resets both edit backgrounds and hides the keyboard before a cover window or album opens
      // over the form.
      this.titleEdit.setBackgroundResource(R.drawable.shape_bg_theme_info);
      this.descEdit.setBackgroundResource(R.drawable.shape_bg_theme_info);
      KeyboardUtils.hideSoftInput(this);
      if (!PatchProxy.proxy(new Object[0], this, patchRedirect135, false, 30471, new Class[0], Void.TYPE).isSupported) {
        if (this.imageRequest == null) {
          this.imageRequest = new DefaultPicRequest(this);
          this.imageRequest.setShowLoading(true);
          this.imageRequest.setShowToast(true);
        }
        // With no preset images cached, the first fetch runs with loading and toast turned off,
        // and AlbumOpenCallback handles the result. Otherwise the cached list is shown right away.
        if ((this.imageRequest.typeImages == null) || (this.imageRequest.typeImages.size() == 0)) {
          this.imageRequest.setShowLoading(false);
          this.imageRequest.setShowToast(false);

          this.imageRequest.asyncRequest(new AlbumOpenCallback(this));
        } else {
          showImageWindow(this.imageRequest.typeImages);
        }
      }
    } else if (paramView == this.addBookText) {
      this.titleEdit.setBackgroundResource(R.drawable.shape_bg_theme_info);
      this.descEdit.setBackgroundResource(R.drawable.shape_bg_theme_info);
      // Saves the current text into the model so it travels with the book list. EditThemeActivity
      // answers with result code 100, which onActivityResult handles.
      this.bookListModel.setDes(this.descEdit.getText().toString());
      this.bookListModel.setTitle(this.titleEdit.getText().toString());
      Intent localIntent = new Intent(this, EditThemeActivity.class);
      localIntent.putExtra("book_list", (Serializable)this.books);
      localIntent.putExtra("creat_book", this.bookListModel);
      startActivityForResult(localIntent, 0);
    } else if (paramView.getId() == R.id.del_imgbtn) {
      // The row position comes from the tag the adapter sets on the delete button. The book is
      // removed from the shared list, and the adapter is refreshed.
      int i = Integer.parseInt(paramView.getTag(R.id.tag_position).toString());
      this.books.remove(i);
      this.bookAdapter.notifyDataSetChanged();
    } else if ((paramView.getId() == R.id.choosetype) || (paramView.getId() == R.id.textview_checkedtype)) {
      if (!PatchProxy.proxy(new Object[0], this, patchRedirect135, false, 30470, new Class[0], Void.TYPE).isSupported) {
        if (this.typeRequest == null) {
          this.typeRequest = new BookTypeListRequest(this);
          this.typeRequest.setShowLoading(true);
          this.typeRequest.setShowToast(true);
        }
        // Unlike the cover images, the type list is fetched with loading and toast on.
        // CreateBookListLoadCallback takes the result, and later taps reuse typeRequest.bookTypes.
        if ((this.typeRequest.bookTypes == null) || (this.typeRequest.bookTypes.size() == 0)) {
          
          this.typeRequest.asyncRequest(new CreateBookListLoadCallback(this));
        } else {
          showTypeWindow(this.typeRequest.bookTypes);
        }
      }
    } else if (paramView.getId() == R.id.tv_recommend_edit) {
      // Remembers the row so the SearchKeywordEvent handler knows which book gets the new
      // recommendation. The current text is passed in for editing.
      int j = Integer.parseInt(paramView.getTag(R.id.tag_position).toString());
      this.editingBook = this.books.get(j);

      AddRecommendActivity.start(this, this.editingBook.recommendText);
    }
    NBSActionInstrumentation.onClickEventExit();
    SensorsDataAutoTrackHelper.trackViewOnClick(paramView);
  }

  private void showTypeWindow(List<BookType> paramList) {
    if (PatchProxy.proxy(new Object[] { paramList }, this, patchRedirect135, false, 30472, new Class[] { List.class }, Void.TYPE).isSupported) {
      return;
    }
    // Created once, then reused. The current selection is applied after show, on each showing, so
    // the window marks what was picked before.
    if (this.typeWindow == null) {
      this.typeWindow = new ChooseTypeWindow(this.mContext, paramList);
    }

    if (!this.typeWindow.isShowing()) {
      this.typeWindow.show(getWindow().getDecorView());

      this.typeWindow.setSelectedType(this.selectedType);
    }
  }

  private void showImageWindow(List<TypeImage> paramList) {
    if (PatchProxy.proxy(new Object[] { paramList }, this, patchRedirect135, false, 30473, new Class[] { List.class }, Void.TYPE).isSupported) {
      return;
    }
    // Same pattern as showTypeWindow, but it marks the preset cover in selectedImage, which is
    // null after a cropped photo.
    if (this.imageWindow == null) {
      this.imageWindow = new ChooseImageWindow(this.mContext, paramList);
    }

    if (!this.imageWindow.isShowing()) {
      this.imageWindow.show(getWindow().getDecorView());

      this.imageWindow.setSelectedImage(this.selectedImage);
    }
  }

  @Override
  public void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent)
  {
    if (PatchProxy.proxy(new Object[] { Integer.valueOf(paramInt1), Integer.valueOf(paramInt2), paramIntent }, this, patchRedirect135, false, 30474, new Class[] { Integer.TYPE, Integer.TYPE, Intent.class }, Void.TYPE).isSupported) {
      return;
    }
    // A result with no intent is skipped entirely, but super.onActivityResult still runs for every
    // call.
    if (paramIntent != null) {
      // Every result with data goes to AlbumPicker first, with AlbumPickListener as its listener,
      // before the checks below.
      AlbumPicker.handleActivityResult(paramInt1, paramInt2, paramIntent, new AlbumPickListener(this));

      // Result code 100 means the book editor returned, whatever the request code. Its list
      // replaces the current books in place.
      if (paramInt2 == 100) {
        List localList = (List)paramIntent.getSerializableExtra("book_list");
        if ((localList != null) && (localList.size() >= 0)) {
          this.books.clear();
          this.books.addAll(localList);
          this.bookAdapter.notifyDataSetChanged();
        }
      } else if ((paramInt1 == 5) && (paramInt2 == Activity.RESULT_OK)) {
        // Cropped cover image comes back as bytes
        byte[] arrayOfByte = paramIntent.getByteArrayExtra("fileResult");
        Bitmap localBitmap = null;
        try {
          localBitmap = NBSBitmapFactoryInstrumentation.decodeByteArray(arrayOfByte, 0, arrayOfByte.length);
          // The decoded bitmap is written to a temp JPEG and then compressed against the screen
          // width and height with 300 passed as given. The returned path becomes both coverPath
          // and the model's bitmap.
          String str = ImageUtils.saveTempJpeg(localBitmap);
          this.coverPath = StringUtils.compressImage(str, StringUtils.getScreenWidth(this.mContext), StringUtils.getScreenHeight(this.mContext), 300);

          this.bookListModel.setBitmap(this.coverPath);
        } catch (Exception localException) {
          // On any failure the error is only logged and coverPath keeps its earlier value. The
          // cover view is still set to whatever bitmap was decoded.
          AppLogger.debug("photoerror", localException.toString());
        }
        this.themeImage.setImageBitmap(localBitmap);
        this.photoView.setVisibility(View.VISIBLE);

        this.selectedImage = null;
      }
    }
    super.onActivityResult(paramInt1, paramInt2, paramIntent);
  }

  /**
   * Confirm-to-leave dialog: the positive button goes to CreateBookListCancelClickListener, and
   * the negative one just dismisses.
   */
  private void confirmExit()
  {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect135, false, 30476, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    CommonDialog.CommonDialogBuilder localAlertDialogBuilder = new CommonDialog.CommonDialogBuilder(this);
    localAlertDialogBuilder.setMessage(R.string.fx_exit_create_theme_message);
    localAlertDialogBuilder.setPositiveButton(R.string.fx_exit_create_theme_ok, new CreateBookListCancelClickListener(this));
    localAlertDialogBuilder.setNegativeButton(R.string.fx_exit_create_theme_cancel, new DismissDialogClickListener2(this));
    localAlertDialogBuilder.show();
  }

  /**
   * super.onBackPressed is not called, so back always asks through the dialog instead of closing
   * the screen.
   */
  @Override
  public void onBackPressed()
  {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect135, false, 30478, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    confirmExit();
  }

  @Override
  public void onSaveInstanceState(Bundle paramBundle)
  {
    if (PatchProxy.proxy(new Object[] { paramBundle }, this, patchRedirect135, false, 30480, new Class[] { Bundle.class }, Void.TYPE).isSupported) {
      return;
    }
    super.onSaveInstanceState(paramBundle);

    // Keeps fileName across recreation; onRestoreInstanceState reads it back under the same key.
    paramBundle.putString("mFileName", this.fileName);
  }

  @Override
  public void onRestoreInstanceState(Bundle paramBundle)
  {
    if (PatchProxy.proxy(new Object[] { paramBundle }, this, patchRedirect135, false, 30481, new Class[] { Bundle.class }, Void.TYPE).isSupported) {
      return;
    }
    super.onRestoreInstanceState(paramBundle);

    this.fileName = paramBundle.getString("mFileName");
  }

  /**
   * A null type clears the selection and hides the label; otherwise the label shows the type name.
   */
  public void onEventMainThread(BookTypeHolder paramTypeSelection) {
    if (PatchProxy.proxy(new Object[] { paramTypeSelection }, this, patchRedirect135, false, 30482, new Class[] { BookTypeHolder.class }, Void.TYPE).isSupported) {
      return;
    }
    this.selectedType = paramTypeSelection.bookType;
    if (this.selectedType == null) {
      this.checkedTypeText.setVisibility(View.GONE);
    } else {
      this.checkedTypeText.setText(this.selectedType.name);
      this.checkedTypeText.setVisibility(View.VISIBLE);
    }
  }

  public void onEventMainThread(TypeImageHolder paramImageSelectedEvent) {
    if (PatchProxy.proxy(new Object[] { paramImageSelectedEvent }, this, patchRedirect135, false, 30483, new Class[] { TypeImageHolder.class }, Void.TYPE).isSupported) {
      return;
    }
    if (paramImageSelectedEvent == null) {
      return;
    }
    // A null typeImage stands for the album entry: it opens the album picker and closes the
    // window, which showImageWindow must already have created. A preset image becomes
    // selectedImage and is loaded into the cover view.
    if (paramImageSelectedEvent.typeImage == null) {
      AlbumPicker.openAlbum((Activity)this.mContext, this.imagePaths, 1, true);
      this.imageWindow.dismiss();
    } else {
      this.selectedImage = paramImageSelectedEvent.typeImage;
      if (this.themeImage != null)
        ImageFetcher.getInstance().loadImage(this.mContext, this.selectedImage.imageUrl, this.themeImage, new CoverImageLoadListener(this));
    }
  }

  public void onEventMainThread(SearchKeywordEvent paramSearchKeywordEvent)
  {
    if (PatchProxy.proxy(new Object[] { paramSearchKeywordEvent }, this, patchRedirect135, false, 30484, new Class[] { SearchKeywordEvent.class }, Void.TYPE).isSupported) {
      return;
    }
    // Ignored unless a row was chosen through the recommend-edit button; the text is written into
    // that book object, and the list is redrawn.
    if ((paramSearchKeywordEvent == null) || (this.editingBook == null)) {
      return;
    }
    this.editingBook.recommendText = paramSearchKeywordEvent.recommendText;
    this.bookAdapter.notifyDataSetChanged();
  }

  @Override
  public void onDestroy()
  {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect135, false, 30485, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    super.onDestroy();
  }

  /**
   * Reports the key press for tracing and otherwise leaves handling to the base class.
   */
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    NBSActionInstrumentation.onKeyDownAction(keyCode,getClass().getName());
    return super.onKeyDown(keyCode, event);
  }

    /**
     * These lifecycle hooks only wrap the super calls with NBS monitoring begin and end reports.
     */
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
}

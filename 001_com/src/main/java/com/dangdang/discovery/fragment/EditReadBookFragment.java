/*
 * Drives a screen for composing a read-book post from a picture, a book title, an optional
 * description, a chosen reading duration and an optional recording. The host activity must
 * implement ReadBookCallback, and the picture, record and cancel clicks are handed back to it.
 * Publishing checks the inputs in a fixed order and then uploads the picture as a multipart
 * request. submitBook then sends every collected field in a CreateReadBookRequest. The fragment is
 * registered with EventBus from onCreate to onDestroy, and a CancelRecord post clears the
 * recording state.
 */
package com.dangdang.discovery.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.toolbox.MultipartRequest;
import com.android.volley.UploadTask;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.discovery.AppResources;
import com.dangdang.discovery.adapter.OptionListAdapter;
import com.dangdang.discovery.model.CancelRecord;
import com.dangdang.discovery.model.CreateReadBookSuccess;
import com.dangdang.discovery.request.ApiConfig;
import com.dangdang.discovery.request.CreateReadBookRequest;
import com.dangdang.discovery.request.FileInfoRequest;
import com.dangdang.discovery.util.BitmapUtils;
import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import de.greenrobot.event.EventBus;

import org.apache.http.entity.mime.content.FileBody;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

@NBSInstrumented
public class EditReadBookFragment extends BaseFragment implements View.OnClickListener{
	private View rootView;
	private ImageView backIcon;
	private TextView cancelButton;
	private TextView titleText;
	TextView publishButton;
	private EditText descriptionEdit;
	private ImageView pictureButton;
	EditText titleEdit;
	ListView optionList;
	private TextView durationText;
	RelativeLayout recordLayout;
	OptionListAdapter optionAdapter;
	private ReadBookCallback callback;
	/**
	 * Set through setPicturePath, possibly while the fragment is hidden. It is decoded into the
	 * picture view in onCreateView and again whenever the fragment is shown, and publishing
	 * refuses to start while it is empty.
	 */
	private String picturePath;
	private String minuteText;
	private String secondText;
	/**
	 * Shown as mm:ss by taking whole minutes with /60 and leftover seconds with %60. Zero shows no
	 * text, and CancelRecord resets it to zero.
	 */
	private int readTime;
	TextView durationButton;
	String imagePath;
	RelativeLayout keyboardHiddenLayout;
	/**
	 * Holds the label text of the chosen dialog item itself, not a number. Publishing requires it
	 * to be non-empty.
	 */
	String readDuration;
	private String bookName;
	private String bookDescription;
	/**
	 * submitBook sends pictureId and groupId exactly as they stand. While uploading is true,
	 * submitBook returns without sending anything.
	 */
	String pictureId;
	String groupId;
	boolean uploaded;
	boolean uploading;
	
	boolean initialized=true;
	public final void setPicturePath(String picturePath) {
		this.picturePath = picturePath;
	}
	public final void setImagePath(String sampleId) {
		this.imagePath = sampleId;
	}
	public final void setReadTime(int readTime) {
		this.readTime = readTime;
	}
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The cast makes a host activity that lacks ReadBookCallback fail at attach time instead
		// of at the first click.
		try {
			callback = (ReadBookCallback) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString() + "must implement StartRecordCallBak");
		}
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Paired with the unregister in onDestroy. Only while registered do onEvent and
		// onEventMainThread receive posts.
		EventBus.getDefault().register(this);
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(AppResources.layout.fragment_edit_read_book, container, false);
		backIcon = (ImageView) rootView.findViewById(AppResources.id.title_back);
		backIcon.setVisibility(View.GONE);
		cancelButton = (TextView) rootView.findViewById(AppResources.id.title_left_text);
		cancelButton.setVisibility(View.VISIBLE);
		cancelButton.setText("取消");
		titleText = (TextView) rootView.findViewById(AppResources.id.title_text);
		titleText.setText("编辑内容");
		publishButton = (TextView) rootView.findViewById(AppResources.id.title_right_text);
		publishButton.setVisibility(View.VISIBLE);
		publishButton.setTextColor(getResources().getColor(AppResources.color.publish_text));
		publishButton.setText("发布");
		descriptionEdit = (EditText) rootView.findViewById(AppResources.id.edit_description);
		pictureButton = (ImageView) rootView.findViewById(AppResources.id.picture_image);
        AppLogger.log("Northwind", "picturePath=="+picturePath);
		// On first creation, a picture set before the view existed is shown here. With no path,
		// the view keeps its layout default.
		if (picturePath != null) {
			Bitmap bm = BitmapUtils.decodeFile(new File(picturePath));
			pictureButton.setImageBitmap(bm);
		}
		titleEdit = (EditText) rootView.findViewById(AppResources.id.edit_book_name);
		optionList = (ListView) rootView.findViewById(AppResources.id.option_list);
		optionAdapter = new OptionListAdapter(activity);
		optionList.setAdapter(optionAdapter);
		durationButton = (TextView) rootView.findViewById(AppResources.id.duration_button);
		recordLayout = (RelativeLayout) rootView.findViewById(AppResources.id.record_layout);
		durationText = (TextView) rootView.findViewById(AppResources.id.duration_text);
		keyboardHiddenLayout = (RelativeLayout) rootView.findViewById(AppResources.id.keyboard_hidden_layout);
		cancelButton.setOnClickListener(this);
		publishButton.setOnClickListener(this);
		pictureButton.setOnClickListener(this);
		durationButton.setOnClickListener(this);
		recordLayout.setOnClickListener(this);
		// These listeners are field initializers, so they already exist when this runs, even
		// though they are declared further down.
		optionList.setOnItemClickListener(itemClickListener);
		titleEdit.addTextChangedListener(titleWatcher);
		descriptionEdit.addTextChangedListener(descriptionWatcher);
		titleEdit.setOnEditorActionListener(editorActionListener);
		return rootView;
	}
	
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// Repaints values that the setters may have changed while the fragment was hidden. Nothing
		// is repainted on hide.
		if (!hidden) {
			if (picturePath != null) {
				Bitmap bm = BitmapUtils.decodeFile(new File(picturePath));
				pictureButton.setImageBitmap(bm);
			}
			// Zero-pads each part to two digits. For example, 125 gives 125/60 = 2, which becomes
			// "02", and 125%60 = 5, which becomes "05", so the text is "02:05". A value of 600
			// gives "10:00".
			if(readTime!=0){
				if (readTime / 60 < 10) {
					minuteText = "0" + readTime / 60;
				} else {
					minuteText = String.valueOf(readTime / 60);
				}
				if (readTime % 60 < 10) {
					secondText = "0" + readTime % 60;
				} else {
					secondText = String.valueOf(readTime % 60);
				}
				durationText.setText(minuteText + ":" + secondText);
			}else{
				durationText.setText("");
			}
		}
	}
	@Override
	public void onDetach() {
		super.onDetach();
	}

	@Override
	public void onClick(View v) {
		// Every enter must be matched by the exit call, so each early return below calls
		// onClickEventExit before returning.
		NBSEventTraceEngine.onClickEventEnter(v, this);
		if (v == pictureButton) {
			callback.onPictureClick();
		} else if (v == durationButton) {
			android.app.AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			builder.setTitle("选择阅读时长");
			// The array is final so the dialog listener can index it. The which argument is the
			// tapped position, and that label is stored and shown on the button.
			final String[] items = { "10分钟", "20分钟", "30分钟","40分钟", "50分钟", "60分钟" };
			builder.setItems(items, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					readDuration=items[which];
					durationButton.setText(items[which]);
				}
			});
			builder.show();
		} else if (v == recordLayout) {
			callback.onRecordClick();
		} else if (v == publishButton) {
			// Checks run as picture, then title, then duration. The first one that fails shows a
			// toast and stops, and the description may be empty.
			if(TextUtils.isEmpty(picturePath)){
				ToastManager.getInstance(activity).showToast(getString(AppResources.string.tip_select_picture));
				NBSEventTraceEngine.onClickEventExit();
				return;
			}
			bookName = titleEdit.getText().toString().trim();
			if (TextUtils.isEmpty(bookName)) {
				ToastManager.getInstance(activity).showToast("请输入书名");
				NBSEventTraceEngine.onClickEventExit();
				return;
			}
			if (TextUtils.isEmpty(readDuration)) {
				ToastManager.getInstance(activity).showToast("请选择阅读时长");
				NBSEventTraceEngine.onClickEventExit();
				return;
			}
			bookDescription = descriptionEdit.getText().toString().trim();
			// A disabled view gets no clicks, so repeated taps cannot start a second upload while
			// this one is under way.
			publishButton.setEnabled(false);
			showLoading();
			uploadFile(picturePath, new PublishSuccessListener(this),new PublishErrorListener(this));
		} else if (v == cancelButton){
			callback.onCancelClick();
		}
		NBSEventTraceEngine.onClickEventExit();
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private void uploadFile(String path,final Response.Listener<String> listener,final Response.ErrorListener errorListener) {
		// Builds a multipart POST to the base URL plus "file/upload". It carries the file's own
		// name as the "name" form field and the file contents as the "file" part.
		MultipartRequest req = new FileUploadRequest(this,ApiConfig.getBaseUrl() + "file/upload",listener,errorListener);
		Map<String,String> params=new HashMap<String,String>();
		File f=new File(path);
		params.put("name", f.getName());
		req.setParams(params);
		req.addFile("file", new FileBody(f));
		UploadTask<String> task = new UploadTask<>(req);
		Void[] taskParams = new Void[0];
		// When the task is an AsyncTask it is started through the instrumentation wrapper,
		// otherwise directly. In both cases it gets an empty parameter array.
		if (!(task instanceof AsyncTask)) {
			task.execute(taskParams);
		} else {
			NBSAsyncTaskInstrumentation.execute((AsyncTask) task, taskParams);
		}
	}
	
	/**
	 * Synchronized on the fragment so two callers cannot interleave the uploading check and the
	 * send. readTime is sent as its decimal string next to the duration label.
	 */
	synchronized final void submitBook(){
		if(uploading) return;
		CreateReadBookRequest request=new CreateReadBookRequest(activity);
		request.setParams(bookName, bookDescription, pictureId, groupId, String.valueOf(readTime), readDuration);
		request.prepare();
		request.execute(new CreateBookListener(this,request),false);
    }

	// Runs a file info request for the given value without loading or error UI
	final void requestFileInfo(String value) {
		FileInfoRequest request = new FileInfoRequest(activity, value);
		// Runs quietly, with a timeout of 3000 and no loading or error UI of its own.
		request.setTimeout(3000);
		request.setShowLoading(false);
		request.setShowError(false);
		request.execute(new FileInfoListener(this, request), false);
	}

	// Uploads the recorded file kept in imagePath
	final void uploadRecordFile() {
		// Uses the same multipart upload as the picture, but with listeners for the recording.
		uploadFile(imagePath, new RecordUploadSuccessListener(this), new RecordUploadErrorListener(this));
	}
	
	public void onEvent(CreateReadBookSuccess result) {
	}
	public interface ReadBookCallback {
		void onRecordClick();
		void onCancelClick();
		void onPictureClick();
	}
	private TextView.OnEditorActionListener editorActionListener=new EditorActionHandler(this);
	private AdapterView.OnItemClickListener itemClickListener=new ItemClickHandler(this);
	TextWatcher titleWatcher=new TitleWatcher(this);
	private TextWatcher descriptionWatcher =new DescriptionWatcher(this);
	/**
	 * Only when the title field has focus are the description and picture hidden. Focus in the
	 * description leaves them visible.
	 */
	public final void onKeyboardShown(int keyboardHeight) {
		AppLogger.log("onKeyboardShown", String.valueOf(keyboardHeight));
		if (titleEdit.hasFocus()){
			descriptionEdit.setVisibility(View.GONE);
			pictureButton.setVisibility(View.GONE);
		}
	}
	/**
	 * Runs whatever field had focus, so the option list is hidden on every close and the other
	 * sections come back.
	 */
	public final void onKeyboardClosed() {
		AppLogger.log("onKeyboardShown", "onKeyboardClosed");
		descriptionEdit.setVisibility(View.VISIBLE);
		pictureButton.setVisibility(View.VISIBLE);
		optionList.setVisibility(View.GONE);
		keyboardHiddenLayout.setVisibility(View.VISIBLE);
		recordLayout.setVisibility(View.VISIBLE);
	}
	/**
	 * Clears the recording. Setting readTime to 0 makes the next show blank the duration, and
	 * imagePath becomes an empty string.
	 */
	public void onEventMainThread(CancelRecord cancelRecord) {
		readTime=0;
		imagePath="";
		durationText.setText("最多5分钟");
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}
}

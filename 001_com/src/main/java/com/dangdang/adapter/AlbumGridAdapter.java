package com.dangdang.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dangdang.buy2.R;
import com.dangdang.utils.StringUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

@NBSInstrumented
public final class AlbumGridAdapter extends BaseAdapter implements View.OnClickListener {

	/**
	 * Passed to every PatchProxy.proxy call in this class; nothing in this class assigns it.
	 */
	public static ChangeQuickRedirect patchRedirect;

	private Context context;
	/**
	 * Backing list of local file paths. It may be null: getCount then reports 0, getItem returns
	 * null and getView returns null.
	 */
	private ArrayList<String> imagePaths;
	/**
	 * Screen width in pixels, read once in the constructor. Cells use a quarter of it, so a
	 * 1080-pixel-wide screen gives 270 by 270 pixel cells.
	 */
	private int screenWidth = 0;
	private LayoutInflater inflater;
	private BitmapFactory.Options bitmapOptions;
	/**
	 * Paths chosen before the adapter was built. It is only read, by isSelected, to set each box's
	 * state while binding. Null means nothing is chosen.
	 */
	private ArrayList<String> checkedPaths;

	/**
	 * 对视图播放缩放动画
	 *
	 * @param adapter 适配器
	 * @param view    视图
	 */
	static void startCheckAnimation(AlbumGridAdapter adapter, View view) {
		// Scales the view from 1.0 to 1.3 times about its own center over 150 ms. No fillAfter is
		// set, so the view snaps back to its normal size when the animation ends.
		if (!PatchProxy.proxy(new Object[]{view}, adapter, patchRedirect, false, 39, new Class[]{View.class}, void.class).isSupported) {
			ScaleAnimation animation = new ScaleAnimation(1.0F, 1.3F, 1.0F, 1.3F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
			animation.setDuration(150L);
			view.startAnimation(animation);
		}
	}

	/**
	 * Constructor
	 *
	 * @param context     上下文
	 * @param paths       图片地址
	 * @param choseImages 选中的地址
	 */
	public AlbumGridAdapter(Context context, ArrayList<String> paths, ArrayList<String> choseImages) {
		this.context = context;
		imagePaths = paths;
		checkedPaths = choseImages;

		// The width is read only here, so cell sizes stay as computed at construction even if the
		// screen width later changes.
		screenWidth = StringUtils.getScreenWidth(context);

		bitmapOptions = new BitmapFactory.Options();
		bitmapOptions.outWidth = screenWidth / 4;
		inflater = LayoutInflater.from(context);
	}

	public int getCount() {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 34, new Class[]{}, int.class);
		if (proxyResult.isSupported) {
			return ((Integer) proxyResult.result).intValue();
		}
		if (imagePaths == null) {
			return 0;
		}

		return imagePaths.size();
	}

	public Object getItem(int position) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{position}, this, patchRedirect, false, 35, new Class[]{int.class}, Object.class);
		if (proxyResult.isSupported) {
			return proxyResult.result;
		}
		if (imagePaths == null) {
			return null;
		}

		// Callers must pass a position from 0 to getCount() - 1; ArrayList.get throws
		// IndexOutOfBoundsException otherwise.
		return imagePaths.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{position, convertView, parent}, this, patchRedirect, false, 36, new Class[]{int.class, View.class, ViewGroup.class}, View.class);
		if (proxyResult.isSupported) {
			return (View) proxyResult.result;
		}
		// With no context, no data or a position at or past the list size, the method returns null
		// instead of a view.
		if (context == null) {
			return null;
		}

		ViewHolder holder = null;
		if ((imagePaths == null) || imagePaths.isEmpty() || (imagePaths.size() <= position)) {
			return null;
		}

		// A cell is inflated and sized only when no recycled view is offered. The holder is stored
		// as the view's tag so that later binds of a recycled cell skip findViewById.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.album_grid_view_item, parent, false);
			holder.photo = (ImageView) convertView.findViewById(R.id.photo_img);
			holder.photo.setMaxWidth(screenWidth / 4);
			holder.photo.setMaxHeight(screenWidth / 4);
			holder.photo.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth / 4, screenWidth / 4));
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.select_chk);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		String path = imagePaths.get(position);
		if (StringUtils.isEmpty(path)) {
			path = "";
		}
		String url = "file://" + path;

		ImageLoader.getInstance().load(context, url, holder.photo);
		// The tag is rewritten on every bind because a recycled box may have served another
		// position; onClick reads this tag back.
		holder.checkBox.setTag(Integer.valueOf(position));
		holder.checkBox.setOnClickListener(this);
		// This listener is attached before setChecked below, and CheckBox calls its change
		// listener whenever setChecked alters the state. So it also fires for changes made by
		// binding, not only for user taps.
		holder.checkBox.setOnCheckedChangeListener(new ReturnOptionCheckListener(this, holder));
		if (isSelected(path)) {
			holder.checkBox.setChecked(true);
		} else {
			holder.checkBox.setChecked(false);
		}

		return convertView;
	}

	@SensorsDataInstrumented
	public void onClick(View v) {
		// Each return path below calls onClickEventExit and trackViewOnClick, pairing them with
		// this enter call.
		NBSActionInstrumentation.onClickEventEnter(v, this);
		if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 37, new Class[]{View.class}, void.class).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
			return;
		}

		// A CheckBox has already toggled before onClick runs, so isChecked() gives the new state.
		// No report is made without a list or listener, or when the tagged position is no longer
		// below the list size, for example after the list shrank.
		if (v instanceof CheckBox) {
			CheckBox checkBox = (CheckBox) v;
			int position = ((Integer) checkBox.getTag()).intValue();
			if ((imagePaths != null) && (listener != null) && (position < imagePaths.size())) {
				listener.onItemChecked(checkBox, position, imagePaths.get(position), checkBox.isChecked());
			}
		}
		NBSActionInstrumentation.onClickEventExit();
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}

	/**
	 * Holds the two child views of one cell; it is kept as the cell's tag.
	 */
	final class ViewHolder {
		ImageView photo;
		CheckBox checkBox;

		private ViewHolder() {
		}
	}

	/** 用户选择照片的事件监听 **/
	private OnItemCheckedListener listener;

	/**
	 * 设置选择事件监听器
	 *
	 * @param listener OnItemCheckedListener实例
	 */
	public void setListener(OnItemCheckedListener listener) {
		// Replaces any earlier listener. Null stops reports, because onClick checks for it.
		this.listener = listener;
	}

	/**
	 * 选择事件的监听接口
	 */
	public static interface OnItemCheckedListener {

		/**
		 * 选择事件处理
		 *
		 * @param checkBox     视图
		 * @param position     位置
		 * @param filePath     文件地址
		 * @param checkedState 是否选中
		 */
		void onItemChecked(CheckBox checkBox, int position, String filePath, boolean checkedState);
	}

	/**
	 * 判断地址在已经选择的地址列表中是否存在
	 *
	 * @param value 地址
	 * @return 如果 <code>true</code> 存在，否则不存在
	 */
	private boolean isSelected(String value) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, patchRedirect, false, 38, new Class[]{String.class}, boolean.class);
		if (proxyResult.isSupported) {
			return ((Boolean) proxyResult.result).booleanValue();
		}
		// A linear scan using equals, so its cost grows with the number of chosen paths. A null
		// checkedPaths selects nothing.
		if (checkedPaths != null) {
			for (int i = 0; i < checkedPaths.size(); i++) {
				if (checkedPaths.get(i).equals(value)) {
					return true;
				}
			}
		}
		return false;
	}
}

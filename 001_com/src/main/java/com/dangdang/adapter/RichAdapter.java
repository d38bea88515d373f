/*
 * Drives a RecyclerView editor that mixes text and images. Row 0 is a header view supplied by the
 * caller, and each later row shows one entry of the shared models list, so a model's index is its
 * adapter position minus one. Text rows are EditTexts, and a watcher on each holder copies every
 * edit back into its model. Image rows load their picture and, when selected, show a delete badge
 * and a red rounded background. The row to focus or select is kept in focusedPosition and applied
 * on the next bind, so splitAtCursor and mergeWithPrevious edit the models, move focusedPosition
 * and then call refresh to rebind everything. The editTexts and imageHolders collections remember
 * bound views, so focus can be dropped from all text rows and selection from all images but one.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.widget.ShapeBuilder;
import com.dangdang.core.ui.dimen.DimensionUtil;
import com.dangdang.core.utils.KeyboardUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.RichModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;

public class RichAdapter extends RecyclerView.Adapter {
	public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * These values match RichModel.type, which getItemViewType returns: 1 is an image row and 0 is
	 * a text row, while the header uses -1.
	 */
	private final int imageViewType = 1;
	private final int editViewType = 0;
	Context context;
	/**
	 * Every EditText bound so far; because it is a set, a recycled EditText bound many times is
	 * held once, and clearEditFocus walks all of them.
	 */
	HashSet<EditText> editTexts;
	/**
	 * A model index, not an adapter position, naming the row to focus or select at the next bind;
	 * it starts at 0, the first model.
	 */
	public int focusedPosition = 0;
	/**
	 * Kept as the caller passed it and edited in place by the watcher, splitAtCursor and
	 * mergeWithPrevious.
	 */
	List<RichModel> models;
	private View headView;
	/**
	 * Image holders currently drawn as selected; setImageSelected adds and removes them.
	 */
	List<ImageHolder> imageHolders;
	private Drawable selectedDrawable;

	// 使所有文本框失去焦点
	static void clearEditFocus(RichAdapter adapter) {
		// When PatchProxy reports the call as supported, the proxied handling replaces the body;
		// the same guard opens the other methods here.
		if (!PatchProxy.proxy(new Object[0], adapter, changeQuickRedirect, false, 1025, new Class[0], Void.TYPE).isSupported) {
			for (EditText editText : adapter.editTexts) {
				// Only focusability is switched off; the next bind turns it back on for the row at
				// focusedPosition.
				editText.setFocusable(false);
			}
		}
	}

	// 取消除指定位置外其他图片的选中状态
	static void unselectOtherImages(RichAdapter adapter, int position) {
		if (!PatchProxy.proxy(new Object[]{position}, adapter, changeQuickRedirect, false, 1024, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
			for (int index = 0; index < adapter.imageHolders.size(); index++) {
				ImageHolder holder = adapter.imageHolders.get(index);
				// The delete badge's tag holds the model index set at bind time, so the holder for
				// position stays selected and every other holder is cleared.
				if (((Integer) holder.deleteView.getTag()).intValue() != position) {
					adapter.imageHolders.remove(index);
					// Step back after removing, so the element that shifted into this index is not
					// skipped.
					index--;
					holder.deleteView.setVisibility(View.GONE);
					adapter.setImageBackground(holder.imageView, null);
					// This is the same tag key that setImageSelected writes as the literal
					// 2147483647, and 0 marks the image as unselected.
					holder.imageView.setTag(Integer.MAX_VALUE, Integer.valueOf(0));
				}
			}
		}
	}

	// 光标位于开头时与上一段文本合并
	static void mergeWithPrevious(RichAdapter adapter, View view, int position) {
		if (!PatchProxy.proxy(new Object[]{view, position}, adapter, changeQuickRedirect, false, 1027, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
			EditText editText = (EditText) view;
			// Merging happens only when the cursor is collapsed at offset 0 of a row after the
			// first; otherwise nothing changes.
			if (editText.getSelectionStart() == 0 && editText.getSelectionEnd() == editText.getSelectionStart() && position > 0) {
				int size = adapter.models.size();
				int previous = position - 1;
				// Example: with models [text "ab", text "cd"] and the cursor at the start of index
				// 1, index 0 gets "cd" appended, index 1 is removed and its EditText leaves
				// editTexts. If the previous row is an image, no model changes and only the
				// keyboard is hidden.
				if (size > previous && adapter.models.get(previous).type == 0) {
					adapter.models.get(previous).append(adapter.models.get(position).txt);
					adapter.models.remove(position);
					adapter.editTexts.remove(view);
				} else {
					KeyboardUtils.hideKeyboard(adapter.context);
				}
				// Focus moves back one row in both branches, and refresh rebinds so the new value
				// takes effect.
				adapter.focusedPosition--;
				adapter.refresh();
			}
		}
	}

	/**
	 * The state follows setImageSelected: 0 selects and 1 unselects.
	 */
	static void selectImage(RichAdapter adapter, ImageHolder holder, int state) {
		adapter.setImageSelected(holder, state);
	}

	// 在光标处拆分当前文本，后半部分作为新段落插入
	static void splitAtCursor(RichAdapter adapter, View view, int position) {
		if (!PatchProxy.proxy(new Object[]{view, position}, adapter, changeQuickRedirect, false, 1026, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
			adapter.focusedPosition = position;
			// Splitting the first text row clears its hint; refresh restores the prompt only when
			// a single model is left.
			if (position == 0 && adapter.models.get(position).type == 0) {
				adapter.models.get(position).defaultSource = "";
			}
			EditText editText = (EditText) view;
			int selectionStart = editText.getSelectionStart();
			RichModel model = adapter.models.get(position);
			// The cursor offset is measured on the EditText but used to cut model.txt, which
			// relies on the watcher having copied the view's text into the model.
			if (selectionStart == editText.getText().length()) {
				// With the cursor at the end, a new empty text model follows this one.
				adapter.models.add(position + 1, new RichModel(0, "", ""));
			} else {
				String txt = model.txt;
				// Example: txt "hello" with the cursor at 2 keeps "he" here and inserts "llo" as a
				// new text model at position + 1.
				String rest = txt.substring(selectionStart, txt.length());
				model.setTxt(model.txt.substring(0, selectionStart));
				adapter.models.add(position + 1, new RichModel(0, rest, ""));
			}
			// focusedPosition ends as position + 1, the new row, before refresh rebinds.
			adapter.focusedPosition++;
			adapter.refresh();
			if (adapter.positionListener != null) {
				// The listener receives an adapter position: the new model index plus one for the
				// header row.
				adapter.positionListener.onPositionChanged(adapter.focusedPosition + 1);
			}
		}
	}

	public final void setHeadView(View view) {
		if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 1017, new Class[]{View.class}, Void.TYPE).isSupported) {
			return;
		} else {
			this.headView = view;
			// Rebinds row 0. onCreateViewHolder wraps headView for view type -1, and
			// RecyclerView.ViewHolder rejects a null itemView, so this must be set before the
			// header row is first created.
			this.notifyItemChanged(0);
		}
	}

	View.OnClickListener clickListener = new RichEditClickListener(this);

	private View.OnKeyListener keyListener = new RichKeyListener(this);

	public interface PositionListener {
		void onPositionChanged(int position);
	}
	public final void setPositionListener(RichAdapter.PositionListener listener) {
		this.positionListener = listener;
	}
	RichAdapter.PositionListener positionListener;

	TextCallback textListener;

	public interface OnItemRemovedListener {
		void onItemRemoved(String imgUrl);
	}
	public final void setRemoveListener(RichAdapter.OnItemRemovedListener listener) {
		this.removeListener = listener;
	}
	RichAdapter.OnItemRemovedListener removeListener;

	public interface TextCallback {
		void onContentChanged(String content);
	}
	public final void setTextListener(RichAdapter.TextCallback callback) {
		this.textListener = callback;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, viewType}, this, changeQuickRedirect, false, 1018, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
		if (result.isSupported) {
			return (RecyclerView.ViewHolder) result.result;
		} else {
			LayoutInflater inflater = LayoutInflater.from(this.context);
			switch (viewType) {
				case -1:  // 头部
					return new RichAdapter.HeadHolder(this.headView);
				case 0:  // 文本
					// The text layout is inflated without a parent, and EditHolder casts its root
					// to EditText, so the layout's root must be one.
					return new RichAdapter.EditHolder(inflater.inflate(R.layout.item_rich_edit, null, false));
				case 1:  // 图片
					return new RichAdapter.ImageHolder(inflater.inflate(R.layout.item_rich_img, parent, false));
				default:
					return null;
			}
		}
	}
	// 最前面多一个头部
	public int getItemCount() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1028, new Class[0], Integer.TYPE);
		if (result.isSupported) {
			return (Integer) result.result;
		} else {
			// With no models the count is 1, the header alone.
			return models.size() + 1;
		}
	}

	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		if (PatchProxy.proxy(new Object[]{holder, position}, this, changeQuickRedirect, false, 1019, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		} else {
			switch(this.getItemViewType(position)) {
				case 0:
					// position-1是因为第一个是头部
					int editPosition = position - 1;
					RichModel model = this.models.get(editPosition);
					if (PatchProxy.proxy(new Object[]{holder, Integer.valueOf(editPosition), model}, this, changeQuickRedirect, false, 1021, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE, RichModel.class}, Void.TYPE).isSupported) {
						break;
					}
					if (holder instanceof RichAdapter.EditHolder) {
						RichAdapter.EditHolder holder1 = (RichAdapter.EditHolder)holder;
						EditText editText = holder1.editText;
						// Recorded so that clearEditFocus can reach this view later.
						editTexts.add(editText);
						if (this.focusedPosition == editPosition) {  // 默认position=0处获取焦点
							editText.setFocusable(true);
							editText.setFocusableInTouchMode(true);
							editText.requestFocus();
						} else {
							editText.setFocusable(false);
						}
						// The watcher gets its new index before setText, because setText fires
						// onTextChanged and that write must land in this model, not in the one the
						// recycled holder showed before.
						holder1.watcher.setPosition(editPosition);
//						显示内容
						editText.setText(model.txt);
						// Puts the cursor at the end of the text.
						editText.setSelection(model.txt.length());
//						显示hint
						editText.setHint(model.defaultSource);
						editText.setTag(Integer.valueOf(editPosition));
					}
					break;
				case 1:
					int imagePosition = position - 1;
					RichModel imageModel = this.models.get(imagePosition);
					if (PatchProxy.proxy(new Object[]{holder, Integer.valueOf(imagePosition), imageModel}, this, changeQuickRedirect, false, 1020, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE, RichModel.class}, Void.TYPE).isSupported) {
						break;
					}
					if (holder instanceof RichAdapter.ImageHolder) {
						RichAdapter.ImageHolder imageHolder = (RichAdapter.ImageHolder)holder;
						if (this.focusedPosition == imagePosition) {  // 获取选中位置，'显示圈圈'
							this.setImageSelected(imageHolder, 0);
						} else {
							this.setImageSelected(imageHolder, 1);
						}
						if (imageModel.imgUrl.startsWith("http")) {
						} else {
						}
						ImageLoader.getInstance().load(this.context, imageModel.imgUrl, imageHolder.imageView);
						// unselectOtherImages compares this tag against the position it keeps
						// selected.
						imageHolder.deleteView.setTag(Integer.valueOf(imagePosition));
						// A new listener is made on each bind and holds this holder.
						imageHolder.imageView.setOnClickListener(new ImageClickListener(this, imageHolder));
						imageHolder.deleteView.setOnClickListener(this.clickListener);
					}
			}

		}
	}


	private void setImageBackground(ImageView imageView, Drawable drawable) {
		if (PatchProxy.proxy(new Object[]{imageView, drawable}, this, changeQuickRedirect, false, 1023, new Class[]{ImageView.class, Drawable.class}, Void.TYPE).isSupported) {
			return;
		} else {
			// setBackground exists from API 16, and older releases use setBackgroundDrawable.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				imageView.setBackground(drawable);
			} else {
				imageView.setBackgroundDrawable(drawable);
			}

		}
	}

	public final void refresh() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1030, new Class[0], Void.TYPE).isSupported) {
			return;
		} else {
			// Once a single text model is left, its hint is reset to the placeholder prompt shown
			// for empty content.
			if (this.models.size() == 1 && this.models.get(0).type == 0) {
				this.models.get(0).defaultSource = "正文写在这里，文中还能插入图片哦";
			}

			// This full rebind is how focus, selection and hint changes reach the views.
			this.notifyDataSetChanged();
		}
	}

	public int getItemViewType(int position) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 1029, new Class[]{Integer.TYPE}, Integer.TYPE);
		if (result.isSupported) {
			return (Integer) result.result;
		} else if (position == 0) { // 头
			return -1;
		} else {
			// The model's type (0 text, 1 image) becomes the view type for that row.
			RichModel model = this.models.get(position - 1);
			return model.type;
		}
	}

	// 文本内容改变时同步到数据
	private final class EditTextWatcher implements TextWatcher {
		public static ChangeQuickRedirect changeQuickRedirect;
		private int position;

		/**
		 * This is called on every bind, because a recycled holder moves between models.
		 */
		final void setPosition(int position) {
			this.position = position;
		}

		public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
		}

		public final void onTextChanged(CharSequence text, int start, int before, int count) {
			if (PatchProxy.proxy(new Object[]{text, Integer.valueOf(start), Integer.valueOf(before), Integer.valueOf(count)}, this, changeQuickRedirect, false, 1034, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
				return;
			} else {
				// The bounds check keeps a stale index from throwing after a model was removed;
				// edits at such an index are dropped.
				if (this.position >= 0 && this.position < models.size()) {
					models.get(this.position).setTxt(text.toString());
				}

			}
		}

		public final void afterTextChanged(Editable editable) {
		}
	}

	private class EditHolder extends RecyclerView.ViewHolder {
		private EditText editText;
		private EditTextWatcher watcher;

		EditHolder(View view) {
			super(view);
			this.editText = (EditText)view;
			// Listeners are attached once, when the holder is created: the adapter's shared click
			// and key listeners plus one watcher for this holder.
			this.editText.setOnClickListener(clickListener);
			this.watcher = new EditTextWatcher();
			this.editText.addTextChangedListener(this.watcher);
			this.editText.setOnKeyListener(keyListener);
		}
	}

	private class HeadHolder extends RecyclerView.ViewHolder {
		HeadHolder(View view) {
			super(view);
		}
	}

	// 图片Holder
	class ImageHolder extends RecyclerView.ViewHolder {
		private ImageView imageView;
		ImageView deleteView;

		ImageHolder(View view) {
			super(view);
			this.imageView = (ImageView)view.findViewById(R.id.iv_rich_img);
			this.deleteView = (ImageView)view.findViewById(R.id.iv_rich_delete);
		}
	}

	/**
	 * The second argument is a state, not an index: 0 selects, 1 unselects and any other value
	 * does nothing.
	 */
	private void setImageSelected(ImageHolder imageHolder, int position) {
		if (PatchProxy.proxy(new Object[]{imageHolder, Integer.valueOf(position)}, this, changeQuickRedirect, false, 1022, new Class[]{ImageHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		} else {
			switch (position) {
				case 0:  // 显示圈圈
					this.imageHolders.add(imageHolder);
					imageHolder.deleteView.setVisibility(View.VISIBLE);
					imageHolder.imageView.requestFocus();
					// The selected background, with 2dp corners in the red product colour, is
					// built on first use and shared by all selected images.
					if (this.selectedDrawable == null) {
						this.selectedDrawable = ShapeBuilder.getInstance().setCornerRadiusAndColor(DimensionUtil.dipToPx(this.context, 2.0F), this.context.getResources().getColor(R.color.product_color_red)).build();
					}

					this.setImageBackground(imageHolder.imageView, this.selectedDrawable);
					// Tag key Integer.MAX_VALUE records 1 for a selected image.
					imageHolder.imageView.setTag(2147483647, Integer.valueOf(1));
					break;
				case 1:  // 隐藏
					this.imageHolders.remove(imageHolder);
					imageHolder.deleteView.setVisibility(View.GONE);
					imageHolder.imageView.clearFocus();
					this.setImageBackground(imageHolder.imageView, (Drawable)null);
					imageHolder.imageView.setTag(2147483647, Integer.valueOf(0));
			}

		}
	}


	public RichAdapter(List<RichModel> models, Context context) {
		// The list is stored as passed, so the caller and the adapter work on the same models.
		this.models = models;
		this.context = context;
		this.editTexts = new HashSet();
		this.imageHolders = new LinkedList();
	}

}

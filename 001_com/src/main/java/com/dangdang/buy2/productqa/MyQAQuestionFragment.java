/*
 * Supplies the "my questions" list for its base fragment: createRequest builds the paged request
 * for the current pageNo, and createAdapter builds the row adapter. The adapter turns each QaItem
 * in the inherited dataList into a row with the question, date, answer count and product image, or
 * reuses the inherited footerView for view type 1. Each row's click goes to AskItemClickListener
 * with that row's position. Every method first asks Robust's PatchProxy whether a patch replaces
 * it, and returns the patch's result when one does.
 */
package com.dangdang.buy2.productqa;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.productqa.adapter.MyQAFragmentBaseAdapter;
import com.dangdang.buy2.productqa.model.QaItem;
import com.dangdang.buy2.productqa.question.MyQuestionListRequest;
import com.dangdang.buy2.productqa.question.MyQuestionRequest;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 我的提问Fragment
 */
public class MyQAQuestionFragment extends MyQABaseFragment {
	public static ChangeQuickRedirect changeQuickRedirect;

	@Override
	public final MyQuestionListRequest createRequest() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21446, new Class[0], MyQuestionListRequest.class);
		if (result.isSupported) {
			return (MyQuestionListRequest) result.result;
		}
		// pageNo comes from the base fragment, so each call builds a request for whatever page is
		// current at that moment.
		return new MyQuestionRequest(getActivity(), pageNo);
	}
	/**
	 * 我的提问创建适配器
	 */
	@Override
	public final MyQAFragmentBaseAdapter createAdapter() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21447, new Class[0], MyQAFragmentBaseAdapter.class);
		if (result.isSupported) return (MyQAFragmentBaseAdapter) result.result;
		return new QaAskItemAdapter((byte) 0);
	}

	class QaAskItemAdapter extends MyQAFragmentBaseAdapter {
		public static ChangeQuickRedirect changeQuickRedirect;
		final MyQAQuestionFragment fragment = MyQAQuestionFragment.this;
		private QaAskItemAdapter() {}

		QaAskItemAdapter(byte b) {
			this();
		}

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, viewType}, this, changeQuickRedirect, false, 21448, new Class[]{ViewGroup.class, int.class}, AskViewHolder.class);
			if (result.isSupported) {
				return (AskViewHolder) result.result;
			} else if (footerView != null && viewType == 1) {
				return new AskViewHolder(footerView, 1, (byte) 0);
			}
			View rootView = View.inflate(MyQAQuestionFragment.this.getActivity(), R.layout.my_qa_ask_a_question, null);
			return new AskViewHolder(rootView, 2, (byte) 0);
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
			AskViewHolder askViewHolder = (AskViewHolder) holder;
			if (PatchProxy.proxy(new Object[]{askViewHolder, position}, this, changeQuickRedirect, false, 21449, new Class[]{AskViewHolder.class, int.class}, void.class).isSupported) {
				return;
			}
			// Only type 2 rows are filled; a footer holder's text and image fields stay null, so
			// binding them here would fail.
			if (getItemViewType(position) == 2) {
				askViewHolder.questionText.setText(dataList.get(position).question);
				askViewHolder.timeText.setText(dataList.get(position).date);
				String totalText = dataList.get(position).num;
				// num must be a decimal integer string, since parseInt throws otherwise. For
				// example, "3" becomes 已有3个回答 with the 3 in red, while "0" or a negative count
				// shows 暂无回答.
				if (Integer.parseInt(totalText) > 0) {
					totalText = "已有<font color='#FF463C'>" + totalText + "</font>个回答";
					askViewHolder.totalText.setText(Html.fromHtml(totalText));
				} else {
					askViewHolder.totalText.setText("暂无回答");
				}
				ImageLoader.getInstance().load(MyQAQuestionFragment.this.getActivity(), dataList.get(position).productIcon, askViewHolder.productImage);
				// item点击事件
				askViewHolder.itemView.setOnClickListener(new AskItemClickListener(this, position));
			}
		}

		class AskViewHolder extends RecyclerView.ViewHolder {
			ImageView productImage;
			TextView questionText;
			TextView timeText;
			TextView totalText;

			AskViewHolder(View v, int viewType, byte b) {
				this(v, viewType);
			}
			private AskViewHolder(View v, int viewType) {
				super(v);
				// Views are looked up only for question rows; footer holders keep all four fields
				// null.
				if (viewType == 2) {
					this.productImage = v.findViewById(R.id.iv_product);
					this.questionText = v.findViewById(R.id.tv_question);
					this.timeText = v.findViewById(R.id.tv_time);
					this.totalText = v.findViewById(R.id.tv_total);
				}
			}
		}
	}
}

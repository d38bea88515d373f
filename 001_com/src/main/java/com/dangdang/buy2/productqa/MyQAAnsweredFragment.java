/*
 * Lists the questions the user has answered, and plugs into MyQABaseFragment through two factory
 * methods. createRequest builds a MyAnswerRequest for the current pageNo. createAdapter supplies
 * an inner adapter that uses view type 2 for answer rows and view type 1 for the base adapter's
 * footerView. Each answer row binds QaItem fields to four TextViews, and its click is handed to
 * AnsweredItemClickListener with that item.
 */
package com.dangdang.buy2.productqa;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.dangdang.buy2.R;
import com.dangdang.buy2.productqa.adapter.MyQAFragmentBaseAdapter;
import com.dangdang.buy2.productqa.model.QaItem;
import com.dangdang.buy2.productqa.question.MyAnswerRequest;
import com.dangdang.buy2.productqa.question.MyQuestionListRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 已回答问题
 */
public class MyQAAnsweredFragment extends MyQABaseFragment {
	/**
	 * Robust patch redirect: when an installed patch supports a call, the patch's result is
	 * returned instead of running the body.
	 */
	public static ChangeQuickRedirect patchRedirect;

	@Override
	public final MyQuestionListRequest createRequest() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0],this,patchRedirect,false,18075,new Class[0],MyQuestionListRequest.class);
		if(result.isSupported){
			return   (MyQuestionListRequest) result.result;
		} else {
			// pageNo is read at call time, so the request targets whatever page the base fragment
			// holds at that moment.
			return new MyAnswerRequest(this.getActivity(), this.pageNo);
		}
	}

	@Override
	public final MyQAFragmentBaseAdapter createAdapter() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0],this,patchRedirect,false,18076,new Class[0],MyQAFragmentBaseAdapter.class);
		if(result.isSupported){
			return   (MyQAFragmentBaseAdapter) result.result;
		} else {
			return new QaAnsweredItemAdapter();
		}
	}

	class QaAnsweredItemAdapter extends MyQAFragmentBaseAdapter {

		public static ChangeQuickRedirect patchRedirect;
		final MyQAAnsweredFragment fragment = MyQAAnsweredFragment.this;

		QaAnsweredItemAdapter() {

		}

		@Override
		public void onBindViewHolder(final ViewHolder holder, final int position) {
			// The unpatched onCreateViewHolder only builds AnsweredViewHolder, so this cast holds
			// for footer rows too.
			AnsweredViewHolder nvh = (AnsweredViewHolder) holder;
			if(PatchProxy.proxy(new Object[]{nvh,position},this,patchRedirect,false,18078,new Class[]{AnsweredViewHolder.class,Integer.TYPE},Void.TYPE).isSupported){
				return;
			}
			// Only type 2 rows are bound. Footer rows keep their own content, and their TextView
			// fields stay null.
			switch (getItemViewType(position)) {
				case 2: {
					QaItem item = (QaItem) items.get(position);
					nvh.question.setText(item.question);
					nvh.answerDetail.setText(item.answer);
					nvh.updateTime.setText(item.date);
					// num is a string, so a non-numeric value makes parseInt throw. For example,
					// "3" shows the count 3 in red, while "0" shows the no-answers text.
					if (Integer.parseInt(item.num) > 0) {
						String answerNumStr = "已有<font color='#FF463C'>" + item.num + "</font>个回答";
						nvh.answerTotal.setText(Html.fromHtml(answerNumStr));
					} else {
						nvh.answerTotal.setText("暂无回答");
					}
					// A new listener is set on each bind, so a recycled row reports the item it
					// now shows.
					nvh.itemView.setOnClickListener(new AnsweredItemClickListener(this, item));
				}
				break;
			}
		}

		@Override
		public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			PatchProxyResult result = PatchProxy.proxy(new Object[]{parent,viewType},this,patchRedirect,false,18077,new Class[]{ViewGroup.class,Integer.TYPE},AnsweredViewHolder.class);
			if(result.isSupported){
				return   (AnsweredViewHolder) result.result;
			} else {
				// The footer is used only when it exists. With no footer, a type 1 request falls
				// through and gets an ordinary answer row.
				if (footerView != null && viewType == 1) {
					return new AnsweredViewHolder(footerView, 1);
				}

				// The row is inflated without a parent, so the layout root's own layout_
				// attributes are not applied.
				View view = View.inflate(MyQAAnsweredFragment.this.getActivity(), R.layout.my_qa_my_answer, null);
				return new AnsweredViewHolder(view, 2);
			}
		}

		class AnsweredViewHolder extends ViewHolder {
			TextView question;
			TextView updateTime;
			TextView answerDetail;
			TextView answerTotal;

			private AnsweredViewHolder(View itemView, int viewType) {
				super(itemView);
				// Only type 2 holders look up the TextViews, which is why binding skips every
				// other view type.
				if (viewType == 2) {
					question = (TextView) itemView.findViewById(R.id.tv_question);
					updateTime = (TextView) itemView.findViewById(R.id.tv_update_time);
					answerDetail = (TextView) itemView.findViewById(R.id.tv_answer_detail);
					answerTotal = (TextView) itemView.findViewById(R.id.tv_answer_total);
				}
			}
		}
	}
}

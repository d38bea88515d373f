/*
 * Supplies the base Q&A list fragment with a request and an adapter for questions shown for
 * answering. Each overridden method first asks PatchProxy whether a replacement is registered
 * under changeQuickRedirect, and returns that result when it is supported; otherwise it runs the
 * local body. The adapter inflates one reply row per question and fills it from the QaItem list it
 * inherits. It uses the footer view for view type 1 when one is set.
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
import com.dangdang.buy2.productqa.question.ComeToAnswerRequest;
import com.dangdang.buy2.productqa.question.MyQuestionListRequest;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class MyQAToAnswerFragment extends MyQABaseFragment {
    /**
     * Read by every PatchProxy.proxy call on the fragment's own methods; the inner adapter keeps a
     * separate field of the same name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final MyQuestionListRequest createRequest() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18136, new Class[0], MyQuestionListRequest.class);
        if (result.isSupported) {
            return (MyQuestionListRequest) result.result;
        }
        // Built from pageNo as it stands when this is called, so the page requested follows
        // whatever value the base fragment has set.
        return new ComeToAnswerRequest(getActivity(), this.pageNo);
    }

    @Override
    public final MyQAFragmentBaseAdapter createAdapter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18137, new Class[0], MyQAFragmentBaseAdapter.class);
        if (result.isSupported) {
            return (MyQAFragmentBaseAdapter) result.result;
        }
        return new QaAnswerItemAdapter();
    }

    /**
     * Inner, non-static class, so it can reach the fragment's activity to inflate rows and load
     * images.
     */
    class QaAnswerItemAdapter extends MyQAFragmentBaseAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;
        final MyQAToAnswerFragment fragment = MyQAToAnswerFragment.this;

        private QaAnswerItemAdapter() {
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{viewGroup, Integer.valueOf(i)}, this, changeQuickRedirect, false, 18138, new Class[]{ViewGroup.class, Integer.TYPE}, AnswerViewHolder.class);
            if (result.isSupported) {
                return (AnswerViewHolder) result.result;
            } else if (this.footerView == null || i != 1) {
                return new AnswerViewHolder(View.inflate(MyQAToAnswerFragment.this.getActivity(), R.layout.my_qa_reply, null), 2);
            } else {
                return new AnswerViewHolder(this.footerView, 1);
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            if (!PatchProxy.proxy(new Object[]{viewHolder, Integer.valueOf(i)}, this, changeQuickRedirect, false, 18139, new Class[]{AnswerViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
                AnswerViewHolder answerViewHolder = (AnswerViewHolder) viewHolder;
                // Footer holders have null text and image fields, so only type-2 rows are filled.
                if (getItemViewType(i) == 2) {
                    answerViewHolder.questionText.setText(((QaItem) this.items.get(i)).question);
                    answerViewHolder.productNameText.setText(((QaItem) this.items.get(i)).productInfo);
                    // num arrives as a string and must parse as an integer, or parseInt throws.
                    // For num "3", the count 3 is wrapped in a colored font span between the two
                    // phrases; zero or less shows the fixed empty-state text instead.
                    if (Integer.parseInt(((QaItem) this.items.get(i)).num) > 0) {
                        answerViewHolder.answerTotalText.setText(Html.fromHtml("已有" + "<font color='#FF463C'>" + ((QaItem) this.items.get(i)).num + "</font>" + "个回答"));
                    } else {
                        answerViewHolder.answerTotalText.setText("暂无回答");
                    }
                    ImageLoader.getInstance().load(MyQAToAnswerFragment.this.getActivity(), ((QaItem) this.items.get(i)).productIcon, answerViewHolder.productImageView);
                    // A new listener is set on each bind with this adapter and position i,
                    // replacing the one left from a recycled row.
                    answerViewHolder.itemView.setOnClickListener(new AnswerClickListener(this, i));
                }
            }
        }

        class AnswerViewHolder extends RecyclerView.ViewHolder {
            ImageView productImageView;
            TextView questionText;
            TextView productNameText;
            TextView answerTotalText;

            /**
             * i is the view type; only type 2 looks up the reply row's child views, so all four
             * fields stay null for a footer.
             */
            private AnswerViewHolder(View view, int i) {
                super(view);
                if (i == 2) {
                    this.questionText = (TextView) view.findViewById(R.id.tv_question);
                    this.productImageView = (ImageView) view.findViewById(R.id.iv_product);
                    this.productNameText = (TextView) view.findViewById(R.id.tv_product_name);
                    this.answerTotalText = (TextView) view.findViewById(R.id.tv_answer_total);
                }
            }
        }
    }
}

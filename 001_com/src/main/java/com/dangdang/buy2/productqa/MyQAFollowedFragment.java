/*
 * Followed-questions tab, which plugs MyFollowRequest and a follow-specific adapter into the base
 * fragment's loading and paging flow. The request is built with the base fragment's current
 * pageNo. The adapter binds each QaItem from its items list into rows inflated from
 * my_qa_my_follow. For the footer view type it reuses the base fragment's footerView.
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
import com.dangdang.buy2.productqa.question.MyFollowRequest;
import com.dangdang.buy2.productqa.question.MyQuestionListRequest;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class MyQAFollowedFragment extends MyQABaseFragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final MyQuestionListRequest createRequest() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18103, new Class[0], MyQuestionListRequest.class);
        if (result.isSupported) {
            return (MyQuestionListRequest) result.result;
        }
        // A new request per call, so each page request carries the pageNo current at that moment.
        return new MyFollowRequest(getActivity(), pageNo);
    }

    @Override
    public final MyQAFragmentBaseAdapter createAdapter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18104, new Class[0], MyQAFragmentBaseAdapter.class);
        if (result.isSupported) {
            return (MyQAFragmentBaseAdapter) result.result;
        }
        // The byte argument only routes to the private no-argument constructor.
        return new QaFollowItemAdapter((byte) 0);
    }

    class QaFollowItemAdapter extends MyQAFragmentBaseAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Captured outer instance; the adapter reaches footerView and getActivity() through the
         * enclosing fragment.
         */
        final MyQAFollowedFragment fragment = MyQAFollowedFragment.this;

        QaFollowItemAdapter(byte b) {
            this();
        }

        private QaFollowItemAdapter() {
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            FollowViewHolder followViewHolder = (FollowViewHolder) holder;
            // Only view type 2, the item row, is bound; footer holders have no text views, so
            // binding is skipped for them.
            if (!PatchProxy.proxy(new Object[]{followViewHolder, position}, this, changeQuickRedirect, false, 18106, new Class[]{FollowViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported && getItemViewType(position) == 2) {
                followViewHolder.questionView.setText(((QaItem) items.get(position)).question);
                followViewHolder.timeView.setText(((QaItem) items.get(position)).date);
                // num is a numeric string: e.g. "3" shows rich text with the 3 in red, built by
                // Html.fromHtml from the font tag, while "0" shows a no-answers label.
                if (Integer.parseInt(((QaItem) items.get(position)).num) > 0) {
                    followViewHolder.answerCountView.setText(Html.fromHtml("已有<font color='#FF463C'>" + ((QaItem) items.get(position)).num + "</font>个回答"));
                } else {
                    followViewHolder.answerCountView.setText("暂无回答");
                }
                ImageLoader.getInstance().load(getActivity(), ((QaItem) items.get(position)).productIcon, followViewHolder.productImage);
                // The listener receives the position at bind time.
                followViewHolder.itemView.setOnClickListener(new FollowItemClickListener(this, position));
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, viewType}, this, changeQuickRedirect, false, 18105, new Class[]{ViewGroup.class, Integer.TYPE}, FollowViewHolder.class);
            if (result.isSupported) {
                return (FollowViewHolder) result.result;
            } else if (footerView == null || viewType != 1) {
                View layout = View.inflate(getActivity(), R.layout.my_qa_my_follow, null);
                return new FollowViewHolder(layout, 2, (byte) 0);
            } else {
                return new FollowViewHolder(footerView, 1, (byte) 0);
            }
        }

        class FollowViewHolder extends RecyclerView.ViewHolder {
            ImageView productImage;
            TextView questionView;
            TextView timeView;
            TextView answerCountView;

            FollowViewHolder(View itemView, int type, byte b) {
                this(itemView, type);
            }

            private FollowViewHolder(View itemView, int type) {
                super(itemView);
                // Child views are looked up only for item rows, so footer holders keep these
                // fields null.
                if (type == 2) {
                    productImage = (ImageView) itemView.findViewById(R.id.iv_product);
                    questionView = (TextView) itemView.findViewById(R.id.tv_question);
                    timeView = (TextView) itemView.findViewById(R.id.tv_time);
                    answerCountView = (TextView) itemView.findViewById(R.id.tv_total);
                }
            }
        }
    }
}

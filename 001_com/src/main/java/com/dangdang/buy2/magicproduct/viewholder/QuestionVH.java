/*
 * Shows the product Q&A floor. When the floor's status is non-zero, bind collapses the whole item
 * to zero height. Otherwise it fills a title, an "ask" or "view all" link and a vertical list of
 * questions. The questions list is state shared with the inner QuestionAdapter: bind copies the
 * floor's list into it, and the adapter reads it for its rows and its count. One clickListener,
 * stored by setClickListener, is put on the header views at each bind and on list rows when they
 * are created, so it should be set before binding.
 */
package com.dangdang.buy2.magicproduct.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.product.R;
import com.dangdang.business.product.activity.MagicProductActivity;
import com.dangdang.buy2.magicproduct.helper.ClickListenerBinder;
import com.dangdang.buy2.magicproduct.model.MagicModel;
import com.dangdang.buy2.magicproduct.model.QuestionFloor;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * 问答ViewHolder
 */
public class QuestionVH extends ComponentVH implements ClickListenerBinder {
    public static ChangeQuickRedirect changeRedirect;
    private View.OnClickListener clickListener;
    private View titleLayout;
    private TextView titleView;
    private View indexView;
    private EasyTextView toQuestionView;
    private TextView emptyView;
    private RecyclerView recyclerView;
    private QuestionAdapter adapter;
    /**
     * Backing list read by QuestionAdapter; it is cleared and refilled in place so the adapter
     * keeps the same reference.
     */
    private ArrayList<QuestionFloor.Question> questions = new ArrayList<>();
    /**
     * Height restored when a hidden floor is shown again; it starts as WRAP_CONTENT (-2) and takes
     * the item's last non-zero height each time the floor is hidden.
     */
    private int shownHeight = ViewGroup.LayoutParams.WRAP_CONTENT;

    @Override
    public final void bind(int position, Object _model) {
        MagicModel model = (MagicModel) _model;
        if (PatchProxy.proxy(new Object[]{new Integer(position), model}, this, changeRedirect, false, 19455, new Class[]{Integer.TYPE, MagicModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // Listeners are reapplied on every bind, so a listener passed to setClickListener after
        // construction reaches these views at the next bind.
        indexView.setOnClickListener(clickListener);
        toQuestionView.setOnClickListener(clickListener);
        // The cast throws ClassCastException for any other MagicModel type; a null model skips all
        // view updates but still posts the log below.
        QuestionFloor floor = (QuestionFloor) model;
        if (floor != null) {
            // An empty title leaves the text the view already shows, which on a recycled holder is
            // the previous floor's title.
            if (!StringUtils.isEmpty(floor.title)) {
                titleView.setText(floor.title);
            }
            if (floor.status != 0) {
                // 高度置为0以隐藏该楼层
                ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
                // Example: params with height WRAP_CONTENT are saved as shownHeight -2 and set to
                // 0, while params already at 0 are not saved, so a second hide keeps the earlier
                // value; without params a new 0x0 set is created.
                if (layoutParams == null) {
                    layoutParams = new ViewGroup.LayoutParams(0, 0);
                } else if (layoutParams.height != 0) {
                    shownHeight = layoutParams.height;
                }
                layoutParams.height = 0;
                itemView.setLayoutParams(layoutParams);
                // Returning here skips the list update and the log, so a hidden floor posts
                // nothing.
                return;
            }
            ViewGroup.LayoutParams shownParams = itemView.getLayoutParams();
            if (shownParams != null && shownParams.height == 0) {
                shownParams.height = shownHeight;
                itemView.setLayoutParams(shownParams);
            }
            if (floor.questionList == null || floor.questionList.isEmpty()) {
                toQuestionView.setText("问问买家");
                indexView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(floor.empty)) {
                    emptyView.setText(floor.empty);
                }
            } else {
                indexView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                questions.clear();
                questions.addAll(floor.questionList);
                // For three questions the link reads 查看全部3条问题; the size is read after the copy, so
                // it matches what the adapter shows.
                toQuestionView.setText("查看全部" + questions.size() + "条问题");
                adapter.notifyDataSetChanged();
            }
        }
        if (context instanceof MagicProductActivity) {
            LinkedHashMap<String, String> map = new LinkedHashMap<>(16);
            map.put("floor", "单品商品问答楼层");
            ((MagicProductActivity) context).postlog(6403, map);
        }
    }

    @Override
    public final void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public QuestionVH(Context context, View itemView) {
        super(context, itemView);
        titleLayout = itemView.findViewById(R.id.qa_title_layout);
        titleView = (TextView) itemView.findViewById(R.id.qa_title);
        indexView = itemView.findViewById(R.id.qa_index);
        toQuestionView = (EasyTextView) itemView.findViewById(R.id.qa_to_question);
        emptyView = (TextView) itemView.findViewById(R.id.qa_empty);
        recyclerView = (RecyclerView) itemView.findViewById(R.id.qa_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new QuestionAdapter();
        recyclerView.setAdapter(adapter);

        // Each clickable view gets the plain tag 81 and a distinct string under key
        // Integer.MAX_VALUE, so views sharing the one clickListener differ only by that keyed
        // string.
        indexView.setTag(Integer.valueOf(81));
        indexView.setTag(Integer.MAX_VALUE, "floor=标题");
        toQuestionView.setTag(Integer.valueOf(81));
        toQuestionView.setTag(Integer.MAX_VALUE, "floor=去提问");
        itemView.setBackgroundColor(Color.WHITE);
    }

    /**
     * Non-static inner adapter: it reads the holder's questions list, clickListener and context.
     */
    private class QuestionAdapter extends RecyclerView.Adapter {
        public static ChangeQuickRedirect changeRedirect;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{viewGroup, new Integer(position)}, this, changeRedirect, false, 19456, new Class[]{ViewGroup.class, Integer.TYPE}, QAHolder.class);
            if (proxyResult.isSupported) {
                return (QAHolder) proxyResult.result;
            }
            View itemView = View.inflate(context, R.layout.magic_qa_item, null);
            itemView.setTag(Integer.valueOf(81));
            itemView.setTag(Integer.MAX_VALUE, "floor=列表");
            itemView.setOnClickListener(clickListener);
            return new QAHolder(itemView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
            QAHolder holder = (QAHolder) vh;
            if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeRedirect, false, 19457, new Class[]{QAHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            QuestionFloor.Question question = questions.get(position);
            holder.questionText.setText(question.question);
            holder.countText.setText(question.num + "个回答");
        }

        @Override
        public int getItemCount() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeRedirect, false, 19458, new Class[0], Integer.TYPE);
            if (proxyResult.isSupported) {
                return ((Integer) proxyResult.result).intValue();
            }
            return questions.size();
        }

        class QAHolder extends RecyclerView.ViewHolder {
            TextView questionText;
            TextView countText;

            QAHolder(View itemView) {
                super(itemView);
                questionText = (TextView) itemView.findViewById(R.id.magic_qa_item_text);
                countText = (TextView) itemView.findViewById(R.id.magic_qa_item_count);
            }
        }
    }
}

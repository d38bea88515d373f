/*
 * Builds the activity card of the pay result list from a PayCenterData2 whose payload is a list of
 * ActivityInfo2. When the list has entries, it shows the card and inflates one row per entry with
 * icon, title, explanation and a take button. A null payload, a payload that is not a List, or an
 * empty list hides both the card and its spacer view. Rows are rebuilt on every bind, and each
 * take button gets a listener holding the list, the row position and the presenter.
 */
package com.dangdang.buy2.paycenter.view.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.paycenter.contract.PayDataContract;
import com.dangdang.buy2.paycenter.model.ActivityInfo2;
import com.dangdang.buy2.paycenter.model.PayCenterData2;
import com.dangdang.buy2.pintuan.a.ItemBinder;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * @功能: 支付结果的第一个活动列表页
 */

public class ResultActivityViewHolder extends RecyclerView.ViewHolder implements ItemBinder<PayCenterData2, PayDataContract.Presenter> {
    private View hideView;
    private View cardView;

    private Context context;
    private LinearLayout rootView;


    public ResultActivityViewHolder(@NonNull View itemView) {
        super(itemView);
        this.hideView = itemView.findViewById(R.id.rootHide);
        this.cardView = itemView.findViewById(R.id.rootCard);
        this.context = itemView.getContext();
        this.rootView = (LinearLayout) itemView.findViewById(R.id.rootView);
    }

    /**
     * Robust patch slot; when a registered patch handles bindItem, isSupported is true and the
     * original body does not run.
     */
    public static ChangeQuickRedirect patchRedirect;

    @Override
    public final void bindItem(PayCenterData2 data, PayDataContract.Presenter data2, int index) {
        if (!PatchProxy.proxy(new Object[]{data, data2, index}, this, patchRedirect, false, 17438,
                new Class[]{PayCenterData2.class, PayDataContract.Presenter.class, int.class}, void.class).isSupported) {
            //如果数据为空的话 直接隐藏起来
            if (data.getData() == null) {
                this.hideView.setVisibility(View.GONE);
                this.cardView.setVisibility(View.GONE);
            } else {
                //如果数据不是list类型的话 也是直接隐藏 不显示
                if (!(data.getData() instanceof List)) {
                    this.hideView.setVisibility(View.GONE);
                    this.cardView.setVisibility(View.GONE);
                } else {
                    //如果数据是空的列表数据的话 直接隐藏
                    List<ActivityInfo2> list = (List<ActivityInfo2>) data.getData();
                    if (ListUtils.isEmpty(list)) {
                        this.hideView.setVisibility(View.GONE);
                        this.cardView.setVisibility(View.GONE);
                    } else {
                        this.hideView.setVisibility(View.VISIBLE);
                        this.cardView.setVisibility(View.VISIBLE);
                        //刷新以后需要先移除一下列表项
                        this.rootView.removeAllViews();
                        //根据活动返回的列表数据结果在数据中动态添加View
                        int size = list.size();
                        // One row per entry, e.g. a list of 3 gives rows 0 to 2; rows from an
                        // earlier bind were cleared above, otherwise rebinding 3 items would show
                        // 6 rows.
                        for (int index1 = 0; index1 < size; ++index1) {
                            LayoutInflater inflater = LayoutInflater.from(this.context);
                            LinearLayout container = this.rootView;
                            // attachToRoot is false so the row gets LinearLayout layout params
                            // from the container, and it is added explicitly on the next line.
                            View itemView = inflater.inflate(R.layout.activity_new_pay_result_list_activity_item, container, false);
                            this.rootView.addView(itemView);
                            //拿到条目View 获取里面的图片 标题 解释 可以点击的窗口
                            View viewIcon = itemView.findViewById(R.id.icon);
                            View viewTitle = itemView.findViewById(R.id.title);
                            View viewExplain = itemView.findViewById(R.id.explain);
                            View viewTake = itemView.findViewById(R.id.take);
                            //加载图片
                            ImageLoader.getInstance().load(this.itemView.getContext(), list.get(index1).getIcon(), (ImageView) viewIcon);
                            //设置标题
                            ((TextView) viewTitle).setText(list.get(index1).getTitle());
                            //设置内容
                            ((TextView) viewExplain).setText(list.get(index1).getExplain());
                            //设置可以点出的窗口的内容
                            ((EasyTextView) viewTake).setText(list.get(index1).getTakeText());

                            // The listener gets the whole list, the row position twice and the
                            // presenter; the outer index parameter is not passed.
                            viewTake.setOnClickListener(new ActivityFloorClickListener(this, list, index1, data2, index1));


                        }
                    }

                }
            }
        }
    }
}

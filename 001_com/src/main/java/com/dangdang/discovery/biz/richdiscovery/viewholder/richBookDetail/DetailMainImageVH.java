/*
 * Shows the post's images in a ViewPager with a page counter drawn as two parts of an
 * EasyTextView: the left reads "current/" and the right the total. The adapter is created once in
 * the constructor and only gets new data on each bind, while the page listener keeps the left part
 * in step with swipes.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.richBookDetail;

import android.content.Context;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.adapter.CommentDetailMainImageAdapter;
import com.dangdang.discovery.biz.richdiscovery.model.richBookDetail.DetailMainImageModel;
import com.dangdang.utils.DensityUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

/**
 * 详情页内容图片
 */
public class DetailMainImageVH extends DDCommonVH<DetailMainImageModel> {

    public static ChangeQuickRedirect changeQuickRedirect;
    private ViewPager mViewPager;
    private CommentDetailMainImageAdapter mAdapter;
    EasyTextView etvPageNum;
    private DetailMainImageModel mModel;
    public DetailMainImageVH(Context context, View itemView) {
        super(context, itemView);
        mViewPager = (ViewPager) itemView.findViewById(R.id.vp_comment);
        etvPageNum = (EasyTextView) itemView.findViewById(R.id.etv_page_num);

        mAdapter = new CommentDetailMainImageAdapter(context);
        mViewPager.setAdapter(mAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                NBSActionInstrumentation.onPageSelectedEnter(position, this);
                if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 33181, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    NBSActionInstrumentation.onPageSelectedExit();
                    return;
                }
                // ViewPager positions start at 0, so the counter shows position + 1: the third
                // page gives "3/".
                etvPageNum.setTextLeft((position + 1) + "/");
                NBSActionInstrumentation.onPageSelectedExit();
            }
        });
    }

    @Override
    public void onBind(int position, DetailMainImageModel data) {
        if (PatchProxy.proxy(new Object[]{position, data}, this, changeQuickRedirect, false, 33180, new Class[]{Integer.TYPE, DetailMainImageModel.class}, Void.TYPE).isSupported) {
            return;
        }
        mModel = data;
        // The adapter gets the list even when it is null or empty; only the counter depends on the
        // check below.
        mAdapter.setData(mModel.imageArray);
        if (mModel.imageArray != null && mModel.imageArray.size() > 0) {
            etvPageNum.setVisibility(View.VISIBLE);
            etvPageNum.setTextLeftSize(DensityUtils.dpToPx(context, 11));
            // The counter is filled from the pager's current item because no page-change event
            // fires on bind; with 4 images on the first page it reads "1/" and "4".
            etvPageNum.setTextLeft((mViewPager.getCurrentItem() + 1) + "/");
            etvPageNum.setTextRight(mModel.imageArray.size() + "");
        } else {
            etvPageNum.setVisibility(View.GONE);
        }
    }
}

/*
 * Shows the merchant and courier service rating floor of the comment screen and keeps its
 * selections in the comment result entity. bind must run first: it takes the floor model, commit
 * info and result entity, then renders the floor and attaches the item click listener. Rendering
 * shows or hides the remark box and divider, refills merchantServices from the commit info, and
 * hands that list to the result entity.
 */
package com.dangdang.buy2.commentcentre.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.commentcentre.adapter.MerchantServiceAdapter;
import com.dangdang.buy2.commentcentre.model.CommitCommentFloorModleInfo;
import com.dangdang.buy2.commentcentre.model.CommitCommentInfo;
import com.dangdang.buy2.commentcentre.model.MerchantServiceInfo;
import com.dangdang.buy2.model.CommentEntity;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * 发表评论商家服务评价viewholder
 *
 */
public class MerchantServiceFloorVH extends CommentComponentVH {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    //商家评价分割横线
    private View divider;
    //商家/快递小哥备注评价编辑框
    private EditText contentEditText;
    //商家/快递小哥评分RecyclerView
    private RecyclerView serviceList;
    //商家/快递小哥评分适配器
    private MerchantServiceAdapter adapter;

    /**
     * This list instance is given to the adapter at construction, so it is refilled in place
     * rather than replaced; assigning a new list would leave the adapter showing old rows.
     */
    public List<MerchantServiceInfo> merchantServices = new ArrayList<>();
    /**
     * Set in bind and read by ServiceClickListener, which writes the user's service selections
     * into it.
     */
    CommentEntity.CommentResultEntity resultEntity;
    private CommitCommentInfo commitInfo;
    private CommitCommentFloorModleInfo floorInfo;
    private View rootView;

    public MerchantServiceFloorVH(Context context, View itemView) {
        super(itemView);
        this.context = context;
        rootView = itemView;
        // Views and adapter are built here, before any data arrives, so the list stays empty until
        // bind.
        intiView();
    }

    /**
     * 初始化界面控件
     */
    private void intiView() {
        divider = rootView.findViewById(R.id.v_line);
        contentEditText = (EditText) rootView.findViewById(R.id.et_service_comment_content);

        serviceList = (RecyclerView) rootView.findViewById(R.id.rv_merchant_service);
        serviceList.setLayoutManager(new LinearLayoutManager(context));
        adapter = new MerchantServiceAdapter(context,merchantServices);
        serviceList.setAdapter(adapter);
    }

    /**
     * 设置商家、快递评价,服务列表数据
     */
    public void renderMerchantServiceData() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11778, new Class[0], void.class).isSupported) {
            if (commitInfo.isHaveMerchantComment()) {
                ViewUtils.show(divider);
                ViewUtils.show(contentEditText);
            } else {
                ViewUtils.hide(divider);
                ViewUtils.hide(contentEditText);
            }
        }
        renderMerchantService();
    }

    /**
     * 设置商家服务评价
     */
    private void renderMerchantService() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11777, new Class[0], void.class).isSupported) {
            return;
        }
        // Clearing and then adding keeps the adapter's reference valid; notifyDataSetChanged makes
        // the RecyclerView redraw every row.
        if (merchantServices != null) {
            merchantServices.clear();
            merchantServices.addAll(commitInfo.getMerchantService());
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        // Without a result entity, the services are rendered but not recorded.
        if (resultEntity != null)
            resultEntity.setMerchantServiceInfos(merchantServices);
    }

    /**
     * 设置服务选中事件监听器
     */
    private void setListener() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11779, new Class[0], void.class).isSupported) {
            return;
        }
        if (adapter != null) {
            // A new ServiceClickListener tied to this holder is created on each bind.
            adapter.setItemClickListener(new ServiceClickListener(this));
        }
    }

    @Override
    public final void bind(int position, Object data) {
        // The cast comes before the null check, so data must be a CommitCommentFloorModleInfo or
        // null.
        CommitCommentFloorModleInfo info = (CommitCommentFloorModleInfo) data;
        if (PatchProxy.proxy(new Object[]{position, info}, this, changeQuickRedirect, false, 11776,
                new Class[]{int.class, CommitCommentFloorModleInfo.class}, void.class).isSupported) {
            return;
        }
        // A missing model or commit info leaves the holder unchanged, because the render steps
        // read commitInfo without a null check.
        if (info == null || info.getCommitCommentInfo() == null) return;
        floorInfo = info;
        commitInfo = floorInfo.getCommitCommentInfo();
        resultEntity = floorInfo.getCommentEntity().getResult();
        renderMerchantServiceData();
        setListener();
    }
}

/*
 * Fills a merchant-service floor from a CommitCommentFloorModleInfo. bind stores the floor model
 * and then, in order, shows or hides the free-text box, refills the merchantServices list behind
 * the nested RecyclerView, and rewires the tag-click and text listeners. The helpers read
 * commitInfo and commentResult, so they only work after bind has set them. The same list object
 * goes to MerchantServiceAdapter at construction and to the comment result on each bind, so both
 * see one list.
 */
package com.dangdang.buy2.comment.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.commentcentre.adapter.MerchantServiceAdapter;
import com.dangdang.buy2.commentcentre.model.CommitCommentFloorModleInfo;
import com.dangdang.buy2.commentcentre.model.CommitCommentInfo;
import com.dangdang.buy2.commentcentre.model.MerchantServiceInfo;
import com.dangdang.buy2.commentcentre.viewholder.CommentComponentVH;
import com.dangdang.buy2.model.CommentEntity;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论中心商家服务楼层
 */
public class MerchantServiceFloorVH extends CommentComponentVH {

    public static ChangeQuickRedirect patchRedirect;
    private Context context;
    private View rootView;
    private CommitCommentFloorModleInfo floorInfo;
    private CommitCommentInfo commitInfo;
    /**
     * Filled in place, never replaced in this class, because the adapter and the comment result
     * both keep this same list reference.
     */
    public List<MerchantServiceInfo> merchantServices = new ArrayList<>();
    private RecyclerView serviceList;
    private MerchantServiceAdapter serviceAdapter;
    private View lineView;
    @Override
    public final void bind(int pos, Object object) {
        CommitCommentFloorModleInfo info = (CommitCommentFloorModleInfo) object;
        if (PatchProxy.proxy(new Object[]{pos, info}, this, patchRedirect, false, 11425, new Class[]{int.class, CommitCommentFloorModleInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null floor, or one without commit info, returns early and leaves the previous bind's
        // views and listeners in place.
        if (null == info || info.getCommitCommentInfo() == null) {
            return;
        }
        floorInfo = info;
        commitInfo = info.getCommitCommentInfo();
        // commentResult must be set before setComentDate, which hands the refilled list to it.
        commentResult = info.getCommentEntity().getResult();
        setComentVisible();
        setComentDate();
        setComentUsefullEvent();
    }




    private EditText commentEdit;
    private MerchantServiceCommentWatcher commentWatcher;
    ImageView editIcon;

    CommentEntity.CommentResultEntity commentResult;
    public MerchantServiceFloorVH(Context context, View rootView) {
        super(rootView);
        this.context = context;
        this.rootView = rootView;
        lineView = rootView.findViewById(R.id.v_line);
        commentEdit = rootView.findViewById(R.id.et_service_comment_content);
        editIcon = rootView.findViewById(R.id.iv_edit_icon);
        serviceList = rootView.findViewById(R.id.rv_merchant_service);
        serviceList.setLayoutManager(new LinearLayoutManager(context));

        // The adapter's item click listener is not set here but in setComentUsefullEvent, on every
        // bind.
        serviceAdapter = new MerchantServiceAdapter(context, merchantServices);
        serviceList.setAdapter(serviceAdapter);
    }

    /**
     * 设置显示状态
     */
    private void setComentVisible() {
        if (PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 11427, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // Only the free-text box, its divider and the edit icon follow this flag; the service list
        // is shown either way.
        if (commitInfo.isHaveMerchantComment()) {
            ViewUtils.show(lineView);
            ViewUtils.show(commentEdit);
            ViewUtils.show(editIcon);
        } else {
            ViewUtils.hide(lineView);
            ViewUtils.hide(commentEdit);
            ViewUtils.hide(editIcon);
        }
    }

    /**
     * 填充数据
     */
    private void setComentDate() {
        if (PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 11426, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        if(null != merchantServices){
            merchantServices.clear();
            // getMerchantService() must not return null here, because addAll throws on a null
            // collection.
            merchantServices.addAll(commitInfo.getMerchantService());
            if(null != serviceAdapter){
                serviceAdapter.notifyDataSetChanged();
            }
        }
        if(commentResult != null) {
            commentResult.setMerchantServiceInfos(merchantServices);
        }
    }

    /**
     * 设置tag点击事件,留言的输入事件
     */
    private void setComentUsefullEvent(){
        if (PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 11428, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        if(null != serviceAdapter){
            // On each bind, a new tag-click listener replaces the adapter's previous one.
            serviceAdapter.setItemClickListener(new MerchantServiceTagClickListener(this));
        }
        // Android keeps every watcher added to an EditText, so the one from an earlier bind is
        // removed before this one is attached.
        if (null != commentWatcher) {
            commentEdit.removeTextChangedListener(commentWatcher);
        }
        commentWatcher = new MerchantServiceCommentWatcher(this);
        commentEdit.addTextChangedListener(commentWatcher);
    }

}

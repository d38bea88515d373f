/*
 * Groups one component of a new-book floor. Its view type, the owning NewBookFrameModel, a list of
 * BaseNewBookModel contents and a more link are all set from outside, since onParse does nothing.
 * Once contents are set, notifyDataBinding pushes this model into the attached BaseNewBookVH, but
 * only while isVisibleComponent confirms the holder still shows this component's floor.
 */
package com.dangdang.discovery.biz.richdiscovery.model.newbook;

import com.dangdang.discovery.biz.richdiscovery.viewholder.newbook.BaseNewBookVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.List;

import org.json.JSONObject;

/**
 * PackageName : com.dangdang.discovery.biz.richdiscovery.model.newbook
 */
public class NewBookComponentModel implements INewBookBean, INewBookParser, Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;
    public int currentIndex;
    /**
     * 新书ViewHolder
     */
    protected BaseNewBookVH baseNewBookVH;
    /**
     * 类型
     */
    private int type;
    /**
     * 父类对象
     */
    private NewBookFrameModel parentModel;
    /**
     * 组件列表
     */
    private List<BaseNewBookModel> contentList;
    /**
     * 查看更多的地址
     */
    private String moreActionDict;

    /**
     * 设置ViewHolder
     *
     * @param baseNewBookVH
     */
    public void setBaseNewBookVH(BaseNewBookVH baseNewBookVH) {
        this.baseNewBookVH = baseNewBookVH;
    }

    public NewBookFrameModel getParentModel() {
        return parentModel;
    }

    public void setParentModel(NewBookFrameModel parentModel) {
        this.parentModel = parentModel;
    }

    public List<BaseNewBookModel> getContentList() {
        return contentList;
    }

    public void setContentList(List<BaseNewBookModel> contentList) {
        this.contentList = contentList;
    }

    public String getMoreActionDict() {
        return moreActionDict;
    }

    public void setMoreActionDict(String moreActionDict) {
        this.moreActionDict = moreActionDict;
    }

    /**
     * 解析数据完成后，通知楼层展示
     * 当楼层标示匹配的时候，才需要刷新楼层
     */
    public void notifyDataBinding() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32635, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Skipping the bind when the check fails keeps this data off a holder whose tag now
        // belongs to a different floor.
        if (isVisibleComponent()) {
            baseNewBookVH.bind(this);
        }
    }

    @Override
    public void onParse(JSONObject jsonObject) {
    }

    public boolean isVisibleComponent() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32636, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // All three conditions must hold: the holder is set, the parent is set, and the holder's
        // item view tag equals the parent's floorType string. For example, tag book-live with
        // floorType book-news returns false.
        return baseNewBookVH != null && parentModel != null && baseNewBookVH.getItemViewTag().equals(parentModel.floorType);
    }

    @Override
    public int getViewType() {
        // Returns whatever setType stored, or 0 if setType was never called.
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}

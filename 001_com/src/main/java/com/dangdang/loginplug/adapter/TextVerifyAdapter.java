/*
 * Binds text captcha items in a SuperAdapter list that starts with no data. A clicked
 * TextVerifyModel gets the selected background and white text, and any other gets the plain
 * background and black text. Text is set only when textContent is non-empty; otherwise the view
 * keeps its old text, which on a recycled view may be the previous item's.
 */
package com.dangdang.loginplug.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.loginplug.R;
import com.dangdang.loginplug.model.TextVerifyModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

/**
 * 验证码文字适配器
 */

public class TextVerifyAdapter extends SuperAdapter {
    public static ChangeQuickRedirect patchRedirect;

    public TextVerifyAdapter(Context context, int layoutResId) {
        super(context, null, layoutResId);
    }


    @Override
    public void onBind(Object holder, int viewType, int layoutPosition, Object item) {

        // When PatchProxy reports that a patch handles this bind, the original body is skipped.
        if(PatchProxy.proxy(new Object[]{holder,viewType,layoutPosition,item}, this, patchRedirect, false,36134, new Class[]{SuperViewHolder.class,int.class,int.class,TextVerifyModel.class}, Void.TYPE).isSupported){
            return;
        }


            // Reads the model from getData() by layoutPosition rather than from the passed item,
            // so every position must hold a TextVerifyModel.
            if ( ((TextVerifyModel) getData().get(layoutPosition)).isClick ) {
                ((SuperViewHolder) holder).getView(R.id.text).setBackgroundResource(R.drawable.text_verify_selector);
                ((SuperViewHolder) holder).setTextColor(R.id.text,getContext().getResources().getColor(R.color.white));
            } else {
                ((SuperViewHolder) holder).getView(R.id.text).setBackgroundResource(R.drawable.text_verify_bg);
                ((SuperViewHolder) holder).setTextColor(R.id.text,getContext().getResources().getColor(R.color.black));
            }
            if(!TextUtils.isEmpty(((TextVerifyModel) getData().get(layoutPosition)).textContent)){
                ((SuperViewHolder) holder).setText(R.id.text,((TextVerifyModel) getData().get(layoutPosition)).textContent);
            }
    }
}

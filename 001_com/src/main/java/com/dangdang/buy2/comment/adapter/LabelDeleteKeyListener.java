/*
 * Stops the delete key from erasing a row's label while text still follows it. On a delete key
 * press it finds the row's label through adapter.contentMap. If the cursor sits exactly
 * label-title-length characters in and more text follows, it shows a toast and consumes the key.
 * In every other case it returns false, so the field deletes as usual.
 */
package com.dangdang.buy2.comment.adapter;

import android.view.KeyEvent;
import android.view.View;

import com.dangdang.buy2.model.CommentEntity;
import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 监听删除键，标签后仍有内容时阻止删除标签
 *
 */
public final class LabelDeleteKeyListener implements View.OnKeyListener {
    public static ChangeQuickRedirect quickRedirect;
    final CommentEditContentAdapter adapter;
    final int position;
    final CommentEditContentAdapter.ViewHolder holder;


    LabelDeleteKeyListener(CommentEditContentAdapter adapter, int position, CommentEditContentAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{v, new Integer(keyCode), event}, this, quickRedirect, false, 10975, new Class[]{View.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            // A redirected implementation supplies the boolean result directly.
            return ((Boolean) result.result).booleanValue();
        }
        //堵住删除标签键
        if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
            AppLogger.info("CommentTest", "监听删除键");
            if (null != adapter.contents && position < adapter.contents.size() && adapter.contentMap.containsKey(adapter.contents.get(position).getLabelId())) {
                CommentEntity.ContentWithLabel label = adapter.contentMap.get(adapter.contents.get(position).getLabelId());
                if (null != label) {
                    String labelStr = label.getTitle();
                    if (!StringUtils.isEmpty(labelStr)) {
                        //有标签
                        int labelStrLen = labelStr.length();
                        int index = holder.contentEdit.getSelectionStart();
                        String text = holder.contentEdit.getText().toString();
                        String strTemp = "";
                        if (!StringUtils.isEmpty(text))
                            strTemp = text.subSequence(index, text.length()) + "";
                        // Example: title "外观" has length 2; with text "外观很好" and the cursor at 2,
                        // the rest "很好" is non-empty and the key is blocked, while with the cursor
                        // at 4 the rest is empty and deletion proceeds.
                        if (labelStrLen != 0 && labelStrLen == index && !StringUtils.isEmpty(strTemp)) {//标签不能删除
                            //添加提示
                            ToastManager.show("请先删除标签后的内容喔");
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

}

/*
 * Handler callback that repaints one cell of the cat rotation captcha. The message's what field is
 * the cell index: it picks the ImageView, looks up that cell's rotation state, and sets a freshly
 * cropped bitmap for the cell.
 */
package com.dangdang.verify.view;

import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 小猫旋转验证码处理handler
 */
public final class CatImageHandler implements Handler.Callback {
    public static ChangeQuickRedirect patchRedirect;   //patch热修复
    /** 小猫旋转验证码view **/
    final CatRotateImgCodeView catView;

    /**
     * 构造函数
     * @param catView 小猫旋转验证码view
     */
    CatImageHandler(CatRotateImgCodeView catView) {
        this.catView = catView;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{msg}, this, patchRedirect, false, 39426, new Class[]{Message.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        // msg.what must be a valid index into imageViews and a key in rotationStates, because
        // unboxing a missing entry with intValue() throws on null.
        ImageView imageView = catView.imageViews.get(msg.what);
        imageView.setImageBitmap(catView.cropCell(msg.what, catView.rotationStates.get(Integer.valueOf(msg.what)).intValue()));
        return false;
    }

}

/*
 * Keeps the full text of this TextView and defers its layout. For non-empty text, setContent
 * stores the text and posts an OmitTextLayoutTask to this view's message queue, so that work runs
 * later on the UI thread rather than during the call. Empty or null text is set directly with no
 * task.
 */
package com.dangdang.buy2.magicproduct.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 带省略号功能的textview
 */
public class OmitTextView extends TextView {
	public static ChangeQuickRedirect patchRedirect;
	//最大行数，默认为2
	int maxLines = 2;
	//展开标签
	String expandLabel = "阅读更多";
	//省略号文本
	String ellipsisText;
	//全部文本
	String fullText;
	//是否展开
	boolean expanded;


	public OmitTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public OmitTextView(Context context) {
		this(context,null);
	}

	public OmitTextView(Context context, @Nullable AttributeSet attrs) {
		this(context, attrs,0);
	}

	/**
	 * 设置完整正文描述
	 * @param content
	 */
	public final void setContent(String content) {
		if (PatchProxy.proxy(new Object[]{content}, this, patchRedirect, false, 16783, new Class[]{String.class}, Void.TYPE).isSupported) {
			return;
		}
		fullText = content;
		if(TextUtils.isEmpty(content)){
			setText(content);
		}else {
			post(new OmitTextLayoutTask(this));
		}
	}

	public final void setExpandLabel(String expandLabel) {
		this.expandLabel = expandLabel;
	}

	/**
	 * 检查下标是否越界
	 * @param index 目标下标
	 * @param maxIndex 上限（目标下标不得大于该值）
	 * @return true-越界，false-未越界
	 */
	public static boolean isOutOfRange(int index,int maxIndex){
		// Only negative indexes and indexes above maxIndex are out of range, so maxIndex itself is
		// valid: (5, 5) gives false, while (6, 5) and (-1, 5) give true.
		if(index<0)return true;
		if(index<0)return true;
		return index>maxIndex;
	}


}

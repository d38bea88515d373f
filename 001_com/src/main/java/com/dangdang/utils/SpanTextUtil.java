/*
 * Colours ranges of a TextView's text with ForegroundColorSpan, taking either an int colour, a
 * "#…" colour string, or a list of SpanStyle entries that can also add bold. Each setter builds a
 * SpannableStringBuilder, passes every range through applyForegroundSpan and sets the result on
 * the view. Bad content or colour text goes to ErrorReporter.reportIllegalClassArgument instead of
 * being thrown. setColorSpan and setMultiColorSpans also install LinkMovementMethod, while
 * setMultiColorSpansNoLink does not. Each method first asks PatchProxy and returns early when a
 * redirect handles the call.
 */
package com.dangdang.utils;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class SpanTextUtil {
	public static ChangeQuickRedirect patchRedirect;
	/** 
	 * @param color 颜色值
	 * */
	public static void setColorSpan(TextView view,String content,int start,int end,@ColorInt int color) {
		if (PatchProxy.proxy(new Object[]{view, content, new Integer(start), new Integer(end), new Integer(color), null}, null, patchRedirect, true, 33701, new Class[]{TextView.class, String.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, ClickableSpan.class}, Void.TYPE).isSupported) {
			return;
		}
		// Null or empty content is reported and the view is left unchanged. start and end must lie
		// within content, or setSpan throws IndexOutOfBoundsException.
		if (StringUtils.nullToEmpty(content).length()>0) {
			SpannableStringBuilder spannableString = applyForegroundSpan(new SpannableStringBuilder(content),content,start,end,color,null);
			// LinkMovementMethod makes any ClickableSpan in the text react to taps; the span added
			// here only colours the text.
			view.setMovementMethod(LinkMovementMethod.getInstance());
			view.setText(spannableString);
		} else {
			ErrorReporter.reportIllegalClassArgument(SpanTextUtil.class,"Content does not exist");
		}    
	}

	@NonNull
	private static SpannableStringBuilder applyForegroundSpan(SpannableStringBuilder ssb,String content,int start, int end, @ColorInt int color,@Nullable ClickableSpan clickableSpan){
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ssb, content, new Integer(start), new Integer(end), new Integer(color), null}, null, patchRedirect, true, 33702, new Class[]{SpannableStringBuilder.class, String.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, ClickableSpan.class}, SpannableStringBuilder.class);
		if (proxyResult.isSupported) {
			return (SpannableStringBuilder) proxyResult.result;
		}
		// With SPAN_EXCLUSIVE_EXCLUSIVE, text inserted later exactly at start or end does not take
		// the colour. The builder passed in is changed in place and returned.
		int flag = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE;
		ssb.setSpan(new ForegroundColorSpan(color),start,end,flag);
		return ssb;
	}
	/**
	 * 颜色以字符串形式传入时使用该方法
	 * @param view         控件对象
	 * @param content	 	   必须
	 * @param start        颜色开始位置
	 * @param end          颜色结束位置
	 * @param colorString  #000000格式，必须
	 */
	public static void setColorSpanFromString(TextView view,String content,
											  int	start, int end, @NonNull String colorString) {
		if (PatchProxy.proxy(new Object[]{view, content, new Integer(start), new Integer(end), colorString, null}, null, patchRedirect, true, 33703, new Class[]{TextView.class, String.class, Integer.TYPE, Integer.TYPE, String.class, ClickableSpan.class}, Void.TYPE).isSupported) {
			return;
		}
		// Only the leading '#' is checked here. Color.parseColor accepts "#RRGGBB" and
		// "#AARRGGBB", and it throws IllegalArgumentException for other text such as "#12", which
		// reaches the caller.
		if (StringUtils.nullToEmpty(colorString).length() > 0) {
			if (StringUtils.nullToEmpty(colorString).charAt(0) == '#') {
				setColorSpan(view,content,start,end,Color.parseColor(colorString));
			} else {
				ErrorReporter.reportIllegalClassArgument(SpanTextUtil.class,"colorString format error");
			}
		} else {
			ErrorReporter.reportIllegalClassArgument(SpanTextUtil.class,"colorString format error");
		}
	}
	/**
	 * 设置LinkMovementMethod，并按list设定多段颜色
	 * @param content	 	   必须
	 * @param spanStyleList        颜色设定list
	 */
	public static void setMultiColorSpans(TextView view,String content,List<SpanStyle> spanStyleList){
		if (PatchProxy.proxy(new Object[]{view, content, spanStyleList, null}, null, patchRedirect, true, 33704, new Class[]{TextView.class, String.class, List.class, ClickableSpan.class}, Void.TYPE).isSupported) {
			return;
		}
		if(view==null){
			return;
		}
		// One builder is shared by every entry, so the spans add up, and where ranges overlap both
		// the colour and the bold apply.
		SpannableStringBuilder builder = new SpannableStringBuilder(StringUtils.nullToEmpty(content));
		view.setMovementMethod(LinkMovementMethod.getInstance());
		// setText runs after each valid entry, so the view ends up showing every valid span added
		// so far. An invalid entry is reported and the loop goes on with the next one. With an
		// empty list the text is never set and only the movement method changes.
		for(int i = 0;i<spanStyleList.size(); i++){
			String colorString = spanStyleList.get(i).getColor();
			int start = spanStyleList.get(i).getStart();
			int end = spanStyleList.get(i).getEnd();
			boolean isBold = spanStyleList.get(i).isBold();
			if(StringUtils.nullToEmpty(colorString).length() > 0){
				if(StringUtils.nullToEmpty(colorString).charAt(0) == '#'){
					if (StringUtils.nullToEmpty(content).length()>0) {
						int color = Color.parseColor(colorString);
						builder = applyForegroundSpan(builder,content,start,end,color,null);
						if(isBold)
							builder.setSpan(new StyleSpan(Typeface.BOLD),start,end,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
						if(builder!=null)
							view.setText(builder);
					}else{
						ErrorReporter.reportIllegalClassArgument(SpanTextUtil.class,"Content does not exist");
					}
				}else{
					ErrorReporter.reportIllegalClassArgument(SpanTextUtil.class,"colorString format error");
				}
			}else{
				ErrorReporter.reportIllegalClassArgument(SpanTextUtil.class,"colorString format error");
			}
		}
	}
	/**
	 * 没有clcikablespan的时候使用的方法
	 * @param content	 	   必须
	 * @param spanStyleList        颜色设定list
	 */
	public static void setMultiColorSpansNoLink(TextView view, String content, List<SpanStyle> spanStyleList){
		if (PatchProxy.proxy(new Object[]{view, content, spanStyleList}, null, patchRedirect, true, 33705, new Class[]{TextView.class, String.class, List.class}, Void.TYPE).isSupported) {
			return;
		}
		if(view==null){
			return;
		}
		SpannableStringBuilder builder = new SpannableStringBuilder(StringUtils.nullToEmpty(content));
		// Same loop as setMultiColorSpans, but the view's movement method is left untouched.
		for(int i = 0;i<spanStyleList.size(); i++){
			String colorString = spanStyleList.get(i).getColor();
			int start = spanStyleList.get(i).getStart();
			int end = spanStyleList.get(i).getEnd();
			boolean isBold = spanStyleList.get(i).isBold();
			if(StringUtils.nullToEmpty(colorString).length() > 0){
				if(StringUtils.nullToEmpty(colorString).charAt(0) == '#'){
					if (StringUtils.nullToEmpty(content).length()>0) {
						int color = Color.parseColor(colorString);
						builder = applyForegroundSpan(builder,content,start,end,color,null);
						if(isBold)
							builder.setSpan(new StyleSpan(Typeface.BOLD),start,end,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
						if(builder!=null)
							view.setText(builder);
					}else{
						ErrorReporter.reportIllegalClassArgument(SpanTextUtil.class,"Content does not exist");
					}
				}else{
					ErrorReporter.reportIllegalClassArgument(SpanTextUtil.class,"colorString format error");
				}
			}else{
				ErrorReporter.reportIllegalClassArgument(SpanTextUtil.class,"colorString format error");
			}
		}
	}
	/**
	 * Describes one coloured range: start and end are character offsets into the content, with end
	 * exclusive as setSpan uses it. color is "#…" text and bold defaults to false.
	 */
	public static final class SpanStyle {
		// 颜色开始位置
		private int start;
		// 颜色结束位置
		private int end;
		// 颜色#000000格式
		private String color;
		private boolean bold = false;

		public SpanStyle() {

		}

		public boolean isBold() {
			return bold;
		}

		public void setBold(boolean bold) {
			this.bold = bold;
		}

		public int getStart() {
			return start;
		}

		public void setStart(int start) {
			this.start = start;
		}

		public int getEnd() {
			return end;
		}

		public void setEnd(int end) {
			this.end = end;
		}

		public String getColor() {
			return color;
		}

		public void setColor(String color) {
			this.color = color;
		}
	}
}

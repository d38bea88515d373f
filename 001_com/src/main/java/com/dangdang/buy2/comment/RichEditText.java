/*
 * An EditText that inserts guide labels as GuideLabelModel spans and keeps the cursor out of them.
 * insertGuideLabel appends a grey label on its own line, records the label's range in the model,
 * and adds its length to labelCharCount, which getRealTextLength subtracts. onSelectionChanged
 * moves a caret or selection that touches a label to just past it. onTextChanged shifts stored
 * label ranges when an edit happens before them, finds the label an edit falls in, and removes a
 * whole label when text right at its end is deleted and it has no labelText. suppressChanges turns
 * both hooks off while a label is being inserted.
 */
package com.dangdang.buy2.comment;

import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.dangdang.buy2.comment.model.GuideLabelModel;
import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 带引导标签的可编辑文本
 */

public class RichEditText extends AppCompatEditText {
    public static ChangeQuickRedirect changeQuickRedirect;
    private OnGuideLabelListener labelListener;
    private OnGuideTextChangeListener textChangeListener;
    private boolean suppressChanges = false;//表示标签是否正在添加

    /**
     * Holds the last value computed by getRealTextLength; nothing else reads it.
     */
    private int realTextLength = 0;
    private int labelCharCount = 0;//所有引导标签占用长度

    public RichEditText(Context context) {
        super(context);
    }

    public RichEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RichEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 引导标签事件接口
     */
    public interface OnGuideLabelListener {
        /**
         * 标签移除事件
         */
        void onGuideLabelRemoved(GuideLabelModel guideLabelModel);

        /**
         * 标签插入事件
         */
        void onGuideLabelInserted(GuideLabelModel guideLabelModel);
    }

    public final void setLabelListener(OnGuideLabelListener listener) {
        this.labelListener = listener;
    }

    public interface OnGuideTextChangeListener {
        /**
         * TextWatcher的onTextChanged回调
         *
         * @param prefixCount 选定范围开始之前的字数
         * @param newCount    插入到替换范围中的字符数
         * @param edited      编辑的标签
         * @param position    编辑的标签的开始索引
         */
        void onGuideTextChanged(
                CharSequence s,
                int start,
                int prefixCount,
                int newCount,
                GuideLabelModel edited,
                int position);
    }

    /**
     * Receives each edit made while suppressChanges is off that does not end in a label removal or
     * the toast. edited and position stay null and 0 unless the edit fell within a label's range.
     */
    public final void setTextChangeListener(OnGuideTextChangeListener listener) {
        this.textChangeListener = listener;
    }

    /**
     * 更新选择并防止光标位于引导标签中。
     * 查找与新选择范围重叠的查询标签并设置选择，以便光标紧
     * 在第一个重叠范围的末端之后。
     */
    @Override
    public void onSelectionChanged(int start, int end) {
        if (PatchProxy.proxy(new Object[]{new Integer(start), new Integer(end)}, this, changeQuickRedirect, false, 10913, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Skipped while insertGuideLabel runs, so the selection that insertGuideLabel sets is not
        // redirected.
        if (!(getGuideLabels() == null || suppressChanges)) {
            int newStart = start;
            int newEnd = end;
            GuideLabelModel[] guideLabels = getGuideLabels();
            for (GuideLabelModel guideLabel : guideLabels) {
                int spanStart = getText().getSpanStart(guideLabel);
                int minCount = getText().getSpanEnd(guideLabel);
                int guideLabelLength;
                if (!TextUtils.isEmpty(guideLabel.getLabelText())) {
                    // Target caret position: the span end plus the length of the model's labelText
                    // when there is one. For example, span 10–15 with a 4-character labelText
                    // gives 19; with no labelText it gives 15.
                    guideLabelLength = guideLabel.getLabelText().length() + minCount;
                } else {
                    guideLabelLength = minCount;
                }
                if (start == end) {
                    // A caret from the label's start up to one before its end is moved to the
                    // target. For example, caret 12 on span 10–15 passes rangesOverlap(12, 10,
                    // 14), while a caret at 15 is left where it is.
                    if (rangesOverlap(start, spanStart, minCount - 1)) {
                        setSelection(guideLabelLength);
                        return;
                    }
                } else {
                    // For a range, either end touching the span counts, the span end included. Any
                    // change collapses the selection to a caret at the target instead of widening
                    // the range.
                    if (rangesOverlap(start, spanStart, minCount)) {
                        newStart = spanStart;
                    }
                    if (rangesOverlap(end, spanStart, minCount)) {
                        newEnd = minCount;
                    }
                    if (start != newStart || end != newEnd) {
                        setSelection(guideLabelLength);
                        return;
                    }
                }
            }
            start = newStart;
            end = newEnd;
        }
        super.onSelectionChanged(start, end);
    }

    /**
     * 更新引导标签的范围并在删除标签时删除标签文本。
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (PatchProxy.proxy(new Object[]{s, new Integer(start), new Integer(before), new Integer(count)}, this, changeQuickRedirect, false, 10914, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onTextChanged(s, start, before, count);
        Editable text = getText();
        if (text == null) {
            return;
        }
        if (!suppressChanges) {
            GuideLabelModel edited = null;
            int position = 0;
            GuideLabelModel[] spans = text.getSpans(0, text.length(), GuideLabelModel.class);
            // Net length change of this edit: typing 2 characters gives +2, and deleting 3 gives
            // -3.
            int offset = count - before;

            for (GuideLabelModel labelSpan : spans) {
                // getMinCount holds the label's end, as insertGuideLabel stores it. This finds the
                // next span boundary after that end, or the text length when none follows.
                int nextGuideLabelStart = text.nextSpanTransition(labelSpan.getMinCount(), getText().length(), GuideLabelModel.class);
                // An edit starting between the label's stored start (getMaxCount) and that
                // boundary marks the label as edited, with position set to the boundary.
                if (rangesOverlap(start, labelSpan.getMaxCount(), nextGuideLabelStart)) {
                    edited = labelSpan;
                    position = nextGuideLabelStart;
                } else {
                    if (start < nextGuideLabelStart) {
                        // Labels lying after the edit have their stored range shifted by offset.
                        // For example, stored values 10 and 15 with 2 characters typed at 3 become
                        // 12 and 17.
                        labelSpan.setMaxCount(offset + labelSpan.getMaxCount());
                        labelSpan.setMinCount(offset + labelSpan.getMinCount());
                    }
                }
            }

            // A pure deletion that touched a label looks for a label whose span end is exactly
            // where the deletion began.
            if (before > 0 && count == 0 && edited != null) {
                for (GuideLabelModel labelSpan : spans) {
                    int start2 = text.getSpanStart(labelSpan);
                    int end2 = text.getSpanEnd(labelSpan);
                    // The label's end implied by its code plus the two characters of ": ". With
                    // start2 = 4 and a 2-character code, this gives 8.
                    int length = labelSpan.getLabelCode().length() + start2 + 2;
                    if (end2 == start && length > start) {
                        // If the model has labelText, a space is inserted where the deletion
                        // happened and a toast asks the user to delete the content after the label
                        // first.
                        if (!TextUtils.isEmpty(labelSpan.getLabelText())) {
                            text.insert(start, " ");
                            ToastManager.showToast("请先删除标签后的内容喔");
                            return;
                        }
                        // Deletes the label together with the character before it, which is the
                        // line break insertGuideLabel adds when text precedes a label. A label at
                        // position 0 has no such character.
                        if (start2 > 0) {
                            text.delete(start2 - 1, end2);
                        } else {
                            text.delete(start2, end2);
                        }
                        text.removeSpan(labelSpan);
                        // length - start2 is the code length plus 2; that amount is taken back out
                        // of labelCharCount.
                        labelCharCount -= length - start2;
                        if (labelListener != null) {
                            OnGuideLabelListener onGuideLabelListener = labelListener;
                            onGuideLabelListener.onGuideLabelRemoved(labelSpan);
                        }
                        // The selection is handled by a posted SelectionRunnable given start2, so
                        // it runs after this text change has finished.
                        post(new SelectionRunnable(this, start2));
                        return;
                    }
                }
            }
            if (textChangeListener != null) {
                textChangeListener.onGuideTextChanged(s, start, before, count, edited, position);
            }
        }
    }

    public final int getRealTextLength() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10915, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        String realtext = getText().toString();
        // Example: 20 characters of text holding one 4-character label give 16. The line break
        // added before a label is not part of labelCharCount, so it counts in the result.
        realTextLength = realtext.length() - labelCharCount;
        return realTextLength;
    }

    /**
     * Only zeroes the counter. Label spans already in the text stay, and their characters are
     * counted by getRealTextLength from then on.
     */
    public final void resetLabelCount() {
        labelCharCount = 0;
    }

    /**
     * 判断位置 a 是否落在 [b, c] 范围内。
     *
     * @return 如果在范围内则为真
     */
    private boolean rangesOverlap(int a, int b, int c) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(a), new Integer(b), new Integer(c)}, this, changeQuickRedirect, false, 10917, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        // True exactly when b ≤ a ≤ c. For example, rangesOverlap(5, 3, 8) compares 5 with 5 and
        // returns true, while rangesOverlap(2, 3, 8) compares 3 with 2 and returns false.
        return Math.max(a, b) == Math.min(a, c);
    }

    /**
     * 在光标处插入引导标签
     * 并将其元数据封装在GuideLabelModel中
     */
    public final void insertGuideLabel(GuideLabelModel guideLabelModel) {
        // An empty label code inserts nothing and notifies no listener.
        if (PatchProxy.proxy(new Object[]{guideLabelModel}, this, changeQuickRedirect, false, 10920, new Class[]{GuideLabelModel.class}, Void.TYPE).isSupported || TextUtils.isEmpty(guideLabelModel.getLabelCode())) {
            return;
        }
        // Turns off the selection and text-change hooks until the label is in place, so the
        // append, insert and setText below are not handled as user edits.
        suppressChanges = true;
        String labelText = guideLabelModel.getLabelCode() + ": ";
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{labelText}, this, changeQuickRedirect, false, 10918, new Class[]{String.class}, Spanned.class);
        Spanned spanned;
        if (proxyResult.isSupported) {
            spanned = (Spanned) proxyResult.result;
        } else {
            spanned = Html.fromHtml(String.format("<font color=\"#828282\">" + labelText + "</font>"));
        }
        int start = 0;
        int end;

        // Each label starts on a new line: a line break is appended unless the text is empty or
        // already ends with one.
        if (!(getText().toString()).isEmpty() && !(getText().toString()).endsWith("\n")) {
            getText().append("\n");
        }
        start = getText().length();

        getText().insert(start, spanned);
        // The label end is the insert position plus the length of the inserted label.
        end = start + spanned.length();
        // startCount equals start, because both lengths measure the same Spanned. For example, 4
        // characters of text and a 4-character label give start 4 and end 8.
        int startCount = end - spanned.toString().length();

        labelCharCount += end - startCount;

        // 为标签应用跨距以显示特殊格式。
        SpannableString spannableString = new SpannableString(getText());
        // The model stores the start as its max count and the end as its min count. onTextChanged
        // reads them back the same way.
        guideLabelModel.setMaxCount(startCount);
        guideLabelModel.setMinCount(end);
        spannableString.setSpan(guideLabelModel, startCount, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Replacing the whole text applies the new span; the caret then goes to the end, after the
        // label.
        setText(spannableString);
        setSelection(getText().toString().length());
        // 重置以通知实际插入的标签。
        suppressChanges = false;

        // Called without a null check, so setLabelListener must have been called first.
        OnGuideLabelListener onGuideLabelListener = labelListener;
        onGuideLabelListener.onGuideLabelInserted(guideLabelModel);

    }

    /**
     * 返回代表引导标签的跨距对象数组
     */
    private GuideLabelModel[] getGuideLabels() {
        // Lists every label span over the whole text, in the order getSpans returns them.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10921, new Class[0], GuideLabelModel[].class);
        return proxyResult.isSupported ? (GuideLabelModel[]) proxyResult.result : getText().getSpans(0, getText().length(), GuideLabelModel.class);
    }
}

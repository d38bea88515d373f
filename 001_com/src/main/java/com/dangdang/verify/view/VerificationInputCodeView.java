/*
 * Row of single-digit boxes for entering a verification code, built in the constructor from XML
 * attributes. Typing and deleting share one cursor, currentIndex. A digit fills the box at the
 * cursor and moves focus forward, a delete clears the previous box and steps back, and filling the
 * last box sends the whole code to the listener. Touches on the row are handled by the row itself:
 * they refocus the current box, raise the keyboard and, when the clipboard holds six characters,
 * offer a paste popup that refills the boxes from the first one.
 */
package com.dangdang.verify.view;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dangdang.business.R;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义可以输入数字的控件，用来展示验证码信息
 */
public class VerificationInputCodeView extends LinearLayout implements InputTextView.TextInputListener {
    public static ChangeQuickRedirect patchRedirect;   //patch热修复
    private int codeCount = 4; //验证码个数
    /**
     * Padding and margin default to 14 raw pixels. A non-zero value applies to all four sides and
     * overrides the per-side values below.
     */
    private int padding = 14;  //内补丁
    private int margin = 14;   //外边距
    private int childWidth = 120; //自定义子控件的宽
    private int childHeight = LayoutParams.WRAP_CONTENT; //自定义子控件的高
    private boolean average = true; //子控件是否平分父容器

    /**
     * Without a textSize attribute, 20 is applied in sp. An attribute value is read in pixels, and
     * textSizeInPx switches the unit to match.
     */
    private int textSize = 20; //字体大小
    private boolean textSizeInPx = false; //字体大小是否已是像素值
    private int inputType; //输入类型
    private int paddingLeft; //左补丁
    private int paddingRight; //右补丁
    private int paddingTop; //上补丁
    private int paddingBottom; //下补丁
    private int marginLeft; //左边距
    private int marginRight; //右边距
    private int marginTop; //上边距
    private int marginBottom; //下边距
    private Context context;
    private ColorStateList textColor; //字体颜色
    private Drawable focusDrawable;
    private Drawable normalDrawable;
    /**
     * Receives per-box changes and the completed code; while it is null, those events are dropped.
     */
    private InputListener listener;

    public final void setListener(InputListener listener) {
        this.listener = listener;
    }

    public VerificationInputCodeView(Context context) {
        this(context, null);
    }

    public VerificationInputCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerificationInputCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        // The index loop visits only attributes actually present in XML, so the field defaults
        // above hold for anything omitted.
        TypedArray typedArray = this.context.obtainStyledAttributes(attrs, R.styleable.InputCode);
        final int indexCount = typedArray.getIndexCount();

        for (int i = 0; i < indexCount; i++) {
            int attr = typedArray.getIndex(i);
            if (attr == R.styleable.InputCode_number) {
                codeCount = typedArray.getInt(attr, 4);
            } else if (attr == R.styleable.InputCode_inputType) {
                inputType = typedArray.getInt(attr, 0);
            } else if (attr == R.styleable.InputCode_focusDrawable) {
                focusDrawable = typedArray.getDrawable(attr);
            } else if (attr == R.styleable.InputCode_normalDrawable) {
                normalDrawable = typedArray.getDrawable(attr);
            } else if (attr == R.styleable.InputCode_padding) {
                padding = typedArray.getDimensionPixelSize(attr, -1);
            } else if (attr == R.styleable.InputCode_paddingLeft) {
                paddingLeft = typedArray.getDimensionPixelSize(attr, -1);
            } else if (attr == R.styleable.InputCode_paddingRight) {
                paddingRight = typedArray.getDimensionPixelSize(attr, -1);
            } else if (attr == R.styleable.InputCode_paddingTop) {
                paddingTop = typedArray.getDimensionPixelSize(attr, -1);
            } else if (attr == R.styleable.InputCode_paddingBottom) {
                paddingBottom = typedArray.getDimensionPixelSize(attr, -1);
            } else if (attr == R.styleable.InputCode_margin) {
                margin = typedArray.getDimensionPixelSize(attr, -1);
            } else if (attr == R.styleable.InputCode_marginLeft) {
                marginLeft = typedArray.getDimensionPixelSize(attr, -1);
            } else if (attr == R.styleable.InputCode_marginRight) {
                marginRight = typedArray.getDimensionPixelSize(attr, -1);
            } else if (attr == R.styleable.InputCode_marginTop) {
                marginTop = typedArray.getDimensionPixelSize(attr, -1);
            } else if (attr == R.styleable.InputCode_marginBottom) {
                marginBottom = typedArray.getDimensionPixelSize(attr, -1);
            } else if (attr == R.styleable.InputCode_textColor) {
                textColor = typedArray.getColorStateList(attr);
            } else if (attr == R.styleable.InputCode_textSize) {
                textSize = typedArray.getDimensionPixelSize(attr, textSize);
                textSizeInPx = true;
            } else if (attr == R.styleable.InputCode_childWidth) {
                childWidth = typedArray.getDimensionPixelSize(attr, -1);
            } else if (attr == R.styleable.InputCode_childHeight) {
                childHeight = typedArray.getDimensionPixelSize(attr, -1);
            } else if (attr == R.styleable.InputCode_average) {
                average = typedArray.getBoolean(attr, true);
            }
        }
        createInputViews();

    }


    /**
     * Although declared below the constructor, these lists are initialised before its body runs,
     * so createInputViews can fill them. inputViews keeps the boxes in the same left-to-right
     * order as their child index, and codeValues is the list getCode reuses.
     */
    private List<InputTextView> inputViews = new ArrayList<>();
    private List<String> codeValues = new ArrayList<>();


    private void createInputViews() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 39482, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        int index = 0;
        while (index < codeCount) {

            InputTextView inputText = new InputTextView(context);

            inputText.setInputType(InputType.TYPE_CLASS_NUMBER);

            // Only when the shared padding is 0 are the per-side values used, and those default to
            // 0.
            if (padding != 0) {
                inputText.setPadding(padding, padding, padding, padding);
            } else {
                inputText.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
            }
            inputText.setTextSize(textSizeInPx ? TypedValue.COMPLEX_UNIT_PX : TypedValue.COMPLEX_UNIT_SP, textSize);
            inputText.setCursorVisible(true);
            //这里设置默认颜色
            inputText.setTextColor(textColor != null ? textColor : ColorStateList.valueOf(Color.BLACK));
            Drawable backgroud = null;
            // 提供了焦点和常规两种背景图片时使用提供的图片
            if (focusDrawable != null && normalDrawable != null) {
                // setBackground needs API 16, so older versions use setBackgroundDrawable.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    inputText.setBackground(createSelector(focusDrawable, normalDrawable));
                } else {
                    inputText.setBackgroundDrawable(createSelector(focusDrawable, normalDrawable));
                }
            } else {
                //否则使用默认图片
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // Context.getDrawable needs API 21, so older versions load the default pair
                    // through Resources.getDrawable.
                    backgroud = createSelector(context.getDrawable(R.drawable.focus_bg), context.getDrawable(R.drawable.normal_bg));
                    inputText.setBackground(backgroud);
                } else {
                    backgroud = createSelector(context.getResources().getDrawable(R.drawable.focus_bg),
                            context.getResources().getDrawable(R.drawable.normal_bg));
                    inputText.setBackgroundDrawable(backgroud);
                }
            }
            inputText.setGravity(Gravity.CENTER);
            // The weight is 1 when average is on and 0 otherwise. For example, four boxes of
            // weight 1 share the row's leftover width equally.
            LayoutParams layoutParams = new LayoutParams(childWidth, childHeight, average ? 1 : 0);
            if (margin != 0) {
                layoutParams.setMargins(margin, margin, margin, margin);
            } else {
                layoutParams.setMargins(marginLeft, marginTop, marginRight, marginBottom);
            }
            // 设置 EditText 只接受一个字符
            inputText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            inputText.setLayoutParams(layoutParams);
            if (average) {
                // 如果平分再设置这个属性
                final int minWidth = 500;
                // setMinWidth takes pixels, so in average mode each box measures at least 500 px
                // wide whatever childWidth is.
                inputText.setMinWidth(minWidth);
            }
            inputText.setTextInputListener(this);
            inputText.setFocusable(true);
            inputText.setFocusableInTouchMode(true);
            addView(inputText, index);
            inputViews.add(inputText);
            // 自增
            index++;
        }
    }


    /**
     * 构建可以响应不同状态的Drawable
     *
     * @param focus    获得焦点状态的图片
     * @param normal   常规状态的图片
     * @return 可以响应不同状态的Drawable
     */
    private StateListDrawable createSelector(Drawable focus, Drawable normal) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{focus, normal}, this, patchRedirect, false, 39483, new Class[]{Drawable.class, Drawable.class}, StateListDrawable.class);
        if (proxyResult.isSupported) {
            return (StateListDrawable) proxyResult.result;
        }
        // The focused entry is added before the empty state set because StateListDrawable uses the
        // first match and an empty set matches every state. In the reverse order, the focus
        // drawable would never show.
        int[] empty = {};
        StateListDrawable result = new StateListDrawable();
        int[] state_focused = {android.R.attr.state_focused};
        result.addState(state_focused, focus);
        result.addState(empty, normal);
        return result;
    }


    /**
     * currentIndex runs from 0 to codeCount. It is the box the next digit goes into, and it equals
     * codeCount once every box is filled.
     */
    private int currentIndex = 0; // 初始时 currentIndex 位于第一个 InputTextView, 此时还没有输入数字

    /**
     * 给当前焦点的 EditText 拼接输入的字符
     *
     * @param appendString 输入的字符
     */
    final void appendChar(String appendString) {
        if (PatchProxy.proxy(new Object[]{appendString}, this, patchRedirect, false, 39485, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Example with codeCount 4: at currentIndex 3 the digit fills the last box, currentIndex
        // becomes 4, focus stays on box 3 and onCodeComplete receives all four texts. Any later
        // digit at index 4 is ignored.
        if (currentIndex < codeCount) {
            inputViews.get(currentIndex).setText(appendString);
            // 回调输入信息
            if (listener != null) {
                // onCodeChanged is reported before currentIndex moves, so the index passed is the
                // box just filled.
                listener.onCodeChanged(currentIndex, appendString);
            }
            currentIndex++;
            if (currentIndex != codeCount) {
                // 不是最后一位时需要移动 currentIndex
                inputViews.get(currentIndex).requestFocus();
            } else {
                // 设置焦点
                inputViews.get(codeCount - 1).requestFocus();
                if (listener != null) {
                    // getCode hands over the shared codeValues list, which is cleared and refilled
                    // on the next getCode call.
                    listener.onCodeComplete(getCode());
                }
            }
        } else {
            // 已经输满, currentIndex 停留在末尾
            currentIndex = codeCount;
        }
    }

    /**
     * pastePopup is built once on first use and then reused. pastedText holds the latest clipboard
     * text read during a touch.
     */
    PopupWindow pastePopup;
    String pastedText = "";

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ev}, this, patchRedirect, false, 39486, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }

        // When all boxes are full, currentIndex equals codeCount, so the touch targets the last
        // box instead; with 4 boxes, index 4 becomes 3.
        int index = currentIndex;
        if (currentIndex == codeCount) {
            index = currentIndex - 1;
        }
        InputTextView inputTextView = inputViews.get(index);
        inputTextView.requestFocus();

        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // viewClicked tells the input method that the box was tapped, before showSoftInput
            // raises the keyboard for it.
            imm.viewClicked(inputTextView);
        }
        imm.showSoftInput(inputTextView, 0);

        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = clipboardManager.getPrimaryClip();
        if (clipData != null && clipData.getItemCount() > 0) {
            // The last item of the primary clip is read. pastedText keeps its previous value when
            // that item has no text.
            ClipData.Item item = clipData.getItemAt(clipData.getItemCount() - 1);
            if (item != null) {
                CharSequence text = item.getText();
                if (text != null) {
                    pastedText = text.toString();
                }
            }
            // Only clipboard text of exactly six characters qualifies. The popup appears only on
            // ACTION_DOWN while the target box is the first one, so a partly filled code is never
            // offered a paste.
            if (pastedText != null && pastedText.length() == 6) {
                //不传入ev事件的，有的地方会调用这种，所以需要消除掉这种情况
                if (ev == null) {
                    return true;
                }

                if (index == 0 && ev.getAction() == MotionEvent.ACTION_DOWN) {
                    //展示粘贴弹框
                    showPop(inputTextView, index);

                }

            }
        }
        // Every event returns true and super.dispatchTouchEvent is never called, so the boxes
        // never receive touches themselves; focus and keyboard are driven from here instead.
        return true;
    }


    private void showPop(InputTextView inputTextView, int finalIndex) {
        int[] location = new int[2];
        inputTextView.getLocationOnScreen(location);
        // The popup sits at the box's left edge, half a box height above its top, in screen
        // coordinates. For example, a box at (40, 600) with height 80 gives (40, 560).
        int x = location[0];
        //getLocationOnScreen得到x为当前区域的最左边，y为当前区域的最上边
        int y = location[1] - inputTextView.getHeight() / 2;
        showSpeekPop(x, y);
    }

    private void showSpeekPop(final int x, final int y) {
        if (PatchProxy.proxy(new Object[]{new Integer(x), new Integer(y)}, this, patchRedirect, false, 39490, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        //剪贴板内容不是6位时，不显示粘贴弹框
        if (pastedText == null || pastedText.length() != 6) {
            return;
        }
        // The popup is built only once. Its click handler reads pastedText at tap time, so it
        // pastes the current clipboard text rather than the text seen when the popup was built.
        if (pastePopup == null) {
            View contentView = View.inflate(context, R.layout.paste_pop_layout, null);

            pastePopup = new PopupWindow(contentView,
                    StringUtils.dip2px(context, 40), StringUtils.dip2px(context, 40));
            // 设置为false，不抢占焦点
            pastePopup.setFocusable(false);
            pastePopup.setTouchable(true);
            pastePopup.setOutsideTouchable(true);

            contentView.findViewById(R.id.tv_paste).setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {

                    //从第一位开始依次填入粘贴的内容
                    currentIndex = 0;

                    // Resetting currentIndex to 0 and appending each character makes the paste
                    // overwrite the boxes from the left. appendChar ignores characters beyond
                    // codeCount, and onCodeComplete fires when the last box fills.
                    for (char c : pastedText.toCharArray()) {
                        final String s = String.valueOf(c);
                        appendChar(s);

                    }

                }
            });
        }

        // The popup is shown against the parent view with NO_GRAVITY, so x and y are used as
        // given.
        pastePopup.showAtLocation((View) getParent(), Gravity.NO_GRAVITY, x, y);
    }

    @Override
    public final void onDigitInput(String digit) {
        if (PatchProxy.proxy(new Object[]{digit}, this, patchRedirect, false, 39487, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        appendChar(digit);
    }

    @Override
    public final void onDelete() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 39488, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 39484, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Deleting clears the box before currentIndex, not the focused one. For example, with 2
        // digits entered currentIndex is 2, so box 1 is emptied and focused and index 1 is
        // reported with an empty string. At 0, nothing is cleared.
        if (currentIndex > 0) {
            currentIndex--;
            inputViews.get(currentIndex).setText("");
            inputViews.get(currentIndex).requestFocus();
            if (listener != null) {
                listener.onCodeChanged(currentIndex, "");
            }
        } else {
            currentIndex = 0;
        }
    }

    /**
     * 获取验证码
     *
     * @return 输入的验证码
     */
    public final List<String> getCode() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 39489, new Class[0], List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        // The list is rebuilt from the box texts on every call, with one entry per box and empty
        // strings for unfilled boxes.
        codeValues.clear();
        for (TextView textView : inputViews) {
            codeValues.add(textView.getText().toString());
        }
        return codeValues;
    }

    /**
     * Empties every box and puts the focus back in the first one.
     */
    public final void clearCode() {
        for (TextView textView : inputViews) {
            textView.setText("");
        }
        // Resetting currentIndex keeps the typing cursor in step with the emptied boxes. The
        // listener gets no onCodeChanged calls for the cleared text.
        currentIndex = 0;
        if (!inputViews.isEmpty()) {
            inputViews.get(0).requestFocus();
        }
    }

    /**
     * onCodeChanged receives the box index and its new text, which is empty on delete.
     * onCodeComplete receives one string per box once the last box is filled.
     */
    public interface InputListener {

        void onCodeChanged(int index, String changeText);

        void onCodeComplete(List<String> codeList);
    }

}

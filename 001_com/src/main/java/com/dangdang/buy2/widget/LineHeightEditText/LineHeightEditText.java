/*
 * An EditText that draws dashed ruled lines under its text and tracks its line count and cursor
 * line. Listeners, the text watcher and runnables in this package read and write its
 * package-private fields (savedLine, currentLine, lineCount, dashLineCount, maxLines). All updates
 * end in one LineHeightHandler. Click and focus listeners are attached in the constructor, but
 * line counting and the trailing-newline rule start only after addLineWatcher. Many methods first
 * go through the Robust patch proxy; when a patch reports support, the proxy returns the patch's
 * result and the body is skipped.
 */
package com.dangdang.buy2.widget.LineHeightEditText;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.os.Build;
import android.os.Handler;
import android.text.Layout;
import android.text.Selection;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.appcompat.R;
import androidx.appcompat.widget.AppCompatEditText;

import com.dangdang.buy2.widget.WidgetResources;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.reflect.Field;

public class LineHeightEditText extends AppCompatEditText{
    public static ChangeQuickRedirect changeRedirect;

    /**
     * Cached copies of TextView's spacing multiplier and add, filled by getLineSpacing. They stay
     * 1.0 and 0.0 if reflection fails.
     */
    float lineSpacingMult = 1.0f;
    float lineSpacingAdd = 0.0f;
    /**
     * Optional delegate that LineTextWatcher forwards every callback to. It receives nothing
     * unless addLineWatcher has been called.
     */
    TextWatcher textWatcher;
    private int lineColor = Color.RED;
    private int strokeWidth = 6;
    private int lineHeight = 60;

    /**
     * Last count written by LineCountRunnable; it stays 0 until that runnable has run once.
     */
    int lineCount;
    int maxLines = Integer.MAX_VALUE;
    /**
     * Number of dashed lines onDraw paints. It starts at 7, the handler sets it to line count + 1
     * when the limit is exceeded, and it goes back to 7 otherwise.
     */
    int dashLineCount = 7;
    /**
     * savedLine holds the last Integer delivered in a handler message. currentLine is the 1-based
     * cursor line, or -1.
     */
    int savedLine = 0;
    int currentLine = 0;
    /**
     * The handler parses this with Color.parseColor, so it must be a valid color string.
     */
    String textColor = "#000000";
    private String highlightColor = "#EA6C77";
    private Paint dashPaint = new Paint();
    /**
     * The default alpha byte is 00, so the dashes are invisible until setDashColor supplies an
     * opaque color.
     */
    private String dashColor = "#00EDDCD3";//虚线颜色（带透明度）

    /**
     * Created during field initialization through the no-argument Handler constructor, so it binds
     * to the Looper of the thread that builds the view.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new LineHeightHandler(this);
    /**
     * Alias for this; every editor.* call targets this same view.
     */
    LineHeightEditText editor = this;

    public LineHeightEditText(Context context){
        this(context, null);
    }
    public LineHeightEditText(final Context context, final AttributeSet attrs) {
        this(context, attrs, R.attr.editTextStyle);
    }

    /**
     * Returns the cursor's line, counting from 1: an offset on the third layout line gives 3.
     * Returns -1 when there is no layout yet or no selection.
     */
    static int currentLineOf(LineHeightEditText editText) {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], editText, changeRedirect, false, 21610, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        int selectionStart = Selection.getSelectionStart(editText.editor.getText());
        Layout layout = editText.editor.getLayout();
        if (layout == null || selectionStart == -1) {
            return -1;
        } else {
            return layout.getLineForOffset(selectionStart) + 1;
        }
    }

    public LineHeightEditText(Context context,AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        // Attributes resolve against the given default style. Defaults are the theme's
        // defaultLineColor, a lineHeight of 1.25 times the text size (40px text gives 50px) and a
        // 6px stroke.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, WidgetResources.Styleable.LineHeightEditText , defStyleAttr, 0);
        //布局中属性比自定义样式更为优先
        lineColor = typedArray.getColor(WidgetResources.Styleable.LineHeightEditText_lineColor, resolveDefaultLineColor(context));
        lineHeight = typedArray.getDimensionPixelSize(WidgetResources.Styleable.LineHeightEditText_lineHeight,(int) (1.25 * this.getTextSize()));
        strokeWidth = typedArray.getDimensionPixelSize(WidgetResources.Styleable.LineHeightEditText_strokeWidth, 6);
        typedArray.recycle();//结束后必须要
        // Runs after super has applied the XML attributes, so the cache reflects any spacing set
        // there.
        getLineSpacing();
        initListeners();
    }
    private int resolveDefaultLineColor(Context context){
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeRedirect, false, 21606, new Class[]{Context.class}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        TypedValue value = new TypedValue();
        // Passing true follows attribute references; value.data is returned as the color int.
        context.getTheme().resolveAttribute(WidgetResources.Attrs.defaultLineColor, value, true);
        return value.data;
    }
    private void initListeners(){
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 21609, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The focus and click handlers both decide whether to move the cursor off the trailing
        // newline.
        editor.setOnFocusChangeListener(new EditorFocusChangeListener(this));
        editor.setOnClickListener(new EditorClickListener(this));
    }
    public final void addLineWatcher(){
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 21607, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Each call adds another watcher, so call it once or the line logic runs once per added
        // watcher on every edit.
        editor.addTextChangedListener(new LineTextWatcher(this));
    }
    public final void setTextWatcher(TextWatcher textWatcher){
        this.textWatcher = textWatcher;
    }
    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeRedirect, false, 21612, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            return;
        }
        dashPaint.setStyle(Paint.Style.STROKE);
        dashPaint.setColor(Color.parseColor(dashColor));
        // Dash pattern: 5px on, 5px off, starting 5px into the pattern.
        DashPathEffect effects = new DashPathEffect(new float[]{5, 5, 5, 5}, 5);
        dashPaint.setPathEffect(effects);
        int right = getRight();
        int paddingTop = getPaddingTop();
        int first_baseline = paddingTop;
        int paddingRight = getPaddingRight();
        int lineHeight = getLineHeight();
        int lineSpacingExtra = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            lineSpacingExtra = (int) getLineSpacingExtra();
        }
        // Line i sits at paddingTop + (i + 1) * getLineHeight(), raised by half the extra spacing.
        // With padding 10, line height 50 and extra 10, lines fall at 55, 105, 155 and so on. Each
        // runs from x 0 to getRight() minus the right padding.
        for (int i = 0; i < dashLineCount; i++) {
            first_baseline += lineHeight;
            canvas.drawLine(0, (float) ((first_baseline) - (lineSpacingExtra / 2)), right - paddingRight, (float) ((first_baseline) - (lineSpacingExtra / 2)), dashPaint);
        }
        // The text is drawn after the lines, so it sits on top of them.
        super.onDraw(canvas);
    }
    public final void setMaxLinesDefault(){
        // The handler's warning reports maxLines - 1, so this limit shows as 7 lines.
        this.maxLines = 8;
    }
    public final void setTextColorValue(String color){
        this.textColor = color;
    }
    public final void setDashColor(String color){
        this.dashColor  = color;
    }
    public final String getTextWithoutNewline(){
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeRedirect, false, 21613, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        String content = editor.getText().toString();
        if (content.length() == 0) {
            return "";
        }
        // Drops one trailing newline: "ab\n" gives "ab", and "ab" is returned unchanged. Of two
        // trailing newlines, only one is removed.
        return content.substring(content.length() - 1, content.length()).equals("\n") ? content.substring(0, content.length() - 1) : content;
    }
    public final int getCurrentLineCount(){
        return lineCount;
    }
    private void getLineSpacing(){
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 21611, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Class<?> clss;
        try {
            clss = TextView.class;
            // Reads TextView's private spacing fields by reflection. If they don't exist, the
            // exception is printed and the defaults stay.
            Field mSpacingAdd = clss.getDeclaredField("mSpacingAdd");
            Field mSpacingMult = clss.getDeclaredField("mSpacingMult");
            mSpacingAdd.setAccessible(true);
            mSpacingMult.setAccessible(true);
            lineSpacingAdd = mSpacingAdd.getFloat(this);
            lineSpacingMult = mSpacingMult.getFloat(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

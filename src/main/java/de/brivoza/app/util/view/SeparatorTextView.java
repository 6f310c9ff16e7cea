/*
 * Draws a horizontal separator on each side of the text at half the view height, stopping a gap
 * away from the widest wrapped line. onMeasure wraps the text with the same paint and line spacing
 * as the view and stores the widest line width. onDraw then centers that width and draws the two
 * separator lines outside it.
 */
package de.brivoza.app.util.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.util.AttributeSet;
import android.util.Log;

import androidx.emoji.widget.EmojiTextView;

import de.brivoza.app.R.styleable;

/**
 * A TextView extension that draws a separator line left and right of its text,
 * vertically centered, leaving a gap next to the widest text line.
 */
public class SeparatorTextView
extends EmojiTextView {


    public SeparatorTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray attributes = getContext().getTheme().obtainStyledAttributes(attrs, styleable.SeparatorTextView, 0, 0);
        try {
            // Defaults: gray, 1 px stroke, no gap.
            separatorColor = attributes.getColor(0, Color.GRAY);
            separatorWidth = attributes.getDimension(1, 1.0F);
            textGap = attributes.getDimension(2, 0);
        } finally {
            attributes.recycle();
        }

        paint = new Paint();
        paint.setStrokeWidth(separatorWidth);
        paint.setColor(separatorColor);
    }

    protected Paint paint;
    protected int separatorColor;
    protected float separatorWidth;
    protected float textGap;
    protected float maxLineWidth;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        final int width = canvas.getWidth();
        final int y = canvas.getHeight() / 2;
        // Example: a 300 px canvas, a widest line of 100 and a gap of 8 give a padding of 100. The
        // left line runs from 0 to 92 and the right line from 208 to 300.
        final float padding = (width - maxLineWidth) / 2;

        canvas.drawLine(0,y,padding-textGap,y,paint);

        canvas.drawLine(width-padding+textGap,y,width,y,paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        CharSequence text = getText();
        if (text == null)
            text = "";


        // Wraps at the width offered by the parent, minus horizontal padding, so the line breaks
        // match what the text view itself will lay out.
        final int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        Log.d("__LINES","measured width:"+width);
        StaticLayout staticLayout = new StaticLayout(text, getPaint(), width,
                Layout.Alignment.ALIGN_NORMAL, getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());

        float w2 = 0;

        for (int i = 0;i < staticLayout.getLineCount();i++) {
            int start = staticLayout.getLineStart(i);
            int end = staticLayout.getLineEnd(i);
            // Measures each line's characters directly, so the result is the real text width
            // rather than the layout width.
            float lineWidth = getPaint().measureText(text, start, end);
            w2 = Math.max(w2,lineWidth);
            Log.d("__LINES","line:"+i+" text:"+text.subSequence(start,end)+"start:"+start+" end:"+end + " w:"+lineWidth+" w2:"+w2);
        }
        maxLineWidth = w2;
    }
}

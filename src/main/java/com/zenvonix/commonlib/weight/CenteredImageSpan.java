/*
 * Draws an image span vertically centred in its text line. getSize enlarges the line's font
 * metrics so the drawable's full height fits, and draw then places the drawable midway between the
 * line's top and bottom. Both methods read the drawable's bounds for size and placement.
 */
package com.zenvonix.commonlib.weight;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class CenteredImageSpan extends ImageSpan {

    public CenteredImageSpan(final Drawable drawable) {
        super(drawable);
    }

    public CenteredImageSpan(final Bitmap b) {
        super(b);
    }

    @Override
    public void draw(final Canvas canvas, final CharSequence text,
                     final int start, final int end, final float x, final int top, final int y,
                     final int bottom, final Paint paint) {
        try {
            final Drawable b = this.getDrawable();
            canvas.save();

            // Offsets by half the leftover space: with top 0, bottom 60 and a drawable 40 tall,
            // transY is (60 - 0 - 40) / 2 + 0 = 10, so the image spans 10 to 50.
            final int transY = (bottom - top - b.getBounds().bottom) / 2 + top;

            canvas.translate(x, transY);
            b.draw(canvas);
            canvas.restore();
        } catch (final Exception localException) {
        }
    }

    @Override
    public int getSize(final Paint paint, final CharSequence text,
                       final int start, final int end,
                       final Paint.FontMetricsInt fm) {
        try {
            final Drawable b = this.getDrawable();
            final Rect rect = b.getBounds();
            if (fm != null) {
                final Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();          //剧中
                final int fontHeight = fmPaint.bottom - fmPaint.top;           //剧中
                final int drHeight = rect.bottom - rect.top;            //剧中
                // The drawable's midpoint sits fontHeight/4 above the baseline: font top -30,
                // bottom 10 and a 60-tall drawable give centerY 20 and ascent -40, a line exactly
                // 60 tall.
                final int centerY = drHeight / 2 - fontHeight / 4;              //剧中
                fm.ascent = -(drHeight / 2 + fontHeight / 4);              //剧中
                fm.descent = centerY;                                    //剧中
                fm.top = fm.ascent;                                      //剧中
                fm.bottom = centerY;                                    //剧中
            }

            // Width is the drawable's right bound, so a nonzero left bound is not subtracted; if
            // anything above throws, 20 is returned instead.
            return rect.right;
        } catch (final Exception e) {
        }

        return 20;
    }
}

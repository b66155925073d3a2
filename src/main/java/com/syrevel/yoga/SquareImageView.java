/*
 * An ImageView whose measured height is forced to equal its measured width, so it lays out as a
 * square sized by the width it is given.
 */
package com.syrevel.yoga;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SquareImageView extends ImageView {

    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super measures first so getMeasuredWidth is final; for example, a measured width of 300
        // px yields 300 by 300, whatever height super chose.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Height follows the width so the view stays square
        int width = getMeasuredWidth();
        setMeasuredDimension(width, width);
    }

}

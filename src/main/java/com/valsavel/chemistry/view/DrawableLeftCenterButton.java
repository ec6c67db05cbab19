package com.valsavel.chemistry.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * 图标与文字整体居中显示的Button
 */
public class DrawableLeftCenterButton extends Button {

	public DrawableLeftCenterButton(Context context,
                                    AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public DrawableLeftCenterButton(Context context,
                                    AttributeSet attrs) {
		super(context, attrs);
	}

	public DrawableLeftCenterButton(Context context) {
		super(context);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Drawables come in left, top, right, bottom order.
		Drawable leftDrawable = getCompoundDrawables()[0];
		float contentWidth;
		if (leftDrawable != null) {
			float textWidth = getPaint().measureText(getText().toString());
			
			int paddingWidth = getCompoundDrawablePadding();
			int imgWidth = leftDrawable.getIntrinsicWidth();
			
			contentWidth = textWidth + paddingWidth + imgWidth;
			// Shifts the canvas by half the free width so icon, padding and text sit centered as
			// one block; gravity should be left for this to line up.
			canvas.translate((getWidth() - contentWidth) / 2.0F, 0.0F);
		}
		// Index 2 is the right drawable; with both sides set, the two shifts add together.
		Drawable rightDrawable = getCompoundDrawables()[2];
		
		if (rightDrawable != null) {
			float textWidth = getPaint().measureText(getText().toString());
			
			int paddingWidth = getCompoundDrawablePadding();
			int imgWidth = rightDrawable.getIntrinsicWidth();
			
			contentWidth = textWidth + paddingWidth + imgWidth;
			// The right padding brings the drawable in beside the text, so the shift centres both
			// instead of pushing the drawable past the right edge. It is set only when it changes,
			// since setting it asks for another draw.
			int paddingRight = (int) (getWidth() - contentWidth);
			if (getPaddingLeft() != 0 || getPaddingRight() != paddingRight) {
				setPadding(0, getPaddingTop(), paddingRight, getPaddingBottom());
			}
			canvas.translate((getWidth() - contentWidth) / 2.0F, 0.0F);
		}
		super.onDraw(canvas);
	}
}

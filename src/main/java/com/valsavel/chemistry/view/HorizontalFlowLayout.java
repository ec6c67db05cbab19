package com.valsavel.chemistry.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out left to right and starts a new line when the next child would not fit.
 * Each child's LayoutParams give the gap after it on its line (horizontalSpacing) and below its
 * line (verticalSpacing).
 */
public class HorizontalFlowLayout extends ViewGroup {

	public HorizontalFlowLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
		// With UNSPECIFIED width there is no limit, and every child stays on one line.
		boolean wrap = widthMode != MeasureSpec.UNSPECIFIED;

		int x = 0;
		int y = 0;
		int lineHeight = 0;
		int lineSpacing = 0;
		int usedWidth = 0;
		int count = getChildCount();
		for (int i = 0; i < count; i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == GONE) {
				continue;
			}
			// measureChild takes padding into account but not the spacing values.
			measureChild(child, widthMeasureSpec, heightMeasureSpec);
			LayoutParams lp = (LayoutParams) child.getLayoutParams();
			int childWidth = child.getMeasuredWidth();
			int childHeight = child.getMeasuredHeight();
			// x > 0 keeps at least one child per line, even one wider than maxWidth.
			if (wrap && x > 0 && x + childWidth > maxWidth) {
				// New line, below the tallest child of the last one plus its largest spacing.
				y += lineHeight + lineSpacing;
				x = 0;
				lineHeight = 0;
				lineSpacing = 0;
			}
			// Positions are stored for onLayout, so onLayout relies on this pass having run. GONE
			// children keep stale positions but are skipped there.
			lp.x = x;
			lp.y = y;
			// Trailing spacing is left out of the width. Example: maxWidth 100, children 40 wide
			// with spacing 10 sit at x 0 and 50, and the third starts a new line since 100 + 40 >
			// 100.
			usedWidth = Math.max(usedWidth, x + childWidth);
			x += childWidth + lp.horizontalSpacing;
			lineHeight = Math.max(lineHeight, childHeight);
			lineSpacing = Math.max(lineSpacing, lp.verticalSpacing);
		}
		int width = usedWidth + getPaddingLeft() + getPaddingRight();
		// The spacing below the last line is not added.
		int height = y + lineHeight + getPaddingTop() + getPaddingBottom();
		setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
				resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int count = getChildCount();
		for (int i = 0; i < count; i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == GONE) {
				continue;
			}
			LayoutParams lp = (LayoutParams) child.getLayoutParams();
			int left = getPaddingLeft() + lp.x;
			int top = getPaddingTop() + lp.y;
			child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
		}
	}

	@Override
	protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
		// Returning false makes ViewGroup convert foreign params through
		// generateLayoutParams(ViewGroup.LayoutParams).
		return p instanceof LayoutParams;
	}

	@Override
	protected LayoutParams generateDefaultLayoutParams() {
		return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	}

	@Override
	public LayoutParams generateLayoutParams(AttributeSet attrs) {
		return new LayoutParams(getContext(), attrs);
	}

	@Override
	protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
		// Only width and height are copied; both spacings start at 0.
		return new LayoutParams(p);
	}

	/**
	 * Size of a child plus the gaps after it (horizontalSpacing) and below its line
	 * (verticalSpacing), in pixels.
	 */
	public static class LayoutParams extends ViewGroup.LayoutParams {

		public int horizontalSpacing = 0;
		public int verticalSpacing = 0;

		/** Position inside the padding, worked out by onMeasure. */
		int x;
		int y;

		public LayoutParams(int width, int height) {
			super(width, height);
		}

		public LayoutParams(Context context, AttributeSet attrs) {
			// Only layout_width and layout_height are read from XML, so the spacings stay 0 unless
			// set in code.
			super(context, attrs);
		}

		public LayoutParams(ViewGroup.LayoutParams source) {
			super(source);
		}
	}
}

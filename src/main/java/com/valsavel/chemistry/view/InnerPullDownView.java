package com.valsavel.chemistry.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.valsavel.chemistry.R;

/**
 * Vertical box around a ListView that carries one pull-to-refresh header row (always list
 * position 0, so adapter row i sits at list position i + 1) and one "load more" footer row after
 * the data rows. Hiding the header or footer collapses its row to zero height but keeps it in the
 * list, so the positions never shift.
 */
public class InnerPullDownView extends LinearLayout implements View.OnTouchListener,
		AbsListView.OnScrollListener {

	/** 下拉距离与手指移动距离的比例 */
	private static final float PULL_RATIO = 2f;

	/**
	 * STATE_PULL is below the release distance, STATE_RELEASE is at or past it, and
	 * STATE_REFRESHING lasts until RefreshComplete.
	 */
	private static final int STATE_DONE = 0;
	private static final int STATE_PULL = 1;
	private static final int STATE_RELEASE = 2;
	private static final int STATE_REFRESHING = 3;

	private ListView listView;

	private View headView;
	private View headArrow;
	private View headProgress;
	private TextView headTips;
	/** Height of the header content; the header row is hidden by a top padding of minus this. */
	private int headHeight;

	private View footerContent;
	private View footerLoading;
	private TextView footerText;

	private OnPullDownListener onPullDownListener;

	private boolean headerEnabled = true;
	private boolean footerEnabled = false;
	private boolean loadingMore = false;
	private int state = STATE_DONE;

	/** True while the current gesture is pulling the header down instead of scrolling the list. */
	private boolean tracking = false;
	private float startY;
	/**
	 * Kept so onScroll can tell a user scroll from a relayout.
	 */
	private int scrollState = SCROLL_STATE_IDLE;

	public InnerPullDownView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);

		listView = new ListView(context);
		listView.setCacheColorHint(Color.TRANSPARENT);
		addView(listView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT));

		LayoutInflater inflater = LayoutInflater.from(context);
		// Inflated against the list so the header gets list layout params, but it is not attached
		// here.
		headView = inflater.inflate(R.layout.layout_game_pulldownhead, listView, false);
		headArrow = headView.findViewById(R.id.head_arrowImageView);
		headProgress = headView.findViewById(R.id.head_progressBar);
		headTips = (TextView) headView.findViewById(R.id.head_tipsTextView);
		// Measured unspecified to get its natural height before it is attached to anything.
		headView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
				MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		headHeight = headView.getMeasuredHeight();
		// Offset 0 means a top padding of minus headHeight, which hides the header.
		setHeadOffset(0);
		// The header is added before any adapter, so it is always row 0; not selectable, so taps
		// on it never reach the item click listeners as a data row.
		listView.addHeaderView(headView, null, false);

		View footerView = inflater.inflate(R.layout.layout_game_pulldownfooter, listView, false);
		footerContent = footerView.findViewById(R.id.pulldown_footer_content);
		footerLoading = footerView.findViewById(R.id.pulldown_footer_loading);
		footerText = (TextView) footerView.findViewById(R.id.pulldown_footer_text);
		footerContent.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startMore();
			}
		});
		// Hidden while footerEnabled starts out false.
		footerContent.setVisibility(View.GONE);
		listView.addFooterView(footerView, null, false);

		listView.setOnTouchListener(this);
		listView.setOnScrollListener(this);
	}

	public void setOnPullDownListener(OnPullDownListener listener) {
		this.onPullDownListener = listener;
	}

	public ListView getListView() {
		return listView;
	}

	/**
	 * Ends a refresh started by a pull; does nothing when no refresh is running.
	 */
	public void RefreshComplete() {
		if (state == STATE_REFRESHING) {
			changeState(STATE_DONE);
		}
	}

	/**
	 * Ends a "load more"; does nothing when none is running.
	 */
	public void notifyDidMore() {
		loadingMore = false;
		footerLoading.setVisibility(View.GONE);
		footerText.setText(R.string.pull_to_refresh_tap_label);
	}

	public void setHideHeader() {
		headerEnabled = false;
		// Drops a pull in progress and resets the header. A running refresh is ended without any
		// callback.
		tracking = false;
		changeState(STATE_DONE);
	}

	public void setShowHeader() {
		headerEnabled = true;
	}

	public void setHideFooter() {
		footerEnabled = false;
		footerContent.setVisibility(View.GONE);
	}

	public void setShowFooter() {
		footerEnabled = true;
		footerContent.setVisibility(View.VISIBLE);
	}

	private void startMore() {
		// Footer taps and reaching the bottom both come here. The guards keep a load and a refresh
		// from overlapping and a load from starting twice.
		if (!footerEnabled || loadingMore || state == STATE_REFRESHING
				|| onPullDownListener == null) {
			return;
		}
		loadingMore = true;
		footerLoading.setVisibility(View.VISIBLE);
		footerText.setText(R.string.common_whilingLoad);
		onPullDownListener.onMore();
	}

	private void setHeadOffset(int offset) {
		// Example: with headHeight 80, offset 0 gives padding -80 and the header is hidden, 80
		// gives 0 and it is fully shown, and 120 adds a 40 gap above it.
		headView.setPadding(headView.getPaddingLeft(), offset - headHeight,
				headView.getPaddingRight(), headView.getPaddingBottom());
	}

	private void changeState(int newState) {
		state = newState;
		switch (newState) {
		case STATE_PULL:
		case STATE_RELEASE:
			headProgress.setVisibility(View.GONE);
			headArrow.setVisibility(View.VISIBLE);
			headArrow.setRotation(newState == STATE_RELEASE ? 180f : 0f);
			headTips.setText(newState == STATE_RELEASE ? R.string.pull_to_refresh_release_label
					: R.string.pull_to_refresh_pull_label);
			break;
		case STATE_REFRESHING:
			headArrow.setVisibility(View.GONE);
			headProgress.setVisibility(View.VISIBLE);
			headTips.setText(R.string.pull_to_refresh_refreshing_label);
			// Pins the header fully open while refreshing.
			setHeadOffset(headHeight);
			break;
		default:
			headArrow.setRotation(0f);
			headProgress.setVisibility(View.GONE);
			headTips.setText(R.string.pull_to_refresh_pull_label);
			setHeadOffset(0);
			break;
		}
	}

	private boolean isAtTop() {
		if (listView.getFirstVisiblePosition() != 0) {
			return false;
		}
		// At the top when the header row is first and has not scrolled past the list's top
		// padding.
		return listView.getChildCount() == 0
				|| listView.getChildAt(0).getTop() >= listView.getPaddingTop();
	}

	@Override
	public boolean onTouch(View v, MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			// Each gesture starts untracked. The pull is measured from the finger's position.
			tracking = false;
			startY = ev.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			if (!tracking) {
				if (!headerEnabled || state == STATE_REFRESHING || onPullDownListener == null
						|| !isAtTop() || ev.getY() <= startY) {
					// Not pulling yet: the pull is measured from where the list reached its top.
					startY = ev.getY();
					return false;
				}
				tracking = true;
				// The list has seen the down event; cancel it so no row click or long press fires.
				MotionEvent cancel = MotionEvent.obtain(ev);
				cancel.setAction(MotionEvent.ACTION_CANCEL);
				// Passed straight to onTouchEvent, which bypasses this listener, so there is no
				// recursion.
				listView.onTouchEvent(cancel);
				cancel.recycle();
			}
			// Example: a finger move of 160 px pulls the header 80 px.
			int pull = (int) Math.max(0, (ev.getY() - startY) / PULL_RATIO);
			setHeadOffset(pull);
			// Pulling at least the header's own height arms the refresh.
			if (pull >= headHeight) {
				if (state != STATE_RELEASE)
					changeState(STATE_RELEASE);
			} else if (state != STATE_PULL) {
				changeState(STATE_PULL);
			}
			// Consumed, so the list does not scroll while the header is pulled.
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (tracking) {
				tracking = false;
				// Only a lift in STATE_RELEASE refreshes; a cancel always springs back. The
				// listener is non-null here because tracking only starts when one is set.
				if (state == STATE_RELEASE && ev.getActionMasked() == MotionEvent.ACTION_UP) {
					changeState(STATE_REFRESHING);
					onPullDownListener.onRefresh();
				} else {
					changeState(STATE_DONE);
				}
				return true;
			}
			break;
		}
		// Untracked events go on to the list's own handling.
		return false;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		this.scrollState = scrollState;
		// Settling at the bottom also loads more, for a list that stops exactly at the end.
		if (scrollState == SCROLL_STATE_IDLE && isAtBottom(view)) {
			startMore();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
			int totalItemCount) {
		// Only a scroll by the user fetches more; a relayout alone (e.g. after a failed load)
		// must not start another request.
		if (scrollState != SCROLL_STATE_IDLE && totalItemCount > 2
				&& firstVisibleItem + visibleItemCount >= totalItemCount) {
			startMore();
		}
	}

	private boolean isAtBottom(AbsListView view) {
		// The count includes the header and footer rows.
		int total = view.getCount();
		// More than header + footer means there is at least one data row.
		return total > 2 && view.getLastVisiblePosition() >= total - 1;
	}

	/**
	 * Callbacks of the pull-down list: a released pull asks for a refresh, the footer for the
	 * next page.
	 */
	public interface OnPullDownListener {
		void onRefresh();

		void onMore();
	}
}

package com.valsavel.chemistry.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.valsavel.chemistry.R;

/**
 * Pull-down list (an InnerPullDownView) with an overlay on top that shows the loading, empty and
 * network-error states. The list and the overlay are built in the constructor, so the view can be
 * declared alone in a layout.
 */
public class PullDownView extends FrameLayout {

	private InnerPullDownView pullDownView;

	/** The overlay; hidden while the list itself is shown. */
	private View stateLayout;
	private View loadingLayout;
	private View emptyLayout;
	private TextView emptyTitle;
	private TextView emptyMessage;
	private View promptLayout;
	private View promptButton;

	public PullDownView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.layout_gama_pulldown, this, true);
		pullDownView = (InnerPullDownView) findViewById(R.id.pull_down_view);

		inflater.inflate(R.layout.empty_loading, this, true);
		stateLayout = findViewById(R.id.common_layout_loading);
		loadingLayout = stateLayout.findViewById(R.id.common_layout_wiling);
		emptyLayout = stateLayout.findViewById(R.id.common_layout_empty);
		emptyTitle = (TextView) stateLayout.findViewById(R.id.tv_title);
		emptyMessage = (TextView) stateLayout.findViewById(R.id.tv_empty_msg);
		promptLayout = stateLayout.findViewById(R.id.commom_layout_prompt);
		promptButton = stateLayout.findViewById(R.id.common_tv_clickbreak);
		stateLayout.setVisibility(View.GONE);
	}

	public void setOnPullDownListener(InnerPullDownView.OnPullDownListener listener) {
		pullDownView.setOnPullDownListener(listener);
	}

	/**
	 * The list carries one header row at position 0, so adapter row i is list position i + 1.
	 */
	public ListView getListView() {
		return pullDownView.getListView();
	}

	public void setHideHeader() {
		pullDownView.setHideHeader();
	}

	public void setShowHeader() {
		pullDownView.setShowHeader();
	}

	public void setHideFooter() {
		pullDownView.setHideFooter();
	}

	public void setShowFooter() {
		pullDownView.setShowFooter();
	}

	public void RefreshComplete() {
		pullDownView.RefreshComplete();
	}

	public void notifyDidMore() {
		pullDownView.notifyDidMore();
	}

	public void showLoadingView() {
		showState(loadingLayout);
	}

	/**
	 * Hides the whole overlay, whichever state it showed.
	 */
	public void hideLoadingView() {
		stateLayout.setVisibility(View.GONE);
	}

	public void setEmptyView() {
		setEmptyView(getContext().getString(R.string.common_no_data));
	}

	public void setEmptyView(String title) {
		setEmptyView(title, null);
	}

	/**
	 * Shows the empty state with a title and, when not null, a second line.
	 */
	public void setEmptyView(String title, String message) {
		emptyTitle.setText(title);
		emptyMessage.setText(message);
		emptyMessage.setVisibility(message == null ? View.GONE : View.VISIBLE);
		showState(emptyLayout);
	}

	/**
	 * Shows the network-error state; a tap on it (or on its retry text) calls the listener.
	 */
	public void showPromptLayout(View.OnClickListener retryListener) {
		promptLayout.setOnClickListener(retryListener);
		promptButton.setOnClickListener(retryListener);
		showState(promptLayout);
	}

	private void showState(View shown) {
		loadingLayout.setVisibility(shown == loadingLayout ? View.VISIBLE : View.GONE);
		emptyLayout.setVisibility(shown == emptyLayout ? View.VISIBLE : View.GONE);
		promptLayout.setVisibility(shown == promptLayout ? View.VISIBLE : View.GONE);
		stateLayout.setVisibility(View.VISIBLE);
	}
}

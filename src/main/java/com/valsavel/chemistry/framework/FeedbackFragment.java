/*
 * Feedback screen. The submit button validates the typed text and, if it passes, runs FeedbackTask
 * in the background under task id 1019. The text is first copied into feedbackText, and the
 * background task reads that field rather than the EditText.
 */
package com.valsavel.chemistry.framework;

import android.view.LayoutInflater;
import android.widget.EditText;

import com.valsavel.chemistry.R;
import com.valsavel.chemistry.entry.resp.BaseResp;

public class FeedbackFragment extends BaseFragment {

	EditText feedbackInput = null;
	String feedbackText = null;

	UserManager dataManager;

	private BackgroundTaskCallback<BaseResp> callback = new FeedbackTask(this);

	@Override
	protected int getLayoutResId() {
		return R.layout.fragment_feedback_layout;
	}

	@Override
	protected void initView(LayoutInflater inflater) {
		// dataManager must be set here, before any submit, because FeedbackTask reads the customer
		// id and token from it.
		dataManager = UserManager.getInstance(getActivity().getApplicationContext());
		setTitle(R.string.feedback);
		setLeftClickListener(new ClickDelegateBack(this));
		feedbackInput = (EditText) findView(R.id.et_feedback);
		findView(R.id.btn_feeback_submit).setOnClickListener(new ClickDelegateSubmit(this));
	}

	protected void validateAndSubmit() {
		feedbackText = feedbackInput.getText().toString();
		// Blank text gets a resource message; text shorter than 5 characters gets a fixed message.
		// For example, "abcd" (length 4) is refused and "abcde" is submitted.
		if (StringUtils.isBlank(feedbackText)) {
			showToastRes(R.string.feedback_ex);
			return;
		} else if (feedbackText.length() < 5) {
			showToast("至少5个字符");
			return;
		} else {
			submit();
		}
	}

	/**
	 * Any earlier task under id 1019 is cancelled before the new one starts, so repeated taps do
	 * not stack submissions.
	 */
	private void submit() {
		getTaskManager().cancelTask(1019);
		getTaskManager().execute(callback, 1019);
	}
}

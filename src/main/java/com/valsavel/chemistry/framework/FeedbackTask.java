/*
 * Background callback for feedback submission. preExecute shows a progress dialog.
 * doTaskInBackground posts the fragment's feedbackText, customer id and token as JSON. onResult
 * hides the progress dialog and reports the outcome. The fragment's feedbackText and dataManager
 * must be set before execution.
 */
package com.valsavel.chemistry.framework;

import com.valsavel.chemistry.R;
import com.valsavel.chemistry.entry.req.ReqSubmitFeedback;
import com.valsavel.chemistry.entry.resp.BaseResp;

class FeedbackTask implements BackgroundTaskCallback<BaseResp> {
	final FeedbackFragment fragment;

	FeedbackTask(FeedbackFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public BaseResp doTaskInBackground(Integer taskId) {
		return submitFeedback(taskId);
	}

	@Override
	public void onResult(Integer taskId, BaseResp response) {
		handleResult(taskId, response);
	}

	@Override
	public boolean preExecute(BackgroundTask taskContext, Integer taskId) {
		fragment.startProgressBar("", "正在提交,请稍后...");
		return true;
	}

	public void handleResult(Integer taskId, BaseResp response) {
		fragment.stopProgressBar();
		// A null response is reported as a network error. A return code of exactly "success" shows
		// a toast and clears the input. Any other code is handed to the activity's exception
		// handling.
		if (response != null) {
			if ("success".equals(response.getReturnCode())) {
				fragment.showToast(fragment.getString(R.string.feedback_success));
				fragment.feedbackInput.setText("");
			} else {
				fragment.handleException(response.getExceptionCode());
			}
		} else {
			fragment.showToast(fragment.getString(R.string.net_error));
		}
	}

	public BaseResp submitFeedback(Integer taskId) {
		String url = "https://api.chemtrade.example/v1/common/feedback";
		ReqSubmitFeedback req = new ReqSubmitFeedback();
		req.setContent(fragment.feedbackText);
		req.setCustomerId(fragment.dataManager.getCustomerId());
		req.setToken(fragment.dataManager.getToken());
		String jsonData = JsonUtils.toJson(req);
		// Runs off the UI thread. The request body is the JSON string's bytes in the platform
		// default charset.
		return HttpClient.postForObject(url, BaseResp.class, jsonData.getBytes());
	}
}

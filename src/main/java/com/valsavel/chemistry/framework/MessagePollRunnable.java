/*
 * One poll round, run on a pool thread. It posts the stored customer id and token as JSON. On a
 * "success" return code it stores the returned read-sign map on the poller and pushes it to the
 * listeners. A null or failed reply leaves the last map in place.
 */
package com.valsavel.chemistry.framework;

import com.valsavel.chemistry.entry.req.BaseReqModel;
import com.valsavel.chemistry.entry.resp.RespNewOrderSub;

class MessagePollRunnable implements Runnable {
	final MessagePoller poller;

	MessagePollRunnable(MessagePoller poller) {
		this.poller = poller;
	}

	@Override
	public void run() {
		BaseReqModel reqModel = new BaseReqModel();
		reqModel.setCustomerId(poller.userManager.getCustomerId());
		reqModel.setToken(poller.userManager.getToken());
		RespNewOrderSub result = HttpClient
				.postForObject("https://api.tradeplatform.example/v1/member/getNewOrdersSign",
						RespNewOrderSub.class, JsonUtils.toJson(reqModel)
								.getBytes());
		LogUtil.logInfo("MessagePoolTask", "result:" + result);
		if (result != null && "success".equals(result.getReturnCode())) {
			poller.readSigns = result.getTypeReadSign();
			poller.notifyListeners(poller.readSigns);
		}
	}

}

package com.valsavel.chemistry.framework;

import com.valsavel.chemistry.entry.req.BaseReqModel;
import com.valsavel.chemistry.entry.resp.RespNewOrderSub;

class MessagePollRunnable implements Runnable {
	final MessagePoller messagePool;

	MessagePollRunnable(MessagePoller messagePool) {
		this.messagePool = messagePool;
	}

	@Override
	public void run() {
		BaseReqModel reqModel = new BaseReqModel();
		reqModel.setCustomerId(messagePool.userManager.getCustomerId());
		reqModel.setToken(messagePool.userManager.getToken());
		RespNewOrderSub result = HttpClient
				.postForObject("https://api.tradeplatform.example/v1/member/getNewOrdersSign",
						RespNewOrderSub.class, JsonUtils.toJson(reqModel)
								.getBytes());
		LogUtil.logInfo("MessagePoolTask", "result:" + result);
		if (result != null && "success".equals(result.getReturnCode())) {
			messagePool.readSigns = result.getTypeReadSign();
			messagePool.notifyListeners(messagePool.readSigns);
		}
	}

}

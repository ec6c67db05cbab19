/*
 * Refreshes the login on a pool thread. With a stored token and customer id, it first restores the
 * cached user info from the file. It then logs in by token and, on success, replaces that info
 * with the server's customer. If either value is blank, the user info is cleared.
 */
package com.valsavel.chemistry.framework;

import com.valsavel.chemistry.entry.UserInfo;
import com.valsavel.chemistry.entry.req.ReqTokenLogin;
import com.valsavel.chemistry.entry.resp.RespLogin;

class UserInfoRefreshTask implements Runnable {
	final UserManager userManager;

	UserInfoRefreshTask(UserManager userManager) {
		this.userManager = userManager;
	}

	@Override
	public void run() {
		String token = userManager.getToken();
		String customerId = userManager.getCustomerId();
		if (!StringUtils.isBlank(token) && !StringUtils.isBlank(customerId)) {
			// Whatever the file yields, even null, is set and persisted before the request.
			UserInfo user = AppFileHelper.loadUserInfo(userManager.context);
			userManager.setUserInfo(user);
			ReqTokenLogin reqModel = new ReqTokenLogin();
			reqModel.setCustomerId(userManager.preferences.getCustomerId());
			reqModel.setToken(userManager.preferences.getToken());
			reqModel.setDevice(DeviceUtil
					.getDeviceInfo(userManager.context));
			RespLogin result = HttpClient.postForObject(
					"https://api.tradeplatform.example/v1/customer/loginByToken", RespLogin.class,
					JsonUtils.toJson(reqModel).getBytes());
			LogUtil.logInfo("UserManager", "[updateUserInfo]result:" + result);
			// A null reply or any other failure keeps the info restored from the file.
			if (result != null
					&& "success".equals(result.getReturnCode())) {
				userManager.setUserInfo(result.getCustomer());
			} else if (result != null
					&& "CO_MSG_000011".equals(result
							.getExceptionCode())) {
				// That exception code wipes token, customer id and user info from memory and
				// storage, leaving no stored login.
				userManager.setToken(null);
				userManager.setCustomerId(null);
				userManager.setUserInfo(null);
			}

		} else {
			userManager.setUserInfo(null);
		}

	}

}

package com.valsavel.chemistry.market;

import com.valsavel.chemistry.AppTest;
import com.valsavel.chemistry.entry.resp.RespLogin;
import com.valsavel.chemistry.framework.UserManager;

/** The market jobs start from users and orders made on the API stand-in (AppTest). */
public abstract class MarketTest extends AppTest {

	/** Logs the user in the way LoginTask stores a login. */
	static void signIn(RespLogin user) {
		UserManager users = users();
		users.setUserInfo(user.getCustomer());
		users.setCustomerId(user.getCustomer().getCustomerId());
		users.setToken(user.getToken());
	}
}

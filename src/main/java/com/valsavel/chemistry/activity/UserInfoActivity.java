/*
 * Shows the signed-in user's mobile number, nickname and email from UserManager, and lets the
 * nickname and email be edited and saved. The save button runs startModifyUserInfoTask. preExecute
 * builds mChangeUserInfo from the form, the background step posts it with the token and customer
 * id, and on success onResult writes the new values into the stored UserInfo. Because the stored
 * object is updated, the next save compares the form against the saved values.
 */
package com.valsavel.chemistry.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valsavel.chemistry.R;
import com.valsavel.chemistry.entry.UserInfo;
import com.valsavel.chemistry.entry.req.ReqModifyCustomer;
import com.valsavel.chemistry.entry.resp.BaseResp;
import com.valsavel.chemistry.framework.BackgroundTask;
import com.valsavel.chemistry.framework.BackgroundTaskCallback;
import com.valsavel.chemistry.framework.HttpClient;
import com.valsavel.chemistry.framework.JsonUtils;
import com.valsavel.chemistry.framework.StringUtils;
import com.valsavel.chemistry.framework.UserManager;

public class UserInfoActivity extends BaseActivity{

	private EditText mEtName;
	private EditText mEtChuanzhen;
	private EditText mEtEmail;
	private EditText mEtGuhua;
	private EditText mEtQQ;
	
	UserManager mUserManager;
	
	@Override
	protected int getLayoutId() {
		return R.layout.activity_userinfo_layout;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mUserManager = UserManager.getInstance(getApplicationContext());
		UserInfo userInfo = mUserManager.getUserInfo();
		
		setHeadTitle(R.string.userinfo);
		
		setLeftView(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		
		mEtName = (EditText) findViewById(R.id.et_your_name);
		mEtChuanzhen = (EditText) findViewById(R.id.et_chuanzhen);
		mEtEmail = (EditText) findViewById(R.id.et_email);
		mEtGuhua = (EditText) findViewById(R.id.et_guhua);
		mEtQQ = (EditText) findViewById(R.id.et_qq);
		if(userInfo != null){
			TextView tv_phone_number = (TextView) findViewById(R.id.tv_phone_number);
			tv_phone_number.setText(userInfo.getMobile());
			
			String nickname = userInfo.getNickname();
			if(!StringUtils.isBlank(nickname)){
				mEtName.setText(nickname);
				// Places the cursor after the existing nickname.
				mEtName.setSelection(nickname.length());
			}
			
			String email = userInfo.getEmail();
			if(!StringUtils.isBlank(email)){
				mEtEmail.setText(email);
			}
		}
		
		findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				startModifyUserInfoTask();
			}
		});
	}
	
	private BackgroundTaskCallback<BaseResp> asynTaskListener = new BackgroundTaskCallback<BaseResp>() {

		@Override
		public boolean preExecute(BackgroundTask<BaseResp> task, Integer taskId) {
			// Returns false when there is nothing to send, before the progress bar starts, so an
			// unchanged form shows no spinner.
			mChangeUserInfo = getChangeUserInfo();
			if(mChangeUserInfo == null){
				return false;
			}
			startProgressBar(null, "请稍候...");
			return true;
		}

		@Override
		public void onResult(Integer taskId, BaseResp result) {
			stopProgressBar();
			if(result != null){
				if("success".equals(result.getReturnCode())){
					// Email and nickname reach the stored UserInfo only after the server reports
					// success, so a failed save leaves it as it was.
					if(mChangeUserInfo != null){
						mUserManager.getUserInfo().setEmail(mChangeUserInfo.getEmail());
						mUserManager.getUserInfo().setNickname(mChangeUserInfo.getNickname());
					}
					showToast(getString(R.string.modify_success));
					
				}else{
					handleException(result.getExceptionCode());
				}
			}
		}

		@Override
		public BaseResp doTaskInBackground(Integer taskId) {
			BaseResp respBase = null;
			// Repeats the null check from preExecute. With nothing to send, it returns null, which
			// onResult ignores.
			if(mChangeUserInfo != null){
				ReqModifyCustomer req = new ReqModifyCustomer();
				req.setCustomer(mChangeUserInfo);
				req.setToken(mUserManager.getToken());
				req.setCustomerId(mUserManager.getCustomerId());
				
				respBase = HttpClient.postForObject("https://api.chemtrade.example/v1/customer/modifyInfo",
						BaseResp.class, JsonUtils.toJson(req).getBytes());
			}
			return respBase;
		}
	};
	
	/**
	 * 获取用户修改的信息
	 */
	final UserInfo getChangeUserInfo(){
		// Without a stored user there is nothing to change.
		if(mUserManager.getUserInfo() == null){
			return null;
		}
		// The edited values are set on the object returned by copyUserInfo rather than on the
		// stored instance. The stored info changes only in onResult.
		UserInfo userInfo = mUserManager.getUserInfo().copyUserInfo();
		userInfo.setEmail(mEtEmail.getText().toString());
		userInfo.setNickname(mEtName.getText().toString());
		// The comparison uses UserInfo.equals. A match means nothing was edited and yields null,
		// which stops the save.
		if(userInfo.equals(mUserManager.getUserInfo())){
			return null;
		}
		
		return userInfo;
	}
	
	final static int ID_MODIFY = 1004;
	
	/**
	 * Written in preExecute, then read by the background step and onResult of the same run.
	 */
	UserInfo mChangeUserInfo;
	
	final void startModifyUserInfoTask(){
		// A save still pending is cancelled before the new one starts.
		getTaskManager().cancelTask(ID_MODIFY);
		getTaskManager().execute(asynTaskListener, ID_MODIFY);
	}
}

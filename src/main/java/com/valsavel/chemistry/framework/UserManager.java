/*
 * Holds the single user session: an online flag, a token and customer id backed by preferences,
 * and the current UserInfo mirrored to a data file. It also keeps a serialized name and password
 * entity as a string in preferences, plus an avatar bitmap. Getters load from storage lazily on
 * first use, and setters write through to it. refreshUserInfo hands the server check to a pool
 * thread, which writes back through setToken, setCustomerId and setUserInfo.
 */
package com.valsavel.chemistry.framework;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.valsavel.chemistry.R;
import com.valsavel.chemistry.entry.UserInfo;

import java.io.IOException;
import java.io.StreamCorruptedException;

public class UserManager {
	public static final int STATE_ONLINE = 1;
	public static final int STATE_OFFLINE = 2;

	private static final String TAG = "UserManager";
	private static UserManager instance = null;
	
	/**
	 * Starts offline and lives only in memory.
	 */
	private int state = STATE_OFFLINE;
	// The login state is set by the refresh on a pool thread and read on the UI thread.
	private volatile UserInfo userInfo;
	private UserEntity userEntity;
	private volatile String customerId;
	private volatile String token;
	private Bitmap avatar;

	Context context;
	AppPreferences preferences;

	private UserManager(Context context) {
		this.context = context;
		preferences = AppPreferences.getInstance(context);
	}

	public static UserManager getInstance(Context context) {
		synchronized (TAG) {
			if (instance == null) {
				instance = new UserManager(context);
			}
			return instance;
		}
	}

	/**
	 * 在后台线程刷新用户信息
	 */
	public void refreshUserInfo() {
		ThreadPoolManager.getInstance().execute(new UserInfoRefreshTask(this));
	}

	public void setState(int state) {
		this.state = state;
	}

	public void toggleState() {
		// Any value other than STATE_OFFLINE becomes STATE_OFFLINE, so a state of 5 set via
		// setState toggles to offline.
		this.state = (this.state == STATE_OFFLINE ? STATE_ONLINE
				: STATE_OFFLINE);
	}

	public int getState() {
		return state;
	}

	public String getToken() {
		// A null field is reloaded from preferences on each call, so after setToken(null) the
		// result is whatever preferences then return.
		if (token == null) {
			token = preferences.getToken();
		}
		return token;
	}

	public String getCustomerId() {
		if (customerId == null) {
			customerId = preferences.getCustomerId();
		}
		return customerId;
	}
	
	/**
	 * The entity is deserialized once and cached. If reading fails or nothing is stored, null is
	 * returned and the read is tried again next call.
	 */
	public String getUserName() {
		if(userEntity==null){
			Object obj = null;		
			try {
				obj = SerializeUtils.stringToObject(preferences.getBin());
				LogUtil.logInfo("DATA", "obj:"+obj);
			} catch (StreamCorruptedException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			if(obj!=null){
				userEntity = (UserEntity)obj;
			}
		}
		return userEntity == null ? null : userEntity.getName();

	}
	
	/**
	 * Always rereads the stored entity instead of the cached one. It saves nothing when no entity
	 * is stored yet; saveUserEntity makes the first one.
	 */
	public void savePassword(String password) {
		Object obj = null;
		try {
			obj = SerializeUtils.stringToObject(preferences.getBin());
			LogUtil.logInfo("DATA", "obj:"+obj);
		} catch (StreamCorruptedException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		if(obj!=null){
			userEntity = (UserEntity)obj;
		}else{
			return;
		}
		if(userEntity != null){
			userEntity.setPassword(password);
			String result;
			try {
				result = SerializeUtils.objectToString(userEntity);
				LogUtil.logInfo("DATA", "RESULT: user entity saved");
				this.preferences.setBin(result);
			} catch (IOException e) {
				e.printStackTrace();
			}
			
		}
	}


	/**
	 * Reuses the cached entity if present and overwrites both fields. A serialization failure is
	 * only logged, before setBin, so preferences keep their old value.
	 */
	public void saveUserEntity(String userName, String password) {
		if(userEntity==null){
			userEntity = new UserEntity();
		}
		userEntity.setName(userName);
		userEntity.setPassword(password);
		try {
			String result = SerializeUtils.objectToString(userEntity);
			LogUtil.logInfo("DATA", "RESULT: user entity saved");
			this.preferences.setBin(result);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Same lazy load as getUserName, so a failed read returns null and retries on the next call.
	 */
	public String getPassword() {
		Object obj = null;
		if(userEntity==null){
			try {
				obj = SerializeUtils.stringToObject(preferences.getBin());
			} catch (StreamCorruptedException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			if(obj!=null){
				userEntity = (UserEntity)obj;
			}
		}
		return userEntity == null ? null : userEntity.getPassword();
	}

	public void setCustomerId(String customerId) {
		// Memory and preferences change together so the lazy getter sees the same value.
		this.customerId = customerId;
		this.preferences.setCustomerId(customerId);

	}

	public void setToken(String token) {
		this.token = token;
		this.preferences.setToken(token);
	}

	public UserInfo getUserInfo() {
		return userInfo;
	}

	/**
	 * A non-null info also overwrites the customer id in memory and preferences. Null leaves those
	 * alone and clears the data file.
	 */
	public void setUserInfo(UserInfo userInfo) {
		LogUtil.logInfo(TAG, "--setUserInfo--userInfo:" + userInfo);
		this.userInfo = userInfo;
		if (userInfo != null) {
			setCustomerId(userInfo.getCustomerId());
		}
		persistUserInfo(userInfo);
	}

	public void saveUserInfo() {
		// Writes the current info without the null branch that persistUserInfo applies.
		AppFileHelper.saveUserInfo(context, userInfo);
	}

	public void persistUserInfo(UserInfo userInfo) {
		if (userInfo == null) {
			AppFileHelper.clearFile(AppFileHelper.getDatFilePath(context));
		} else {
			AppFileHelper.saveUserInfo(context, userInfo);
		}
	}

	public Bitmap getAvatar() {
		// Decoded once from the default drawable and kept; setAvatar(null) makes the next call
		// decode it again.
		if (avatar == null) {
			avatar = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.default_avatar);
		}
		return avatar;
	}

	public void setAvatar(Bitmap avatar) {
		this.avatar = avatar;
	}
}

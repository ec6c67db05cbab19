/*
 * Shows an ActivityVo passed in the intent extra "obj" in a web view, using its name as the header
 * title and loading its URL. Back navigation, from the header's left view or the system, goes
 * through onBackPressed. That method checks the shared preferences' app-open flag: if it is set,
 * it clears it and just finishes; otherwise it opens HomeMainActivity first.
 */
package com.valsavel.chemistry.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.WebView;

import com.valsavel.chemistry.R;
import com.valsavel.chemistry.entry.ActivityVo;
import com.valsavel.chemistry.framework.AppPreferences;

import java.io.Serializable;

public class ActivityVoActivity extends BaseActivity {

	private AppPreferences mNgPreferences;

	private WebView mWebView;
	@Override
	protected int getLayoutId() {
		return R.layout.common_webview_layout;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		mNgPreferences = AppPreferences.getInstance(getApplicationContext());

		this.setLeftView(new OnClickListener() {
			@Override
			public void onClick(View v) {
				ActivityVoActivity.this.onBackPressed();
			}
		});
		mWebView=(WebView)this.findViewById(R.id.webview);
		Intent intent = getIntent();
		if (intent != null) {
			Serializable serializableExtra = intent.getSerializableExtra("obj");
			if(serializableExtra!=null){
				ActivityVo activityVo =(ActivityVo)serializableExtra;
				this.setHeadTitle(activityVo.getName());
				mWebView.loadUrl(activityVo.getUrl());
			}else{
				// With no extra there is nothing to show, so the screen leaves through the same
				// back logic as a user press.
				onBackPressed();
			}
		}

	}

	@Override
	public void onBackPressed() {

		if (mNgPreferences.isAppOpen()) {

			mNgPreferences.setAppOpen(false);

		} else {

			startActivity(new Intent(this, HomeMainActivity.class));

		}
		finish();
	}
}

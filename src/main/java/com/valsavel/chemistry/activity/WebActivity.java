/*
 * Shows a web page in a ProgressbarWebView. The page address and header title come from the
 * launching intent's url and title extras, and the header's left button acts like Back.
 */
package com.valsavel.chemistry.activity;

import android.os.Bundle;
import android.view.View;

import com.valsavel.chemistry.R;
import com.valsavel.chemistry.view.ProgressbarWebView;

public class WebActivity extends BaseActivity{

	private ProgressbarWebView mWebView;
	
	@Override
	protected int getLayoutId() {
		return R.layout.common_webview_layout;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setLeftView(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		mWebView = (ProgressbarWebView) findViewById(R.id.webview);
		setHeadTitle(getIntent().getStringExtra("title"));
		mWebView.loadUrl(getIntent().getStringExtra("url"));
	}
}

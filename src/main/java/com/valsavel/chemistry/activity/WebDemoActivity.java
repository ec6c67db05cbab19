/*
 * Test page for loading any typed address in a ProgressbarWebView. Pressing the button loads the
 * address from the input field and hides the input area while the page shows.
 */
package com.valsavel.chemistry.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.valsavel.chemistry.R;
import com.valsavel.chemistry.framework.StringUtils;
import com.valsavel.chemistry.view.ProgressbarWebView;

public class WebDemoActivity extends BaseActivity{
	EditText et;
	private Button btn;
	ProgressbarWebView mWebView;
	
	@Override
	protected int getLayoutId() {
		return R.layout.demo_webview_layout;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		mWebView = (ProgressbarWebView) findViewById(R.id.webview);
		et = (EditText) findViewById(R.id.et);
		btn = (Button) findViewById(R.id.btn);
		
		setHeadTitle("测试页面");
		
		setLeftView(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The header's left button does not leave the screen; it brings the hidden input
				// area back.
				findViewById(R.id.layout).setVisibility(View.VISIBLE);
			}
		});
		
		btn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				String url = et.getText().toString();
				// Blank input is ignored, and the input area stays visible.
				if(!StringUtils.isBlank(url)){
					findViewById(R.id.layout).setVisibility(View.GONE);
					mWebView.loadUrl(url);
				}
			}
		});
		
	}
}

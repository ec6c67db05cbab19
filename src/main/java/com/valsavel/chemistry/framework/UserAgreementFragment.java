/*
 * Shows the user agreement page: initView sets the title and the back handler, then loads a fixed
 * page address into the ProgressbarWebView from common_webview_layout.
 */
package com.valsavel.chemistry.framework;

import android.view.LayoutInflater;

import com.valsavel.chemistry.R;
import com.valsavel.chemistry.view.ProgressbarWebView;

public class UserAgreementFragment extends BaseFragment {
	private static final String TAG = "UserCommenWebviewFragment";
	
	private ProgressbarWebView webView;
	
	@Override
	protected int getLayoutResId() {
		return R.layout.common_webview_layout;
	}
	
	@Override
	protected void initView(LayoutInflater inflater) {
		setTitle(R.string.user_permission);
		setLeftClickListener(new UserAgreementBackListener(this));
		
		// The cast requires the webview id in this layout to be a ProgressbarWebView.
		webView = (ProgressbarWebView) findView(R.id.webview);
		
		String url = "http://api.service.example/user_protocol.html";
		webView.loadUrl(url);
	}
}

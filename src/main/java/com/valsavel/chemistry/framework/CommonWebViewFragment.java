/*
 * Shows a page in a progress-bar web view, taking its title and URL from the fragment arguments
 * once the content is ready. The left title button is routed to onBackClick, and destroying the
 * fragment tells TabFragmentManager to clear its reference.
 */
package com.valsavel.chemistry.framework;

import android.os.Bundle;
import android.view.LayoutInflater;

import com.valsavel.chemistry.R;
import com.valsavel.chemistry.view.ProgressbarWebView;

public class CommonWebViewFragment extends BaseFragment {
	private ProgressbarWebView webView;
	
	@Override
	protected int getLayoutResId() {
		return R.layout.common_webview_layout;
	}

	@Override
	protected void initView(LayoutInflater layoutInflater) {
		setLeftClickListener(new WebViewBackClickListener(this));
		webView = (ProgressbarWebView) findView(R.id.webview);
	}

	@Override
	protected void onContentReady() {
		super.onContentReady();
		Bundle bundle = getArguments();
		// Without arguments the web view stays empty and the title is left unchanged.
		if(bundle != null){
			setTitleText(bundle.getString("title"));
			webView.loadUrl(bundle.getString("url"));
		}
	}
	
	@Override
	public void onDetach() {
		super.onDetach();
	}

	@Override
    public void onDestroy() {
        super.onDestroy();
        TabFragmentManager.getInstance().clearCommonWebViewFragment();
    }
	
}

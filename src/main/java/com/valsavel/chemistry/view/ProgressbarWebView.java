package com.valsavel.chemistry.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

import com.valsavel.chemistry.framework.DensityUtil;

/**
 * WebView with a thin progress bar across its top while a page loads. Links open inside the view
 * and JavaScript is on (the focus pages draw charts with it).
 */
@SuppressWarnings("deprecation")
public class ProgressbarWebView extends WebView {

	private ProgressBar progressBar;

	public ProgressbarWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
		progressBar.setMax(100);
		addView(progressBar, new AbsoluteLayout.LayoutParams(
				AbsoluteLayout.LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(context, 3), 0, 0));

		getSettings().setJavaScriptEnabled(true);
		// A WebViewClient makes the view load followed links itself instead of handing them to a
		// browser.
		setWebViewClient(new WebViewClient());
		setWebChromeClient(new WebChromeClient() {

			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				if (newProgress >= 100) {
					progressBar.setVisibility(View.GONE);
				} else {
					progressBar.setVisibility(View.VISIBLE);
					progressBar.setProgress(newProgress);
				}
				super.onProgressChanged(view, newProgress);
			}
		});
	}
}

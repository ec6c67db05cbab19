/*
 * Shows a dropdown of FocusVo titles passed in the intent and loads a web page for the chosen item
 * into the web view. onCreate reads the list under "obj" and the starting item under "select",
 * fills the spinner and selects the matching position. The selection listener then builds the page
 * address from the chosen item's id each time the choice changes.
 */
package com.valsavel.chemistry.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.valsavel.chemistry.R;
import com.valsavel.chemistry.entry.FocusVo;
import com.valsavel.chemistry.framework.LogUtil;
import com.valsavel.chemistry.view.ProgressbarWebView;

import java.util.ArrayList;

public class FocusInfoActivity extends BaseActivity {

	private Spinner mSpinner;
	ProgressbarWebView mWebView;
	ArrayList<FocusVo> mGroup;
	
	private FocusVo select = null;
	
	@Override
	protected int getLayoutId() {
		return R.layout.activity_focus_webview_layout;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setLeftView(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		Intent intent = getIntent();
		if (intent != null) {
			// The extras are cast without a check, so senders must put an ArrayList of FocusVo
			// under "obj" and a FocusVo under "select".
			mGroup = (ArrayList<FocusVo>)intent.getSerializableExtra("obj");
			select = (FocusVo)intent.getSerializableExtra("select");
			LogUtil.logInfo("DATA", "select:" + select);
		}
		
		mWebView = (ProgressbarWebView)findViewById(R.id.webview);
		mSpinner = (Spinner)findViewById(R.id.spinner);
        
		// The spinner is filled only for a non-empty list; otherwise no page is loaded.
		if (!mGroup.isEmpty()) {
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
					R.layout.layout_textview, getData());
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_item);
			mSpinner.setAdapter(adapter);
			
			int index = getSelect(select);
			LogUtil.logInfo("DATA", "index:" + index);
			// The spinner reports the initial selection to the listener after layout, so the
			// starting item's page loads without an explicit call.
			mSpinner.setSelection(index);
			
			mSpinner
					.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {

						@Override
						public void onItemSelected(AdapterView<?> parent,
								View view, int position, long id) {
							LogUtil.logInfo("DATA", "URL:http://api.focusnews.example/v1/focus/trendPhone?id="
									+  mGroup.get(position).getId());
							
							mWebView.loadUrl("http://api.focusnews.example/v1/focus/trendPhone?id="
									+  mGroup.get(position).getId());
						}

						@Override
						public void onNothingSelected(AdapterView<?> parent) {
						}
					});
		}
	}
	
	/**
	 * Titles keep mGroup's order, so a spinner position indexes mGroup directly.
	 */
	private ArrayList<String> getData() {
		ArrayList<String> group = new ArrayList<String>();
		for (int i = 0; i < mGroup.size(); i++) {
			group.add(mGroup.get(i).getTitle());
		}
		return group;
	}
	
	/**
	 * Linear search by id where the first match wins and no match gives 0. For example, ids 5, 9,
	 * 9 with select id 9 give 1.
	 */
	private int getSelect(FocusVo select) {
		int index = 0;
		
		long id = select.getId();
		for (int i = 0; i < mGroup.size(); i++) {
			if (mGroup.get(i).getId() == id) {
				index = i;
				break;
			}
		}
		
		return index;
	}
}

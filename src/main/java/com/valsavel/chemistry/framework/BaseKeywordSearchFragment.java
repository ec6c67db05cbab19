/*
 * Keyword search screen with an input box, a history panel of tappable chips and a match panel
 * with a "search current text" button. Typing switches between the panels through
 * BaseKeywordTextWatcher. Submitting from the keyboard, the button or a chip goes to openResult,
 * which hands the keyword to the shared result fragment. History lives in historyList, is loaded
 * and saved as JSON on pool threads through LoadSearchHistoryTask and SaveSearchHistoryTask, and
 * is redrawn by refreshHistoryViews. The listener classes each hold this fragment and reach its
 * package-private fields.
 */
package com.valsavel.chemistry.framework;

import android.os.Bundle;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import com.valsavel.chemistry.R;
import com.valsavel.chemistry.view.HorizontalFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 基本关键字搜索界面
 *
 */
public class BaseKeywordSearchFragment extends BaseFragment implements Filterable{

	private static final String TAG = "BaseKeywordSearchFragment";
	
	/** 清除输入按钮*/
	ImageView clearAllButton;
	/** 当前搜索内容 */
	private Button currentSearchButton;
	/** 历史搜索容器 */
	View historyLayout;
	/** 搜索匹配容器 */
	private View matchLayout;
	/** 历史流式布局容器对象 */
	private HorizontalFlowLayout historyFlowLayout;
	/** 关键字输入框 */
	EditText searchEditText;
	
	/**
	 * Per-keyword results used by KeywordFilter. A null result is stored but reads back as a miss,
	 * so that keyword is loaded again on its next lookup.
	 */
	private Map<String, Object> resultCache = new HashMap<String, Object>();

	/**
	 * Keeps insertion order with no duplicates added by performSearch. LoadSearchHistoryTask
	 * replaces the whole list object, and SaveSearchHistoryTask serialises it.
	 */
	List<String> historyList = new ArrayList<String>();
	
	/** 当前搜索关键字 */
	String keyword;
	
	private int searchMode; 
	
	/**
	 * Each listener is built once per fragment and shared by all the views it serves.
	 */
	private View.OnClickListener clickListener = new BaseKeywordClickListener(this);

	private TextWatcher textWatcher = new BaseKeywordTextWatcher(this);

	private OnEditorActionListener editorActionListener = new BaseKeywordEditorActionListener(this);

	@Override
	protected int getLayoutResId(){
		return R.layout.fragment_base_search_layout;
	}

	/*
	 (non-Javadoc)
	 * @see com.valsavel.chemistry.framework.BaseFragment#initView(android.view.LayoutInflater)
	 */
	@Override
	protected void initView(LayoutInflater inflater){
		LogUtil.logInfo(TAG, "init");
		// Views must be bound here, because onContentReady and every listener use historyLayout,
		// matchLayout and searchEditText without null checks.
		bindViews();
		initData();
	}
	
	private void initData(){
	}
	
	/*
	 (non-Javadoc)
	 * @see com.valsavel.chemistry.framework.BaseFragment#onContentReady()
	 */
	@Override
	protected void onContentReady(){
		// The history panel is shown first. A kept keyword, set by an earlier search, is put back
		// with the cursor at its end; that text change fires the watcher, which switches to the
		// match panel. History is loaded only when there is no kept keyword.
		showHistoryLayout();
		if( !StringUtils.isBlank(keyword) ){
			searchEditText.setText(keyword);
			searchEditText.setSelection(keyword.length());
		}else{
			loadSearchHistory();
		}
	}
	
	/**
	 * 绑定视图
	 */
	protected void bindViews(){
		currentSearchButton 	= (Button)contentView.findViewById(R.id.btn_current_search_content);
		clearAllButton 			= (ImageView) contentView.findViewById(R.id.iv_delete_all);
		historyLayout 			= findView(R.id.layout_search_history);
		matchLayout 			= findView(R.id.layout_search_match);
		historyFlowLayout 		= (HorizontalFlowLayout)findView(R.id.view_search_history);
		searchEditText 			= (EditText)contentView.findViewById(R.id.et_search);
		
		// History chips get clickListener later, in refreshHistoryViews, since they are created
		// per entry.
		searchEditText.addTextChangedListener(textWatcher);
		searchEditText.setOnEditorActionListener(editorActionListener);
		contentView.findViewById(R.id.tv_search_cancel).setOnClickListener(clickListener);
		currentSearchButton.setOnClickListener(clickListener);
		clearAllButton.setOnClickListener(clickListener);
		findView(R.id.iv_clean_search).setOnClickListener(clickListener);
	}
	
	/**
	 * 刷新搜索历史视图
	 */
	final void refreshHistoryViews(){
		// Rebuilds every chip from scratch, so repeated calls never duplicate entries. Each chip
		// is 36dp high with 15px-dimension spacing on both axes, and its TextView id is the one
		// BaseKeywordClickListener treats as a history click.
		historyFlowLayout.removeAllViews();
		if( historyList == null ) return;
		LayoutInflater inflater = LayoutInflater.from(getActivity().getApplicationContext());
		Iterator<String> it = historyList.iterator();
		int frameHeight = DensityUtil.dpToPx(getActivity(), 36.0F);
		
		while( it.hasNext() ){
			String history = it.next();
			View  frameView = inflater.inflate(R.layout.layout_text_frame, null);
			TextView  textView = (TextView)frameView.findViewById(R.id.textview);
			textView.setText(history);
			textView.setOnClickListener(clickListener);
			HorizontalFlowLayout.LayoutParams params = new HorizontalFlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, frameHeight);
			params.horizontalSpacing = getResources().getDimensionPixelSize(R.dimen.dimen_15px);
			params.verticalSpacing   = getResources().getDimensionPixelSize(R.dimen.dimen_15px);
			historyFlowLayout.addView(frameView, params);

		}
	}
	
	/**
	 * 加载搜索历史
	 */
	private void loadSearchHistory(){
		// Reading runs off the UI thread; the task posts its own view refresh back to the UI
		// thread.
		ThreadPoolManager.getInstance().execute(new LoadSearchHistoryTask(this));
	}
	
	/**
	 * 保存搜索历史
	 */
	private void saveSearchHistory(){
		// The write happens on a pool thread; the file path is taken when the task is built.
		ThreadPoolManager.getInstance().execute(new SaveSearchHistoryTask(this));
	}
	
	/**
	 * 显示搜索历史界面
	 */
	final void showHistoryLayout(){
		historyLayout.setVisibility(View.VISIBLE);
		matchLayout.setVisibility(View.GONE);
	}
	
	
	/**
	 * 显示搜索匹配内容
	 * @param keyword 匹配关键字
	 */
	void showSearchMatch(String keyword){
		// getString needs an attached activity, so the button label is only updated while the
		// fragment is attached; the panel switch happens either way.
		historyLayout.setVisibility(View.GONE);
		matchLayout.setVisibility(View.VISIBLE);
		if( getActivity() != null ){
			currentSearchButton.setText(getString(R.string.current_search_text, keyword));
		}
	}
	
	
	/**
	 * Clears memory and chips first, then writes the emptied list so the next load finds no
	 * entries.
	 */
	final void clearHistory(){
		historyList.clear();
		historyFlowLayout.removeAllViews();
		saveSearchHistory();
	}

	@Override
	public Filter getFilter(){
		return null;
	}
	
	/**
	 * 执行搜索行为
	 */
	final void performSearch(){
		// Empty text returns before the keyboard is closed or history is touched. A repeated
		// keyword is not appended again, so searching "abc" twice leaves one entry, but the list
		// is still saved each time.
		String key = searchEditText.getText().toString();
		if( key == null || "".equals(key) ) return;
		DeviceUtil.closeBoard(getActivity());
		
		if( !historyList.contains(key)){
			historyList.add(key);
		}
		
		saveSearchHistory();
		// Kept so that onContentReady refills the box when this fragment is shown again.
		keyword = key;
		openResult(key);
	}

    protected BaseAdapter getAdapter(){
    	return null;
    };
	
	/**
	 * Both history tasks use this path; it needs an attached activity.
	 */
	protected String getHistoryKey(){
		return AppFileHelper.getSearchDataPath(getActivity());
	}
	
    /**
     * Subclass hook for KeywordFilter; the default returns null, so every lookup counts as a miss.
     */
    protected Object loadResult(String keyword){
		return null;
    };

	/**
	 * 打开搜索结果界面
	 * @param keyword 搜索关键字
	 */
	protected void openResult(String keyword){
		// The result fragment is one shared instance, so each call replaces its arguments.
		// SearchResultFragment.onContentReady reads the "keyword" entry and reloads only when it
		// differs from the keyword it already shows.
		BaseFragment resultFragment = TabFragmentManager.getInstance().getSearchResultFragment();
		Bundle bundle = new Bundle();
		bundle.putString("keyword", keyword);
		resultFragment.setArguments(bundle);
		switchFragment(resultFragment, null);
	}
	
	/**
	 * 处理搜索结果
	 * @param keyword
	 * @param mode
	 * @param pResult
	 */
	protected void onSearchResult(String keyword, int mode, Object pResult){
	}
	
	/*
	 ******************************************  逻辑内部类   ****************************************************
	 */
	
	/**
	 * 关键字过滤器
	 *
	 */
	class KeywordFilter extends Filter{

		@Override
		protected FilterResults performFiltering(CharSequence keyword) {
			String key = keyword.toString();
			LogUtil.logInfo(TAG, "[performFiltering]KEY:" + key);
			FilterResults filterResults = new FilterResults();
				// A cache hit skips loadResult. A miss stores whatever loadResult returns,
				// including null.
				Object object = resultCache.get(key);
				if( object != null ){
					filterResults.values = object;
				}else{
					filterResults.values = loadResult(key);
					resultCache.put(key, filterResults.values);
				}
			return filterResults;
		}

		@Override
		protected void publishResults(CharSequence keyword, FilterResults filterResults) {
			// Both branches report the result with mode 0, whether or not the box still holds the
			// filtered keyword.
			String text = searchEditText.getText().toString();
			String  key = keyword.toString();
			if( text != null && !"".equals(text) && text.equals(key)){
				onSearchResult(key, 0,  filterResults.values);
			}else{
				onSearchResult(key, 0, filterResults.values);
			}
		}
	}

			
}

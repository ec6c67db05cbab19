/*
 * Abstract fragment that drives a three-tab, three-level cascading filter panel. Subclasses supply
 * a first-level list, then maps of second- and third-level groups keyed by parent code, and
 * receive the three chosen codes through onFilterSelected. The package's listener classes read and
 * write this class's package-private fields (adapters, lists, selectedTab, animating,
 * savedSelection), so state is shared across them. initFilter must run before any tab click; tab
 * opens snapshot the selection into savedSelection, and closing the panel restores it unless a
 * third-level pick cleared it.
 */
package com.valsavel.chemistry.framework;

import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.valsavel.chemistry.R;
import com.valsavel.chemistry.activity.HomeMainActivity;
import com.valsavel.chemistry.entry.Group;

import java.util.Map;

public abstract class BaseFilterFragment extends BaseFragment{
	private static final String TAG="BaseFilterFragment";
	/**
	 * View id of the tab whose panel is open, or -1 when none is.
	 */
	int selectedTab = -1;
	/**
	 * True while a show or hide scale animation runs; tab clicks are ignored meanwhile.
	 */
	boolean animating = false;;
	View leftButton;
	View middleButton;
	View rightButton;
	
	/**
	 * Second-level groups keyed by first-level code; third-level groups are keyed by second-level
	 * code.
	 */
	Map<String, Group<FilterItem>> secondLevelMap ;
	Map<String, Group<FilterItem>> thirdLevelMap ;
	private Group<FilterItem> firstLevelItems ;
	TextView firstTab;
	TextView secondTab;
	TextView thirdTab;
	View filterContentView;
	ListView firstLevelList;
	ListView secondLevelList;
	ListView  thirdLevelList;
	/**
	 * When true, tab clicks are ignored, as they are while animating.
	 */
	protected boolean locked = false;
	/**
	 * Snapshot of the first, second and third selected codes taken when a tab opens; null when
	 * there is nothing to restore.
	 */
	String[] savedSelection = null;
	FirstLevelFilterAdapter firstAdapter;
	SecondLevelFilterAdapter secondAdapter;
	ThirdLevelFilterAdapter thirdAdapter;
	
	private View.OnClickListener tabClickListener = new TabClickListener(this);
	private Animation.AnimationListener showAnimationListener = new ShowAnimationListener(this);
	private Animation.AnimationListener hideAnimationListener = new HideAnimationListener(this);
	private AdapterView.OnItemClickListener firstLevelClickListener = new FirstLevelItemClickListener(this);
	private AdapterView.OnItemClickListener secondLevelClickListener = new SecondLevelItemClickListener(this);
	private AdapterView.OnItemClickListener thirdLevelClickListener = new ThirdLevelItemClickListener(this);
	
	protected abstract void onFilterSelected(String code1,String code2,String code3);  //过滤条件选择	
	protected abstract Group<FilterItem> buildFirstLevel(); //一级筛选条件
	protected abstract Map<String, Group<FilterItem>> buildSecondLevel();
	protected abstract Map<String, Group<FilterItem>> buildThirdLevel();
	
	@Override
	protected void initView(LayoutInflater lay){
		initFilter();
	}
	
	/**
	 * hidePanel also resets the tab highlight and clears selectedTab, so the panel starts closed
	 * each time the fragment becomes visible.
	 */
	@Override
	public void onVisible() {
		super.onVisible();
		// Without first-level items initFilter set up no tabs, so there is no panel to hide.
		if(leftButton != null){
			hidePanel();
		}
	}
	
	/**
	 * Closes an open panel at once, with no animation, using the same restore-or-update rule as
	 * HideAnimationListener; animating is reset so tab clicks work again afterwards.
	 */
	@Override
	public void onPauseFragment() {
		super.onPauseFragment();
		if(filterContentView.getVisibility() == View.VISIBLE){
			updateTabStyle(selectedTab);
			selectedTab = -1;
			if(savedSelection!=null){
				firstAdapter.setSelectedValue(savedSelection[0]);
				secondAdapter.setSelectedValue(savedSelection[1]);
				thirdAdapter.setSelectedValue(savedSelection[2]);
				savedSelection = null;
			}else{
				updateTabTexts();
			}
			filterContentView.setVisibility(View.GONE);
			FragmentActivity activity = this.getActivity();
			// The shade call is made only when the host is HomeMainActivity.
			if(activity instanceof HomeMainActivity){
				((HomeMainActivity) activity).showShade();
			}
			this.animating = false;
		}
	}

	/**
	 * 初始化筛选栏及三级列表
	 */
	protected void initFilter(){
		View headView;
		headView = this.findView(R.id.view_head_filter);
		filterContentView = this.findView(R.id.view_filter_content);
		firstLevelList = (ListView)filterContentView.findViewById(R.id.ls_filter_first_degree);
		secondLevelList = (ListView)filterContentView.findViewById(R.id.ls_filter_secord_degree);
		thirdLevelList = (ListView)filterContentView.findViewById(R.id.ls_filter_three_degree);
		firstTab = (TextView)headView.findViewById(R.id.btn_filter_1);
		secondTab = (TextView)headView.findViewById(R.id.btn_filter_2);
		thirdTab = (TextView)headView.findViewById(R.id.btn_filter_3);
		filterContentView.findViewById(R.id.view_filter_other).setOnClickListener(new FilterClickListener(this));
		// buildSecondLevel and buildThirdLevel must return non-null maps whenever the first level
		// has items, because both are read below without a null check.
		this.firstLevelItems = buildFirstLevel();
		this.secondLevelMap = buildSecondLevel();
		this.thirdLevelMap = buildThirdLevel();
		LogUtil.logInfo(TAG,"--init--mGroup1:"+(this.firstLevelItems==null?null:this.firstLevelItems.size()));
		// With no first-level data the method stops here, leaving adapters and buttons null and
		// the tabs unwired.
		if(this.firstLevelItems==null||this.firstLevelItems.isEmpty()){
			return;
		}
		firstLevelList.setOnItemClickListener(this.firstLevelClickListener);
		secondLevelList.setOnItemClickListener(this.secondLevelClickListener);
		thirdLevelList.setOnItemClickListener(thirdLevelClickListener);
		this.firstAdapter = new FirstLevelFilterAdapter(getActivity().getApplicationContext());
		// The first item is preselected before the adapter gets its items, and the tab shows its
		// label.
		this.firstAdapter.setSelectedValueSilently(this.firstLevelItems.get(0).getCode());
		firstLevelList.setAdapter(firstAdapter);
		this.firstAdapter.setItems(this.firstLevelItems);
		firstTab.setText(this.firstLevelItems.get(0).getLabel());
		
		Group<FilterItem> items1 = this.secondLevelMap.get(this.firstLevelItems.get(0).getCode());
		// If the first item has no second-level group, neither the second nor the third adapter is
		// created.
		if(items1!=null&&!items1.isEmpty()){
			this.secondAdapter = new SecondLevelFilterAdapter(getActivity().getApplicationContext());
			this.secondAdapter.setSelectedValueSilently(items1.get(0).getCode());
			secondLevelList.setAdapter(this.secondAdapter);
			this.secondAdapter.setItems(items1);
			secondTab.setText(items1.get(0).getLabel());
			
			Group<FilterItem> items2 = this.thirdLevelMap.get(items1.get(0).getCode());
			this.thirdAdapter = new ThirdLevelFilterAdapter(getActivity().getApplicationContext());
			thirdLevelList.setAdapter(this.thirdAdapter);
			// setItems takes null as an empty list: a second level without third-level items
			// leaves the third list empty, as selectFirstLevel does.
			this.thirdAdapter.setItems(items2);
			if(items2!=null&&!items2.isEmpty()){
				this.thirdAdapter.setSelectedValueSilently(items2.get(0).getCode());
				thirdTab.setText(items2.get(0).getLabel());
			}
		}
		LogUtil.logInfo(TAG,"--init--");
		// The buttons are looked up only after the data check, so a null leftButton means the
		// filter was never set up.
		rightButton = this.findView(R.id.view_filter_right);
		leftButton = this.findView(R.id.view_filter_left);
		middleButton = this.findView(R.id.view_filter_middle);
		leftButton.setOnClickListener(this.tabClickListener);
		middleButton.setOnClickListener(this.tabClickListener);
		rightButton.setOnClickListener(this.tabClickListener);
	}
	
	/**
	 * 重新绘制Tab按钮的背景图片
	 *
	 * @param selected 哪个Tab按钮被选中
	 */
	void updateTabStyle(int selected) {
		// Every background is reset first, then only the given tab gets the select drawable;
		// passing -1 just resets the backgrounds.
		leftButton.setBackgroundColor(getResources().getColor(
				R.color.app_bg));
		middleButton.setBackgroundColor(getResources()
				.getColor(R.color.app_bg));
		rightButton.setBackgroundColor(getResources()
				.getColor(R.color.app_bg));
		switch (selected) {
		case R.id.view_filter_left:
			firstTab.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources()
							.getDrawable(R.drawable.rotate_filter_select), null);
			break;
		case R.id.view_filter_middle:
			secondTab.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources()
					.getDrawable(R.drawable.rotate_filter_select), null);
			break;
		case R.id.view_filter_right:
			thirdTab.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources()
					.getDrawable(R.drawable.rotate_filter_select), null);
			break;
		default:
			break;
		}
	}
	
	/**
	 * 展开菜单面板
	 */
	void showPanel() {
		// Scales height from 0 to 1 with the pivot at the horizontal centre and top edge, so the
		// panel grows down from its top over 200 ms.
		ScaleAnimation animation = new ScaleAnimation(1, 1, 0, 1,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0f);
		animation.setDuration(200);
		animation.setAnimationListener(showAnimationListener);
		filterContentView.startAnimation(animation);
	}

	/**
	 * The tab style is reset here, but the panel is hidden only when HideAnimationListener sees
	 * the animation end.
	 */
	void hidePanel() {
		updateTabStyle(selectedTab);
		selectedTab = -1;
		ScaleAnimation animation = new ScaleAnimation(1, 1, 1, 0,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0f);
		animation.setDuration(200);
		animation.setAnimationListener(hideAnimationListener);
		filterContentView.startAnimation(animation);
	}
	
	/**
	 * Replaces the lower lists with the tapped code's children and preselects the first of each.
	 * Example: "A" with second level [A1, A2] selects A1, then shows thirdLevelMap.get("A1") with
	 * its first item selected. A missing group leaves the lower lists as they were.
	 */
	void selectFirstLevel(String code1){
		this.firstAdapter.setSelectedValue(code1);
		Group<FilterItem> items2 = this.secondLevelMap.get(code1);
		if(items2==null||items2.isEmpty())return;
		this.secondAdapter.setSelectedValueSilently(items2.get(0).getCode());
		this.secondAdapter.setItems(items2);
		
		Group<FilterItem> items3 = this.thirdLevelMap.get(items2.get(0).getCode());
		if(items3==null||items3.isEmpty())return;
		this.thirdAdapter.setSelectedValueSilently(items3.get(0).getCode());
		this.thirdAdapter.setItems(items3);
	}
	
	/**
	 * Same cascade one level down: the third list becomes the tapped code's group with its first
	 * item preselected.
	 */
	void selectSecondLevel(String code){
		secondAdapter.setSelectedValue(code);
		Group<FilterItem> items = this.thirdLevelMap.get(code);
		if(items==null||items.isEmpty())return;
		this.thirdAdapter.setSelectedValueSilently(items.get(0).getCode());
		this.thirdAdapter.setItems(items);
	}
	
	void selectThirdLevel(String code){
		// Clearing the snapshot commits the pick, so closing the panel keeps the new selection and
		// updates the tab texts.
		this.savedSelection = null;
		thirdAdapter.setSelectedValue(code);
	}
	
	/**
	 * On the first tab opening this takes a snapshot. On switching to another tab while the panel
	 * is open it restores that snapshot, discarding first- and second-level changes that were
	 * never committed.
	 */
	void saveSelection(){
		if(savedSelection==null){
			savedSelection = new String[3];
			savedSelection[0] = firstAdapter.getSelectedValue();
			savedSelection[1] = secondAdapter.getSelectedValue();
			savedSelection[2] = thirdAdapter.getSelectedValue();
		}else{
			firstAdapter.setSelectedValue(savedSelection[0]);
			secondAdapter.setSelectedValue(savedSelection[1]);
			thirdAdapter.setSelectedValue(savedSelection[2]);
		}
	}
	
	/**
	 * Returns the position of code, or 0 when it is absent, so the list then scrolls to the top;
	 * code must not be null, since equals is called on it.
	 */
	int indexOfCode(Group<FilterItem> selections,String code){
		for(int i=0;i<selections.size();i++){
			if(code.equals(selections.get(i).getCode())){
				return i;
			}
		}
		return 0;
	}
	
	/**
	 * Tab captions follow the adapters' selected names.
	 */
	void updateTabTexts(){
		this.firstTab.setText(this.firstAdapter.getSelectedName());
		this.secondTab.setText(this.secondAdapter.getSelectedName());
		this.thirdTab.setText(this.thirdAdapter.getSelectedName());
	}	
	
	/**
	 * Passes the current first, second and third selected codes to the subclass.
	 */
	void dispatchSelection(){
		this.onFilterSelected(this.firstAdapter.getSelectedValue(), this.secondAdapter.getSelectedValue(), this.thirdAdapter.getSelectedValue());
	}
}

/*
 * Home screen with an auto-scrolling advert banner and its page dots, a focus list and a
 * recommended order list. initView wires the listeners and runs LoadDataRunnable on a thread pool.
 * That runnable reads cached rows, then RefreshUiRunnable on the UI thread fills the views,
 * updates the banner timer and requests fresh data under task ids 1017, 1016 and 1015.
 * Pull-to-refresh issues the same three requests. The timer and the userTouching flag are shared
 * with BannerTimerTask and HomeTouchListener, which stops auto-scroll while the banner is touched
 * or the fragment is paused.
 */
package com.valsavel.chemistry.framework;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.valsavel.chemistry.R;
import com.valsavel.chemistry.entry.AdvertVo;
import com.valsavel.chemistry.entry.FocusVo;
import com.valsavel.chemistry.entry.Group;
import com.valsavel.chemistry.entry.OrdersVo;
import com.valsavel.chemistry.entry.resp.RespAdvertInfo;
import com.valsavel.chemistry.entry.resp.RespFocusInfo;
import com.valsavel.chemistry.entry.resp.RespOrderList;
import com.valsavel.chemistry.view.CustomGallery;
import com.valsavel.chemistry.view.FocusPushListView;
import com.valsavel.chemistry.view.OrderPushListView;
import com.valsavel.chemistry.view.PullToRefreshLayout;

import java.util.Timer;

public class HomeFragment extends BaseFragment implements AdapterView.OnItemSelectedListener {
	public static final String TAG = "HomeFragment";

	UserManager dataManager;

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	/**
	 * These three lists start empty and are replaced wholesale by LoadDataRunnable on a worker
	 * thread, then read on the UI thread.
	 */
	Group<OrdersVo> orders = new Group<OrdersVo>();
	Group<FocusVo> focusList = new Group<FocusVo>();
	Group<AdvertVo> adverts = new Group<AdvertVo>();

	@Override
	protected int getLayoutResId() {
		return R.layout.fragment_home;
	}

	private LinearLayout focusIndicatorLayout;
	AdvertGalleryAdapter bannerAdapter;
	CustomGallery bannerGallery;
	FocusPushListView focusListView;
	OrderPushListView orderListView;

	@Override
	protected void initView(LayoutInflater inflater) {
		dataManager = UserManager.getInstance(getActivity().getApplicationContext());
		setTitle(R.string.home);
		findView(R.id.btn_home_purchase).setOnClickListener(navClickListener);
		findView(R.id.btn_home_supply).setOnClickListener(navClickListener);
		focusListView = (FocusPushListView) findView(R.id.view_focus_today);
		focusListView.setOnItemClickListener(focusItemClickListener);
		orderListView = (OrderPushListView) findView(R.id.view_push_supply);
		orderListView.setOnItemClickListener(orderItemClickListener);

		bannerGallery = (CustomGallery) findView(R.id.view_pager);
		bannerGallery.setOnTouchListener(bannerTouchListener);
		refreshLayout = (PullToRefreshLayout) findView(R.id.refresh_view);
		refreshLayout.setOnRefreshListener(refreshListener);

		bannerAdapter = new AdvertGalleryAdapter(getActivity());
		bannerGallery.setAdapter(bannerAdapter);
		bannerGallery.setOnItemSelectedListener(this);
		bannerGallery.setOnItemClickListener(advertClickListener);
		focusIndicatorLayout = (LinearLayout) findView(R.id.view_information_focus);
		loadCachedData();
	}

	private void loadCachedData() {
		ThreadPoolManager.getInstance().execute(new LoadDataRunnable(this));
	}

	/**
	 * Rebuilds one dot per advert, with 4dp margins on each side, and highlights the first dot.
	 * That matches the gallery's starting selection of adverts.size() * 1000, which is 0 modulo
	 * the count. Because it removes all children first, it can be called repeatedly; for example,
	 * 3 adverts always give exactly 3 dots.
	 */
	final void refreshIndicators() {
		focusIndicatorLayout.removeAllViews();
		if (adverts.isEmpty()) {
			return;
		}
		int total = adverts.size();
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		params.leftMargin = DensityUtil.dpToPx(getActivity(), 4.0F);
		params.rightMargin = DensityUtil.dpToPx(getActivity(), 4.0F);
		for (int i = 0; i < total; i++) {
			ImageView imageView = new ImageView(getActivity());
			if (i == 0) {
				imageView.setImageResource(R.drawable.info_cur);
			} else {
				imageView.setImageResource(R.drawable.info_default);
			}
			focusIndicatorLayout.addView(imageView, params);
		}
	}

	/**
	 * pos is expected to lie in [0, child count). A value outside that range leaves every dot in
	 * its default image.
	 */
	private void highlightIndicator(int pos) {
		int total = focusIndicatorLayout.getChildCount();
		if (total > 0) {
			for (int i = 0; i < total; i++) {
				ImageView view = (ImageView) focusIndicatorLayout.getChildAt(i);
				if (pos == i) {
					view.setImageResource(R.drawable.info_cur);
				} else {
					view.setImageResource(R.drawable.info_default);
				}
			}
		}
	}

	private View.OnTouchListener bannerTouchListener = new HomeTouchListener(this);
	PullToRefreshLayout refreshLayout;
	private PullToRefreshLayout.OnRefreshListener refreshListener = new RefreshListener(this);
	private AdapterView.OnItemClickListener advertClickListener = new AdvertItemClickListener(this);

	private Timer bannerTimer;

	@Override
	public void onPauseFragment() {
		super.onPauseFragment();
		// Setting userTouching also makes any tick already queued by the timer skip its advance.
		userTouching = true;
		if (bannerTimer != null) {
			bannerTimer.cancel();
			bannerTimer = null;
		}
	}

	@Override
	public void onResumeFragment() {
		super.onResumeFragment();
		// Clears the pause flag and restarts the timer if there are at least two adverts.
		userTouching = false;
		updateBannerTimer();
	}

	// Auto-scrolls the banner only while there are at least two adverts.
	final void updateBannerTimer() {
		// With zero or one advert there is nothing to scroll to, so any timer is stopped and
		// dropped.
		if (adverts == null || adverts.size() < 2) {
			if (bannerTimer != null) {
				bannerTimer.cancel();
				bannerTimer = null;
			}
			return;
		}
		// An existing timer is kept, so repeated calls never stack timers. The first tick comes
		// after 3 s, then one every 8 s.
		if (bannerTimer == null) {
			if (adverts != null && adverts.size() > 1) {
				bannerTimer = new Timer();
				bannerTimer.schedule(new BannerTimerTask(this), 3000, 8 * 1000);
			}
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		onPauseFragment();
	}

	@Override
	public void onResume() {
		super.onResume();
		// A hidden fragment stays paused, and its banner does not auto-scroll.
		if (isVisible()) {
			onResumeFragment();
		}
	}

	@Override
	protected void onContentReady() {
		super.onContentReady();
	}

	/**
	 * Each request method cancels its own id first: 1015 for orders, 1017 for adverts, 1016 for
	 * focus items.
	 */
	final void requestOrders() {
		getTaskManager().cancelTask(1015);
		getTaskManager().execute(orderCallback, 1015);
	}

	final void requestAdverts() {
		getTaskManager().cancelTask(1017);
		getTaskManager().execute(advertCallback, 1017);
	}

	final void requestFocus() {
		getTaskManager().cancelTask(1016);
		getTaskManager().execute(focusCallback, 1016);
	}

	/**
	 * Written on the UI thread by the touch listener and the lifecycle hooks, and read on the
	 * Timer thread by BannerTimerTask.
	 */
	boolean userTouching = false;
	
	private View.OnClickListener navClickListener = new HomeActionListener(this);
	private FocusPushListView.OnItemClickListener focusItemClickListener = new FocusItemClickListener(this);
	private OrderPushListView.OnItemClickListener orderItemClickListener = new PushOrderClickListener(this);

	BackgroundTaskCallback<RespOrderList> orderCallback = new RecommendOrdersTask(this);

	BackgroundTaskCallback<RespAdvertInfo> advertCallback = new AdvertTask(this);

	BackgroundTaskCallback<RespFocusInfo> focusCallback = new FocusTask(this);

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// Gallery positions grow far past the list size, so the position is reduced to a dot
		// index. For example, 4 adverts and position 4002 highlight dot 2.
		highlightIndicator(position % adverts.size());
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}

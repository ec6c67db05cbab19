/*
 * Hosts four bottom tabs, each a CheckBox tied by position to a fragment slot, and swaps their
 * fragments inside one container. Checking a tab unchecks the tab at currentIndex and calls
 * addOrShowFragment, which gets the fragment from TabFragmentManager on first use, hides the old
 * one and adds or shows the new one in one transaction. currentIndex is the shared state: it is -1
 * until onCreate shows tab 0, and after that it holds the visible tab. A MessagePoller listener
 * shows or hides a hint icon from notice counts, and onDestroy detaches that listener and stops
 * the poller. Back must be pressed twice within two seconds to leave.
 */
package com.valsavel.chemistry.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Toast;

import com.valsavel.chemistry.R;
import com.valsavel.chemistry.framework.BaseFragment;
import com.valsavel.chemistry.framework.MessagePoller;
import com.valsavel.chemistry.framework.TabFragmentManager;
import com.valsavel.chemistry.framework.ThreadPoolManager;
import com.valsavel.chemistry.framework.UserManager;
import com.valsavel.chemistry.framework.LogUtil;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.update.c;
import com.umeng.update.k;

import java.util.Map;

public class HomeMainActivity extends BaseActivity {

    private final static String TAG = "MainActivity";

    /**
     * Fragment slots indexed 0 to 3, filled lazily by initFragment; the order matches mCheckBoxs,
     * so one index names both a tab and its fragment.
     */
    BaseFragment[] fragments = new BaseFragment[4];

    CheckBox[] mCheckBoxs = new CheckBox[4];

    /**
     * -1 means no fragment is shown yet, which tells addOrShowFragment there is nothing to hide.
     */
    public int currentIndex = -1;

    public UserManager mUserManager;

    ImageView mHintIv;

    /**
     * Hides the current tab fragment and adds or shows the one at index.
     */
    final void addOrShowFragment(int index) {
        // Re-selecting the visible tab does nothing, so its fragment is neither hidden nor
        // re-shown.
        if (index == currentIndex)
            return;
        if (fragments[index] == null) {
            initFragment(index);
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        if (currentIndex != -1) {
            // The outgoing fragment is told it is leaving before its hide is queued in the same
            // transaction as the incoming show.
            fragments[currentIndex].onPauseFragment();
            ft.hide(fragments[currentIndex]);
        }
        // A fragment is added to the container only once; after that it is only hidden or shown,
        // so its views and state survive tab switches.
        if (!fragments[index].isAdded()) {
            ft.add(getFragmentContentView(), fragments[index]).commit();
        } else {
            ft.show(fragments[index]).commit();
        }
        // commit only schedules the transaction, so onResumeFragment runs before the show has
        // actually taken effect.
        fragments[index].onResumeFragment();
        currentIndex = index;
    }

    private MessagePoller mMessageTask;

    // Shows the hint icon while notice type 1 or 2 has a positive count.
    private MessagePoller.OrderNoticeListener mMsgObserver = new MessagePoller.OrderNoticeListener() {
        @Override
        public void orderNotice(final Map<Integer, Integer> map) {
            // The hint view is changed on the UI thread, as Android views require.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Example: {1=0, 2=3} skips key 1 and shows the icon for key 2; a null or
                    // empty map, or no positive count for key 1 or 2, hides it.
                    if (map != null && map.size() > 0) {
                        Integer ori = map.get(1);
                        if (ori != null && ori > 0) {
                            mHintIv.setVisibility(View.VISIBLE);
                            return;
                        }
                        ori = map.get(2);
                        if (ori != null && ori > 0) {
                            mHintIv.setVisibility(View.VISIBLE);
                            return;
                        }
                    }
                    mHintIv.setVisibility(View.GONE);
                }
            });

        }
    };

    private CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            LogUtil.logInfo(TAG,
                    "[onCheckedChanged]ID:" + buttonView.getId() + ",check:" + isChecked + ",currentIndex:"
                            + currentIndex);
            // Only check events act; the setChecked(false) call on the old tab calls back in with
            // isChecked false and is ignored. It runs before the switch, while currentIndex still
            // names the old tab.
            if (isChecked) {
                mCheckBoxs[currentIndex].setChecked(false);
                switch (buttonView.getId()) {
                case R.id.cb_home_tab:
                    addOrShowFragment(0);
                    break;
                case R.id.cb_purchase_tab:
                    addOrShowFragment(1);
                    break;

                case R.id.cb_supply_tab:
                    addOrShowFragment(2);
                    break;
                case R.id.cb_person_tab:
                    addOrShowFragment(3);
                    break;

                }
            }
        }
    };

    // Swallows presses on the tab that is already checked.
    private View.OnTouchListener onTouchListener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Consuming ACTION_DOWN on the checked tab stops a tap from unchecking it, which would
            // leave no tab selected; every other touch gets normal handling.
            if (event.getAction() == MotionEvent.ACTION_DOWN && (v.getId() == mCheckBoxs[currentIndex].getId() && mCheckBoxs[currentIndex].isChecked()))
                return true;
            else
                return false;
        }
    };

    protected void onCreate(Bundle savedInstanceState) {
        // The tab fragments are built afresh below, so none are restored from a saved state (they
        // would stay in the container beside the new ones).
        super.onCreate(null);
        reWX();

        c.d(true);
        c.a((k) null);
        c.c(this);

        mUserManager = UserManager.getInstance(this);
        mUserManager.refreshUserInfo();
        initView();
        // Tab 0 is shown directly, so currentIndex is 0 before any tab listener reads
        // mCheckBoxs[currentIndex].
        addOrShowFragment(0);

        ThreadPoolManager.getInstance();
        mMessageTask = MessagePoller.getInstance(getApplicationContext());
        mMessageTask.addListener(mMsgObserver);

        // Tapping the shade hides it and calls onVisible on the visible tab's fragment, if there
        // is one.
        findViewById(R.id.shade).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setVisibility(View.GONE);
                if (currentIndex != -1) {
                    BaseFragment fragment = fragments[currentIndex];
                    if (fragment != null) {
                        fragment.onVisible();
                    }
                }
            }
        });
    }

    public void showShade() {
    }

    public void hideShade() {
    }

    /**
     * Binds each tab CheckBox to the shared check and touch listeners and stores it at the index
     * of its fragment slot.
     */
    private void initView() {

        CheckBox cb_home_tab = (CheckBox) findViewById(R.id.cb_home_tab);
        cb_home_tab.setOnCheckedChangeListener(onCheckedChangeListener);
        cb_home_tab.setOnTouchListener(onTouchListener);
        mCheckBoxs[0] = cb_home_tab;

        CheckBox cb_purchase_tab = (CheckBox) findViewById(R.id.cb_purchase_tab);
        cb_purchase_tab.setOnCheckedChangeListener(onCheckedChangeListener);
        cb_purchase_tab.setOnTouchListener(onTouchListener);
        mCheckBoxs[1] = cb_purchase_tab;
        CheckBox cb_supply_tab = (CheckBox) findViewById(R.id.cb_supply_tab);
        cb_supply_tab.setOnCheckedChangeListener(onCheckedChangeListener);
        cb_supply_tab.setOnTouchListener(onTouchListener);
        mCheckBoxs[2] = cb_supply_tab;
        CheckBox cb_person_tab = (CheckBox) findViewById(R.id.cb_person_tab);
        cb_person_tab.setOnCheckedChangeListener(onCheckedChangeListener);
        cb_person_tab.setOnTouchListener(onTouchListener);
        mCheckBoxs[3] = cb_person_tab;
        mHintIv = (ImageView) findViewById(R.id.iv_my_hint);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The hint listener is removed before the poller is stopped, so the poller no longer calls
        // back into this destroyed activity.
        TabFragmentManager.getInstance().releaseInstance();
        mMessageTask.removeListener(mMsgObserver);
        mMessageTask.stop();
    }



    /**
     * Gets a tab's fragment from TabFragmentManager; an index outside 0 to 3 leaves the slot null.
     */
    private void initFragment(int index) {
        switch (index) {
        case 0:
            fragments[0] = TabFragmentManager.getInstance().getHomeFragment();
            break;
        case 1:
            fragments[1] = TabFragmentManager.getInstance().getPurchaseListFragment();
            break;
        case 2:
            fragments[2] = TabFragmentManager.getInstance().getSupplyListFragment();
            break;
        case 3:
            fragments[3] = TabFragmentManager.getInstance().getMyFragment();
            break;
        }
    }

    /**
     * Switches tabs through the animated helpers rather than a hide/show transaction. Tab 0 always
     * enters with fragmentRightIn and tabs 2 and 3 with fragmentLeftIn. For tab 1 the side depends
     * on currentIndex: from 0 it uses fragmentLeftIn, from 3 fragmentRightIn.
     */
    public void showFragmment(final int position, boolean isAnim) {
        if (position == currentIndex) {
            return;
        }
        if (fragments[position] == null) {
            initFragment(position);
        }
        switch (position) {
        case 0:
            fragmentRightIn(fragments[position], isAnim);
            break;
        case 1:
            if (position > currentIndex) {
                fragmentLeftIn(fragments[position], isAnim);
            } else {
                fragmentRightIn(fragments[position], isAnim);
            }
            break;
        default:
            fragmentLeftIn(fragments[position], isAnim);
            break;
        }
        currentIndex = position;
    }

    /**
     * Time of the last back press that showed the toast; it starts at 0, so the first press always
     * shows the toast.
     */
    private long exitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            // A second press within 2000 ms finishes the activity. Presses at t and t+1500 exit;
            // presses at t and t+2500 show the toast twice, and the timer restarts each time.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                finish();
            }
            // Back key-down events are consumed here, so the default back handling never runs.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_layout;
    }

    @Override
    public int getFragmentContentView() {
        return R.id.main_content_view;
    }
    private IWXAPI wApi;
    /**
     * Creates the WeChat API handle and registers the app id with it during onCreate.
     */
    private void reWX() {
        wApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wApi.registerApp("YOUR_WECHAT_APP_ID");
    }
}

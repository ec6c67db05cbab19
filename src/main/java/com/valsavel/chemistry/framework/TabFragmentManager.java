/*
 * Process-wide cache of app fragments. A single lazily created manager holds at most one object
 * per fragment kind, built on the first getter call and reused until a clear method drops it. The
 * getters are synchronized on the manager, while the clear methods and releaseInstance only null
 * references, so the next getter call after a clear builds a new fragment. Fragments are cleared
 * in groups (release orders, search, settings with feedback, account screens, web view, password
 * change), while the home, purchase list, supply list and my fragments have no clear method and
 * live as long as the manager.
 */
package com.valsavel.chemistry.framework;

public class TabFragmentManager {
    private static final String TAG = "TabFragmentManager";

    /**
     * The singleton, created by getInstance and reset by releaseInstance.
     */
    private static TabFragmentManager instance = null;

    /**
     * Each fragment field is null until its getter first runs, and null again after the matching
     * clear method.
     */
    private HomeFragment homeFragment;

    private PurchaseListFragment purchaseListFragment;

    private SupplyListFragment supplyListFragment;

    private MyFragment myFragment;

    private ForgetPasswordFragment forgetPasswordFragment;

    private LoginFragment loginFragment;

    private RegisterFragment registerFragment;

    private UserAgreementFragment userAgreementFragment;

    private CommonWebViewFragment commonWebViewFragment;

    private ModifyPassFragment modifyPassFragment;

    private SettingsFragment settingsFragment;

    private BaseKeywordSearchFragment baseKeywordSearchFragment;

    private SearchResultFragment searchResultFragment;

    private ReleaseOrderFragment releaseOrderFragment;

    private ReleaseSubOrderFragment releaseSubOrderFragment;

    private FeedbackFragment feedbackFragment;

    private TabFragmentManager() {

    }

    public static TabFragmentManager getInstance() {
        // The null check and the creation both run under a lock on the static TAG string, so
        // concurrent first calls create only one manager.
        synchronized (TAG) {
            if (null == instance) {
                instance = new TabFragmentManager();
            }
            return instance;
        }
    }

    /**
     * @return the forgetPasswordFragment
     */
    public synchronized BaseFragment getForgetPasswordFragment() {
        // The getters are synchronized on this manager, so two threads asking for the same
        // fragment through getters receive the same object.
        if (forgetPasswordFragment == null)
            forgetPasswordFragment = new ForgetPasswordFragment();
        return forgetPasswordFragment;
    }

    /**
     * @return the loginFragment
     */
    public synchronized BaseFragment getLoginFragment() {
        if (loginFragment == null)
            loginFragment = new LoginFragment();
        return loginFragment;
    }

    /**
     * @return the registerFragment
     */
    public synchronized BaseFragment getRegisterFragment() {
        if (registerFragment == null)
            registerFragment = new RegisterFragment();
        return registerFragment;
    }

    /**
     * @return the userAgreementFragment
     */
    public synchronized BaseFragment getUserAgreementFragment() {
        if (userAgreementFragment == null)
            userAgreementFragment = new UserAgreementFragment();
        return userAgreementFragment;
    }

    public synchronized BaseFragment getHomeFragment() {
        if (homeFragment == null) {
            homeFragment = new HomeFragment();
        }
        return homeFragment;
    }

    public synchronized BaseFragment getPurchaseListFragment() {
        if (purchaseListFragment == null) {
            purchaseListFragment = new PurchaseListFragment();
        }
        return purchaseListFragment;
    }

    public synchronized BaseFragment getSupplyListFragment() {
        if (supplyListFragment == null) {
            supplyListFragment = new SupplyListFragment();
        }
        return supplyListFragment;
    }

    public synchronized BaseFragment getMyFragment() {
        if (myFragment == null) {
            myFragment = new MyFragment();
        }
        return myFragment;
    }

    public synchronized BaseFragment getCommonWebViewFragment()
    {
        if (commonWebViewFragment == null)
            commonWebViewFragment = new CommonWebViewFragment();
        return commonWebViewFragment;
    }

    public synchronized BaseFragment getSettingsFragment()
    {
        if (settingsFragment == null)
            settingsFragment = new SettingsFragment();
        return settingsFragment;
    }



    public synchronized BaseFragment getBaseKeywordSearchFragment()
    {
        if (baseKeywordSearchFragment == null)
            baseKeywordSearchFragment = new BaseKeywordSearchFragment();
        return baseKeywordSearchFragment;
    }

    public synchronized BaseFragment getSearchResultFragment()
    {
        if (searchResultFragment == null)
            searchResultFragment = new SearchResultFragment();
        return searchResultFragment;
    }

    /**
     * Returns the cached release order fragment. clearReleaseOrderFragments drops it together with
     * the sub-order fragment, so both are later rebuilt with pageIndex 0 and empty lists.
     */
    public synchronized BaseFragment getReleaseOrderFragment()
    {
        if (releaseOrderFragment == null)
            releaseOrderFragment = new ReleaseOrderFragment();
        return releaseOrderFragment;
    }

    public synchronized BaseFragment getModifyPassFragment()
    {
        if (modifyPassFragment == null)
            modifyPassFragment = new ModifyPassFragment();
        return modifyPassFragment;
    }

    public synchronized BaseFragment getReleaseSubOrderFragment()
    {
        if (releaseSubOrderFragment == null)
            releaseSubOrderFragment = new ReleaseSubOrderFragment();
        return releaseSubOrderFragment;
    }

    public synchronized BaseFragment getFeedbackFragment()
    {
        if (feedbackFragment == null)
            feedbackFragment = new FeedbackFragment();
        return feedbackFragment;
    }

    /**
     * Drops both release list fragments so their next getters build new ones; fragments already
     * handed out are not affected.
     */
    public void clearReleaseOrderFragments() {
        releaseOrderFragment = null;
        releaseSubOrderFragment = null;
    }

    public void clearSearchFragments() {
        baseKeywordSearchFragment = null;
        searchResultFragment = null;
    }

    /**
     * Settings and feedback are cleared together.
     */
    public void clearSettingsFragments() {
        settingsFragment = null;
        feedbackFragment = null;
    }

    /**
     * Clears all four account screens at once.
     */
    public void clearAccountFragments() {
        forgetPasswordFragment = null;
        loginFragment = null;
        registerFragment = null;
        userAgreementFragment = null;
    }

    public void clearCommonWebViewFragment()
    {
        commonWebViewFragment = null;
    }

    public void clearModifyPassFragment()
    {
        modifyPassFragment = null;
    }


    /**
     * Only the static reference is cleared. The next getInstance builds a manager with no cached
     * fragments, while code still holding the old manager keeps its fragments.
     */
    public void releaseInstance() {
        instance = null;
    }

}

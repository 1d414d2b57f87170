/*
 * Runs the main screen. initView creates the five tab fragments, adds them all hidden to one
 * container in a single transaction, and then shows the tab the launching intent asks for.
 * selectTab hides the current fragment, shows the chosen one, and marks and colours only the
 * chosen label. Label clicks, new intents and the back key all switch tabs through selectTab.
 */
package com.fensato.shoppingguide.page.index.aindex;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1167212.R;
import com.fensato.shoppingguide.aapush.bean.IntentDataBean;
import com.fensato.shoppingguide.page.index.ddq.IndexDdqNewFragment;
import com.fensato.shoppingguide.page.index.favorite.IndexCollectFragment;
import com.fensato.shoppingguide.page.index.home.IndexHomeNewFragment;
import com.fensato.shoppingguide.page.index.nine.IndexNineNewFragment;
import com.fensato.shoppingguide.page.index.personal.IndexPersonalCenterFragment;
import com.fensato.shoppingguide.ui.activity.base.BaseFgActivity;
import com.fensato.shoppingguide.ui.fragment.base.BaseFragment;

/**
 * The start: five tabs (home, nine, ddq, collect, personal) over one container, added once and switched with show/hide.
 */
public class IndexActivity extends BaseFgActivity {

    public static final int TAB_HOME = 0;
    public static final int TAB_NINE = 1;
    public static final int TAB_DDQ = 2;
    public static final int TAB_COLLECT = 3;
    public static final int TAB_PERSONAL = 4;

    /**
     * The label ids are in tab order: index i here, tabs[i] and TAB_ constant i all name the same
     * tab.
     */
    private static final int[] TAB_IDS = {R.id.tv_index_tab_home, R.id.tv_index_tab_nine, R.id.tv_index_tab_ddq,
            R.id.tv_index_tab_collect, R.id.tv_index_tab_personal};

    private final BaseFragment[] tabs = new BaseFragment[TAB_IDS.length];
    /**
     * -1 means no tab is shown yet; it makes the first selectTab go through and hide nothing.
     */
    private int currentTab = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_index;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < TAB_IDS.length; i++) {
            // The activity itself handles label clicks in onClick.
            findViewById(TAB_IDS[i]).setOnClickListener(this);
            tabs[i] = createTab(i);
            if (tabs[i] != null) {
                // Each fragment is tagged index_tab_0 to index_tab_4 and added hidden, so only
                // selectTab ever shows one.
                transaction.add(R.id.frame_index_content, tabs[i], "index_tab_" + i);
                transaction.hide(tabs[i]);
            }
        }
        // This commit comes before selectTab, whose own transaction then shows the first tab.
        transaction.commit();
        selectTab(tabOf(getIntent()));
    }

    /** The fragment of each tab, made with its newInstance(tag). */
    private BaseFragment createTab(int index) {
        switch (index) {
            case TAB_HOME:
                return IndexHomeNewFragment.newInstance("index_home");
            case TAB_NINE:
                return IndexNineNewFragment.newInstance("index_nine");
            case TAB_DDQ:
                // This tab's newInstance argument is built from its index, giving "index_tab_2",
                // unlike the fixed names used for the others.
                return IndexDdqNewFragment.newInstance("index_tab_" + index);
            case TAB_COLLECT:
                return IndexCollectFragment.newInstance("index_collect");
            case TAB_PERSONAL:
                return IndexPersonalCenterFragment.newInstance("index_personal");
            default:
                return null;
        }
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < TAB_IDS.length; i++) {
            // Every label is compared; a click on any other view selects nothing.
            if (v.getId() == TAB_IDS[i]) {
                selectTab(i);
            }
        }
    }

    public void selectTab(int index) {
        // Choosing the shown tab again changes nothing, neither the fragments nor the colours.
        if (index == currentTab) {
            return;
        }
        // index must be one of the TAB_ constants, because it indexes tabs directly.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentTab >= 0 && tabs[currentTab] != null) {
            transaction.hide(tabs[currentTab]);
        }
        if (tabs[index] != null) {
            transaction.show(tabs[index]);
        }
        transaction.commit();
        currentTab = index;
        for (int i = 0; i < TAB_IDS.length; i++) {
            // Every label is updated, so exactly the chosen one is selected and coloured.
            findViewById(TAB_IDS[i]).setSelected(i == index);
            ((TextView) findViewById(TAB_IDS[i])).setTextColor(getResources().getColor(
                    i == index ? R.color.color_tab_selected : R.color.color_tab_normal));
        }
    }

    public int getCurrentTab() {
        return currentTab;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps the new intent for later getIntent calls.
        setIntent(intent);
        int target = tabOf(intent);
        selectTab(target);
        // The tab is switched first, then the now-shown fragment gets the intent through its own
        // onNewIntent.
        if (tabs[target] != null) {
            tabs[target].onNewIntent(intent);
        }
    }

    /** A push names the nine tab by the url "Nine"; every other start shows the home tab. */
    private int tabOf(Intent intent) {
        IntentDataBean intentBean = (IntentDataBean) intent.getSerializableExtra("intentBean");
        // The comparison is called on the constant, so a null url also gives the home tab.
        return intentBean != null && "Nine".equals(intentBean.getUrl()) ? TAB_NINE : TAB_HOME;
    }

    /**
     * Back on the home tab first closes its category grid; back on the nine, ddq or personal tab goes to the home tab.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The home tab's static handler is asked only on the home tab and only for the back key;
        // its true result consumes the key.
        if (currentTab == TAB_HOME && keyCode == KeyEvent.KEYCODE_BACK && IndexHomeNewFragment.handleBackKey(keyCode, event)) {
            return true; // the category popup closed
        }
        // On the home and collect tabs isBackForTab returns false, so the key falls through to the
        // default handling.
        if (isBackForTab(keyCode, event)) {
            selectTab(TAB_HOME);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /** Asks the current tab's back-key helper whether this is the back key. */
    private boolean isBackForTab(int keyCode, KeyEvent event) {
        // Each helper answers whether the key is not back, so its result is negated.
        switch (currentTab) {
            case TAB_NINE:
                return !IndexNineNewFragment.isNotBackKey(keyCode, event);
            case TAB_DDQ:
                return !IndexDdqNewFragment.isNotBackKey(keyCode, event);
            case TAB_PERSONAL:
                return !IndexPersonalCenterFragment.isNotBackKey(keyCode, event);
            default:
                return false;
        }
    }
}

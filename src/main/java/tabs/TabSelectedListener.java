/*
 * Keeps ShowActivity's pager in step with its tabs: selecting tab n moves the pager to page n.
 * This assumes the tabs and the pages share one order.
 */
package tabs;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.velveren.leitordua.ShowPage.Main.ShowActivity;

/** Shows the page of the tab selected on ShowActivity. */
public final class TabSelectedListener implements TabLayout.OnTabSelectedListener {

    public final ShowActivity activity;
    public final ViewPager viewPager;

    public TabSelectedListener(ShowActivity activity, ViewPager viewPager) {
        this.activity = activity;
        this.viewPager = viewPager;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Reselecting a tab does not call this, so the page stays where it is.
        viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}

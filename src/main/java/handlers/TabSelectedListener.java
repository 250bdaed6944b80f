/*
 * Maps the selected tab's position to one of MainActivity's fragments and asks the activity to
 * show it under a tag. Unselecting and reselecting a tab do nothing.
 */
package handlers;

import com.google.android.material.tabs.TabLayout;
import com.velveren.leitordua.EntryPoint.Main.MainActivity;

/** MainActivity's bottom tabs, in the layout's order: the reader chosen in the menu, info, help. */
public final class TabSelectedListener implements TabLayout.OnTabSelectedListener {
    private final MainActivity activity;

    public TabSelectedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        switch (tab.getPosition()) {
            case 0:
                // showLeitorOnStart picks which reader fills the first tab. When it is set, the
                // tab shows leitorFragment under tag leitor; otherwise it shows leitorQrFragment
                // under leitorQr.
                if (activity.showLeitorOnStart) {
                    activity.showFragment(activity.leitorFragment, "leitor");
                } else {
                    activity.showFragment(activity.leitorQrFragment, "leitorQr");
                }
                return;
            case 1:
                activity.showFragment(activity.infoFragment, "info");
                return;
            // Position 2 and any other position land here, so help is the fallback.
            default:
                activity.showFragment(activity.helpFragment, "help");
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}

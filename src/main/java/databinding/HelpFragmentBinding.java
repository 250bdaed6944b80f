/*
 * Holds the help page's views: a pager with a dots indicator, two information lists each with an
 * arrow image, and the shared header. The constructor only stores what HelpFragment passes in and
 * looks nothing up, so finding and checking the views falls to the caller.
 */
package databinding;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;

/** Binding of the fragment_help layout (the help page), built by HelpFragment. */
public final class HelpFragmentBinding {
    public final ConstraintLayout root;
    public final SpringDotsIndicator dotsIndicator;
    public final ImageView duaAppArrow;
    public final RecyclerView duaAppInformationList;
    public final ImageView duaArrow;
    public final RecyclerView duaInformationList;
    /**
     * The header reuses FragHeaderBinding, so it carries the same back arrow and title as the
     * other screens.
     */
    public final FragHeaderBinding header;
    public final ViewPager viewPagerMain;

    public HelpFragmentBinding(ConstraintLayout root, SpringDotsIndicator dotsIndicator, ImageView duaAppArrow,
            RecyclerView duaAppInformationList, ImageView duaArrow, RecyclerView duaInformationList,
            FragHeaderBinding header, ViewPager viewPagerMain) {
        this.root = root;
        this.dotsIndicator = dotsIndicator;
        this.duaAppArrow = duaAppArrow;
        this.duaAppInformationList = duaAppInformationList;
        this.duaArrow = duaArrow;
        this.duaInformationList = duaInformationList;
        this.header = header;
        this.viewPagerMain = viewPagerMain;
    }
}

/*
 * Inflates activity_show and holds typed references to its views. The private constructor looks
 * each one up by id from the root, and the nested header gets its own binding from the frag_header
 * view.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import incm.com.leitor.dua.R;

/** Binding of the activity_show layout: header, tabs, pager and the three actions. */
public final class ActivityShowBinding {
    public final LinearLayout root;
    public final FragHeaderBinding fragHeader;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;
    public final ImageView downloadImg;
    public final TextView downloadTxtView;
    public final ImageView showImg;
    public final TextView filtarTxtView;
    public final ImageView exportImg;
    public final TextView exportTxtView;

    private ActivityShowBinding(LinearLayout root) {
        this.root = root;
        // FragHeaderBinding.bind throws if the header lacks its back arrow or its title, so a
        // broken layout fails here rather than at first use.
        fragHeader = FragHeaderBinding.bind(root.findViewById(R.id.frag_header));
        tabLayout = root.findViewById(R.id.tabLayout);
        viewPager = root.findViewById(R.id.viewPager);
        downloadImg = root.findViewById(R.id.downloadImg);
        downloadTxtView = root.findViewById(R.id.downloadTxtView);
        showImg = root.findViewById(R.id.showImg);
        filtarTxtView = root.findViewById(R.id.filtarTxtView);
        exportImg = root.findViewById(R.id.exportImg);
        exportTxtView = root.findViewById(R.id.exportTxtView);
    }

    public static ActivityShowBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToParent false, inflate returns the layout's own root,
        // which the cast expects to be a LinearLayout.
        return new ActivityShowBinding((LinearLayout) inflater.inflate(R.layout.activity_show, null, false));
    }

    public LinearLayout getRoot() {
        return root;
    }
}

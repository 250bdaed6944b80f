/*
 * Builds the info screen. w inflates fragment_info, confirms that the header and fifteen image and
 * text views exist, and keeps only the root and header in an InfoFragmentBinding. G then uses that
 * binding to set the header title from title_info, register an InsetsListener on the header root
 * and attach a BackClickListener to the header's back button. Apart from the header title, this
 * class changes none of the screen's views; what they show comes from the layout itself.
 */
package app.qrreader;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import databinding.InfoFragmentBinding;
import databinding.FragHeaderBinding;
import l5.ViewUtils;

import androidx.core.view.ViewCompat;

import y0.s_2;

/**
 * binding is this class's only state, and the instance itself is passed to InsetsListener and
 * BackClickListener.
 */
public final class InfoFragment extends s_2 {
    /**
     * Assigned only after every lookup in w succeeds; G dereferences it without a null check.
     */
    public InfoFragmentBinding binding;

    public InfoFragment() {
    }

    // Inflate the layout
    @Override
    public View w(LayoutInflater inflater, ViewGroup container) {

        // attachToRoot is false, so the tree is returned for the caller to attach. The root must
        // be a ConstraintLayout for the cast when the binding is built.
        View root = inflater.inflate(incm.com.leitor.dua.R.layout.fragment_info, container, false);
        // i is updated before each lookup, so when one returns null it still holds that view's id.
        // Example: a layout without imageView12 falls out of the nesting with i set to
        // R.id.imageView12, and the exception names that view.
        int i = incm.com.leitor.dua.R.id.frag_header;
        View fragHeaderView = ViewUtils.findViewById(root, incm.com.leitor.dua.R.id.frag_header);
        if (fragHeaderView != null) {
            // The included header is bound on its own, so its title, root and back button are
            // reachable through binding.header.
            FragHeaderBinding header = FragHeaderBinding.bind(fragHeaderView);
            i = incm.com.leitor.dua.R.id.imageView;
            ImageView imageView = (ImageView) ViewUtils.findViewById(root, incm.com.leitor.dua.R.id.imageView);
            if (imageView != null) {
                i = incm.com.leitor.dua.R.id.imageView10;
                ImageView imageView10 = (ImageView) ViewUtils.findViewById(root, incm.com.leitor.dua.R.id.imageView10);
                if (imageView10 != null) {
                    i = incm.com.leitor.dua.R.id.imageView11;
                    ImageView imageView11 = (ImageView) ViewUtils.findViewById(root, incm.com.leitor.dua.R.id.imageView11);
                    if (imageView11 != null) {
                        i = incm.com.leitor.dua.R.id.imageView12;
                        ImageView imageView12 = (ImageView) ViewUtils.findViewById(root, incm.com.leitor.dua.R.id.imageView12);
                        if (imageView12 != null) {
                            i = incm.com.leitor.dua.R.id.imageView13;
                            ImageView imageView13 = (ImageView) ViewUtils.findViewById(root, incm.com.leitor.dua.R.id.imageView13);
                            if (imageView13 != null) {
                                i = incm.com.leitor.dua.R.id.imageView14;
                                ImageView imageView14 = (ImageView) ViewUtils.findViewById(root, incm.com.leitor.dua.R.id.imageView14);
                                if (imageView14 != null) {
                                    i = incm.com.leitor.dua.R.id.imageView16;
                                    ImageView imageView16 = (ImageView) ViewUtils.findViewById(root, incm.com.leitor.dua.R.id.imageView16);
                                    if (imageView16 != null) {
                                        i = incm.com.leitor.dua.R.id.imageView17;
                                        ImageView imageView17 = (ImageView) ViewUtils.findViewById(root, incm.com.leitor.dua.R.id.imageView17);
                                        if (imageView17 != null) {
                                            i = incm.com.leitor.dua.R.id.imageView5;
                                            ImageView imageView5 = (ImageView) ViewUtils.findViewById(root, incm.com.leitor.dua.R.id.imageView5);
                                            if (imageView5 != null) {
                                                i = incm.com.leitor.dua.R.id.imageView9;
                                                ImageView imageView9 = (ImageView) ViewUtils.findViewById(root, incm.com.leitor.dua.R.id.imageView9);
                                                if (imageView9 != null) {
                                                    i = incm.com.leitor.dua.R.id.publishedOn;
                                                    TextView publishedOn = (TextView) ViewUtils.findViewById(root, incm.com.leitor.dua.R.id.publishedOn);
                                                    if (publishedOn != null) {
                                                        i = incm.com.leitor.dua.R.id.publishedOn2;
                                                        TextView publishedOn2 = (TextView) ViewUtils.findViewById(root, incm.com.leitor.dua.R.id.publishedOn2);
                                                        if (publishedOn2 != null) {
                                                            i = incm.com.leitor.dua.R.id.subtitle;
                                                            TextView subtitle = (TextView) ViewUtils.findViewById(root, incm.com.leitor.dua.R.id.subtitle);
                                                            if (subtitle != null) {
                                                                i = incm.com.leitor.dua.R.id.textView7;
                                                                TextView textView7 = (TextView) ViewUtils.findViewById(root, incm.com.leitor.dua.R.id.textView7);
                                                                if (textView7 != null) {
                                                                    i = incm.com.leitor.dua.R.id.textView8;
                                                                    TextView textView8 = (TextView) ViewUtils.findViewById(root, incm.com.leitor.dua.R.id.textView8);
                                                                    if (textView8 != null) {
                                                                        // The fifteen views after the header were only
                                                                        // checked for presence. None of them is kept, so
                                                                        // code that needs one has to look it up again or
                                                                        // extend InfoFragmentBinding.
                                                                        this.binding = new InfoFragmentBinding((ConstraintLayout) root, header);
                                                                        return (View) root;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only through a failed lookup; getResourceName converts i into the readable
        // resource name used in the message.
        String resourceName = root.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // Set up the views
    @Override
    public void G(View view) {

        // Same header pattern as the help screen, with the title taken from the title_info string
        // id passed to m.
        InfoFragmentBinding binding = this.binding;
        TextView title = (TextView) ((FragHeaderBinding) binding.header).title;
        title.setText(m(incm.com.leitor.dua.R.string.title_info));

        InfoFragmentBinding binding2 = this.binding;

        ConstraintLayout headerRoot = (ConstraintLayout) ((FragHeaderBinding) binding2.header).root;
        // Selector 1 is used here, where HelpFragment registers the same listener class with 0.
        ViewCompat.setOnApplyWindowInsetsListener(headerRoot, new InsetsListener(1, this));

        // Back button click listener
        binding = this.binding;
        ImageView backButton = (ImageView) ((FragHeaderBinding) binding.header).backButton;

        // This screen uses BackClickListener rather than ClickListener. The selector comes first
        // and the fragment second, the reverse of ClickListener's argument order.
        backButton.setOnClickListener(new BackClickListener(1, this));
    }
}

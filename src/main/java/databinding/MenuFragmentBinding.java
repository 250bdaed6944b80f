/*
 * Inflates fragment_menu and keeps typed references to its root and its three buttons, found by id
 * in the inflated view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import incm.com.leitor.dua.R;

/** Binding of the fragment_menu layout: the menu's three buttons. */
public final class MenuFragmentBinding {
    public final ConstraintLayout root;
    public final Button readPaperButton;
    public final Button readCardButton;
    public final Button tutorialBtn;

    private MenuFragmentBinding(ConstraintLayout root, Button readPaperButton, Button readCardButton, Button tutorialBtn) {
        this.root = root;
        this.readPaperButton = readPaperButton;
        this.readCardButton = readCardButton;
        this.tutorialBtn = tutorialBtn;
    }

    /**
     * attachToParent goes straight to inflate. When it is true, inflate returns the parent itself
     * rather than the layout's root, so the ConstraintLayout cast and the lookups here expect it
     * to be false.
     */
    public static MenuFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_menu, parent, attachToParent);
        return new MenuFragmentBinding((ConstraintLayout) root, root.findViewById(R.id.readPaperButton),
                root.findViewById(R.id.readCardButton), root.findViewById(R.id.tutorialBtn));
    }
}

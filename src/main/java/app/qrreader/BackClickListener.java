package app.qrreader;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * The info page header's back arrow (InfoFragment builds it with kind 1): a click is the
 * activity's back press.
 */
public final class BackClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public BackClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * owner must be a Fragment attached to an activity, or the cast or requireActivity throws;
     * kind is not read.
     */
    @Override
    public void onClick(View v) {
        ((Fragment) owner).requireActivity().getOnBackPressedDispatcher().onBackPressed();
    }
}

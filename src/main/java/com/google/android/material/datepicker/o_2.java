package com.google.android.material.datepicker;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * The app's own click lambda that R8 merged into this class of the material library's package:
 * kind 1, built by InfoFragment, is the header's back arrow (the activity's back press).
 */
public final class o_2 implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public o_2(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        ((Fragment) owner).requireActivity().getOnBackPressedDispatcher().onBackPressed();
    }
}

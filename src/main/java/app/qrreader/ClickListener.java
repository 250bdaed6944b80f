package app.qrreader;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import b.f0_2;

import incm.com.leitor.dua.R;

import m.i3_2;

public final class ClickListener implements View.OnClickListener {
  public final int kind;

  public final HelpFragment owner;

  public ClickListener(HelpFragment owner, int kind) {
    this.kind = kind;
    this.owner = owner;
  }


  @Override
  public final void onClick(View v) {
    // Kind 0 uses the fragment's i() object. Kind 1 toggles the b/c section. Any other kind
    // toggles the d/e section.
    switch (kind) {
      case 0: {
        HelpFragment frag = owner;
        b.n_2 holder = frag.g();
        // If holder or i() is null, the click does nothing.
        if(holder != null) {
          f0_2 it = holder.i();
          if(it != null) {
            it.b();
          }
        }
        return;
      }
      case 1: {
        HelpFragment thisFrag = owner;
        boolean odd = thisFrag.isDismissed;
        // The flag is flipped before the views change. After the click, true means expanded (arrow
        // up, list visible) and false means collapsed.
        if ((thisFrag.isDismissed = !odd)) {
          i3_2 binding;

          binding = thisFrag.binding;
          i6.i_2.c(binding);
          ((ImageView) binding.b)
              .setBackground(thisFrag.L().getDrawable(R.drawable.ic_arrow_up));
          binding = thisFrag.binding;
          i6.i_2.c(binding);
          ((RecyclerView) binding.c).setVisibility(View.VISIBLE);
        } else {
          i3_2 binding;

          binding = thisFrag.binding;
          i6.i_2.c(binding);
          ((ImageView) binding.b)
              .setBackground(thisFrag.L().getDrawable(R.drawable.ic_arrow_down));
          binding = thisFrag.binding;
          i6.i_2.c(binding);
          ((RecyclerView) binding.c).setVisibility(View.GONE);
        }
        return;
      }
      default: {
        HelpFragment thisFrag = owner;
        boolean odd = thisFrag.isNavigating;
        if ((thisFrag.isNavigating = !odd)) {
          i3_2 binding;

          binding = thisFrag.binding;
          i6.i_2.c(binding);
          ((ImageView) binding.d)
              .setBackground(thisFrag.L().getDrawable(R.drawable.ic_arrow_up));
          binding = thisFrag.binding;
          i6.i_2.c(binding);
          ((RecyclerView) binding.e).setVisibility(View.VISIBLE);
        } else {
          i3_2 binding;

          binding = thisFrag.binding;
          i6.i_2.c(binding);
          ((ImageView) binding.d)
              .setBackground(thisFrag.L().getDrawable(R.drawable.ic_arrow_down));
          binding = thisFrag.binding;
          i6.i_2.c(binding);
          ((RecyclerView) binding.e).setVisibility(View.GONE);
        }
        return;
      }
    }
  }
}

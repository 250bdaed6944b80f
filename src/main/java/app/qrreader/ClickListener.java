/*
 * Handles taps on a help screen: one back control and two lists that open and close. Each instance
 * acts on its owner fragment according to kind. For the lists, the fragment's appFaqExpanded and
 * duaFaqExpanded flags are the shared state. A tap flips the flag, then sets the arrow drawable
 * and the list visibility from the new value, so flag and screen agree only while nothing else
 * changes one of them alone.
 */
package app.qrreader;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.activity.OnBackPressedDispatcher;

import incm.com.leitor.dua.R;

import databinding.HelpFragmentBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ClickListener implements View.OnClickListener {
  /**
   * Fixed at construction; every value other than 0 and 1 takes the default branch.
   */
  public final int kind;

  public final HelpFragment owner;

  public ClickListener(HelpFragment owner, int kind) {
    this.kind = kind;
    this.owner = owner;
  }


  @Override
  public final void onClick(View v) {
    // Kind 0 is the back arrow. Kind 1 opens or closes the app's FAQ list, any other kind the
    // document's FAQ list.
    switch (kind) {
      case 0: {
        HelpFragment frag = owner;
        androidx.activity.ComponentActivity holder = frag.g();
        // Without an activity the click does nothing.
        if(holder != null) {
          OnBackPressedDispatcher it = holder.getOnBackPressedDispatcher();
          if(it != null) {
            // Hands the back event to the activity's dispatcher, so its registered callbacks get
            // the event before any default back handling.
            it.onBackPressed();
          }
        }
        return;
      }
      case 1: {
        HelpFragment thisFrag = owner;
        boolean expanded = thisFrag.appFaqExpanded;
        // The flag is flipped first and the new value picks the branch: false becomes true, so the
        // arrow points up and the list is shown.
        if ((thisFrag.appFaqExpanded = !expanded)) {
          HelpFragmentBinding binding;

          binding = thisFrag.binding;
          // checkNotNull throws a NullPointerException if the fragment's binding is null when the
          // tap arrives.
          Intrinsics.checkNotNull(binding);
          ((ImageView) binding.duaAppArrow)
              .setBackground(thisFrag.L().getDrawable(R.drawable.ic_arrow_up));
          binding = thisFrag.binding;
          Intrinsics.checkNotNull(binding);
          ((RecyclerView) binding.duaAppInformationList).setVisibility(View.VISIBLE);
        } else {
          HelpFragmentBinding binding;

          binding = thisFrag.binding;
          Intrinsics.checkNotNull(binding);
          ((ImageView) binding.duaAppArrow)
              .setBackground(thisFrag.L().getDrawable(R.drawable.ic_arrow_down));
          binding = thisFrag.binding;
          Intrinsics.checkNotNull(binding);
          ((RecyclerView) binding.duaAppInformationList).setVisibility(View.GONE);
        }
        return;
      }
      default: {
        HelpFragment thisFrag = owner;
        boolean expanded = thisFrag.duaFaqExpanded;
        if ((thisFrag.duaFaqExpanded = !expanded)) {
          HelpFragmentBinding binding;

          binding = thisFrag.binding;
          Intrinsics.checkNotNull(binding);
          ((ImageView) binding.duaArrow)
              .setBackground(thisFrag.L().getDrawable(R.drawable.ic_arrow_up));
          binding = thisFrag.binding;
          Intrinsics.checkNotNull(binding);
          ((RecyclerView) binding.duaInformationList).setVisibility(View.VISIBLE);
        } else {
          HelpFragmentBinding binding;

          binding = thisFrag.binding;
          Intrinsics.checkNotNull(binding);
          ((ImageView) binding.duaArrow)
              .setBackground(thisFrag.L().getDrawable(R.drawable.ic_arrow_down));
          binding = thisFrag.binding;
          Intrinsics.checkNotNull(binding);
          ((RecyclerView) binding.duaInformationList).setVisibility(View.GONE);
        }
        return;
      }
    }
  }
}

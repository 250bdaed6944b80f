/*
 * Keeps only the flag; FragmentManagerViewModel also keeps retained fragments, child states and
 * stores.
 */
package fragment;

import androidx.lifecycle.ViewModel;

/** Stand-in for fragment's FragmentManagerViewModel (package-private in fragment 1.3.6). */
public class RetainedStateModel extends ViewModel {
    public final boolean stateAutomaticallySaved;

    public RetainedStateModel(boolean stateAutomaticallySaved) {
        this.stateAutomaticallySaved = stateAutomaticallySaved;
    }
}

package y0;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Bridge: androidx's Fragment under the name the app's fragments use. The real lifecycle
 * callbacks call the hooks those files override, and the accessors they call map to Fragment's.
 */
public class s_2 extends Fragment {
    /** The fragment's view while it exists. */
    public View K;
    /** Set by the files where they stand for super.onDestroyView(); the bridge calls it anyway. */
    public boolean I;

    /** onCreateView. */
    public View w(LayoutInflater inflater, ViewGroup container) {
        // Null by default: the fragment then has no view, so G is never called and K stays null.
        return null;
    }

    /** onViewCreated. */
    public void G(View view) {
    }

    /** onDestroyView. */
    public void x() {
    }

    /** onPause. */
    public void B() {
    }

    /** onResume. */
    public void C() {
    }

    /** onStop. */
    public void F() {
    }

    /** onDestroy. */
    public void z() {
    }

    /** onCreate. */
    public void v(Bundle bundle) {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // super first, so each hook sees the state Fragment has already reached; the real
        // callbacks are final, so files override the hooks instead.
        super.onCreate(savedInstanceState);
        v(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // K is set before returning, so it is already non-null when G runs.
        K = w(inflater, container);
        return K;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        G(view);
    }

    @Override
    public final void onDestroyView() {
        // x runs after super but before K is cleared, so it can still reach the view through K.
        super.onDestroyView();
        x();
        K = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        C();
    }

    @Override
    public final void onPause() {
        super.onPause();
        B();
    }

    @Override
    public final void onStop() {
        super.onStop();
        F();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        z();
    }

    public final FragmentActivity g() {
        return getActivity();
    }

    /**
     * Throws when not attached to an activity, unlike g(), which returns null.
     */
    public final FragmentActivity K() {
        return requireActivity();
    }

    /**
     * Throws when the fragment has no context, i.e. when not attached.
     */
    public final Context L() {
        return requireContext();
    }

    public final Resources l() {
        return getResources();
    }

    public final String m(int resId) {
        return getString(resId);
    }

    public final boolean p() {
        return isAdded();
    }

    public final void R(Intent intent) {
        startActivity(intent);
    }

    /** The manager this fragment belongs to, as app.account.FragmentTransitionHandler reaches it. */
    public h0 k() {
        // Each call builds a new h0.
        return new h0(this);
    }

    public final <I, O> ActivityResultLauncher<I> J(ActivityResultContract<I, O> contract, ActivityResultCallback<O> callback) {
        // registerForActivityResult must be called before the fragment is created; a later call
        // throws.
        return registerForActivityResult(contract, callback);
    }
}

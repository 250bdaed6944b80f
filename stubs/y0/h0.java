package y0;

import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.util.concurrent.CopyOnWriteArrayList;

import app.account.FragmentTransitionHandler;

/**
 * Stand-in for the FragmentManager internals FragmentTransitionHandler reaches (private in
 * fragment 1.3.6): v the parent fragment, t the host, l the lifecycle callbacks dispatcher.
 */
public class h0 {
    public s_2 v;
    public final Host t = new Host();
    public final FragmentTransitionHandler l = new FragmentTransitionHandler();

    /** The manager the fragment belongs to; no lifecycle callbacks are registered on it yet. */
    public h0(Fragment fragment) {
        Fragment parent = fragment.getParentFragment();
        v = parent instanceof s_2 ? (s_2) parent : null;
        t.i = fragment.getActivity() instanceof AppCompatActivity ? (AppCompatActivity) fragment.getActivity() : null;
        l.target = new CopyOnWriteArrayList<Object>();
        l.owner = this;
    }

    /** isLoggingEnabled. */
    public static boolean G(int level) {
        // Unlike FragmentManager.isLoggingEnabled, this ignores
        // FragmentManager.enableDebugLogging.
        return Log.isLoggable("FragmentManager", level);
    }

    /** The host callback; i is its activity. */
    public static class Host {
        public AppCompatActivity i;
    }
}

package app.qrreader;

import androidx.activity.OnBackPressedCallback;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The card reader's back callback: a ReaderFragment target starts enabled with state 0 and
 * closes the screen.
 */
public final class ListenerHolder extends OnBackPressedCallback {
    public int state;
    public Object target;
    public boolean enabled;
    /**
     * Copy-on-write, so the list can be iterated while listeners are being added or removed.
     */
    public final CopyOnWriteArrayList listeners;

    public ListenerHolder(boolean enabled) {
        super(enabled);
        this.enabled = enabled;
        this.listeners = new CopyOnWriteArrayList<>();
    }

    public ListenerHolder(ReaderFragment readerFragment) {
        this(true);
        this.state = 0;
        this.target = readerFragment;
    }

    /** Back from the card reader closes its screen. */
    @Override
    public void handleOnBackPressed() {
        ((ReaderFragment) this.target).K().finish();
    }
}

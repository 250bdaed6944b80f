package app.qrreader;

import java.util.concurrent.CopyOnWriteArrayList;

import y0.h0;

/**
 * Shared listener state: a ReaderFragment target starts enabled with state 0, and an h0 owner
 * starts disabled with state 1.
 */
public final class ListenerHolder {
    public i6.h callback;
    public int state;
    public Object target;
    public boolean enabled;
    /**
     * Copy-on-write, so the list can be iterated while listeners are being added or removed.
     */
    public final CopyOnWriteArrayList listeners;

    public ListenerHolder(boolean enabled) {
        this.enabled = enabled;
        this.listeners = new CopyOnWriteArrayList<>();
    }

    public ListenerHolder(ReaderFragment readerFragment) {
        this(true);
        this.state = 0;
        this.target = readerFragment;
    }

    public ListenerHolder(h0 owner) {
        this(false);
        this.state = 1;
        this.target = owner;
    }
}

/*
 * Tracks one client request by its id, extras and client; subclasses decide whether and how a
 * connection result is delivered, invalidate clears pending to null under the record's own lock,
 * and cancel also removes the record from client.j while holding client.j's lock.
 */
package app.account;

import android.os.Bundle;

public abstract class ConnectionRecord {
    public final int clientId;
    public final Bundle extras;
    public final com.google.android.gms.common.internal.a_2 originalClient;
    public final com.google.android.gms.common.internal.a_2 client;
    /**
     * Boxed so that invalidate can set it to null, a third state beside true and false.
     */
    public Boolean pending = true;
    public boolean cancelled = false;

    public ConnectionRecord(com.google.android.gms.common.internal.a_2 client, int clientId, Bundle extras) {
        this.originalClient = client;
        this.client = client;
        this.clientId = clientId;
        this.extras = extras;
    }

    public abstract void deliver(com.google.android.gms.common.ConnectionResult result);

    public abstract boolean shouldDeliver();

    public final void invalidate() {
        synchronized (this) {
            this.pending = null;
        }
    }

    public final void cancel() {
        invalidate();
        synchronized (this.client.j) {
            this.client.j.remove(this);
        }
    }
}

/*
 * Dialog click listener that launches the stored resolution intent from the given activity with
 * request code 2, logs rather than propagating when no activity can handle the intent, and
 * dismisses the dialog.
 */
package app.account;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiActivity;

public final class DialogRedirect implements DialogInterface.OnClickListener {
    public final Intent intent;
    public final GoogleApiActivity activity;

    public DialogRedirect(Intent intent, GoogleApiActivity googleApiActivity) {
        this.intent = intent;
        this.activity = googleApiActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        try {
            Intent intent = this.intent;
            if (intent != null) {
                this.activity.startActivityForResult(intent, 2);
            }
        } catch (ActivityNotFoundException e) {
            Log.e("DialogRedirect", "Failed to start resolution intent", e);
        } finally {
            // Kept in finally so the dialog closes whether the intent was null, started, or could
            // not be resolved.
            dialogInterface.dismiss();
        }
    }
}

/*
 * Click handler for a MenuFragment, chosen by kind. Kinds 0 and 1 build an Intent for MainActivity
 * with g() as context and pass it to R, differing only in the boolean "showUniqode" extra, which
 * is false for 0 and true for 1. Any other kind delegates to onExtraOptionClick.
 */
package app.qrreader;

import android.content.Intent;
import android.view.View;

import com.velveren.leitordua.EntryPoint.Main.MainActivity;

import y0.s_2;

public final class MainNavClickListener implements View.OnClickListener {
    public final int kind;
    public final MenuFragment owner;

    public MainNavClickListener(MenuFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                s_2 fragment = this.owner;
                Intent intent = new Intent(fragment.g(), MainActivity.class);
                intent.putExtra("showUniqode", false);
                fragment.R(intent);
                return;
            }
            case 1: {
                s_2 fragment2 = this.owner;
                Intent intent2 = new Intent(fragment2.g(), MainActivity.class);
                intent2.putExtra("showUniqode", true);
                fragment2.R(intent2);
                return;
            }
            // Every kind other than 0 and 1, negative ones included, ends here.
            default:
                this.owner.onExtraOptionClick();
                return;
        }
    }
}

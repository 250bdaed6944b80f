package app.showpage;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.velveren.leitordua.ShowPage.Main.ShowActivity;

public final class ButtonClickListener implements View.OnClickListener {

  public final int action;
  public final ShowActivity activity;

  public ButtonClickListener(ShowActivity activity, int action) {
    this.action = action;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    // Actions 1 and 2 both show the QR code. Actions 3, 4 and 5 map to runnable actions 3, 1 and
    // 2, and any other value maps to 0. These run on the main thread after this click returns.
    switch (action) {
      case 0:
        activity.getOnBackPressedDispatcher().onBackPressed();
        break;
      case 1:
        activity.showQrCode();
        break;
      case 2:
        activity.showQrCode();
        break;
      case 3:
        new Handler(Looper.getMainLooper()).post(new ShowActionRunnable(activity, 3));
        break;
      case 4:
        new Handler(Looper.getMainLooper()).post(new ShowActionRunnable(activity, 1));
        break;
      case 5:
        new Handler(Looper.getMainLooper()).post(new ShowActionRunnable(activity, 2));
        break;
      default:
        new Handler(Looper.getMainLooper()).post(new ShowActionRunnable(activity, 0));
        break;
    }
  }
}

package app.showpage;

import com.velveren.leitordua.ShowPage.Main.ShowActivity;

public final class ShowActionRunnable implements Runnable {

  public final int action;
  public final ShowActivity activity;

  public ShowActionRunnable(ShowActivity activity, int action) {
    this.action = action;
    this.activity = activity;
  }

  @Override
  public final void run() {
    // Actions 0 and 2 export, while 1 and every other value share, so ButtonClickListener's action
    // 3 also shares.
    switch (action) {
      case 0:
        activity.exportDocument();
        break;
      case 1:
        activity.shareDocument();
        break;
      case 2:
        activity.exportDocument();
        break;
      default:
        activity.shareDocument();
        break;
    }
  }
}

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
    // Actions 0 and 2 export, while 1 and every other value toggle the filter, so
    // ButtonClickListener's action 3 also toggles it.
    switch (action) {
      case 0:
        activity.exportXml();
        break;
      case 1:
        activity.toggleExpanded();
        break;
      case 2:
        activity.exportXml();
        break;
      default:
        activity.toggleExpanded();
        break;
    }
  }
}

package app.showpage;

import android.widget.TextView;

/** Holds the page, title and subtitle views of a single page. */
public final class PageViews {

  /**
   * All three views start as null, and this class never assigns them.
   */
  public TextView pageView;
  public TextView titleView;
  public TextView subtitleView;
}

/*
 * Shows the splash layout, styles the system bars and then starts a SplashThread given this
 * activity. The styler is chosen by SDK level, and the two styles plus two flags from the default
 * dark-mode detector are passed to it along with the window and its decor view.
 */
package com.velveren.leitordua.EntryPoint.Main;

import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import bars.BarStyle;
import bars.BarStyler;
import bars.BarStylerApi26;
import bars.BarStylerApi29;
import bars.BarStylerLegacy;
import bars.DarkModeDetector;
import bars.Scrims;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import kotlin.jvm.internal.Intrinsics;

import handlers.SplashThread;

import incm.com.leitor.dua.R;

public final class SplashScreenActivity extends AppCompatActivity {

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_splash_screen);
    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    int lightScrim = Scrims.light;
    // Status-bar style with both scrim colours set to 0.
    BarStyle style = new BarStyle(0, 0, DarkModeDetector.DEFAULT);
    int navLightScrim = Scrims.light;
    int navDarkScrim = Scrims.dark;
    DarkModeDetector detectDarkMode = DarkModeDetector.DEFAULT;
    // Navigation-bar style using the light and dark scrims.
    BarStyle style2 = new BarStyle(navLightScrim, navDarkScrim, detectDarkMode);
    Window window = getWindow();
    View view = window.getDecorView();
    Intrinsics.checkNotNullExpressionValue(view, "window.decorView");
    Resources resources = view.getResources();
    Intrinsics.checkNotNullExpressionValue(resources, "view.resources");
    // Both flags come from the same detector called on the decor view's resources.
    boolean statusBarDark = ((Boolean) detectDarkMode.detect(resources)).booleanValue();
    Resources resources2 = view.getResources();
    Intrinsics.checkNotNullExpressionValue(resources2, "view.resources");
    boolean statusBarContrastEnforced = ((Boolean) detectDarkMode.detect(resources2)).booleanValue();
    int sdkInt = Build.VERSION.SDK_INT;
    // For example, SDK 27 picks BarStylerApi26, SDK 29 or higher picks BarStylerApi29, and SDK 25
    // falls to BarStylerLegacy.
    BarStyler impl = sdkInt >= 29 ? new BarStylerApi29() : (sdkInt >= 26 ? new BarStylerApi26() : new BarStylerLegacy());
    Window window2 = getWindow();
    Intrinsics.checkNotNullExpressionValue(window2, "window");
    impl.apply(style, style2, window2, view, statusBarDark, statusBarContrastEnforced);
    SplashThread thread2 = new SplashThread(this);
    thread2.start();
  }
}

/*
 * Runs the main screen: creates the native-backed Adapter, reuses or creates four tab fragments,
 * on first creation shows either the reader or the QR reader, and wires the bottom tab bar and an
 * insets listener on the bottom view. The intent extra showUniqode picks which reader shows first,
 * and each resume calls adapter.start(), which relies on onCreate having built the adapter. Back
 * and the home button both finish the activity instead of navigating between fragments.
 */
package com.velveren.leitordua.EntryPoint.Main;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.tabs.TabLayout;
import com.velveren.uniqode.library.duapp.Adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import handlers.TabSelectedListener;

import incm.com.leitor.dua.R;

import insets.BottomInsetsListener;

import java.util.WeakHashMap;

import app.qrreader.HelpFragment;
import app.qrreader.InfoFragment;
import app.qrreader.QrReaderFragment;
import app.qrreader.ReaderFragment;

import androidx.core.view.ViewCompat;

public final class MainActivity extends AppCompatActivity {

  public static final int DEFAULT_TAB = 0;

  public Adapter adapter;
  public ReaderFragment leitorFragment;
  public QrReaderFragment leitorQrFragment;
  public InfoFragment infoFragment;
  public HelpFragment helpFragment;
  public boolean showLeitorOnStart;
  public boolean started;

  @Override
  public final void onBackPressed() {
    // showFragment never adds its transaction to a back stack, so Back closes the screen rather
    // than returning to an earlier tab.
    finish();
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);
    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

    adapter = new Adapter(getApplicationContext());

    // Defaults to false, so without the extra the QR reader is shown first.
    showLeitorOnStart = getIntent().getBooleanExtra("showUniqode", false);

    // After recreation the FragmentManager restores added fragments, so looking them up by tag
    // reuses them; the tag must match the one passed when the fragment was added.
    Fragment leitorMaybe = getSupportFragmentManager().findFragmentByTag("leitor");
    leitorFragment = (leitorMaybe instanceof ReaderFragment) ? (ReaderFragment) leitorMaybe : null;
    if (leitorFragment == null) {
      leitorFragment = new ReaderFragment();
    }
    Fragment leitorQrMaybe = getSupportFragmentManager().findFragmentByTag("leitorQr");
    leitorQrFragment = (leitorQrMaybe instanceof QrReaderFragment) ? (QrReaderFragment) leitorQrMaybe : null;
    if (leitorQrFragment == null) {
      leitorQrFragment = new QrReaderFragment();
    }
    Fragment infoMaybe = getSupportFragmentManager().findFragmentByTag("info");
    infoFragment = (infoMaybe instanceof InfoFragment) ? (InfoFragment) infoMaybe : null;
    if (infoFragment == null) {
      infoFragment = new InfoFragment();
    }
    Fragment helpMaybe = getSupportFragmentManager().findFragmentByTag("help");
    helpFragment = (helpMaybe instanceof HelpFragment) ? (HelpFragment) helpMaybe : null;
    if (helpFragment == null) {
      helpFragment = new HelpFragment();
    }

    // Only on first creation; on restore the container already holds the fragment that was
    // showing.
    if (savedInstanceState == null) {
      if (showLeitorOnStart) {
        if (leitorFragment == null) {
          Intrinsics.throwUninitializedPropertyAccessException("leitorFragment");
          throw null;
        }
        showFragment(leitorFragment, "leitor");
      } else {
        if (leitorQrFragment == null) {
          Intrinsics.throwUninitializedPropertyAccessException("leitorQrFragment");
          throw null;
        }
        showFragment(leitorQrFragment, "leitorQr");
      }
    }

    TabLayout tabs = findViewById(R.id.bottom_navigation);
    final TextView bottomView = findViewById(R.id.bottom_view);

    // Tab changes are handled by TabSelectedListener, which is given this activity.
    tabs.addOnTabSelectedListener(new TabSelectedListener(this));

    BottomInsetsListener insetsListener = new BottomInsetsListener(bottomView, this);

    // Window insets reaching the bottom view are passed to BottomInsetsListener.
    ViewCompat.setOnApplyWindowInsetsListener(bottomView, insetsListener);
  }

  @Override
  public final boolean onOptionsItemSelected(MenuItem item) {
    Intrinsics.checkNotNullParameter(item, "item");
    if (item.getItemId() == android.R.id.home) {
      finish();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public final void onResume() {
    super.onResume();
    if (adapter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("adapter");
      throw null;
    }
    adapter.start();
  }

  public final void showFragment(Fragment fragment, String tag) {
    FragmentManager fragmentManager = getSupportFragmentManager();
    FragmentTransaction transaction = fragmentManager.beginTransaction();
    // Replace removes whatever sits in the container and adds this fragment under the tag that
    // onCreate later looks up.
    transaction.replace(R.id.container, fragment, tag);
    transaction.commit();
  }
}

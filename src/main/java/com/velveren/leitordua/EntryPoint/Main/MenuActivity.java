package com.velveren.leitordua.EntryPoint.Main;

import android.os.Bundle;

import base.CompatActionBar;
import base.CompatActivity;
import base.CompatSetup;

import fragment.FragmentRegistry;
import fragment.Transaction;

import incm.com.leitor.dua.R;

import qrreader.IntroActivity;

public final class MenuActivity extends CompatActivity {

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_menu);
    CompatSetup.apply();

    CompatActionBar supportActionBar = actionBar();
    // Configures the up button only once per action bar, guarded by homeAsUpSet.
    if (supportActionBar != null && !supportActionBar.homeAsUpSet) {
      supportActionBar.homeAsUpSet = true;
      // Up navigation is turned off for this screen.
      supportActionBar.setHomeAsUp(false);
    }

    // Adds the intro only on a fresh start so recreation does not stack a second copy.
    if (savedInstanceState == null) {
      IntroActivity intro = new IntroActivity();
      FragmentRegistry fragmentManager = fragmentRegistry();
      Transaction transaction = new Transaction(fragmentManager);
      transaction.add(R.id.container_menu, intro, null, 2);
      transaction.commit(false);
    }
  }
}

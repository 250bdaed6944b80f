/*
 * Shows the menu screen in light mode, hides the up arrow when an action bar exists, and places a
 * MenuFragment in the menu container on first creation only, since a recreated activity gets its
 * fragment back from the FragmentManager.
 */
package com.velveren.leitordua.EntryPoint.Main;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import incm.com.leitor.dua.R;

import app.qrreader.MenuFragment;

public final class MenuActivity extends AppCompatActivity {

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_menu);
    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

    ActionBar supportActionBar = getSupportActionBar();
    if (supportActionBar != null) {
      supportActionBar.setDisplayHomeAsUpEnabled(false);
    }

    if (savedInstanceState == null) {
      MenuFragment intro = new MenuFragment();
      FragmentManager fragmentManager = getSupportFragmentManager();
      FragmentTransaction transaction = fragmentManager.beginTransaction();
      // No tag is given, so this fragment cannot be found with findFragmentByTag.
      transaction.replace(R.id.container_menu, intro, null);
      transaction.commit();
    }
  }
}

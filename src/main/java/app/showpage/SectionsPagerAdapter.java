/*
 * Supplies a ViewPager with fragment pages: positions 0 to 3 each create a different fragment
 * class, and any other position falls back to the position-0 class. Fragments are tagged from the
 * pager's view id and position, so a page that comes back is reattached from the FragmentManager
 * instead of being rebuilt. instantiateItem, destroyItem and setPrimaryItem only queue operations
 * on one shared pending transaction, and finishUpdate commits it and clears it, so the pager must
 * bracket these calls with startUpdate and finishUpdate. Because behavior is 1, the primary page
 * is capped at RESUMED and every other page at STARTED through setMaxLifecycle, and user-visible
 * hints are not used.
 */
package app.showpage;

import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.ViewPager;

import app.fragments.BrandFragment;
import app.fragments.CharacteristicsFragment;
import app.fragments.EnrollmentFragment;
import app.fragments.OwnerFragment;

import com.velveren.leitordua.ShowPage.Main.ShowActivity;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import kotlin.jvm.internal.Intrinsics;

/**
 * This adapter returns a fragment corresponding to one of the sections/tabs/pages in a
 * {@link ViewPager}.
 */
public final class SectionsPagerAdapter extends PagerAdapter {

  public final int behavior;
  public final FragmentManager fragmentManager;
  /**
   * Pending transaction shared by the queuing methods; it is null between finishUpdate and the
   * next queued operation.
   */
  public FragmentTransaction currentTransaction = null;
  public Fragment currentFragment = null;
  /**
   * Set only while a commit runs, so a nested finishUpdate does not commit the same transaction a
   * second time.
   */
  public boolean inTransaction;

  public final int pageCount;
  
  public SectionsPagerAdapter(FragmentManager fragmentManager, int pageCount, ShowActivity showActivity) {
    this.fragmentManager = fragmentManager;
    // 1: only the current fragment is resumed, the others are held at STARTED
    behavior = 1;
    this.pageCount = pageCount;
  }

  @Override
  public final Object instantiateItem(ViewGroup container, int position) {
    if (currentTransaction == null) {
      currentTransaction = fragmentManager.beginTransaction();
    }

    // For example, container id 7 and position 2 give the tag "android:switcher:7:2", which is the
    // same tag that add uses on creation.
    String name = makeFragmentName(container.getId(), position);

    Fragment fragment =
      fragmentManager.findFragmentByTag(name);
    if (fragment != null) {
      FragmentTransaction transaction = this.currentTransaction;
      
      transaction.attach(fragment);
    } else {
      switch (position) {
        case 0:
          fragment = new EnrollmentFragment();
          break;
        case 1:
          fragment = new OwnerFragment();
          break;
        case 2:
          fragment = new BrandFragment();
          break;
        case 3:
          fragment = new CharacteristicsFragment();
          break;
        default:
          fragment = new EnrollmentFragment();
          break;
      }
      
      this.currentTransaction.add(container.getId(), fragment, name);
    }
    
    // A fragment that is not the primary page gets its menu hidden and is capped at STARTED; in
    // behavior 1 the early return skips setUserVisibleHint.
    if (fragment != this.currentFragment) {
      if (fragment.isMenuVisible()) {
        fragment.setMenuVisibility(false);
      }
      if (this.behavior == 1) {
        this.currentTransaction.setMaxLifecycle(fragment, Lifecycle.State.STARTED);
        return fragment;
      }
      fragment.setUserVisibleHint(false);
    }
    
    return fragment;
  }

  private static String makeFragmentName(int viewId, long id) {
    return "android:switcher:" + viewId + ":" + id;
  }

  @Override
  public final void destroyItem(ViewGroup container, int position, Object object) {
    Fragment fragment = (Fragment) object;

    if (this.currentTransaction == null) {
      this.currentTransaction = this.fragmentManager.beginTransaction();
    }
    
    FragmentTransaction transaction = this.currentTransaction;

    FragmentManager fragmentManager = fragment.getFragmentManager();
    // A fragment that reports no manager passes this check and is still detached.
    if (fragmentManager != null && fragmentManager != this.fragmentManager) {
      throw new IllegalStateException("Cannot detach Fragment attached to a different FragmentManager. Fragment " + fragment.toString() + " is already attached to a FragmentManager.");
    } else {
      transaction.detach(fragment);
      // Clearing the reference lets setPrimaryItem treat the next page as a change.
      if (fragment.equals(this.currentFragment)) {
        this.currentFragment = null;
      }
    }
  }

  @Override
  public final boolean isViewFromObject(View view, Object object) {
    // The pager matches a child view to its page by the fragment's root view.
    return ((Fragment) object).getView() == view;
  }

  @Override
  public final void setPrimaryItem(ViewGroup container, int position, Object object) {
    Fragment fragment = (Fragment) object;
    Fragment currentFragment = this.currentFragment;

    if (fragment != currentFragment) {
      if (currentFragment != null) {
        if (currentFragment.isMenuVisible()) {
          currentFragment.setMenuVisibility(false);
        }

        if (this.behavior == 1) {
          if (this.currentTransaction == null) {
            this.currentTransaction = this.fragmentManager.beginTransaction();
          }
          
          // The outgoing primary page is lowered to STARTED in the same transaction that raises
          // the new page to RESUMED.
          this.currentTransaction.setMaxLifecycle(this.currentFragment, Lifecycle.State.STARTED);

        } else {
          currentFragment.setUserVisibleHint(false);
        }
      }

      if (!fragment.isMenuVisible()) {
        fragment.setMenuVisibility(true);
      }

      if (this.behavior == 1) {
        if (this.currentTransaction == null) {
          this.currentTransaction = this.fragmentManager.beginTransaction();
        }
        this.currentTransaction.setMaxLifecycle(fragment, Lifecycle.State.RESUMED);
      } else {
        fragment.setUserVisibleHint(true);
      }
      
      this.currentFragment = fragment;
    }
  }

  @Override
  public final void finishUpdate(ViewGroup container) {
    FragmentTransaction currentTransaction = this.currentTransaction;
    
    if (currentTransaction != null) {
      if (!this.inTransaction) {
        try {
          this.inTransaction = true;
          
          // The commit runs at once rather than being scheduled, and it does not throw if the
          // activity state has already been saved.
          currentTransaction.commitNowAllowingStateLoss();
        } finally {
          this.inTransaction = false;
        }
      }
      
      // The transaction is dropped whether or not it was committed, so the next operation starts a
      // fresh one.
      this.currentTransaction = null;
    }
  }

  @Override
  public final int getCount() {
    return this.pageCount;
  }

  @Override
  public final int getItemPosition(Object object) {
    Intrinsics.checkNotNullParameter(object, "object");
    // With POSITION_NONE every page counts as changed and notifyDataSetChanged
    // rebuilds all of them.
    return POSITION_NONE;
  }

  @Override
  public final void startUpdate(ViewGroup container) {
    // The id is part of every fragment tag, so a pager without one is rejected.
    if (container.getId() == View.NO_ID) {
      throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
    }
  }
}

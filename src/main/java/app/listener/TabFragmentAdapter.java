package app.listener;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

/**
 * Pager adapter over parallel fragment and title lists. addFragment keeps them index-aligned.
 */
public final class TabFragmentAdapter extends FragmentPagerAdapter
{

    public boolean isExecuting;
    public FragmentTransaction transaction = null;
    public Fragment currentFragment = null;

    public final FragmentManager fragmentManager;
    public final ArrayList fragments;
    public final ArrayList titles;

    public TabFragmentAdapter(FragmentManager fragmentManager)
    {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragmentManager = fragmentManager;

        this.fragments = new ArrayList();
        this.titles = new ArrayList();
    }

    @Override
    public Fragment getItem(int position)
    {
        return (Fragment) this.fragments.get(position);
    }

    @Override
    public int getCount()
    {
        return this.fragments.size();
    }

    public final void detachFragment(Fragment fragment)
    {
        // One transaction is created lazily and collects every removal until
        // commitPendingTransaction() commits it.
        if (this.transaction == null) {
            FragmentManager manager = this.fragmentManager;
            this.transaction = manager.beginTransaction();
        }
        this.transaction.detach(fragment);
        // Cleared so currentFragment never points at a fragment that has been removed.
        if (fragment.equals(this.currentFragment)) {
            this.currentFragment = null;
        }
    }


    public final void commitPendingTransaction()
    {
        FragmentTransaction pending = this.transaction;
        if (pending != null) {
            // isExecuting blocks a nested commit. The finally resets it even when the commit
            // throws.
            if (!this.isExecuting) {
                try {
                    this.isExecuting = true;
                    // Throws IllegalStateException when the transaction is being added to the back stack.
                    pending.commitNowAllowingStateLoss();
                } finally {
                    this.isExecuting = false;
                }
            }

            // The transaction is dropped in every case, so the next detachFragment() starts a new one.
            this.transaction = null;
        }
    }

    public final void checkPagerId(ViewPager pager)
    {
        // Fragments are attached by the pager's id, so a pager without one is rejected.
        if (pager.getId() == View.NO_ID) {
            throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
        }
    }

    public final void addFragment(Fragment fragment, String title)
    {
        this.fragments.add(fragment);
        this.titles.add(title);
    }
}

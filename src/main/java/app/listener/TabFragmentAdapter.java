package app.listener;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

/**
 * Pager adapter over parallel fragment and title lists. addFragment keeps them index-aligned.
 */
public final class TabFragmentAdapter extends b1.a_2
{

    public boolean isExecuting;
    public androidx.fragment.app.a_2 transaction = null;
    public Fragment currentFragment = null;

    public final androidx.fragment.app.U_2 fragmentManager;
    public final ArrayList fragments;
    public final ArrayList titles;

    public TabFragmentAdapter(androidx.fragment.app.U_2 fragmentManager)
    {
        this.fragmentManager = fragmentManager;

        this.fragments = new ArrayList();
        this.titles = new ArrayList();
    }

    @Override
    public final void a(Fragment fragment)
    {
        // One transaction is created lazily and collects every removal until b() commits it.
        if (this.transaction == null) {
            androidx.fragment.app.U_2 manager = this.fragmentManager;
            this.transaction = new androidx.fragment.app.a_2(manager);
        }
        this.transaction.f(fragment);
        // Cleared so currentFragment never points at a fragment that has been removed.
        if (fragment.equals(this.currentFragment)) {
            this.currentFragment = null;
        }
    }


    @Override
    public final void b()
    {
        androidx.fragment.app.a_2 transactionVar = this.transaction;
        if (transactionVar != null) {
            // isExecuting blocks a nested commit. The finally resets it even when the commit
            // throws.
            if (!this.isExecuting) {
                try {
                    this.isExecuting = true;
                    if (transactionVar.g) {
                        throw new IllegalStateException("This transaction is already being added to the back stack");
                    } else {
                        transactionVar.p.y(transactionVar, true);
                    }
                } finally {
                    this.isExecuting = false;
                }
            }

            // The transaction is dropped in every case, so the next a() starts a new one.
            this.transaction = null;
        }
    }

    @Override
    public final void c(b1.i viewPagerVar)
    {
        // -1 is View.NO_ID. Fragments are attached by the pager's id, so a pager without one is
        // rejected.
        if (viewPagerVar.getId() == -1) {
            throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
        }
    }

    public final void addFragment(Fragment fragment, String str)
    {
        this.fragments.add(fragment);
        this.titles.add(str);
    }
}

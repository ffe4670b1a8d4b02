/*
 * A LinearLayoutManager whose layout pass catches exceptions thrown by the superclass, so a failed
 * pass is skipped and the app does not crash. Variant 0 catches only IndexOutOfBoundsException and
 * prints it. Every other variant catches any Exception and says nothing.
 */
package app.listener;

import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class SafeLinearLayoutManager extends LinearLayoutManager
{

    /**
     * Only selects which catch applies, and layout itself is the same for every variant.
     */
    public final int variant;

    public SafeLinearLayoutManager(int orientation, int variant)
    {
        // LinearLayoutManager keeps no reference to the context, so none is needed here.
        super(null, orientation, false);
        this.variant = variant;
    }

    @Override
    public final void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state)
    {
        switch (variant) {
            // Narrower than the other variants: exceptions other than IndexOutOfBoundsException
            // still propagate to the RecyclerView.
            case 0:
                try {
                    super.onLayoutChildren(recycler, state);
                    return;
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                    return;
                }
            // Cases 1 to 4 and default behave the same way, and a caught failure leaves that pass
            // unfinished.
            case 1:
                try {
                    super.onLayoutChildren(recycler, state);
                    return;
                } catch (Exception e2) {
                    return;
                }
            case 2:
                try {
                    super.onLayoutChildren(recycler, state);
                    return;
                } catch (Exception e3) {
                    return;
                }
            case 3:
                try {
                    super.onLayoutChildren(recycler, state);
                    return;
                } catch (Exception e4) {
                    return;
                }
            case 4:
                try {
                    super.onLayoutChildren(recycler, state);
                    return;
                } catch (Exception e5) {
                    return;
                }
            default:
                try {
                    super.onLayoutChildren(recycler, state);
                    return;
                } catch (Exception e6) {
                    return;
                }
        }
    }
}

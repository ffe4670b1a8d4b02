package app.listener;

import P0.Z_2;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Layout manager whose layout pass swallows exceptions instead of crashing the list.
 */
public final class SafeLinearLayoutManager extends LinearLayoutManager
{

    public final int variant;

    public SafeLinearLayoutManager(int orientation, int variant)
    {
        super(orientation);
        this.variant = variant;
    }

    @Override
    public final void d0(P0.T_2 recycler, Z_2 state)
    {
        // Variant 0 catches only IndexOutOfBoundsException and logs it. Every other variant
        // catches any Exception silently. Either way, that layout pass is left unfinished.
        switch (variant) {
            case 0:
                try {
                    super.d0(recycler, state);
                    return;
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                    return;
                }
            case 1:
                try {
                    super.d0(recycler, state);
                    return;
                } catch (Exception e2) {
                    return;
                }
            case 2:
                try {
                    super.d0(recycler, state);
                    return;
                } catch (Exception e3) {
                    return;
                }
            case 3:
                try {
                    super.d0(recycler, state);
                    return;
                } catch (Exception e4) {
                    return;
                }
            case 4:
                try {
                    super.d0(recycler, state);
                    return;
                } catch (Exception e5) {
                    return;
                }
            default:
                try {
                    super.d0(recycler, state);
                    return;
                } catch (Exception e6) {
                    return;
                }
        }
    }
}

// Stand-in for AndroidX emoji2's text-view helper (y0.g_2 as the code names it): the TextView it
// serves; nothing is called on it.
package y0;

import android.widget.TextView;

public class g_2 {
    public final TextView textView;

    public g_2(TextView textView) {
        this.textView = textView;
    }
}

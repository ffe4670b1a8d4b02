// Stand-in for ML Kit translate's model-download listener (s4.h as the code names it): a is the
// event logger it reports to.
package s4;

import com.google.android.gms.internal.mlkit_translate.zzvd;

public class h {
    public final zzvd a = new zzvd();
}

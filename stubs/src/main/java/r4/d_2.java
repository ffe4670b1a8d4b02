// Stand-in for ML Kit's TranslatorOptions (r4.d_2 as the code names it): a source and a target
// language code.
package r4;

public class d_2 {
    public final String source;
    public final String target;

    public d_2(String source, String target) {
        this.source = source;
        this.target = target;
    }
}

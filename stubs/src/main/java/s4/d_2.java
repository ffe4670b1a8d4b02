// Stand-in for ML Kit translate's model-key helper (s4.d_2 as the code names it): b(language) is the
// key the language's model files are kept under.
package s4;

public final class d_2 {
    public static String b(String language) {
        return language;
    }
}

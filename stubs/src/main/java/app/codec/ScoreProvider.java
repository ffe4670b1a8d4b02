/* Stand-in for a renamed media codec selection internal (thinnest form; reached by no job). */
package app.codec;

public interface ScoreProvider {
    int score(Object o);
}


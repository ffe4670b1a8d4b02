/* Stand-in for a renamed media extractor internal (thinnest form; reached by no job). */
package app.extractor;

public interface TimestampConverter {
    long convert(long time);
}


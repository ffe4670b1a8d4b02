/* Stand-in for a renamed media extractor internal (thinnest form; reached by no job). */
package app.extractor;

public class StreamMetadata {
    public long sampleRate;
    public long totalSamples;
}


// Stand-in for a media library's seek map that knows only the duration (no seeking).
package extractor;

public class DurationOnlySeekMap {
    public final long durationUs;

    public DurationOnlySeekMap(long durationUs) {
        this.durationUs = durationUs;
    }
}

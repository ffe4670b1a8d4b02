// Stand-in for a media library's seek map that knows only the duration (no seeking).
package extractor;

public class DurationOnlySeekMap {
    public DurationOnlySeekMap(long durationUs) {
    }
}

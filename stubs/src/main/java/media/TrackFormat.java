// Stand-in for a media library's track format: built from a FormatBuilder; nothing reads
// its values back.
package media;

public class TrackFormat {
    public TrackFormat(FormatBuilder builder) {
    }
}

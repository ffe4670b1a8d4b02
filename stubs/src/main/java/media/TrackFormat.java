// Stand-in for a media library's track format: the values taken from a FormatBuilder.
package media;

import java.util.List;

public class TrackFormat {
    public final String mimeType;
    public final String language;
    public final int channel;
    public final List initData;

    public TrackFormat(FormatBuilder builder) {
        this.mimeType = builder.mimeType;
        this.language = builder.language;
        this.channel = builder.channel;
        this.initData = builder.initData;
    }
}

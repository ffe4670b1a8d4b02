// Stand-in for a media library's track format builder: the caption fields the code sets.
package media;

import java.util.List;

public class FormatBuilder {
    public String mimeType;
    public String language;
    public int channel;
    public List initData;
}

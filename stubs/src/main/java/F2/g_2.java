// Stand-in for a media library's ID3 frame predicate: decides which frames of a tag to decode
// (tag major version, then the four id characters).
package F2;

public interface g_2 {
    boolean c(int majorVersion, int id0, int id1, int id2, int id3);
}

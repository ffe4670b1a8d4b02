// Stand-in for a media library's codec description (only a return type; no codec is resolved).
package nodes;

public class AdsInitTask {
}

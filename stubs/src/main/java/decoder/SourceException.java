// Stand-in for a media library's decoder/stream error type; only named in a throws clause.
package decoder;

public class SourceException extends Exception {
}

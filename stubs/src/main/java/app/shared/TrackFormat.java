/* Stand-in for a renamed media Format internal (thinnest form; reached by no job). */
package app.shared;

public class TrackFormat {
    public String mimeType;
}


/* Stand-in for a renamed Firebase encoders internal (ObjectEncoder) (thinnest form; reached by no job). */
package app.encoders;

import java.io.IOException;

public interface ValueEncoder {
    void encode(Object value, Object context) throws IOException;
}


/* Stand-in for a renamed Firebase encoders internal (ObjectEncoderContext) (thinnest form; reached by no job). */
package app.encoders;

import java.io.IOException;

public interface EncoderContext {
    EncoderContext add(FieldKey field, Object value) throws IOException;
}


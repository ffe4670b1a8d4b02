/*
 * Provides one shared ObjectEncoder for the messagingClientEventExtension field; its encode method
 * first hands the value to a null check and then casts the context to an ObjectEncoderContext.
 */
package app.messaging;

import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;

public final class MessagingClientEventExtensionEncoder implements ObjectEncoder {
    public static final MessagingClientEventExtensionEncoder instance = new MessagingClientEventExtensionEncoder();

    static {
        FieldDescriptor.of("messagingClientEventExtension");
    }

    @Override
    public final void encode(Object value, Object context) {
        app.util.NullCheck.check(value);
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}

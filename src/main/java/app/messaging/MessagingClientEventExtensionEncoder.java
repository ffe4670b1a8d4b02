package app.messaging;

import app.encoders.EncoderContext;
import app.encoders.FieldKey;
import app.encoders.ValueEncoder;

public final class MessagingClientEventExtensionEncoder implements ValueEncoder {
    public static final MessagingClientEventExtensionEncoder instance = new MessagingClientEventExtensionEncoder();

    static {
        FieldKey.of("messagingClientEventExtension");
    }

    @Override
    public final void encode(Object value, Object context) {
        app.util.NullCheck.check(value);
        EncoderContext encoderContext = (EncoderContext) context;
        throw null;
    }
}

package app.messaging;

import java.io.IOException;
import java.util.HashMap;

import app.core.MapUtil;
import app.encoders.EncoderContext;
import app.encoders.FieldKey;
import app.encoders.ValueEncoder;
import app.events.ClientEvent;
import app.events.ClientEventWrapper;
import app.proto.ProtoField;
import app.proto.ProtoFieldValue;

public final class MessagingClientEventEncoder implements ValueEncoder {
    public static final MessagingClientEventEncoder instance = new MessagingClientEventEncoder();
    public static final FieldKey descriptor;

    static {
        HashMap map = MapUtil.mapOf(ProtoField.class, new ProtoFieldValue(1));
        descriptor = new FieldKey("messagingClientEvent", MapUtil.copyOf(map));
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        ClientEventWrapper wrapper = (ClientEventWrapper) value;
        EncoderContext encoderContext = (EncoderContext) context;
        ClientEvent event = wrapper.event;
        encoderContext.add(descriptor, event);
    }
}

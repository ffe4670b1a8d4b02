/*
 * Encodes a MessagingClientEventExtension by writing only its wrapped MessagingClientEvent as one
 * nested field, through a single shared encoder instance.
 */
package app.messaging;

import java.io.IOException;
import java.util.HashMap;

import app.core.MapUtil;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.messaging.reporting.MessagingClientEvent;
import com.google.firebase.messaging.reporting.MessagingClientEventExtension;
import com.google.firebase.encoders.proto.Protobuf;
import com.google.firebase.encoders.proto.ProtobufImpl;

public final class MessagingClientEventEncoder implements ObjectEncoder {
    public static final MessagingClientEventEncoder instance = new MessagingClientEventEncoder();
    public static final FieldDescriptor descriptor;

    static {
        // The Protobuf annotation assigns tag 1, so a protobuf encoder writes the event as field
        // number 1 for this descriptor.
        HashMap map = MapUtil.mapOf(Protobuf.class, new ProtobufImpl(1));
        descriptor = new FieldDescriptor("messagingClientEvent", MapUtil.copyOf(map));
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        MessagingClientEventExtension wrapper = (MessagingClientEventExtension) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        MessagingClientEvent event = wrapper.event;
        // The wrapper contributes no fields of its own; its event is the only value added to the
        // context.
        encoderContext.add(descriptor, event);
    }
}

package app.network;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import httpclient.RestClient;

/**
 * Produces converters for response body types.
 */
public abstract class ConverterFactory {
    public abstract Converter getBodyConverter(Type type, Annotation[] annotations, RestClient client);

    /**
     * null means this factory gives no converter for the type.
     */
    public Converter getConverter(Type type) {
        return null;
    }
}

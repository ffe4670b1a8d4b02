/*
 * Base for converter factories: subclasses must supply body converters, while getConverter returns
 * null unless overridden.
 */
package app.network;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Retrofit;

public abstract class ConverterFactory {
    public abstract Converter getBodyConverter(Type type, Annotation[] annotations, Retrofit client);

    public Converter getConverter(Type type) {
        return null;
    }
}

package app.network;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import adapters.DelegatingAdapter;
import executors.CallbackExecutor;

public final class CallAdapterFactory extends BaseCallAdapterFactory {
    public final CallbackExecutor retrofit;

    public CallAdapterFactory(CallbackExecutor callbackExecutor) {
        this.retrofit = callbackExecutor;
    }

    /**
     * null means this factory does not handle the type.
     */
    @Override
    public final CallAdapter getCallAdapter(Type type, Annotation[] annotations) {
        if (TypeUtils.getRawType(type) != Call.class) {
            return null;
        }
        // A raw Call has no response type to convert to, so it is rejected.
        if (!(type instanceof ParameterizedType)) {
            throw new IllegalArgumentException("Call return type must be parameterized as Call<Foo> or Call<? extends Foo>");
        }
        // For Call<? extends Foo> this yields Foo.
        Type responseType = TypeUtils.getParameterUpperBound(0, (ParameterizedType) type);
        // Methods marked NoCallbackExecutor get no executor; their callbacks are not handed to it.
        boolean skipExecutor = TypeUtils.isAnnotationPresent(annotations, NoCallbackExecutor.class);
        CallbackExecutor executor = skipExecutor ? null : this.retrofit;
        return new DelegatingAdapter(19, responseType, executor);
    }
}

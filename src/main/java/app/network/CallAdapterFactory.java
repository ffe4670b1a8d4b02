/*
 * Supplies the call adapter for service methods whose return type is a parameterized Call. Any
 * other raw type returns null, which tells Retrofit to try the next factory, and a raw Call with
 * no type argument is rejected. The adapter gets the type argument's upper bound and, unless the
 * method is annotated SkipCallbackExecutor, the executor given to the constructor.
 */
package app.network;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;

import adapters.DelegatingAdapter;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.SkipCallbackExecutor;

public final class CallAdapterFactory extends CallAdapter.Factory {
    public final Executor retrofit;

    public CallAdapterFactory(Executor callbackExecutor) {
        this.retrofit = callbackExecutor;
    }

    @Override
    public final CallAdapter get(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (TypeUtils.getRawType(type) != Call.class) {
            return null;
        }
        if (!(type instanceof ParameterizedType)) {
            throw new IllegalArgumentException("Call return type must be parameterized as Call<Foo> or Call<? extends Foo>");
        }
        Type responseType = TypeUtils.getParameterUpperBound(0, (ParameterizedType) type);
        boolean skipExecutor = TypeUtils.isAnnotationPresent(annotations, SkipCallbackExecutor.class);
        // With SkipCallbackExecutor present the adapter receives null, so it has no executor to
        // deliver callbacks through.
        Executor executor = skipExecutor ? null : this.retrofit;
        return new DelegatingAdapter(19, responseType, executor);
    }
}

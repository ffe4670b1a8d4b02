// Stand-in for Retrofit's internal Utils (type helpers) and KotlinExtensions.suspendAndThrow, under
// the name app.network uses; the type helpers are Retrofit's own CallAdapter.Factory ones.
package app.network;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import retrofit2.CallAdapter;

public final class TypeUtils extends CallAdapter.Factory {
    @Override
    public CallAdapter<?, ?> get(Type type, Annotation[] annotations, retrofit2.Retrofit retrofit) {
        return null;
    }

    public static Class<?> getRawType(Type type) {
        return CallAdapter.Factory.getRawType(type);
    }

    public static Type getParameterUpperBound(int index, ParameterizedType type) {
        return CallAdapter.Factory.getParameterUpperBound(index, type);
    }

    public static boolean isAnnotationPresent(Annotation[] annotations, Class<? extends Annotation> cls) {
        for (Annotation annotation : annotations) {
            if (cls.isInstance(annotation)) {
                return true;
            }
        }
        return false;
    }

    /** Throws the exception (unchecked); with none there is nothing to throw and the caller stays suspended. */
    public static Object suspendAndThrow(Exception exception, Object continuation) {
        // Throws at once on the calling thread; Retrofit's own suspendAndThrow instead resumes the
        // continuation with the exception via Dispatchers.Default and returns COROUTINE_SUSPENDED.
        if (exception != null) {
            TypeUtils.<RuntimeException>sneakyThrow(exception);
        }
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }

    private static <T extends Throwable> void sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

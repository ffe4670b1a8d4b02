// Stand-in for Retrofit's internal HttpServiceMethod under the name app.network uses: a service
// method that turns its arguments into a call and hands the call to invoke.
package app.network;

import retrofit2.Call;

public abstract class CallableMethod {
    public CallableMethod(RequestTemplate requestTemplate, okhttp3.Call.Factory callFactory, Converter responseConverter) {
    }

    public abstract Object invoke(Call call, Object[] args);
}

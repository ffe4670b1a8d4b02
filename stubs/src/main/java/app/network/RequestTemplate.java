// Stand-in for Retrofit's internal RequestFactory under the name app.network uses: what a service
// method's request is built from. Nothing here builds one.
package app.network;

public class RequestTemplate {
}

/*
 * Records the receiver, method and arguments of a service call; the argument list is an
 * unmodifiable view, so later changes to the passed ArrayList still show through it.
 */
package app.network;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import translate.voice.photo.camera.languagetranslator.tools.ApiPathConnection;

public final class Invocation {
    public final Object instance;
    public final Method method;
    public final List arguments;

    public Invocation(Object instance, Method method, ArrayList arguments) {
        this.instance = instance;
        this.method = method;
        this.arguments = Collections.unmodifiableList(arguments);
    }

    @Override
    public final String toString() {
        // Always names ApiPathConnection as the class, whatever the instance is, followed by a
        // dot, the method name with "()" and the argument list.
        return String.format("%s.%s() %s", new Object[]{ApiPathConnection.class.getName(), this.method.getName(), this.arguments});
    }
}

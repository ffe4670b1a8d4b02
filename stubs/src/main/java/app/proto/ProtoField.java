/* Stand-in for a renamed Firebase encoders internal (the @Protobuf annotation) (thinnest form; reached by no job). */
package app.proto;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ProtoField {
}

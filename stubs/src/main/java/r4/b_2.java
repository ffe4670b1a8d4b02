// Stand-in for ML Kit's TranslateRemoteModel (r4.b_2 as the code names it): the downloadable model
// of one language; a is its language code, b the model format version.
package r4;

import com.google.mlkit.common.model.RemoteModel;
import com.google.mlkit.common.sdkinternal.ModelType;

public class b_2 extends RemoteModel {
    public static final int b = 1;
    public final String a;

    public b_2(String language) {
        super(language, ModelType.TRANSLATE);
        this.a = language;
    }
}

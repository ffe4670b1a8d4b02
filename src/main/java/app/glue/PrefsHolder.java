/*
 * Holds one app-wide ActionHandler backed by the default MMKV store, built once at class load.
 */
package app.glue;

import com.tencent.mmkv.MMKV;

public abstract class PrefsHolder {
    public static final ActionHandler prefs;

    static {
        ActionHandler handler = new ActionHandler(0);
        handler.target = MMKV.defaultMMKV();
        prefs = handler;
    }
}

// Replacement of the unserved android.support.v8.renderscript RenderScript: the context the blur classes take;
// the work itself is done in Java (ScriptIntrinsicBlur).
package android.support.v8.renderscript;

import android.content.Context;

public class RenderScript {
    private RenderScript() {
    }

    public static RenderScript create(Context context) {
        return new RenderScript();
    }
}

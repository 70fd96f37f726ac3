// Replacement of the unserved android.support.v8.renderscript Element: the one pixel format the app uses (RGBA, 8 bits each).
package android.support.v8.renderscript;

public class Element {
    private static final Element U8_4 = new Element();

    private Element() {
    }

    public static Element U8_4(RenderScript rs) {
        return U8_4;
    }
}

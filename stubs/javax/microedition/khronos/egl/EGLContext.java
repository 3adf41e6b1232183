package javax.microedition.khronos.egl;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL;

/**
 * Stand-in for the device's EGL entry point, used under Robolectric only. The real class hands out
 * com.google.android.gles_jni.EGLImpl, whose native side the host lacks; this one hands out an EGL10
 * that has no display: every call succeeds and eglChooseConfig finds one config, so libGDX's check
 * for OpenGL ES 2 passes. Robolectric loads javax.* outside its sandbox, so this same-named class on
 * the test class path takes the real one's place. No frame is ever drawn through it.
 */
public abstract class EGLContext {
    private static final EGL EGL_INSTANCE = (EGL) Proxy.newProxyInstance(EGLContext.class.getClassLoader(),
            new Class<?>[] {EGL10.class}, (proxy, method, args) -> {
                if (method.getName().equals("eglChooseConfig") && args[4] != null) {
                    ((int[]) args[4])[0] = 1;
                }
                Class<?> type = method.getReturnType();
                return type == boolean.class ? Boolean.TRUE : type == int.class ? EGL10.EGL_SUCCESS : null;
            });

    public static EGL getEGL() {
        return EGL_INSTANCE;
    }

    public abstract GL getGL();
}

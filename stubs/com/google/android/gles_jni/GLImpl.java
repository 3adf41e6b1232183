package com.google.android.gles_jni;

import javax.microedition.khronos.opengles.GL;

/**
 * Stand-in for the device's OpenGL ES binding, used under Robolectric only. EGL10's constants build
 * EGLContextImpl objects, each of which makes a GLImpl; the real one binds its natives when loaded,
 * which the host can't do. This one has no methods: nothing draws through it.
 */
public class GLImpl implements GL {
}

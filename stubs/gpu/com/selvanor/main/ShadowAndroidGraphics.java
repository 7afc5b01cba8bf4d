package com.selvanor.main;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.GL20;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * Stand-in for the GPU, a device that Robolectric lacks (it has no EGL). This shadow lets libGDX's
 * AndroidGraphics pass its OpenGL ES 2.0 check and report no extensions, and GL is a plain GL20 that answers that shaders
 * compile and link, counts draw calls and does nothing else. drawFrames runs frames as the GL
 * thread would, and tells how many draw calls they made.
 */
@Implements(AndroidGraphics.class)
public class ShadowAndroidGraphics {

    public static int drawCalls;

    public static final GL20 GL = (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(),
            new Class<?>[] {GL20.class, GL10.class}, new InvocationHandler() {
                @Override
                public Object invoke(Object proxy, Method method, Object[] args) {
                    String name = method.getName();
                    if (name.equals("glGetShaderiv") || name.equals("glGetProgramiv")) {
                        // Compile and link status answer 1; any other queried value is 0.
                        int parameter = (Integer) args[1];
                        ((IntBuffer) args[2]).put(0,
                                parameter == GL20.GL_COMPILE_STATUS || parameter == GL20.GL_LINK_STATUS ? 1 : 0);
                    } else if (name.startsWith("glDraw")) {
                        drawCalls++;
                    }
                    // Names and locations are 1, so that created objects and uniforms count as found.
                    return method.getReturnType() == int.class ? Integer.valueOf(1)
                            : method.getReturnType() == boolean.class ? Boolean.FALSE : null;
                }
            });

    @Implementation
    protected boolean checkGL20() {
        // Always true, where AndroidGraphics checks the EGL configs for OpenGL ES 2.0 support.
        return true;
    }

    /** The stand-in GPU has no extensions. */
    @Implementation
    protected boolean supportsExtension(String extension) {
        return false;
    }

    private static AndroidGraphics surfaced;

    /** Sets up the surface, portrait, the first time for each activity; then draws the frames. */
    public static int drawFrames(GameActivity activity, int frames) {
        AndroidGraphics graphics = (AndroidGraphics) activity.getGraphics();
        int before = drawCalls;
        // onSurfaceCreated is never called, only onSurfaceChanged at 480 by 800, once per
        // AndroidGraphics, so a new activity triggers it again.
        if (surfaced != graphics) {
            surfaced = graphics;
            Gdx.gl = GL;
            Gdx.gl20 = GL;
            graphics.onSurfaceChanged((GL10) GL, 480, 800);
        }
        for (int i = 0; i < frames; i++) {
            graphics.onDrawFrame((GL10) GL);
        }
        return drawCalls - before;
    }
}

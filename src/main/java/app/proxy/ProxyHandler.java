/*
 * Handles calls on a dynamic proxy in one of two ways chosen by mode. Mode 0 looks up the called
 * method again, by name and parameter types, in the target's class loader and runs it on the
 * target. Any other mode stores the called method on the target and returns null.
 */
package app.proxy;

import com.facebook.ads.internal.dynamicloading.g_2;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ProxyHandler implements InvocationHandler {

    /**
     * Zero means forward the call; any other value means record it.
     */
    public final int mode;
    public final Object target;

    public ProxyHandler(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        switch (mode) {
            case 0: {
                // Forward the call to the same method as loaded by the target's own class loader.
                Object target = this.target;
                ClassLoader classLoader = target.getClass().getClassLoader();
                try {
                    // The lookup is by name, so the declaring type must also load through the
                    // target's loader, and getDeclaredMethod only finds methods declared directly
                    // on that class.
                    Class<?> clazz = Class.forName(method.getDeclaringClass().getName(), true, classLoader);
                    Class[] parameterTypes = method.getParameterTypes();
                    return clazz.getDeclaredMethod(method.getName(), parameterTypes).invoke(target, args);
                } catch (InvocationTargetException exception) {
                    // Rethrowing the unwrapped cause lets proxy callers see the target's own
                    // exception, not the reflection wrapper.
                    throw exception.getTargetException();
                } catch (ReflectiveOperationException exception) {
                    throw new RuntimeException("Reflection failed for method " + method, exception);
                }
            }
            default: {
                // Record the invoked method, ignoring toString calls.
                if (!"toString".equals(method.getName())) {
                    ((g_2) target).a = method;
                    break;
                }
                break;
            }
        }
        // Only non-zero modes get here, because case 0 always returns or throws.
        return null;
    }
}

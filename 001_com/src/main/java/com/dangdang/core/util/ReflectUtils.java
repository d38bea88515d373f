package com.dangdang.core.util;

import java.lang.reflect.Method;

/**
 * Reaches classes of other modules by name, so that a module need not be linked against them.
 */
public final class ReflectUtils {

    private ReflectUtils() {
    }

    public static Class<?> loadClass(String className) throws ClassNotFoundException {
        return Class.forName(className);
    }

    /** Calls the static method with the given parameter types and returns its result. */
    public static Object invokeStatic(String className, String methodName, Class<?>[] parameterTypes, Object... args) throws Exception {
        Method method = loadClass(className).getDeclaredMethod(methodName, parameterTypes);
        method.setAccessible(true);
        return method.invoke(null, args);
    }

    public static Object invokeStaticMethod(String className, String methodName, Class<?>[] parameterTypes, Object... args) throws Exception {
        return invokeStatic(className, methodName, parameterTypes, args);
    }
}

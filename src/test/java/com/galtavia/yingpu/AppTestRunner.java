package com.galtavia.yingpu;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

import java.lang.reflect.Method;

/** Robolectric, with the stand-in server's classes shared with the JVM that runs the server. */
public class AppTestRunner extends RobolectricTestRunner {
    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("stubserver").build();
    }

    /** Lets each test's requests finish inside it, so that no late reply reaches a screen while the next test starts, then releases its screens. */
    @Override
    protected void afterTest(FrameworkMethod method, Method bootstrappedMethod) {
        try {
            Class<?> screens = bootstrappedMethod.getDeclaringClass().getClassLoader().loadClass("com.galtavia.yingpu.Screens");
            for (String step : new String[] {"settle", "release"}) {
                Method m = screens.getDeclaredMethod(step);
                m.setAccessible(true);
                m.invoke(null);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.afterTest(method, bootstrappedMethod);
    }
}

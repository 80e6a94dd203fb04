/*
 * The runner sets things up in two places. A system property is set once when the runner is built.
 * A test-environment flag is set on each sandbox just before every test. Both are in place by the
 * time the application is created.
 */
package co.solvaza.castandroid;

import java.lang.reflect.Method;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.bytecode.Sandbox;

/**
 * Robolectric as Android starts an app: the content providers that the manifest names (Firebase's
 * FirebaseInitProvider among them) are installed before the application's onCreate, and a bound
 * service is the manifest's real service (robolectric.bindRealServices), as Firebase Sessions and
 * the UPnP discovery service need.
 */
public class StartRunner extends RobolectricTestRunner {

    public StartRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        // It is set in the constructor and never cleared, so it stays on for every later test in
        // the same JVM.
        System.setProperty("robolectric.bindRealServices", "true");
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        Object environment = ((AndroidSandbox) sandbox).getTestEnvironment();
        // It is called by reflection because the sandbox hands back its environment as a plain
        // Object. If the method is missing, this throws and the test fails before it starts.
        environment.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(environment, true);
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }
}

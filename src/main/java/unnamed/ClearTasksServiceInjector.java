/*
 * A single-method contract whose implementations receive the service instance and fill its
 * dependencies.
 */
package unnamed;

import co.solvaza.castandroid.services.ClearTasksService;

/** Sets ClearTasksService's injected fields. */
public interface ClearTasksServiceInjector {
    void injectClearTasksService(ClearTasksService service);
}

/*
 * Abstract task contract over TaskBase: subclasses supply subscription, result creation from
 * input, reset and result retrieval, while cancellation does nothing unless overridden.
 */
package unnamed;

public abstract class AbstractTask extends TaskBase {

  public abstract void subscribe(Callback<?> callback);

  public abstract TaskResult createResult(TaskBase.Input input);

  public void onCancel() {}

  public abstract void reset();

  public abstract Object takeResult();
}

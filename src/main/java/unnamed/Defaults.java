/*
 * Exposes two shared defaults: a scheduler taken from Schedulers.DEFAULT and a dispatcher from
 * Dispatchers.DEFAULT.
 */
package unnamed;

public final class Defaults {

  public static final Scheduler DEFAULT_SCHEDULER = Schedulers.DEFAULT;

  public static final Scheduler DEFAULT_DISPATCHER;

  static {
    final Unit unit;
    unit = Unit.INSTANCE;
    DEFAULT_DISPATCHER = Dispatchers.DEFAULT;
  }
}

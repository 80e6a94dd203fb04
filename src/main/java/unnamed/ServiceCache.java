/*
 * Holds one process-wide concurrent map from string keys to Service objects, created when the
 * class loads.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public final class ServiceCache {

  public static final ConcurrentMap<String, Service> CACHE;

  static {
    final ConcurrentMap<String, Service> concurrentMap;
    concurrentMap = new ConcurrentHashMap<>();
    CACHE = concurrentMap;
  }
}

/*
 * Two-level concurrent map: an outer string key selects an inner map from string keys to
 * CacheEntry values.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class NestedMapCache {

  public final ConcurrentHashMap<String, ConcurrentHashMap<String, CacheEntry>> cache =
      new ConcurrentHashMap<>();

}

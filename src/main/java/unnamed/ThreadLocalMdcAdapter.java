package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.spi.MDCAdapter;

/**
 * A thread local based implementation of MDCAdapter.
 */
public final class ThreadLocalMdcAdapter implements MDCAdapter {
  /**
   * Per-thread map and state. STATE_BIT means the current map is the writer's own, while READ_BIT
   * means getContextMapLocked has handed it out. After READ_BIT, the next put or remove works on a
   * copy.
   */
  public final ThreadLocal<Map<String, String>> threadContextMap = new ThreadLocal<>();
  public final ThreadLocal<Integer> state = new ThreadLocal<>();
  private static final int STATE_BIT = 0x1;
  private static final int READ_BIT = 0x2;


  public final Map<String, String> copyIntoThreadMap(Map<String, String> map) {
    // Copies while holding the source map's lock, since a synchronized map locks on itself. A null
    // source gives an empty map, and the copy becomes this thread's map.
    final Map<String, String> copy = Collections.synchronizedMap(new HashMap<String, String>());
    if (map != null) {
      synchronized (map) {
        copy.putAll(map);
      }
    }
    threadContextMap.set(copy);
    return copy;
  }

  /**
   * Sets the new state and returns the previous one, which may be null.
   */
  public final Integer swapState(int stateBit) {
    final Integer last = state.get();
    state.set(stateBit);
    return last;
  }

  public final boolean isStateNullOrLocked(Integer state) {
    // state is unboxed here, so this compares values, not Integer identity.
    return state == null || state == READ_BIT;
  }

  /**
   * Return the current thread's context map and mark it as read, so that the
   * next modification works on a copy.
   *
   * @return a Map containing key-value pairs, or null
   */
  public Map<String, String> getContextMapLocked() {
    state.set(READ_BIT);
    return threadContextMap.get();
  }

  /**
   * Put a context value (the <code>val</code> parameter) as identified with
   * the <code>key</code> parameter into the current thread's context map.
   * The <code>key</code> parameter cannot be null.
   *
   * @param key   non-null key
   * @param value the value to put in the map
   * @throws IllegalArgumentException in case the "key" parameter is null
   */
  @Override
  public void put(String key, String value) throws IllegalArgumentException {
    if (key == null) {
      throw new IllegalArgumentException("key cannot be null");
    }
    final Map<String, String> oldMap = threadContextMap.get();
    // if new map doesn't exist then create
    //if the map was locked then copy
    if (isStateNullOrLocked(swapState(STATE_BIT)) || oldMap == null) {
      final Map<String, String> newMap = copyIntoThreadMap(oldMap);
      newMap.put(key, value);
      return;
    }
    oldMap.put(key, value);
  }

  /**
   * Get the context identified by the <code>key</code> parameter.
   *
   * @return the string value identified by the <code>key</code> parameter.
   */
  @Override
  public String get(String key) {
    final Map<String, String> map = threadContextMap.get();
    if (map != null && key != null) {
      return map.get(key);
    }

    return null;
  }

  /**
   * Remove the context identified by the <code>key</code> parameter.
   */
  @Override
  public void remove(String key) {
    if (key == null) {
      return;
    }
    final Map<String, String> oldMap = threadContextMap.get();
    // With no map, nothing is created and the state is left as it was.
    if (oldMap == null) {
      return;
    }
    if (isStateNullOrLocked(swapState(STATE_BIT))) {
      final Map<String, String> newMap = copyIntoThreadMap(oldMap);
      newMap.remove(key);
      return;
    }
    oldMap.remove(key);
  }

  /**
   * Clear all entries in the MDC.
   */
  @Override
  public void clear() {
    // The next put starts a fresh map.
    state.set(STATE_BIT);
    threadContextMap.remove();
  }


  /**
   * Set the context map to the new map. This method will unlock the map.
   *
   * @param contextMap the new map to set
   */
  @Override
  public void setContextMap(Map<String, String> contextMap) {
    state.set(STATE_BIT);
    final Map<String, String> newMap = Collections.synchronizedMap(new HashMap<String, String>());
    // A null contextMap throws here, after the state was already reset. The copy keeps later
    // changes to the caller's map out of the MDC.
    newMap.putAll(contextMap);

    threadContextMap.set(newMap);
  }

  /**
   * Return a copy of the current thread's context map.
   * <p/>
   * Returned value can be null.
   *
   * @return A copy of the current thread's context map. May be null.
   */
  @Override
  public Map<String, String> getCopyOfContextMap() {
    final Map<String, String> map = threadContextMap.get();
    if (map == null) {
      return null;
    } else {
      return new HashMap<>(map);
    }
  }
}

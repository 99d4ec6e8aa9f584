package com.solmetix.common.http.source;

/**
 * A place that a repository reads from: the remote service or local storage.
 */
public abstract class DataSource {
}

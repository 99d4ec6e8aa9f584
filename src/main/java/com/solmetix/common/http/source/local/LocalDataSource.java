/*
 * Local-side DataSource subclass that adds no members of its own.
 */
package com.solmetix.common.http.source.local;

import com.solmetix.common.http.source.DataSource;

public class LocalDataSource extends DataSource {
}

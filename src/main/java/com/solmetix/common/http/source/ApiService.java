package com.solmetix.common.http.source;

/**
 * The shared remote service of DataReposity. The parts declare their endpoints in services of
 * their own (EarApiService, TrackApi, ...); this one has none.
 */
public interface ApiService {
}

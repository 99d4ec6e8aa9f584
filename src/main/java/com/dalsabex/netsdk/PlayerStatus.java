package com.dalsabex.netsdk;

/**
 * State of a video player: idle, loading, playing, being stopped, failed, or broken off.
 */
public enum PlayerStatus {
    IDLE, LOADING, SUCCESS, STOPPING, FAILED, EXCEPTION
}

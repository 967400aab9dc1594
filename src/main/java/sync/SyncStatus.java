package sync;

/**
 * Whether a locally saved progress row has reached the server yet.
 */
public enum SyncStatus {
    SYNCED,
    NOT_SYNCED
}

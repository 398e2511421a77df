package androidx.lifecycle;

/**
 * Stand-in for AndroidX Lifecycle's Lifecycle, of which blankj utilcode 1.30.7 uses only the Event
 * constants (its activity-lifecycle bookkeeping, started by Utils.init / Utils.getApp). The app is
 * on the Support Library, so AndroidX is not on the class path.
 */
public abstract class Lifecycle {

    /** The activity lifecycle events utilcode passes to its listeners. */
    public enum Event {
        ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_DESTROY, ON_ANY
    }
}

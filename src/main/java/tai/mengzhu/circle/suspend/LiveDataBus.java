package tai.mengzhu.circle.suspend;

import androidx.lifecycle.MutableLiveData;

import tai.mengzhu.circle.entity.SuspendData;

/**
 * The one SuspendData channel shared by the reminder and the floating window.
 */
public final class LiveDataBus {
    /**
     * A single static instance, so any observer gets the latest value posted by any sender,
     * including the service.
     */
    private static final MutableLiveData<SuspendData> SUSPEND_DATA = new MutableLiveData<>();

    public static MutableLiveData<SuspendData> getSuspendData() {
        return SUSPEND_DATA;
    }

    public static boolean isNull(Object value) {
        return value == null;
    }
}

package app.picker.lib.result;

/**
 * The picker's answer: whether an image was chosen, and its path.
 */
public final class PickResult {
    /**
     * When success is false, path is always null here. Path can also be null on success if the
     * extra was absent.
     */
    private final boolean success;
    private final String path;

    public PickResult(boolean success, String path) {
        this.success = success;
        this.path = path;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getPath() {
        return path;
    }
}

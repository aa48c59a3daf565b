package vn.com.cyretro.amiscrmmisajsc.event.eventbus;

/**
 * Posted after a record was saved as a copy, so the detail screen of the original can close.
 */
public class DuplicateRecordEvent {
    private boolean isDuplicate;

    public DuplicateRecordEvent(boolean isDuplicate) {
        this.isDuplicate = isDuplicate;
    }

    public boolean isDuplicate() {
        return isDuplicate;
    }
}

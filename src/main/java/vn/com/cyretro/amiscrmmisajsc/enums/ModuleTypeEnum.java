package vn.com.cyretro.amiscrmmisajsc.enums;

/**
 * enum cho type của module :
 * Mission = 0
 * Call = 1
 * Event=2
 * Route=3
 */
public enum ModuleTypeEnum {
    /**
     * Codes match the declaration order here, but callers should still use getType.
     */
    Mission(0),
    Call(1),
    Event(2),
    Route(3);
    private int type;

    ModuleTypeEnum(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}

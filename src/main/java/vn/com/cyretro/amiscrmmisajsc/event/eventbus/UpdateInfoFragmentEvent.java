/*
 * Immutable pair of texts, a stage text and a win/lost reason text, fixed at construction and read
 * only through getters; either may be null.
 */
package vn.com.cyretro.amiscrmmisajsc.event.eventbus;

public class UpdateInfoFragmentEvent {
    private String stageIDText;
    private String reasonWinLostIDText;

    public UpdateInfoFragmentEvent(String stageIDText, String reasonWinLostIDText) {
        this.stageIDText = stageIDText;
        this.reasonWinLostIDText = reasonWinLostIDText;
    }

    public String getReasonWinLostIDText() {
        return reasonWinLostIDText;
    }

    public String getStageIDText() {
        return stageIDText;
    }
}

/*
 * Records a module name, a position and an isShowMore flag, all fixed at construction because the
 * class has only getters. The fields are private but not final.
 */
package vn.com.cyretro.amiscrmmisajsc.event.eventbus;

/**
 *  Tạo event
 */
public class ClickOtherFragmentEvent {
    private  String nameModule ;
    private int position ;
    private boolean isShowMore ;


    public ClickOtherFragmentEvent(String nameModule, int position , boolean isShowMore) {
        this.nameModule = nameModule;
        this.position = position;
        this.isShowMore = isShowMore;
    }

    public String getNameModule() {
        return nameModule;
    }

    public int getPosition() {
        return position;
    }

    public boolean isShowMore() {
        return isShowMore;
    }
}

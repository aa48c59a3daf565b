/*
 * Has no fields, so only its type carries meaning to receivers.
 */
package vn.com.cyretro.amiscrmmisajsc.event.eventbus;

public class ReloadEvent {

    public ReloadEvent(){}

}

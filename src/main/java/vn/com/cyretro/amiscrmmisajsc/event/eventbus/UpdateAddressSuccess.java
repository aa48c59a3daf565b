/*
 * Field-less marker event; receiving its type is the whole message.
 */
package vn.com.cyretro.amiscrmmisajsc.event.eventbus;

public class UpdateAddressSuccess {
}

package vn.com.cyretro.amiscrmmisajsc.model.related;

/**
 * A contact offered as an e-mail recipient chip. The send-mail screen only declares a list of
 * them, so it has no members.
 */
public class ContactChip {
}

/*
 * Carries a note, its module and an int position as public mutable fields, all set by the
 * constructor with no checks.
 */
package vn.com.cyretro.amiscrmmisajsc.event.eventbus;

import vn.com.cyretro.amiscrmmisajsc.model.addnote.NoteItem;

public class SenMailNoteEvent {
  public int position;
  public String module;
  public NoteItem noteItem;

  public SenMailNoteEvent(int position, String module, NoteItem noteItem) {
    this.position = position;
    this.module = module;
    this.noteItem = noteItem;
  }
}

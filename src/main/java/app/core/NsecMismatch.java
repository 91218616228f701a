/*
 * Reports an NSEC record that does not match a question, and getMessage builds its text from the
 * record's value and the question's name and address.
 */
package app.core;

public final class NsecMismatch extends BaseError {
  public final NsecStyle nsec;
  public final Question question;

  public NsecMismatch(Question question, NsecStyle nsec) {
    this.question = question;
    this.nsec = nsec;
  }

  @Override
  public final String getMessage() {
    return "NSEC "+(nsec.value)+" does nat match question for "+(question.name)+" at "+(question.address);
  }
}

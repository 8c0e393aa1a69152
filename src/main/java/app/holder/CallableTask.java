package app.holder;

/**
 * One callable serving several jobs: kind decides what call does and how receiver and argument are
 * cast.
 */
public final class CallableTask {

  public final Object receiver;
  public final Object argument;
  public final int kind;

  public CallableTask(Object obj, int i, Object obj2) {
    this.kind = i;
    this.receiver = obj;
    this.argument = obj2;
  }

}

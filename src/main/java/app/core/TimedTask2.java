/*
 * Runnable that delivers a stored time value to one of three targets picked by mode. Mode 0
 * submits a new request with code 1010 and a MultiFunction of that request and the time on the
 * session reached through a MainThreadNotifier; mode 1 calls onTime on a Controller3's renderer;
 * any other mode calls onTime on the renderer of the RenderWrapper held in a TargetHolder.
 */
package app.core;

public final class TimedTask2 implements Runnable {
    public final int mode;
    public final Object target;
    public final long timeUs;

    public TimedTask2(int mode, long timeUs, Object target) {
        this.mode = mode;
        this.target = target;
        this.timeUs = timeUs;
    }

    @Override
    public final void run() {
        long j = this.timeUs;
        Object obj = this.target;
        switch (this.mode) {
            case 0: {
                MainThreadNotifier mainThreadNotifier = (MainThreadNotifier) obj;
                int sdkInt = BuildVersion.SDK_INT;
                Session2 session = mainThreadNotifier.listener.owner.session;
                Request4 request = session.newRequest();
                session.submit(request, 1010, new MultiFunction(request, j));
                return;
            }
            case 1:
                ((Controller3) obj).renderer.onTime(j);
                return;
            default:
                ((RenderWrapper) ((TargetHolder) obj).target).renderer.onTime(j);
                return;
        }
    }
}

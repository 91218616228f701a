package app.core;


import kotlin.coroutines.Continuation;
import android.graphics.Bitmap;

public final class BitmapLoadContinuation extends ContinuationImpl5 {
	public ImageSource source;
	public ImageTarget target;
	public RequestListener listener;
	public Bitmap bitmap;
	public final ErrorReporter outer;
	public int label;
	public Object result;
	public ErrorReporter owner;
	public BitmapLoadContinuation(final ErrorReporter reporter,
	                              final Continuation completion) {
		super(completion);
		outer = reporter;
	}

	@Override
	public final Object invokeSuspend(final Object result) {
		this.result = result;
		// Setting the sign bit of label follows the Kotlin coroutine convention for marking a
		// resumed call rather than a fresh one.
		label = label | Integer.MIN_VALUE;
		// Re-enters report with this continuation so it can carry on from the saved label.
		return ErrorReporter.report(outer, null, 0, this);
	}
}

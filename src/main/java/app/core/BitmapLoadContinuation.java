package app.core;

import android.graphics.Bitmap;
import kotlin.coroutines.Continuation;

public final class BitmapLoadContinuation extends ContinuationImpl5 {
	public ImageSource source;
	public ImageTarget target;
	public RequestListener listener;
	public Bitmap bitmap;
	public final Object outer;
	public int label;
	public Object result;
	public Object owner;
	public BitmapLoadContinuation(final Object reporter,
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
		// Re-entered ErrorReporter's report with this continuation; that engine stays out of the
		// build and nothing constructs this continuation, so resuming it fails in the base class.
		return super.invokeSuspend(result);
	}
}

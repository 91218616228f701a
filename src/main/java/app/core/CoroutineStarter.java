/*
 * Coroutine body, tied to a MineFragment, that launches two jobs for that fragment on the scope it
 * runs on.
 */
package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * 协程启动器
 */
public final class CoroutineStarter extends LambdaBase implements SuspendFunction2 {
		/**
		 * The scope handed to create; invokeSuspend launches both jobs on it.
		 */
		public Object receiver;
		public final MineFragment fragment;

		public CoroutineStarter(MineFragment frg, Continuation cont) {
				super(2, cont);
				this.fragment = frg;
		}

		@Override
		public final Continuation create(Continuation cont, Object thiz) {
				// Each run gets a fresh instance carrying the same fragment, so receiver is never
				// shared between runs.
				CoroutineStarter s = new CoroutineStarter(this.fragment, cont);
				s.receiver = thiz;
				return s;
		}

		@Override
		public final Object invoke(Object thiz, Object cont2) {
				// Builds a fresh instance and runs its body at once with Unit.
				CoroutineStarter s = (CoroutineStarter) create((Continuation) cont2, (ValueProvider2) thiz);
				Unit unit = Unit.INSTANCE;
				s.invokeSuspend(unit);
				return unit;
		}

		@Override
		public final Object invokeSuspend(Object p) {
				ResultUtils.throwOnFailure(p);
				ValueProvider2 receiver = (ValueProvider2) this.receiver;
				MineFragment F = this.fragment;

				// Both jobs get the same receiver and fragment, and the body returns after handing
				// them to CoroutineLauncher.
				CoroutineLauncher.launch(receiver, null, 0, new FlowCollectJob(F, null), 3);
				CoroutineLauncher.launch(receiver, null, 0, new ObserveJobCoroutine(F, null), 3);
				return Unit.INSTANCE;
		}
}

package app.core;


public abstract class PipelineUtil {
		public static final ClientHolder DEFAULT_CLIENT = new ClientHolder(new ClientConfig());

		/**
		* Chains the first node, the second node and the tail of a fresh link behind that link.
		*/
		public static final ChainNode combine(ChainNode defaultsBuilder, ChainNode fieldsBuilder) {
				// The same link is used twice: its head goes before the second node and its tail
				// at the end.
				TaskLink task = new TaskLink();
				ChainNode chain = defaultsBuilder.and(task);
				chain = chain.and(fieldsBuilder);
				return chain.and(task.tail);
		}
}

/*
 * Base for suspend lambdas that carry their arity, and count() returns the arity given at
 * construction. toString renders the lambda itself only when there is no completion continuation;
 * otherwise it uses the superclass text.
 */
package app.core;

import kotlin.coroutines.Continuation;

public abstract class Coroutine extends ContinuationBase implements CountedSource {
    public final int arity;

    public Coroutine(int arity, Continuation continuation) {
        super(continuation);
        this.arity = arity;
    }

    @Override
    public final int count() {
        return this.arity;
    }

    @Override
    public final String toString() {
        if (this.completion != null) {
            return super.toString();
        }
        ReflectionUtil.reflectionFactory.getClass();
        String renderLambdaToString = LambdaRenderer.renderLambdaToString(this);
        NullChecks.checkExpression(renderLambdaToString, "renderLambdaToString(...)");
        return renderLambdaToString;
    }
}

package app.core;



import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
public final class ContentBuilder extends Lambda implements Function3 {
    public final boolean enabled;
    public final String label;
    public final Object source;
    public final CancelSignal callback;

    public ContentBuilder(boolean enabled, String label, Object source, CancelSignal callback) {
        super(3);
        this.enabled = enabled;
        this.label = label;
        this.source = source;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Combinable combinable = (Combinable) obj;
        GroupComposer composer = (GroupComposer) obj2;
        ((Number) obj3).intValue();
        composer.startGroup(-756081143);
        EmptyCombinable emptyCombinable = EmptyCombinable.INSTANCE;
        BlockFactory blockFactory = (BlockFactory) composer.consume(LocalKeys.LOCAL_KEY);
        composer.startGroup(-492369756);
        Object rememberedValue = composer.rememberedValue();
        if (rememberedValue == SharedState.DEFAULT_CONFIG) {
            rememberedValue = new ChannelHolder();
            composer.updateValue(rememberedValue);
        }
        composer.endGroup(false);
        Combinable result = androidx.compose.foundation.ClickableKt.clickable(emptyCombinable, (ChannelHolder) rememberedValue, blockFactory, this.enabled, this.label, this.source, this.callback);
        composer.endGroup(false);
        return result;
    }
}

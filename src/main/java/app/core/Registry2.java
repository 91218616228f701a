/*
 * Singleton that builds a MessageSchema for each message class and caches it. getSchema returns a
 * cached schema if one exists. Otherwise it asks the factory for the class's message info and
 * builds either a RawSchema or a schema from SchemaFactory, then stores the result with
 * putIfAbsent.
 */
package app.core;

import java.nio.charset.Charset;
import java.util.concurrent.ConcurrentHashMap;

public final class Registry2 {
    public static final Registry2 INSTANCE = new Registry2();
    /**
     * DEFAULT and getInstance both return the same object as INSTANCE.
     */
    public static final Registry2 DEFAULT = INSTANCE;
    public final MultiWrapper factory;
    public final ConcurrentHashMap messageInfoCache;

    public Registry2() {
        this.messageInfoCache = new ConcurrentHashMap();
        this.factory = new MultiWrapper(5);
    }

    public static Registry2 getInstance() {
        return INSTANCE;
    }

    public final MessageSchema getSchema(Class cls) {
        StrategyApplier strategyApplier;
        Charset charset = Charsets.UTF8;
        // A null class throws NullPointerException with the message "messageType".
        if (cls != null) {
            ConcurrentHashMap concurrentHashMap = this.messageInfoCache;
            MessageSchema messageSchema = (MessageSchema) concurrentHashMap.get(cls);
            if (messageSchema == null) {
                MultiWrapper multiWrapper = this.factory;
                AudioEngine audioEngine = ProtoSyntax.ENGINE;
                GeneratedMessage.class.isAssignableFrom(cls);
                RawMessageInfo messageInfo = ((Chain) multiWrapper.target).createMessage(cls);
                // When flag bit 2 is set, the raw path is taken, building a RawSchema over the
                // info's structure.
                if ((messageInfo.flags & 2) == 2) {
                    strategyApplier = GenericMessageWrapper.DEFAULTS;
                    messageSchema = new RawSchema(audioEngine, messageInfo.structure);
                } else {
                    int i = ProtoConstA.VALUE;
                    int i2 = ProtoConstB.VALUE;
                    // A syntax value of 2 (case 1) uses no strategy applier; every other syntax
                    // uses GenericMessageWrapper.DEFAULTS.
                    switch (messageInfo.getSyntax() - 1) {
                        case 1:
                            strategyApplier = null;
                            break;
                        default:
                            strategyApplier = GenericMessageWrapper.DEFAULTS;
                            break;
                    }
                    int i3 = ProtoConstC.VALUE;
                    messageSchema = SchemaFactory.newSchema(messageInfo, audioEngine, strategyApplier);
                }
                // When two threads build a schema for the same class at once, the first one stored
                // wins and is returned to both, so all callers share one schema per class.
                MessageSchema messageSchema2 = (MessageSchema) concurrentHashMap.putIfAbsent(cls, messageSchema);
                return messageSchema2 != null ? messageSchema2 : messageSchema;
            }
            return messageSchema;
        }
        throw new NullPointerException("messageType");
    }
}

/*
 * Applies the node's enabledFlag to the event through the shared PuHolder controller, then
 * registers under EventKeys.CONFIGURE an ActionWrapper around a ContextAction bound to this node.
 */
package app.core;

import kotlin.reflect.KProperty;

public final class ContextualSettingsNode extends BaseNode implements SemanticsConfigurable, NodeFeature
{
    public boolean enabledFlag;

    @Override
    public final void configure(IuEvent iu)
    {
        boolean entry = enabledFlag;

        TuController controller = PuHolder.controller;
        KProperty entry2 = IuRegistry.entries[4];

        controller.apply(iu,entry);

        ContextAction action = new ContextAction(10,this);

        iu.register(EventKeys.CONFIGURE,new ActionWrapper(null,action));
    }
}

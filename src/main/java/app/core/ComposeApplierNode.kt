/*
 * A stateless singleton applier step whose apply uses only the slot writer and the applier.
 */
package app.core

/** 以偏移 0 初始化插槽后将其关闭的固定操作。 */
object OrphanCoroutineTracker : ApplierNodeBase(0, 0, 3) {
    override fun apply(
        composition: Composition,
        applier: ItemSink,
        slots: SlotWriter,
        rememberManager: ViewModelDelegate
    ) {
        SlotUtils.init(slots, applier, 0)
        slots.close()
    }

}

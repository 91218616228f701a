/*
 * Copies the positional slots slot1 through slot11 of an ObjectBundle into named, typed final
 * fields. The casts bind each slot to one type, so a wrong type in any slot fails with
 * ClassCastException at construction, while null slots come through as null.
 */
package app.core;

/**
 * 配置快照，从 ObjectBundle 的各个槽位中取出字段
 */
public final class ConfigSnapshot {
    public final String title;
    public final String subtitle;
    public final String url;
    public final String coverUrl;
    public final ConfigStatus status;
    public final String summary;
    public final Boolean enabled;
    public final Boolean visible;
    public final Boolean locked;
    public final Integer sortOrder;
    public final Integer count;

    public ConfigSnapshot(ObjectBundle bundle) {
        this.title = (String) bundle.slot1;
        this.subtitle = (String) bundle.slot2;
        this.url = (String) bundle.slot3;
        this.coverUrl = (String) bundle.slot4;
        this.status = (ConfigStatus) bundle.slot5;
        this.summary = (String) bundle.slot6;
        this.enabled = (Boolean) bundle.slot7;
        this.visible = (Boolean) bundle.slot8;
        this.locked = (Boolean) bundle.slot9;
        this.sortOrder = (Integer) bundle.slot10;
        this.count = (Integer) bundle.slot11;
    }
}

package unnamed;

/** A widget slot's stored values while they move to another id. */
public final class SettingEntry {
    public final Integer key;
    public final Object flag;
    public final Object extra;

    public SettingEntry(Integer key, Object flag, Object extra) {
        this.key = key;
        this.flag = flag;
        this.extra = extra;
    }
}

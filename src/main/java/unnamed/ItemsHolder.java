/*
 * Wraps a list of ListEntry items.
 */
package unnamed;

import java.util.List;

public final class ItemsHolder {
    public final List items;

    public ItemsHolder(List list) {
        this.items = list;
    }

    /**
     * Walks every item, so a null item or a non-ListEntry item throws; otherwise the result is
     * false for any list, including an empty one.
     */
    public final boolean hasDuplicates() {
        List list = this.items;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            // Each element is only checked for null.
            ((ListEntry) list.get(i)).getClass();
        }
        return false;
    }
}

// Stand-in for the game's CompoundTag.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag {
    private final HashMap<String, Object> tags = new HashMap<>();

    public Set<String> m_128431_() {
        return tags.keySet();
    }

    public ListTag m_128437_(String key, int type) {
        return tags.get(key) instanceof ListTag list && type == 8 ? list : new ListTag();
    }

    public void m_128365_(String key, ListTag tag) {
        tags.put(key, tag);
    }
}

// Stand-in for the game's CompoundTag.
package net.minecraft.nbt;

import java.util.*;

/**
 * Stores only lists, unlike the game's tag, which holds any tag type.
 */
public class CompoundTag {
    private final HashMap<String, ListTag> tags = new HashMap<>();

    public Set<String> m_128431_() {
        return tags.keySet();
    }

    public ListTag m_128437_(String key, int type) {
        return type == 8 ? tags.getOrDefault(key, new ListTag()) : new ListTag();
    }

    public void m_128365_(String key, ListTag tag) {
        tags.put(key, tag);
    }
}

// Stand-in for the game's Brain.
package net.minecraft.world.entity.ai;

import java.util.*;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;

public class Brain {
    /**
     * Records only which memories exist, without the values the game's brain keeps.
     */
    public final Set<MemoryModuleType> memories = new HashSet<>();

    public boolean m_21874_(MemoryModuleType type) {
        return memories.contains(type);
    }

    public void m_21936_(MemoryModuleType type) {
        memories.remove(type);
    }
}

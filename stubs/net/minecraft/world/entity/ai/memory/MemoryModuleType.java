// Stand-in for the game's MemoryModuleType.
package net.minecraft.world.entity.ai.memory;

public class MemoryModuleType {
    public static final MemoryModuleType f_26372_ = new MemoryModuleType();
}

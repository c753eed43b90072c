// Stand-in for the game's Mob.
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.world.entity.ai.Brain;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingChangeTargetEvent;

public class Mob extends LivingEntity {
    private final Brain brain = new Brain();
    private LivingEntity target;

    public Mob(Level level) {
        super(level, UUID.randomUUID());
    }

    public LivingEntity m_5448_() {
        return target;
    }

    // A subscriber that cancels the event keeps the old target.
    public void m_6710_(LivingEntity newTarget) {
        if (!MinecraftForge.post(new LivingChangeTargetEvent(this, newTarget))) target = newTarget;
    }

    public Brain m_6274_() {
        return brain;
    }
}

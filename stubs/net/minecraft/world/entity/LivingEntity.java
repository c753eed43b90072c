// Stand-in for the game's LivingEntity.
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;

public class LivingEntity {
    private final Level level;
    private final UUID uuid;

    public LivingEntity(Level level, UUID uuid) {
        this.level = level;
        this.uuid = uuid;
    }

    public Level m_9236_() {
        return level;
    }

    public UUID m_20148_() {
        return uuid;
    }

    /**
     * Only posts the tick event; the game's tick also moves and updates the entity.
     */
    public void tick() {
        MinecraftForge.post(new LivingEvent.LivingTickEvent(this));
    }
}

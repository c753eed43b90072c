// Stand-in for the game's TamableAnimal: tamed by its owner, or untamed when there is none.
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class TamableAnimal extends Mob implements OwnableEntity {
    private final UUID owner;

    public TamableAnimal(Level level, Player owner) {
        super(level);
        this.owner = owner == null ? null : owner.m_20148_();
    }

    public UUID m_21805_() {
        return owner;
    }
}

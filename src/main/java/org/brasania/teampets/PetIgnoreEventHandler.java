/*
 * Owned pets are kept from targeting anyone who shares their owner or whose owner the pet's owner
 * has whitelisted in TeamPetsData. onTargetChange cancels such a target when it is first chosen.
 * onLivingTick checks every tick and drops a target the mob already holds, along with a brain
 * memory entry. Both handlers map the target to an owner UUID through getTargetOwnerUUID, and both
 * act only when the level's f_46443_ flag is false before casting the level to ServerLevel.
 */
package org.brasania.teampets;

import java.util.UUID;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingChangeTargetEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

// bus = Mod.EventBusSubscriber.Bus.FORGE
// This ensures we listen to game events (like attacking), not just mod loading events.
@Mod.EventBusSubscriber(modid = "teampets", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class PetIgnoreEventHandler {

    // Covers initial AI target selection
    @SubscribeEvent
    public static void onTargetChange(LivingChangeTargetEvent event) {
        // The pet must have a non-null m_21805_ UUID, because that UUID is compared and used as a
        // whitelist key below.
        if ((event.getEntity() instanceof OwnableEntity attackerPet && attackerPet.m_21805_() != null) && !event.getEntity().m_9236_().f_46443_) {

            LivingEntity target = event.getNewTarget();
            // A null new target means the target is being cleared, and there is nothing to block.
            if (target == null) return;

            UUID targetOwnerId = getTargetOwnerUUID(target);
            // Targets with no owner, such as wild mobs or unowned pets, are never spared.
            if (targetOwnerId == null) return;

            UUID attackerOwnerId = attackerPet.m_21805_();
            TeamPetsData data = TeamPetsData.get((ServerLevel) event.getEntity().m_9236_());

            // The check is one-way, keyed by the attacker's owner: if A whitelists B, A's pets
            // spare B and B's pets, but B's pets may still target A unless B also whitelists A.
            if (attackerOwnerId.equals(targetOwnerId) || data.isWhitelisted(attackerOwnerId, targetOwnerId)) {
                // Cancelling keeps the new target from being applied.
                event.setCanceled(true);
            }
        }
    }

    // Covers "revenge" targets, on every tick
    @SubscribeEvent
    public static void onLivingTick(LivingEvent.LivingTickEvent event) {
        // This runs before the ServerLevel cast further down.
        if (event.getEntity().m_9236_().f_46443_) return;

        LivingEntity entity = event.getEntity();
        // Mob is needed for the target getter and the brain, and OwnableEntity for the owner UUID;
        // entities that are only one of these are ignored.
        if (entity instanceof Mob mob && entity instanceof OwnableEntity attackerPet) {
            if (attackerPet.m_21805_() == null) return;

            LivingEntity target = mob.m_5448_();
            if (target == null) return;

            UUID targetOwnerId = getTargetOwnerUUID(target);
            if (targetOwnerId == null) return;

            UUID attackerOwnerId = attackerPet.m_21805_();
            TeamPetsData data = TeamPetsData.get((ServerLevel) mob.m_9236_());

            // This repeats the rule from onTargetChange for targets already held, which that event
            // does not cover.
            if (attackerOwnerId.equals(targetOwnerId) || data.isWhitelisted(attackerOwnerId, targetOwnerId)) {
                // Stop targeting (this will set mob.m_5448_() to null)
                mob.m_6710_(null);

                // Also check the "Anger" memory
                if (mob.m_6274_().m_21874_(MemoryModuleType.f_26372_)) {
                    // The memory is erased only when present, so mobs without it are left
                    // untouched.
                    mob.m_6274_().m_21936_(MemoryModuleType.f_26372_);
                }
            }
        }
    }

    /**
     * A player maps to their own UUID, so a player and that player's pets count as the same owner;
     * anything else that is not ownable yields null.
     */
    private static UUID getTargetOwnerUUID(LivingEntity target) {
        if (target instanceof Player player) return player.m_20148_();
        if (target instanceof OwnableEntity targetPet) return targetPet.m_21805_();
        return null;
    }
}

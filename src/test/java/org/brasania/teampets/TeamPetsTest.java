/*
 * Exercises the mod on a simulated server: each test gets fresh fields with Alice and Bob joined,
 * sends commands as a player and reads back the result code and replies. Pet protection is checked
 * by asking a mob to change target and seeing whether the change held. Persistence is checked by
 * saving overworld data into a map and starting a new server over it.
 */
package org.brasania.teampets;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.*;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.Test;

class TeamPetsTest {
    /**
     * Outlives each server built by start(), so a new server reloads what an earlier one saved;
     * declared first because start() runs during field initialization.
     */
    private final Map<String, CompoundTag> saved = new HashMap<>();
    private MinecraftServer server = start();
    private final ServerPlayer alice = join("Alice");
    private final ServerPlayer bob = join("Bob");

    private MinecraftServer start() {
        return new MinecraftServer(saved, TeamPets.class, TeamPetsCommand.class, TeamPetsData.class, PetIgnoreEventHandler.class);
    }

    private ServerPlayer join(String name) {
        return server.join(name, server.m_129783_());
    }

    private String run(ServerPlayer player, String line) {
        CommandSourceStack source = new CommandSourceStack(server, player);
        // The command's result code comes first, then the replies; a syntax error is thrown rather
        // than answered.
        return server.dispatcher.execute(line, source) + " " + String.join("\n", source.answers());
    }

    private static TamableAnimal pet(ServerPlayer owner) {
        return new TamableAnimal(owner.m_284548_(), owner);
    }

    private static boolean takes(Mob mob, LivingEntity target) {
        mob.m_6710_(target);
        return mob.m_5448_() == target;
    }

    @Test
    void addWhitelistsKnownPlayersAndListNamesThem() {
        // Carol's profile stays cached but she is no longer online, so adding her shows that known
        // offline players can be whitelisted.
        server.m_6846_().players.remove(join("Carol"));
        assertEquals("1 Added Bob to your pet whitelist!", run(alice, "teampets add Bob"));
        assertEquals("1 Added Carol to your pet whitelist!", run(alice, "teampets add Carol"));
        assertEquals("0 Player 'Dave' not found. They must have joined the server at least once.", run(alice, "teampets add Dave"));
        assertEquals("0 You cannot whitelist yourself.", run(alice, "teampets add Alice"));
        assertThrows(CommandSyntaxException.class, () -> run(null, "teampets add Bob"));
        assertEquals("1 Whitelisted Friends: Bob, Carol", run(alice, "teampets list"));
        assertEquals(List.of("Bob"), server.dispatcher.complete("teampets add b", new CommandSourceStack(server, alice)));
    }

    @Test
    void removeTakesAFriendOffTheList() {
        run(alice, "teampets add Bob");
        assertEquals("1 Removed Bob from your pet whitelist.", run(alice, "teampets remove Bob"));
        assertEquals("1 Your pet whitelist is currently empty.", run(alice, "teampets list"));
        assertEquals("0 Could not find UUID for 'Dave'.", run(alice, "teampets remove Dave"));
    }

    @Test
    void petsTakeNoProtectedNewTarget() {
        TamableAnimal alicePet = pet(alice);
        TamableAnimal bobPet = pet(bob);
        run(alice, "teampets add Bob");
        assertFalse(takes(alicePet, alice));
        assertFalse(takes(alicePet, pet(alice)));
        assertFalse(takes(alicePet, bob));
        assertFalse(takes(alicePet, bobPet));
        // The whitelist is one-way: Bob never added Alice, so his pet may still target her.
        assertTrue(takes(bobPet, alice));
        // An untamed animal protects no one, and a plain mob is not a protected target.
        assertTrue(takes(new TamableAnimal(server.m_129783_(), null), alice));
        assertTrue(takes(alicePet, new Mob(server.m_129783_())));
    }

    @Test
    void eachTickDropsATargetThatBecameProtected() {
        TamableAnimal alicePet = pet(alice);
        alicePet.m_6710_(bob);
        alicePet.m_6274_().memories.add(MemoryModuleType.f_26372_);
        // Bob is not yet whitelisted, so this tick keeps him as the target.
        alicePet.tick();
        assertSame(bob, alicePet.m_5448_());
        run(alice, "teampets add Bob");
        alicePet.tick();
        assertNull(alicePet.m_5448_());
        assertFalse(alicePet.m_6274_().m_21874_(MemoryModuleType.f_26372_));

        // On a client-side level neither handler acts, so this pet takes and keeps its own owner
        // as target.
        TamableAnimal clientPet = new TamableAnimal(new Level(true), alice);
        clientPet.m_6710_(alice);
        clientPet.tick();
        assertSame(alice, clientPet.m_5448_());
    }

    @Test
    void whitelistIsSavedWithTheOverworld() {
        // Carol is in the nether, yet only the overworld's storage is saved and her list comes
        // back, so the whitelist is kept there.
        run(server.join("Carol", server.nether), "teampets add Alice");
        server.m_129783_().m_8895_().save();
        server = start();
        ServerPlayer carol = join("Carol");
        // Alice has not rejoined, so no cached profile names her and the list shows Unknown with
        // the first eight characters of her UUID.
        assertEquals("1 Whitelisted Friends: Unknown (" + alice.m_20148_().toString().substring(0, 8) + ")", run(carol, "teampets list"));
        ServerPlayer aliceAgain = join("Alice");
        // Once Alice rejoins, with the same name-derived UUID, Carol's pet spares her while
        // Alice's pet may still target Carol.
        assertFalse(takes(pet(carol), aliceAgain));
        assertTrue(takes(pet(aliceAgain), carol));
    }
}

// Stand-in for the game's server: two dimensions, players who join, and the mod loaded.
package net.minecraft.server;

import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.CommandDispatcher;
import java.util.*;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.*;
import net.minecraft.server.players.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.fml.common.Mod;

public class MinecraftServer {
    public final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
    public final ServerLevel nether = new ServerLevel(this, new HashMap<>());
    private final ServerLevel overworld;
    private final GameProfileCache profileCache = new GameProfileCache();
    private final PlayerList playerList = new PlayerList();

    public MinecraftServer(Map<String, CompoundTag> savedData, Class<?>... modClasses) {
        overworld = new ServerLevel(this, savedData);
        for (Class<?> modClass : modClasses) {
            if (modClass.isAnnotationPresent(Mod.EventBusSubscriber.class)) MinecraftForge.register(modClass);
        }
        MinecraftForge.post(new RegisterCommandsEvent(dispatcher));
    }

    public ServerPlayer join(String name, ServerLevel level) {
        // The UUID comes from the name alone, so the same name gets the same id on any server
        // built here; the game takes ids from the player's profile.
        ServerPlayer player = new ServerPlayer(level, new GameProfile(UUID.nameUUIDFromBytes(name.getBytes()), name));
        profileCache.profiles.add(player.profile);
        playerList.players.add(player);
        return player;
    }

    public ServerLevel m_129783_() {
        return overworld;
    }

    public GameProfileCache m_129927_() {
        return profileCache;
    }

    public PlayerList m_6846_() {
        return playerList;
    }
}

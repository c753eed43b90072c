// Stand-in for the game's CommandSourceStack.
package net.minecraft.commands;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.*;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public record CommandSourceStack(MinecraftServer server, ServerPlayer player, List<String> answers) implements SharedSuggestionProvider {
    public CommandSourceStack(MinecraftServer server, ServerPlayer player) {
        this(server, player, new ArrayList<>());
    }

    public ServerPlayer m_81375_() {
        if (player == null) throw new CommandSyntaxException("Only a player can run this command");
        return player;
    }

    public void m_81352_(Component message) {
        answers.add(message.getString());
    }

    /**
     * Only stores the text in answers and ignores toOperators, where the game's source sends it to
     * its output.
     */
    public void m_288197_(Supplier<Component> message, boolean toOperators) {
        answers.add(message.get().getString());
    }

    public Collection<String> m_5982_() {
        return server.m_6846_().players.stream().map(online -> online.profile.getName()).toList();
    }
}

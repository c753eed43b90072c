/*
 * Registers the /teampets command with add, remove and list subcommands, each editing or reading
 * the calling player's whitelist in TeamPetsData. add and remove turn a typed name into a UUID
 * through getUUIDFromName, which tries online players first and then the server profile cache.
 * list goes the other way, turning each stored UUID back into a name through the profile cache.
 * Each handler returns 1 on success and 0 after sending an error message.
 */
package org.brasania.teampets;

import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;

import java.util.Optional;
import java.util.Set;
import java.util.UUID;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.SharedSuggestionProvider;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class TeamPetsCommand {

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        // StringArgumentType.string() takes one word or a quoted phrase, so names are matched
        // exactly as typed.
        dispatcher.register(Commands.m_82127_("teampets")
                .then(Commands.m_82127_("add")
                        .then(Commands.m_82129_("friendName", StringArgumentType.string())
                                .suggests((context, builder) -> SharedSuggestionProvider.m_82970_(context.getSource().m_5982_(), builder))
                                .executes(context -> {
                                    ServerPlayer owner = context.getSource().m_81375_();
                                    String friendName = StringArgumentType.getString(context, "friendName");
                                    // A name the lookup does not recognise gives null and is
                                    // rejected below instead of storing a bogus entry.
                                    UUID friendUUID = getUUIDFromName(owner, friendName);

                                    if (friendUUID == null) {
                                        context.getSource().m_81352_(Component.m_237113_("Player '" + friendName + "' not found. They must have joined the server at least once."));
                                        return 0;
                                    }

                                    // A self entry would add nothing, since the event handler
                                    // already spares targets that share the attacker's owner.
                                    if (owner.m_20148_().equals(friendUUID)) {
                                        context.getSource().m_81352_(Component.m_237113_("You cannot whitelist yourself."));
                                        return 0;
                                    }

                                    TeamPetsData data = TeamPetsData.get(owner.m_284548_());
                                    // The friend set is a HashSet, so adding an existing friend
                                    // changes nothing but still prints the success message.
                                    data.addFriend(owner.m_20148_(), friendUUID);
                                    context.getSource().m_288197_(() -> Component.m_237113_("Added " + friendName + " to your pet whitelist!"), false);
                                    return 1;
                                })
                        )
                )
                .then(Commands.m_82127_("remove")
                        .then(Commands.m_82129_("friendName", StringArgumentType.string())
                                .suggests((context, builder) -> SharedSuggestionProvider.m_82970_(context.getSource().m_5982_(), builder))
                                .executes(context -> {
                                    ServerPlayer owner = context.getSource().m_81375_();
                                    String friendName = StringArgumentType.getString(context, "friendName");
                                    // remove has no self check; removing a name that was never
                                    // added is a no-op in removeFriend yet still reports success.
                                    UUID friendUUID = getUUIDFromName(owner, friendName);

                                    if (friendUUID == null) {
                                        // Both remove and add need a resolvable name, so a player
                                        // absent from the profile cache cannot be removed by name.
                                        context.getSource().m_81352_(Component.m_237113_("Could not find UUID for '" + friendName + "'."));
                                        return 0;
                                    }

                                    TeamPetsData data = TeamPetsData.get(owner.m_284548_());
                                    data.removeFriend(owner.m_20148_(), friendUUID);
                                    context.getSource().m_288197_(() -> Component.m_237113_("Removed " + friendName + " from your pet whitelist."), false);
                                    return 1;
                                })
                        )
                )
                .then(Commands.m_82127_("list")
                        .executes(context -> {
                            ServerPlayer owner = context.getSource().m_81375_();
                            TeamPetsData data = TeamPetsData.get(owner.m_284548_());
                            // An owner with no whitelist gets an empty set here rather than null,
                            // so the emptiness check is enough.
                            Set<UUID> friends = data.getWhitelistedFriends(owner.m_20148_());

                            // An empty list still counts as success and returns 1.
                            if (friends.isEmpty()) {
                                context.getSource().m_288197_(() -> Component.m_237113_("Your pet whitelist is currently empty."), false);
                                return 1;
                            }

                            StringBuilder list = new StringBuilder("Whitelisted Friends: ");
                            int count = 0;
                            for (UUID uuid : friends) {
                                // Fall back to a shortened UUID when the profile cache has no name
                                Optional<GameProfile> opt = owner.m_20194_().m_129927_().m_11002_(uuid);
                                // The fallback shows the first eight characters of the UUID
                                // string, which is its first hyphen-separated group.
                                String name = opt.isPresent() ? opt.get().getName() : "Unknown (" + uuid.toString().substring(0, 8) + ")";
                                list.append(name);
                                count++;
                                // The separator is added after every name but the last; with three
                                // friends, the count runs 1, 2, 3, which gives "A, B, C".
                                if (count < friends.size()) list.append(", ");
                            }

                            // list is not changed after the loop, so the lambda can capture it.
                            context.getSource().m_288197_(() -> Component.m_237113_(list.toString()), false);
                            return 1;
                        })
                )
        );
    }

    private static UUID getUUIDFromName(ServerPlayer sender, String name) {
        // An online match takes priority over the profile cache.
        ServerPlayer onlineFriend = sender.m_20194_().m_6846_().m_11255_(name);
        if (onlineFriend != null) return onlineFriend.m_20148_();

        // Offline players are looked up in the server's profile cache
        Optional<GameProfile> profileOpt = sender.m_20194_().m_129927_().m_10996_(name);
        // Returns null when neither lookup finds the name, and both command handlers treat that as
        // an error.
        return profileOpt.map(GameProfile::getId).orElse(null);
    }
}

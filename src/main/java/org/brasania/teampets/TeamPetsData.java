/*
 * Holds each owner's set of whitelisted friend UUIDs and persists it as SavedData. addFriend and
 * removeFriend change the map and call m_77762_. load and m_7176_ are inverses: each owner UUID
 * string is a compound key whose value is a list of friend UUID strings.
 */
package org.brasania.teampets;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;

public class TeamPetsData extends SavedData {
    /**
     * The owner UUID maps to the set of friend UUIDs; the relation is one-way and is not mirrored
     * for the friend.
     */
    private final Map<UUID, Set<UUID>> whitelists = new HashMap<>();

    public static TeamPetsData get(ServerLevel level) {
        // The level argument only serves to reach m_7654_(); the storage is looked up under the
        // key teampets_data from that call chain, with load for saved data and the constructor
        // when none exists.
        return level.m_7654_().m_129783_().m_8895_().m_164861_(TeamPetsData::load, TeamPetsData::new, "teampets_data");
    }

    public void addFriend(UUID owner, UUID friend) {
        whitelists.computeIfAbsent(owner, k -> new HashSet<>()).add(friend);
        m_77762_();
    }

    public void removeFriend(UUID owner, UUID friend) {
        // An unknown owner triggers no m_77762_ call. A set emptied by removals stays in the map
        // and is saved as an empty list.
        if (whitelists.containsKey(owner)) {
            whitelists.get(owner).remove(friend);
            m_77762_();
        }
    }

    public boolean isWhitelisted(UUID owner, UUID potentialFriend) {
        return whitelists.containsKey(owner) && whitelists.get(owner).contains(potentialFriend);
    }

    public Set<UUID> getWhitelistedFriends(UUID owner) {
        // Returns the stored set itself, not a copy, or an immutable empty set for unknown owners.
        return whitelists.getOrDefault(owner, Collections.emptySet());
    }

    public static TeamPetsData load(CompoundTag tag) {
        TeamPetsData data = new TeamPetsData();
        for (String ownerUuidStr : tag.m_128431_()) {
            UUID owner = UUID.fromString(ownerUuidStr);
            ListTag friendsList = tag.m_128437_(ownerUuidStr, 8); // 8 = StringTag
            for (int i = 0; i < friendsList.size(); i++) {
                // Reusing addFriend rebuilds the sets, and it also calls m_77762_ for each entry
                // while loading.
                data.addFriend(owner, UUID.fromString(friendsList.m_128778_(i)));
            }
        }
        return data;
    }

    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        for (Map.Entry<UUID, Set<UUID>> entry : whitelists.entrySet()) {
            ListTag friendsList = new ListTag();
            for (UUID friend : entry.getValue()) {
                friendsList.add(StringTag.m_129297_(friend.toString()));
            }
            // Keys are written with UUID.toString, which is the form UUID.fromString in load
            // parses back.
            tag.m_128365_(entry.getKey().toString(), friendsList);
        }
        return tag;
    }
}

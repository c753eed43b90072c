// Stand-in for the game's GameProfileCache.
package net.minecraft.server.players;

import com.mojang.authlib.GameProfile;
import java.util.*;

public class GameProfileCache {
    public final List<GameProfile> profiles = new ArrayList<>();

    /**
     * Searches only joined players' profiles; the game's cache can also ask the profile service.
     */
    public Optional<GameProfile> m_10996_(String name) {
        return profiles.stream().filter(profile -> profile.getName().equalsIgnoreCase(name)).findFirst();
    }

    public Optional<GameProfile> m_11002_(UUID id) {
        return profiles.stream().filter(profile -> profile.getId().equals(id)).findFirst();
    }
}

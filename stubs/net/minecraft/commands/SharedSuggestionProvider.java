// Stand-in for the game's SharedSuggestionProvider.
package net.minecraft.commands;

import java.util.*;

public interface SharedSuggestionProvider {
    Collection<String> m_5982_();

    static List<String> m_82970_(Collection<String> names, String typed) {
        return names.stream().filter(name -> name.toLowerCase().startsWith(typed.toLowerCase())).toList();
    }
}

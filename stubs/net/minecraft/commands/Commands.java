// Stand-in for the game's Commands.
package net.minecraft.commands;

import com.mojang.brigadier.CommandDispatcher.Node;
import com.mojang.brigadier.arguments.StringArgumentType;

public class Commands {
    public static Node<CommandSourceStack> m_82127_(String word) {
        return new Node<>(word, false);
    }

    /**
     * The type is ignored, so any one word is accepted.
     */
    public static Node<CommandSourceStack> m_82129_(String name, StringArgumentType type) {
        return new Node<>(name, true);
    }
}

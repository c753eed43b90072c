// Stand-in for the game's ListTag, of strings only.
package net.minecraft.nbt;

import java.util.ArrayList;

public class ListTag extends ArrayList<StringTag> {
    /**
     * Out-of-range indexes throw here, unlike the game.
     */
    public String m_128778_(int index) {
        return get(index).value();
    }
}

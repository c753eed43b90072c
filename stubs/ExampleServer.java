// The host's part for a try: the stand-in server with the mod, run by "<player> <command>" lines.
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.*;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.TamableAnimal;
import org.brasania.teampets.*;

public class ExampleServer {
    public static void main(String[] names) {
        MinecraftServer server = new MinecraftServer(new HashMap<>(), TeamPets.class, TeamPetsCommand.class, TeamPetsData.class, PetIgnoreEventHandler.class);
        List<ServerPlayer> players = server.m_6846_().players;
        for (String name : names) server.join(name, server.m_129783_());
        List<TamableAnimal> pets = players.stream().map(owner -> new TamableAnimal(server.m_129783_(), owner)).toList();
        Scanner input = new Scanner(System.in);
        while (input.hasNextLine()) {
            String[] words = (input.nextLine() + " ").split(" ", 2);
            CommandSourceStack source = new CommandSourceStack(server, server.m_6846_().m_11255_(words[0]));
            try {
                server.dispatcher.execute(words[1], source);
            } catch (CommandSyntaxException e) {
                source.answers().add("Error: " + e.getMessage());
            }
            source.answers().forEach(answer -> System.out.println("> " + answer));
            for (int i = 0; i < pets.size(); i++) {
                TamableAnimal pet = pets.get(i);
                pet.tick();
                List<String> kept = new ArrayList<>();
                for (ServerPlayer other : players) {
                    pet.m_6710_(other);
                    if (pet.m_5448_() == other) kept.add(other.profile.getName());
                }
                System.out.println("  " + players.get(i).profile.getName() + "'s pet targets " + kept);
            }
        }
    }
}

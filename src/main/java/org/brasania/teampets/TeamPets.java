package org.brasania.teampets;

import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

// The mod's entry point: registers /teampets with the server's commands.
@Mod("teampets")
@Mod.EventBusSubscriber(modid = "teampets", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class TeamPets {

    /**
     * Static, because the FORGE bus subscriber registers the class rather than an instance.
     */
    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        TeamPetsCommand.register(event.getDispatcher());
    }
}

package cyretra.sgd.hiddencreatures.werewolf;

import java.util.ArrayList;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

import cyretra.sgd.hiddencreatures.HiddenCreatures;

/**
 * A bukkit runnable that checks the status of all werewolves and werewolf-infected players,
 * transforming them on the full moon of an 8 day cycle and turning werewolves back once it has passed
 */
public class CalculateMoonCycle extends BukkitRunnable {
    @Override
    public void run() {
        HiddenCreatures.werewolfList.forEach((uuid, werewolf) -> {
            Player player = Bukkit.getPlayer(UUID.fromString(uuid));

            if (!player.isDead()) {
                World world = player.getWorld();
                //Check if they are already full moon transformed
                if (werewolf.isFullMoonTransformed()) {
                    //If the player's world cannot have a moon
                    //Or if it is in between sunrise and sunset
                    if (!world.getEnvironment().equals(World.Environment.NORMAL)
                            || (world.getEnvironment().equals(World.Environment.NORMAL) && (world.getTime() < 13250 || world.getTime() > 22750))) {
                        WolfCode.turnWerewolf(player, false);
                    }
                } else {
                    if (checkFullMoon(player, world)) {
                        WolfCode.turnWerewolf(player, true);
                    }
                }
            }
        });

        // Matches are collected first so onlineInfectedList is not changed while it is being
        // iterated.
        ArrayList<Player> newWerewolves = new ArrayList<>();
        HiddenCreatures.onlineInfectedList.forEach((uuid, infected) -> {
            if (infected.getType().equals("werewolfInfected")) {
                Player player = Bukkit.getPlayer(UUID.fromString(uuid));
                World world = player.getWorld();
                if (checkFullMoon(player, world))
                    newWerewolves.add(player);
            }
        });
        newWerewolves.forEach(player -> {
            HiddenCreatures.onlineInfectedList.remove(player.getUniqueId().toString());
            // The player is removed from the infected list before turning, so the next run will
            // not pick them up again.
            HiddenCreatures.instance.werewolfTurnPlayer(player, true);
        });
    }

    private boolean checkFullMoon(Player player, World world) {
        //Check if the player's world can have a moon
        if (world.getEnvironment().equals(World.Environment.NORMAL)) {
            //If the current time is a full moon and it is night
            int day = (int) (world.getFullTime() / 24000);
            // The world's full time counts 24000-tick days since creation, so a full moon is every
            // eighth day. For example, full time 197000 gives day 8, time 5000, which is not
            // night. The night window is 13250 to 22750 ticks.
            return day % 8 == 0 && world.getTime() >= 13250 && world.getTime() <= 22750;
        }
        return false;
    }


}

package cyretra.sgd.hiddencreatures.vampire;

import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;

import cyretra.sgd.hiddencreatures.HiddenCreatures;
import cyretra.sgd.hiddencreatures.commands.hiddencreaturesCommands.ThrallCommand;

//its events come through GeneralListener
public class VampirismListener implements Listener {

    //a vampire's melee hit drinks the victim's blood, once per feed cooldown
    public static void onVampireEntityHit(EntityDamageByEntityEvent e) {
        Player player = (Player) e.getDamager();
        String UUID = player.getUniqueId().toString();
        String kind = e.getEntity().getClass().getSimpleName();

        if (!HiddenCreatures.instance.feedCooldown.containsKey(UUID) && Nutrition.nutritionList.containsKey(kind)) {
            Vampire vampire = HiddenCreatures.vampireList.get(UUID);
            //blood is capped at 20
            vampire.setBloodValue(HiddenCreatures.instance.roundValue(Math.min(vampire.getBloodValue() + Nutrition.nutritionList.get(kind), 20)));
            HiddenCreatures.instance.updateFoodOfPlayer(UUID);
            HiddenCreatures.handler.playVampireSuck(player);

            //feed cooldown lifted after a second
            HiddenCreatures.instance.feedCooldown.put(UUID, 20);
            HiddenCreatures.instance.getServer().getScheduler().scheduleSyncDelayedTask(HiddenCreatures.instance, () -> {
                HiddenCreatures.instance.feedCooldown.remove(UUID);
            }, 20);
        }
    }

    //a vampire without a living thrall uses up the crystal to summon one
    public void onThrallCrystalClick(PlayerInteractEvent e) {
        Player player = e.getPlayer();
        if (HiddenCreatures.instance.isVampire(player.getUniqueId().toString()) && !HiddenCreatures.instance.hasThrall(player.getUniqueId().toString())) {
            RitualListener.removeItem(player.getInventory().getHeldItemSlot(), player);
            ThrallCommand.summonSkeletonThrall(player);
        }
    }
}

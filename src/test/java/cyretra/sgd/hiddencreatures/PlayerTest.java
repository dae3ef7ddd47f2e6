/*
 * Follows player creatures through events and console commands. It covers saving and restoring
 * vampire, werewolf and infection state across quit and join, feeding on mobs with its cooldown
 * and cap, the vampire diet, and the sneak-swap bat form. The vampire helper sets the food level
 * before turning, and that level becomes the starting blood value.
 */
package cyretra.sgd.hiddencreatures;

import static cyretra.sgd.hiddencreatures.general.HandleLanguages.*;
import static org.bukkit.potion.PotionEffectType.*;
import static org.junit.jupiter.api.Assertions.*;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.event.player.PlayerSwapHandItemsEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

import cyretra.sgd.hiddencreatures.general.Recipes;
import me.libraryaddict.disguise.DisguiseAPI;
import me.libraryaddict.disguise.disguisetypes.DisguiseType;
import standin.ConsoleSender;
import standin.entity.CraftPlayer;

class PlayerTest extends ServerTest {
    //a vampire turned with this much blood (the food level)
    CraftPlayer vampire(String name, int blood) {
        CraftPlayer player = join(name);
        player.setFoodLevel(blood);
        run(server.getConsoleSender(), "vp admin turn " + name);
        return player;
    }

    void bite(CraftPlayer vampire, EntityType kind) {
        Entity victim = server.getWorld().spawnEntity(vampire.getLocation(), kind);
        // A melee hit of 1 damage from the vampire, the event that onVampireEntityHit feeds on.
        call(new EntityDamageByEntityEvent(vampire, victim, DamageCause.ENTITY_ATTACK, 1));
    }

    boolean eat(CraftPlayer player, ItemStack food) {
        // True when the consume event was cancelled, that is, when the food was refused.
        return call(new PlayerItemConsumeEvent(player, food)).isCancelled();
    }

    // job 20
    @Test
    void joinAndQuit() {
        CraftPlayer bob = admin("Bob"), carl = join("Carl"), dora = join("Dora"), ian = join("Ian");
        ConsoleSender console = server.getConsoleSender();
        run(console, "vp admin turn Bob");
        run(console, "ww admin turn Carl");
        run(console, "vp admin infect Dora");
        run(console, "ww admin infect Ian");
        run(bob, "vp transform");
        run(bob, "hc thrall");
        run(carl, "ww transform");
        Entity thrall = HiddenCreatures.thrallList.get(id(bob));
        v(bob).setBloodValue(7.5);
        v(bob).setSunValue(30);
        HiddenCreatures.onlineInfectedList.get(id(dora)).setInfectTime(1190);
        server.quit(bob);
        server.quit(carl);
        server.quit(dora);
        server.quit(ian);
        // Once all four have quit, Bob's thrall is dead, creatureList is empty, and both disguises
        // are gone.
        assertTrue(thrall.isDead() && HiddenCreatures.creatureList.isEmpty());
        assertNull(DisguiseAPI.getDisguise(bob));
        assertNull(DisguiseAPI.getDisguise(carl));
        join("Bob");
        join("Carl");
        join("Dora");
        join("Ian");
        // On rejoin the saved blood 7.5, sun 30 and infection time 1190 come back, while neither
        // transformation survives.
        assertEquals(7.5, v(bob).getBloodValue());
        assertEquals(30, v(bob).getSunValue());
        assertFalse(v(bob).isTransformed() || HiddenCreatures.werewolfList.get(id(carl)).isTransformed());
        assertEquals("vampireInfected", HiddenCreatures.onlineInfectedList.get(id(dora)).getType());
        assertEquals(1190, HiddenCreatures.onlineInfectedList.get(id(dora)).getInfectTime());
        assertEquals("werewolfInfected", HiddenCreatures.onlineInfectedList.get(id(ian)).getType());
    }

    // job 26
    @Test
    void feeding() {
        CraftPlayer bob = vampire("Bob", 10);
        bite(bob, EntityType.COW);
        // A cow adds 1.5, so blood 10 becomes 11.5.
        assertEquals(11.5, v(bob).getBloodValue());
        assertEquals(14, bob.getFoodLevel());
        assertTrue(server.getWorld().getSoundsPlayed().contains(Sound.BLOCK_SWEET_BERRY_BUSH_PICK_BERRIES));
    }

    @Test
    void feedCooldownAndKinds() {
        CraftPlayer bob = vampire("Bob", 19);
        bite(bob, EntityType.ZOMBIE);
        bite(bob, EntityType.COW);
        // The zombie adds 0.1 (19 to 19.1) and starts the 20-tick feed cooldown. The cow bite
        // right after therefore adds nothing; had it counted, 19.1 + 1.5 would have been capped at
        // 20.
        assertEquals(19.1, v(bob).getBloodValue());
        server.tick(20);
        bite(bob, EntityType.SKELETON);
        bite(bob, EntityType.COW);
        // After 20 ticks the scheduled task has removed the cooldown entry, and the later bites
        // end at the cap of 20 kept by Math.min in onVampireEntityHit.
        assertEquals(20, v(bob).getBloodValue());
    }

    // job 27
    @Test
    void diet() {
        CraftPlayer bob = vampire("Bob", 10);
        assertFalse(eat(bob, Recipes.getBloodBowl()));
        // The blood bowl is eaten, not cancelled, and adds 5, so 10 becomes 15.
        assertEquals(15, v(bob).getBloodValue());
        assertEquals(16, bob.getFoodLevel());
        assertTrue(eat(bob, new ItemStack(Material.COOKED_BEEF)));
        assertTrue(bob.hasPotionEffect(POISON));
        // Cooked beef is refused and poisons the vampire, with nausea at amplifier 2; the beef's
        // food-level change is cancelled as well.
        assertEquals(2, bob.getPotionEffect(CONFUSION).getAmplifier());
        assertTrue(call(new FoodLevelChangeEvent(bob, 20, new ItemStack(Material.COOKED_BEEF))).isCancelled());
    }

    @Test
    void dietRules() {
        CraftPlayer bob = vampire("Bob", 18), ann = join("Ann");
        eat(bob, Recipes.getBloodBowl());
        // 18 plus 5 is held at 20 blood and 20 food.
        assertEquals(20, v(bob).getBloodValue());
        assertEquals(20, bob.getFoodLevel());
        // A human eats beef normally: nothing is cancelled and no poison follows.
        assertFalse(eat(ann, new ItemStack(Material.COOKED_BEEF)) || ann.hasPotionEffect(POISON));
        assertFalse(call(new FoodLevelChangeEvent(ann, 20, new ItemStack(Material.COOKED_BEEF))).isCancelled());
    }

    // job 28
    @Test
    void sneakSwapToBat() {
        CraftPlayer bob = vampire("Bob", 20);
        // Without sneaking, the swap goes through as a normal hand swap and Bob stays
        // untransformed.
        assertFalse(call(new PlayerSwapHandItemsEvent(bob)).isCancelled() || v(bob).isTransformed());
        bob.setSneaking(true);
        assertTrue(call(new PlayerSwapHandItemsEvent(bob)).isCancelled());
        assertEquals(DisguiseType.BAT, DisguiseAPI.getDisguise(bob).getType());
        assertTrue(bob.isFlying());
        call(new PlayerSwapHandItemsEvent(bob));
        // Swapping again at once gives the cooldown message; 200 ticks later a swap turns Bob
        // back, removing the disguise and flight.
        assertEquals(transform_on_cooldown, bob.getMessages().get(bob.getMessages().size() - 1));
        server.tick(200);
        call(new PlayerSwapHandItemsEvent(bob));
        assertNull(DisguiseAPI.getDisguise(bob));
        assertFalse(bob.isFlying() || v(bob).isTransformed());
    }
}

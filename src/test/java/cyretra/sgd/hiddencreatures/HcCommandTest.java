/*
 * Checks the /hc command: its usage and unknown-subcommand replies, and that only an admin can
 * summon. Each player keeps one companion in HiddenCreatures.thrallList: first a wolf disguised as
 * a skeleton, then, once the wolf is gone, an evoker-disguised villager that trades.
 */
package cyretra.sgd.hiddencreatures;

import static cyretra.sgd.hiddencreatures.general.HandleLanguages.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.entity.Villager;
import org.bukkit.entity.Wolf;
import org.junit.jupiter.api.Test;

import cyretra.sgd.hiddencreatures.general.Recipes;
import me.libraryaddict.disguise.DisguiseAPI;
import me.libraryaddict.disguise.disguisetypes.DisguiseType;
import standin.entity.CraftPlayer;

class HcCommandTest extends ServerTest {
    // job 18
    @Test
    void thrallAndTrader() {
        CraftPlayer ann = admin("Ann"), bob = join("Bob");
        assertEquals("/hc <thrall|trader>", run(ann, "hc"));
        assertEquals(command_unkown + " /hc " + help_type_for_help, run(ann, "hc fly"));
        run(bob, "hc thrall");
        // Bob is no admin, so nothing spawns and the world still holds just the two players.
        assertTrue(server.getWorld().getEntities().size() == 2 && !plugin.hasThrall(id(bob)));
        run(ann, "hc thrall");
        Wolf thrall = (Wolf) HiddenCreatures.thrallList.get(id(ann));
        assertEquals(ann, thrall.getOwner());
        assertEquals(DisguiseType.SKELETON, DisguiseAPI.getDisguise(thrall).getType());
        run(ann, "hc thrall");
        run(ann, "hc trader");
        // The two players plus the wolf make 3, so the repeated thrall command and the trader
        // added nothing while the wolf lived.
        assertEquals(3, server.getWorld().getEntities().size());
        thrall.remove();
        run(ann, "hc trader");
        Villager trader = (Villager) HiddenCreatures.thrallList.get(id(ann));
        assertEquals(DisguiseType.EVOKER, DisguiseAPI.getDisguise(trader).getType());
        assertEquals(List.of(Material.EMERALD, Material.GOLD_INGOT, Material.WRITTEN_BOOK),
                trader.getRecipes().stream().map(r -> r.getResult().getType()).toList());
        // The third trade's book must match Recipes.getVampireBook by isSimilar, not just by its
        // material.
        assertTrue(trader.getRecipes().get(2).getResult().isSimilar(Recipes.getVampireBook()));
    }
}

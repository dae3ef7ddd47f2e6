/*
 * Holds a fixed table of blood values per creature, filled once by a static initializer when the
 * class is loaded. Keys are class-name strings of the form Craft plus an entity name, following
 * CraftBukkit's entity implementation classes, so a lookup must use that exact string. A name that
 * is not in the table yields null from get.
 */
package cyretra.sgd.hiddencreatures.vampire;

import java.util.HashMap;

public class Nutrition {

    /**
     * Package-private and mutable, with no getter shown, so classes in the vampire package read it
     * directly.
     */
    static HashMap<String, Double> nutritionList = new HashMap<>();


    static {
        // Values range from 0.1 up to 2.5.
        nutritionList.put("CraftAxolotl", 0.5);
        nutritionList.put("CraftCat", 0.75);
        nutritionList.put("CraftCaveSpider", 0.25);
        nutritionList.put("CraftChicken", 1.0);
        nutritionList.put("CraftCow", 1.5);
        nutritionList.put("CraftCreeper", 0.1);
        nutritionList.put("CraftDolphin", 0.25);
        nutritionList.put("CraftDonkey", 1.5);
        nutritionList.put("CraftDrowned", 0.1);
        nutritionList.put("CraftElderGuardian", 0.1);
        nutritionList.put("CraftEnderDragon", 0.5);
        nutritionList.put("CraftEnderman", 0.25);
        nutritionList.put("CraftEvoker", 2.5);
        nutritionList.put("CraftFox", 1.0);
        nutritionList.put("CraftGiant", 1.0);
        nutritionList.put("CraftHoglin", 1.5);
        nutritionList.put("CraftHorse", 1.5);
        nutritionList.put("CraftHusk", 0.1);
        nutritionList.put("CraftIllager", 2.5);
        nutritionList.put("CraftIllusioner", 2.5);
        nutritionList.put("CraftLlama", 1.5);
        nutritionList.put("CraftMule", 1.5);
        nutritionList.put("CraftMushroomCow", 2.0);
        nutritionList.put("CraftOcelot", 1.0);
        nutritionList.put("CraftPanda", 1.5);
        nutritionList.put("CraftParrot", 0.75);
        nutritionList.put("CraftPig", 1.5);
        nutritionList.put("CraftPiglin", 2.0);
        nutritionList.put("CraftPiglinBrute", 2.0);
        nutritionList.put("CraftPigZombie", 0.1);
        nutritionList.put("CraftPillager", 2.5);
        // Players share the top value of 2.5 with villagers, wandering traders and the illager
        // types.
        nutritionList.put("CraftPlayer", 2.5);
        nutritionList.put("CraftPolarBear", 1.5);
        nutritionList.put("CraftRabbit", 0.75);
        nutritionList.put("CraftRavager", 1.0);
        nutritionList.put("CraftSheep", 1.5);
        nutritionList.put("CraftSpider", 0.5);
        nutritionList.put("CraftSquid", 0.75);
        nutritionList.put("CraftStrider", 0.5);
        nutritionList.put("CraftTraderLlama", 1.5);
        nutritionList.put("CraftTurtle", 1.0);
        nutritionList.put("CraftVillager", 2.5);
        nutritionList.put("CraftVillagerZombie", 0.1);
        nutritionList.put("CraftWanderingTrader", 2.5);
        nutritionList.put("CraftWitch", 2.0);
        nutritionList.put("CraftWolf", 1.0);
        nutritionList.put("CraftZoglin", 0.1);
        // Zombie-like and undead entries, such as zombies, husks, drowned and zoglins, all get the
        // lowest value of 0.1.
        nutritionList.put("CraftZombie", 0.1);
        nutritionList.put("CraftZombieHorse", 0.1);
    }

}

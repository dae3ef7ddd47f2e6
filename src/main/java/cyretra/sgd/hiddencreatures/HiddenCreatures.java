/*
 * Runs the plugin's start-up and shutdown and keeps the shared per-player state that commands,
 * listeners and timers reach through the static instance and static maps, each map keyed by the
 * player's UUID string. onEnable picks a compatibility handler from the server version and loads
 * config and messages. It then registers commands, recipes and listeners, creates the maps, starts
 * the repeating tasks and reloads the JSON files of players already online. Each player's vampire,
 * werewolf or infection state lives in one JSON file in the players folder. The file is written on
 * infection, on turning and on quit, read back with readPlayerJSON, and deleted on cure or when it
 * cannot be parsed.
 */
package cyretra.sgd.hiddencreatures;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashMap;
import java.util.UUID;

import org.bstats.bukkit.Metrics;
import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

import cyretra.sgd.hiddencreatures.commands.hiddencreaturesCommands.MainHiddenCreaturesCommand;
import cyretra.sgd.hiddencreatures.commands.vampireCommands.MainVampireCommand;
import cyretra.sgd.hiddencreatures.commands.werewolfCommands.MainWerewolfCommand;
import cyretra.sgd.hiddencreatures.compatability.CompatabilityHandler;
import cyretra.sgd.hiddencreatures.compatability.CompatabilityHandler_1_16;
import cyretra.sgd.hiddencreatures.compatability.CompatabilityHandler_1_17;
import cyretra.sgd.hiddencreatures.general.CalculateEffects;
import cyretra.sgd.hiddencreatures.general.CalculateInfected;
import cyretra.sgd.hiddencreatures.general.CalculatePowers;
import cyretra.sgd.hiddencreatures.general.GeneralListener;
import cyretra.sgd.hiddencreatures.general.HandleLanguages;
import cyretra.sgd.hiddencreatures.general.Infected;
import cyretra.sgd.hiddencreatures.general.PlayerCreature;
import cyretra.sgd.hiddencreatures.general.RecipeListener;
import cyretra.sgd.hiddencreatures.general.Recipes;
import cyretra.sgd.hiddencreatures.general.RegenHealth;
import cyretra.sgd.hiddencreatures.general.TransformableCreature;
import cyretra.sgd.hiddencreatures.vampire.BatCode;
import cyretra.sgd.hiddencreatures.vampire.CalculateSun;
import cyretra.sgd.hiddencreatures.vampire.CalculateVampireHunger;
import cyretra.sgd.hiddencreatures.vampire.Offer;
import cyretra.sgd.hiddencreatures.vampire.RitualListener;
import cyretra.sgd.hiddencreatures.vampire.SendVampireStats;
import cyretra.sgd.hiddencreatures.vampire.Vampire;
import cyretra.sgd.hiddencreatures.vampire.VampirismListener;
import cyretra.sgd.hiddencreatures.werewolf.CalculateMoonCycle;
import cyretra.sgd.hiddencreatures.werewolf.CalculateWerewolfHunger;
import cyretra.sgd.hiddencreatures.werewolf.Werewolf;
import cyretra.sgd.hiddencreatures.werewolf.WolfCode;

/**
 * Main plugin class; Bukkit creates one instance and calls onEnable and onDisable on it, so every
 * static field below is null until onEnable has run.
 */
public class HiddenCreatures extends JavaPlugin {
    /**
     * Set first thing in onEnable so that code elsewhere, and the helper methods here, can reach
     * the running plugin without a reference being passed around.
     */
    public static HiddenCreatures instance;
    /**
     * Holds only the major.minor prefix of the Bukkit version, for example "1.17", as computed in
     * onEnable.
     */
    public static String serverVersion;
    public HandleLanguages handleLanguages;
    /**
     * Chosen once in onEnable from serverVersion; any version other than "1.16" gets the 1.17
     * handler.
     */
    public static CompatabilityHandler handler;
    //List of spawned player thralls
    public static HashMap<String, Entity> thrallList;
    /**
     * Created in onEnable but not read or written anywhere else in this class.
     */
    public static HashMap<String, Double> bloodList;
    //List of all players with PlayerCreature object (vampires AND werewolves have this)
    public static HashMap<String, PlayerCreature> creatureList;
    //List of all vampires. Players with Vampire object.
    public static HashMap<String, Vampire> vampireList;
    // List of all werewolves. Players with Werewolf object.
    public static HashMap<String, Werewolf> werewolfList;
    public static HashMap<String, Double> sunList;
    // List of all infected players this session
    public static HashMap<String, Infected> onlineInfectedList;
    //List of recent offers made.
    public static HashMap<String, Offer> vampireOfferList;
    /**
     * Same role as vampireOfferList but for werewolf offers; both are created empty on every
     * enable, so pending offers do not survive a restart.
     */
    public static HashMap<String, Offer> werewolfOfferList;
    /**
     * Subfolder of the plugin data folder that holds one "<uuid>.json" file per player; every file
     * path in this class is built from it.
     */
    final String playerFolderName = "players";
    public RitualListener ritualListener;
    public VampirismListener vampirismListener;
    public RecipeListener recipeListener;
    public GeneralListener generalListener;
    //config param
    public boolean playerInfectPlayer;
    public boolean playerCreateLightAltar;
    public boolean playerCreateDarkAltar;
    public boolean playerUseLightAltar;
    public boolean playerUseDarkAltar;
    public boolean playerTransformBat;
    public boolean playerTransformWolf;
    public int cooldownWerewolfWolf;
    public int cooldownWerewolfHuman;
    public int cooldownVampireBat;
    public int cooldownVampireHuman;
    public boolean leaderInfectPlayer;
    public boolean leaderCreateLightAltar;
    public boolean leaderCreateDarkAltar;
    public boolean leaderUseLightAltar;
    public boolean leaderUseDarkAltar;
    public boolean leaderTransformBat;
    public boolean leaderTransformWolf;
    public int wolfInfectionChance;
    public int werewolfInfectionChance;
    public boolean playerBookCommand;
    public double sunGainMultiplier;
    public double sunLossMultiplier;
    public double armorBlockValue;
    public boolean lightlevel14StopsSun;
    public String languagefile;
    public HashMap feedCooldown = new HashMap<String, Integer>();
    /**
     * Maps a player UUID string to the cooldown length in ticks; setTransformCooldown adds an
     * entry and a delayed task removes it, so having a key means the player is still on cooldown.
     */
    public HashMap transformCooldown = new HashMap<String, Integer>();

    // Run when plugin is enabled
    @Override
    public void onEnable() {
        instance = this; //can be used to call functions in the main class in other classes
        // Splits off the build suffix and keeps four characters, e.g. "1.17.1-R0.1-SNAPSHOT" gives
        // "1.17.1" and then "1.17", and "1.16.5-R0.1-SNAPSHOT" gives "1.16".
        serverVersion = Bukkit.getBukkitVersion().split("-")[0].substring(0,4);
        switch(serverVersion) {
            case "1.16":
                handler = new CompatabilityHandler_1_16();
                break;
            case "1.17":
                handler = new CompatabilityHandler_1_17();
                break;
            // Unknown versions fall back to the newest handler instead of leaving handler null.
            default:
                handler = new CompatabilityHandler_1_17();
        }
        //save config and set defaults if needed
        loadHiddenCreaturesConfig();
        //handle languages/messages
        handleLanguages = new HandleLanguages();
        // A failure while loading languages is only printed, so the plugin keeps enabling with
        // whatever messages HandleLanguages already holds.
        try {
            handleLanguages.run();
        } catch (IOException e) {
            e.printStackTrace();
        }

        //set command executors
        this.getCommand("hc").setExecutor(new MainHiddenCreaturesCommand());
        this.getCommand("vp").setExecutor(new MainVampireCommand());
        this.getCommand("ww").setExecutor(new MainWerewolfCommand());

        //register recipes
        Recipes.registerRecipes();

        //register listeners
        this.ritualListener = new RitualListener();
        this.vampirismListener = new VampirismListener();
        this.recipeListener = new RecipeListener();
        this.generalListener = new GeneralListener();
        // Listeners are registered before the maps below are created; this only works because no
        // event is dispatched to them until onEnable returns.
        getServer().getPluginManager().registerEvents(this.vampirismListener, this);
        getServer().getPluginManager().registerEvents(this.ritualListener, this);
        getServer().getPluginManager().registerEvents(this.recipeListener, this);
        getServer().getPluginManager().registerEvents(this.generalListener, this);

        //initialise lists
        thrallList = new HashMap<>(); //containing all spawned thralls (Entity)
        // The maps are created before the timers' first run, which comes 100 ticks later, and
        // before the online-player load below, which fills vampireList, werewolfList and
        // onlineInfectedList.
        creatureList = new HashMap<>(); //containing all PlayerCreatures currently online
        vampireList = new HashMap<>(); //containing all Vampires
        werewolfList = new HashMap<>(); //containing all Werewolves
        bloodList = new HashMap<>();
        sunList = new HashMap<>();
        onlineInfectedList = new HashMap<>(); //containing all infected players that have not yet turned
        vampireOfferList = new HashMap<>(); //containing all player a player has recently sent a vampire offer to
        werewolfOfferList = new HashMap<>(); //containing all player a player has recently sent a werewolf offer to

        //initialise async task timers
        SendVampireStats svs = new SendVampireStats();
        CalculateSun cs = new CalculateSun();
        RegenHealth rh = new RegenHealth();
        //initialise rooted timers
        CalculateEffects ce = new CalculateEffects();
        CalculatePowers cp = new CalculatePowers();
        CalculateVampireHunger ch = new CalculateVampireHunger();
        CalculateInfected ci = new CalculateInfected();
        CalculateMoonCycle cm = new CalculateMoonCycle();
        CalculateWerewolfHunger wh = new CalculateWerewolfHunger();
        //start async task timers
        svs.runTaskTimerAsynchronously(this, 100L, 10L); //every half second
        cs.runTaskTimerAsynchronously(this, 100L, 20L); //every second
        rh.runTaskTimerAsynchronously(this, 100L, 5L); //every quarter second
        //start rooted timers
        ce.runTaskTimer(this, 100L, 20L); //every second
        cp.runTaskTimer(this, 100L, 20L * 10); //every 10 seconds
        ci.runTaskTimer(this, 100L, 20L * 5); //every 5 seconds
        ch.runTaskTimer(this, 100L, 20L * 5); //every 5 seconds
        cm.runTaskTimer(this, 100L, 20L * 30); //every 30 seconds
        wh.runTaskTimer(this, 100L, 150L); //every 7.5 seconds

        //load data of players that are already online
        Bukkit.getOnlinePlayers().forEach(player -> {
            // After a reload, players who are already online get no join event, so their saved
            // state is restored here; players without a file are left as plain humans.
            if (doesPlayerHaveFile(player.getUniqueId().toString())) {
                instance.readPlayerJSON(player.getUniqueId().toString());
            }
        });

        new Metrics(this, 0); //bStats plugin id
    }

    // Run when plugin is disabled
    @Override
    public void onDisable() {
        // Each online player is passed through playerQuit, so every vampire, werewolf and infected
        // player is saved to disk and any thrall is removed before the plugin stops.
        for(Player player : getServer().getOnlinePlayers()) {
            playerQuit(player);
        }
    }


    //Check if file exists. If it doesn't, create it.
    public void createPlayerFile(String playerFileName) {
        // Builds data/players/<name>.json; the same path is rebuilt by string concatenation in the
        // other file methods, so the folder name and the ".json" suffix must stay in step.
        File playerFile = new File(getDataFolder() + File.separator + playerFolderName,playerFileName+".json");
        // An existing file is left untouched, so calling this before each write does not erase
        // saved data.
        if (!playerFile.exists()) {
            System.out.println("HiddenCreatures: Creating new player file for "+playerFileName);
            playerFile.getParentFile().mkdirs();
            try {
                playerFile.createNewFile();

                // Writes an empty string, so a new file holds no JSON until writeInfectedJSON or
                // writePlayerJSON fills it; if it is read while still empty, readPlayerJSON fails
                // to parse it and deletes it.
                try (FileWriter file = new FileWriter(getDataFolder() + File.separator+playerFolderName+File.separator+playerFileName + ".json")) {
                    file.write("");
                    file.flush();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    //write player data ; infected player
    public void writeInfectedJSON(Infected infected) {
        // FileWriter without append replaces the whole file, so an infected record overwrites any
        // earlier vampire or werewolf record for the same UUID.
        try (FileWriter file = new FileWriter(getDataFolder() + File.separator+playerFolderName+File.separator+infected.getUUID() + ".json")) {

            JSONObject JSONPlayerObject = new JSONObject();
            JSONPlayerObject.put("UUID", infected.getUUID());
            JSONPlayerObject.put("type", infected.getType());
            JSONPlayerObject.put("infectTime", infected.getInfectTime());

            file.write(JSONPlayerObject.toJSONString());

            file.flush();

        } catch (IOException | NoClassDefFoundError e) {
            Bukkit.getConsoleSender().sendMessage(ChatColor.RED + "Something went wrong while trying to save a player. Try to avoid /reload as much as possible. Canceling process...");
        }
    }

    //write player data ; Vampire or Werewolf
    public void writePlayerJSON(Object playerObject) {
        // Objects that are not a PlayerCreature are ignored without opening any file.
        if (playerObject instanceof PlayerCreature) {
            try (FileWriter file = new FileWriter(getDataFolder() + File.separator + playerFolderName + File.separator + ((PlayerCreature) playerObject).getUUID() + ".json")) {

                JSONObject JSONPlayerObject = new JSONObject();

                // The "type" string written here is the key readPlayerJSON dispatches on, so the
                // two methods must agree on "vampire" and "werewolf" and on the field names.
                if(playerObject instanceof Vampire) {
                    Vampire vampire = (Vampire) playerObject;

                    JSONPlayerObject.put("UUID", vampire.getUUID());
                    JSONPlayerObject.put("type", "vampire");
                    JSONPlayerObject.put("bloodValue", vampire.getBloodValue());
                    JSONPlayerObject.put("sunValue", vampire.getSunValue());
                } else if(playerObject instanceof Werewolf) {
                    Werewolf werewolf = (Werewolf) playerObject;

                    JSONPlayerObject.put("UUID", werewolf.getUUID());
                    JSONPlayerObject.put("type", "werewolf");
                    JSONPlayerObject.put("fullMoonsSinceLastSlain", werewolf.getFullMoonsSinceLastSlain());
                    JSONPlayerObject.put("timeLastFullMoon", werewolf.getTimeLastFullMoon());
                } else {
                    return;
                }

                file.write(JSONPlayerObject.toJSONString());

                file.flush();

            } catch (IOException | NoClassDefFoundError e) {
                Bukkit.getConsoleSender().sendMessage(ChatColor.RED + "Something went wrong while trying to save a player. Try to avoid /reload as much as possible. Canceling process...");
            }
        }
    }


    //Delete a player JSON file when "cured"
    public void deletePlayerJSON(String UUID) {
        // A missing file is not an error: nothing happens and no message is sent.
        File playerFile = new File(getDataFolder() + File.separator+playerFolderName+File.separator,UUID+".json");
        if(playerFile.exists()) {
            if (!playerFile.delete()) {
                Bukkit.getConsoleSender().sendMessage(ChatColor.RED + "Something went wrong while trying to delete a player file!");
            }
        }
    }

    //check if a player JSON file exists
    public boolean doesPlayerHaveFile(String UUID) {
        // Checks existence only; an empty or damaged file still returns true and is caught later
        // by readPlayerJSON.
        File playerFile = new File(getDataFolder() + File.separator+playerFolderName+File.separator,UUID+".json");
        if(playerFile.exists()) {
            return true;
        } else {
            return false;
        }

    }

    // Get full player data ; infected player OR vampire OR werewolf. Check 'type' to see what it is.
    public void readPlayerJSON(String playerFileName) {
        // Loads one file into memory by its type: vampires go to vampireList, werewolves to
        // werewolfList, and infected players to onlineInfectedList; creatureList is not touched
        // here.
        JSONParser jsonParser = new JSONParser();

        try (FileReader reader = new FileReader(getDataFolder() + File.separator + playerFolderName + File.separator + playerFileName + ".json")) {

            JSONObject JSONPlayerObject = (JSONObject) jsonParser.parse(reader);

            // A file without "type" gives null here and throws on equals, which lands in the catch
            // below and deletes the file.
            String type = (String) JSONPlayerObject.get("type");

            if(type.equals("vampire")) {
                parseVampireObject(JSONPlayerObject);
            } else if(type.equals("werewolf")) {
                parseWerewolfObject(JSONPlayerObject);
            } else if(type.equals("vampireInfected") || type.equals("werewolfInfected")) {
                // json-simple reads whole numbers as Long, so infectTime is cast to Long and
                // narrowed to int; a type string not matched by any branch leaves the file on disk
                // and loads nothing.
                onlineInfectedList.put((String) JSONPlayerObject.get("UUID"),new Infected((String)JSONPlayerObject.get("UUID"), (String)JSONPlayerObject.get("type"), ((Long)JSONPlayerObject.get("infectTime")).intValue()));
            }
        } catch (Exception e) {
            // Any exception, including a missing file, a parse error, a wrong cast or a null
            // field, is treated as a damaged file, and the file is deleted, which drops that
            // player's saved state.
            Bukkit.getConsoleSender().sendMessage(ChatColor.RED + "An empty or damaged player file has been detected. This isn't supposed to happen :(. Removing file...");
            deletePlayerJSON(playerFileName);
        }
    }

    /**
     * The Vampire constructor takes the UUID, then sunValue, then bloodValue, the same order
     * vampireTurnPlayer uses with 0 and the food level.
     */
    void parseVampireObject(JSONObject playerObject) {
        String UUID = (String) playerObject.get("UUID");
        // Going through String.valueOf accepts both Long and Double as json-simple returns them,
        // e.g. a stored 20 or 20.0 both parse to 20.0.
        double sunValue = Double.parseDouble(String.valueOf(playerObject.get("sunValue")));
        double bloodValue = Double.parseDouble(String.valueOf(playerObject.get("bloodValue")));

        vampireList.put(UUID, new Vampire(UUID,sunValue,bloodValue));
    }

    void parseWerewolfObject(JSONObject playerObject) {
        String UUID = (String) playerObject.get("UUID");
        // Both werewolf fields are cast straight to Long, so a decimal value in the file causes a
        // ClassCastException, and readPlayerJSON then deletes the file.
        int fullMoonsSinceLastSlain = ((Long) playerObject.get("fullMoonsSinceLastSlain")).intValue();
        long timeLastFullMoon = (Long) playerObject.get("timeLastFullMoon");

        werewolfList.put(UUID, new Werewolf(UUID,fullMoonsSinceLastSlain,timeLastFullMoon));
    }

    /**
     * True for any player with an entry in creatureList, vampire or werewolf alike.
     */
    public boolean isplayerCreature(String UUID) {
        if(creatureList.containsKey(UUID)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Looks the creature up in creatureList and checks it against the TransformableCreature type;
     * players not in that map are never transformable.
     */
    public boolean isTranformableCreature(String UUID) {
        if(creatureList.containsKey(UUID)) {
            PlayerCreature pc = creatureList.get(UUID);
            return pc instanceof TransformableCreature;
        } else {
            return false;
        }
    }

    /**
     * Delegates to the creature's own isUnholy; players with no creature entry count as not
     * unholy.
     */
    public boolean isUnholy(String UUID) {
        if(creatureList.containsKey(UUID)) {
            return creatureList.get(UUID).isUnholy();
        }
        return false;

    }
    public boolean isVampire(String UUID) {
        return vampireList.containsKey(UUID);
    }
    public boolean isWerewolf(String UUID) {
        return werewolfList.containsKey(UUID);
    }
    public boolean isInfected(String UUID) {
        return onlineInfectedList.containsKey(UUID);
    }
    /**
     * A thrall entry whose entity has died returns false but stays in the map until playerQuit or
     * other code removes it.
     */
    public boolean hasThrall(String UUID) {
        if(thrallList.containsKey(UUID)) {
            // An entry in thrallList is not enough: the entity must also still be alive.
            return !thrallList.get(UUID).isDead();
        } else {
            return false;
        }
    }

    //update a Vampire's food levels
    public void updateFoodOfPlayer(String stringUUID) {
        // The UUID must be in vampireList and the player must be online, since both lookups are
        // dereferenced directly.
        if(vampireList.get(stringUUID).getBloodValue() < 0.5) {
            Bukkit.getPlayer(UUID.fromString(stringUUID)).setFoodLevel(0);
        } else {
            // Maps blood to food with 2.4565 * blood^0.7, rounded: blood 20 gives about 20.0, so
            // 20; blood 10 gives about 12.3, so 12; blood 1 gives 2.4565, so 2; below 0.5 the
            // branch above forces 0.
            Bukkit.getPlayer(UUID.fromString(stringUUID)).setFoodLevel((int)Math.round(((2.4565)*(Math.pow(vampireList.get(stringUUID).getBloodValue(),0.7)))));
        }
    }

    //infect a player for vampirism
    public void vampireInfectPlayer(Player player) {
        // The file is created before the infection is saved so that writeInfectedJSON can write
        // into the players folder on a fresh install.
        instance.createPlayerFile(player.getUniqueId().toString());

        player.playSound(player.getLocation(), Sound.BLOCK_END_PORTAL_SPAWN, 0.5f, 1);

        // The third argument is the starting infectTime that is saved and restored through the
        // JSON file; werewolf infection starts it at 1 instead.
        Infected infected = new Infected(player.getUniqueId().toString(), "vampireInfected", 1200);
        onlineInfectedList.put(player.getUniqueId().toString(),infected);

        // The PotionEffect arguments are type, duration in ticks, amplifier counted from zero,
        // ambient and particles, so 2 here is level III with particles hidden.
        player.addPotionEffect(new PotionEffect(PotionEffectType.SLOW,100,2,true,false)); //5 second slow
        player.addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION,200,0,true,false)); //10 second confusion
        player.addPotionEffect(new PotionEffect(PotionEffectType.UNLUCK,999999999,0,true,false)); //very long unluck
        player.sendMessage(ChatColor.YELLOW + HandleLanguages.infect_vampire);

        instance.writeInfectedJSON(infected);
    }

    //turn the player into a vampire
    public void vampireTurnPlayer(Player player) {
        // Turning writes the Vampire record over the same file the infection used, replacing the
        // infected entry on disk.
        instance.createPlayerFile(player.getUniqueId().toString());
        // The new vampire starts with sun value 0 and blood equal to the current food level, e.g.
        // a player at 14 food becomes a vampire with 14 blood.
        Vampire vampire = new Vampire(
                player.getUniqueId().toString(),
                0,
                player.getFoodLevel()
        );
        vampireList.put(player.getUniqueId().toString(), vampire);

        player.playSound(player.getLocation(), Sound.ENTITY_GHAST_HURT, 0.5f, 1);

        // Clears the long UNLUCK effect that vampireInfectPlayer and werewolfInfectPlayer apply on
        // infection.
        player.removePotionEffect(PotionEffectType.UNLUCK);
        player.addPotionEffect(new PotionEffect(PotionEffectType.SLOW,100,2,true,false)); //5 second slow
        player.addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION,200,0,true,false)); //10 second confusion
        player.addPotionEffect(new PotionEffect(PotionEffectType.HUNGER,200,2,true,false)); //10 second hunger
        player.sendMessage(ChatColor.YELLOW + HandleLanguages.infect_vampire_turn);

        instance.writePlayerJSON(vampire);

    }

    //infect a player for werewolhood
    public void werewolfInfectPlayer(Player player) {
        // Same flow as vampireInfectPlayer: ensure the file exists, store the Infected entry in
        // memory, apply effects, then save it.
        instance.createPlayerFile(player.getUniqueId().toString());

        player.playSound(player.getLocation(), Sound.ENTITY_WOLF_GROWL, 0.3f, 1);

        Infected infected = new Infected(player.getUniqueId().toString(), "werewolfInfected", 1);
        onlineInfectedList.put(player.getUniqueId().toString(),infected);

        player.addPotionEffect(new PotionEffect(PotionEffectType.SLOW,100,1,true,false)); //5 second slow
        player.addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION,200,2,true,false)); //10 second confusion
        player.addPotionEffect(new PotionEffect(PotionEffectType.UNLUCK,999999999,0,true,false)); //very long unluck
        player.sendMessage(ChatColor.YELLOW + HandleLanguages.infect_werewolf);

        instance.writeInfectedJSON(infected);
    }

    //turn the player into a werewolf
    public void werewolfTurnPlayer(Player player, boolean transform) {
        instance.createPlayerFile(player.getUniqueId().toString());
        // A new werewolf starts with zero full moons since last slain and a last-full-moon time of
        // 0.
        Werewolf werewolf = new Werewolf(
                player.getUniqueId().toString(),
                0,
                0
        );
        werewolfList.put(player.getUniqueId().toString(), werewolf);

        player.removePotionEffect(PotionEffectType.UNLUCK);
        player.addPotionEffect(new PotionEffect(PotionEffectType.SLOW,100,2,true,false)); //5 second slow
        player.addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION,200,0,true,false)); //10 second confusion
        player.addPotionEffect(new PotionEffect(PotionEffectType.HUNGER,200,2,true,false)); //10 second hunger
        player.sendMessage(ChatColor.YELLOW + HandleLanguages.infect_werewolf_turn);

        instance.writePlayerJSON(werewolf);

        // With transform set, the player goes straight through WolfCode.turnWerewolf; otherwise
        // only a howl sound is played.
        if(transform) {
            WolfCode.turnWerewolf(player,true);
        } else {
            player.playSound(player.getLocation(), Sound.ENTITY_WOLF_HOWL, 0.5f, 1);
        }


    }

    //cure a player
    public void curePlayer(Player player) {
        // Works for vampires, werewolves and infected players; in every case the in-memory entries
        // and the JSON file are removed, but only vampires and werewolves get a cure message.
        player.playSound(player.getLocation(), Sound.ENTITY_EVOKER_PREPARE_SUMMON, 1.5f, 1);
        String UUID = player.getUniqueId().toString();
        // Active powers and transformations are undone while the Vampire object is still in the
        // map, before it is removed below.
        if(isVampire(UUID)) {
            Vampire vampire = vampireList.get(UUID);
            if(vampire.hasSpeed()) {
                vampire.setSpeed(false);
                player.removePotionEffect(PotionEffectType.SPEED);
            }
            if(vampire.hasNightvision()) {
                vampire.setNightvision(false);
                player.removePotionEffect(PotionEffectType.NIGHT_VISION);
            }
            if(vampire.hasJump()) {
                vampire.setJump(false);
                player.removePotionEffect(PotionEffectType.JUMP);
            }
            // A transformed vampire is first turned back through BatCode.turnBat with false.
            if(vampire.isTransformed()) {
                BatCode.turnBat(player,false);
            }
            vampireList.remove(UUID);
            player.sendMessage(ChatColor.YELLOW + HandleLanguages.cure_vampire);
        } else if(isWerewolf(UUID)) {
            Werewolf werewolf = werewolfList.get(UUID);
            if(werewolf.isTransformed()) {
                WolfCode.turnWolf(player,false);
            }
            werewolfList.remove(UUID);
            player.sendMessage(ChatColor.YELLOW + HandleLanguages.cure_werewolf);
        }
        // Runs for every player, so a player who was only infected is also cleared here.
        onlineInfectedList.remove(UUID);
        creatureList.remove(UUID);
        instance.deletePlayerJSON(UUID);
    }

    //save data and destroy thrall when player quits
    public void playerQuit(Player player) {
        // The thrall entity is removed from the world as well as from the map, so it does not stay
        // behind after its owner leaves.
        if(thrallList.containsKey(player.getUniqueId().toString())) {
            thrallList.get(player.getUniqueId().toString()).remove();
            thrallList.remove(player.getUniqueId().toString());
        }
        if(isVampire(player.getUniqueId().toString())) {
            Vampire vampire = vampireList.get(player.getUniqueId().toString());
            if(vampire.isTransformed()) {
                BatCode.turnBat(player,false);
            }
            if(vampire.hasSpeed()) {
                vampire.setSpeed(false);
                player.removePotionEffect(PotionEffectType.SPEED);
            }
            if(vampire.hasJump()) {
                vampire.setJump(false);
                player.removePotionEffect(PotionEffectType.JUMP);
            }
            if(vampire.hasNightvision()) {
                vampire.setNightvision(false);
                player.removePotionEffect(PotionEffectType.NIGHT_VISION);
            }

            // Powers are cleared before saving, so the player rejoins without SPEED, JUMP or
            // NIGHT_VISION; the entry is removed only after the file is written.
            writePlayerJSON(vampire);
            vampireList.remove(player.getUniqueId().toString());
        } else if(isWerewolf(player.getUniqueId().toString())) {
            Werewolf werewolf = werewolfList.get(player.getUniqueId().toString());
            // The full-moon form is checked first, so a werewolf flagged both ways is undone with
            // turnWerewolf instead of turnWolf.
            if(werewolf.isFullMoonTransformed()) {
                WolfCode.turnWerewolf(player,false);
            } else if(werewolf.isTransformed()) {
                WolfCode.turnWolf(player,false);
            }

            writePlayerJSON(werewolf);
            werewolfList.remove(player.getUniqueId().toString());
        } else if(onlineInfectedList.containsKey(player.getUniqueId().toString())) {
            Infected infected = onlineInfectedList.get(player.getUniqueId().toString());
            writeInfectedJSON(infected);
            onlineInfectedList.remove(player.getUniqueId().toString());
        }
        // creatureList is cleared for every quitting player, whichever branch ran.
        creatureList.remove(player.getUniqueId().toString());
    }

    //round values for cleaner display
    public double roundValue(double value) {
        // Rounds to two decimals, e.g. 3.14159 becomes 314.159, which rounds to 314 and gives
        // 3.14.
        return ((double)Math.round(value*100)/100);
    }

    //load config
    public void loadHiddenCreaturesConfig() {
        // Reads every setting into the public fields above; it has to run before anything that
        // reads those fields, which is why onEnable calls it first.
        FileConfiguration config = getConfig();
        // Writes the bundled config.yml to the data folder only when no config file exists yet,
        // leaving an existing file untouched.
        saveDefaultConfig();
        // Keys missing from the file and from the bundled defaults read as false, 0, 0.0 or null
        // through these Bukkit getters.
        playerInfectPlayer = config.getBoolean("player_infect_player");
        playerCreateLightAltar = config.getBoolean("player_create_light_altar");
        playerCreateDarkAltar = config.getBoolean("player_create_dark_altar");
        playerUseLightAltar = config.getBoolean("player_use_light_altar");
        playerUseDarkAltar = config.getBoolean("player_use_dark_altar");
        playerTransformBat = config.getBoolean("player_transform_bat");
        playerTransformWolf = config.getBoolean("player_transform_wolf");
        cooldownWerewolfWolf = config.getInt("cooldown_werewolf_wolf");
        cooldownWerewolfHuman = config.getInt("cooldown_werewolf_human");
        cooldownVampireBat = config.getInt("cooldown_vampire_bat");
        cooldownVampireHuman = config.getInt("cooldown_vampire_human");
        leaderInfectPlayer = config.getBoolean("leader_infect_player");
        leaderCreateLightAltar = config.getBoolean("leader_create_light_altar");
        leaderCreateDarkAltar = config.getBoolean("leader_create_dark_altar");
        leaderUseLightAltar = config.getBoolean("leader_use_light_altar");
        leaderUseDarkAltar = config.getBoolean("leader_use_dark_altar");
        leaderTransformBat = config.getBoolean("leader_transform_bat");
        leaderTransformWolf = config.getBoolean("leader_transform_wolf");
        wolfInfectionChance = config.getInt("wolf_infection_chance");
        werewolfInfectionChance = config.getInt("werewolf_infection_chance");
        playerBookCommand = config.getBoolean("player_book_command");
        sunGainMultiplier = config.getDouble("sun_gain_multiplier");
        sunLossMultiplier = config.getDouble("sun_loss_multiplier");
        armorBlockValue = config.getDouble("armor_block_value");
        lightlevel14StopsSun = config.getBoolean("lightlevel_14_stops_sun");
        languagefile = config.getString("language_filename");
    }

    //put the player on a transform cooldown that is lifted after i ticks
    public void setTransformCooldown(Player player, int i) {
        // Calling this again before the first delay ends overwrites the stored value, but the
        // earlier task still removes the key when it fires, ending the new cooldown early.
        instance.transformCooldown.put(
                player.getUniqueId().toString(),
                i
        );
        // The delay is i ticks, so a value of 100 lifts the cooldown after 5 seconds; it runs on
        // the main thread through the Bukkit scheduler.
        instance.getServer().getScheduler().scheduleSyncDelayedTask(instance, () -> {
            instance.transformCooldown.remove(
                    player.getUniqueId().toString()
            );
        },
                i);
    }
}

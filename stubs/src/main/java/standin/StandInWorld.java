// Stand-in for a Minecraft server's world (implements org.bukkit.World): the one world "world" of the stand-in server.
package standin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.GameRule;
import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

import standin.entity.CraftCow;
import standin.entity.CraftEntity;
import standin.entity.CraftItem;
import standin.entity.CraftSkeleton;
import standin.entity.CraftThrownPotion;
import standin.entity.CraftVillager;
import standin.entity.CraftWolf;
import standin.entity.CraftZombie;

/**
 * Keeps the world's clock, weather, game rules, blocks and entities in plain fields; unlike
 * Bukkit, it shows players nothing, so particles are dropped and sounds are only recorded and
 * printed.
 */
public class StandInWorld implements World {
    private final String name;
    private long fullTime;
    private boolean storm;
    private Environment environment = Environment.NORMAL;
    private final Map<GameRule<?>, Object> gameRules = new HashMap<>(Map.of(GameRule.KEEP_INVENTORY, false));
    private final Map<List<Integer>, StandInBlock> blocks = new HashMap<>();
    private final List<CraftEntity> entities = new ArrayList<>();
    private final List<Sound> soundsPlayed = new ArrayList<>();

    public StandInWorld(StandInServer server, String name) {
        this.name = name;
    }

    // One tick: the clock moves on, and every entity in the world burns and feels its effects a tick less.
    public void tick() {
        fullTime++;
        for (CraftEntity entity : new ArrayList<>(entities)) {
            if (entity.isInWorld()) {
                entity.tick();
            }
        }
    }

    public List<Sound> getSoundsPlayed() {
        return soundsPlayed;
    }

    public void addEntity(CraftEntity entity) {
        entities.add(entity);
    }

    public void removeEntity(CraftEntity entity) {
        entities.remove(entity);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Environment getEnvironment() {
        return environment;
    }

    // Makes this world another kind of world (the nether, the end) for tests.
    public void setEnvironment(Environment environment) {
        this.environment = environment;
    }

    @Override
    public long getTime() {
        return fullTime % 24000;
    }

    // Moves the clock forward to the next time the day reaches this time.
    @Override
    public void setTime(long time) {
        fullTime += Math.floorMod(time - fullTime, 24000L);
    }

    @Override
    public long getFullTime() {
        return fullTime;
    }

    @Override
    public void setFullTime(long time) {
        fullTime = time;
    }

    @Override
    public boolean hasStorm() {
        return storm;
    }

    @Override
    public void setStorm(boolean storm) {
        this.storm = storm;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getGameRuleValue(GameRule<T> rule) {
        // A rule never set gives null here, and only keepInventory starts out set, to false;
        // Bukkit gives the rule's current value for any valid rule.
        return (T) gameRules.get(rule);
    }

    @Override
    public <T> boolean setGameRule(GameRule<T> rule, T value) {
        gameRules.put(rule, value);
        return true;
    }

    @Override
    public StandInBlock getBlockAt(int x, int y, int z) {
        return blocks.computeIfAbsent(List.of(x, y, z), key -> new StandInBlock(this, x, y, z));
    }

    // The blocks set to something other than air, for the light from the sky.
    Iterable<StandInBlock> getBlocks() {
        return blocks.values();
    }

    @Override
    public List<Entity> getEntities() {
        List<Entity> list = new ArrayList<>();
        for (CraftEntity entity : entities) {
            if (entity.isInWorld()) {
                list.add(entity);
            }
        }
        return list;
    }

    @Override
    public Entity spawnEntity(Location location, EntityType type) {
        switch (type) {
            case WOLF: return new CraftWolf(this, location);
            case VILLAGER: return new CraftVillager(this, location);
            case COW: return new CraftCow(this, location);
            case ZOMBIE: return new CraftZombie(this, location);
            case SKELETON: return new CraftSkeleton(this, location);
            case SPLASH_POTION: return new CraftThrownPotion(this, location);
            // Only these six types can be spawned here; Bukkit spawns any spawnable type.
            default: throw new IllegalArgumentException("Cannot spawn an entity of type " + type);
        }
    }

    @Override
    public Item dropItem(Location location, ItemStack item) {
        StandInServer.print("Dropped " + item.getAmount() + " " + item.getType() + " at " + location);
        return new CraftItem(this, location, item.clone());
    }

    @Override
    public Item dropItemNaturally(Location location, ItemStack item) {
        // Unlike Bukkit, no random offset is added: the item lands at exactly the given location.
        return dropItem(location, item);
    }

    @Override
    public void playSound(Location location, Sound sound, float volume, float pitch) {
        soundsPlayed.add(sound);
        StandInServer.print("Sound " + sound + " at " + location);
    }

    @Override
    public void spawnParticle(Particle particle, double x, double y, double z, int count,
                              double offsetX, double offsetY, double offsetZ, double extra) {
    }

    @Override
    public void spawnParticle(Particle particle, Location location, int count,
                              double offsetX, double offsetY, double offsetZ, double extra) {
    }

    @Override
    public <T> void spawnParticle(Particle particle, Location location, int count,
                                  double offsetX, double offsetY, double offsetZ, double extra, T data) {
    }
}

// Stand-in for a Minecraft server's player (implements org.bukkit.entity.Player), named as the real server names it.
package standin.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.EntityCategory;
import org.bukkit.entity.Player;
import org.bukkit.inventory.PlayerInventory;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;
import standin.StandInServer;
import standin.StandInWorld;
import standin.inventory.StandInPlayerInventory;

/**
 * Keeps the player's chat, action bar and heard sounds in lists and prints them instead of sending
 * them; permissions come from explicit grants first, then the server's default, then op status.
 */
public class CraftPlayer extends CraftLivingEntity implements Player {
    private final StandInServer server;
    private final String name;
    private final PlayerInventory inventory;
    private final List<String> messages = new ArrayList<>();
    private final List<Sound> soundsHeard = new ArrayList<>();
    private final Map<String, Boolean> grants = new HashMap<>();
    private String actionBar = "";
    private boolean op, sneaking, flying;
    private GameMode gameMode = GameMode.SURVIVAL;
    private int foodLevel = 20, level;
    private float saturation = 5, flySpeed = 0.1f;

    public CraftPlayer(StandInServer server, StandInWorld world, String name, UUID uuid) {
        super(world, new Location(world, 0, 64, 0), uuid, 20, EntityCategory.NONE);
        this.server = server;
        this.name = name;
        this.inventory = new StandInPlayerInventory();
    }

    // A player who has left is out of the world until they join again.
    @Override
    public boolean isInWorld() {
        return super.isInWorld() && isOnline();
    }

    public List<String> getMessages() {
        return messages;
    }

    public List<Sound> getSoundsHeard() {
        return soundsHeard;
    }

    public String getActionBar() {
        return actionBar;
    }

    public void grant(String permission, boolean value) {
        grants.put(permission, value);
    }

    @Override
    public boolean hasPermission(String permission) {
        if (grants.containsKey(permission)) {
            return grants.get(permission);
        }
        String byDefault = server.permissionDefault(permission);
        return "true".equals(byDefault) || !"false".equals(byDefault) && isOp();
    }

    @Override
    public void sendMessage(String message) {
        String text = ChatColor.stripColor(message);
        messages.add(text);
        StandInServer.print(name + ": " + text);
    }

    @Override
    public Spigot spigot() {
        return new Spigot() {
            @Override
            public void sendMessage(ChatMessageType type, BaseComponent... components) {
                String text = ChatColor.stripColor(BaseComponent.toPlainText(components));
                if (type != ChatMessageType.ACTION_BAR) {
                    CraftPlayer.this.sendMessage(text);
                } else if (!text.equals(actionBar)) {
                    actionBar = text;
                    StandInServer.print(name + " [action bar]: " + text);
                }
            }
        };
    }

    @Override
    public void playSound(Location location, Sound sound, float volume, float pitch) {
        soundsHeard.add(sound);
        StandInServer.print(name + " hears " + sound);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getDisplayName() {
        return name;
    }

    @Override
    public Player getPlayer() {
        return this;
    }

    @Override
    public boolean isOnline() {
        return server.getOnlinePlayers().contains(this);
    }

    public boolean isOp() {
        return op;
    }

    public void setOp(boolean op) {
        this.op = op;
    }

    @Override
    public Location getEyeLocation() {
        // The eyes are always 1.62 above the feet here, even while sneaking, where a real player's
        // eyes sit lower.
        return getLocation().add(0, 1.62, 0);
    }

    @Override
    public PlayerInventory getInventory() {
        return inventory;
    }

    @Override
    public GameMode getGameMode() {
        return gameMode;
    }

    @Override
    public void setGameMode(GameMode mode) {
        gameMode = mode;
    }

    @Override
    public int getFoodLevel() {
        return foodLevel;
    }

    @Override
    public void setFoodLevel(int level) {
        foodLevel = level;
    }

    @Override
    public float getSaturation() {
        return saturation;
    }

    @Override
    public void setSaturation(float saturation) {
        this.saturation = saturation;
    }

    @Override
    public boolean isSneaking() {
        return sneaking;
    }

    @Override
    public void setSneaking(boolean sneaking) {
        this.sneaking = sneaking;
    }

    @Override
    public int getLevel() {
        return level;
    }

    @Override
    public void setLevel(int level) {
        this.level = level;
    }

    // Whether the player may fly decides nothing in the stand-in.
    @Override
    public void setAllowFlight(boolean allow) {
    }

    @Override
    public boolean isFlying() {
        return flying;
    }

    @Override
    public void setFlying(boolean flying) {
        // Unlike Bukkit, which throws IllegalArgumentException when flight is turned on for a
        // player not allowed to fly, any value is taken.
        this.flying = flying;
    }

    @Override
    public float getFlySpeed() {
        return flySpeed;
    }

    @Override
    public void setFlySpeed(float speed) {
        // No range check here; Bukkit throws IllegalArgumentException for a speed outside -1 to 1.
        flySpeed = speed;
    }
}

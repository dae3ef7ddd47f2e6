/*
 * Holds one vampire's changing state: sun and blood values, three power flags and the armour put
 * aside in bat form. The transform flag comes from TransformableCreature, and registration in
 * HiddenCreatures.creatureList comes from PlayerCreature.
 */
package cyretra.sgd.hiddencreatures.vampire;

import org.bukkit.inventory.ItemStack;

import cyretra.sgd.hiddencreatures.general.TransformableCreature;

/**
 * The vampire entity that contains data about a vampire
 */
public class Vampire extends TransformableCreature {
    private double sunValue;
    private double bloodValue;
    /**
     * The three power flags start false. togglePowers sets them together, and amountOn reports
     * whether any one is on.
     */
    private boolean speed;
    private boolean jump;
    private boolean nightvision;
    //armor taken off while in bat form
    private ItemStack[] armor;

    /**
     * Registers itself under its UUID as an unholy creature named vampirism. The powers start off
     * and the armour starts null.
     */
    public Vampire(String UUID, double sunValue, double bloodValue) {
        super(UUID, "vampirism", true);
        this.sunValue = sunValue;
        this.bloodValue = bloodValue;
    }

    public double getSunValue() {
        return sunValue;
    }

    public void setSunValue(double sunValue) {
        this.sunValue = sunValue;
    }

    public double getBloodValue() {
        return bloodValue;
    }

    /**
     * Stores the value without a range check; VampirismListener caps blood at 20 before it calls
     * this.
     */
    public void setBloodValue(double bloodValue) {
        this.bloodValue = bloodValue;
    }

    public boolean hasSpeed() {
        return speed;
    }

    public void setSpeed(boolean speed) {
        this.speed = speed;
    }

    public boolean hasJump() {
        return jump;
    }

    public void setJump(boolean jump) {
        this.jump = jump;
    }

    public boolean hasNightvision() {
        return nightvision;
    }

    public void setNightvision(boolean nightvision) {
        this.nightvision = nightvision;
    }

    //turn all powers on or off
    public void togglePowers(boolean on) {
        speed = on;
        jump = on;
        nightvision = on;
    }

    //true while any power is on
    public boolean amountOn() {
        return speed || jump || nightvision;
    }

    public ItemStack[] getArmor() {
        return armor;
    }

    public void setArmor(ItemStack[] armor) {
        this.armor = armor;
    }

}

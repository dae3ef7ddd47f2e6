/*
 * Holds the per-player werewolf state that CalculateMoonCycle and WolfCode read and update, on top
 * of the shared transformable-creature data.
 */
package cyretra.sgd.hiddencreatures.werewolf;

import cyretra.sgd.hiddencreatures.general.TransformableCreature;

/**
 * The werewolf entity that contains data about a werewolf
 */
public class Werewolf extends TransformableCreature {
    /**
     * Starts false; WolfCode.turnWerewolf sets it on a full-moon change and clears it on the
     * change back.
     */
    private boolean isFullMoonTransformed;
    /**
     * Raised by one in turnWerewolf when more than 24000 ticks have passed since timeLastFullMoon.
     */
    private int fullMoonsSinceLastSlain;
    /**
     * World full time, in ticks, of the latest full-moon transformation.
     */
    private long timeLastFullMoon;

    public Werewolf(String UUID, int fullMoonsSinceLastSlain, long timeLastFullMoon) {
        super(UUID, "lycanthropy", true);
        this.fullMoonsSinceLastSlain = fullMoonsSinceLastSlain;
        this.timeLastFullMoon = timeLastFullMoon;
    }

    public boolean isFullMoonTransformed() {
        return isFullMoonTransformed;
    }

    public void setFullMoonTransformed(boolean fullMoonTransformed) {
        isFullMoonTransformed = fullMoonTransformed;
    }

    public int getFullMoonsSinceLastSlain() {
        return fullMoonsSinceLastSlain;
    }

    public void setFullMoonsSinceLastSlain(int fullMoonsSinceLastSlain) {
        this.fullMoonsSinceLastSlain = fullMoonsSinceLastSlain;
    }

    public long getTimeLastFullMoon() {
        return timeLastFullMoon;
    }

    public void setTimeLastFullMoon(long timeLastFullMoon) {
        this.timeLastFullMoon = timeLastFullMoon;
    }

}

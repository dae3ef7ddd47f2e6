package cyretra.sgd.hiddencreatures.general;

import cyretra.sgd.hiddencreatures.HiddenCreatures;

/**
 * A player that is a creature (vampire, werewolf or infected)
 */
public class PlayerCreature {
    private String UUID;
    private String name;
    private boolean unholy;

    public PlayerCreature(String UUID, String name, boolean unholy) {
        this.UUID = UUID;
        this.name = name;
        this.unholy = unholy;
        HiddenCreatures.creatureList.put(UUID, this); //every creature made stands in the creature list
    }

    public String getUUID() {
        return UUID;
    }

    public String getName() {
        return name;
    }

    public boolean isUnholy() {
        return unholy;
    }

}

package cyretra.sgd.hiddencreatures.general;

/**
 * An infected player that has not yet turned. Type is "vampireInfected" or "werewolfInfected"
 */
public class Infected extends PlayerCreature {
    private String type;
    private int infectTime;

    public Infected(String UUID, String type, int infectTime) {
        super(UUID, type.equals("vampireInfected") ? "the vampiric disease" : "the lycanthropic curse", false);
        this.type = type;
        this.infectTime = infectTime;
    }

    public String getType() {
        return type;
    }

    public int getInfectTime() {
        return infectTime;
    }

    public void setInfectTime(int infectTime) {
        this.infectTime = infectTime;
    }

}

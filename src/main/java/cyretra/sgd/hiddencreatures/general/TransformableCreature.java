package cyretra.sgd.hiddencreatures.general;

/**
 * A creature that can take another form (bat or wolf)
 */
public class TransformableCreature extends PlayerCreature {
    private boolean isTransformed;

    public TransformableCreature(String UUID, String name, boolean unholy) {
        super(UUID, name, unholy);
    }

    public boolean isTransformed() {
        return isTransformed;
    }

    public void setTransformed(boolean transformed) {
        isTransformed = transformed;
    }

}

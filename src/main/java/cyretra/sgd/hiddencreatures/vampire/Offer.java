/*
 * Pairs the infector and target UUID strings given to the constructor with the creation time in
 * epoch milliseconds, taken when the field initializer runs.
 */
package cyretra.sgd.hiddencreatures.vampire;

import java.util.Date;

public class Offer {

    Long offerDate = new Date().getTime();
    String infectorUUID;
    String targetUUID;

    public Offer(String infectorUUID, String targetUUID) {
        this.infectorUUID = infectorUUID;
        this.targetUUID = targetUUID;
    }

    public Long getOfferDate() {
        return offerDate;
    }

    public String getInfectorUUID() {
        return infectorUUID;
    }

    public String getTargetUUID() {
        return targetUUID;
    }
}

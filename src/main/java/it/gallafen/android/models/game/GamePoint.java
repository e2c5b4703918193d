/*
 * Serializable points record whose fields start non-null: empty strings, a fixed timestamp string
 * and zero counts.
 */
package it.gallafen.android.models.game;

import java.io.Serializable;

public class GamePoint implements Serializable {
    public String id = "";
    public String created = "2021-10-05T22:30:00";
    public String updated = "2021-10-05T22:30:00";
    public String profileId = "";
    /**
     * Primitive ints, so they can never be null and read 0 until set.
     */
    public int amount = 0;
    public int threshold = 0;

    /**
     * The output opens with a bare brace and no class name, so it reads cleanly when nested in
     * GameDashboardResponse.toString.
     */
    @Override
    public String toString() {
        return "{" +
                "id='" + id + '\'' +
                ", created='" + created + '\'' +
                ", updated='" + updated + '\'' +
                ", profileId='" + profileId + '\'' +
                ", amount=" + amount +
                ", threshold=" + threshold +
                '}';
    }
}

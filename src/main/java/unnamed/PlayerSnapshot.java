package unnamed;

/** The state of a player at one moment. */
public final class PlayerSnapshot {
    public final PlayerHandle player;

    public PlayerSnapshot(PlayerHandle player) {
        this.player = player;
    }
}

package unnamed;

/** Hands the audio focus manager the player it controls. */
public final class PlayerHolder implements PlayerControl {
    public final PlayerCore controller;

    public PlayerHolder(PlayerCore controller) {
        this.controller = controller;
    }
}

package unnamed;

/** What the audio focus manager controls: a player that focus may pause, resume or duck. */
public interface PlayerControl {
}
